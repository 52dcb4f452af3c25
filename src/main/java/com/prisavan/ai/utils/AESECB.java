/*
 * Decrypts a Base64 string with AES under a 16-character key and returns the UTF-8 text. A null
 * key, a key of any other length, or any failure in decoding or decryption gives an empty string.
 */
package com.prisavan.ai.utils;

import android.util.Base64;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESECB {
    public static String Decrypt(String sSrc, String sKey) {
        if (sKey == null) {
            return "";
        }
        // 判断Key是否为16位
        if (sKey.length() != 16) {
            return "";
        }
        try {
            // The length check counts characters, but the key spec gets bytes in the platform
            // default charset, so a 16-character ASCII key gives a 16-byte AES-128 key.
            byte[] raw = sKey.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] encrypted1 = Base64.decode((sSrc.getBytes("UTF-8")), Base64.DEFAULT);
            byte[] original = cipher.doFinal(encrypted1);
            String originalString = new String(original, "utf-8");
            return originalString;
        } catch (Exception ex) {
            Log.e("devuser01", "Decrypt---Exception=" + ex);
            return "";
        }
    }
}
