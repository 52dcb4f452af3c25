package com.prisavan.module_service.device_social;

import android.Manifest;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.app.ServiceManager;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_social.contacts.ContactsCenter;
import com.prisavan.module_service.device_social.model.SmsMessage;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.NotificationLogger;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialMessage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.permission.PermissionSupport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Sms manager.
 */

public class SmsCenter extends ContentObserver {
    /**
     * Registered with notifyForDescendants true, so changes under child URIs such as inbox or raw
     * also reach onChange; it is also the URI queried there.
     */
    static final Uri SMS_STATUS_URI = Uri.parse("content://sms");
    static final Uri SMS_INBOX_URI = Uri.parse("content://sms/inbox");

    private Context context;
    private ContactsCenter contactsCenter;

    /**
     * Newest first, because entries are added at index 0; it is persisted after each change and
     * used to skip SMS ids that were already handled.
     */
    private List<SmsMessage> smsMessageList;

    public SmsCenter() {
        // Passing a main-looper Handler makes the provider deliver onChange on the main thread;
        // the provider query is moved to an io thread later.
        super(new Handler(Looper.getMainLooper()));
    }

    public void setup(Context context, ContactsCenter contactsCenter) {
        this.context = context;
        this.contactsCenter = contactsCenter;

        // A null result is treated as nothing stored yet.
        smsMessageList = NSharedPreferences.getInstance(context).getSmsMessages();
        if (smsMessageList == null) {
            smsMessageList = new ArrayList<>();
        }else{
            // removeSmsMessage drops only the last entry per call, so a stored list of 33 comes
            // back as 32, not 30.
            if(smsMessageList.size() > 30){
                removeSmsMessage();
            }
        }

        context.getContentResolver().notifyChange(SMS_INBOX_URI, null);
        context.getContentResolver().registerContentObserver(SMS_STATUS_URI, true, this);
    }

    @Override
    public void onChange(boolean selfChange, final Uri uri) {
        // With no bound device, changes are ignored entirely.
        if (DeviceBindManager.getBindDevice() == null) {
            super.onChange(selfChange, uri);
            return;
        }

        try {
            // All four SMS permissions must be granted, otherwise the change is dropped.
            if (!PermissionSupport.INSTANCE.checkSelfPermission(Manifest.permission.RECEIVE_SMS,
                    Manifest.permission.RECEIVE_MMS,
                    Manifest.permission.READ_SMS,
                    Manifest.permission.SEND_SMS)) {
                return;
            }
            // The query runs only after the completable from GlobalTaskManager.smsPermission()
            // completes, on an io thread; its error is only logged.
            GlobalTaskManager.smsPermission()
                    .observeOn(Schedulers.io())
                    .subscribe(() -> {
                        // Changes reported on the raw SMS URI are skipped.
                        if (!uri.toString().equals("content://sms/raw")) {
                            // No sort order is passed and only the first row is read, so which
                            // message is examined depends on the provider's default ordering.
                            Cursor cursor = context.getContentResolver().query(SMS_STATUS_URI, null, null, null, null);
                            if (cursor != null) {
                                try {
                                // The cursor starts before the first row; isFirst stays false when
                                // the query returns no rows.
                                cursor.moveToNext();
                                if (cursor.isFirst()) {
                                    int type = cursor.getInt(cursor.getColumnIndex("type"));
                                    int isRead = cursor.getInt(cursor.getColumnIndex("read"));
                                    String smsId = cursor.getString(cursor.getColumnIndex("_id")).trim();
                                    String content = cursor.getString(cursor.getColumnIndex("body")).trim();
                                    long smsTime = cursor.getLong(cursor.getColumnIndex("date"));

                                    SmsMessage sms = new SmsMessage();
                                    sms.setId(smsId);
                                    String number = cursor.getString(cursor.getColumnIndex("address"));
                                    if (number != null) {
                                        sms.setNumber(number.trim());
                                    }
                                    sms.setTime(smsTime);
                                    sms.setContent(content);

                                    // Type 1 is an inbox (received) message and read 0 means
                                    // unread; sent, draft or already-read messages are never
                                    // forwarded.
                                    if (type == 1 && isRead == 0) {
                                        // For example, a message from 2 hours ago is forwarded,
                                        // while one from 7 hours ago is ignored.
                                        long differHour = DateUtils.getDifferHour(new Date(smsTime), new Date());
                                        if (differHour < 6) {
                                            addSmsMessage(sms);
                                        }
                                    }
                                }
                                } finally {
                                    cursor.close();
                                }
                            }
                        }
                    }, e1 -> {
                        Logger.Companion.error("[SmsCenter] 获取权限失败",e1);
                    });
        } catch (final Exception e) {
            e.printStackTrace();
            NotificationLogger.error("Error on onChange : ", e);
        }

        super.onChange(selfChange, uri);
    }

