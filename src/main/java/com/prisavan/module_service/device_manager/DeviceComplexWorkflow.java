/*
 * Runs the device's multi-step flows (connect, disconnect, bind, unbind, reset, pair cleanup and
 * pair creation) as lazy Completables. Each body runs when subscribed and blocks on DeviceSDKProxy
 * and manager calls one after another. A single static ReentrantLock serialises the bodies of
 * waitLockAndRun, both connect variants, disconnect, bind, unbind and reset: the connect variants
 * try it once without waiting, the others wait up to a timeout, and a miss ends in
 * DeviceBusyException. Nested flows, such as connect calling disconnect or connectValidate calling
 * unbind, subscribe on the same thread, so they re-enter the lock instead of blocking on it. State
 * is shared through DeviceConnectManager's connected device and DeviceBindManager's bound device,
 * which the flows read, replace and clear.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.schedule.UploadBindInfoScheduler;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 设备复杂流程
 * <p>
 * <br/>（1）连接、断连、绑定、解绑、重置等流程受一把全局锁保护。
 * <br/>（2）获取不到锁时，流程以DeviceBusyException失败。
 */
public class DeviceComplexWorkflow {

    /**
     * 设备独占锁
     */
    private static final Lock LOCK = new ReentrantLock();

    /**
     * 等待指定时间获取锁，成功后调用指定的函数接口
     *
     * @param timeoutSeconds 等待拿取锁超时时间秒
     * @param consumer       自定义执行体
     */
    public static Completable waitLockAndRun(long timeoutSeconds, Runnable consumer) {
        // Nothing runs until subscription, and each subscription runs the whole body again on the
        // subscribing thread.
        return Completable.create(emitter -> {
            try {
                //获取锁
                DeviceLogger.info("【DeviceComplexWorkflow - waitLockAndRun】获取锁...");
                // A timeout of 0 or less makes tryLock return at once. With timeoutSeconds = 5 and
                // another flow holding LOCK for 8 seconds, this returns false after 5 seconds and
                // the busy branch is taken.
                if (LOCK.tryLock(timeoutSeconds, TimeUnit.SECONDS)) {
                    try {
                        DeviceLogger.info("【DeviceComplexWorkflow - waitLockAndRun】run begin");
                        // The consumer runs on the subscriber's thread while LOCK is held. A
                        // RuntimeException it throws skips onComplete, passes through the finally
                        // (which releases the lock) and reaches the outer catch as onError.
                        consumer.run();
                        DeviceLogger.info("【DeviceComplexWorkflow - waitLockAndRun】run end");
                        emitter.onComplete();
                    } finally {
                        //释放锁
                        DeviceLogger.info("【DeviceComplexWorkflow - waitLockAndRun】释放锁...");
                        // The unlock sits in finally so that a consumer failure cannot leave LOCK
                        // held, which would make every later locked flow fail busy.
                        LOCK.unlock();
                    }
                } else {
                    // Thrown inside the outer try so the shared catch below turns it into onError
                    // like any other failure. An InterruptedException from tryLock takes the same
                    // path.
                    throw new DeviceBusyException("The waiting time elapsed before the lock was acquired");
                }
            } catch (Exception e) {
                DeviceLogger.error("【DeviceComplexWorkflow - waitLockAndRun】catch error", e);
                emitter.onError(e);
            }
        });
    }

