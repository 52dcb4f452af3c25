/*
 * Screen that hosts one watch setting widget, chosen by the WatchWidgetType passed in its intent.
 * It builds the view model with that type and binds it to the layout, then observes the view
 * model's loadState and saveState. Running states show a wait dialog unless mayFast is set,
 * failures show an error tip, and each handled state is reset to null. A successful save closes
 * the screen for switch types.
 */
package com.prisavan.module_interaction.ui.page.widget_container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityWatchWidgetContainerBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;

public class WatchWidgetContainerActivity extends MyBaseActivity<BMAC<ActivityWatchWidgetContainerBinding, WatchWidgetContainerViewModel>> {

    private final static String BUNDLE_KEY_TYPE = "type";

    /**
     * Builds the intent that opens this screen; the type travels as a Serializable extra under
     * BUNDLE_KEY_TYPE.
     */
    public static Intent newIntent(Context context, WatchWidgetType type) {
        Intent intent = new Intent(context, WatchWidgetContainerActivity.class);
        intent.putExtra(BUNDLE_KEY_TYPE, type);
        return intent;
    }

    @Override
    protected BMAC<ActivityWatchWidgetContainerBinding, WatchWidgetContainerViewModel> newAC() {
        // The view model is built with the type read back from the intent and bound to the layout
        // through BR.vm.
        return new BMAC<>(this, R.layout.activity_watch_widget_container, null, this, () -> new WatchWidgetContainerViewModel(getApplication(), (WatchWidgetType) getIntent().getSerializableExtra(BUNDLE_KEY_TYPE)), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityWatchWidgetContainerBinding binding = getAc().getBinding();
        WatchWidgetContainerViewModel viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(view -> finish());

        // Handles load progress; the wait dialog is shown only when the work is not expected to be
        // fast.
        viewModel.loadState.observe(this, state -> {
            if (state != null) {
                switch (state.step) {
                    case running: {
                        if (!state.isMayFast()) {
                            defaultWaitDialog.show();
                        }
                        break;
                    }
                    case success: {
                        defaultWaitDialog.dismiss();
                        // Reset to null so LiveData does not hand the same finished state to a
                        // later observer.
                        viewModel.loadState.setValue(null);
                        break;
                    }
                    case fail: {
                        defaultWaitDialog.dismiss();
                        defaultTipDialog.resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                                .show();
                        viewModel.loadState.setValue(null);
                        break;
                    }
                }
            }
        });

        // Handles save progress in the same way as loadState, and also closes switch pages after a
        // successful save.
        viewModel.saveState.observe(this, state -> {
            if (state != null) {
                switch (state.step) {
                    case running: {
                        if (!state.isMayFast()) {
                            defaultWaitDialog.show();
                        }
                        break;
                    }
                    case success: {
                        defaultWaitDialog.dismiss();
                        viewModel.saveState.setValue(null);

                        // Switch pages close once the new value is saved
                        if (viewModel.isSwitcherModel()) {
                            finish();
                        }
                        break;
                    }
                    case fail: {
                        defaultWaitDialog.dismiss();
                        defaultTipDialog.resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                                .show();
                        // Reset so this failure is not shown again when the observer is attached
                        // again.
                        viewModel.saveState.setValue(null);
                        break;
                    }
                }
            }
        });
    }
}