    /**
     * Any id match, compared case-insensitively, returns before anything is stored or pushed, so
     * each SMS id is handled at most once.
     */
    private synchronized void addSmsMessage(SmsMessage message) {
        if (smsMessageList == null) {
            smsMessageList = new ArrayList<>();
        }

        int flag = 0;
        boolean needSent = true;
        for (int i = 0; i < smsMessageList.size(); i++) {
            SmsMessage smsMessage = smsMessageList.get(i);
            if (smsMessage.getId().equalsIgnoreCase(message.getId())) {
                if (smsMessage.isSent()) {
                    needSent = false;
                }
                flag = 1;
                break;
            }
        }

        if (flag == 1) {
            return;
        }
        // The message is stored before the push is attempted, so a disconnected device still marks
        // this id as seen.
        smsMessageList.add(0, message);
        saveSmsMessage();

        if (needSent) {

            if (canPush()) {
                // The contact lookup and the push happen only when the message has no name yet.
                if (TextUtils.isEmpty(message.getName())) {
                    contactsCenter.getContactNameWithNumber(message.getNumber())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(contact -> {
                                message.setName(contact);
                                // The title falls back to the phone number when the contact lookup
                                // yields an empty name.
                                String title = TextUtils.isEmpty(message.getName()) ? message.getNumber() : message.getName();
                                SocialMessage socialMessage = new SocialMessage();
                                // The cast binds to the millisecond time alone, keeping its low 32
                                // bits; subtracting the content hash and adding 101 then happen in
                                // int arithmetic and may wrap.
                                socialMessage.setId((int) new Date().getTime() - message.getContent().hashCode() + 101);
                                socialMessage.setTitle(title);
                                socialMessage.setContent(message.getContent());
                                socialMessage.setType(SocialType.SMS.getValue());
                                socialMessage.setTime(message.getTime() != 0 ? message.getTime() : new Date().getTime());

                                // The message is marked sent and persisted before the push result
                                // is known, including when the push is skipped below.
                                message.setSent(true);
                                saveSmsMessage();

                                // QJS,OTA中，不主动推送sms消息
                                if (DeviceDifferenceManager.hasQJSFeature() && ServiceManager.isQJSOTAServiceRunning()) {
                                    NotificationLogger.info("【DeviceReConnectScheduler - 设备重连】==当前QJS,OTA中，不推送sms消息==195");
                                } else {
                                    NotificationLogger.info("【BluetoothSDK.pushMessage】==当nm==" + socialMessage.toString());
                                    BluetoothSDK.pushMessage(socialMessage, new BoolCallback() {
                                        @Override
                                        public void onSuccess() {
                                            NotificationLogger.info("pushMessage success" + message);
                                        }

                                        @Override
                                        public void onFail(int code) {
                                            NotificationLogger.error("pushMessage error code:" + code);
                                        }
                                    });
                                }
                            });
                }
            } else {
                NotificationLogger.error("[SmsCenter] disconnected");
            }
        } else {
            NotificationLogger.error("[SmsCenter]Do not need sent message:" + message.toString());
        }
    }

    /**
     * Pushing needs both a currently connected device and a bound device.
     */
    private boolean canPush() {
        ConnectDevice device = DeviceConnectManager.getConnectDevice();
        return device != null && DeviceBindManager.getBindDevice() != null;
    }

    /**
     * Removes only the oldest (last) entry and only when at least 31 are stored: 31 becomes 30,
     * while 30 stays 30. The list is persisted in every case.
     */
    private synchronized void removeSmsMessage() {
        int position = smsMessageList.size() - 1;
        if (position >= 30) {
            smsMessageList.remove(position);
        }
        NSharedPreferences.getInstance(context).saveSmsMessages(smsMessageList);
    }

    /**
     * Every save goes through the trim in removeSmsMessage.
     */
    private synchronized void saveSmsMessage() {
        removeSmsMessage();
    }

    /**
     * Requires setup to have run, since unregistering uses the stored context.
     */
    public void destroy() {
        contactsCenter = null;
        smsMessageList = null;
        context.getContentResolver().unregisterContentObserver(this);
    }
}