    /**
     * 流程：连接
     * <p>
     * 步骤：
     * 1.连接
     * 2.重连时进行连接验证
     * 3.绑定状态下连接，执行同步环境操作
     * <p>
     * 异常：
     * SDKInvokeException/TimeoutException
     *
     * @param macAddress 连接MAC地址
     */
    public static Completable connect(String macAddress, String userNickName, boolean isReconnect) {
        // Connects by MAC address, optionally validates the binding on reconnect, publishes the
        // connected device, then syncs or creates bind data. Any failure after the lock is taken
        // also triggers a disconnect.
        return Completable.create(emitter -> {
            try {
                //获取锁
                DeviceLogger.info("【设备连接流程】获取锁...");
                // tryLock without a timeout does not wait. If any other thread holds LOCK at this
                // moment, the connect fails immediately with DeviceBusyException.
                if (LOCK.tryLock()) {
                    try {
                        //连接
                        DeviceLogger.info("【设备连接流程】连接：macAddress = " + macAddress + ", deviceName = " + userNickName + ", reconnect = " + isReconnect);
                        // The reconnect path makes a single attempt. Only the fresh-connect path
                        // below retries.
                        if (isReconnect) {
                            //重连
                            DeviceSDKProxy
                                    .reconnect(macAddress)//重连
                                    .timeout(35, TimeUnit.SECONDS)
                                    .blockingGet();
                        } else {
                            //连接
                            DeviceSDKProxy
                                    .connect(macAddress)//连接
                                    .onErrorResumeNext(throwable -> {
                                        // Only SDKInvokeException gets one retry. Because timeout
                                        // comes after onErrorResumeNext, the 35 seconds cover both
                                        // attempts: a first attempt failing at 20 s leaves the
                                        // retry 15 s before TimeoutException.
                                        if (throwable instanceof SDKInvokeException) {
                                            DeviceLogger.error("【设备连接流程】连接失败，重试一次...", throwable);
                                            return DeviceSDKProxy.connect(macAddress);
                                        }
                                        // Any other error, or a failure of the retry itself,
                                        // passes straight to blockingGet, which throws it into the
                                        // catch that disconnects.
                                        return Single.error(throwable);
                                    })
                                    .timeout(35, TimeUnit.SECONDS)
                                    .blockingGet();
                        }

                        //连接验证
                        if (isReconnect) {
                            // Validation runs only on reconnect. If the device reports it is
                            // unbound while local bind data exists, validation runs unbind
                            // (re-entering LOCK on this thread) and then throws, so this connect
                            // fails and disconnects.
                            connectValidate().blockingAwait();
                        }

                        //加载最新连接设备数据
                        ConnectDevice connectDevice = DeviceManager
                                .getConnectDevice()//获取最新连接数据
                                .timeout(30, TimeUnit.SECONDS)
                                .blockingGet();
                        // The caller's nickname is used only when the device itself reported no
                        // name. A non-null device name always wins.
                        if (connectDevice.deviceName == null && userNickName != null) { //设备名称为空时，使用传入的名称
                            // Uses the nine-argument constructor. It copies the other fields from
                            // the loaded value, passes false and the current time, and leaves the
                            // original object unchanged.
                            connectDevice = new ConnectDevice(
                                    connectDevice.device,
                                    connectDevice.deviceId,
                                    connectDevice.deviceType,
                                    userNickName,
                                    connectDevice.firmwareVersion,
                                    connectDevice.watchfaceVersion,
                                    connectDevice.protocolVersion,
                                    false,
                                    System.currentTimeMillis()
                            );
                        }
                        // The connected device is published before the bind branch, so later steps
                        // and flows that read DeviceConnectManager see the name chosen above.
                        DeviceConnectManager.setConnectDevice(connectDevice);

                        //同步环境(同步绑定)
                        BindDevice bindDevice = DeviceBindManager.getBindDevice();
                        // bindDevice is the in-memory bound object itself. The feature string set
                        // below changes it directly before it is saved.
                        if (bindDevice != null) {

                            DeviceLogger.info("【设备连接流程】绑定状态下连接，开始同步环境...");
                            // Sync failures, including the 30-second timeout, are swallowed, so a
                            // failed environment sync never fails the connect.
                            DeviceEnvironmentManager
                                    .sync(
                                            true,
                                            false)
                                    .timeout(30, TimeUnit.SECONDS)
                                    .onErrorComplete()
                                    .blockingAwait();

                            if (DeviceDifferenceManager.isSupportGetSupportFunction()) {

                                DeviceLogger.info("【设备绑定流程】isSupportFunction...");
                                // The feature query gets 5 seconds. On any failure the previously
                                // stored features stay on bindDevice and the connect continues.
                                try {
                                    String result = DeviceSDKProxy
                                            .isSupportFunction()
                                            .timeout(5, TimeUnit.SECONDS)
                                            .blockingGet();

                                    //更新bindDevice，内存中
                                    bindDevice.setSupportedFeatures(result);
                                    DeviceLogger.info("【设备绑定流程】isSupportFunction...result==重连更新" + result);
                                } catch (Exception e) {
                                    DeviceLogger.info("【设备绑定流程】isSupportFunction...Exception==重连不更新");
                                }
                            } else {
                                DeviceLogger.info("【设备绑定流程】不支持查询，是否支持的功能..");
                            }

                            //保存绑定数据到本地
                            DeviceBindManager
                                    .saveBindInfoToLocal(bindDevice, true)
                                    .blockingAwait();
                            DeviceLogger.info("============杀死app重新进来走这里，断开蓝牙重新打开走这里,设备重启=====");
                            // Reads the bound device from DeviceBindManager again rather than
                            // reusing the local bindDevice variable, after the save has completed.
                            DeviceBindManager.setBindDeviceCheckOta(DeviceBindManager.getBindDevice());
                        } else {
                            // When unbound, a device with a name gets a BindDevice for the current
                            // user. It is set in memory only; nothing is saved to local storage
                            // here. Without a name or a logged-in user, no bind data is created.
                            if (connectDevice.deviceName != null && SecurityContextHolder.getUser() != null) {

                                //未绑定，以当前用户创建绑定数据
                                User user = SecurityContextHolder.getUser();
                                // The MAC comes from the connected device's SDK Device object, and
                                // the timestamp is the current time.
                                BindDevice data = new BindDevice(user.id,
                                        connectDevice.deviceId,
                                        connectDevice.deviceName,
                                        connectDevice.deviceType,
                                        connectDevice.device.getMac(),
                                        System.currentTimeMillis(),
                                        connectDevice.firmwareVersion,
                                        ""
                                );
                                DeviceBindManager.setBindDevice(data);
                            }
                            // This log line is written whether or not bind data was just created
                            // in memory.
                            DeviceLogger.info("【设备连接流程】未绑定状态下连接，跳过同步环境...");
                        }

                        DeviceLogger.info("【设备连接流程】连接 -> 成功");
                        emitter.onComplete();
                    } catch (Exception e) {
                        //连接失败操作：断开连接
                        disconnect()
                                .onErrorComplete()//吃掉错误
                                .blockingAwait();
                        // The cleanup disconnect re-enters LOCK on this thread and its own errors
                        // are swallowed. The original exception is then rethrown, the finally
                        // releases this flow's hold, and the outer catch reports it.
                        throw e;
                    } finally {
                        //释放锁
                        DeviceLogger.info("【设备连接流程】释放锁...");
                        // Runs after the catch's disconnect, so the lock count drops back to zero
                        // only once cleanup has finished.
                        LOCK.unlock();
                    }
                } else {
                    throw new DeviceBusyException("Can not acquires the lock");
                }
            } catch (Exception e) {
                // Reconnect failures are logged with the message only, without a stack trace;
                // other failures pass the throwable.
                if (isReconnect) {
                    DeviceLogger.error("【设备连接流程】连接 -> 失败 : " + e);
                } else {
                    DeviceLogger.error("【设备连接流程】连接 -> 失败", e);
                }
                emitter.onError(e);
            }
        });
    }

