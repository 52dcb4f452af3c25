/*
 * Keeps one process-wide list of the user's chosen GPS workout types. The list is stored in shared
 * preferences as JSON, under a key that ends with the current device id. initCachedWorkoutType
 * reloads the list from storage, or falls back to six defaults, then replaces the contents of the
 * in-memory list and posts it to the LiveData. setWorkoutType does the same from a caller's list
 * and then writes it back, blocking until the background write ends. Callers of getWorkoutType get
 * the same list object each time, refreshed in place.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WorkoutsGpsTypeCache {
    /**
     * Prefix of the preference key. The device id from fetchDeviceId is appended, so each device
     * keeps its own list, and a null id is appended as the text null.
     */
    public final String CK_WORKOUTS_TYPE = "CK_WORKOUTS_TYPE";
    private Gson gson = new Gson();
    private SPHelper sp = new SPHelper("workouts_gps_setting_cache_preferences_type");
    /**
     * The single shared instance; the constructor is private, so all callers go through this
     * field.
     */
    public static final WorkoutsGpsTypeCache gpsWorkoutsTypeCache = new WorkoutsGpsTypeCache();
    private List<WorkoutsGpsTypeBean> workoutType = new ArrayList<>();
    private final MutableLiveData<List<WorkoutsGpsTypeBean>> workoutTypeLiveData = new MutableLiveData<>();

    private WorkoutsGpsTypeCache() {
        initCachedWorkoutType();
    }

    /**
     * Reloads from storage on every call before returning, so the result follows whichever device
     * fetchDeviceId finds at that moment.
     */
    public List<WorkoutsGpsTypeBean> getWorkoutType() {
        initCachedWorkoutType();
        return workoutType;
    }

    public LiveData<List<WorkoutsGpsTypeBean>> getWorkoutTypeLiveData() {
        return workoutTypeLiveData;
    }

    /**
     * Posts the caller's list rather than the internal copy, then waits on the write that runs on
     * the io scheduler; any failure is only logged.
     */
    public void setWorkoutType(List<WorkoutsGpsTypeBean> workoutType) {
        try {
            this.workoutType.clear();
            this.workoutType.addAll(workoutType);
            workoutTypeLiveData.postValue(workoutType);
            setCachedWorkoutType(workoutType).blockingAwait();
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
    }

    public void initCachedWorkoutType() {
        try {
            String json = sp.getString(CK_WORKOUTS_TYPE + fetchDeviceId(), "");
            List<WorkoutsGpsTypeBean> jsonList = new ArrayList<>();
            // Stored JSON is used only while a bound device exists; otherwise, or when nothing is
            // stored, the defaults below are used. The first constructor argument is the category
            // position in the view model's option list, so 0 places a type under outdoor sports
            // and 1 under indoor sports.
            if (!TextUtils.isEmpty(json) && DeviceBindManager.getBindDevice() != null) {
                jsonList = new ArrayList(gson.fromJson(json, new TypeToken<ArrayList<WorkoutsGpsTypeBean>>() {
                }.getType()));
            } else {
                jsonList.add(new WorkoutsGpsTypeBean(0, WorkoutType.OutdoorRuning, true));
                jsonList.add(new WorkoutsGpsTypeBean(0, WorkoutType.OutdoorWalking, true));
                jsonList.add(new WorkoutsGpsTypeBean(0, WorkoutType.CrossCountry, true));
                jsonList.add(new WorkoutsGpsTypeBean(1, WorkoutType.StrengthTraining, true));
                jsonList.add(new WorkoutsGpsTypeBean(0, WorkoutType.OutdoorCycling, true));
                jsonList.add(new WorkoutsGpsTypeBean(1, WorkoutType.Yoga, true));
            }
            this.workoutType.clear();
            this.workoutType.addAll(jsonList);
            workoutTypeLiveData.postValue(jsonList);
        } catch (Exception e) {
            DeviceLogger.error(null, e);
        }
    }

    public Completable setCachedWorkoutType(List<WorkoutsGpsTypeBean> workoutType) {
        return Completable.create(emitter -> {
            try {
                // For a null or empty list nothing is written, and the emitter signals neither
                // completion nor error.
                if (workoutType == null || workoutType.isEmpty()) {
                    return;
                }
                String json = gson.toJson(workoutType);
                sp.putString(CK_WORKOUTS_TYPE + fetchDeviceId(), json);
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.error("[WorkoutsGpsTypeCache] setCachedWorkoutType error ", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    private Long getUserId() {
        User user = SecurityContextHolder.getUser();
        if (user != null)
            return user.id;
        else
            return null;
    }

    /**
     * Tries the connected device first, then the bound device if its id is set, then the cached
     * connected device, and returns null if none is found.
     */
    private String fetchDeviceId() throws Exception {
        ConnectDevice bleDevice1 = DeviceConnectManager.getConnectDevice();
        if (bleDevice1 != null)
            return bleDevice1.deviceId;

        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice != null) {
            if (bindDevice.deviceId != null)
                return bindDevice.deviceId;
        }
        com.prisavan.module_service.device_bean.ConnectDevice connectDevice = DeviceManager.getCacheConnectDevice();
        if (connectDevice != null)
            return connectDevice.deviceId;
        return null;
    }
}
