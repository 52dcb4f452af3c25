package com.prisavan.sdk.bluetoothsdk;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.prisavan.sdk.bluetoothsdk.callback.ConnectCallback;
import com.prisavan.sdk.bluetoothsdk.callback.ConnectionExceptionCallback;
import com.prisavan.sdk.bluetoothsdk.callback.LordanixDfuCallback;
import com.prisavan.sdk.bluetoothsdk.core.callback.ScanCallback;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiAgentsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiSubscriptionInfoRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiVoicePlayRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AvailableStorageCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BytesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiAgentRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiHealthAnalysisRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiMeetingRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.ControlSpO2;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetAiAgents;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetMeetingVoice;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetOtaAddress;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetPlateauCare;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.NotifyAiMeetingHandling;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAIAgents;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiAgentResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiAnswerResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiAnswerToVoiceResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiCommandResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiHealthAnalysisResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiMeetingResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiSubscriptionInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiTranslateResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiVoicePlayResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetPlateauCare;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AiAgent;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AiMeetingContent;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.HealthAnalysisResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaControl;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaDataType;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.slifi.transfer.LordanixPushFileManager;
import java.util.ArrayList;
import java.util.List;

public class BluetoothSDK {

    public static void removeAllGenerateAiTranslateRequestListeners() {
        DataManager.getInstance().removeAllGenerateAiTranslateRequestListeners();
    }

    public static void addGenerateAiAgentRequestListener(GenerateAiAgentRequestCallback callback) {
        DataManager.getInstance().addGenerateAiAgentRequestListener(callback);
    }

    public static void removeGenerateAiAgentRequestListener(GenerateAiAgentRequestCallback callback) {
        DataManager.getInstance().removeGenerateAiAgentRequestListener(callback);
    }

    public static void removeAllGenerateAiAgentRequestListeners() {
        DataManager.getInstance().removeAllGenerateAiAgentRequestListeners();
    }

    public static void setAiAnswerResult(String dialogId, int type, String content) {
        new SetAiAnswerResult(dialogId, type, content).start();
    }

    public static void setAiTranslateResult(String dialogId, int type, String translateText) {
        new SetAiTranslateResult(dialogId, type, translateText).start();
    }

    public static void setAiCommandResult(List<Integer> settings, int type, String deviceInfo) {
        new SetAiCommandResult(settings, type, deviceInfo).start();
    }

    public static void setAiAgentResult(String dialogId, int type, String content) {
        new SetAiAgentResult(dialogId, type, content).start();
    }

    public static void setAiAnswerToVoiceResult(int type, String content) {
        new SetAiAnswerToVoiceResult(type, content).start();
    }

    public static void addGenerateAiMeetingRequestListener(GenerateAiMeetingRequestCallback callback) {
        DataManager.getInstance().addGenerateAiMeetingRequestListener(callback);
    }

    public static void removeGenerateAiMeetingRequestListener(GenerateAiMeetingRequestCallback callback) {
        DataManager.getInstance().removeGenerateAiMeetingRequestListener(callback);
    }

    public static void removeAllGenerateAiMeetingRequestListeners() {
        DataManager.getInstance().removeAllGenerateAiMeetingRequestListeners();
    }

    public static void getMeetingVoice(BytesCallback callback) {
        addDataTask(new GetMeetingVoice(callback));
    }

    public static void setAiMeetingResult(int totalTime, AiMeetingContent aiMeetingContent, int type, String fileName) {
        new SetAiMeetingResult(totalTime, aiMeetingContent, type, fileName).start();
    }

    public static void notifyAiMeetingHandling() {
        new NotifyAiMeetingHandling(9).start();
    }

    public static void setAiHealthAnalysisResult(HealthAnalysisResult healthAnalysisResult, int type, String dateKey) {
        new SetAiHealthAnalysisResult(healthAnalysisResult, type, dateKey).start();
    }