    /**
     * 流程：连接
     * <p>
     * 步骤：
     * 1.连接
     * 2.连接验证
     * 3.绑定状态下连接，执行同步环境操作
     * <p>
     * 异常：
     * SDKInvokeException/TimeoutException
     *
     * @param device 要连接的设备
     */
    public static Completable connect(Device device) {
        // Connects to a scanned Device. Unlike the MAC variant, it always validates the binding,
        // and it never creates bind data when unbound.
        return Completable.create(emitter -> {
            try {
                //获取锁
                DeviceLogger.info("【设备连接流程】获取锁...");
                if (LOCK.tryLock()) {
                    try {
                        //连接
                        DeviceLogger.info("【设备连接流程】连接：device = " + device.getMac());
                        // Same retry rule as the MAC path: one retry on SDKInvokeException, with
                        // both attempts sharing the 35-second timeout.
                        DeviceSDKProxy
                                .connect(device)//连接
                                .onErrorResumeNext(throwable -> {
                                    if (throwable instanceof SDKInvokeException) {
                                        DeviceLogger.error("【设备连接流程】连接失败，重试一次...", throwable);
                                        return DeviceSDKProxy.connect(device);
                                    }
                                    return Single.error(throwable);
                                })
                                .timeout(35, TimeUnit.SECONDS)
                                .blockingGet();

                        //连接验证
                        connectValidate().blockingAwait();

                        //加载最新连接设备数据
                        ConnectDevice connectDevice = DeviceManager
                                .getConnectDevice()//获取最新连接数据
                                .timeout(30, TimeUnit.SECONDS)
                                .blockingGet();
                        // Falls back to the scanned device's name when the device reports none.
                        // This uses the six-argument constructor, with fewer fields than the MAC
                        // path.
                        if (connectDevice.deviceName == null
                                && device.getName() != null) { //设备名称为空时，使用扫描到的名称
                            connectDevice = new ConnectDevice(
                                    connectDevice.device,
                                    connectDevice.deviceId,
                                    connectDevice.deviceType,
                                    device.getName(),
                                    connectDevice.firmwareVersion,
                                    System.currentTimeMillis()
                            );
                        }
                        DeviceConnectManager.setConnectDevice(connectDevice);

                        //同步环境(同步绑定)
                        if (DeviceBindManager.getBindDevice() != null) {
                            // Environment sync runs only when DeviceBindManager holds a bound
                            // device. As in the MAC path, its errors and timeout are swallowed.
                            DeviceLogger.info("【设备连接流程】绑定状态下连接，开始同步环境...");
                            DeviceEnvironmentManager
                                    .sync(
                                            true,
                                            false)
                                    .timeout(30, TimeUnit.SECONDS)
                                    .onErrorComplete()//吃掉错误
                                    .blockingAwait();
                            // Unlike the MAC path, nothing is saved to local storage here; only
                            // the OTA check receives the current bound device.
                            DeviceBindManager.setBindDeviceCheckOta(DeviceBindManager.getBindDevice());

                        } else {
                            DeviceLogger.info("【设备连接流程】未绑定状态下连接，跳过同步环境...");
                        }

                        DeviceLogger.info("【设备连接流程】连接 -> 成功");
                        emitter.onComplete();
                    } catch (Exception e) {
                        //连接失败操作：断开连接
                        disconnect()
                                .onErrorComplete()//吃掉错误
                                .blockingAwait();
                        // The rethrow happens after the swallowed disconnect, so the caller sees
                        // the original failure and not the cleanup's.
                        throw e;
                    } finally {
                        //释放锁
                        DeviceLogger.info("【设备连接流程】释放锁...");
                        LOCK.unlock();
                    }
                } else {
                    throw new DeviceBusyException("Can not acquires the lock");
                }
            } catch (Exception e) {
                DeviceLogger.error("【设备连接流程】连接 -> 失败", e);
                emitter.onError(e);
            }
        });
    }

