/*
 * Runs the passcode entry steps for one mode, holding the title, hint and typed text as bound
 * observable fields and reporting save progress through processState. A callback on value fires on
 * every change of the text. Once the trimmed text reaches MAX_PASSWORD_LENGTH characters, it
 * passes the first four characters to nextStep. nextStep then stores the entry and clears the
 * field for the next prompt, reports a mismatch, or saves through DeviceManager. oldPassword and
 * newPassword are cleared only by reset, which the activity calls at start and after each failure
 * tip.
 */
package com.prisavan.module_interaction.ui.page.password;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.ProcessSpeedUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class WatchPasswordInputViewModel extends MyBaseViewModel {

    public static final int MAX_PASSWORD_LENGTH = 4;

    private final WatchPasswordInputMode mode;
    /**
     * The passcode currently on the watch as handed over by the caller, possibly null. CHANGE and
     * CLEAR compare the first entry against it.
     */
    private final String password;

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> hint = new ObservableField<>();
    public final ObservableField<String> value = new ObservableField<>();

    public final MutableLiveData<ProcessUiState<?>> processState = new MutableLiveData<>();

    /**
     * Entries accepted so far in this attempt; null means that step has not been completed yet.
     */
    private String oldPassword;
    private String newPassword;

    public WatchPasswordInputViewModel(@NonNull Application application, WatchPasswordInputMode mode, String password) {
        super(application);

        this.mode = mode;
        this.password = password;

        this.value.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Setting value to null, as reset and nextStep do to clear the field, also fires
                // this callback and is skipped here. Example: a pasted " 12345" trims to "12345";
                // its length 5 is at least 4, so "1234" goes to nextStep.
                final String rawValue = value.get();
                if (rawValue != null) {
                    final String value = rawValue.trim();
                    if (value.length() >= WatchPasswordInputViewModel.MAX_PASSWORD_LENGTH) {
                        nextStep(value.substring(0, WatchPasswordInputViewModel.MAX_PASSWORD_LENGTH));
                    }
                }
            }
        });
    }

    public void reset() {
        this.oldPassword = null;
        this.newPassword = null;

        if (WatchPasswordInputMode.SET == this.mode) {
            this.title.set(this.getApplication().getString(R.string.device_ui_module_password_title_set_passcode));
            this.hint.set(this.getApplication().getString(R.string.device_ui_module_password_hint_eyp));
            this.value.set(null);
        } else if (WatchPasswordInputMode.CHANGE == this.mode) {
            this.title.set(this.getApplication().getString(R.string.device_ui_module_password_title_change_passcode));
            this.hint.set(this.getApplication().getString(R.string.device_ui_module_password_hint_eyop));
            this.value.set(null);
        } else if (WatchPasswordInputMode.CLEAR == this.mode) {
            this.title.set(this.getApplication().getString(R.string.device_ui_module_password_title_clear_passcode));
            this.hint.set(this.getApplication().getString(R.string.device_ui_module_password_hint_eyop));
            this.value.set(null);
        }
    }

    private void nextStep(String input) {
        // SET takes the new code twice. The first entry is stored and the field cleared for
        // confirmation, and the second entry must equal the first before saving.
        if (WatchPasswordInputMode.SET == this.mode) {
            if (this.newPassword == null) {
                this.newPassword = input;
                this.hint.set(this.getApplication().getString(R.string.device_ui_module_password_hint_eypa));
                this.value.set(null);
            } else if (this.newPassword.equals(input)) {
                this.savePassword(this.newPassword);
            } else {
                // On a mismatch newPassword is kept. The activity's failure tip calls reset when
                // dismissed, which starts over from the first entry.
                this.processState.setValue(ProcessUiState.fail(new StringResProviderException(null, R.string.device_ui_module_password_error_not_match)));
            }
        } else if (WatchPasswordInputMode.CHANGE == this.mode) {
            if (this.oldPassword == null) {
                // Objects.equals tolerates a null current passcode. In that case no four-character
                // entry can match, and CHANGE fails at this step.
                if (Objects.equals(this.password, input)) {
                    this.oldPassword = input;
                    this.hint.set(this.getApplication().getString(R.string.device_ui_module_password_hint_eynp));
                    this.value.set(null);
                } else {
                    this.processState.setValue(ProcessUiState.fail(new StringResProviderException(null, R.string.device_ui_module_password_error_old_not_match)));
                }
            } else {
                // Once the old code is verified, the new code goes through the same
                // enter-and-confirm pair as SET.
                if (this.newPassword == null) {
                    this.newPassword = input;
                    this.hint.set(this.getApplication().getString(R.string.device_ui_module_password_hint_eynpa));
                    this.value.set(null);
                } else if (this.newPassword.equals(input)) {
                    this.savePassword(this.newPassword);
                } else {
                    this.processState.setValue(ProcessUiState.fail(new StringResProviderException(null, R.string.device_ui_module_password_error_not_match)));
                }
            }
        } else if (WatchPasswordInputMode.CLEAR == this.mode) {
            if (Objects.equals(this.password, input)) {
                // Clearing saves a null passcode as soon as the current one is entered correctly,
                // with no confirmation step.
                this.savePassword(null);
            } else {
                this.processState.setValue(ProcessUiState.fail(new StringResProviderException(null, R.string.device_ui_module_password_error_old_not_match)));
            }
        }
    }

    private void savePassword(String password) {
        // The same mayFast flag marks the running state, which the activity uses to skip the wait
        // dialog. It is also handed to CodeWrapper.speedLimit together with the save call.
        final boolean mayFast = ProcessSpeedUtil.mayFast();
        this.processState.setValue(ProcessUiState.running().withMayFast(mayFast));
        // The save runs on the IO scheduler, and its completion or error is delivered on the main
        // thread, where MutableLiveData.setValue must be called.
        CodeWrapper.speedLimit(mayFast, DeviceManager.savePasscode(password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> this.processState.setValue(ProcessUiState.success()),
                        e -> this.processState.setValue(ProcessUiState.fail(e))
                );
    }
}
