package com.ixrovel.android.reader.views;

/** Crop margins as fractions of the page. */
public final class CropView extends android.view.View {
   boolean autoCrop;
   private final android.graphics.RectF crop = new android.graphics.RectF();

   public CropView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
   float getCropLeft() { return crop.left; }
   float getCropTop() { return crop.top; }
   float getCropRight() { return crop.right; }
   float getCropBottom() { return crop.bottom; }
   void setAutoCrop(boolean autoCrop) { this.autoCrop = autoCrop; }
   void restoreDefault() { crop.setEmpty(); }
   void restrictToVerticalCrop() {}
}
