/*
 * Contract for page views: show a rendered bitmap and report readiness. The defaults give zero
 * margins, ignore the empty space and return the view itself as layout provider.
 */
package com.ixrovel.android.reader.views;

import android.graphics.*;

public interface ReaderPageView {
   default Rect getMargins() { return new Rect(); }
   boolean isReady();
   default void setEmptySpace(android.view.View emptySpace) {}
   default Object getLayoutProvider() { return this; }
   void showPage(int page, Bitmap bitmap);

   interface PageTurnListener {
      boolean isPageReady(int page);
   }
}
