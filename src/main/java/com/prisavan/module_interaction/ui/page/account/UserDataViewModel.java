/*
 * View model for a profile-editing screen: it copies the signed-in user into bindable fields,
 * uploads a locally picked photo, posts the edited profile to the server and decides where the
 * screen goes next, deletes the account, and formats height and weight for metric or imperial
 * display. Height is kept in millimetres and weight in grams, and both are only converted for
 * display. Long-running work runs blocking on an RxJava IO thread, and its progress goes to the UI
 * as ProcessUiState values in deleteState and saveState, set on the main thread.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RemoteResponseException;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.UserRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceEnvironmentManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.StringUtils;
import com.prisavan.module_service.util.UnitUtils;
import com.prisavan.module_service.util.UploadFileUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class UserDataViewModel extends MyBaseViewModel {

    /**
     * Where the screen navigates after a successful save; FINISH is used when force is off, and
     * the other three are chosen only when force is on.
     */
    public enum Destination {
        MAIN_ACTIVITY, BIND_ACTIVITY, PAIR_ACTIVITY, FINISH
    }

    /**
     * Moves to running when a deletion starts, then to success or to fail carrying the error.
     */
    public final MutableLiveData<ProcessUiState<?>> deleteState = new MutableLiveData<>();
    /**
     * On success it carries the Destination picked in saveAccount; validation errors go straight
     * to fail without a running state.
     */
    public final MutableLiveData<ProcessUiState<Destination>> saveState = new MutableLiveData<>();

    /**
     * Set by loadData, and read on the IO thread in saveAccount to choose between FINISH and the
     * bind/pair/main routing.
     */
    public final ObservableBoolean force = new ObservableBoolean();
    public final ObservableField<String> headPortrait = new ObservableField<>();
    public final ObservableField<String> nickName = new ObservableField<>();
    /**
     * 1 is one gender; any other stored value, null included, is loaded as 0.
     */
    public final ObservableInt gender = new ObservableInt(0);
    public final ObservableField<String> birthday = new ObservableField<>();
    /**
     * Millimetres, shown as whole centimetres or as feet and inches by getHeightValue.
     */
    public final ObservableInt height = new ObservableInt();
    /**
     * Grams, shown as kilograms or pounds by getWeightValue.
     */
    public final ObservableInt weight = new ObservableInt();
    /**
     * Starts as "--"; neither loadData nor saveAccount sets or sends it.
     */
    public final ObservableField<String> region = new ObservableField<>("--");

    public UserDataViewModel(Application application) {
        super(application);
    }

    /**
     * Does nothing when no user is signed in, so every field keeps its previous or initial value.
     */
    public void loadData(boolean force) {
        this.force.set(force);
        User user = SecurityContextHolder.getUser();
        if (user != null) {
            // Added before gender is set below, so the callback watches later gender changes.
            // ObservableInt only notifies on a real change, and on a first load height and weight
            // are still 0 then, so nothing swaps. Example: with the defaults 1800/65000 shown,
            // switching gender to 1 gives 1650/50000; once the user edits either value, switching
            // does nothing.
            if (user.info_height == null && user.info_weight == null) {
                // Swap the default height/weight when the gender changes while they are untouched
                gender.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        if (gender.get() == 1) {
                            if (height.get() == 1800 && weight.get() == 65000) {
                                height.set(1650);
                                weight.set(50000);
                            }
                        } else {
                            if (height.get() == 1650 && weight.get() == 50000) {
                                height.set(1800);
                                weight.set(65000);
                            }
                        }
                    }
                });
            }
            String path = UploadFileUtils.parsePath(user.info_profileUrl);
            DeviceLogger.info("user.info_profileUrl===" + user.info_profileUrl + "==path==" + path);
            headPortrait.set(UploadFileUtils.parsePath(user.info_profileUrl));
            nickName.set(user.info_name);
            // Objects.equals keeps a null sex from being unboxed; null is treated as 0.
            if (Objects.equals(user.info_sex, 1)) {
                gender.set(1);
            } else {
                gender.set(0);
            }
            if (user.info_birthday != null) {
                birthday.set(user.info_birthday);
            } else {
                // Fallback date used when the profile has no birthday yet.
                birthday.set("2000-01-01");
            }
            if (user.info_height != null) {
                height.set(user.info_height);
            } else {
                // These default pairs must match the values the gender callback checks, or its
                // swap would never trigger.
                if (Objects.equals(user.info_sex, 1)) {
                    height.set(1650);
                } else {
                    height.set(1800);
                }
            }
            if (user.info_weight != null) {
                weight.set(user.info_weight);
            } else {
                if (Objects.equals(user.info_sex, 1)) {
                    weight.set(50000);
                } else {
                    weight.set(65000);
                }
            }
        }
    }

    public void deleteAccount() {
        deleteState.setValue(ProcessUiState.running());
        // Hides the re-login hint while the account is being removed; it is turned back on only if
        // deletion fails.
        SecurityContextHolder.HIDE_RE_LOGIN_HINT.set(true);
        Completable.create(emitter -> {
                    try {
                        // onErrorComplete means an unbind failure does not stop the deletion,
                        // while a failure in deleteAccount reaches onError and leaves the account
                        // in place.
                        DeviceComplexWorkflow.unbind().onErrorComplete().blockingAwait();
                        AuthenticationManager.deleteAccount().blockingAwait();
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> deleteState.setValue(ProcessUiState.success()), e -> {
                    Logger.Companion.error(null, e);
                    deleteState.setValue(ProcessUiState.fail(e));
                    SecurityContextHolder.HIDE_RE_LOGIN_HINT.set(false);
                });
    }

    public void saveAccount() {
        try {
            // Fields are read and validated on the calling thread, before any state change, so an
            // empty nickname ends in the outer catch as fail with no running step.
            String headPortraitValue = StringUtils.trimString(headPortrait.get());

            String nickNameValue = StringUtils.trimString(nickName.get());
            if (TextUtils.isEmpty(nickNameValue)) {
                throw new StringResProviderException("[ nickname = " + nickNameValue + "]",
                        R.string.scaffold_user_data_nick_name_empty);
            }

            // Captured here, so later edits do not change the request; gender is instead read when
            // the IO work runs.
            final String birthdayValue = StringUtils.trimString(birthday.get());
            final int heightValue = height.get();
            final int weightValue = weight.get();

            saveState.setValue(ProcessUiState.running());
            Single.<Destination>create(emitter -> {
                String info_profileUrl = headPortraitValue;
                try {
                    // A non-empty value that does not start with "http" (any case) is treated as a
                    // local file path and replaced by the uploaded URL; an empty value is sent as
                    // it is.
                    if (!TextUtils.isEmpty(info_profileUrl) &&
                            !info_profileUrl.toLowerCase().startsWith("http")) {
                        info_profileUrl = UploadFileUtils.uploadSync(new File(info_profileUrl));
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("birthday", birthdayValue);
                    map.put("height", heightValue);
                    map.put("name", nickNameValue);
                    map.put("nickName", nickNameValue);
                    map.put("profileUrl", info_profileUrl);
                    map.put("sex", gender.get());
                    map.put("weight", weightValue);
                    map.put("customerCode",
                            Environment.server().customer_code);
                    map.put("locale", ResourceUtils.getString(R.string.language));
                    RemoteResponse<Void> response = RetrofitClient.retrofit()
                            .create(UserRemote.class)
                            .changeUserInfo(map)
                            .blockingGet();
                    // A non-ok reply becomes a RemoteResponseException, so saveState fails and the
                    // local user is left unchanged.
                    if (!response.isOk()) {
                        throw new RemoteResponseException(response);
                    }
                    // The in-memory and database copies are updated only after the server has
                    // accepted the change, and both are updated with the same values that were
                    // sent.
                    User user = SecurityContextHolder.getUser();
                    user.info_birthday = birthdayValue;
                    user.info_nickName = nickNameValue;
                    user.info_name = nickNameValue;
                    user.info_sex = gender.get();
                    user.info_height = heightValue;
                    user.info_weight = weightValue;
                    user.info_profileUrl = info_profileUrl;
                    SecurityContextHolder.setUser(user);
                    DatabaseManager.database().userLocal().insert(user).blockingAwait();
                    // With force on, an already known bound device goes to MAIN_ACTIVITY.
                    // Otherwise the bind is loaded from the server, where an error counts as no
                    // device and leads to BIND_ACTIVITY. A device that needs Bluetooth bonding and
                    // is not yet paired leads to PAIR_ACTIVITY.
                    if (force.get()) {
                        if (DeviceBindManager.getBindDevice() != null) {
                            emitter.onSuccess(Destination.MAIN_ACTIVITY);
                        } else {
                            BindDevice bindDevice =
                                    DeviceBindManager.loadBind().onErrorComplete().blockingGet();
                            if (bindDevice != null) {
                                if (DeviceDifferenceManager.hasBluetoothBondFeature() &&
                                        !DeviceManager.isPaired(bindDevice.deviceMac)) {
                                    emitter.onSuccess(Destination.PAIR_ACTIVITY);
                                } else {
                                    emitter.onSuccess(Destination.MAIN_ACTIVITY);
                                }
                            } else {
                                emitter.onSuccess(Destination.BIND_ACTIVITY);
                            }
                        }
                    } else {
                        emitter.onSuccess(Destination.FINISH);
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(destination -> {
                        // The save reports success before the device sync starts, and the sync
                        // result is only logged, so a sync failure never changes saveState.
                        saveState.setValue(ProcessUiState.success(destination));
                        DeviceEnvironmentManager.syncUserInfo()
                                .subscribe(() -> Logger.Companion.info("DeviceEnvironmentManager.syncUserInfo() complete"),
                                        e -> Logger.Companion.error(null, e));
                    }, e -> {
                        Logger.Companion.error(null, e);
                        saveState.setValue(ProcessUiState.fail(e));
                    });
        } catch (Exception e) {
            Logger.Companion.error(null, e);
            saveState.setValue(ProcessUiState.fail(e));
        }
    }

    public final String getHeightValue(int height) {
        if (UnitUtils.isMetric()) {
            // Integer division truncates to whole centimetres, e.g. 1805 mm gives "180".
            return "" + height / 10;
        } else {
            return mmToFtIn(height);
        }
    }

    public final String getWeightValue(int weight) {
        if (UnitUtils.isMetric()) {
            // Locale.ENGLISH keeps a dot as the decimal separator, e.g. 65000 g gives "65.0".
            return String.format(Locale.ENGLISH, "%1.1f", weight / (1000d));
        } else {
            return gToLb(weight);
        }
    }

    /**
     * The unit label follows the same UnitUtils.isMetric check as the value getters, so value and
     * label stay consistent.
     */
    public final String getHeightUnit() {
        if (UnitUtils.isMetric()) {
            return ResourceUtils.getString(R.string.base_unit_metric_cm);
        } else {
            return ResourceUtils.getString(R.string.base_unit_imperial_ftin);
        }
    }

    public final String getWeightUnit() {
        if (UnitUtils.isMetric()) {
            return ResourceUtils.getString(R.string.base_unit_metric_kg);
        } else {
            return ResourceUtils.getString(R.string.base_unit_imperial_lb);
        }
    }

    /**
     * Returns feet and whole inches joined by a comma, both truncated. Example: 1800 mm gives 5 ft
     * (1800/304.8 = 5.9); the 276 mm left over gives 10 in (10.87), so the result is "5,10".
     */
    private static String mmToFtIn(int mm) {
        final int ft = (int) (mm / 304.8d);
        int other = (int) ((mm - ft * 304.8d) / 25.4d);
        return ft + "," + other;
    }

    /**
     * Truncates to tenths of a pound by scaling by 10. Example: 65000 g gives 65 × 2.2046 × 10 =
     * 1432.99, which truncates to 1432, so the result is "143.2".
     */
    private static String gToLb(int g) {
        final int v = (int) (g / 1000d * 2.2046 * 10);
        int i = v / 10;
        int d = v % 10;
        return i + "." + d;
    }

}
