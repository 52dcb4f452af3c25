/*
 * Holds one eagerly created shared instance that wraps the library's watch-face push manager.
 * Callers reach it through getInstance. init must run first: it stores the manager and hands it
 * the Application, and both pushWatchface and stop dereference that stored field. pushWatchface
 * registers the caller's callback before it starts the push, so the callback is in place when the
 * transfer begins.
 */
package com.prisavan.qjs.utils;

import android.app.Application;

import com.lordanix.watchfacesdk.manager.SFWatchfaceFilePushManager;
import com.lordanix.watchfacesdk.manager.SFWatchfaceFilePushManagerCallback;

public class SFSDK {

    final private static SFSDK mInstance = new SFSDK();

    private SFWatchfaceFilePushManager pushManager;
    private SFWatchfaceFilePushManagerCallback callback;

    /**
     * Plain flag with no effect inside this class; it is public, so callers can set it directly or
     * through setOtaAgps.
     */
    public boolean isOtaAgps = false;

    // Private constructor to prevent instantiation
    private SFSDK() {}

    public boolean isOtaAgps() {
        return isOtaAgps;
    }

    public void setOtaAgps(boolean otaAgps) {
        isOtaAgps = otaAgps;
    }

    // Public method to get the unique instance of the SFSDK class
    public static SFSDK getInstance() {
        return mInstance;
    }

    public void init(Application application) {
        pushManager = SFWatchfaceFilePushManager.getInstance();
        pushManager.init(application);
    }

    public void pushWatchface(String mac,
                              int type,
                              String path,
                              boolean isZip,
                              SFWatchfaceFilePushManagerCallback callback) {
          // Kept only until cleanUp clears it; nothing in this class reads it back.
          this.callback = callback;
          pushManager.setCallback(callback);
          pushManager.pushWatchfaceFile(mac, type, path, isZip);
    }

    public void stop() {
        pushManager.stop();
    }

    public void cleanUp() {
        // Makes no call on the manager, so the callback passed to setCallback there is left as it
        // was.
        this.callback = null;
    }

    public boolean isBusy() {
        // Goes through the library's getInstance rather than the stored pushManager field.
        return SFWatchfaceFilePushManager.getInstance().isBusy();
    }
}