    public static void addGenerateAiHealthAnalysisRequestListener(GenerateAiHealthAnalysisRequestCallback callback) {
        DataManager.getInstance().addGenerateAiHealthAnalysisRequestListener(callback);
    }

    public static void removeGenerateAiHealthAnalysisRequestListener(GenerateAiHealthAnalysisRequestCallback callback) {
        DataManager.getInstance().removeGenerateAiHealthAnalysisRequestListener(callback);
    }

    public static void removeAllGenerateAiHealthAnalysisRequestListeners() {
        DataManager.getInstance().removeAllGenerateAiHealthAnalysisRequestListeners();
    }

    public static void setAiSubscriptionInfo(int validDays, long cloudStorage, long recordStorage, int isAutoRenew) {
        // Unlike the other AI result senders, this one is queued as a data task rather than
        // started directly.
        addVoidDataTask(new SetAiSubscriptionInfo(validDays,cloudStorage,recordStorage,isAutoRenew));
    }

    public static void setAiVoicePlayResult(int type, String dialogId) {
        new SetAiVoicePlayResult(type, dialogId).start();
    }

    public static void addAiVoicePlayRequestListener(AiVoicePlayRequestCallback callback) {
        DataManager.getInstance().addAiVoicePlayRequestListener(callback);
    }

    public static void removeAiVoicePlayRequestListener(AiVoicePlayRequestCallback callback) {
        DataManager.getInstance().removeAiVoicePlayRequestListener(callback);
    }

    public static void removeAllAiVoicePlayRequestListeners() {
        DataManager.getInstance().removeAllAiVoicePlayRequestListeners();
    }

    public static void addAiSubscriptionInfoRequestListener(AiSubscriptionInfoRequestCallback callback) {
        DataManager.getInstance().addAiSubscriptionInfoRequestListener(callback);
    }

    public static void removeAiSubscriptionInfoRequestListener(AiSubscriptionInfoRequestCallback callback) {
        DataManager.getInstance().removeAiSubscriptionInfoRequestListener(callback);
    }

    public static void removeAllAiSubscriptionInfoRequestListeners() {
        DataManager.getInstance().removeAllAiSubscriptionInfoRequestListeners();
    }

    public static void startSpO2Monitoring(BoolCallback callback) {
        // Urgent priority lets the SpO2 switch run ahead of queued data tasks of lower priority.
        ControlSpO2 task = new ControlSpO2(callback, true);
        task.setPriority(Task.Priority.Urgent);
        addDataTask(task);
    }

    public static void stopSpO2Monitoring(BoolCallback callback) {
        ControlSpO2 task = new ControlSpO2(callback, false);
        task.setPriority(Task.Priority.Urgent);
        addDataTask(task);
    }

    public static void setPlateauCareSwitch(int deviceSwitch, BoolCallback callback) {
        addDataTask(new SetPlateauCare(callback, deviceSwitch));
    }

    public static void getPlateauCareSwitch(IntValueCallback callback) {
        addDataTask(new GetPlateauCare(callback));
    }

    public static void setAiAgents(List<AiAgent> agents, BoolCallback callback) {
        addDataTask(new SetAIAgents(callback, agents));
    }

    public static void getAiAgents(AiAgentsCallback callback) {
        addDataTask(new GetAiAgents(callback));
    }

    public static void addDeviceMusicStorageChangedListener(AvailableStorageCallback callback) {
        DataManager.getInstance().addDeviceMusicStorageChangedListener(callback);
    }

    public static void removeDeviceMusicStorageChangedListener(AvailableStorageCallback callback) {
        DataManager.getInstance().removeDeviceMusicStorageChangedListener(callback);
    }

    public static void removeAllDeviceMusicStorageChangedListeners() {
        DataManager.getInstance().removeAllDeviceMusicStorageChangedListeners();
    }

    public static void ota(List<OtaData> listOfDatas, OtaCallback callback) {
        OtaControl.getInstance().start(listOfDatas, false, callback);
    }

