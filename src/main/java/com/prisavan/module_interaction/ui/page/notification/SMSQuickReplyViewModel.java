/*
 * Loads up to three quick-reply texts for the bound device into bindable fields and writes the
 * edited texts back. loadData works on an IO thread: it emits the cached list, refreshes the cache
 * from the device, and emits again. The fields therefore show cached text at once and refreshed
 * text afterwards, while loadState reports running, fail or success on the main thread. save
 * copies the three fields into the QuickReply objects kept from the last load, sends that same
 * list to the device, and reports through saveState, so it does nothing until a load has filled
 * the list.
 */
package com.prisavan.module_interaction.ui.page.notification;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.QuickReply;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.StringUtils;

public class SMSQuickReplyViewModel extends MyBaseViewModel {

    /**
     * Each field maps to one index (0, 1, 2) of the loaded list; loadData fills it and save reads
     * it back.
     */
    public final ObservableField<String> reply1 = new ObservableField<>();
    public final ObservableField<String> reply2 = new ObservableField<>();
    public final ObservableField<String> reply3 = new ObservableField<>();

    /**
     * Shared between loadData and save: replaced on every emission, then edited in place and sent
     * by save.
     */
    private final List<QuickReply> quickReplies = new ArrayList<>(3);

    public final MutableLiveData<ProcessUiState<?>> loadState = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> saveState = new MutableLiveData<>();

    /**
     * Holds only the load subscription, so onCleared can cancel a load still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SMSQuickReplyViewModel(Application application) {
        super(application);
    }

    /**
     * 加载数据
     *
     */
    public void loadData() {
        // Set before subscribing so the observer shows progress before any IO work starts.
        loadState.setValue(ProcessUiState.running());
        disposables.add(Observable
                .<List<QuickReply>>create(emitter -> {
                    try {
                        // The cached copy comes first so the screen has content before the slower
                        // refresh; blocking calls are acceptable here because this runs on
                        // Schedulers.io.
                        emitter.onNext(
                                DeviceManager
                                        .getCachedQuickReply()
                                        .blockingGet()
                        );
                        // Blocks until the cache is refreshed, so the second read returns the
                        // refreshed list.
                        DeviceManager
                                .refreshQuickReplyCache()
                                .blockingAwait();
                        emitter.onNext(
                                DeviceManager
                                        .getCachedQuickReply()
                                        .blockingGet()
                        );
                        // Completes only after both emissions, so success arrives after the
                        // refreshed values are in the fields.
                        emitter.onComplete();
                    } catch (Exception e) {
                        // tryOnError emits nothing if the subscriber is already disposed, instead
                        // of raising an undeliverable error.
                        emitter.tryOnError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(
                        data -> {
                            quickReplies.clear();
                            quickReplies.addAll(data);
                            // Only indices that exist are copied; with two replies, reply3 keeps
                            // whatever value it had before.
                            if (data.size() > 0) {
                                reply1.set(data.get(0).getText());
                            }
                            if (data.size() > 1) {
                                reply2.set(data.get(1).getText());
                            }
                            if (data.size() > 2) {
                                reply3.set(data.get(2).getText());
                            }
                        },
                        e -> loadState.setValue(ProcessUiState.fail(e)),
                        () -> loadState.setValue(ProcessUiState.success())
                ));
    }

    /**
     * 保存
     *
     */
    public void save() {
        // Before any load there are no objects to update, so the call returns without changing
        // saveState.
        if (quickReplies.isEmpty()) {
            return;
        }
        // All three fields must hold non-blank text, even when fewer than three replies were
        // loaded; otherwise a string-resource error goes out through saveState.
        if (StringUtils.isTrimEmpty(reply1.get())
                || StringUtils.isTrimEmpty(reply2.get())
                || StringUtils.isTrimEmpty(reply3.get())
        ) {
            saveState.setValue(ProcessUiState.fail(new StringResProviderException(null, R.string.device_ui_module_notification_sms_qr_empty)));
            return;
        }
        // A failure while copying text is reported as fail, and nothing is sent to the device.
        try {
            if (quickReplies.size() > 0 && reply1.get() != null) {
                quickReplies.get(0).setText(reply1.get());
            }
            if (quickReplies.size() > 1 && reply2.get() != null) {
                quickReplies.get(1).setText(reply2.get());
            }
            if (quickReplies.size() > 2 && reply3.get() != null) {
                quickReplies.get(2).setText(reply3.get());
            }
        } catch (Exception e) {
            saveState.setValue(ProcessUiState.fail(e));
            return;
        }
        // Running is reported only after validation passes, so a rejected save never shows
        // progress.
        saveState.setValue(ProcessUiState.running());
        CodeWrapper
                .speedLimit(
                        false,
                        DeviceManager.saveQuickReply(quickReplies)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> saveState.setValue(ProcessUiState.success()), e -> saveState.setValue(ProcessUiState.fail(e)));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops a pending load from writing to fields or LiveData after the ViewModel is cleared.
        disposables.dispose();
    }
}