    /**
     * 流程：断连
     * <p>
     * 步骤：断连
     * <p>
     * 异常：
     * SDKInvokeException/TimeoutException
     */
    public static Completable disconnect() {
        // Disconnects through the SDK and then clears the connected device. It waits up to 30
        // seconds for LOCK, and on the same thread it re-enters a lock already held by connect,
        // unbind, reset or removePair's caller.
        return Completable.create(emitter -> {
            try {
                //获取锁
                DeviceLogger.info("【设备断连流程】获取锁...");
                // When called from inside another locked flow on the same thread this succeeds at
                // once, raising the hold count instead of waiting.
                if (LOCK.tryLock(30, TimeUnit.SECONDS)) {
                    try {
                        //断连
                        DeviceLogger.info("【设备断连流程】断连...");
                        // Timeout or SDK failure throws here, so the connected device below is
                        // cleared only after a successful disconnect.
                        DeviceSDKProxy.disconnect().timeout(30, TimeUnit.SECONDS).blockingAwait();

                        //销毁设备连接管理器里的数据
                        DeviceConnectManager.setConnectDevice(null);

                        DeviceLogger.info("【设备断连流程】断连 -> 成功");
                        emitter.onComplete();
                    } finally {
                        //释放锁
                        DeviceLogger.info("【设备断连流程】释放锁...");
                        LOCK.unlock();
                    }
                } else {
                    throw new DeviceBusyException("The waiting time elapsed before the lock was acquired");
                }
            } catch (Exception e) {
                DeviceLogger.error("【设备断连流程】断连 -> 失败", e);
                emitter.onError(e);
            }
        });
    }

