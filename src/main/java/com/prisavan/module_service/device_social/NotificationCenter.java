/*
 * Owns the contacts, social, SMS and phone-call centers and wires them together: setup hands the
 * shared ContactsCenter to the other three, so it is set up first, and destroy tears all four
 * down. Posted notifications reach the social center only while a device is bound, and each one
 * also retries the phone-call listener registration; removals are forwarded without the
 * bound-device check.
 */
package com.prisavan.module_service.device_social;

import android.content.Context;
import android.service.notification.StatusBarNotification;

import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_social.contacts.ContactsCenter;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;

public class NotificationCenter {

    private Context context;
    private SocialCenter socialCenter;
    private PhoneCallCenter phoneCallCenter;
    private SmsCenter smsCenter;
    private ContactsCenter contactsCenter;

    public NotificationCenter() {
        context = BluetoothSDK.getContext();
        socialCenter = new SocialCenter();
        // The phone-call center is a process-wide singleton, while the other three are created
        // fresh for each NotificationCenter.
        phoneCallCenter = PhoneCallCenter.getSingleton();
        smsCenter = new SmsCenter();
        contactsCenter = new ContactsCenter();
    }

    public void setup() {
        contactsCenter.setup(context);
        socialCenter.setup(context, contactsCenter);
        smsCenter.setup(context, contactsCenter);
        phoneCallCenter.setup(context, contactsCenter, socialCenter);
    }

    public void destroy() {
        socialCenter.destroy();
        smsCenter.destroy();
        phoneCallCenter.destroy();
        contactsCenter.destroy();
    }

    public void onNotificationPosted(StatusBarNotification sbn) {
        if (DeviceBindManager.getBindDevice() == null) return;


        socialCenter.onNotificationPosted(sbn);
        phoneCallCenter.setListen(context);
    }

    public void onNotificationRemoved(StatusBarNotification sbn) {
        socialCenter.onNotificationRemoved(sbn);
    }
}
