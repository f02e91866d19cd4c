/*
 * Base for crop panels whose layout sits in a ViewStub. show makes the stub visible, which
 * inflates it the first time and fires the listener set in the constructor; that listener stores
 * the CropView. cropView stays null until the first show.
 */
package com.ixrovel.android.reader.views;

import android.view.*;

import com.ixrovel.android.reader.presenters.CropPresenter;

public abstract class AbstractCropPanel {
   final ReaderHost activity;
   final CropPresenter presenter;
   private final ViewStub viewStub;
   CropView cropView;

   AbstractCropPanel(ReaderHost activity, CropPresenter presenter, ViewStub viewStub) {
      this.activity = activity;
      this.presenter = presenter;
      this.viewStub = viewStub;
      viewStub.setOnInflateListener((stub, ctrlView) -> onInflated(ctrlView));
   }

   void onInflated(View ctrlView) { cropView = ctrlView.findViewById(com.ixrovel.assimil.fr.en_uk.french.R.id.crop_view); }
   void show() { viewStub.setVisibility(View.VISIBLE); }
   void dismiss() { viewStub.setVisibility(View.GONE); }
}