    /**
     * 流程：绑定
     * <p>
     * 步骤：
     * 1.绑定
     * 2.保存自定义绑定关系到本地
     * 3.重新加载绑定数据信息
     * <p>
     * 异常：
     * SDKInvokeException/TimeoutException/其他
     */
    public static Completable bind() {
        // Binds the connected device to the logged-in user. The SDK bind, environment sync and
        // end-bind must each succeed before anything is saved; the later steps then publish the
        // bind data and start follow-up work.
        return Completable.create(emitter -> {
            try {
                //获取锁
                DeviceLogger.info("【设备绑定流程】获取锁...");
                if (LOCK.tryLock(30, TimeUnit.SECONDS)) {
                    try {
                        //绑定
                        DeviceLogger.info("【设备绑定流程】绑定...");

                        //准备本次绑定数据
                        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
                        // Both preconditions are checked before any SDK call, so a missing device
                        // or user fails the flow without touching the device.
                        if (connectDevice == null) {
                            throw new IllegalStateException("No connected device was found.");
                        }
                        User user = SecurityContextHolder.getUser();
                        if (user == null) {
                            throw new IllegalStateException("No authenticated user was found.");
                        }
                        // The bind record is built up front from the connected device and current
                        // user. It is saved and published only after the SDK steps succeed.
                        BindDevice data = new BindDevice(user.id,
                                connectDevice.deviceId,
                                connectDevice.deviceName,
                                connectDevice.deviceType,
                                connectDevice.device.getMac(),
                                System.currentTimeMillis(),
                                connectDevice.firmwareVersion,
                                ""
                        );
                        // The sync between startBind and endBind does not swallow errors, unlike
                        // the connect flows. A sync failure or timeout skips endBind and fails the
                        // bind with nothing saved.
                        DeviceLogger.info("【设备绑定流程】绑定数据准备完成：" + data);

                        //绑定
                        DeviceSDKProxy.startBind(DeviceDifferenceManager.hasQJSFeature())
                                .timeout(30, TimeUnit.SECONDS)
                                .blockingAwait();

                        //绑定->同步环境
                        DeviceEnvironmentManager
                                .sync(
                                        true,
                                        true)
                                .timeout(30, TimeUnit.SECONDS)
                                .blockingAwait();

                        // endBind runs only after a successful sync, closing the bind sequence
                        // opened by startBind.
                        DeviceSDKProxy.endBind()
                                .timeout(30, TimeUnit.SECONDS)
                                .blockingAwait();

                        // The feature query is optional. Its failure does not fail the bind.
                        if (DeviceDifferenceManager.isSupportGetSupportFunction()) {
                            //存储是否支持某些功能
                            DeviceLogger.info("【设备绑定流程】保存是否支持某些功能...");

                            String result = "";
                            try {
                                result = DeviceSDKProxy
                                        .isSupportFunction()
                                        .timeout(5, TimeUnit.SECONDS)
                                        .blockingGet();
                                DeviceLogger.info("【设备绑定流程】保存是否支持某些功能...result==" + result);
                            } catch (Exception e) {
                                DeviceLogger.info("【设备绑定流程】保存是否支持某些功能...Exception==");
                            }

                            // On a failed or timed-out query, result still holds its initial empty
                            // value, and that is what gets stored.
                            data.setSupportedFeatures(result);
                        } else {
                            DeviceLogger.info("【设备绑定流程】不支持查询，是否支持的功能..");
                        }

                        //保存自定义绑定关系到本地
                        DeviceLogger.info("【设备绑定流程】保存绑定数据到本地...");
                        // Local persistence comes before the upload schedule and the in-memory
                        // update, so a save failure leaves DeviceBindManager's bound device as it
                        // was.
                        DeviceBindManager
                                .saveBindInfoToLocal(data, false)
                                .blockingAwait();

                        //启动绑定数据上传调度
                        DeviceLogger.info("【设备绑定流程】启动绑定数据上传任务...");
                        // Any existing upload schedule is cancelled and a new one started, so
                        // repeated binds do not stack uploads.
                        UploadBindInfoScheduler.instance().cancelThenSchedule();

                        //加载最新的绑定数据
                        DeviceLogger.info("【设备绑定流程】加载最新的绑定数据...");
                        // The in-memory bound device changes only after the save has completed.
                        DeviceBindManager.setBindDevice(data);

                        //异步同步天气，结果不影响绑定
                        DeviceLogger.info("同步天气开始");
                        // The weather sync is subscribed and not awaited. Its outcome is only
                        // logged and cannot fail the bind.
                        DeviceWeatherManager
                                .sync()//获取天气
                                .subscribe(() -> {
                                    DeviceLogger.info("同步天气");
                                }, e -> {
                                    DeviceLogger.info("同步天气失败", e);
                                });
                        // Logged right after subscribing, so it can appear before the weather sync
                        // has finished.
                        DeviceLogger.info("同步天气结束");

                        // The OTA check and the async follow-up work run while LOCK is still held,
                        // before onComplete.
                        DeviceBindManager.setBindDeviceCheckOta(data);

                        //执行绑定成功后的异步操作
                        DeviceBindManager.doAsyncWorkOnBound();

                        DeviceLogger.info("【设备绑定流程】绑定 -> 成功");
                        emitter.onComplete();
                    } finally {
                        //释放锁
                        DeviceLogger.info("【设备绑定流程】释放锁...");
                        LOCK.unlock();
                    }
                } else {
                    throw new DeviceBusyException("The waiting time elapsed before the lock was acquired");
                }
            } catch (Exception e) {
                DeviceLogger.error("【设备绑定流程】绑定 -> 失败", e);
                emitter.onError(e);
            }
        });
    }

    /**
     * Tears down a pairing attempt without taking LOCK itself; only its nested disconnect takes
     * the lock. It completes at once when nothing is connected.
     */
    public static Completable cleanPairWhenCanceledOrTimeout() {
        return Completable.create(emitter -> {
            try {

                // A missing connected device is treated as nothing to clean and completes
                // normally.
                ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
                if (connectDevice == null) {
                    DeviceLogger.info("【取消配对流程】connectDevice == null...");
                    emitter.onComplete();
                    return;
                }

                // The MAC is captured before disconnect, because a successful disconnect sets the
                // connected device to null.
                String macAddress = connectDevice.device.getMac();

                //取消正在进行的连接
                DeviceLogger.info("【取消配对流程】取消正在进行的连接...");
                // Cancelling gets 5 seconds and its errors are swallowed. A failure here does not
                // stop the cleanup.
                DeviceSDKProxy.cancelConnect()
                        .timeout(5, TimeUnit.SECONDS)
                        .onErrorComplete()
                        .blockingAwait();

                //删除本地的所有绑定数据
                DeviceBindManager.deleteLocalBindData().blockingAwait();
                // This runs after the local delete has completed without error; a delete failure
                // skips everything below and reports onError.
                DeviceBindManager.setBindDevice(null);

                //断开设备BT连接
                DeviceLogger.info("【取消配对流程】断开设备BT连接...");
                // BT-only disconnect failures and its 20-second timeout are logged and swallowed.
                DeviceSDKProxy
                        .disconnectOnlyBt()
                        .timeout(20, TimeUnit.SECONDS)
                        .doOnComplete(() -> DeviceLogger.info("【取消配对流程】成功通知设备断开设备BT连接"))
                        .doOnError(throwable -> DeviceLogger.error("【取消配对流程】通知设备断开BT连接失败", throwable))
                        .onErrorComplete()
                        .blockingAwait();

                //断开连接
                DeviceLogger.info("【取消配对流程】断开应用与设备的连接...");
                // Goes through the locked disconnect flow with a 10-second outer timeout. Its
                // errors, including DeviceBusyException, are logged and swallowed.
                DeviceComplexWorkflow
                        .disconnect()
                        .timeout(10, TimeUnit.SECONDS)
                        .doOnComplete(() -> DeviceLogger.info("【取消配对流程】成功断开应用与设备的连接"))
                        .doOnError(throwable -> DeviceLogger.error("【取消配对流程】断开应用与设备连接失败", throwable))
                        .onErrorComplete()
                        .blockingAwait();

                // The bond is removed only when the system still reports it. A removeBond failure
                // or timeout fails the whole cleanup.
                if (DeviceSDKProxy.isBonded(macAddress)) {
                    //删除配对关系
                    DeviceLogger.info("【取消配对流程】删除本机配对信息...");
                    DeviceSDKProxy
                            .removeBond(macAddress)
                            .timeout(30, TimeUnit.SECONDS)
                            .blockingAwait();
                    DeviceLogger.info("【取消配对流程】删除配对 -> 成功");
                } else {
                    DeviceLogger.info("【取消配对流程】删除配对 -> 跳过");
                }

                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.error("【取消配对流程】删除配对 -> 失败", e);
                emitter.onError(e);
            }
        });

    }

