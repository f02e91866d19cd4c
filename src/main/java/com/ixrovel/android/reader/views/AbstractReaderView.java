/*
 * Shared core of the page reader screen: the constructor sets the host's layout, finds the page
 * layout, web view and toolbar, inflates the toolbar menu and sets up video, while subclasses
 * supply the engine and layout through abstract hooks. BookController holds the current page, and
 * goTo renders that page from the engine into pageView, which must be set before the first goTo or
 * tap. TouchDispatcher turns each finished touch into a page turn or, if the page stays the same,
 * into a tap.
 */
package com.ixrovel.android.reader.views;

import android.content.*;
import android.view.*;
import android.webkit.WebView;

import com.ixrovel.android.library.model.ReaderAction;
import com.ixrovel.android.reader.annotations.AnnotationSettings;
import com.ixrovel.android.reader.model.ReaderTouchEvent;
import com.ixrovel.android.utils.ViewUtils;
import com.ixrovel.assimil.fr.en_uk.french.R;
import com.ixrovel.library.services.readerengines.ReaderSDK;

public abstract class AbstractReaderView {
   final ReaderHost activity;
   final AnnotationSettings settings;
   final PageLayout pageLayout;
   final BookController bookController = new BookController();
   final TouchDispatcher touchDispatcher = new TouchDispatcher();
   final Drawer drawer = new Drawer();
   final PageHolder pageHolder = new PageHolder();
   final WebPresenter webPresenter;
   private final View toolbar;
   Object zoomHelper;
   com.ixrovel.android.reader.activities.EmbeddedVideoPlayer videoPlayer;
   ReaderPageView pageView;
   View emptySpace;
   boolean curlMode;
   boolean locked;

   AbstractReaderView(Context context, SharedPreferences sharedPreferences, com.ixrovel.android.prefs.ReaderPreferenceManager readerPreferences, com.ixrovel.android.library.binding.BindingManager bindingManager, com.ixrovel.util.ActionStartHelper actionStartHelper, AnnotationSettings annotationSettings, Intent intent) {
      activity = (ReaderHost)context;
      settings = annotationSettings;
      curlMode = sharedPreferences.getBoolean("curl_mode", false);
      // setContentView must run before every findView below, which search the content it sets;
      // getLayoutId and the other hooks called here run before any subclass field initializers.
      activity.setContentView(getLayoutId());
      pageLayout = (PageLayout)findView(R.id.page_layout);
      webPresenter = new WebPresenter(intent);
      toolbar = findView(R.id.toolbar);
      if (hasToolbar())
         activity.getToolbarMenuInflater().inflate(getToolbarMenuId(), (com.ixrovel.android.library.view.Toolbar)toolbar);
      initVideoPlayer();
   }

   abstract ReaderSDK getReaderSDK();
   abstract void hidePageLayout();
   abstract void showPageLayout();
   abstract void initVideoPlayer();
   abstract void playEmbeddedVideo(String filePath, com.hw.jpaper.util.PRectangle box);
   abstract void setupPageView(boolean curlMode);
   abstract ReaderAction getDefaultTapAction();
   abstract int getLayoutId();
   abstract void displayWebView();
   abstract boolean hasToolbar();
   abstract boolean isHardPageMode();
   abstract boolean isPageReady(int page);
   abstract int getToolbarMenuId();
   abstract ReaderAction resolveAction(ReaderAction readerAction);
   void onConfigurationChanged(android.content.res.Configuration newConfig) {}

   /**
    * Every tap is consumed, but only a resolved default action of SHOW_MENU flips the toolbar
    * between visible and gone.
    */
   boolean onTouch(ReaderTouchEvent event) {
      if (resolveAction(getDefaultTapAction()) == ReaderAction.SHOW_MENU)
         toolbar.setVisibility(toolbar.isShown() ? View.GONE : View.VISIBLE);
      return true;
   }

   void runOnUiThread(Runnable action) { activity.runOnUiThread(action); }
   View findView(int id) { return activity.findViewById(id); }
   BookController getController() { return bookController; }
   Object getAnnotationRenderer() { return null; }

   /**
    * The position is stored before rendering, so BookController.refresh redraws this same page;
    * each call renders a new bitmap from the engine.
    */
   void goTo(int position) {
      bookController.position = position;
      pageView.showPage(position, getReaderSDK().renderPage(position));
   }

   void updateViews() { pageLayout.setVisibility(webPresenter.webView.isShown() ? View.GONE : View.VISIBLE); }

   /**
    * Copies the empty-space view's width and x position onto the panel and then shows it; the
    * space view must already be laid out, because getWidth returns zero before layout.
    */
   void layoutAnnotationPanel(int spaceId, int parentId) {
      emptySpace = findView(spaceId);
      View panel = findView(parentId);
      panel.getLayoutParams().width = emptySpace.getWidth();
      panel.setX(emptySpace.getX());
      ViewUtils.setVisible(panel);
   }

   final class BookController {
      int position;

      ReaderHost getActivity() { return activity; }
      void refresh() { goTo(position); }
      ReaderSDK getPageRenderer() { return getReaderSDK(); }
      BookController getPageNavigator() { return this; }
      int getCurrentPosition() { return position; }
   }

   final class TouchDispatcher implements View.OnTouchListener {
      private boolean hardPageMode;
      private float downX;

      void setHardPageMode(boolean hardPageMode) { this.hardPageMode = hardPageMode; }
      void setPageView(ReaderPageView pageView) {}

      public boolean onTouch(View view, MotionEvent event) {
         // Positions are fractions of the view width, with 0 at the left edge and 1 at the right,
         // whatever the pixel size.
         float x = event.getX() / view.getWidth();
         if (event.getAction() == MotionEvent.ACTION_DOWN)
            downX = x;
         // Moves and other actions are consumed without effect; only the release picks the page.
         if (event.getAction() != MotionEvent.ACTION_UP)
            return true;
         // Hard page mode uses tap zones: below 0.2 goes back, above 0.8 goes forward, and
         // anything between stays. Otherwise a drag shorter than 0.1 stays, a leftward drag goes
         // forward and a rightward drag goes back; for example, down at 0.9 and up at 0.1 on page
         // 0 gives page 1.
         int page = bookController.position + (hardPageMode ? (x < .2 ? -1 : x > .8 ? 1 : 0) : Math.abs(x - downX) < .1 ? 0 : x < downX ? 1 : -1);
         // An unchanged page counts as a tap and is passed on with raw screen coordinates; a new
         // page is used only if it is at least 0 and isPageReady accepts it, so going back from
         // page 0 does nothing.
         if (page == bookController.position)
            AbstractReaderView.this.onTouch(new ReaderTouchEvent((int)event.getRawX(), (int)event.getRawY()));
         else if (page >= 0 && isPageReady(page))
            goTo(page);
         return true;
      }
   }

   static final class Drawer {
      com.ixrovel.android.reader.views.zoomable.ZoomablePageView zoomableView;
   }

   static final class PageHolder {
      ReaderPageView pageView;
   }

   final class WebPresenter {
      final WebView webView = (WebView)findView(R.id.web_view);
      private final Intent intent;

      WebPresenter(Intent intent) { this.intent = intent; }

      void displayWebPage() {
         webView.loadUrl(String.valueOf(intent.getData()));
         ViewUtils.setVisible(webView);
      }
   }
}
