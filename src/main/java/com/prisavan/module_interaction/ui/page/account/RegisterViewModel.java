/*
 * Validates a sign-up form filled in through data binding and runs the registration call,
 * reporting progress and outcome through one LiveData of process states. The view writes username,
 * password and the agreement flag. signUp trims the inputs, checks them in a fixed order, then
 * subscribes to the registration on an IO thread and posts the result on the main thread. Pending
 * subscriptions are disposed when the view model is cleared.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.util.CommonRegexUtils;
import com.prisavan.module_service.util.StringUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.utils.RegexUtils;

public class RegisterViewModel extends MyBaseViewModel {

    /**
     * Observers see running, then success or fail; a validation failure skips running and goes
     * straight to fail.
     */
    public final MutableLiveData<ProcessUiState<?>> signUpState = new MutableLiveData<>();

    public final ObservableBoolean agree = new ObservableBoolean(false);
    public final ObservableBoolean obscurePassword = new ObservableBoolean(false);

    public final ObservableField<String> username = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();

    /**
     * Holds the registration subscriptions so onCleared can dispose any still pending.
     */
    private final CompositeDisposable signUpDisposables = new CompositeDisposable();

    public RegisterViewModel(Application application) {
        super(application);
    }

    public void signUp() {
        try {
            String trimmedUsername = StringUtils.trimString(this.username.get());
            String trimmedPassword = StringUtils.trimString(this.password.get());

            // Checks run as agreement, email format, password length, then password content; the
            // first one that fails throws, so only its message resource reaches the fail state.
            if (!this.agree.get()) {
                throw new StringResProviderException("[ agree = false ]", R.string.scaffold_register_select_protocol);
            }
            if (!RegexUtils.isEmail(trimmedUsername)) {
                throw new StringResProviderException("[ username = " + trimmedUsername + " ]", R.string.scaffold_register_email_format_error);
            }
            if (!CommonRegexUtils.isValidLengthPassword(trimmedPassword)) {
                // The exception text masks the password, unlike the username above.
                throw new StringResProviderException("[ password = *** ]", R.string.scaffold_register_password_format_error);
            }
            if (!CommonRegexUtils.isValidPassword(trimmedPassword)) {
                throw new StringResProviderException("[ password = *** ]", R.string.scaffold_register_password_format_error_2);
            }

            this.signUpState.setValue(ProcessUiState.running());
            // The call runs on the IO scheduler and its callbacks come back on the main thread,
            // which setValue requires.
            this.signUpDisposables.add(AuthenticationManager.register(trimmedUsername, trimmedPassword)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> this.signUpState.setValue(ProcessUiState.success()), throwable -> {
                        Logger.Companion.error(null, throwable);
                        this.signUpState.setValue(ProcessUiState.fail(throwable));
                    }));
        } catch (Exception e) {
            // Catches the validation exceptions and anything thrown while building the call,
            // logging them and reporting fail.
            Logger.Companion.error(null, e);
            this.signUpState.setValue(ProcessUiState.fail(e));
        }
    }

    public void switchAgree() {
        this.agree.set(!this.agree.get());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes pending registrations so their callbacks no longer touch signUpState
        // after the view model is gone.
        this.signUpDisposables.clear();
    }
}
