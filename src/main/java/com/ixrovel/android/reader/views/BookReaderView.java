/*
 * A book reader view that chooses between a curl-animated page view and a zoomable page view,
 * wires the chosen one into the shared page layout, touch dispatcher and page holder, and then
 * jumps to the controller's current position. It also places an embedded video player over the
 * page. The video box is shifted by the page margins, the player's views are inflated on first
 * use, and loading runs on an IO thread tied to the activity lifecycle. While the video is
 * showing, a touch inside its container goes to the player, and a touch outside closes it before
 * normal handling. Page layout visibility changes are posted through runOnUiThread.
 */
package com.ixrovel.android.reader.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.hw.cookie.ebookreader.model.displayoptions.DisplayView;
import com.hw.jpaper.util.PRectangle;
import com.ixrovel.android.library.binding.BindingManager;
import com.ixrovel.android.prefs.ReaderPreferenceManager;
import com.ixrovel.android.reader.activities.EmbeddedVideoPlayer;
import com.ixrovel.android.reader.activities.EmbeddedVideoSource;
import com.ixrovel.android.reader.annotations.AnnotationSettings;
import com.ixrovel.android.reader.model.ReaderTouchEvent;
import com.ixrovel.android.reader.views.zoomable.ZoomablePageView;
import com.ixrovel.android.utils.DialogHelper;
import com.ixrovel.android.utils.ViewUtils;
import com.ixrovel.assimil.fr.en_uk.french.R;
import com.ixrovel.library.services.readerengines.ReaderSDK;
import com.ixrovel.util.ActionStartHelper;

import fi.harism.curl.CurlView;

import io.reactivex.internal.functions.Functions;

public final class BookReaderView extends AbstractReaderView implements ReaderPageView.PageTurnListener {
   private final ReaderSDK sdk;

   public BookReaderView(
           ReaderSDK sdk,
           Context context,
           SharedPreferences sharedPreferences,
           ReaderPreferenceManager readerPreferences,
           BindingManager bindingManager,
           ActionStartHelper actionStartHelper,
           AnnotationSettings annotationSettings,
           Intent intent) {
      super(
              context,
              sharedPreferences,
              readerPreferences,
              bindingManager,
              actionStartHelper,
              annotationSettings,
              intent);

      this.sdk = sdk;
   }

   @Override
   public final ReaderSDK getReaderSDK() {
      return this.sdk;
   }

   @Override
   public final void hidePageLayout() {
      // The refresh is skipped only in curl mode while unlocked. In every other combination the
      // book controller is refreshed after the layout is hidden.
      runOnUiThread(() -> {
         this.pageLayout.flushSelection();
         this.pageLayout.setVisibility(View.GONE);
         if (this.curlMode && !this.locked)
            return;

         this.bookController.refresh();
      });
   }

   @Override
   public final void showPageLayout() {
      runOnUiThread(() -> this.pageLayout.setVisibility(View.VISIBLE));
   }

   @Override
   protected final void initVideoPlayer() {
      // playEmbeddedVideo, onConfigurationChanged and onTouch read this.videoPlayer without a null
      // check, so the player must be created here first.
      this.videoPlayer = new EmbeddedVideoPlayer((ViewStub)findView(R.id.viewstub_video_view), this.getController().getActivity());
   }

