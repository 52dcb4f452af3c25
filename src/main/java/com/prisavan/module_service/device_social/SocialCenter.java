/*
 * Turns status-bar notifications into SocialMessage objects and pushes them one at a time to the
 * connected, bound Bluetooth device. onNotificationPosted builds a message on an io thread through
 * makeMessage, which applies per-app switches, filters and title/text checks. On the main thread,
 * addMessageToList rejects duplicates and queues the message in messageList. pushMessage sends the
 * queue head, and EventHandler on the main looper advances the queue after a success or after
 * repeated failures, or retries otherwise. sentMessageList holds the last ten pushed messages,
 * persisted to block re-sending, and is pruned when a notification is removed; connection and bind
 * listeners restart pushing, and setup must run first.
 */
package com.prisavan.module_service.device_social;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.ServiceManager;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_bean.NotificationApp;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceNotificationManager;
import com.prisavan.module_service.device_social.contacts.ContactsCenter;
import com.prisavan.module_service.device_social.filters.SocialApp;
import com.prisavan.module_service.device_social.filters.SocialTypeManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.NotificationLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BindStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ConnectionStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialMessage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.cydetro.android.scaffold.support.permission.PermissionSupport;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SocialCenter {
    private Context context;
    private ContactsCenter contactsCenter;

    /**
     * Message codes handled by EventHandler: SEND retries the queue head, SEND_SUCCESS finishes it
     * and moves on.
     */
    private final class Msg {
        private static final int SEND = 100;
        private static final int SEND_SUCCESS = 101;
    }

    /**
     * Runs on the main looper, so queue advancement and retries are serialized with the
     * main-thread subscribers that add messages.
     */
    private final class EventHandler extends Handler {
        EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case Msg.SEND:
                {
                    // Skips the retry when a push is already in flight, so the same head is not
                    // sent twice at once.
                    if(!sending){
                        pushMessage("sending");
                    }
                }
                break;
                case Msg.SEND_SUCCESS:
                {
                    // The size guard covers a queue emptied meanwhile, for example by destroy.
                    if (messageList.size() > 0) {
                        // The finished message goes to the front of previousMessageList, where
                        // checkMessageIsRepeatAgain compares new arrivals against it.
                        previousMessageList.add(0,messageList.get(0));
                        messageList.remove(0);
                    }
                    // Sends the next head, or clears sending if the queue is now empty.
                    pushMessage("roll send");
                }
                break;
            }
            super.handleMessage(msg);
        }
    }

    private EventHandler eventHandler = new EventHandler(Looper.getMainLooper());

    private NSharedPreferences sharedPreferences;
    /**
     * Loaded from preferences and capped at 10 by addSentMessage; an entry is added when a push
     * starts, not when it succeeds.
     */
    private List<SocialMessage> sentMessageList;

    private List<SocialMessage> previousMessageList = new ArrayList<>();

    /**
     * Set when a push starts; cleared when pushMessage finds the queue empty or cannot push, or
     * when a failed push is about to be retried.
     */
    private boolean sending = false;

    /**
     * FIFO queue whose head is the message currently being pushed; the head is removed only when
     * SEND_SUCCESS is handled.
     */
    private List<SocialMessage> messageList = new ArrayList<>();

    private ConnectionStateCallback connectionStateCallback;
    private BindStateCallback bindStateCallback;

    public void setup(Context context, ContactsCenter contactsCenter) {
        this.context = context;
        this.contactsCenter = contactsCenter;
        this.sharedPreferences = NSharedPreferences.getInstance(context);
        this.sentMessageList = this.sharedPreferences.getNotifications();
        // Any connection or bind change, in either direction, calls pushMessage, which itself
        // checks canPush; this is what resumes a stalled queue after reconnecting.
        this.connectionStateCallback = new ConnectionStateCallback() {
            @Override
            public void onConnectionStateChange(boolean isConnected) {
                pushMessage("onConnectionStateChange");
            }
        };
        this.bindStateCallback = new BindStateCallback() {
            @Override
            public void onBindStateChange(boolean b) {
                pushMessage("onBindStateChange");
            }
        };
        BluetoothSDK.addConnectionStateListener(connectionStateCallback);
        BluetoothSDK.addBindStateListener(bindStateCallback);
    }

    /**
     * Errors, including the IllegalStateException for notifications that yield no message, are
     * discarded silently.
     */
    public void onNotificationPosted(StatusBarNotification sbn) {
        makeMessageSingle(sbn)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addMessageToList,
                        e -> {
                        });
    }

    /**
     * The message is rebuilt from the removed notification, and the first sent entry that is equal
     * or shares its id is dropped, so identical content can later be pushed again.
     */
    public void onNotificationRemoved(StatusBarNotification sbn) {
        makeMessageSingle(sbn)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                            for (int i = 0; i < sentMessageList.size(); i++) {
                                SocialMessage sentMessage = sentMessageList.get(i);
                                if (sentMessage.equals(message) || sentMessage.getId() == message.getId()) {
                                    sentMessageList.remove(i);
                                    sharedPreferences.saveNotifications(sentMessageList);
                                    break;
                                }
                            }
                        },
                        e -> DeviceLogger.error("[SocialCenter]onNotificationRemoved:", e));
    }

    /**
     * Checks run in order: already pushed, already queued, same as the last finished message, then
     * the connection time. Only then is the message queued.
     */
    public synchronized void addMessageToList(SocialMessage message) {
        if (message == null) {
            return;
        }
        if (isMessageSent(message)) {
            return;
        }

        for (SocialMessage m : messageList) {
            if (m.equals(message)) {
                return;
            }
        }
        //判断是否重复的消息
        if(checkMessageIsRepeatAgain(message)){
            return;
        }

        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        // Without a connected device, the message is discarded rather than kept for later.
        if (connectDevice != null) {
            // Notifications posted before the device's timeLong are dropped; for example, timeLong
            // 1000 and post time 900 rejects the message.
            if (connectDevice.timeLong > message.getTime()) {
                return;
            }

            this.messageList.add(message);
            // If a push is in flight, the message just waits; the handler picks it up when the
            // current head finishes.
            if (!sending) {
                pushMessage("addMessageToList");
            }
        }
    }

    /**
     * 检查是否重复的消息
     * @param message
     * @return true 重复
     */
    private boolean checkMessageIsRepeatAgain(SocialMessage message) {
        // Only the most recently finished message is compared, so an older repeat is not caught
        // here.
        boolean status = false;
        //判断队列已有消息
        if(previousMessageList.size()>0){
            SocialMessage firstMessage = previousMessageList.get(0);
            status = firstMessage.equals(message);
        }
        return status;
    }

    private Single<SocialMessage> makeMessageSingle(StatusBarNotification sbn) {
            // makeMessage runs on an io thread through subscribeOn, which matters because it
            // blocks on cached settings; a null result becomes an error.
            return Single.create(new SingleOnSubscribe<SocialMessage>() {
                @Override
                public void subscribe(SingleEmitter<SocialMessage> emitter) {
                    try {
                        SocialMessage message = makeMessage(sbn);
                        if (message == null) {
                            emitter.onError(new IllegalStateException("No such SocialMessage"));
                        } else {
                            emitter.onSuccess(message);
                        }
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }
            })
                    .subscribeOn(Schedulers.io());
    }

    private SocialMessage makeMessage(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();
        SocialApp socialApp = SocialTypeManager.instance.getSocialApp(packageName);
        // A package with no configured SocialApp is not rejected here; only an explicitly
        // switched-off app is.
        if (socialApp != null && !socialApp.isOn()) {
            return null;
        }
        Notification notification = sbn.getNotification();
        return makeMessage(sbn.getId(), sbn.getPostTime(), notification, packageName, socialApp);
    }

    public boolean isSystemApplication(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Packages starting with com.android count as system without a lookup; others are
            // checked for FLAG_SYSTEM, and an unknown package yields false.
            if(packageName.startsWith("com.android")){
                return true;
            }

            PackageInfo applicationInfo = packageManager.getPackageInfo(packageName, 16384);
            return (applicationInfo != null && (applicationInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
        } catch (PackageManager.NameNotFoundException e) {
            NotificationLogger.error(e);
        }

        return false;
    }

    public SocialMessage makeMessage(int notificationId, long postTime,
                                     Notification notification, String packageName, SocialApp socialApp) {
        SocialMessage message = null;
        // Packages filtered out by SocialHelper never produce a message.
        if (SocialHelper.isFilterOut(packageName)) {
            NotificationLogger.info("[MainNotificationService]makeMessage isFilterOut:" + packageName);
            return message;
        }

        SocialType socialType = null;
        // blockingGet waits on the cached app list. Only when that list is null or empty is a type
        // derived from the package name, and Unknown rejects the notification; otherwise
        // socialType stays null and the type must come from socialApp.
        List<NotificationApp> apps = DeviceNotificationManager.getCachedNotificationApps().blockingGet();
        if (apps == null || apps.size() < 1) {
            socialType = getMessageType(notification, packageName);
            if (socialType == SocialType.Unknown) {
                return message;
            }
        }

        Boolean isOperateOtherApp = DeviceNotificationManager.getCachedNotificationOther().blockingGet();
        // When the cached other-apps setting is on, a non-system app without its own entry gets a
        // placeholder enabled SocialApp of type Unknown, letting it pass the checks below.
        if (isOperateOtherApp && !isSystemApplication(context, packageName)) {

            if (socialApp == null) {
                socialApp = new SocialApp("",SocialType.Unknown.getValue(),true);

            }
        }

        Bundle extras = notification.extras;
        if (extras != null) {
            // A notification without a title or text extra is skipped.
            Object titleObject = extras.get(Notification.EXTRA_TITLE);
            if (titleObject == null) {
                NotificationLogger.info("[MainNotificationService]makeMessage title1 is null");
                return message;
            }
            final String title = "" + titleObject.toString();

            Object contentObject = extras.get(Notification.EXTRA_TEXT);
            if (contentObject == null) {
                NotificationLogger.info("[MainNotificationService]makeMessage contentObj is null");
                return message;
            }

            //运行状态消息
            if (contentObject.toString()
                    .contains(ResourceUtils.getString(R.string.main_notification_title_run))){

                if(socialApp!=null){
                    if(socialApp.getType() == SocialType.Calendar.getValue()){
                        NotificationLogger.info("[MainNotificationService]makeMessage contentObj is Calendar running");
                        return message;
                    }
                }
                if(socialType!=null) {
                    if (socialType.getValue() == SocialType.Calendar.getValue()) {
                        NotificationLogger.info("[MainNotificationService]makeMessage contentObj is Calendar running");
                        return message;
                    }
                }
            }

            // socialApp takes precedence over socialType. Outlook notification id 1 and Hago id
            // 1000 are dropped, and a notification with neither source is dropped.
            if(socialApp!=null){
                if(socialApp.getType() == SocialType.Outlook.getValue()&& notificationId == 1){
                    return message;
                }
                if(socialApp.getType() == SocialType.Hago.getValue()&& notificationId == 1000){
                    return message;
                }
            }else if(socialType!=null){
                if(socialType.getValue() == SocialType.Outlook.getValue() && notificationId == 1){
                    return message;
                }
                if(socialType.getValue() == SocialType.Hago.getValue() && notificationId == 1000){
                    return message;
                }
            }else{
                //无社交应用
                return message;
            }
            final String content = contentObject.toString();

            // Emptiness is checked after toString, so extras that stringify to empty text are also
            // rejected.
            if (TextUtils.isEmpty(title)) {
                NotificationLogger.info("[MainNotificationService]makeMessage title2 is null");
                return message;
            }

            if (TextUtils.isEmpty(content)) {
                NotificationLogger.info("[MainNotificationService]makeMessage content is null");
                return message;
            }
            message = new SocialMessage();
            message.setId(notificationId);
            message.setTitle(title);
            message.setContent(content);
            if (socialApp != null) {
                message.setType(socialApp.getType());
            } else {
                if(socialType!=null) {
                    message.setType(socialType.getValue());
                }else{
                    return null;
                }
            }
            // For missed calls, the title replaces the content as the text shown.
            if (message.getType() == SocialType.MissedCall.getValue()) {
                NotificationLogger.info("[MainNotificationService]makeMessage is missed call message?");
                message.setContent(message.getTitle());
            }

            if(TextUtils.isEmpty(message.getContent())){
                return null;
            }
            // Every message is marked non-replyable, carries the notification's post time, and
            // gets an empty package name instead of null.
            message.setCanReply(false);
            message.setTime(postTime);
            message.setPackageName(TextUtils.isEmpty(packageName) ? "" : packageName);

        } else {
            NotificationLogger.error("[MainNotificationService]makeMessage extras is null");
            return null;
        }

        // Calendar messages are pushed only while READ_CALENDAR is granted.
        if (message.getType() == SocialType.Calendar.getValue()) {
            if(!PermissionSupport.INSTANCE.checkSelfPermission(Manifest.permission.READ_CALENDAR)){
                return null;
            }
            return message;
        }

        return message;
    }

    /**
     * The type is derived solely from the package name via SocialHelper.
     */
    private SocialType getMessageType(Notification notification, String packageName) {
        return SocialHelper.getTypeWithPackageName(packageName);
    }

    /**
     * Uses equals against the persisted last-ten list, so this survives restarts but forgets older
     * messages.
     */
    private boolean isMessageSent(SocialMessage message) {
        boolean status = false;
        for (int i = 0; i < sentMessageList.size(); i++) {
            SocialMessage sentMsg = sentMessageList.get(i);
            if (sentMsg.equals(message)) {
                status = true;
                break;
            }
        }
        return status;
    }

    /**
     * The head is recorded as sent and its tryCount is raised before pushing. In the QJS OTA
     * branch no callback is scheduled and sending stays true, so the queue moves again only when a
     * connection or bind change calls this method.
     */
    private synchronized void pushMessage(String from) {
        DeviceLogger.info(" [SocialCenter] enter pushMessage()"+canPush() + " source: " + from);
        if (canPush()) {
            if (!messageList.isEmpty()) {
                sending = true;
                SocialMessage message = messageList.get(0);
                addSentMessage(message);
                message.setTryCount(message.getTryCount() + 1);

                // QJS,OTA中，不主动推送通知消息
                if(DeviceDifferenceManager.hasQJSFeature() && ServiceManager.isQJSOTAServiceRunning()){
                    DeviceLogger.info(" [SocialCenter] 【DeviceReConnectScheduler - 设备重连】==当前QJS,OTA中，不推送消息480");
                }else{
                    BluetoothSDK.pushMessage(message, new BoolCallback() {
                        @Override
                        public void onSuccess() {
                        Message msg = eventHandler.obtainMessage();
                        msg.what = Msg.SEND_SUCCESS;
                        // Advancing is delayed 100 ms and routed through the main-looper handler
                        // rather than done inside the SDK callback.
                        eventHandler.sendMessageDelayed(msg, 100);
                        NotificationLogger.info(" [SocialCenter] [BluetoothSDK.pushMessage]Push message success:" + message);
                    }

                    @Override
                    public void onFail(int code) {
                        NotificationLogger.error(" [SocialCenter] [BluetoothSDK.pushMessage]Push message failed:" + code);
                        // tryCount rises by one per attempt; starting from 0, the fourth failure
                        // makes it 4 and the message is treated as finished and dropped.
                        if (message.getTryCount() > 3) {
                            Message msg = eventHandler.obtainMessage();
                            msg.what = Msg.SEND_SUCCESS;
                            eventHandler.sendMessageDelayed(msg, 100);
                        } else {
                            // sending is cleared under the same lock that pushMessage and
                            // addMessageToList use, then SEND re-pushes the same head after 100
                            // ms.
                            synchronized (SocialCenter.this) {
                                sending = false;
                            }
                            eventHandler.sendEmptyMessageDelayed(Msg.SEND, 100);
                        }

                    }
                });
                }
            } else {
                DeviceLogger.info(" [SocialCenter] enter pushMessage() messageList size 0");
                // An empty queue ends the run, so the next addMessageToList starts pushing again.
                sending = false;
            }
        } else {
            // The queue is kept intact while disconnected or unbound; a later connection or bind
            // callback resumes it.
            sending = false;
            NotificationLogger.info("BluetoothSDK.isConnected()" + BluetoothSDK.isConnected() + "," + "BluetoothSDK.isBind() :" + BluetoothSDK.isConnected());
            NotificationLogger.error("[BluetoothSDK.pushMessage]Can not push, disconnected or is not bound.");
        }
    }

    /**
     * Appends at the end and drops index 0 beyond 10 entries, so the oldest is evicted first; the
     * list is persisted each time.
     */
    private void addSentMessage(SocialMessage msg) {
        this.sentMessageList.add(msg);
        if (this.sentMessageList.size() > 10) {
            this.sentMessageList.remove(0);
        }
        this.sharedPreferences.saveNotifications(this.sentMessageList);
    }

    private boolean canPush() {
        ConnectDevice device = DeviceConnectManager.getConnectDevice();
        return device!=null && DeviceBindManager.getBindDevice()!=null;
    }

    /**
     * Clears only the pending queue and the SDK listeners; the persisted sent list stays for the
     * next setup.
     */
    public void destroy() {
        messageList.clear();
        BluetoothSDK.removeConnectionStateListener(connectionStateCallback);
        BluetoothSDK.removeBindStateListener(bindStateCallback);
        connectionStateCallback = null;
        bindStateCallback = null;
    }
}
