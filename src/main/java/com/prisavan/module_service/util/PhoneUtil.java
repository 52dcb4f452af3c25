/*
 * Ends the current phone call and sends text messages through platform telephony services. On
 * devices with the Bluetooth bond feature, endCall first checks whether a Bluetooth connection is
 * active and leaves the call alone if so. Otherwise endCal tries the telecom or telephony API and
 * falls back to injecting the end-call key event through a shell command. sendSMS builds sent and
 * delivered broadcast intents and hands the message to SmsManager. Failures are logged, not thrown
 * to callers.
 */
package com.prisavan.module_service.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.android.internal.telephony.ITelephony;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Method;
import java.util.UUID;

import me.goldze.mvvmhabit.base.BaseApplication;

public class PhoneUtil {
    public static void endCall(){
        try{
            if (DeviceDifferenceManager.hasBluetoothBondFeature()) {
                // The connection state arrives asynchronously and is observed on the main thread;
                // a true value leaves the call running, while a failed query still ends the call.
                DeviceSDKProxy.getBTConnectState()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(value -> {
                            if (value) {
                                return;
                            }
                            endCal();
                        }, error -> {
                            endCal();
                            Logger.Companion.error("[PhoneUtil]  getBTConnectState error", error);
                        });
                // Returning here keeps endCal from running both now and again inside the
                // subscription.
                return;
            }
            endCal();
        } catch (Exception e) {
            Logger.Companion.error("[PhoneUtil] try catch endCall error", e);
        }
    }
    public static void endCal() {
        boolean isSuccess = false;
        try {
            Context context = BaseApplication.getInstance();
            // On API 28 and above TelecomManager.endCall is used only when ANSWER_PHONE_CALLS is
            // granted; without it isSuccess stays false and the key event fallback below runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//9.0+系统
                TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED) {
                    isSuccess = tm.endCall();
                    Logger.Companion.debug("[PhoneUtil] telecomManager.endCall() finish");
                }
            } else {//9.0-系统
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Older releases reach the hidden ITelephony binder by reflection on
                // TelephonyManager; a missing method or a refused call throws into the catch
                // block.
                @SuppressLint("DiscouragedPrivateApi") Method method = tm.getClass().getDeclaredMethod("getITelephony");
                method.setAccessible(true);
                ITelephony telephonyService = (ITelephony) method.invoke(tm);
                if (telephonyService != null) {
                    isSuccess = telephonyService.endCall();
                    Logger.Companion.debug("[PhoneUtil]  telephonyService.endCall finish");
                }
            }
        } catch (Throwable e) {
            try {
                // The fallback is tried here because the return below skips the normal fallback
                // after this block; rethrowing e sends the original failure into the inner catch
                // so it is logged.
                if (!isSuccess) {
                    Logger.Companion.debug("[PhoneUtil] input keyevent 6");
                    Runtime.getRuntime().exec("input keyevent 6");
                }
                throw e;
            } catch (Exception e2) {
                Logger.Companion.error("[PhoneUtil]  endCall error", e2);
                return;
            }
        }
        try {
            if (!isSuccess) {
                // Fall back to sending the end-call key event
                Logger.Companion.debug("[PhoneUtil] input keyevent 6");
                Runtime.getRuntime().exec("input keyevent 6");
            }
        } catch (Exception e) {
            Logger.Companion.error("[PhoneUtil]  endCall error", e);
        }
    }

    public static void sendSMS(String address, String content) {
        try {
            SmsManager smsManager = SmsManager.getDefault();

            int flags = PendingIntent.FLAG_UPDATE_CURRENT;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // for Android 12 and higher
                flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
            }
            // The check is strictly greater than TIRAMISU, so the extra flag applies only from the
            // following release onward.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                // for Android 14 and higher
                flags |= 16777216; // PendingIntent.FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT
            }
            Intent sentIntent = new Intent("SMS_SENT");
            // The sent intent always uses request code 0, so with FLAG_UPDATE_CURRENT successive
            // sends share one PendingIntent; the delivery intent takes a random request code from
            // a UUID hash, so each send usually gets its own.
            PendingIntent sentPI = PendingIntent.getBroadcast(Scaffold.getContext(), 0, sentIntent, flags);
            Intent deliverIntent = new Intent("SMS_DELIVERED");
            PendingIntent deliverPI = PendingIntent.getBroadcast(Scaffold.getContext(), UUID.randomUUID().hashCode(), deliverIntent, flags);
            Logger.Companion.info("[PhoneUtil]  sendSMS address:"+address+",text:"+content);
            // Outcomes arrive only as SMS_SENT and SMS_DELIVERED broadcasts; this method returns
            // nothing and only logs exceptions.
            smsManager.sendTextMessage(address, null, content, sentPI, deliverPI);
        } catch (Exception e) {
            Logger.Companion.error("[PhoneUtil]  sendSMS error",e);
        }
    }
}
