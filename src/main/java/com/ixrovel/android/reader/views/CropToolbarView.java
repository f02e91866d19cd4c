/*
 * A crop panel whose controls live in a toolbar: once the panel is inflated, the crop menu is
 * inflated into the toolbar and this class handles its clicks. Apply copies the auto-crop flag and
 * the four crop edges from the crop view into the presenter, then dismisses the panel. The auto
 * item switches the crop view to automatic cropping and shows the item as pressed. Default
 * restores the crop view's defaults.
 */
package com.ixrovel.android.reader.views;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import com.ixrovel.android.library.view.Toolbar;
import com.ixrovel.android.reader.presenters.CropPresenter;
import com.ixrovel.assimil.fr.en_uk.french.R;

public final class CropToolbarView extends AbstractCropPanel implements Toolbar.OnToolbarListener {

    private Toolbar toolbar;

    public CropToolbarView(ReaderHost activity, CropPresenter presenter, ViewStub viewStub) {
        super(activity,  presenter, viewStub);
    }

    @Override
    protected final void onInflated(View ctrlView) {
        super.onInflated(ctrlView);
        toolbar = (Toolbar) ctrlView.findViewById(R.id.toolbar);
        activity.getToolbarMenuInflater().inflate(R.menu.toolbar_crop_menu, toolbar);
        toolbar.setOnToolbarListener(this);
    }

    @Override
    public final boolean onToolbarItemClicked(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.apply) {
            presenter.autoCrop = cropView.autoCrop;
            presenter.setCrop(cropView.getCropLeft(), cropView.getCropTop(), cropView.getCropRight(), cropView.getCropBottom());
            dismiss();
        } else if (itemId == R.id.crop_auto) {
            cropView.setAutoCrop(true);
            toolbar.findItemView(R.id.crop_auto).setPressed(true);
        } else if (itemId == R.id.crop_default) {
            cropView.restoreDefault();
        }
        // Every item, including apply, returns false.
        return false;
    }
}
