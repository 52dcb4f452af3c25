/*
 * Displays one photo. Callers build the intent with newIntent, which stores the image Uri under a
 * private key, and onCreate copies that Uri into the view model for the layout to bind.
 */
package com.prisavan.module_interaction.ui.page.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchImageBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BMAC;

/**
 * Shows one photo taken by the remote camera page; its uri comes in the intent.
 */
public class WatchImageActivity extends MyBaseActivity<BMAC<ActivityWatchImageBinding, WatchImageViewModel>> {
    private static final String EXTRA_IMAGE = "image";

    public static Intent newIntent(Context context, Uri image) {
        return new Intent(context, WatchImageActivity.class).putExtra(EXTRA_IMAGE, image);
    }

    @Override
    protected BMAC<ActivityWatchImageBinding, WatchImageViewModel> newAC() {
        // The view model is built directly from the Application. onCreate sets the image every
        // time it runs, so a recreated activity shows the photo again from its intent.
        return new BMAC<>(this, R.layout.activity_watch_image, null, this, () -> new WatchImageViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAc().getBinding().appBar.setOnBackClickListener(view -> finish());
        getAc().getViewModel().image.set(getIntent().getParcelableExtra(EXTRA_IMAGE));
    }
}
