/*
 * Holds the forgot-password form and drives a two-phase flow through one click handler. While
 * sendVisibility is false, a click asks the server to send a verification code to the entered
 * email. After the activity sets sendVisibility true on SEND_SUCCESS, a click validates the code
 * and both passwords and submits the reset. Outcomes are published on resetState as running, fail,
 * or success with a ForgetPwdState. Validation failures are thrown as StringResProviderException
 * and turned into fail states by the catch.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.core.http.RemoteResponseException;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.UserRemote;
import com.prisavan.module_service.util.CheckDoubleClick;
import com.prisavan.module_service.util.CommonRegexUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketException;

import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.RegexUtils;
import me.goldze.mvvmhabit.utils.StringUtils;

public class ForgetPwdViewModel extends MyBaseViewModel {
    /**
     * The activity writes null here after consuming a fail or success, so this channel is shared
     * by both sides.
     */
    public final MutableLiveData<ProcessUiState<ForgetPwdState>> resetState = new MutableLiveData<>();
    /**
     * The text fields start as empty strings, not null, which the trim calls in the reset phase
     * rely on.
     */
    public ObservableField<String> email = new ObservableField<>("");
    public ObservableField<String> verificationCode = new ObservableField<>("");
    public ObservableField<String> pwd = new ObservableField<>("");
    public ObservableField<String> repeatPwd = new ObservableField<>("");
    /**
     * This is the phase flag, with false meaning no code has been sent yet. In this document, only
     * the activity sets it, when the send-success tip is dismissed.
     */
    public ObservableBoolean sendVisibility = new ObservableBoolean(false);
    /**
     * These flags are toggled by the activity's show/hide handlers, old for the password field and
     * new for the repeat field.
     */
    public final ObservableBoolean obscureOldPassword = new ObservableBoolean(true);
    public final ObservableBoolean obscureNewPassword = new ObservableBoolean(true);

    /**
     * 按钮点击事件
     */
    public final View.OnClickListener sendOnClickCommand = (v) -> {

        // A fast repeat click returns inside the try without publishing any state.
        boolean isFastDoubleClick = CheckDoubleClick.isFastDoubleClick();

        try {
            if (isFastDoubleClick) {
                return;
            }

            // The email is checked in both phases, so clearing it after the code is sent also
            // blocks the reset.
            if (!RegexUtils.isEmail(email.get())) {
                throw new StringResProviderException("[ email format = " + email.get() + " ]", R.string.scaffold_register_email_format_error);
            }

            // When offline, fail is published with a bare SocketException and the method returns
            // without throwing, so the catch does not log it.
            if (!NetworkUtil.isNetworkAvailable(getApplication())) {
                resetState.setValue(ProcessUiState.fail(new SocketException()));
                return;
            }

            // The two phase blocks are separate ifs, but sendVisibility only changes later, when a
            // tip is dismissed on the main thread. A single click therefore runs only one phase.
            if (!sendVisibility.get()) {
                resetState.setValue(ProcessUiState.running());
                RetrofitClient.retrofit()
                        .create(UserRemote.class)
                        .verificationCode(UserRemote.verificationCodeRequestBody(email.get()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.isOk()) {
                                resetState.setValue(ProcessUiState.success(ForgetPwdState.SEND_SUCCESS));
                            } else {
                                resetState.setValue(ProcessUiState.fail(new RemoteResponseException(response)));
                            }
                        }, error -> {
                            Logger.Companion.error(null, error);
                            resetState.setValue(ProcessUiState.fail(error));
                        });
            }

            if (sendVisibility.get()) {
                String password = pwd.get().trim();
                String repeatPassword = repeatPwd.get().trim();
                String code = verificationCode.get().trim();

                if (code.isEmpty()) {
                    throw new StringResProviderException("[ verificationCod isEmpty ]", R.string.scaffold_forget_pwd_code_empty);
                }

                // With the activity's 6-character cap, "12345" fails here and "123456" passes.
                if (code.length() < 6) {
                    throw new StringResProviderException("[ verificationCod length < 6 ]", R.string.scaffold_register_password_length_error);
                }

                // Both entries are checked for length and then for pattern before they are
                // compared. A pair that is badly formed and also mismatched therefore reports the
                // format error first.
                if (!CommonRegexUtils.isValidLengthPassword(password) || !CommonRegexUtils.isValidLengthPassword(repeatPassword)) {
                    throw new StringResProviderException("[ pwd length ]", R.string.scaffold_register_password_format_error);
                }

                if (!CommonRegexUtils.isValidPassword(password) || !CommonRegexUtils.isValidPassword(repeatPassword)) {
                    throw new StringResProviderException("[ pwd spechars ]", R.string.scaffold_register_password_format_error_2);
                }

                if (!StringUtils.equals(password, repeatPassword)) {
                    throw new StringResProviderException("[newPwd1 not equals newPwd2 ]", R.string.scaffold_forget_pwd_different);
                }


                // The reset request sends the trimmed code and password, and the email as entered.
                resetState.setValue(ProcessUiState.running());
                RetrofitClient.retrofit()
                        .create(UserRemote.class)
                        .changePasswordByCode(UserRemote.changePasswordByCodeRequestBody(code, email.get(), password))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.isOk()) {
                                resetState.setValue(ProcessUiState.success(ForgetPwdState.RESET_SUCCESS));
                            } else {
                                resetState.setValue(ProcessUiState.fail(new RemoteResponseException(response)));
                            }
                            // The response is logged after the state is published, for ok and
                            // failed responses alike.
                            Logger.Companion.info("[ForgetPwdViewModel]" + response);
                        }, error -> {
                            Logger.Companion.error("[ForgetPwdViewModel]", error);
                            resetState.setValue(ProcessUiState.fail(error));
                        });
            }

        } catch (Exception e) {
            Logger.Companion.error(null, e);
            resetState.setValue(ProcessUiState.fail(e));
        }
    };

    public ForgetPwdViewModel(Application application) {
        super(application);
    }

    /**
     * The activity reacts to FINISH by calling finish() directly, with no tip shown.
     */
    public void finishActivity() {
        resetState.setValue(ProcessUiState.success(ForgetPwdState.FINISH));
    }

    /**
     * These are success results: SEND_SUCCESS after the code request, RESET_SUCCESS after the
     * reset, and FINISH from finishActivity.
     */
    public enum ForgetPwdState {
        RESET_SUCCESS, SEND_SUCCESS, FINISH;
    }

}
