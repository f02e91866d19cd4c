/*
 * ImageView page view that displays each rendered page bitmap and sends its touches to the
 * reader's TouchDispatcher once setTouchDispatcher is called. isReady is true only while a
 * drawable is set, so clearing the image makes it false.
 */
package com.ixrovel.android.reader.views.zoomable;

import android.view.View;

import com.ixrovel.android.reader.views.ReaderPageView;

public final class ZoomablePageView extends android.widget.ImageView implements ReaderPageView {
   public ZoomablePageView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
   public void setTouchDispatcher(View.OnTouchListener touchDispatcher) { setOnTouchListener(touchDispatcher); }
   public void setAnnotationRenderer(Object annotationRenderer) {}
   public void setPageTurnListener(PageTurnListener pageTurnListener) {}
   public void setLockView(View lockView) {}
   public boolean isReady() { return getDrawable() != null; }
   public void showPage(int page, android.graphics.Bitmap bitmap) { setImageBitmap(bitmap); }
}
