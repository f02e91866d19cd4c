/*
 * Touch-driven editor for crop margins kept as fractions of the view size, with right and bottom
 * measured from the far edges. Each touch moves the crop edge nearest the finger to the finger's
 * position, then repaints the background inset by the margins.
 */
package com.ixrovel.android.reader.views;

import android.graphics.*;
import android.graphics.drawable.*;
import android.view.*;

public final class CropView extends View {
   boolean autoCrop;
   private boolean vertical;
   private final RectF crop = new RectF();

   public CropView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
   float getCropLeft() { return crop.left; }
   float getCropTop() { return crop.top; }
   float getCropRight() { return crop.right; }
   float getCropBottom() { return crop.bottom; }
   void setAutoCrop(boolean autoCrop) { this.autoCrop = autoCrop; }
   void restrictToVerticalCrop() { vertical = true; }

   void restoreDefault() {
      crop.setEmpty();
      setBackground(null);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      float x = event.getX() / getWidth(), y = event.getY() / getHeight();
      // These are the distances from the touch to each crop line; for example, x 0.3 with left 0.1
      // and right 0.1 gives 0.2 and 0.6, so the left margin becomes 0.3.
      float left = Math.abs(x - crop.left), right = Math.abs(1 - x - crop.right), top = Math.abs(y - crop.top), bottom = Math.abs(1 - y - crop.bottom);
      // In vertical mode the side edges never move; otherwise the nearer pair of edges wins, and a
      // tie goes to top and bottom because the test is strict.
      if (!vertical && Math.min(left, right) < Math.min(top, bottom))
         crop.set(left < right ? x : crop.left, crop.top, left < right ? crop.right : 1 - x, crop.bottom);
      else
         crop.set(crop.left, top < bottom ? y : crop.top, crop.right, top < bottom ? crop.bottom : 1 - y);
      // InsetDrawable takes fractional insets here, so the painted area matches the margins at any
      // view size.
      setBackground(new InsetDrawable(new ColorDrawable(0x6000FF00), crop.left, crop.top, crop.right, crop.bottom));
      return true;
   }
}