    public static void setOnlineWatchface(byte[] picData, final OtaCallback callback) {
        // The CRC-16 of the picture, read as an int, is the key for the address lookup.
        int crc = BytesUtils.bytesToInt(BytesUtils.crc16(picData));
        getOtaAddressBy(crc, new BytesCallback() {
            @Override
            public void onSuccess(byte[] bytes) {
                // The returned address bytes go in front of the picture. For example, 4 address
                // bytes and a 1000-byte picture give a 1004-byte buffer: bytes 0-3 are the address
                // and bytes 4-1003 are the picture.
                byte[] data = new byte[picData.length + bytes.length];
                System.arraycopy(bytes, 0, data, 0, bytes.length);
                System.arraycopy(picData, 0, data, bytes.length, picData.length);

                OtaData otaData = new OtaData(OtaDataType.Picture, data);
                List<OtaData> list = new ArrayList<>();
                list.add(otaData);
                ota(list, callback);
            }

            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        });
    }

    public static void setOnlineWatchfaceForLS(long movingOffset,byte[] picData, final OtaCallback callback) {
        // The address is looked up by movingOffset instead of a checksum of picData. After that,
        // the same bytes are prepended as in setOnlineWatchface.
        getOtaAddressBy(movingOffset, new BytesCallback() {
            @Override
            public void onSuccess(byte[] bytes) {
                byte[] data = new byte[picData.length + bytes.length];
                System.arraycopy(bytes, 0, data, 0, bytes.length);
                System.arraycopy(picData, 0, data, bytes.length, picData.length);

                OtaData otaData = new OtaData(OtaDataType.Picture, data);
                List<OtaData> list = new ArrayList<>();
                list.add(otaData);
                ota(list, callback);
            }

            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        });
    }

    /**
     * Custom and online pushes share this one manager, so either stop method ends whichever push
     * is running.
     */
    private static final LordanixPushFileManager lordanixFileManager = new LordanixPushFileManager();
    public static void pushQjsCustomWatchface(String filePath, final LordanixDfuCallback callback) {
        // The OTA working flag is raised for the whole push and cleared only in onSuccess or
        // onFailed. Progress updates leave it set.
        OtaControl.getInstance().setWorking(true);
        lordanixFileManager.pushQjsFile(filePath, true, new LordanixDfuCallback() {
            @Override
            public void onSuccess() {
                // Here the caller is notified before the working flag is cleared. In
                // pushQjsOnlineWatchface the flag is cleared first.
                if (callback != null) {
                    callback.onSuccess();
                }
                OtaControl.getInstance().setWorking(false);
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
                OtaControl.getInstance().setWorking(false);
            }

            @Override
            public void onProgress(long current, long total) {
                if (callback != null) {
                    callback.onProgress(current, total);
                }
            }
        });
    }

    public static void stopPushingQjsCustomWatchface() {
        // This ends the shared manager's transfer, whichever push started it.
        lordanixFileManager.terminate();
    }

