/*
 * Page view for curl mode that shows each page as a bitmap in an ImageView, while touches on the
 * curl view go to the shared TouchDispatcher. It counts as ready once the ImageView holds a
 * drawable, which means after the first page has been shown.
 */
package com.ixrovel.android.reader.views;

import android.widget.ImageView;

final class CurlPageView implements ReaderPageView {
   private final ImageView screenshot;

   CurlPageView(fi.harism.curl.CurlView curlView, ImageView screenshot, PageLayout pageLayout, Object annotationRenderer, AbstractReaderView.TouchDispatcher touchDispatcher, Object pageRenderer, Object pageNavigator, PageTurnListener pageTurnListener, Object zoomHelper) {
      this.screenshot = screenshot;
      curlView.setOnTouchListener(touchDispatcher);
   }

   void setLockView(android.view.View lockView) {}
   public boolean isReady() { return screenshot.getDrawable() != null; }
   public void showPage(int page, android.graphics.Bitmap bitmap) { screenshot.setImageBitmap(bitmap); }
}
