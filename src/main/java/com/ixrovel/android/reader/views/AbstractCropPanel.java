package com.ixrovel.android.reader.views;

import android.view.View;

import com.ixrovel.android.reader.presenters.CropPresenter;

public abstract class AbstractCropPanel {
   final ReaderHost activity;
   final CropPresenter presenter;
   private View ctrlView;
   CropView cropView;

   AbstractCropPanel(ReaderHost activity, CropPresenter presenter, android.view.ViewStub viewStub) {
      this.activity = activity;
      this.presenter = presenter;
   }

   void onInflated(View ctrlView) {
      this.ctrlView = ctrlView;
      cropView = ctrlView.findViewById(com.ixrovel.assimil.fr.en_uk.french.R.id.crop_view);
   }

   void dismiss() { ctrlView.setVisibility(View.GONE); }
}
