/*
 * Keeps a single shared instance that stores and restores arbitrary objects by key in the private
 * shared preferences file "AiAuthManager", using Java serialization and Base64. The constructor
 * reads the saved token under "AuthManager.token" during class initialization, so
 * BluetoothSDK.getContext() must already return a context by then. saveObject writes with commit,
 * so the value is on disk when it returns. getObject returns null when the key is missing, empty
 * or fails to deserialize.
 */
package com.prisavan.ai.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class AuthManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and the constructor
     * runs only once.
     */
    private static final AuthManager mInstance = new AuthManager();

    public static AuthManager getInstance() {
        return mInstance;
    }

    private String token = null;

    private AuthManager() {
        // A stored value that is not a String makes this cast throw, because it sits outside any
        // try block.
        token = (String) getObject("AuthManager.token");
    }


    private boolean isExpired() {
        return true;
    }

    public Object getObject(String key) {
        Object obj = null;
        Context context = BluetoothSDK.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("AiAuthManager", Context.MODE_PRIVATE);
        String wordBase64 = sharedPreferences.getString(key, null);
        // A missing key and an empty string both return null before any decoding is attempted.
        if (TextUtils.isEmpty(wordBase64))
            return null;
        // 将base64格式字符串还原成byte数组
        byte[] objBytes = Base64.decode(wordBase64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(objBytes);
        ObjectInputStream ois = null;
        try {
            // 将byte数组转换成对象
            ois = new ObjectInputStream(bais);
            // Any failure while deserializing, such as a class that no longer matches the stored
            // bytes, is caught and leaves obj null.
            obj = ois.readObject();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public void saveObject(Object obj, String key) {
        // A null object or an empty key stores nothing, so this method cannot be used to remove an
        // entry.
        if (obj == null || TextUtils.isEmpty(key))
            return;

        Context context = BluetoothSDK.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("AiAuthManager", Context.MODE_PRIVATE);
        // 创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 创建对象输出流，并封装字节输出流
        ObjectOutputStream oos;
        try {
            // The object must be Serializable; otherwise writeObject throws an IOException
            // subclass, which is caught, and nothing is stored.
            oos = new ObjectOutputStream(baos);
            // 将对象写入字节流
            oos.writeObject(obj);
            // 将字节流编码成base64格式字符串
            String obj64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            sharedPreferences.edit().putString(key, obj64).commit();
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
