/*
 * Holds the notification apps for one edit session, each wrapped with a mutable expectInstalled
 * flag that starts equal to its installed flag. doLoadData fetches the list, drops systemic and
 * inbuilt apps and publishes the rest. loadData and save both use it, save to refresh after an
 * install. changeExpectInstalledValue applies the user's ticks, caps how many may be selected, and
 * keeps dirty in sync. save sends every selected app to the device and reports progress and the
 * result through installState. The activity resets finished states to null.
 */
package com.prisavan.module_interaction.ui.page.notification;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_bean.NotificationApp;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceNotificationManager;
import com.prisavan.module_service.device_social.music.MusicCenter;
import com.prisavan.module_service.util.CodeWrapper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WatchNotificationAppEditViewModel extends MyBaseViewModel {

    public enum ViewModelState {
        finish,
    }

    public static class NotificationAppWrapper {

        public final NotificationApp notificationApp;
        /**
         * Changed only through changeExpectInstalledValue, and compared with
         * notificationApp.installed to work out dirty.
         */
        public boolean expectInstalled;

        public NotificationAppWrapper(final NotificationApp notificationApp) {
            this.notificationApp = notificationApp;
            this.expectInstalled = notificationApp.installed;
        }
    }

    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> loadState = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> installState = new MutableLiveData<>();
    public final MutableLiveData<List<NotificationAppWrapper>> notificationAppWrappers = new MutableLiveData<>();
    /**
     * True when at least one wrapper's expectInstalled differs from its installed flag. Every load
     * resets it to false.
     */
    public final ObservableBoolean dirty = new ObservableBoolean();

    public WatchNotificationAppEditViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadData() {
        loadState.setValue(ProcessUiState.running());
        // The fetch runs on the io scheduler and results are delivered on the main thread, as
        // setValue requires.
        CodeWrapper.speedLimit(false, doLoadData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    loadState.setValue(ProcessUiState.success());
                }, (e) -> {
                    loadState.setValue(ProcessUiState.fail(e));
                    Logger.Companion.error(null, e);
                });
    }

    /**
     * Returns false only when turning a box on would go past ten selected apps. With nine already
     * on, the loop ends at nine and the change is allowed, giving ten. With ten on, the count
     * reaches ten and the change is refused. Turning a box off, or setting the same value again,
     * always returns true.
     */
    public boolean changeExpectInstalledValue(final NotificationAppWrapper notificationAppWrapper, final boolean expectInstalled) {
        if (notificationAppWrapper.expectInstalled != expectInstalled) {
            if (expectInstalled) {
                // At most 10 apps may be selected at the same time
                int count = 0;
                final List<NotificationAppWrapper> data = notificationAppWrappers.getValue();
                if (data != null) {
                    for (final NotificationAppWrapper nw : data) {
                        if (nw.expectInstalled) {
                            // The wrapper being turned on is still false at this point, so it is
                            // not included in the count.
                            if (++count >= 10) {
                                return false;
                            }
                        }
                    }
                }
            }
            notificationAppWrapper.expectInstalled = expectInstalled;
            dirty.set(isDirty());
            return true;
        }
        return true;
    }

    public void save() {
        try {
            // Media playback is paused first, but only on devices that report a telephone feature.
            if (DeviceDifferenceManager.hasTelephoneFeature()) {
                EventBus.getDefault().post(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE);
            }
            // A running state with no progress tells the activity to open the progress popup.
            installState.setValue(ProcessUiState.running());
            // The full selected set is sent, not just the changes.
            final List<NotificationApp> notificationApps = new ArrayList<>();
            final List<NotificationAppWrapper> data = notificationAppWrappers.getValue();
            if (data != null) {
                for (final NotificationAppWrapper nw : data) {
                    if (nw.expectInstalled) {
                        notificationApps.add(nw.notificationApp);
                    }
                }
            }
            DeviceNotificationManager.installNotificationApp(notificationApps)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((d) -> {
                        // Each emitted value becomes a progress update, which the activity reads
                        // as a fraction.
                        installState.setValue(ProcessUiState.running(d));
                    }, (e) -> {
                        installState.setValue(ProcessUiState.fail(e));
                        Logger.Companion.error(null, e);
                    }, () -> {
                        // After the install completes, a change event is posted and the list is
                        // reloaded. Success is reported only once the reload finishes, so the
                        // popup stays open until then.
                        EventBus.getDefault().post(PushAppChanged.ANY);
                        doLoadData()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> {
                                    installState.setValue(ProcessUiState.success());
                                }, (e) -> {
                                    installState.setValue(ProcessUiState.fail(e));
                                    Logger.Companion.error(null, e);
                                });
                    });
        } catch (Exception e) {
            // Catches failures thrown while the request is being built, before any stream is
            // running.
            installState.setValue(ProcessUiState.fail(e));
            Logger.Companion.error(null, e);
        }
    }

    public void finishActivity() {
        state.setValue(ViewModelState.finish);
    }

    private Completable doLoadData() {
        return DeviceNotificationManager.loadNotificationApps()
                .doAfterNext((nl) -> {
                    final List<NotificationAppWrapper> tmp = new ArrayList<>(nl.size());
                    for (final NotificationApp n : nl) {
                        if (!n.systemic && !n.inbuilt) {
                            tmp.add(new NotificationAppWrapper(n));
                        }
                    }
                    notificationAppWrappers.postValue(tmp);
                    dirty.set(false);
                })
                .ignoreElements();
    }

    /**
     * Stops at the first wrapper whose chosen state differs from its installed state.
     */
    private boolean isDirty() {
        boolean result = false;
        final List<NotificationAppWrapper> data = notificationAppWrappers.getValue();
        if (data != null) {
            for (final NotificationAppWrapper nw : data) {
                if (nw.notificationApp.installed != nw.expectInstalled) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
}
