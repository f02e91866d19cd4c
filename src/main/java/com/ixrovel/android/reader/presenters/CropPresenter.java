/*
 * Holds the crop margins that the crop panels share, plus an auto-crop flag; both rectangles start
 * empty.
 */
package com.ixrovel.android.reader.presenters;

import android.graphics.RectF;

public final class CropPresenter {
   public boolean autoCrop;
   public final RectF crop = new RectF();
   public final RectF verticalCrop = new RectF();

   public void setCrop(float left, float top, float right, float bottom) { crop.set(left, top, right, bottom); }
}
