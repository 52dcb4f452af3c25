/*
 * Holds main-screen state. Whether a firmware upgrade is offered and whether a device is bound are
 * each true when the matching manager LiveData holds a non-null value. The selected body index
 * starts at 0, and there are four one-time guide flags. The guide flags stay false until loadData
 * reads them from preferences, where the workouts guide defaults to hidden and the other three to
 * shown. Each remove method writes false to the store before clearing its flag, so a dismissed
 * guide stays hidden on later loads.
 */
package com.prisavan.hawofit.ui.page.main;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.bean.DeviceUpgradeInfo;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.cydetro.android.scaffold.helper.SPHelper;

import kotlin.jvm.functions.Function1;

public class MainViewModel extends MyBaseViewModel {
    private final static String KEY_ONCE_GUIDE_ACTIVITY = "ONCE_GUIDE_ACTIVITY";
    private final static String KEY_ONCE_GUIDE_WORKOUTS = "ONCE_GUIDE_WORKOUTS";
    private final static String KEY_ONCE_GUIDE_DEVICE = "ONCE_GUIDE_DEVICE";
    private final static String KEY_ONCE_GUIDE_ME = "ONCE_GUIDE_ME";

    public final LiveData<Boolean> firmwareUpgradeable = Transformations.map(DeviceUpgradeManager.getDeviceUpgradeInfoLiveData(), (Function1<DeviceUpgradeInfo, Boolean>) (it) -> it != null);
    public final LiveData<Boolean> bound = Transformations.map(DeviceBindManager.getBindDeviceLiveData(), (Function1<BindDevice, Boolean>) (it) -> it != null);

    public final MutableLiveData<Integer> bodyIndex = new MutableLiveData<>(0);

    public final ObservableBoolean showOnceActivity = new ObservableBoolean();
    public final ObservableBoolean showOnceWorkouts = new ObservableBoolean();
    public final ObservableBoolean showOnceDevice = new ObservableBoolean();
    public final ObservableBoolean showOnceMe = new ObservableBoolean();

    public MainViewModel(Application application) {
        super(application);
    }

    /**
     * Must run before the guide flags are shown; the default arguments apply only when a key has
     * never been written.
     */
    public void loadData() {
        showOnceActivity.set(SPHelper.Companion.getBoolean(KEY_ONCE_GUIDE_ACTIVITY, true));
        showOnceWorkouts.set(SPHelper.Companion.getBoolean(KEY_ONCE_GUIDE_WORKOUTS, false));
        showOnceDevice.set(SPHelper.Companion.getBoolean(KEY_ONCE_GUIDE_DEVICE, true));
        showOnceMe.set(SPHelper.Companion.getBoolean(KEY_ONCE_GUIDE_ME, true));
    }

    public void removeOnceActivity() {
        // Persisting first keeps the stored value and the observable in step, so the next loadData
        // also returns false.
        SPHelper.Companion.putBoolean(KEY_ONCE_GUIDE_ACTIVITY, false);
        showOnceActivity.set(false);
    }

    public void removeOnceWorkouts() {
        SPHelper.Companion.putBoolean(KEY_ONCE_GUIDE_WORKOUTS, false);
        showOnceWorkouts.set(false);
    }

    public void removeOnceDevice() {
        SPHelper.Companion.putBoolean(KEY_ONCE_GUIDE_DEVICE, false);
        showOnceDevice.set(false);
    }

    public void removeOnceMe() {
        SPHelper.Companion.putBoolean(KEY_ONCE_GUIDE_ME, false);
        showOnceMe.set(false);
    }

}
