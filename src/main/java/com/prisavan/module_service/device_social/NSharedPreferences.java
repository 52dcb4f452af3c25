/*
 * Persists two lists, social notifications and SMS messages, in one private SharedPreferences file
 * by Java-serializing each list and storing the Base64 text under its own key. There is one shared
 * instance, and getInstance replaces its context on every call, so all callers use whichever
 * context was passed last. Readers decode and deserialize on the calling thread and return an
 * empty list when nothing is stored or decoding fails. Notifications are written asynchronously on
 * RxJava's single scheduler, while SMS messages are written on the caller's thread.
 */
package com.prisavan.module_service.device_social;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.prisavan.module_service.device_social.model.SmsMessage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialMessage;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class NSharedPreferences {
    /**
     * Preferences file name; listKey and smsListKey each hold one Base64-encoded serialized list
     * inside it.
     */
    private static String NAME = "hw.notifications.sharedPreferences";

    private static NSharedPreferences instance = new NSharedPreferences();
    private Context context;
    private String listKey = "hw.notifications.list.key";
    private String smsListKey = "hw.sms.list.key";

    private NSharedPreferences() {
    }

    public static NSharedPreferences getInstance(Context context) {
        instance.context = context;
        return instance;
    }

    public List<SocialMessage> getNotifications() {
        SharedPreferences shared = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        String value = shared.getString(listKey, null);
        if (TextUtils.isEmpty(value)) {
            return new ArrayList<>();
        }
        // Uses the same Base64.DEFAULT flag as the save methods, so the line breaks that encoding
        // inserts are accepted here.
        byte[] data = Base64.decode(value.getBytes(), Base64.DEFAULT);

        ByteArrayInputStream in = new ByteArrayInputStream(data);
        List<SocialMessage> list = null;
        try {
            ObjectInputStream inputStream = new ObjectInputStream(in);
            list = (List<SocialMessage>) inputStream.readObject();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list != null ? list : new ArrayList<>();
    }

    public void saveNotifications(List<SocialMessage> list) {
        // Serialization and commit run later on RxJava's single-thread scheduler, so writes happen
        // in call order and the caller is not blocked; a read made straight after this call may
        // still see the old list.
        Completable.create(emitter -> {
            SharedPreferences shared = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ObjectOutputStream outputStream = new ObjectOutputStream(out);
                outputStream.writeObject(list);
                String toHexUsingBytes = new String(Base64.encode(out.toByteArray(), Base64.DEFAULT));
                shared.edit().putString(listKey, toHexUsingBytes).commit();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Completes even after an IOException, so no error ever reaches the subscriber.
            emitter.onComplete();
        }).subscribeOn(Schedulers.single())
                .subscribe();
    }

    public List<SmsMessage> getSmsMessages() {
        SharedPreferences shared = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        String value = shared.getString(smsListKey, null);
        if (TextUtils.isEmpty(value)) {
            return new ArrayList<>();
        }
        byte[] data = Base64.decode(value.getBytes(), Base64.DEFAULT);

        ByteArrayInputStream in = new ByteArrayInputStream(data);
        List<SmsMessage> list = null;
        try {
            ObjectInputStream inputStream = new ObjectInputStream(in);
            list = (List<SmsMessage>) inputStream.readObject();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list != null ? list : new ArrayList<>();
    }

    /**
     * Unlike saveNotifications this runs entirely on the caller's thread, and commit blocks until
     * the write has finished.
     */
    public void saveSmsMessages(List<SmsMessage> list) {
        SharedPreferences shared = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(out);
            outputStream.writeObject(list);
            String toHexUsingBytes = new String(Base64.encode(out.toByteArray(), Base64.DEFAULT));
            shared.edit().putString(smsListKey, toHexUsingBytes).commit();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