   @Override
   public final void playEmbeddedVideo(String filePath, PRectangle box) {
      Log.d("Reader", "pageView.getMargins().left: " + this.pageView.getMargins().left);
      Log.d("Reader", "pageView.getMargins().top: " + this.pageView.getMargins().top);
      // The box is copied so that the margin shift leaves the caller's rectangle untouched. For
      // example, box x=10 with a left page margin of 24 puts the container at leftMargin 34.
      PRectangle newRectangle = new PRectangle(box.x, box.y, box.width, box.height);
      newRectangle.x += this.pageView.getMargins().left;
      newRectangle.y += this.pageView.getMargins().top;
      EmbeddedVideoPlayer videoPlayer = this.videoPlayer;
      videoPlayer.pageView = this.pageView;
      // Only the first call inflates the stub, registers the player as error and prepared
      // listener, and opens the loading dialog. Later calls reuse those views and open no dialog.
      if (videoPlayer.rootView == null) {
         videoPlayer.rootView = videoPlayer.viewStub.inflate();
         videoPlayer.rootView.setVisibility(View.VISIBLE);
         videoPlayer.videoContainer = videoPlayer.rootView.findViewById(R.id.video_container);
         videoPlayer.videoView = (VideoView)videoPlayer.rootView.findViewById(R.id.videoView);
         videoPlayer.videoView.setOnErrorListener(videoPlayer);
         videoPlayer.videoView.setOnPreparedListener(videoPlayer);
         videoPlayer.progressDialog = DialogHelper.showProgressDialog(videoPlayer.activity, null, "Loading...", true, false);
      }
      // The cast requires the video container to sit inside a FrameLayout. Its position and size
      // come straight from the shifted rectangle.
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)videoPlayer.videoContainer.getLayoutParams();
      layoutParams.leftMargin = newRectangle.x;
      layoutParams.topMargin = newRectangle.y;
      layoutParams.width = newRectangle.width;
      layoutParams.height = newRectangle.height;
      Log.i("EmbeddedVideoPlayer", "### BOX received: " + newRectangle);
      ViewUtils.setBackground((View)videoPlayer.videoView, (Drawable)null);
      videoPlayer.videoContainer.setLayoutParams(layoutParams);
      ViewUtils.setVisible(videoPlayer.videoView);
      ViewUtils.setVisible(videoPlayer.rootView);
      // EmbeddedVideoSource runs on the IO scheduler and is observed on the main thread.
      // bindActivity ends the subscription with the activity lifecycle, and EMPTY_ACTION ignores
      // completion.
      io.reactivex.Completable.create(new EmbeddedVideoSource(videoPlayer, filePath))
              .compose(com.trello.rxlifecycle2.android.RxLifecycleAndroid.bindActivity(videoPlayer.activity.lifecycle))
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(Functions.EMPTY_ACTION);
   }

   @Override
   public final boolean isPageReady(int page) {
      // Readiness comes from the current page view alone; the page number is not consulted.
      return this.pageView.isReady();
   }

   @Override
   public final void setupPageView(boolean curlMode) {
      ReaderPageView pageView;
      if (curlMode) {
         View curlView = findView(R.id.curl_stub);
         CurlView curlContainer;
         // If the lookup no longer yields a ViewStub, because it was inflated by an earlier call,
         // the found view is used as the CurlView directly instead of being inflated again.
         if (curlView instanceof ViewStub)
            curlContainer = (CurlView)((ViewStub)curlView).inflate();
         else
            curlContainer = (CurlView)curlView;

         ImageView imageView = (ImageView)findView(R.id.curl_screenshot);
         CurlPageView curlPageView = new CurlPageView(curlContainer, imageView, this.pageLayout, this.getAnnotationRenderer(), this.touchDispatcher, this.bookController.getPageRenderer(), this.bookController.getPageNavigator(), this, this.zoomHelper);
         curlPageView.setLockView(findView(R.id.lock));
         pageView = curlPageView;
      } else {
         View zoomableView = findView(R.id.zoomable_page_view);
         ZoomablePageView zoomablePageView;
         if (zoomableView instanceof ViewStub)
            zoomablePageView = (ZoomablePageView)((ViewStub)zoomableView).inflate();
         else
            zoomablePageView = (ZoomablePageView)zoomableView;

         // Only the zoomable branch registers this view as page-turn listener through a setter and
         // hands the view to the page layout itself. It also clears the magnifier bitmap provider
         // and makes the view both the magnifying glass drawer and the drawer's zoomable view.
         zoomablePageView.setTouchDispatcher(this.touchDispatcher);
         zoomablePageView.setAnnotationRenderer(this.getAnnotationRenderer());
         zoomablePageView.setPageTurnListener(this);
         zoomablePageView.setLockView(findView(R.id.lock));
         this.pageLayout.setPageView(zoomablePageView);
         this.pageLayout.setMagnifierBitmapPortionProvider(null);
         this.pageLayout.setMagnifyingGlassDrawer(zoomablePageView);
         this.drawer.zoomableView = zoomablePageView;
         pageView = zoomablePageView;
      }

      // These steps are shared by both branches. Hard page mode is set to the inverse of curl
      // mode, matching isHardPageMode.
      this.pageView = pageView;
      this.pageView.setEmptySpace(this.emptySpace);
      this.pageHolder.pageView = this.pageView;
      this.pageLayout.setLayoutProvider(this.pageView.getLayoutProvider());
      this.touchDispatcher.setHardPageMode(!curlMode);
      this.touchDispatcher.setPageView(this.pageView);
      // Navigation runs last so that the current position is shown in the page view that was just
      // wired in.
      this.goTo(this.bookController.getCurrentPosition());
   }

   @Override
   protected final com.ixrovel.android.library.model.ReaderAction getDefaultTapAction() {
      return com.ixrovel.android.library.model.ReaderAction.SHOW_MENU;
   }

   @Override
   protected final int getLayoutId() {
      return R.layout.bookreader;
   }

   @Override
   public final void displayWebView() {
      this.webPresenter.displayWebPage();
      this.updateViews();
      // The reader state records WEB as the display view only after the web page is shown and the
      // views are updated.
      this.activity.getReaderState().displayOptions.displayView = DisplayView.WEB;
   }

   @Override
   public final boolean hasToolbar() {
      return true;
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      // The annotation panel is laid out again for the new configuration. An open video is closed
      // on any configuration change rather than repositioned.
      if (this.settings.isAnnotationPanelVisible())
         this.layoutAnnotationPanel(R.id.annotations_empty_space, R.id.annotations_parent);

      if (this.videoPlayer.showing)
         this.videoPlayer.close();

   }

   @Override
   public final boolean onTouch(ReaderTouchEvent event) {
      if (this.videoPlayer.showing) {
         EmbeddedVideoPlayer videoPlayer = this.videoPlayer;
         int touchX = event.x;
         int touchY = event.y;
         // The container's screen rectangle is built from getLocationOnScreen plus its size. For
         // example, a container at screen (100,200) sized 300x150 gives (100,200,400,350). A touch
         // at (150,260) is consumed by the player, while a touch at (50,50) closes the video and
         // then falls through to super.onTouch.
         Rect containerRect = new Rect();
         int[] location = new int[2];
         videoPlayer.videoContainer.getLocationOnScreen(location);
         int left = location[0];
         int top = location[1];
         int right = location[0] + videoPlayer.videoContainer.getWidth();
         int screenTop = location[1];
         containerRect.set(left, top, right, videoPlayer.videoContainer.getHeight() + screenTop);
         if (containerRect.contains(touchX, touchY)) {
            this.videoPlayer.onVideoTouched();
            return true;
         }
         this.videoPlayer.close();
      }

      return super.onTouch(event);
   }

   @Override
   public final boolean isHardPageMode() {
      return !this.curlMode;
   }

   @Override
   public final int getToolbarMenuId() {
      return R.menu.toolbar_bookreader;
   }

   @Override
   protected final com.ixrovel.android.library.model.ReaderAction resolveAction(com.ixrovel.android.library.model.ReaderAction readerAction) {
      // Actions pass through unchanged in this view.
      return  readerAction;
   }
}
