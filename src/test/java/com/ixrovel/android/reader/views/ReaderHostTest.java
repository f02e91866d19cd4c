/*
 * Robolectric tests that launch ReaderHost with one preference flag set to true and drive it with
 * real touch events. view idles the main looper before each lookup so posted work has run, and
 * touch sends a down event and an up event and returns the resulting page.
 */
package com.ixrovel.android.reader.views;

import static com.ixrovel.assimil.fr.en_uk.french.R.id.*;
import static org.junit.Assert.*;

import android.view.*;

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
      org.robolectric.shadows.ShadowLooper.idleMainLooper();
      return reader.findView(id);
   }

   /**
    * x is the down position and x2 the release position; equal values make a tap and different
    * values make a drag.
    */
   int touch(int id, int x, int x2, int y) {
      view(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
      view(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x2, y, 0));
      return reader.bookController.position;
   }

   @Test
   public void opensBook() {
      assertTrue(open("").drawer.zoomableView.isReady());
   }

   @Test
   public void turnsHardPages() {
      open("");
      // In hard page mode a tap at x 300 goes forward from page 0 to 1; two taps at the left edge
      // then go back to 0, and the second tap is dropped because page -1 is rejected.
      assertEquals(1, touch(zoomable_page_view, 300, 300, 9));
      touch(zoomable_page_view, 9, 9, 9);
      assertEquals(0, touch(zoomable_page_view, 9, 9, 9));
      reader.drawer.zoomableView.setImageDrawable(null);
      assertEquals(0, touch(zoomable_page_view, 300, 300, 9));
   }

   @Test
   public void turnsCurlPages() {
      open("curl_mode");
      // In curl mode a leftward drag goes forward to page 1, a rightward drag goes back to 0, and
      // equal down and up positions count as a tap that keeps page 0.
      assertEquals(1, touch(curl_stub, 300, 9, 9));
      touch(curl_stub, 9, 300, 9);
      assertEquals(0, touch(curl_stub, 310, 310, 9));
   }

   @Test
   public void hidesPageLayout() {
      open("").hidePageLayout();
      assertFalse(reader.pageLayout.isShown());
   }

   @Test
   public void playsVideo() throws Exception {
      open("").playEmbeddedVideo("video.mp4", new com.hw.jpaper.util.PRectangle(0, 0, 9, 9));
      var player = reader.videoPlayer;
      var video = Shadows.shadowOf(player.videoView);
      // Polls for the video path up to 99 times, 9 ms apart.
      for (int i = 0; i < 99 && video.getVideoPath() == null; i++)
         Thread.sleep(9);
      video.getOnPreparedListener().onPrepared(null);
      assertTrue("video.mp4".equals(video.getVideoPath()) && player.videoView.isPlaying() && !player.progressDialog.isShowing());
      touch(zoomable_page_view, 160, 160, 300);
      assertFalse(player.showing);
   }

   @Test
   public void displaysWebView() {
      open("").displayWebView();
      assertTrue(!reader.pageLayout.isShown() && reader.activity.getReaderState().displayOptions.displayView != null);
   }

   @Test
   public void laysAnnotationPanel() {
      open("annotation_panel_visible").activity.onConfigurationChanged(new android.content.res.Configuration());
      assertTrue(view(annotations_parent).isShown());
   }

   @Test
   public void tapShowsMenu() {
      open("");
      touch(zoomable_page_view, 160, 160, 9);
      assertTrue(view(toolbar).isShown());
   }

   @Test
   public void cropsMargins() {
      open("");
      view(crop).performClick();
      // A tap at y 9 is closer to the top edge than to either side, so it sets the top margin,
      // which must reach the presenter after apply.
      touch(crop_view, 160, 160, 9);
      view(apply).performClick();
      assertTrue(reader.activity.cropPresenter.crop.top > 0);
   }

   @Test
   public void cropsVertically() {
      open("");
      view(vertical_crop).performClick();
      touch(crop_view, 1, 1, 20);
      view(ok_btn).performClick();
      assertTrue(reader.activity.cropPresenter.verticalCrop.top > 0);
   }
}
