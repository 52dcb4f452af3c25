/*
 * Uploads the bound-device information once a minute through a lazily created, synchronized
 * singleton. start queues an immediate run, and each run queues the next one 60,000 ms later from
 * its finally block. Because start has no started flag, every call cancels the pending run and
 * runs again at once.
 */
package com.prisavan.module_service.schedule;

import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.support.schedule.ThreadHandlerScheduler;

/**
 * 上传绑定设备信息
 */
public class UploadBindInfoScheduler extends ThreadHandlerScheduler {

    private static UploadBindInfoScheduler _instance;

    /**
     * 开始
     */
    public static void start() {
        enqueueWork(0);
        DeviceLogger.info("【UploadBindInfoTask】 开始调度...");
    }

    /**
     * 单例
     */
    public static synchronized UploadBindInfoScheduler instance() {
        if (_instance == null) {
            _instance = new UploadBindInfoScheduler("UploadBindInfoTask");
        }
        return _instance;
    }

    /**
     * 入队
     *
     * @param delayMillis 延时
     */
    private static void enqueueWork(long delayMillis) {
        instance().cancel();
        if (delayMillis > 0) {
            instance().scheduleDelayed(delayMillis);
        } else {
            instance().schedule();
        }
    }

    private UploadBindInfoScheduler(String name) {
        super(name, new MyRunnable());
    }

    public void cancelThenSchedule() {
        cancel();
        schedule();
    }

    /**
     * 任务
     */
    private static class MyRunnable implements Runnable {

        @Override
        public void run() {
            try {
                // The empty success and error handlers discard the result. Only exceptions thrown
                // while subscribing reach the catch block, so a failed upload leaves no log entry.
                DeviceBindManager.uploadBindInfo().subscribe(() -> {
                }, e1 -> {
                });
            } catch (Exception e) {
                DeviceLogger.error("【UploadBindInfoTask - 上传绑定数据】 上传绑定数据失败 : " + e);
            } finally {
                UploadBindInfoScheduler.enqueueWork(60 * 1000);
            }
        }
    }
}
