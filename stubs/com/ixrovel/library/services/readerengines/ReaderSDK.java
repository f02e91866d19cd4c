package com.ixrovel.library.services.readerengines;

import android.graphics.Bitmap;

/** Stand-in for the reader engine, a renderer: every page is plain white. */
public class ReaderSDK {
   public Bitmap renderPage(int page) {
      Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
      bitmap.eraseColor(android.graphics.Color.WHITE);
      return bitmap;
   }
}