    public static void pushQjsOnlineWatchface(String filePath, final LordanixDfuCallback callback) {
        OtaControl.getInstance().setWorking(true);
        lordanixFileManager.pushQjsFile(filePath, false, new LordanixDfuCallback() {
            @Override
            public void onSuccess() {
                OtaControl.getInstance().setWorking(false);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(int code) {
                OtaControl.getInstance().setWorking(false);
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onProgress(long current, long total) {
                if (callback != null) {
                    callback.onProgress(current, total);
                }
            }
        });
    }

    public static void stopPushingQjsOnlineWatchface() {
        lordanixFileManager.terminate();
    }

    /**
     * The value is only a lookup key. One caller passes a CRC-16 and another passes an offset.
     */
    public static void getOtaAddressBy(long crc32, BytesCallback callback) {
        addDataTask(new GetOtaAddress(callback, crc32));
    }

    private static void setToConnectMac(String toConnectMac) {
        if (toConnectMac == null) {
            return;
        }
        // A null MAC leaves the counter untouched. The failure count restarts only when the MAC
        // differs from the stored toConnectMac.
        if (!toConnectMac.equals(BluetoothSDK.toConnectMac)) {
            connectedFailCount = 0;
        }
    }

    private static String toConnectMac = null;
    private static int connectedFailCount = 0;
    private static int scanNotFoundCount = 0;
    private static boolean isMonitoringConnectionException = false;

    private static void checkDeviceWhetherCanBeFound() {
        if (!isMonitoringConnectionException) {
            return;
        }
        // A round runs at most two scans that miss the device. The second miss makes the 10050
        // handler call onDeviceNotFound and reset the count to 0.
        if (scanNotFoundCount >= 2) {
            return;
        }
        scan(4, null, null, new ScanCallback() {
            @Override
            public void onStarted(boolean isSuccess) {

            }

            @Override
            public void onFinished(List<Device> foundDevices) {
                // Monitoring may have been switched off while the scan was running, so the flag is
                // read again before acting on the results.
                if (!isMonitoringConnectionException) {
                    return;
                }
                if (toConnectMac == null || toConnectMac.equals("")) {
                    return;
                }

                boolean isFound = false;
                for (Device device : foundDevices) {
                    // Devices without a MAC are skipped. The match ignores case, so "AA:BB" and
                    // "aa:bb" are the same device.
                    if (device.getMac() == null || device.getMac().equals("")) {
                        continue;
                    }
                    if (device.getMac().equalsIgnoreCase(toConnectMac)) {
                        isFound = true;
                        break;
                    }
                }
                if (isFound) {
                    // Finding the device clears the miss count and moves on to the connect check,
                    // which keeps its own failure count.
                    scanNotFoundCount = 0;
                    checkDeviceWhetherCanBeConnected();
                } else {
                    scanNotFoundCount++;

                    // device not found by the scan
                    Message msg = eventHandler.obtainMessage();
                    msg.what = 10050;
                    eventHandler.sendMessage(msg);
                }
            }

            @Override
            public void onResult(Device device) {

            }
        });
    }

    private static void checkDeviceWhetherCanBeConnected() {
        // An existing connection resets the failure count even though no new attempt is made.
        if (isMonitoringConnectionException) {
            if (isConnected()) {
                connectedFailCount = 0;
                return;
            }
        }
        if (!isMonitoringConnectionException) {
            return;
        }
        // After three counted failures nothing is retried here. The 10070 handler reports
        // onMultipleConnectionFailed and resets the count to 0.
        if (connectedFailCount >= 3) {
            return;
        }
        connect(toConnectMac, new ConnectCallback() {
            @Override
            public void onSuccess(Device device) {
                connectedFailCount = 0;
            }

            @Override
            public void onFail(int code) {
                // Only code 20 counts toward the three-attempt limit and posts 10070 for a retry.
                // Any other failure code ends the retry chain without notifying the
                // connection-exception callback.
                if (code == 20) {
                    connectedFailCount++;

                    // test connection failed
                    Message msg = eventHandler.obtainMessage();
                    msg.what = 10070;
                    eventHandler.sendMessage(msg);
                }
            }
        });
    }

    private static final class ConnectionDog extends Handler {
        /**
         * Set by disconnectCallbackNormal. It suppresses the second 10031 that message 2 would
         * otherwise send.
         */
        private boolean disconnectionIsCalled = false;

        public void startWatching() {
            // The first check runs on the next loop pass, not after a delay.
            sendEmptyMessageDelayed(1, 0);
        }

        public void disconnectCallbackNormal() {
            disconnectionIsCalled = true;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                if (isConnected() || isConnecting()) {
                    // Message 5 has no branch in this handler, so while connected or connecting
                    // nothing further happens here.
                    sendEmptyMessageDelayed(5, 1000);
                } else {
                    BleLog.i("Dog tells me Bluetooth is disconnected");
                    disconnectionIsCalled = false;
                    sendEmptyMessageDelayed(2, 500);

                    eventHandler.sendEmptyMessage(10031);
                }
            } else if (msg.what == 2) {
                if (!disconnectionIsCalled) {
                    BleLog.i("Connection watch dog send: BluetoothMsg.CONNECT_TIMEOUT");
                    disconnectionIsCalled = true;

                    eventHandler.sendEmptyMessage(10031);
                } else {
                    BleLog.i("Disconnection callback normally");
                }
            }
        }
    }

    /**
     * Bound to the main looper, so every case below, and the retry counters it touches, runs on
     * the main thread.
     */
    private static SDKEventHandler eventHandler = new SDKEventHandler(Looper.getMainLooper());
    private static ConnectionExceptionCallback connectionExceptionCallback = null;

    private static final class SDKEventHandler extends Handler {
        SDKEventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // all characteristics notified
                case 9002: {
                    BleLog.i("Notify all success");

                    // The MTU request is held back 100 ms after the last notification and always
                    // asks for maxMTU (128).
                    eventHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            trySettingMTU(maxMTU);
                        }
                    }, 100);
                } break;
                // one characteristic notified, continue with the rest
                case 9001: {
                    Bundle bundle = msg.getData();
                    String uuid = bundle.getString("uuid");
                    List<BluetoothGattCharacteristic> toNotifyChs = bundle.getParcelableArrayList("list");
                    Device bleDevice = bundle.getParcelable("device");

                    BleLog.i("Notify success:" + uuid);

                    if (toNotifyChs != null && toNotifyChs.size() > 0) {
                        // The head of the list is the characteristic just enabled, so each success
                        // shortens the list by one until notifyCharacteristics gets an empty list.
                        // A null list is passed on unchanged.
                        toNotifyChs.remove(0);
                    }
                    notifyCharacteristics(bleDevice, toNotifyChs);
                } break;
                // enabling a notification failed
                case 9004: {
                    Bundle bundle = msg.getData();
                    String uuid = bundle.getString("uuid");
                    List<BluetoothGattCharacteristic> toNotifyChs = bundle.getParcelableArrayList("list");
                    Device bleDevice = bundle.getParcelable("device");

                    BleLog.i("Notify failed:" + uuid);

                    // One failed notification fails the whole connection with code 509; the
                    // remaining characteristics are not tried.
                    connectFail(509);
                } break;
                // connection lost or timed out
                case 10031:
                    // Dropping queued notify steps first keeps a late 9001 or 9002 from continuing
                    // setup (further notifies, the MTU request) after the link is already reported
                    // as failed with code 20.
                    eventHandler.removeMessages(9002);
                    eventHandler.removeMessages(9004);
                    eventHandler.removeMessages(9001);
                    connectFail(20);
                    break;
                case 10030:
                    // A 10031 still queued from the watchdog would otherwise fire after this
                    // success and report the same connection as failed.
                    eventHandler.removeMessages(10031);
                    connectSuccess();
                    break;
                case 10070: {
                    // Retries and reports only happen while monitoring is on, a target MAC is set
                    // and no connection is up or in progress. Otherwise the round stops silently
                    // and the counter keeps its value.
                    if (!isConnected() &&
                            !isConnecting() &&
                            isMonitoringConnectionException &&
                            toConnectMac != null) {
                        if (connectedFailCount >= 3) {
                            if (connectionExceptionCallback != null) {
                                connectionExceptionCallback.onMultipleConnectionFailed();
                            }
                            connectedFailCount = 0;
                        } else {
                            checkDeviceWhetherCanBeConnected();
                        }
                    }
                } break;
                case 10050: {
                    if (!isConnected() &&
                            !isConnecting() &&
                            isMonitoringConnectionException &&
                            toConnectMac != null) {
                        if (scanNotFoundCount >= 2) {
                            if (connectionExceptionCallback != null) {
                                connectionExceptionCallback.onDeviceNotFound();
                            }
                            scanNotFoundCount = 0;
                        } else {
                            checkDeviceWhetherCanBeFound();
                        }
                    }
                } break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    private static int maxMTU = 128;
}
