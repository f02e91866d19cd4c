package com.ixrovel.android.reader.views;

import static org.junit.Assert.*;

import android.view.*;

import com.ixrovel.assimil.fr.en_uk.french.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ReaderHostTest {
   BookReaderView reader;

   BookReaderView open(String preference) {
      android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(preference, true).commit();
      return reader = Robolectric.buildActivity(ReaderHost.class, new android.content.Intent(null, android.net.Uri.parse(System.getProperty("book", "")))).setup().get().reader;
   }

   View view(int id) {
      Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
      return reader.findView(id);
   }

   /** Touches the view from x to x2 at y; returns the position in the book. */
   int touch(int id, int x, int x2, int y) {
      view(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
      view(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x2, y, 0));
      return reader.bookController.position;
   }

   boolean menuShown() {
      return view(R.id.toolbar).isShown();
   }

   int pageHeight() {
      return reader.drawer.zoomableView.getDrawable().getIntrinsicHeight();
   }

   @Test
   public void opensBook() {
      assertEquals(800, open("").bookController.position + pageHeight());
      assertEquals(2, ((ViewGroup)view(R.id.toolbar)).getChildCount());
   }

   @Test
   public void turnsHardPages() {
      open("");
      assertEquals(1, touch(R.id.zoomable_page_view, 300, 300, 9));
      touch(R.id.zoomable_page_view, 9, 9, 9);
      assertEquals(0, touch(R.id.zoomable_page_view, 9, 9, 9));
      reader.drawer.zoomableView.setImageDrawable(null);
      assertEquals(0, touch(R.id.zoomable_page_view, 300, 300, 9));
   }

   @Test
   public void hidesPageLayout() {
      open("").hidePageLayout();
      assertFalse(reader.pageLayout.isShown());
   }

   @Test
   public void tapShowsMenu() {
      open("");
      touch(R.id.zoomable_page_view, 160, 160, 9);
      assertTrue(menuShown());
   }

   @Test
   public void tapsInCurlMode() {
      open("curl_mode");
      assertEquals(0, touch(R.id.curl_stub, 310, 310, 9));
      assertTrue(menuShown());
   }

   @Test
   public void swipesCurlPages() {
      open("curl_mode");
      assertEquals(1, touch(R.id.curl_stub, 300, 9, 9));
      assertEquals(0, touch(R.id.curl_stub, 9, 300, 9));
   }

   @Test
   public void reusesCurlView() {
      View curl = open("curl_mode").findView(R.id.curl_stub);
      reader.setupPageView(true);
      assertSame(curl, view(R.id.curl_stub));
   }

   @Test
   public void playsVideo() throws Exception {
      open("").playEmbeddedVideo("video.mp4", new com.hw.jpaper.util.PRectangle(100, 20, 100, 50));
      assertEquals(100, ((ViewGroup.MarginLayoutParams)reader.videoPlayer.videoContainer.getLayoutParams()).leftMargin);
      assertTrue(reader.videoPlayer.progressDialog.isShowing());
      org.robolectric.shadows.ShadowVideoView video = Shadows.shadowOf(reader.videoPlayer.videoView);
      for (int i = 0; i < 99 && video.getVideoPath() == null; i++)
         Thread.sleep(9);
      video.getOnPreparedListener().onPrepared(null);
      assertTrue("video.mp4".equals(video.getVideoPath()) && reader.videoPlayer.videoView.isPlaying() && !reader.videoPlayer.progressDialog.isShowing());
      reader.videoPlayer.onError(null, 0, 0);
      assertFalse(reader.videoPlayer.showing);
   }

   @Test
   public void touchesVideo() {
      open("").playEmbeddedVideo("video.mp4", new com.hw.jpaper.util.PRectangle(100, 20, 100, 50));
      reader.videoPlayer.onPrepared(null);
      touch(R.id.zoomable_page_view, 160, 160, 99);
      assertFalse(reader.videoPlayer.videoView.isPlaying() || menuShown());
      touch(R.id.zoomable_page_view, 160, 160, 300);
      assertTrue(menuShown() && !reader.videoPlayer.showing);
   }

   @Test
   public void displaysWebView() {
      open("").displayWebView();
      assertFalse(reader.pageLayout.isShown());
      assertEquals(com.hw.cookie.ebookreader.model.displayoptions.DisplayView.WEB, reader.activity.getReaderState().displayOptions.displayView);
   }

   @Test
   public void laysAnnotationPanel() {
      open("annotation_panel_visible").activity.onConfigurationChanged(new android.content.res.Configuration());
      assertTrue(view(R.id.annotations_parent).isShown());
   }
}
