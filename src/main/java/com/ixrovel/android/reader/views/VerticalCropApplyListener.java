/*
 * Click handler that finishes the vertical crop on the given panel, whichever view was clicked.
 */
package com.ixrovel.android.reader.views;

final class VerticalCropApplyListener implements android.view.View.OnClickListener {
   private final VerticalCropView view;

   VerticalCropApplyListener(VerticalCropView view) { this.view = view; }
   public void onClick(android.view.View v) { view.finishCrop(); }
}
