package com.ixrovel.android.reader.views;

public interface ReaderPageView {
   default android.graphics.Rect getMargins() { return new android.graphics.Rect(); }
   boolean isReady();
   default void setEmptySpace(android.view.View emptySpace) {}
   default Object getLayoutProvider() { return this; }
   void showPage(int page, android.graphics.Bitmap bitmap);

   interface PageTurnListener {
      boolean isPageReady(int page);
   }
}
