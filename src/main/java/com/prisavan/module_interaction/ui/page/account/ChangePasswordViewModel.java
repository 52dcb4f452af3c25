/*
 * Validates a change-password form and submits it, reporting every outcome through changeState.
 * The save command reads the three bound text fields and runs a fixed chain of checks. Each failed
 * check throws a StringResProviderException carrying a message resource, and the catch turns it
 * into a fail state. When every check passes, it publishes running and sends the old and new
 * passwords to the remote change endpoint. On an ok response it signs in again with the user's
 * email and the new password, and only then publishes success with HIDE.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.core.http.RemoteResponseException;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.UserRemote;
import com.prisavan.module_service.util.CommonRegexUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ChangePasswordViewModel extends MyBaseViewModel {

    /**
     * This is the only channel to the view: running, fail with the error, or success carrying HIDE
     * or FINISH. LiveData requires setValue on the main thread, which is why both network chains
     * switch to AndroidSchedulers.mainThread() before they write here.
     */
    public final MutableLiveData<ProcessUiState<ChangePwdState>> changeState = new MutableLiveData<>();

    public final ObservableField<String> oldPassword = new ObservableField<>();
    /**
     * Each obscure flag starts true and is only held here for binding; nothing in this class reads
     * or changes it.
     */
    public final ObservableBoolean obscureOldPassword = new ObservableBoolean(true);

    public final ObservableField<String> newPassword1 = new ObservableField<>();
    public final ObservableBoolean obscureNewPassword1 = new ObservableBoolean(true);

    public final ObservableField<String> newPassword2 = new ObservableField<>();
    public final ObservableBoolean obscureNewPassword2 = new ObservableBoolean(true);

    /**
     * The checks run in order and the first failure wins. For example, an old password of the
     * wrong length reports the format error before it is ever compared with the stored one. A
     * failing check throws before running is set, so no progress state is published for it.
     */
    public final BindingCommand onSaveClickCommand = new BindingCommand<>(() -> {
        try {
            String oldPwd = oldPassword.get();
            String newPwd1 = newPassword1.get();
            String newPwd2 = newPassword2.get();

            //确认当前密码输入是否合法
            if (!CommonRegexUtils.isValidLengthPassword(oldPwd)) {
                throw new StringResProviderException("[ oldPwd length ]", R.string.scaffold_register_password_format_error);
            }
            if (!CommonRegexUtils.isValidPassword(oldPwd)) {
                throw new StringResProviderException("[ oldPwd regex ]", R.string.scaffold_register_password_format_error_2);
            }

            //获得旧密码进行校验
            User u = SecurityContextHolder.getUser();
            String newOld = u.password;
            if (!newOld.equals(oldPwd)) {
                throw new StringResProviderException("[ oldPwd not equals newOld ]", R.string.scaffold_change_password_invalid_old_password);
            }

            //确认第一次新密码输入是否合法
            if (!CommonRegexUtils.isValidLengthPassword(newPwd1)) {
                throw new StringResProviderException("[ oldPwd1 length ]", R.string.scaffold_register_password_format_error);
            }
            if (!CommonRegexUtils.isValidPassword(newPwd1)) {
                throw new StringResProviderException("[ oldPwd1 regex ]", R.string.scaffold_register_password_format_error_2);
            }

            //确认第二次新密码输入是否合法
            if (TextUtils.isEmpty(newPwd2)) {
                throw new StringResProviderException("[ newPwd2 isEmpty ]", R.string.scaffold_change_password_invalid_new_password);
            }
            if (!CommonRegexUtils.isValidLengthPassword(newPwd2)) {
                throw new StringResProviderException("[ oldPwd2 length ]", R.string.scaffold_register_password_format_error);
            }
            if (!CommonRegexUtils.isValidPassword(newPwd2)) {
                throw new StringResProviderException("[ oldPwd2 regex ]", R.string.scaffold_register_password_format_error_2);
            }

            //确认两次输入的密码是否一致
            if (!newPwd1.equals(newPwd2)) {
                throw new StringResProviderException("[ newPwd1 not equals newPwd2 ]", R.string.scaffold_change_password_inconsistent_new_password);
            }

            //判断旧密码是否与新密码相同
            if (oldPwd.equals(newPwd1)) {
                throw new StringResProviderException("[ oldPwd  equals newPwd ]", R.string.scaffold_change_password_same_new_old_password);
            }

            //进行修改密码请求
            changeState.setValue(ProcessUiState.running());
            RetrofitClient.retrofit()
                    .create(UserRemote.class)
                    .changePassword(UserRemote.changePasswordRequestBody(oldPwd, newPwd1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // A response that arrives but is not ok is wrapped in
                        // RemoteResponseException. Transport errors go to the second lambda
                        // instead.
                        if (response.isOk()) {
                            //修改密码成功 - 进行二次登录
                            AuthenticationManager.login(u.email, newPwd1)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> {
                                        changeState.setValue(ProcessUiState.success(ChangePwdState.HIDE));
                                    }, error -> {
                                        Logger.Companion.error(null, error);
                                        changeState.setValue(ProcessUiState.fail(error));
                                    });
                        } else {
                            changeState.setValue(ProcessUiState.fail(new RemoteResponseException(response)));
                        }
                    }, error -> {
                        Logger.Companion.error(null, error);
                        changeState.setValue(ProcessUiState.fail(error));
                    });
        } catch (Exception e) {
            Logger.Companion.error(null, e);
            changeState.setValue(ProcessUiState.fail(e));
        }
    });

    public ChangePasswordViewModel(Application application) {
        super(application);
    }

    /**
     * Closing is signalled through the same state channel as a success result, not through a
     * separate event.
     */
    public void finishActivity() {
        changeState.setValue(ProcessUiState.success(ChangePwdState.FINISH));
    }

    /**
     * Carried as the success result: HIDE after a completed change and sign-in, FINISH from
     * finishActivity.
     */
    public enum ChangePwdState {
        HIDE, FINISH;
    }

}
