/*
 * Shows the watch passcode screen and lets the user set, change or clear the passcode. On create
 * it asks WatchPasswordViewModel to load the current passcode, then mirrors the view model's load
 * state into a wait dialog and a failure tip. Each of the three rows opens
 * WatchPasswordInputActivity in the matching mode under REQUEST_CODE_FINISH, passing along the
 * passcode loaded so far. When the input screen returns RESULT_OK with an intent, this screen
 * closes too.
 */
package com.prisavan.module_interaction.ui.page.password;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityWatchPasswordBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class WatchPasswordActivity extends MyBaseActivity<BMAC<ActivityWatchPasswordBinding, WatchPasswordViewModel>> {

    @NonNull
    @Override
    protected BMAC<ActivityWatchPasswordBinding, WatchPasswordViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_watch_password, null, this, () -> new WatchPasswordViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityWatchPasswordBinding binding = getAc().getBinding();
        final WatchPasswordViewModel viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(v -> finish());
        binding.appBar.setOnAction1ClickListener(v -> startActivity(new Intent(this, WatchPasswordHelpActivity.class)));

        // Throttled so a double tap does not push two input screens. The passcode passed is
        // whatever the view model holds at tap time, which is null when nothing has loaded yet or
        // no passcode is set.
        binding.setPasscodeView.setOnClickListener(new ThrottledClickListener(v -> {
            startActivityForResult(
                    WatchPasswordInputActivity.newIntent(this, WatchPasswordInputMode.SET, viewModel.password.get()),
                    WatchPasswordViewModel.REQUEST_CODE_FINISH
            );
        }));
        binding.changePasscodeView.setOnClickListener(new ThrottledClickListener(v -> {
            startActivityForResult(
                    WatchPasswordInputActivity.newIntent(this, WatchPasswordInputMode.CHANGE, viewModel.password.get()),
                    WatchPasswordViewModel.REQUEST_CODE_FINISH
            );
        }));
        binding.clearPasscodeView.setOnClickListener(new ThrottledClickListener(v -> {
            startActivityForResult(
                    WatchPasswordInputActivity.newIntent(this, WatchPasswordInputMode.CLEAR, viewModel.password.get()),
                    WatchPasswordViewModel.REQUEST_CODE_FINISH
            );
        }));

        viewModel.loadState.observe(this, loadState -> {
            if (loadState == null) {
                return;
            }
            switch (loadState.step) {
                case running:
                    // A running step flagged as may-be-fast skips the wait dialog, so a quick load
                    // does not flash it on screen.
                    if (!loadState.isMayFast()) {
                        defaultWaitDialog.show();
                    }
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    // Clearing the state stops the LiveData from replaying success or failure to
                    // an observer registered again, for example after the activity is recreated.
                    viewModel.loadState.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(loadState.error))
                            .show();
                    viewModel.loadState.setValue(null);
                    break;
                default:
                    break;
            }
        });

        // Called after the observer is attached, so the running state set at the start of the load
        // reaches the dialog logic above.
        viewModel.loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        final WatchPasswordViewModel viewModel = getAc().getViewModel();

        // Only RESULT_OK with a non-null intent closes this screen. The input screen sends such an
        // intent after its success tip is dismissed. Its back press sends RESULT_CANCELED with no
        // intent, and this screen stays open.
        if (WatchPasswordViewModel.REQUEST_CODE_FINISH == requestCode) {
            if (RESULT_OK == resultCode) {
                if (data != null) {
                    finish();
                }
            }
        }
    }
}
