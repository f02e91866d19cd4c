/*
 * Mutable integer rectangle with public fields for a top-left corner, width and height.
 */
package com.hw.jpaper.util;

public final class PRectangle {
   public int x;
   public int y;
   public int width;
   public int height;

   public PRectangle(int x, int y, int width, int height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }
}
