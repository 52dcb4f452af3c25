/*
 * Drives the login screen: two-way bound username, password and checkbox fields are prefilled from
 * the first locally stored user and feed one of five sign-in paths (email and password, Google,
 * WeChat, Facebook, Twitter). Each path runs on an IO thread, blocks on its AuthenticationManager
 * call, then blocks on getAccountStatus, which inspects the signed-in user and any bound device to
 * classify the account. The outcome reaches the view on the main thread through loginState:
 * running, then success carrying an AccountStatus, or fail carrying the error. The remember flag
 * is mirrored in persistent preferences and decides whether loadData restores the stored password.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CommonRegexUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.StringUtils;
import com.twitter.sdk.android.core.TwitterSession;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.RegexUtils;

import org.json.JSONObject;

public class LoginViewModel extends MyBaseViewModel {

    /**
     * Preference key for the remember-password choice; both load methods read it and
     * switchPwdRemember writes it.
     */
    private static final String SP_PASSWORD_REMEMBER = "PASSWORD_REMEMBER";

    /**
     * Classification produced by getAccountStatus: NO_INFO when User.checkUserInfo rejects the
     * user, NO_BIND when no bound device loads, NO_PAIR when the device supports Bluetooth bonding
     * but the bound MAC isn't paired, otherwise NORMAL.
     */
    public enum AccountStatus {
        NORMAL,
        NO_INFO,
        NO_BIND,
        NO_PAIR,
    }

    /**
     * Single channel the view observes for all five sign-in paths; it is set to running before
     * work starts, then to success or fail, always on the main thread, which is why setValue is
     * used rather than postValue.
     */
    public final MutableLiveData<ProcessUiState<AccountStatus>> loginState = new MutableLiveData<>();

    /**
     * Checked only by the email and password login; the third-party handlers don't read it.
     */
    public final ObservableBoolean agree = new ObservableBoolean(false);
    public final ObservableBoolean remember = new ObservableBoolean(false);

    public final ObservableBoolean obscurePassword = new ObservableBoolean(false);

    /**
     * Bound to the input fields; login trims both values before validating them, and username
     * changes after the first two also clear password.
     */
    public final ObservableField<String> username = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();

    public LoginViewModel(Application application) {
        super(application);
        // 用户名被修改（前两次赋值除外）时清空密码
        username.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            // Counter kept for this view model's lifetime: the first two change notifications on
            // username are let through, and the third and every later one clears password.
            // ObservableField only notifies when the new value differs, so setting the same email
            // again doesn't count.
            int count = 0;

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (++count <= 2) {
                    return;
                }
                password.set(null);
            }

        });
    }

    /**
     * Reads the remember flag before querying, because the subscriber checks remember to decide
     * whether to restore the password. The first stored user is loaded on the IO scheduler and
     * applied on the main thread; query errors are only logged and leave the fields as they were.
     */
    public void loadData() {
        remember.set(SPHelper.Companion.getBoolean(SP_PASSWORD_REMEMBER, false));
        DatabaseManager.database()
                .userLocal()
                .selectFirst()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        user -> {
                            // Accounts created through a third-party login leave the form
                            // untouched.
                            if(user.thirdLogin) return;
                            username.set(user.email);
                            if (remember.get()) {
                                password.set(user.password);
                            }
                        },
                        error -> Logger.Companion.error(null, error)
                );
    }

    /**
     * Variant of loadData that restores the password whether or not remember is on. The password
     * is posted 100 ms later on a Handler bound to the main looper (the subscriber runs there), so
     * it is applied after username.set and any clearing of password that change triggers.
     */
    public void loadData_return() {
        DeviceLogger.info("loadData_return===");
        remember.set(SPHelper.Companion.getBoolean(SP_PASSWORD_REMEMBER, false));
        DatabaseManager.database()
                .userLocal()
                .selectFirst()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        user -> {
                            if(user.thirdLogin) return;
                            username.set(user.email);
                            new Handler().postDelayed(() -> password.set(user.password), 100);
                        },
                        error -> Logger.Companion.error(null, error)
                );
    }

    /**
     * Validates on the calling thread in a fixed order: agreement, email format, password length,
     * password character rules. The first failure throws a StringResProviderException carrying a
     * string resource, and the outer catch turns it into fail with no running state beforehand.
     * Only when all checks pass is running emitted and authentication started on the IO scheduler.
     */
    public void login() {
        try {
            // Trimmed local copies shadow the fields; the lambda below captures these, so later
            // edits to the form don't affect a login already in flight.
            String username = StringUtils.trimString(this.username.get());
            String password = StringUtils.trimString(this.password.get());
            if (agree.get() == false) {
                throw new StringResProviderException("[ agree = " + agree.get() + " ]", R.string.scaffold_register_select_protocol);
            }
            if (RegexUtils.isEmail(username) == false) {
                throw new StringResProviderException("[ username = " + username + " ]", R.string.scaffold_register_email_format_error);
            }
            if (CommonRegexUtils.isValidLengthPassword(password) == false) {
                // The password is masked in the message, so the logged exception doesn't contain
                // it.
                throw new StringResProviderException("[ password = *** ]", R.string.scaffold_register_password_format_error);
            }
            if (CommonRegexUtils.isValidPassword(password) == false) {
                throw new StringResProviderException("[ password = *** ]", R.string.scaffold_register_password_format_error_2);
            }
            loginState.setValue(ProcessUiState.running());
            // Both blocking steps run in one IO worker in sequence: login has to complete before
            // getAccountStatus reads the authenticated user from SecurityContextHolder.
            Single
                    .<AccountStatus>create(emitter -> {
                        try {
                            AuthenticationManager
                                    .login(username, password)
                                    .blockingAwait();
                            // getAccountStatus subscribes on its own IO thread; blockingGet waits
                            // for it and rethrows any error it emits, which the catch forwards to
                            // onError.
                            emitter.onSuccess(getAccountStatus().blockingGet());
                        } catch (Exception t) {
                            emitter.onError(t);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            userInfo -> {
                                loginState.setValue(ProcessUiState.success(userInfo));
                            },
                            error -> {
                                Logger.Companion.error(null, error);
                                loginState.setValue(ProcessUiState.fail(error));
                            }
                    );
        } catch (Exception e) {
            // Validation failures end here, so the view goes straight from its previous state to
            // fail.
            Logger.Companion.error(null, e);
            loginState.setValue(ProcessUiState.fail(e));
        }
    }

    /**
     * Pulls the Google account out of the sign-in result Intent, requires a non-null id and
     * display name, and logs in through thirdLogin with provider tag google and the account id. No
     * agreement or form checks apply, and the chain fails with a TimeoutException if it hasn't
     * finished within 10 seconds.
     */
    public void handleGoogleSignIn(Intent googleData) {
        loginState.setValue(ProcessUiState.running());
        Single
                .<AccountStatus>create(emitter -> {
                    try {
                        // getResult(ApiException.class) rethrows a failed sign-in as ApiException,
                        // which ends in onError.
                        GoogleSignInAccount googleSignInAccount = GoogleSignIn.getSignedInAccountFromIntent(googleData).getResult(ApiException.class);
                        String id = googleSignInAccount.getId();
                        String name = googleSignInAccount.getDisplayName();
                        if (id == null || name == null) {
                            throw new IllegalStateException("[id=" + id + ",name=" + name + "]");
                        }
                        AuthenticationManager.thirdLogin(name, "google", id).blockingAwait();
                        emitter.onSuccess(getAccountStatus().blockingGet());
                    } catch (Exception t) {
                        emitter.onError(t);
                    }
                })
                .timeout(10L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        userInfo -> {
                            loginState.setValue(ProcessUiState.success(userInfo));
                        },
                        error -> {
                            Logger.Companion.error(null, error);
                            loginState.setValue(ProcessUiState.fail(error));
                        }
                );
    }

    /**
     * Exchanges the WeChat authorization code through loginByWeChat, then classifies the account;
     * it uses the same 10-second timeout and state flow as the other third-party paths.
     */
    public void handleWeChatSignIn(String wxCode) {
        loginState.setValue(ProcessUiState.running());
        Single
                .<AccountStatus>create(emitter -> {
                    try {
                        AuthenticationManager.loginByWeChat(wxCode).blockingAwait();
                        emitter.onSuccess(getAccountStatus().blockingGet());
                    } catch (Exception t) {
                        emitter.onError(t);
                    }
                })
                .timeout(10L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        userInfo -> {
                            loginState.setValue(ProcessUiState.success(userInfo));
                        },
                        error -> {
                            Logger.Companion.error(null, error);
                            loginState.setValue(ProcessUiState.fail(error));
                        }
                );
    }

    /**
     * Requests only the id and name fields of the Graph API me node with the given token.
     * executeAndWait is synchronous, which is why it runs inside the IO-scheduled Single.
     */
    public void handleFacebookSignIn(AccessToken accessToken) {
        loginState.setValue(ProcessUiState.running());
        Single
                .<AccountStatus>create(emitter -> {
                    try {
                        GraphRequest isbnRequest = GraphRequest.newMeRequest(accessToken, null);
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,name");
                        isbnRequest.setParameters(parameters);
                        GraphResponse isbnResponse = isbnRequest.executeAndWait();
                        // 处理错误
                        {
                            // A Graph error becomes an IllegalStateException carrying the error's
                            // text, so it surfaces as fail.
                            FacebookRequestError facebookException = isbnResponse.getError();
                            if (facebookException != null) {
                                throw new IllegalStateException(facebookException.toString());
                            }
                        }
                        JSONObject jsonObject = isbnResponse.getJSONObject();
                        // optString yields an empty string for a missing key, hence the isEmpty
                        // checks below instead of null checks.
                        String id = jsonObject.optString("id");
                        String name = jsonObject.optString("name");
                        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
                            throw new IllegalStateException("[id=" + id + ",name=" + name + "]");
                        }
                        AuthenticationManager.thirdLogin(name, "facebook", id).blockingAwait();
                        emitter.onSuccess(getAccountStatus().blockingGet());
                    } catch (Exception t) {
                        emitter.onError(t);
                    }
                })
                .timeout(10L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        userInfo -> {
                            loginState.setValue(ProcessUiState.success(userInfo));
                        },
                        error -> {
                            Logger.Companion.error(null, error);
                            loginState.setValue(ProcessUiState.fail(error));
                        }
                );
    }

    /**
     * Passes the session's user name and its numeric user id, turned into a string by
     * concatenation, to thirdLogin with provider tag twitter.
     */
    public void handleTwitterSignIn(TwitterSession twitterSession) {
        loginState.setValue(ProcessUiState.running());
        Single
                .<AccountStatus>create(emitter -> {
                    try {
                        AuthenticationManager.thirdLogin(twitterSession.getUserName(), "twitter", twitterSession.getUserId() + "").blockingAwait();
                        emitter.onSuccess(getAccountStatus().blockingGet());
                    } catch (Exception t) {
                        emitter.onError(t);
                    }
                })
                .timeout(10L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        userInfo -> {
                            loginState.setValue(ProcessUiState.success(userInfo));
                        },
                        error -> {
                            Logger.Companion.error(null, error);
                            loginState.setValue(ProcessUiState.fail(error));
                        }
                );
    }

    /**
     * Classifies the currently authenticated user, so callers run it only after their login call
     * has completed. Checks go in order: user info, then bound device, then pairing where the
     * hardware supports bonding. Example: valid info and a bound device whose MAC isn't paired
     * gives NO_PAIR when hasBluetoothBondFeature is true, and NORMAL when it is false.
     */
    private Single<AccountStatus> getAccountStatus() {
        return Single
                .<AccountStatus>create(emitter -> {
                    try {
                        User user = SecurityContextHolder.getUser();
                        if (User.checkUserInfo(user)) {
                            BindDevice bindDevice = DeviceBindManager
                                    .loadBind()
                                    .onErrorComplete()
                                    .blockingGet();
                            if (bindDevice != null) {
                                if (DeviceDifferenceManager.hasBluetoothBondFeature()) {
                                    if (DeviceManager.isPaired(bindDevice.deviceMac) == false) {
                                        emitter.onSuccess(AccountStatus.NO_PAIR);
                                        // Return early so the NORMAL emission below is skipped.
                                        return;
                                    }
                                }
                                emitter.onSuccess(AccountStatus.NORMAL);
                            } else {
                                emitter.onSuccess(AccountStatus.NO_BIND);
                            }
                        } else {
                            emitter.onSuccess(AccountStatus.NO_INFO);
                        }
                    } catch (Exception t) {
                        emitter.onError(t);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    public void switchAgree() {
        agree.set(!agree.get());
    }

    /**
     * Flips remember and persists the new value at once, so the next loadData or loadData_return
     * reads the current choice.
     */
    public void switchPwdRemember() {
        remember.set(!remember.get());
        SPHelper.Companion.putBoolean(SP_PASSWORD_REMEMBER, remember.get());
    }

}
