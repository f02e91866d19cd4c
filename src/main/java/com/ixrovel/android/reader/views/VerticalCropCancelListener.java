/*
 * Click handler that dismisses the given vertical crop panel, whichever view was clicked.
 */
package com.ixrovel.android.reader.views;

final class VerticalCropCancelListener implements android.view.View.OnClickListener {
   private final VerticalCropView view;

   VerticalCropCancelListener(VerticalCropView view) { this.view = view; }
   public void onClick(android.view.View v) { view.dismiss(); }
}