    /**
     * 流程：解绑
     * <p>
     * 步骤：
     * 1.删除本地数据
     * 2.删除本机的配对数据
     * 3.断开设备连接
     * 4.异步删除服务器绑定数据
     */
    public static Completable unbind() {
        // Unbinds the current device. An in-progress connection is cancelled first; the rest runs
        // under LOCK.
        return Completable.create(emitter -> {
            try {

                //取消正在进行的连接
                DeviceLogger.info("【设备解绑流程】取消正在进行的连接...");
                // Issued before waiting for LOCK and outside it, so it can be sent while another
                // flow still holds the lock. Its errors are swallowed.
                DeviceSDKProxy.cancelConnect()
                        .timeout(30, TimeUnit.SECONDS)
                        .onErrorComplete()
                        .blockingAwait();
                //获取锁
                DeviceLogger.info("【设备解绑流程】获取锁...");
                if (LOCK.tryLock(30, TimeUnit.SECONDS)) {
                    try {

                        // Failure here propagates and aborts the unbind before any bind data is
                        // deleted.
                        DeviceNotificationManager.switchNotificationOtherEnabled(false).blockingGet();
                        DeviceLogger.info("【设备解绑流程】解绑...");

                        //校验绑定数据
                        BindDevice bindDevice = DeviceBindManager.getBindDevice();
                        // Without a bound device there is nothing to unbind, and the flow fails
                        // before touching local data.
                        if (bindDevice == null) {
                            throw new IllegalStateException("No bound device is found.");
                        }

                        //删除本地绑定数据
                        DeviceLogger.info("【设备解绑流程】删除本地绑定数据...");
                        DeviceBindManager
                                .deleteLocalBindData()
                                .blockingAwait();
                        // bindDevice was captured above, so its MAC and ID stay available for the
                        // pair removal and server delete after memory is cleared.
                        DeviceBindManager.setBindDevice(null);

                        //删除配对
                        DeviceLogger.info("【设备解绑流程】删除配对...");
                        // removePair calls disconnect, which re-enters LOCK on this thread. Any
                        // removePair failure is swallowed so the unbind still completes.
                        removePair(
                                bindDevice.deviceMac//MAC地址
                        ).onErrorComplete()//吃掉错误
                                .blockingAwait();

                        //删除配对后仍处于连接状态，则再断连一次
                        if (DeviceConnectManager.getConnectDevice() != null) {
                            // A second disconnect runs only when a connected device is still
                            // recorded, for example when removePair's disconnect failed. Its
                            // errors are swallowed too.
                            DeviceLogger.info("【设备解绑流程】删除配对执行结束，应用仍处于连接状态，开始执行断连操作...");
                            //断开连接
                            disconnect().onErrorComplete().blockingAwait();
                        }

                        //异步删除服务器绑定数据
                        DeviceLogger.info("【设备解绑流程】异步删除服务器绑定数据...");
                        // The server delete is subscribed and not awaited. The unbind reports
                        // success before it finishes, and a server failure is only logged.
                        DeviceBindManager
                                .deleteRemoteBindData(
                                        bindDevice.deviceId//该绑定设备ID
                                )
                                .subscribe(() ->
                                        DeviceLogger.info("【设备解绑流程】服务器解绑处理完成")
                                        , throwable ->
                                                DeviceLogger.error("【设备解绑流程】服务器解绑处理失败", throwable));

                        DeviceLogger.info("【设备解绑流程】解绑 -> 成功");
                        emitter.onComplete();
                    } finally {
                        //释放锁
                        DeviceLogger.info("【设备解绑流程】释放锁...");
                        LOCK.unlock();
                    }
                } else {
                    throw new DeviceBusyException("The waiting time elapsed before the lock was acquired");
                }
            } catch (Exception e) {
                DeviceLogger.error("【设备解绑流程】解绑 -> 失败", e);
                emitter.onError(e);
            }
        });
    }

