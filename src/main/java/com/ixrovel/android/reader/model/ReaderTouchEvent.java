/*
 * Immutable tap position, built from raw screen pixel coordinates.
 */
package com.ixrovel.android.reader.model;

public final class ReaderTouchEvent {
   public final int x;
   public final int y;

   public ReaderTouchEvent(int x, int y) {
      this.x = x;
      this.y = y;
   }
}
