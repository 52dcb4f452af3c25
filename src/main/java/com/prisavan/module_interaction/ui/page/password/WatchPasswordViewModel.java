/*
 * Loads the watch's current passcode for the passcode screen, publishing it in password and
 * tracking progress in loadState. loadData does its blocking DeviceManager reads on an IO thread
 * and delivers each value on the main thread. This lets the screen hold a cached value before the
 * refresh finishes. Success is signalled only after both values have been delivered.
 */
package com.prisavan.module_interaction.ui.page.password;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.ProcessSpeedUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WatchPasswordViewModel extends MyBaseViewModel {

    /**
     * Request code the passcode screen uses for every input screen it starts.
     */
    public static final int REQUEST_CODE_FINISH = 1129;

    public final MutableLiveData<ProcessUiState<?>> loadState = new MutableLiveData<>();

    public final ObservableField<String> password = new ObservableField<>();

    public WatchPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadData() {
        final boolean mayFast = ProcessSpeedUtil.mayFast();
        this.loadState.setValue(ProcessUiState.running().withMayFast(mayFast));

        // Emits the cached passcode first, then the one read after refreshing the cache
        CodeWrapper.speedLimit(mayFast, Observable.<String>create(emitter -> {
            try {
                String cachedPasscode = DeviceManager.getCachedPasscode().blockingGet();
                // Null becomes an empty string because RxJava does not accept null items; the
                // subscriber turns an empty string back into null.
                if (cachedPasscode == null) {
                    cachedPasscode = "";
                }
                emitter.onNext(cachedPasscode);
                DeviceManager.refreshPasscodeCache().blockingAwait();
                cachedPasscode = DeviceManager.getCachedPasscode().blockingGet();
                if (cachedPasscode == null) {
                    cachedPasscode = "";
                }
                emitter.onNext(cachedPasscode);
                emitter.onComplete();
            } catch (Exception e) {
                // If the refresh fails after the first value was emitted, password keeps the
                // cached value while loadState moves to fail.
                emitter.onError(e);
            }
        })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cachedPasscode -> {
                    this.password.set(cachedPasscode.isEmpty() ? null : cachedPasscode);
                }, e -> {
                    loadState.setValue(ProcessUiState.fail(e));
                }, () -> {
                    loadState.setValue(ProcessUiState.success());
                });
    }
}
