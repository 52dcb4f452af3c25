/*
 * Uploads a bound device's health data to the server on a repeating 15-minute cycle, using a
 * single shared instance whose runnable is both started by enqueueSync and re-queued by itself.
 * Each run checks for a signed-in user and a bound device, then probes the server's base URL. Only
 * if that probe succeeds are the uploads run, one after another, on an io thread. Whatever the
 * outcome, the runnable's finally block queues the next delayed run, so one call to enqueueSync is
 * enough to keep the cycle going.
 */
package com.prisavan.module_service.schedule;

import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceBloodPressureManager;
import com.prisavan.module_service.device_manager.DeviceHRVManager;
import com.prisavan.module_service.device_manager.DeviceHeartRateManager;
import com.prisavan.module_service.device_manager.DeviceSleepManager;
import com.prisavan.module_service.device_manager.DeviceSportManager;
import com.prisavan.module_service.device_manager.DeviceWorkoutManager;
import com.prisavan.module_service.util.ConnectionTestUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.support.schedule.ThreadHandlerScheduler;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 设备数据上传
 */
public class DeviceDataUploadScheduler extends ThreadHandlerScheduler {

    /**
     * 1000 * 60 * 15 = 900,000 ms, which is 15 minutes. It is used only as the pause between the
     * end of one run and the next.
     */
    private static final long DELAY_MILLIS = 1000 * 60 * 15;//默认15分钟后执行延时上传任务
    /**
     * 单例
     */
    private static final DeviceDataUploadScheduler instance = new DeviceDataUploadScheduler();

    /**
     * 构造方法
     */
    private DeviceDataUploadScheduler() {
        super("DeviceDataUploadScheduler", new MyRunnable());
    }

    /**
     * 即时同步
     */
    public static void enqueueSync() {
        // Calling cancel before schedule is the same pairing the runnable uses when it re-queues
        // itself. An immediate sync therefore goes through the same path as the periodic cycle.
        instance.cancel();
        instance.schedule();
        DeviceLogger.info("【DeviceDataSyncScheduler】 已安排即时上传任务");
    }

    /**
     * 任务
     */
    private static class MyRunnable implements Runnable {

        @Override
        public void run() {
            try {
                // The early returns below still pass through finally, so a user who is signed out
                // or has no bound device still gets the next 15-minute run queued.
                if (SecurityContextHolder.authenticated()) {
                    if (DeviceBindManager.getBindDevice() == null) {
                        DeviceLogger.info("【DeviceDataSyncScheduler】 未绑定设备，跳过此次上传操作");
                        return;
                    }
                    // The connection test runs on io and its result is delivered on the main
                    // thread. The success branch then moves the uploads back onto io with
                    // subscribeOn, so the blockingAwait calls below never block the main thread. A
                    // failed probe reaches only the e1 handler, and it is logged at info level.
                    ConnectionTestUtils.testConnection(Environment.server().BASE_URL())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> Completable.fromAction(() -> {
                                // Each blockingAwait waits for one upload to finish before the
                                // next starts, so the order shown here is kept. If one upload
                                // throws, fromAction ends and the rest, including the Strava and
                                // fitness uploads, are skipped, and the error goes to the e2
                                // handler.
                                DeviceSportManager.upload().blockingAwait();
                                DeviceSleepManager.upload().blockingAwait();
                                DeviceHeartRateManager.upload().blockingAwait();
                                DeviceHRVManager.upload().blockingAwait();
                                DeviceBloodPressureManager.upload().blockingAwait();
                                DeviceWorkoutManager.upload().blockingAwait();


                                DeviceWorkoutManager.uploadStrava().blockingAwait();


                                DeviceSportManager.uploadToFitness().blockingAwait();
                                DeviceHeartRateManager.uploadToFitness().blockingAwait();
                                DeviceSleepManager.uploadToFitness().blockingAwait();
                                DeviceWorkoutManager.uploadToFitness().blockingAwait();

                                DeviceLogger.info("【DeviceDataSyncScheduler】 数据上传已结束");
                            }).subscribeOn(Schedulers.io()).subscribe(() -> {
                            }, e2 -> DeviceLogger.error("【DeviceDataSyncScheduler】 数据上传失败", e2)), e1 -> DeviceLogger.info("【DeviceDataSyncScheduler】 数据上传失败,网络异常", e1));


                } else {
                    DeviceLogger.info("【DeviceDataSyncScheduler】 未登录，跳过此次上传操作");
                }
            } catch (Exception e) {
                DeviceLogger.error("【DeviceDataSyncScheduler】 数据上传失败", e);
            } finally {
                // This finally runs as soon as the subscribe calls return, not after the uploads
                // complete. The 15-minute delay is therefore counted from when the chain is
                // started.
                instance.cancel();
                instance.scheduleDelayed(DELAY_MILLIS);
                DeviceLogger.info("【DeviceDataSyncScheduler】 已安排延时上传任务：" + DELAY_MILLIS);
            }
        }
    }

}