    /**
     * <p>
     * 流程：重置
     * <p>
     * 重置设备，删除本地绑定数据与配对，并异步删除服务器绑定数据
     */
    public static Completable reset() {
        // Factory-resets the connected device, then clears local bind data and the pairing and
        // asks the server to drop the binding.
        return Completable.create(emitter -> {
            try {
                //获取锁
                DeviceLogger.info("【设备重置流程】获取锁...");
                if (LOCK.tryLock(30, TimeUnit.SECONDS)) {
                    try {
                        DeviceLogger.info("【设备重置流程】重置...");

                        //取得连接后的设备信息
                        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
                        // The connected device is required, since both its MAC and its device ID
                        // are needed after memory is cleared.
                        if (connectDevice == null) {
                            throw new IllegalStateException("No connect device is found.");
                        }

                        //重置
                        DeviceSDKProxy.resetDevice()
                                .timeout(30, TimeUnit.SECONDS)
                                .blockingAwait();

                        //删除本地绑定数据
                        DeviceLogger.info("【设备重置流程】删除本地绑定数据...");
                        // Reached only after resetDevice succeeds within 30 seconds; a reset
                        // failure leaves local bind data untouched.
                        DeviceBindManager
                                .deleteLocalBindData()
                                .blockingAwait();
                        DeviceBindManager.setBindDevice(null);

                        //删除配对
                        DeviceLogger.info("【设备重置流程】删除配对...");
                        // Uses the MAC of the connected device captured before the flow, because
                        // removePair's disconnect sets the connected device to null.
                        removePair(connectDevice.device.getMac())
                                .onErrorComplete()//吃掉错误
                                .blockingAwait();

                        //删除配对后仍处于连接状态，则再断连一次
                        if (DeviceConnectManager.getConnectDevice() != null) {
                            DeviceLogger.info("【设备重置流程】删除配对执行结束，应用仍处于连接状态，开始执行断连操作...");
                            //断开连接
                            disconnect().onErrorComplete().blockingAwait();
                        }

                        //异步删除服务器绑定数据
                        DeviceLogger.info("【设备重置流程】异步删除服务器绑定数据...");
                        // The server delete uses the connected device's ID rather than the bound
                        // record's, is not awaited, and only logs its outcome.
                        DeviceBindManager.deleteRemoteBindData(
                                        connectDevice.deviceId//该设备ID
                                )
                                .subscribe(() ->
                                                DeviceLogger.info("【设备重置流程】服务器解绑处理完成")
                                        ,
                                        throwable ->
                                                DeviceLogger.error("【设备重置流程】服务器解绑处理失败",
                                                        throwable)
                                );

                        DeviceLogger.info("【设备重置流程】重置 -> 成功");
                        emitter.onComplete();
                    } finally {
                        //释放锁
                        DeviceLogger.info("【设备重置流程】释放锁...");
                        LOCK.unlock();
                    }
                } else {
                    throw new DeviceBusyException("The waiting time elapsed before the lock was acquired");
                }
            } catch (Exception e) {
                DeviceLogger.error("【设备重置流程】重置 -> 失败", e);
                emitter.onError(e);
            }
        });
    }

    /**
     * 创建配对
     * <p>
     * 已配对时仅打开BT，否则打开BT后创建配对。
     */
    public static Completable createPair() {
        // Turns on BT and pairs with the device when no bond exists. It takes no lock.
        return Completable.create(emitter -> {
            try {
                //创建配对
                DeviceLogger.info("【创建配对流程】创建配对...");

                // When already bonded, only the BT switch is turned on. Its failure is swallowed,
                // so this branch always completes.
                if (DeviceManager.isBonded()) {

                    //已配对，直接打开BT
                    DeviceLogger.info("【创建配对流程】打开BT（已绑定）...");
                    DeviceSDKProxy.turnOnBTSwitchWithOption(true)
                            .timeout(30, TimeUnit.SECONDS)
                            .doOnComplete(() -> DeviceLogger.info("【创建配对流程】打开BT成功"))
                            .doOnError(throwable -> DeviceLogger.error("【创建配对流程】打开BT失败", throwable))
                            .onErrorComplete()// 先直接吞掉错误
                            .blockingAwait();

                } else {

                    DeviceLogger.info("【创建配对流程】打开BT（未绑定）...");
                    DeviceSDKProxy.setBTSwitch(true)
                            .timeout(30, TimeUnit.SECONDS)
                            .doOnComplete(() -> DeviceLogger.info("【创建配对流程】打开BT成功"))
                            .doOnError(throwable -> DeviceLogger.error("【创建配对流程】打开BT失败", throwable))
                            .onErrorComplete()// 先直接吞掉错误
                            .blockingAwait();

                    // Fixed 2-second pause after the switch. An interrupt during the sleep is
                    // caught below and reported as onError.
                    Thread.sleep(2000);
                    //配对
                    DeviceLogger.info("【创建配对流程】开始配对...");
                    // Unlike the switch step, a createBond failure or its 32-second timeout fails
                    // the flow.
                    DeviceSDKProxy
                            .createBond()
                            .timeout(32, TimeUnit.SECONDS)
                            .blockingAwait();

                    DeviceLogger.info("【创建配对流程】创建配对 -> 成功");
                }
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.error("【创建配对流程】创建配对 -> 失败", e);
                emitter.onError(e);
            }
        });
    }

