/*
 * Compile-time stand-in for the hidden framework AIDL com.android.internal.telephony.ITelephony
 * (no artifact): android-all 35 has the interface but without endCall(), which PhoneUtil's
 * pre-Android-9 reflection branch calls. At run time the framework's own class is loaded.
 */
package com.android.internal.telephony;

public interface ITelephony {
    boolean endCall();
}
