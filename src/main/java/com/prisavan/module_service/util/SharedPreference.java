/*
 * Abstract base that stores arbitrary Java objects in a private SharedPreferences file by
 * serializing them and keeping the bytes as a Base64 string under a key. init must supply the
 * context and file name before getObject or saveObject is called. saveObject serializes and
 * encodes; getObject reverses both steps.
 */
package com.prisavan.module_service.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public abstract class SharedPreference {

    /**
     * Preferences file name; null until init or setStoreName sets it.
     */
    private String storeName;

    private Context context;



    public SharedPreference() {
        super();
    }
    /**
     * 初始化参数施设
     */
    public void init(Context context,String storeName){
        // Without this call, context stays null and both getObject and saveObject throw
        // NullPointerException.
        this.storeName=storeName;
        this.context=context;
    }



    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }



    public Object getObject(String key) {
        SharedPreferences pre = context.getSharedPreferences(this.getStoreName(), Context.MODE_PRIVATE);
        String objectStr = pre.getString(key, null);
        // A missing key or an empty stored string returns null without decoding anything.
        if (TextUtils.isEmpty(objectStr)) {
            return null;
        }
        byte[] mobileBytes = Base64.decode(objectStr.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bis = new ByteArrayInputStream(
                mobileBytes);
        Object object = null;
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bis);
            object = ois.readObject();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object;
    }

    public void saveObject(Object object, String key) {
        SharedPreferences pre = context.getSharedPreferences(this.getStoreName(), Context.MODE_PRIVATE);
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        try {
            // The object and its fields must be Serializable; otherwise the IOException is caught
            // and nothing is stored.
            objectOutputStream = new ObjectOutputStream(arrayOutputStream);
            objectOutputStream.writeObject(object);
            String objectBase = new String(Base64.encode(
                    arrayOutputStream.toByteArray(), Base64.DEFAULT));
            // commit writes synchronously and blocks the calling thread until the file is written.
            pre.edit().putString(key, objectBase).commit();
            objectOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
