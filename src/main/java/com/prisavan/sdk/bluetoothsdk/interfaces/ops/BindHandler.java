/*
 * Runs a device binding flow as a chain of asynchronous steps, each started from the previous
 * step's success callback: read the stored UID, confirm the bind on the device, push the user
 * info, then end the bind. The user info and the caller's callback are kept in fields set by
 * start, so one instance drives one flow at a time. Any step's failure code goes straight to
 * onFail and stops the chain. The final success is posted to the main looper after callbackDelay
 * milliseconds.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import android.os.Handler;
import android.os.Looper;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BindCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.UserInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.SecurityUtils;

public class BindHandler {
    /**
     * Bound to the main looper, so the delayed final onSuccess runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private BindCallback callback;
    private UserInfo userInfo;
    private long callbackDelay;

    public BindHandler(long callbackDelay) {
        this.callbackDelay = callbackDelay;
    }

    public void start(UserInfo userInfo, BindCallback callback) {
        // A null or empty id fails at once, before any field is set or any device call is made.
        // userInfo itself must be non-null.
        if (userInfo.getId() == null || userInfo.getId().equals("")) {
            callback.onFail(ErrorCode.DATA_FORMAT_UID_ERROR);
            return;
        }
        this.userInfo = userInfo;
        this.callback = callback;
        step1();
    }

    private void step1() {
        checkUID();
    }

    private void checkUID () {
        BluetoothSDK.getUID(new StringValueCallback() {
            @Override
            public void onSuccess(String value) {
                // An empty UID means the device holds no binding, so this is a fresh bind.
                // Otherwise the stored value is compared, ignoring case, with the md5_16 digest of
                // the user id. A match means the device is already bound to this user, so the flow
                // succeeds with no further steps. A mismatch reports onBinding(true) and rebinds.
                if (value == null || value.length() == 0) {
                    callback.onBinding(false);
                    step2();
                } else {
                    String uid = SecurityUtils.md5_16(userInfo.getId());
                    if (uid == null) {
                        BleLog.e("Uid cannot be encrypted to MD5");
                        callback.onFail(ErrorCode.ENCRYPTED_MD5);
                        return;
                    }
                    if (value.equalsIgnoreCase(uid)) {
                        callback.onSuccess();
                    } else {
                        callback.onBinding(true);
                        step2();
                    }
                }
            }

            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        });
    }

    private void step2() {
        BluetoothSDK.startConfirmBind(userInfo.getId(), new BoolCallback() {
            @Override
            public void onSuccess() {
                callback.onDeviceConfirm();
                step3();
            }

            @Override
            public void onFail(int code) {
                // A factory reset pressed during the bind reports onDeviceBindAgain and ends the
                // chain. BIND_SAME_UID counts as success without setting user info or ending the
                // bind.
                if (code == ErrorCode.BIND_DEVICE_RESET) {
                    BleLog.i("绑定过程中，用户点击了恢复出厂");
                    callback.onDeviceBindAgain();
                } else if (code == ErrorCode.BIND_SAME_UID) {
                    callback.onSuccess();
                } else {
                    callback.onFail(code);
                }
            }
        });
    }

    private void step3() {
        if (userInfo == null) {
            step4();
            return;
        }
        BluetoothSDK.setUserInfo(userInfo, new BoolCallback() {
            @Override
            public void onSuccess() {
                step4();
            }

            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        });
    }

    private void step4() {
        BluetoothSDK.endBind(new BoolCallback() {
            @Override
            public void onSuccess() {
                // Only success is delayed; an endBind failure is reported at once.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess();
                    }
                }, callbackDelay);
            }
            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        });
    }
}
