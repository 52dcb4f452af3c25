/*
 * Keeps trying, every 5 seconds, to reconnect the bound Bluetooth device whenever no device is
 * connected. It runs while the started flag is set. start and stop flip that flag and either queue
 * the first run or cancel the pending one. Each run checks in turn for a missing connection, a
 * complete bound device, Bluetooth being on, the needed permissions and no QJS OTA service
 * running. Only then does it connect, blocking until the attempt ends. The finally block reads the
 * flag to decide whether to queue the next run.
 */
package com.prisavan.module_service.schedule;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.app.ServiceManager;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.schedule.ThreadHandlerScheduler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 设备重连
 */
public class DeviceReConnectScheduler extends ThreadHandlerScheduler {

    /**
     * 单例
     */
    private static final DeviceReConnectScheduler instance = new DeviceReConnectScheduler("DeviceReConnectScheduler");

    /**
     * 是否已启动标识
     */
    private static final AtomicBoolean started = new AtomicBoolean(false);

    private DeviceReConnectScheduler(String name) {
        super(name, new MyRunnable());
    }

    /**
     * 开始
     */
    public static void start() {
        // compareAndSet lets only the call that moves the flag from false to true queue the first
        // run. Repeated start calls while running do nothing.
        if (started.compareAndSet(false, true)) {
            enqueueWork(0);
            DeviceLogger.info("【DeviceReConnectScheduler】 开始调度...");
        }
    }

    /**
     * 停止
     */
    public static void stop() {
        // Only a running scheduler is cancelled. A run already in progress will see the cleared
        // flag in its finally block and will not re-queue.
        if (started.compareAndSet(true, false)) {
            instance.cancel();
            DeviceLogger.info("【DeviceReConnectScheduler】 停止调度");
        }
    }

    /**
     * 入队
     *
     * @param delayMillis 延时
     */
    private static void enqueueWork(long delayMillis) {
        instance.cancel();
        // A delay of 0 or less runs at once through schedule. A positive delay, such as 5000 from
        // the runnable, uses scheduleDelayed.
        if (delayMillis > 0) {
            instance.scheduleDelayed(delayMillis);
        } else {
            instance.schedule();
        }
    }

    /**
     * 检测蓝牙权限
     *
     * @return 是否已授予
     */
    private static boolean checkPermission() {
        // Below API 31 (S) this returns true without any check. From S onward both BLUETOOTH_SCAN
        // and BLUETOOTH_CONNECT must be granted, and one granted permission alone is not enough.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || (ContextCompat.checkSelfPermission(Scaffold.getContext(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Scaffold.getContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 任务
     */
    private static class MyRunnable implements Runnable {

        @Override
        public void run() {
            try {
                // While a device is connected, the run does nothing and simply re-queues.
                if (DeviceConnectManager.getConnectDevice() == null) {//未连接
                    BindDevice bindDevice = DeviceBindManager.getBindDevice();
                    if (bindDevice != null && bindDevice.deviceMac != null && bindDevice.deviceName != null) {//已绑定
                        if (BluetoothSupport.INSTANCE.isBluetoothEnabled()) {//蓝牙已开启
                            if (checkPermission()) {//应用有蓝牙权限
                                if (DeviceDifferenceManager.hasQJSFeature() && ServiceManager.isQJSOTAServiceRunning()) {
                                    //如果QJS,OTA进行时，不需要自动连接
                                    DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】==当前QJS,OTA中，不重连");
                                } else {
                                    DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】开始连接...");
                                    // blockingAwait holds this scheduler's thread until the
                                    // connection attempt ends. The next 5-second wait is counted
                                    // from that point. A failed connection throws into the catch
                                    // block, and the loop continues.
                                    DeviceComplexWorkflow.connect(bindDevice.deviceMac, bindDevice.deviceName, true).blockingAwait();
                                    DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】连接结束(" + DeviceConnectManager.getConnectDevice() + ")");
                                }
                            } else {//未授予蓝牙权限
                                DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】 未授予蓝牙权限");
                            }
                        } else {//未开启蓝牙
                            DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】 未开启蓝牙");
                        }
                    } else {
                        DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】 未绑定：" + bindDevice);
                    }
                }
            } catch (Exception e) {
                DeviceLogger.error("【DeviceReConnectScheduler - 设备重连】 连接失败 : " + e);
            } finally {
                // 5 * 1000 = 5000 ms. Exceptions are caught above, so the reschedule still happens
                // after an error, as long as stop has not been called.
                if (started.get()) {
                    enqueueWork(5 * 1000);
                } else {
                    DeviceLogger.warn("【DeviceReConnectScheduler】 调度器已经停止，不再安排新任务");
                }
            }
        }
    }
}
