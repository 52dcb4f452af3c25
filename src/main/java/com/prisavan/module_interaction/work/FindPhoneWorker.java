/*
 * Rings, vibrates and shows a dialog so a user can locate the phone, run as one unique background
 * work item. start enqueues the work only when the static looking flag flips from false to true;
 * doWork then vibrates, lifts do-not-disturb, raises the alarm volume, plays sound 1 and blocks
 * for about ten seconds or until the work is stopped, then restores sound settings and cancels
 * vibration. lookingLiveData carries the ringing state to FindPhoneDialogSupport, whose OK button
 * calls stop, which clears the flag, cancels the work and silences sound and vibration at once.
 * The saved volume, saved filter and stop timer live in static fields shared by every instance.
 */
package com.prisavan.module_interaction.work;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ForegroundInfo;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.MainNotificationComponent;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.SM;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.media.GlobalSoundPool;
import com.cydetro.android.scaffold.ui.dialog.AlertDialog;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public class FindPhoneWorker extends Worker {

    private static final String WORKER_NAME = "FindPhoneWorker";
    /**
     * Guard for start: set true by the first start and cleared only by stop, so start calls made
     * while it is true enqueue nothing, even after doWork has returned.
     */
    private static final AtomicBoolean looking = new AtomicBoolean(false);
    /**
     * Ringing state for the UI: true when doWork begins, false when the ten-second timer ends or
     * reset runs, and the dialog observer may swap false for null; values arrive from both worker
     * and main threads.
     */
    private static final MutableLiveData<Boolean> lookingLiveData = new MutableLiveData<>();
    /**
     * Handle to the current ten-second stop timer; doWork disposes a still-pending one before
     * starting a new one and polls isDisposed to learn when ringing is over.
     */
    private static Disposable loadDisposable = null;

    public static void start(Context context) {
        DeviceLogger.info("【FindPhoneWorker】 start - begin");
        // compareAndSet does the check and the set as one atomic step, so two concurrent start
        // calls enqueue at most one request.
        if (looking.compareAndSet(false, true)) {
            // If the app's expedited quota is used up, the request runs as ordinary work instead
            // of being dropped.
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(FindPhoneWorker.class)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .build();
            // REPLACE cancels any work already queued or running under the same name before this
            // request is added.
            WorkManager.getInstance(context).enqueueUniqueWork(WORKER_NAME, ExistingWorkPolicy.REPLACE, workRequest);
        }
    }

    public static void stop(Context context) {
        DeviceLogger.info("【FindPhoneWorker】 stop - begin");
        // Cleared before cancelling, so a start arriving right after stop can enqueue again.
        looking.set(false);
        // Cancelling marks the running worker stopped, which ends its polling loop so its finally
        // blocks restore the filter and volume and cancel vibration.
        WorkManager.getInstance(context).cancelUniqueWork(WORKER_NAME);
        reset();
    }

    /**
     * Silences from the caller's thread without waiting for the worker's loop to notice the stop:
     * posts false for the dialog, stops and unloads sound 1 and cancels any vibration.
     */
    private static void reset() {
        DeviceLogger.info("【FindPhoneWorker】 reset - begin");
        lookingLiveData.postValue(false);
        GlobalSoundPool.INSTANCE.stop(1);
        GlobalSoundPool.INSTANCE.unload(1);
        ContextCompat.getSystemService(Scaffold.getContext(), Vibrator.class).cancel();
    }

    public FindPhoneWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            DeviceLogger.info("【FindPhoneWorker】 doWork - begin");
            try {
                // postValue because doWork runs on a background thread; the observer receives true
                // later on the main thread.
                lookingLiveData.postValue(true);
                // 震动提示
                ContextCompat.getSystemService(getApplicationContext(), Vibrator.class).vibrate(VibrationEffect.createWaveform(new long[]{1000, 300}, new int[]{255, 0}, 0));
                // The waveform vibrates 1000 ms at amplitude 255 then rests 300 ms, and repeat
                // index 0 loops it until cancel runs in the outer finally or in reset.
                try {
                    // 调整勿扰模式和声音大小
                    adjustInterruptionFilter();
                    // The previous filter and alarm volume are saved to static fields by these
                    // calls and written back in the finally below, even when the work is stopped
                    // before playing.
                    adjustMediaVolume();
                    // Skips playing when the work was stopped during setup and goes straight to
                    // restoring settings.
                    if (!isStopped()) {
                        try {
                            // A timer left from an earlier run is disposed so it cannot stop the
                            // sound this run is about to start.
                            if (loadDisposable != null && !loadDisposable.isDisposed()) {
                                loadDisposable.dispose();
                            }
                        } catch (Exception e) {
                            Logger.Companion.error(null, e);
                        }
                        // 播放
                        GlobalSoundPool.INSTANCE.play(1, 1.0f, -1);
                        // Trace: sound starts at t=0; at t=10000 ms the callback runs on the main
                        // thread, posts false and stops and unloads sound 1, and the completed
                        // timer then reports isDisposed, which releases the loop below.
                        loadDisposable = Completable.complete()
                                .delay(10000L, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> {
                                    lookingLiveData.postValue(false);
                                    DeviceLogger.info("【FindPhoneWorker】 doWork - 停止音乐播报");
                                    GlobalSoundPool.INSTANCE.stop(1);
                                    GlobalSoundPool.INSTANCE.unload(1);
                                });
                        // Keeps the work running until the timer has completed or the work is
                        // stopped, so the finally blocks below run only after ringing ends.
                        while (!isStopped() && !loadDisposable.isDisposed()) {
                            // Blocking keeps WorkManager from treating the work as finished; each
                            // check waits 200 ms, so a stop is noticed within about that delay.
                            Thread.sleep(200L);
                        }
                    }
                } finally {
                    // Runs once the timer has completed or the work has been stopped, so volume
                    // and filter are restored after the ringing ends.
                    DeviceLogger.info("【FindPhoneWorker】 doWork - 恢复音量");
                    // 复原声音大小和勿扰模式
                    resetMediaVolume();
                    resetInterruptionFilter();
                }
            } finally {
                DeviceLogger.info("【FindPhoneWorker】 doWork - 停止震动");
                // 停止震动
                ContextCompat.getSystemService(getApplicationContext(), Vibrator.class).cancel();
            }
            DeviceLogger.info("【FindPhoneWorker】 doWork - end");
        } catch (Exception error) {
            // Any failure is only logged, after the finally blocks have already tried to restore
            // settings and stop vibration.
            DeviceLogger.error("【FindPhoneWorker】 doWork - error", error);
        }
        // Returns success whether ringing finished, was stopped or failed, so WorkManager never
        // retries the work.
        return Result.success();
    }

    /**
     * Alarm-stream volume read just before raising it; being static, each run's adjustMediaVolume
     * overwrites it.
     */
    private static int currentMusicVolume = 0;

    private void adjustMediaVolume() {
        try {
            AudioManager audioManager = ContextCompat.getSystemService(Scaffold.getContext(), AudioManager.class);
            // Reads, raises and later restores the alarm stream; flag 0 changes the volume without
            // showing any volume UI.
            currentMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
            int maxMusicVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, maxMusicVolume, 0);
        } catch (Exception e) {
            DeviceLogger.error("FindPhoneWorker.adjustMediaVolume() error", e);
        }
    }

    private void resetMediaVolume() {
        try {
            AudioManager audioManager = ContextCompat.getSystemService(Scaffold.getContext(), AudioManager.class);
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, currentMusicVolume, 0);
        } catch (Exception e) {
            DeviceLogger.error("FindPhoneWorker.resetMediaVolume() error", e);
        }
    }

    /**
     * Filter in force before adjustInterruptionFilter set INTERRUPTION_FILTER_ALL, written back by
     * resetInterruptionFilter.
     */
    private static int currentInterruptionFilter = 0;

    private void adjustInterruptionFilter() {
        try {
            NotificationManager notificationManager = ContextCompat.getSystemService(Scaffold.getContext(), NotificationManager.class);
            currentInterruptionFilter = notificationManager.getCurrentInterruptionFilter();
            // INTERRUPTION_FILTER_ALL lets every sound through; changing the filter needs
            // notification policy access, and without it the SecurityException is caught and
            // logged while ringing still goes ahead.
            notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
        } catch (Exception e) {
            DeviceLogger.error("FindPhoneWorker.adjustInterruptionFilter() error", e);
        }
    }

    private void resetInterruptionFilter() {
        try {
            NotificationManager notificationManager = ContextCompat.getSystemService(Scaffold.getContext(), NotificationManager.class);
            notificationManager.setInterruptionFilter(currentInterruptionFilter);
        } catch (Exception e) {
            DeviceLogger.error("FindPhoneWorker.resetInterruptionFilter() error", e);
        }
    }

    @NonNull
    @Override
    public ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
        // Supplies the find-phone notification under the shared NOTIFICATION_ID when WorkManager
        // asks for foreground info for this expedited work; the future is already complete.
        return Futures.immediateFuture(new ForegroundInfo(MainNotificationComponent.NOTIFICATION_ID,
                MainNotificationComponent.createFindPhoneNotification(getApplicationContext())));
    }

    @Override
    public void onStopped() {
        // Puts the regular notification back under the same id once the work is stopped or
        // cancelled.
        MainNotificationComponent.notify(getApplicationContext(), MainNotificationComponent.NOTIFICATION_ID, MainNotificationComponent.createNotification(getApplicationContext()));
        super.onStopped();
    }

    /**
     * Binds lookingLiveData to a single alert dialog owned by one activity.
     */
    public static class FindPhoneDialogSupport {

        private final AppCompatActivity activity;

        private final AlertDialog findPhoneAlertDialog;

        /**
         * The instance is not stored; the observer registered in the constructor captures it and
         * is removed when the activity's lifecycle is destroyed.
         */
        public static void mount(AppCompatActivity activity) {
            new FindPhoneDialogSupport(activity);
        }

        private FindPhoneDialogSupport(AppCompatActivity activity) {
            this.activity = activity;
            this.findPhoneAlertDialog = DialogSupport.alertDialog(this.activity, DialogSupport.AlertDialogType.NORMAL);
            // 监听寻找手机事件
            lookingLiveData.observe(this.activity, looking -> {
                try {
                    if (looking != null && looking) {
                        DeviceLogger.info("【FindPhoneWorker】 lookingLiveData - show");
                        findPhoneAlertDialog.resetMetadata()
                                .setCancelable_2(false)
                                .setTitleResource(R.string.device_ui_find_phone_dialog_title)
                                .setPositiveButtonTextResource(R.string.device_ui_find_phone_dialog_ok, dialog -> {
                                    // OK reports the phone as found, with failures only logged,
                                    // then stops the ringing and closes the dialog.
                                    GlobalTaskManager.devicePhoneFound()
                                            .subscribe(() -> {
                                            }, error -> DeviceLogger.error(null, error));
                                    FindPhoneWorker.stop(Scaffold.getContext());
                                    dialog.dismiss();
                                    return Unit.INSTANCE;
                                })
                                .setOnDismissListener(dialog -> {
                                    // If the dialog is dismissed while looking is still true,
                                    // setting true again re-runs this observer synchronously and
                                    // shows the dialog again; after OK, stop has already cleared
                                    // looking, so it stays closed.
                                    if (FindPhoneWorker.looking.get() && Objects.equals(lookingLiveData.getValue(), true)) {
                                        lookingLiveData.setValue(true);
                                    }
                                    // Clears the find-phone notification flag and shows the step
                                    // notification built from the saved today and yesterday
                                    // counts.
                                    MainNotificationComponent.FINDING_PHONE.set(false);
                                    MainNotificationComponent.notify(activity.getApplication(), MainNotificationComponent.NOTIFICATION_ID, MainNotificationComponent.createStepNotification(activity, SM.spLoadLong(activity, "STEP_TODAY"), SM.spLoadLong(activity, "STEP_YESTERDAY")));
                                    return Unit.INSTANCE;
                                })
                                .show();
                    } else {
                        if (looking != null) {
                            // false is swapped for null; setValue re-runs this observer at once
                            // with null, which takes this branch again but skips this reset, so
                            // the chain ends after one repeat.
                            lookingLiveData.setValue(null);
                        }
                        MainNotificationComponent.FINDING_PHONE.set(false);
                        MainNotificationComponent.notify(activity.getApplication(), MainNotificationComponent.NOTIFICATION_ID, MainNotificationComponent.createStepNotification(activity, SM.spLoadLong(activity, "STEP_TODAY"), SM.spLoadLong(activity, "STEP_YESTERDAY")));
                        findPhoneAlertDialog.dismiss();
                    }
                } catch (Exception e) {
                    Logger.Companion.error(null, e);
                }
            });
        }

    }

}
