/*
 * Frame layout that the reader finds as its page container; its package-private setters take page,
 * magnifier and layout collaborators.
 */
package com.ixrovel.android.reader.views;

import com.ixrovel.android.reader.views.zoomable.ZoomablePageView;

public final class PageLayout extends android.widget.FrameLayout {
   public PageLayout(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
   void flushSelection() {}
   void setPageView(ZoomablePageView pageView) {}
   void setMagnifierBitmapPortionProvider(Object provider) {}
   void setMagnifyingGlassDrawer(ZoomablePageView drawer) {}
   void setLayoutProvider(Object layoutProvider) {}
}
