/*
 * Change-password screen. Each of the three password fields strips whitespace as it is typed,
 * rejects emoji, holds at most 20 characters, and has a toggle that shows or hides its text. The
 * view model's changeState drives a wait dialog and, on success, either closes the screen at once
 * or shows a success tip that closes it when dismissed. Fail and success reset changeState to null
 * after handling, and null values are ignored, so each result is acted on only once.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityChangePasswordBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.util.DeleteWhitespaceTextWatcher;
import com.prisavan.module_service.util.EmojiInputFilter;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMAC;

import kotlin.Unit;

public class ChangePasswordActivity extends MyBaseActivity<BMAC<ActivityChangePasswordBinding, ChangePasswordViewModel>> {

    @Override
    protected BMAC<ActivityChangePasswordBinding, ChangePasswordViewModel> newAC() {
        return new BMAC<>(
                this,
                R.layout.activity_change_password,
                null,
                this,
                () -> new ChangePasswordViewModel(getApplication()),
                BR.vm
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ChangePasswordViewModel viewModel = getAc().getViewModel();
        ActivityChangePasswordBinding binding = getAc().getBinding();

        binding.actChangePwdOld.addTextChangedListener(new DeleteWhitespaceTextWatcher());
        // setFilters replaces any filters already on the field, so the 20-character limit has to
        // be listed here alongside the emoji filter.
        binding.actChangePwdOld.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(20)});
        binding.actChangePwdNew1.addTextChangedListener(new DeleteWhitespaceTextWatcher());
        binding.actChangePwdNew1.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(20)});
        binding.actChangePwdNew2.addTextChangedListener(new DeleteWhitespaceTextWatcher());
        binding.actChangePwdNew2.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(20)});

        viewModel.changeState.observe(this, result -> {
            if (result == null) return;
            switch (result.step) {
                case running:
                    defaultWaitDialog.show();
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    // Reset before the tip is shown so a re-subscribe after rotation does not show
                    // the error again.
                    viewModel.changeState.setValue(null);

                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(result.error, R.string.base_wait_tip_dialog_error))
                            .show();
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    viewModel.changeState.setValue(null);

                    // A success with a null result only dismisses the wait dialog and leaves the
                    // screen open.
                    if (result.result != null) {
                        switch (result.result) {
                            // FINISH closes the screen at once, while HIDE first shows a success
                            // tip and finishes only when that tip is dismissed.
                            case FINISH:
                                finish();
                                break;
                            case HIDE:
                                DialogSupport.tipDialog(this)
                                        .resetMetadata()
                                        .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                        .setMessage(ResourceUtils.getString(R.string.scaffold_change_password_success_content))
                                        .setOnDismissListener(tipDialog -> {
                                            finish();
                                            // The dismiss listener is a Kotlin function type, so
                                            // the Java lambda must return Unit.INSTANCE.
                                            return Unit.INSTANCE;
                                        })
                                        .show();
                                break;
                        }
                    }
                    break;
            }
        });
    }

    /**
     * Flips obscureOldPassword and sets the matching input type: a password field when obscured
     * and a visible-password field otherwise. The selection is then placed at the end of the text,
     * so the cursor stays after the last character.
     */
    public void onSwitchOldPasswordObscure(View v) {
        getAc().getViewModel().obscureOldPassword.set(!getAc().getViewModel().obscureOldPassword.get());
        if (getAc().getViewModel().obscureOldPassword.get()) {
            ((ActivityChangePasswordBinding) getAc().getBinding()).actChangePwdOld.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ((ActivityChangePasswordBinding) getAc().getBinding()).actChangePwdOld.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        ((ActivityChangePasswordBinding) getAc().getBinding()).actChangePwdOld.setSelection(((ActivityChangePasswordBinding) getAc().getBinding()).actChangePwdOld.length());
    }

    /**
     * Applies the same toggle as onSwitchOldPasswordObscure to the first new-password field and
     * obscureNewPassword1.
     */
    public void onSwitchNewPassword1Obscure(View v) {
        getAc().getViewModel().obscureNewPassword1.set(!getAc().getViewModel().obscureNewPassword1.get());
        if (getAc().getViewModel().obscureNewPassword1.get()) {
            ((ActivityChangePasswordBinding) getAc().getBinding()).actChangePwdNew1.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ((ActivityChangePasswordBinding) getAc().getBinding()).actChangePwdNew1.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        ((ActivityChangePasswordBinding) getAc().getBinding()).actChangePwdNew1.setSelection(((ActivityChangePasswordBinding) getAc().getBinding()).actChangePwdNew1.length());
    }

    /**
     * Applies the same toggle to the second new-password field and obscureNewPassword2.
     */
    public void onSwitchNewPassword2Obscure(View v) {
        getAc().getViewModel().obscureNewPassword2.set(!getAc().getViewModel().obscureNewPassword2.get());
        if (getAc().getViewModel().obscureNewPassword2.get()) {
            ((ActivityChangePasswordBinding) getAc().getBinding()).actChangePwdNew2.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ((ActivityChangePasswordBinding) getAc().getBinding()).actChangePwdNew2.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        ((ActivityChangePasswordBinding) getAc().getBinding()).actChangePwdNew2.setSelection(((ActivityChangePasswordBinding) getAc().getBinding()).actChangePwdNew2.length());
    }
}
