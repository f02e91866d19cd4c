/*
 * A crop panel limited to vertical cropping, with cancel and OK buttons wired once the panel is
 * inflated. finishCrop turns off auto-crop in the presenter and stores the four crop edges in the
 * presenter's verticalCrop. It then runs the onApply callback and dismisses the panel.
 */
package com.ixrovel.android.reader.views;

import android.view.View;
import android.view.ViewStub;

import com.ixrovel.android.reader.presenters.CropPresenter;
import com.ixrovel.android.utils.ViewUtils;
import com.ixrovel.assimil.fr.en_uk.french.R;
import com.ixrovel.util.Runnables;

public final class VerticalCropView extends AbstractCropPanel {

    Runnable onApply;

    private View cancelButton;

    private View okButton;

    public VerticalCropView(ReaderHost activity, CropPresenter presenter, ViewStub viewStub, Runnable onApply) {
        super(activity, presenter, viewStub);
        this.onApply = onApply;
    }

    @Override
    protected final void onInflated(View ctrlView) {
        super.onInflated(ctrlView);
        // The vertical restriction is applied right after base inflation, before the buttons are
        // wired.
        cropView.restrictToVerticalCrop();
        cancelButton = ctrlView.findViewById(R.id.cancel_btn);
        okButton = ctrlView.findViewById(R.id.ok_btn);
        ViewUtils.setOnClickListener(cancelButton, new VerticalCropCancelListener(this));
        ViewUtils.setOnClickListener(okButton, new VerticalCropApplyListener(this));
    }

    final void finishCrop() {
        this.presenter.autoCrop = false;
        CropPresenter presenter = this.presenter;
        presenter.verticalCrop.set(cropView.getCropLeft(), cropView.getCropTop(), cropView.getCropRight(), cropView.getCropBottom());
        // The callback runs after verticalCrop is updated, so it sees the new edges, and before
        // the panel is dismissed.
        Runnables.run(onApply);
        dismiss();
    }
}
