/*
 * Holds state for a GPS workouts page: the selected workout type, a swimming length that starts at
 * 25, and flags for whether a device is bound and whether the product config reports GPS. The
 * flags change only when refresh is called, so callers must invoke it whenever the bound device or
 * its config may have changed.
 */
package com.prisavan.hawofit.ui.page.main.workouts;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.cydetro.android.scaffold.support.logger.Logger;

public class MainWorkoutsGpsViewModel extends MyBaseViewModel {

    public final MutableLiveData<WorkoutType> selectedWorkoutType = new MutableLiveData<>();
    public final ObservableInt swimmingLength = new ObservableInt(25);
    public final ObservableBoolean hasGpsFeature = new ObservableBoolean();
    public final ObservableBoolean hasBind = new ObservableBoolean();

    public MainWorkoutsGpsViewModel(Application application) {
        super(application);
    }

    /**
     * Both flags are recomputed on every call. The sync argument only appears in the log line and
     * does not change what is read.
     */
    public void refresh(boolean sync) {
        Logger.Companion.debug("【锻炼主页】数据刷新：runSync = " + sync);
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice == null) {
            hasBind.set(false);
        } else {
            hasBind.set(true);
        }
        hasGpsFeature.set(DeviceConfigManager.getProductConfigs().getHasGPS());
    }
}
