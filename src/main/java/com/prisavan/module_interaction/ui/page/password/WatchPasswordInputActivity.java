/*
 * Collects a four-digit watch passcode for one mode (set, change or clear) and reports the outcome
 * to the screen that started it. newIntent packs the mode and the current passcode as extras, and
 * newAC reads them back to build WatchPasswordInputViewModel, which checks each entry as text
 * arrives in the bound field. onCreate observes the view model's process state. On success, a tip
 * returns RESULT_OK with an empty intent and finishes; on failure, a tip resets the view model to
 * its first step once dismissed. The keyboard is requested on each resume and whenever the input
 * view is tapped.
 */
package com.prisavan.module_interaction.ui.page.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityWatchPasswordInputBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import kotlin.Unit;

public class WatchPasswordInputActivity extends MyBaseActivity<BMAC<ActivityWatchPasswordInputBinding, WatchPasswordInputViewModel>> {

    private static final String BUNDLE_KEY_MODE = "mode";
    private static final String BUNDLE_KEY_PASSWORD = "password";

    /**
     * The mode travels as a Serializable extra and is cast back in newAC. A null password is
     * stored as a null extra and read back as null.
     */
    public static Intent newIntent(
            @NonNull Context context,
            @NonNull WatchPasswordInputMode mode,
            @Nullable String password
    ) {
        final Intent intent = new Intent(context, WatchPasswordInputActivity.class);
        intent.putExtra(WatchPasswordInputActivity.BUNDLE_KEY_MODE, mode);
        intent.putExtra(WatchPasswordInputActivity.BUNDLE_KEY_PASSWORD, password);
        return intent;
    }

    @NonNull
    @Override
    protected BMAC<ActivityWatchPasswordInputBinding, WatchPasswordInputViewModel> newAC() {
        // The view model is built from the launching intent's extras, so this screen expects to be
        // started with an intent made by newIntent.
        return new BMAC<>(
                this,
                R.layout.activity_watch_password_input,
                null,
                this,
                () -> new WatchPasswordInputViewModel(
                        getApplication(),
                        (WatchPasswordInputMode) getIntent().getSerializableExtra(WatchPasswordInputActivity.BUNDLE_KEY_MODE),
                        getIntent().getStringExtra(WatchPasswordInputActivity.BUNDLE_KEY_PASSWORD)
                ),
                BR.vm
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityWatchPasswordInputBinding binding = getAc().getBinding();
        final WatchPasswordInputViewModel viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(new ThrottledClickListener(v -> finish()));

        binding.inputView.setOnClickListener(new ThrottledClickListener(v -> {
            showSoftKeyboard();
        }));

        viewModel.processState.observe(this, processState -> {
            if (processState == null) {
                return;
            }
            switch (processState.step) {
                case running:
                    // A running step flagged as may-be-fast skips the wait dialog, so a quick save
                    // does not flash it on screen.
                    if (!processState.isMayFast()) {
                        defaultWaitDialog.show();
                    }
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                            .setMessageResource(DialogSupport.defaultSuccessMessage())
                            .setOnDismissListener(vDialog -> {
                                // The empty intent matters: the calling screen only finishes
                                // itself when the result carries a non-null intent.
                                setResult(RESULT_OK, new Intent());
                                finish();
                                return Unit.INSTANCE;
                            }).show();
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(processState.error))
                            .setOnDismissListener(vDialog -> {
                                // Dismissing the failure tip restarts from the first step. Any
                                // accepted old or new entry is discarded and the field is cleared.
                                viewModel.reset();
                                return Unit.INSTANCE;
                            }).show();
                    // Nulling the state keeps this failure from being replayed to an observer that
                    // registers again.
                    viewModel.processState.setValue(null);
                    break;
                default:
                    break;
            }
        });

        // Sets the title, hint and empty field for the mode before anything is typed, and clears
        // any entries from an earlier attempt.
        viewModel.reset();
    }

    @Override
    public void onBackPressed() {
        // Marks the result as cancelled and sends no intent, so the calling screen stays open.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        this.showSoftKeyboard();
    }

    private void showSoftKeyboard() {
        // The keyboard is only requested when the edit text actually takes focus. SHOW_IMPLICIT
        // makes this an implicit request, which the system may decline.
        if (getAc().getBinding().editText.requestFocus()) {
            final InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(getAc().getBinding().editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
