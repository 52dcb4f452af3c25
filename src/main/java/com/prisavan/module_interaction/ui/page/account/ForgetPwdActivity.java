/*
 * Renders the forgot-password screen, where a code is sent to an email and then used to set a new
 * password. It prefills the email from the launch extras when that value passes an email check,
 * and it strips whitespace and emoji from the code and password inputs and caps their length. The
 * view model's resetState is turned into wait and tip dialogs. A SEND_SUCCESS result switches the
 * view model into its reset phase once the tip closes, RESET_SUCCESS closes the screen after its
 * tip, and FINISH closes it at once. Two timestamps throttle repeated running updates and keyboard
 * hiding.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityForgetPwdBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.util.DeleteWhitespaceTextWatcher;
import com.prisavan.module_service.util.EmojiInputFilter;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.dialog.WaitDialog;

import kotlin.Unit;

import me.goldze.mvvmhabit.utils.RegexUtils;

public class ForgetPwdActivity extends MyBaseActivity<BMAC<ActivityForgetPwdBinding, ForgetPwdViewModel>> {
    /**
     * Extra key written by newBundle and read back in initViewObservable.
     */
    public static final String FORGET_PWD_EMAIL = "FORGET_PWD_EMAIL";

    private WaitDialog waitDialog;
    private TipDialog tipDialog;
    /**
     * Time of the last running state that was handled; another running state within 200 ms of it
     * is dropped.
     */
    private long lastDialogUpdateTime = 0L;
    /**
     * Time of the last keyboard hide; hideInputKeyboard ignores calls within 300 ms of it.
     */
    private long lastHideKeyboardTime = 0L;

    private String email;

    @Override
    protected BMAC<ActivityForgetPwdBinding, ForgetPwdViewModel> newAC() {
        // Passes the layout, this activity, a factory creating ForgetPwdViewModel with the
        // application, and the BR.vm variable id to BMAC.
        return new BMAC<>(this,
                R.layout.activity_forget_pwd,
                null,
                this,
                () -> new ForgetPwdViewModel(getApplication()),
                BR.vm);
    }

    @Override
    protected boolean listenCameraState() {
        return false;
    }

    @Override
    protected boolean forceAuthenticated() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitDialog = DialogSupport.waitDialog(this);
        tipDialog = DialogSupport.tipDialog(this);
        initViewObservable();
    }

    /**
     * The String is stored with putSerializable; because the value is a String, getStringExtra in
     * initViewObservable reads it back.
     */
    public static Bundle newBundle(String email) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(FORGET_PWD_EMAIL, email);
        return bundle;
    }

    public void initViewObservable() {
        // The value is null when the screen was launched without the extra; the email check below
        // decides whether it is used.
        email = getIntent().getStringExtra(FORGET_PWD_EMAIL);
        ActivityForgetPwdBinding originalBinding = getAc().getBinding();
        ForgetPwdViewModel util = getAc().getViewModel();

        // 防止用户随意填写邮箱无法发送邮箱
        if (RegexUtils.isEmail(email)) {
            util.email.set(email);
        }

        //设置文本清除控制 - 验证码的输入框
        originalBinding.actForgetEtCode.addTextChangedListener(new DeleteWhitespaceTextWatcher());
        // The cap of 6 pairs with the view model's rejection of codes shorter than 6, so an
        // accepted code is exactly 6 characters.
        originalBinding.actForgetEtCode.setFilters(new InputFilter[]{new EmojiInputFilter(),
                new InputFilter.LengthFilter(6)});

        // 设置文本清除控制 - 密码输入框
        originalBinding.actForgetEtPwd.addTextChangedListener(new DeleteWhitespaceTextWatcher());
        // Both password fields are capped at 20 characters here, before the view model's own
        // length check runs.
        originalBinding.actForgetEtPwd.setFilters(new InputFilter[]{new EmojiInputFilter(),
                new InputFilter.LengthFilter(20)});

        // 设置文本清除控制 - 重复密码输入框
        originalBinding.actForgetEtRepeatPwd.addTextChangedListener(new DeleteWhitespaceTextWatcher());
        originalBinding.actForgetEtRepeatPwd.setFilters(new InputFilter[]{new EmojiInputFilter(),
                new InputFilter.LengthFilter(20)});

        // 页面事件通知
        util.resetState.observe(this, state -> {
            if (state == null) {
                return;
            }

            // Example: a running state at t=1000 is shown, one at t=1150 is dropped because 150 <
            // 200, and one at t=1250 is handled. Fail and success states are never throttled and
            // do not move the timestamp.
            long now = System.currentTimeMillis();
            if (state.step == ProcessUiState.Step.running) {
                if ((now - lastDialogUpdateTime) < 200L) {
                    return;
                }
                lastDialogUpdateTime = now;
            }

            // The window token of the email field is used, and it hides the keyboard for the whole
            // window whichever field has focus.
            hideInputKeyboard(originalBinding.detEmail);

            switch (state.step) {
                case running: {
                    defaultWaitDialog.show();
                    break;
                }
                case fail: {
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error, R.string.base_wait_tip_dialog_error))
                            .show();
                    // Clearing the value stops LiveData from delivering this fail again to an
                    // observer that attaches later.
                    util.resetState.setValue(null);
                    break;
                }
                case success: {
                    defaultWaitDialog.dismiss();
                    // The value is cleared before the result is read; the local state still holds
                    // that result.
                    util.resetState.setValue(null);
                    // A success without a result only dismisses the wait dialog.
                    if (state.result == null) {
                        break;
                    }

                    switch (state.result) {
                        case SEND_SUCCESS:
                            DialogSupport.tipDialog(this)
                                    .resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                    .setMessage(ResourceUtils.getString(R.string.scaffold_forget_pwd_code_send_success))
                                    .setOnDismissListener(it -> {
                                        // Setting sendVisibility makes the view model's next click
                                        // validate and submit the reset instead of requesting
                                        // another code.
                                        util.sendVisibility.set(true);
                                        util.resetState.setValue(null);
                                        return Unit.INSTANCE;
                                    }).show();
                            break;
                        case RESET_SUCCESS:
                            DialogSupport.tipDialog(this)
                                    .resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                    .setMessage(ResourceUtils.getString(R.string.scaffold_forget_pwd_set_success))
                                    .setOnDismissListener(it -> {
                                        // The screen closes only after the success tip is
                                        // dismissed, so the message stays visible until then.
                                        finish();
                                        return Unit.INSTANCE;
                                    }).show();
                            break;
                        case FINISH:
                            finish();
                            break;
                        default:
                            break;
                    }
                    break;
                }
            }
        });
    }

    /**
     * 隐藏输入法
     */
    protected void hideInputKeyboard(View v) {
        // Calls within 300 ms of the last hide are skipped.
        long now = System.currentTimeMillis();
        if ((now - lastHideKeyboardTime) < 300L) {
            return;
        }
        lastHideKeyboardTime = now;

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a window token, for example when the view is not attached, nothing is hidden.
        if (imm != null && v != null && v.getWindowToken() != null) {
            //强制隐藏键盘
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    //密码显示开关
    public void pwdShowSwitchOnClickCommand(View view) {
        // This toggles the view model's obscureOldPassword flag and applies it to the password
        // field: true selects the hidden password variation and false selects the visible one.
        getAc().getViewModel().obscureOldPassword.set(!getAc().getViewModel().obscureOldPassword.get());
        if (getAc().getViewModel().obscureOldPassword.get()) {
            //密码不可见（false）
            getAc().getBinding().actForgetEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            //密码可见（true）
            getAc().getBinding().actForgetEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        //切换后将EditText光标置于末尾
        getAc().getBinding().actForgetEtPwd.setSelection(getAc().getBinding().actForgetEtPwd.length());
    }

    //密码显示开关
    public void repeatPwdShowSwitchOnClickCommand(View view) {
        // Same as the password toggle, but it uses obscureNewPassword and the repeat field.
        getAc().getViewModel().obscureNewPassword.set(!getAc().getViewModel().obscureNewPassword.get());
        if (getAc().getViewModel().obscureNewPassword.get()) {
            //密码不可见（false）
            getAc().getBinding().actForgetEtRepeatPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            //密码可见（true）
            getAc().getBinding().actForgetEtRepeatPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        //切换后将EditText光标置于末尾
        getAc().getBinding().actForgetEtRepeatPwd.setSelection(getAc().getBinding().actForgetEtRepeatPwd.length());
    }
}
