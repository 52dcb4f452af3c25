/*
 * Runs the device upgrade as a single WorkManager job and reports its progress. doWork blocks its
 * worker thread on the DeviceUpgradeManager.upgrade() stream. While it runs, it posts running,
 * progress, success or failure states to the static upgradeState LiveData and updates a foreground
 * notification whenever the whole percentage changes. When the work ends or is stopped, the
 * notification under the same id is replaced by the main notification.
 */
package com.prisavan.module_interaction.work;

import android.content.Context;
import android.util.MutableInt;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.MutableLiveData;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ForegroundInfo;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.prisavan.module_interaction.core.MainNotificationComponent;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;

public class DeviceUpgradeWorker extends Worker {

    private static final String WORKER_NAME = "DeviceUpgradeWorker";

    private static final int NOTIFICATION_ID = 28256;

    /**
     * Static, so it is shared by every worker run and observer. Values are posted rather than set
     * because they come from the worker thread.
     */
    public static final MutableLiveData<ProcessUiState<?>> upgradeState = new MutableLiveData<>();

    public static void start(Context context) {
        // Asks for expedited execution, falling back to regular work when the expedited quota is
        // used up.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DeviceUpgradeWorker.class)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build();
        // KEEP ignores a new request while one with this name is pending or running, so repeated
        // start calls do not launch a second upgrade.
        WorkManager.getInstance(context).enqueueUniqueWork(WORKER_NAME, ExistingWorkPolicy.KEEP, request);
    }

    public static void cancelAll() {
        WorkManager.getInstance(Scaffold.getContext()).cancelUniqueWork(WORKER_NAME);
    }

    public DeviceUpgradeWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            try {
                upgradeState.postValue(ProcessUiState.running());

                Completable.create(emitter -> {
                    try {
                        // Starts at -1 so the first progress value, even 0, is reported. After
                        // that, values are reported only when the whole percent changes: 0.454 and
                        // 0.459 both give 45, so only the first one posts.
                        final MutableInt currProgress = new MutableInt(-1);
                        DeviceUpgradeManager.upgrade().subscribe(progress -> {
                            int iProgress = (int) (100f * progress);
                            if (currProgress.value != iProgress) {
                                currProgress.value = iProgress;
                                upgradeState.postValue(ProcessUiState.running(progress));
                                setForegroundAsync(createForegroundInfo(iProgress));
                            }
                        }, emitter::onError, emitter::onComplete);
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }).blockingAwait();

                upgradeState.postValue(ProcessUiState.success());
            } finally {
                // Runs on success and failure alike, replacing the progress notification with the
                // main one under the same id.
                MainNotificationComponent.notify(getApplicationContext(), NOTIFICATION_ID, MainNotificationComponent.createNotification(getApplicationContext()));
            }
            return Result.success();
        } catch (Exception e) {
            Logger.Companion.error(null, e);

            upgradeState.postValue(ProcessUiState.fail(e));
            return Result.failure();
        }
    }

    @NonNull
    @Override
    public ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
        // WorkManager may request this up front for expedited work; it shows the upgrade
        // notification at 0 percent.
        return Futures.immediateFuture(createForegroundInfo(0));
    }

    @Override
    public void onStopped() {
        // Cancellation through cancelAll lands here, so the progress notification is also replaced
        // when the work is stopped.
        MainNotificationComponent.notify(getApplicationContext(), NOTIFICATION_ID, MainNotificationComponent.createNotification(getApplicationContext()));
        super.onStopped();
    }

    private ForegroundInfo createForegroundInfo(int progress) {
        return new ForegroundInfo(NOTIFICATION_ID,
                MainNotificationComponent.createDeviceUpgradeNotification(getApplicationContext(), progress));
    }

}
