/*
 * Each of the three actions sets processState to running, starts a device operation and, back on
 * the main thread, sets it to success or to fail with the error. Reset and unbind subscribe on the
 * io scheduler, while restart subscribes on whatever thread the reboot call uses. Reset and unbind
 * also post ClearDataEvent.SUCCESS on the default EventBus before success is reported.
 */
package com.prisavan.module_interaction.ui.page.system;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.SM;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Restart, reset and unbind of the watch system page; processState reports each to the page.
 */
public class WatchSystemViewModel extends MyBaseViewModel {

    /**
     * Set only on the main thread: the running state is set by the caller, and results arrive
     * after observeOn(mainThread), as setValue requires.
     */
    public final MutableLiveData<ProcessUiState<?>> processState = new MutableLiveData<>();

    public WatchSystemViewModel(@NonNull Application application) {
        super(application);
    }

    public void restart() {
        processState.setValue(ProcessUiState.running());
        DeviceManager.rebootDevice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> processState.setValue(ProcessUiState.success()), e -> processState.setValue(ProcessUiState.fail(e)));
    }

    public void reset() {
        processState.setValue(ProcessUiState.running());
        DeviceComplexWorkflow.reset()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    EventBus.getDefault().post(ClearDataEvent.SUCCESS);
                    processState.setValue(ProcessUiState.success());
                }, e -> processState.setValue(ProcessUiState.fail(e)));
    }

    public void unbind() {
        // The key is read before unbinding starts, so the value cleared on success is stored under
        // the key as it was while still bound.
        String key = DeviceConfigManager.passwordTag2();
        processState.setValue(ProcessUiState.running());
        DeviceComplexWorkflow.unbind()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    EventBus.getDefault().post(ClearDataEvent.SUCCESS);
                    // Runs only after the workflow completes, so on failure the stored value keeps
                    // its state.
                    SM.spSaveBoolean(Scaffold.getContext(), key, false);
                    processState.setValue(ProcessUiState.success());
                }, e -> processState.setValue(ProcessUiState.fail(e)));
    }
}
