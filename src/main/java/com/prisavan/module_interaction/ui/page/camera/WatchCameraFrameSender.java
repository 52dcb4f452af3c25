package com.prisavan.module_interaction.ui.page.camera;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.BleManager;
import com.prisavan.sdk.bluetoothsdk.core.callback.WriteCallback;
import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @ClassName WatchCameraFrameSender
 * @description: 响应式帧发送器
 *              自动处理BLE忙时的等待和重试
 * restart() ->  dispose() → subscribe重新 → 发送未发出的最新数据
 * sendingDisposable 是一个 Disposable 类型的对象，它管理着响应式流的订阅
 * 一次sendingDisposable 只能订阅一次
 */
public class WatchCameraFrameSender {
    /**
     * volatile is required for the double-checked locking in getInstance().
     */
    private static volatile WatchCameraFrameSender instance;

    // 数据流：保留最新的帧数据
    private final BehaviorSubject<byte[]> dataSubject = BehaviorSubject.create();

    // 发送控制
    private Disposable sendingDisposable;
    /**
     * Only gates automatic restart after an error. The pipeline is subscribed in the constructor
     * regardless.
     */
    private final AtomicBoolean isSending = new AtomicBoolean(false);

    // 发送配置
    private final long sendIntervalMs = 20; // 发送结果的延迟


    public static WatchCameraFrameSender getInstance() {
        if (instance == null) {
            synchronized (WatchCameraFrameSender.class) {
                if (instance == null) {
                    instance = new WatchCameraFrameSender();
                }
            }
        }
        return instance;
    }

    /**
     * The pipeline is live from construction, so frames are written even before start().
     */
    private WatchCameraFrameSender() {
        setupSendingPipeline();
    }

    /**
     * 设置响应式发送管道
     */
    // dispose 之后sendingDisposable就是没用了，再次订阅的时候要重新赋值
    private void setupSendingPipeline() {
        // concatMap writes one frame at a time and waits for the BLE callback before the next.
        // Frames arriving meanwhile no longer pile up: besides at most two already taken into the
        // one-item buffers of observeOn and concatMap, only the latest is kept. delay only
        // postpones each result and does not space out writes. A write failure ends this
        // subscription. On restart the subject replays its latest frame.
        sendingDisposable = dataSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .observeOn(Schedulers.io(), false, 1)
                .concatMap(data ->
                        Observable.<Integer>create(emitter -> sendDataToDevice(data, emitter))
                                .toFlowable(BackpressureStrategy.BUFFER), 1
                )
                .delay(sendIntervalMs, TimeUnit.MILLISECONDS)
                .subscribe(
                        result -> {
                            // 发送结果处理（可选）
                        },
                        error -> {
                            System.err.println("发送错误: " + error.getMessage());
                            // 发生错误时重新启动管道
                            restartSendingPipeline();
                        }
                );
    }

    /**
     * 实际发送逻辑
     */
    private void sendDataToDevice(byte[] data, ObservableEmitter<Integer> emitter) {
        Device device = BluetoothSDK.getConnectedDevice();

        // Result codes: 13 no device, 30 empty data, 0 written.
        if (device == null) {
            emitter.onNext(13); // 设备未连接
            emitter.onComplete();
            return;
        }

        // 处理空数据
        if (data == null || data.length == 0) {
            emitter.onNext(30); // 数据为空
            emitter.onComplete();
            return;
        }

        // 调用BLE写入
        BleManager.getInstance().write(device, "00006006-0000-1000-8000-00805f9b34fb", "00008004-0000-1000-8000-00805f9b34fb", data,
                true, true, 0, new WriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // 发送成功
                        if (current == total && !emitter.isDisposed()) {
                            emitter.onNext(0);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // 发送失败
                        if (!emitter.isDisposed()) {
                            // Terminates the pipeline, which then restarts only if isSending is
                            // true.
                            emitter.onError(new RuntimeException("BLE write failed"));
                        }
                    }
                });
    }


    /**
     * 发送数据（主接口）
     * @param data 要发送的数据
     */
    public void sendData(byte[] data) {
        // Null or empty frames are dropped here, so they never reach the queue.
        if (data != null && data.length > 0) {
            dataSubject.onNext(data); // 自动替换最新数据
        }
    }

    /**
     * 获取最新的数据
     */
    public byte[] getLatestData() {
        // Null before the first frame and after destroy().
        return dataSubject.getValue();
    }

    /**
     * 是否有最新数据
     */
    public boolean hasLatestData() {
        return dataSubject.hasValue();
    }

    private synchronized void restartSendingPipeline() {
        if (!isSending.get()) return;

        // 取消现有订阅
        if (sendingDisposable != null && !sendingDisposable.isDisposed()) {
            sendingDisposable.dispose();
        }

        // 重新设置管道
        setupSendingPipeline();
    }

    // 开始发送
    public void start() {
        if (!isSending.get()) {
            isSending.set(true);
            // The constructor's subscription is reused unless stop() or an error disposed it.
            if (sendingDisposable == null || sendingDisposable.isDisposed()) {
                // 重新建立订阅
                setupSendingPipeline();
            }
        }
    }

    // 停止发送
    public synchronized void stop() {
        isSending.set(false);
        // The latest frame stays in the subject and is resent when start() resubscribes.
        if (sendingDisposable != null && !sendingDisposable.isDisposed()) {
            sendingDisposable.dispose();
        }
    }

    // 完全停止
    public void destroy() {
        stop();
        // Final for the process: the singleton is kept, so later sendData calls are ignored and
        // start() subscribes only to a completion.
        dataSubject.onComplete(); // 完成Subject
    }

    public boolean isSending() {
        return isSending.get();
    }
}