    /**
     * 删除配对
     * <p>
     * 操作步骤：
     * <p>
     * <p>1. 通知设备断开BT连接</p>
     * <p>2. 断开应用与设备的连接</p>
     * <p>3. 已配对时删除本机的配对数据</p>
     *
     * @param macAddress 配对地址
     */
    public static Completable removePair(String macAddress) {
        // Removes the pairing for macAddress. Both disconnect steps are best-effort, and only the
        // bond removal can fail the flow.
        return Completable.create(emitter -> {
            try {

                //删除配对
                DeviceLogger.info("【删除配对流程】删除配对...");

                //断开连接(这里不在做判断当前连接状态的逻辑)
                DeviceLogger.info("【删除配对流程】断开设备BT连接...");
                // Sent without checking whether a connection exists. Failures and the 30-second
                // timeout are logged and swallowed.
                DeviceSDKProxy
                        .disconnectOnlyBt()
                        .timeout(30, TimeUnit.SECONDS)
                        .doOnComplete(() -> DeviceLogger.info("【删除配对流程】成功通知设备断开设备BT连接"))
                        .doOnError(throwable -> DeviceLogger.error("【删除配对流程】通知设备断开BT连接失败", throwable))
                        .onErrorComplete()// 先直接吞掉错误
                        .blockingAwait();

                //断开连接
                DeviceLogger.info("【删除配对流程】断开应用与设备的连接...");
                // This disconnect takes LOCK, re-entering it when the caller (unbind or reset)
                // holds it on the same thread. Its errors are swallowed.
                DeviceComplexWorkflow
                        .disconnect()
                        .timeout(30, TimeUnit.SECONDS)
                        .doOnComplete(() -> DeviceLogger.info("【删除配对流程】成功断开应用与设备的连接"))
                        .doOnError(throwable -> DeviceLogger.error("【删除配对流程】断开应用与设备连接失败", throwable))
                        .onErrorComplete()// 先直接吞掉错误
                        .blockingAwait();

                // The bond is removed only when the system still reports one for this MAC, so
                // calling this on an unbonded address completes normally.
                if (DeviceSDKProxy.isBonded(macAddress)) {
                    //删除配对关系
                    DeviceLogger.info("【删除配对流程】删除本机配对信息...");
                    DeviceSDKProxy
                            .removeBond(macAddress)
                            .timeout(30, TimeUnit.SECONDS)
                            .blockingAwait();
                    DeviceLogger.info("【删除配对流程】删除配对 -> 成功");
                } else {
                    DeviceLogger.info("【删除配对流程】删除配对 -> 跳过");
                }

                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.error("【删除配对流程】删除配对 -> 失败", e);
                emitter.onError(e);
            }
        });
    }

    /**
     * 核对设备与本地的绑定状态，不一致时执行解绑回滚。
     */
    private static Completable connectValidate() {
        // Checks that the device agrees with local bind data. It passes without asking the device
        // when nothing is bound locally.
        return Completable.create(emitter -> {

            try {
                DeviceLogger.info("【设备连接流程】连接验证...");
                if (DeviceBindManager.getBindDevice() != null) {
                    // The device's bind state is queried only when a local bound device exists. A
                    // query failure or 30-second timeout fails validation without running unbind.
                    if (!DeviceSDKProxy.getBindState()
                            .timeout(30, TimeUnit.SECONDS)
                            .blockingGet()) {
                        //绑定状态不一致,回滚
                        DeviceLogger.warn("【设备连接流程】绑定状态不一致，执行回滚...");
                        // Local data says bound but the device says unbound, so unbind clears
                        // local data and the pairing. Its errors are swallowed.
                        unbind()
                                .onErrorComplete()
                                .blockingAwait();

                        // Thrown even after a successful unbind, so the calling connect still
                        // fails and disconnects.
                        throw new IllegalStateException("The binding state is inconsistent");
                    }
                }
                DeviceLogger.info("【设备连接流程】连接验证 -> 通过");
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.error("【设备连接流程】连接验证 -> 不通过", e);
                emitter.onError(e);
            }
        });
    }
}
