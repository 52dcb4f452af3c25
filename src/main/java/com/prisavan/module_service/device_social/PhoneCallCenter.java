/*
 * Turns phone call activity into SocialMessage pushes for the bound Bluetooth device. Call-state
 * changes from TelephonyManager arrive in onCallStateChanged, which strips the country code, looks
 * the number up in ContactsCenter, and then pushes an off-call or incoming-call message, or hands
 * a missed-call message to SocialCenter when a ringing call goes straight to idle. A broadcast
 * receiver registered in the constructor handles outgoing calls on devices with the telephone
 * feature. setup must supply the contacts and social centers, and destroy clears the instance so
 * getSingleton later builds a new one.
 */
package com.prisavan.module_service.device_social;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.prisavan.module_service.R;
import com.prisavan.module_service.app.ServiceManager;
import com.prisavan.module_service.device_bean.NotificationApp;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceNotificationManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_social.contacts.ContactsCenter;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.JsonArrayIterable;
import com.prisavan.module_service.util.NotificationLogger;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.utils.Permissions;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialMessage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends PhoneStateListener so TelephonyManager.listen can deliver call states straight to this
 * object.
 */
public class PhoneCallCenter extends PhoneStateListener {

    private TelephonyManager tm;

    private ContactsCenter contactsCenter;

    private SocialCenter socialCenter;

    /**
     * Previous call state, checked in the IDLE branch to detect a missed call; it is written only
     * after the contact lookup for a state change completes, so it stays IDLE until the first
     * lookup finishes.
     */
    private int lastState = TelephonyManager.CALL_STATE_IDLE;

    private PhoneBroadcastReceiver phoneBr;

    /**
     * Last incoming number after deleteCountry; the lookup callbacks read this field rather than a
     * captured copy, so they see whatever number was stored most recently.
     */
    private String phoneNumber;

    /**
     * True once TelephonyManager.listen has succeeded; setListen checks it so the listener is not
     * registered twice.
     */
    private boolean isRegister = false;

    /**
     * volatile so the double-checked locking in getSingleton publishes a fully constructed
     * instance to other threads.
     */
    private static volatile PhoneCallCenter instance;

    public static PhoneCallCenter getSingleton() {
        if (instance == null) {
            synchronized (PhoneCallCenter.class) {
                if (instance == null) {
                    instance = new PhoneCallCenter();
                }
            }
        }
        return instance;
    }

