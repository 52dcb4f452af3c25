/*
 * Sends one ring request through DeviceSDKProxy.findDevice. The result is handled on the main
 * thread: both success and error clear starting and post the outcome to findState. Each request's
 * subscription sits in a CompositeDisposable that is cleared when the view model is cleared.
 */
package com.prisavan.module_interaction.ui.page.find_watch;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Asks the watch to ring. starting is true while the request is out (the page shows the
 * searching animation instead of the button); findState reports the request to the page.
 */
public class WatchFindWatchViewModel extends MyBaseViewModel {

    public final ObservableBoolean starting = new ObservableBoolean(false);
    public final MutableLiveData<ProcessUiState<?>> findState = new MutableLiveData<>();
    private final CompositeDisposable findDisposables = new CompositeDisposable();

    public WatchFindWatchViewModel(@NonNull Application application) {
        super(application);
    }

    public void findDevice() {
        starting.set(true);
        // The running state is posted before the request starts, so success or failure always
        // follows it.
        findState.setValue(ProcessUiState.running().withMayFast(true));
        findDisposables.add(DeviceSDKProxy.findDevice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    starting.set(false);
                    findState.setValue(ProcessUiState.success());
                }, e -> {
                    // Also reset on error, so the button comes back after a failed request.
                    starting.set(false);
                    findState.setValue(ProcessUiState.fail(e));
                }));
    }

    @Override
    protected void onCleared() {
        // Disposes the pending requests, so their callbacks do not run after the view model is
        // gone.
        findDisposables.clear();
        super.onCleared();
    }
}
