/*
 * Drives the weather settings for auto or manual location mode and the temperature unit, mirroring
 * DeviceWeatherManager state into observable fields bound by the layout. Toggling auto or manual
 * fires callbacks that, when the device is connected, enable the chosen mode or fall back to the
 * other one. Each device call reports through switchModeState or switchUnitState. Their observers
 * show a wait dialog while a call is running, show a failure tip on error, and reset the state to
 * null afterwards. After every mode change, loadData re-reads the manager, so the fields show what
 * the device accepted rather than the raw tap. onCreate enables auto mode when neither mode is on
 * and falls back to manual if auto is still off afterwards.
 */
package com.prisavan.module_interaction.ui.page.weather;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseActivityPresenter;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_interaction.util.PermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_manager.DeviceWeatherManager;
import com.prisavan.module_service.util.CodeWrapper;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WatchWeatherPresenter extends MyBaseActivityPresenter<WatchWeatherActivity> {

    /**
     * Written both by the bound switches and by loadData; an ObservableBoolean notifies only when
     * its value actually changes, so loadData can also fire the callbacks registered in onCreate.
     */
    public final ObservableBoolean auto = new ObservableBoolean(false);
    public final ObservableBoolean manual = new ObservableBoolean(false);
    public final ObservableField<String> autoValue = new ObservableField<>();
    public final ObservableField<String> manualValue = new ObservableField<>();
    public final ObservableBoolean celsius = new ObservableBoolean(true);
    /**
     * Private and observed only in onCreate; the unit state is kept separate so a unit switch and
     * a mode switch do not overwrite each other's result.
     */
    private final MutableLiveData<ProcessUiState<?>> switchModeState = new MutableLiveData<>();
    private final MutableLiveData<ProcessUiState<?>> switchUnitState = new MutableLiveData<>();

    public WatchWeatherPresenter(WatchWeatherActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // Turning auto on enables auto unless the manager already reports it enabled; turning it
        // off enables manual with no city. The enabled checks keep the loadData echo from
        // triggering a second device call.
        auto.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                DeviceInterceptor.interceptIfNotConnect(getActivity(), () -> {
                    if (auto.get()) {
                        if (!DeviceWeatherManager.AutoManager.isEnabled()) {
                            enableAuto(null);
                        }
                    } else {
                        if (!DeviceWeatherManager.ManualManager.isEnabled()) {
                            enableManual(null, null);
                        }
                    }
                });
            }
        });
        // Mirrors the auto callback: turning manual on enables manual, and turning it off falls
        // back to auto.
        manual.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                DeviceInterceptor.interceptIfNotConnect(getActivity(), () -> {
                    if (manual.get()) {
                        if (!DeviceWeatherManager.ManualManager.isEnabled()) {
                            enableManual(null, null);
                        }
                    } else {
                        if (!DeviceWeatherManager.AutoManager.isEnabled()) {
                            enableAuto(null);
                        }
                    }
                });
            }
        });
        switchModeState.observe(owner, state -> {
            // null is the idle value set after each result, which also keeps LiveData from
            // replaying an old result to a re-attached observer.
            if (state == null) return;
            switch (state.step) {
                case running: {
                    // Every running state posted in this class uses withMayFast(false), so the
                    // wait dialog is always shown.
                    if (!state.isMayFast()) {
                        defaultWaitDialog.show();
                    }
                }
                break;
                case fail: {
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show();
                    switchModeState.setValue(null);
                }
                break;
                case success: {
                    defaultWaitDialog.dismiss();
                    switchModeState.setValue(null);
                }
                break;
            }
        });
        switchUnitState.observe(owner, state -> {
            if (state == null) return;
            switch (state.step) {
                case running: {
                    if (!state.isMayFast()) {
                        defaultWaitDialog.show();
                    }
                }
                break;
                case fail: {
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show();
                    switchUnitState.setValue(null);
                }
                break;
                case success: {
                    defaultWaitDialog.dismiss();
                    switchUnitState.setValue(null);
                }
                break;
            }
        });
        // Loads the current state first, so the switches show the device's settings before any
        // automatic enabling starts.
        loadData();
        // When neither mode is on, auto is tried first. Because the callback runs on both success
        // and failure, manual is enabled if auto is still off, for example when location
        // permission is refused.
        if (!DeviceWeatherManager.AutoManager.isEnabled()
                && !DeviceWeatherManager.ManualManager.isEnabled()) {
            enableAuto(() -> {
                if (!DeviceWeatherManager.AutoManager.isEnabled()
                        && !DeviceWeatherManager.ManualManager.isEnabled()) {
                    enableManual(null, null);
                }
            });
        }
    }

    /**
     * When the permission or location-service request fails, no running state is posted; the
     * method only reloads and runs the callback. On the device-call path, doFinally runs after
     * success or failure, so loadData and the callback run on every outcome.
     */
    public void enableAuto(Runnable callback) {
        requestLocationPermission(getActivity())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    switchModeState.setValue(ProcessUiState.<Void>running().withMayFast(false));
                    CodeWrapper.speedLimit(false, DeviceWeatherManager.AutoManager.enable())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> {
                                loadData();
                                if (callback != null) {
                                    callback.run();
                                }
                            })
                            .subscribe(
                                    () -> switchModeState.setValue(ProcessUiState.<Void>success()),
                                    e -> switchModeState.setValue(ProcessUiState.<Void>fail(e))
                            );
                }, e -> {
                    loadData();
                    if (callback != null) {
                        callback.run();
                    }
                });
    }

    /**
     * The toggle callbacks pass null for both arguments; only the city picker supplies a real
     * identifier and name. doFinally reloads the fields whether the call succeeds or fails.
     */
    public void enableManual(String cityIdentify, String cityName) {
        switchModeState.setValue(ProcessUiState.<Void>running().withMayFast(false));
        CodeWrapper.speedLimit(false, DeviceWeatherManager.ManualManager.enable(cityIdentify, cityName))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(this::loadData)
                .subscribe(
                        () -> switchModeState.setValue(ProcessUiState.<Void>success()),
                        e -> switchModeState.setValue(ProcessUiState.<Void>fail(e))
                );
    }

    /**
     * Reads all five values from the manager; the auto and manual set calls may fire their change
     * callbacks, which call enable methods only for a mode the manager reports disabled.
     */
    private void loadData() {
        auto.set(DeviceWeatherManager.AutoManager.isEnabled());
        autoValue.set(DeviceWeatherManager.AutoManager.getCityName());
        manual.set(DeviceWeatherManager.ManualManager.isEnabled());
        manualValue.set(DeviceWeatherManager.ManualManager.getCityName());
        celsius.set(DeviceWeatherManager.UnitManager.isCelsiusUnit());
    }

    /**
     * Requests the opposite of the current unit and flips celsius only after the device accepts
     * it; for example, true sends false and then sets celsius to false. This path does not call
     * loadData, so on failure the field keeps its old value.
     */
    public void switchWeatherUnit() {
        switchUnitState.setValue(ProcessUiState.<Void>running().withMayFast(false));
        CodeWrapper.speedLimit(false, DeviceWeatherManager.UnitManager.setCelsiusUnit(!celsius.get()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            switchUnitState.setValue(ProcessUiState.<Void>success());
                            celsius.set(!celsius.get());
                        },
                        e -> switchUnitState.setValue(ProcessUiState.<Void>fail(e))
                );
    }

    /**
     * Runs on the main thread. It fails with IllegalStateException when the location-service
     * request returns false; otherwise it completes or fails with the weather permission request,
     * and any exception thrown is routed to onError.
     */
    private Completable requestLocationPermission(FragmentActivity activity) {
        return Completable.create(emitter -> {
            try {
                if (!PermissionUtils.requestLocationService(activity).blockingGet()) {
                    throw new IllegalStateException("LocationService disabled");
                }

                NewPermissionUtils
                        .requestForWeather(activity)
                        .subscribe(
                                () -> emitter.onComplete(),
                                emitter::onError
                        );
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