    /**
     * Registers the broadcast receiver on the Scaffold application context; any failure is
     * swallowed, leaving phoneBr unregistered.
     */
    private PhoneCallCenter() {
        try {
            phoneBr = new PhoneBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
            intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            intentFilter.addAction("android.intent.action.ACITON_CALL");
            // From Android 13 (API 33) the overload taking an export flag is used so broadcasts
            // from outside the app are delivered; older releases use the flagless overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                Scaffold.getContext().registerReceiver(phoneBr, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                Scaffold.getContext().registerReceiver(phoneBr, intentFilter);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Must run before call states matter, because contactsCenter is null until then and
     * onCallStateChanged skips the whole lookup without it. If listen throws, isRegister stays
     * false and setListen retries later.
     */
    public void setup(Context context, ContactsCenter contactsCenter, SocialCenter socialCenter) {
        this.contactsCenter = contactsCenter;
        this.socialCenter = socialCenter;
        try {
            tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
            isRegister = true;
        } catch (Exception e) {
            isRegister = false;
        }
    }

    /**
     * Called for each posted notification; it registers the call-state listener only if not yet
     * registered and only when Permissions.checkPermissions reports true for READ_PHONE_STATE,
     * READ_CALL_LOG and READ_CONTACTS. Exceptions are ignored.
     */
    public void setListen(Context context) {
        try {
            if (!isRegister) {
                boolean permission = Permissions.checkPermissions(
                        BluetoothSDK.getContext(), Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS);
                if (permission) {
                    tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    tm.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
                    isRegister = true;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs on every call-state change, but the real handling happens asynchronously on the main
     * thread once the contact name lookup returns.
     */
    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        try {
            // Without a bound device nothing is pushed and lastState is not updated.
            if (DeviceBindManager.getBindDevice() == null) {
                super.onCallStateChanged(state, phoneNumber);
                return;
            }
            // An empty number, as Android passes when call-log access is missing, ends handling
            // here; the permission check's result is discarded and lastState is left unchanged.
            if (TextUtils.isEmpty(phoneNumber)) {
                String[] permissions = new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_CALL_LOG
                };
                Permissions.checkPermissions(BluetoothSDK.getContext(), permissions);
                return;
            }
            // Normalized and stored before the lookup; the callbacks below read the stored value.
            this.phoneNumber = deleteCountry(phoneNumber);
            if (contactsCenter != null) {
                contactsCenter.getContactNameWithNumber(this.phoneNumber)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {

                            // Falls back to the number as the display name when no contact
                            // matches.
                            String name = TextUtils.isEmpty(s) ? this.phoneNumber : s;
                            switch (state) {
                                case TelephonyManager.CALL_STATE_OFFHOOK:// 接听
                                    // When hasTelephoneFeature is false the off-call push is
                                    // always sent; otherwise it goes out only if getBTConnectState
                                    // reports not connected.
                                    if (!DeviceDifferenceManager.hasTelephoneFeature()) {
                                        sendOffCallMessage(name, this.phoneNumber);
                                    } else {
                                        // 仅在BT未连接时发送
                                        DeviceSDKProxy.getBTConnectState()
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(isConnected -> {
                                                    if (!isConnected) {
                                                        sendOffCallMessage(name, this.phoneNumber);
                                                    }
                                                }, error -> {
                                                    Logger.Companion.error("[PhoneCallCenter] CALL_STATE_OFFHOOK  getBTConnectState error", error);
                                                });
                                    }
                                    break;
                                case TelephonyManager.CALL_STATE_RINGING://来电
                                    getCachedNotificationIncomingCallEnable()
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(isIncomingCallValid -> {
                                                // Pushed whenever the telephone feature is present,
                                                // regardless of the cached setting; otherwise only
                                                // when the IncomingCall entry in the cached app list
                                                // is enabled.
                                                if (DeviceDifferenceManager.hasTelephoneFeature() || isIncomingCallValid) {
                                                    sendCallingMessage(name, this.phoneNumber);
                                                }
                                            }, error -> {
                                                Logger.Companion.error("[PhoneCallCenter] CALL_STATE_RINGING  getCachedNotificationIncomingCallEnable error", error);
                                            });
                                    break;
                                case TelephonyManager.CALL_STATE_IDLE://挂断
                                    // Same off-call rule as OFFHOOK, so answering and hanging up
                                    // both send an OffCall push.
                                    if (!DeviceDifferenceManager.hasTelephoneFeature()) {
                                        sendOffCallMessage(name, this.phoneNumber);
                                    } else {
                                        // 仅在BT未连接时发送
                                        DeviceSDKProxy.getBTConnectState()
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(isConnected -> {
                                                    if (!isConnected) {
                                                        sendOffCallMessage(name, this.phoneNumber);
                                                    }
                                                }, error -> {
                                                    Logger.Companion.error("[PhoneCallCenter] CALL_STATE_IDLE  endCall error", error);
                                                });
                                    }

                                    // 响铃后直接变为空闲视为未接来电
                                    if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                                        SocialMessage message = new SocialMessage();
                                        // Id comes from the current epoch milliseconds plus a
                                        // fixed offset, narrowed to int, so only the low 32 bits
                                        // survive and the value can be negative.
                                        message.setId((int) (new Date().getTime() + 10086)); // 未接来电
                                        message.setTitle(name);
                                        message.setContent(Scaffold.getContext().getString(R.string.social_missed_call_text));
                                        message.setType(SocialType.MissedCall.getValue());
                                        message.setTime(new Date().getTime());
                                        if (socialCenter != null) {
                                            // socialCenter is checked again inside the callback
                                            // because destroy may null it while the cached setting
                                            // is read on the io scheduler.
                                            getCachedNotificationMissedCallEnable()
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(isMissedCallValid -> {
                                                        if (isMissedCallValid && socialCenter != null) {
                                                            socialCenter.addMessageToList(message);
                                                        }
                                                    }, error -> {
                                                        Logger.Companion.error("[PhoneCallCenter] CALL_STATE_IDLE  getCachedNotificationMissedCallEnable error", error);
                                                    });
                                        }
                                    }
                                    break;
                            }
                            // Recorded only for states whose lookup succeeded; a lookup error
                            // leaves the previous state in place.
                            lastState = state;
                        }, error -> {
                            Logger.Companion.error("[PhoneCallCenter] getContactNameWithNumber error", error);
                        });
            }
            // Called right after subscribing, before the lookup result arrives; exceptions
            // anywhere in this method are swallowed.
            super.onCallStateChanged(state, phoneNumber);
        } catch (Exception e) {
        }
    }

    /**
     * synchronized on the singleton, so off-call and calling messages are built and handed to
     * pushMessage one at a time.
     */
    private synchronized void sendOffCallMessage(String name, String phoneNumber) {
        SocialMessage message = new SocialMessage();
        message.setTitle(name);
        message.setType(SocialType.OffCall.getValue());
        message.setTime(new Date().getTime());
        message.setContent(phoneNumber);
        // While the QJS OTA service runs on a device with the QJS feature, the push is skipped and
        // only logged.
        if (DeviceDifferenceManager.hasQJSFeature() && ServiceManager.isQJSOTAServiceRunning()) {
            DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】==当前QJS,OTA中，不推送电话消息==219");
            return;
        }
        BluetoothSDK.pushMessage(message, new BoolCallback() {
            @Override
            public void onSuccess() {
                DeviceLogger.info("[PhoneCallCenter] OffCall push success:" + message);
            }

            @Override
            public void onFail(int code) {
                DeviceLogger.error("[PhoneCallCenter] OffCall push failed:" + code);
            }
        });
    }

    /**
     * Marks the message NEW_INCOMINGCALL when the telephone feature is present and IncomingCall
     * otherwise, and also fills the phone field, which the off-call message leaves unset.
     */
    private synchronized void sendCallingMessage(String name, String phoneNumber) {
        SocialMessage message = new SocialMessage();
        message.setTitle(name);
        if (DeviceDifferenceManager.hasTelephoneFeature()) {
            message.setType(SocialType.NEW_INCOMINGCALL.getValue());
        } else {
            message.setType(SocialType.IncomingCall.getValue());
        }
        message.setTime(new Date().getTime());
        message.setContent(phoneNumber);
        message.setPhone(phoneNumber);
        if (DeviceDifferenceManager.hasQJSFeature() && ServiceManager.isQJSOTAServiceRunning()) {
            DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】==当前QJS,OTA中，不推送电话消息247");
            return;
        }
        BluetoothSDK.pushMessage(message, new BoolCallback() {
            @Override
            public void onSuccess() {
                NotificationLogger.info("[PhoneCallCenter] calling push success:" + message);
            }

            @Override
            public void onFail(int code) {
                NotificationLogger.error("[PhoneCallCenter] calling push failed:" + code);
            }
        });
    }

    /**
     * Reads the cached notification-app list on the io scheduler and emits the enabled flag of the
     * first entry whose type maps to IncomingCall, or false when no entry does; any exception
     * thrown while reading goes to onError.
     */
    public Single<Boolean> getCachedNotificationIncomingCallEnable() {
        return Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            try {
                boolean res = DeviceCacheUtils.getOnJSONArray(DeviceNotificationManager.CK_NOTIFICATION_APPS, (JSONArray jsonArray) -> {
                    for (JSONObject jsonObject : new JsonArrayIterable(jsonArray)) {
                        if (jsonObject != null) {
                            NotificationApp app = new NotificationApp.Builder(jsonObject).build();
                            if (SocialType.valueOf(app.type) == SocialType.IncomingCall) {
                                return app.enabled;
                            }
                        }
                    }
                    return false;
                });
                emitter.onSuccess(res);
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same scan as the incoming-call lookup but for the MissedCall entry, again yielding false
     * when the list holds no such entry.
     */
    public Single<Boolean> getCachedNotificationMissedCallEnable() {
        return Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            try {
                boolean res = DeviceCacheUtils.getOnJSONArray(DeviceNotificationManager.CK_NOTIFICATION_APPS, (JSONArray jsonArray) -> {
                    for (JSONObject jsonObject : new JsonArrayIterable(jsonArray)) {
                        if (jsonObject != null) {
                            NotificationApp app = new NotificationApp.Builder(jsonObject).build();
                            if (SocialType.valueOf(app.type) == SocialType.MissedCall) {
                                return app.enabled;
                            }
                        }
                    }
                    return false;
                });
                emitter.onSuccess(res);
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Public accessors let callers read or overwrite the previous state used for missed-call
     * detection.
     */
    public int getLastState() {
        return lastState;
    }

    public void setLastState(int lastState) {
        this.lastState = lastState;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Nulling instance makes the next getSingleton build a new object, whose constructor registers
     * a fresh receiver; LISTEN_NONE stops call-state callbacks to this one. Failures, such as
     * unregistering a receiver that was never registered, are logged.
     */
    public void destroy() {
        try {
            contactsCenter = null;
            socialCenter = null;
            instance = null;
            if (tm != null) {
                tm.listen(this, PhoneStateListener.LISTEN_NONE);
            }
            Scaffold.getContext().unregisterReceiver(phoneBr);
        } catch (Exception e) {
            NotificationLogger.error(e);
        }
    }

    /**
     * Only ACTION_NEW_OUTGOING_CALL is acted on; the phone-state and other registered actions pass
     * through with nothing done.
     */
    class PhoneBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 只处理具有电话功能的设备
            if (!DeviceDifferenceManager.hasTelephoneFeature()) {
                return;
            }
            if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {// 去电
                String stringExtra = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
                // When the number extra is empty, the ordered broadcast's current result data is
                // used as the number instead.
                String resultData = getResultData();
                if (TextUtils.isEmpty(stringExtra)) {
                    stringExtra = resultData;
                }
                String finalStringExtra = stringExtra;
                // Here the raw number is looked up without deleteCountry, and the returned name
                // becomes the title as-is, with no fallback to the number.
                contactsCenter.getContactNameWithNumber(stringExtra)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(name -> {
                            SocialMessage message = new SocialMessage();
                            message.setTitle(name);
                            if (DeviceDifferenceManager.hasTelephoneFeature()) {
                                message.setType(SocialType.NEW_OUTCALL.getValue());
                            } else {
                                message.setType(SocialType.IncomingCall.getValue());
                            }
                            message.setTime(new Date().getTime());
                            message.setContent(finalStringExtra);
                            message.setPhone(finalStringExtra);
                            if (DeviceDifferenceManager.hasQJSFeature() && ServiceManager.isQJSOTAServiceRunning()) {
                                DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】==当前QJS,OTA中，不推送电话消息。371");
                            } else {
                                BluetoothSDK.pushMessage(message, new BoolCallback() {
                                    @Override
                                    public void onSuccess() {
                                        NotificationLogger.info("[PhoneCallCenter]  PhoneReceiver calling push success:" + message);
                                    }

                                    @Override
                                    public void onFail(int code) {
                                        NotificationLogger.error("[PhoneCallCenter] PhoneReceiver calling push failed:" + code);
                                    }
                                });
                            }
                            NotificationLogger.info("[PhoneCallCenter] PhoneReceiver phoneNumber:" + finalStringExtra + ",outNumber:" + resultData + ",name:" + name);
                        }, error -> {
                            Logger.Companion.error("[PhoneCallCenter] PhoneReceiver getContactNameWithNumber error", error);
                        });
            }
        }
    }

    /**
     * Parses with no default region, so only numbers in international form parse; for example "+1
     * 650 555 0100" becomes "6505550100". Anything that fails to parse, such as a local number
     * without a leading plus, is returned unchanged.
     */
    public String deleteCountry(String phone) {
        PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
        try {
            PhoneNumber phoneNumber = instance.parse(phone, null);
            // 过滤国籍号
            phone = "" + phoneNumber.getNationalNumber();
        } catch (NumberParseException e) {
            // 解析失败时保留原号码
        }
        return phone;
    }
}
