/*
 * Coordinates the GPS and AGPS upgrade popups through one shared instance and reports the outcome
 * through one Callback. showDialog turns a request away when nothing needs updating or
 * isShowingDialog is already set. Otherwise it sets the flag, stores the callback and opens the
 * GPS popup, the AGPS popup, or the GPS popup followed by the AGPS popup. Each popup's GPSCallback
 * clears the flag, forwards to the stored callback and then drops it, so the owner gets at most
 * one result for each accepted request.
 */
package com.prisavan.module_interaction.ui.widget.popup_dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.prisavan.module_service.bean.DeviceGpsInfo;
import com.prisavan.module_service.util.DeviceLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public class GPSandAGPSUpgradeDialog {
    private static final GPSandAGPSUpgradeDialog mInstance = new GPSandAGPSUpgradeDialog();
    private GPSBottomPopup mGPSBottomPopup;
    private AGPSBottomPopup mAGPSBottomPopup;
    /**
     * Callback of the request in progress; replaced by each accepted request and nulled once its
     * result has been passed on.
     */
    private Callback callback;
    /**
     * Main-thread handler used by dismiss, so dismiss can be called from any thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set when a request is accepted and cleared only by the popups' error or success handlers;
     * while it is set, showDialog answers 499.
     */
    private AtomicBoolean isShowingDialog = new AtomicBoolean(false);

    private GPSandAGPSUpgradeDialog() {

    }

    public static GPSandAGPSUpgradeDialog getInstance() {
        return mInstance;
    }

    /**
     * The cases are checked in order: nothing to update comes first, so a request with both flags
     * false gets 491 even while a popup is up.
     */
    public void showDialog(Activity activity, DeviceGpsInfo gpsInfo, boolean shouldUpdateAgps, boolean shouldUpdateGps, Callback callback) {
        if (!shouldUpdateAgps && !shouldUpdateGps) {
            DeviceLogger.info("【GPS Dialog】不需要更新AGPS和GPS");
            if (callback != null) {
                // 491: nothing to update
                callback.onFailed(491);
            }
        } else if (isShowingDialog.get()) {
            DeviceLogger.info("【GPS Dialog】有弹窗了，不再弹起");
            if (callback != null) {
                // 499: a dialog is already showing
                callback.onFailed(499);
            }
        } else {
            DeviceLogger.error("【GPS弹窗】 -> gpsInfo: " + gpsInfo + ", shouldUpdateAgps: " + shouldUpdateAgps + ", shouldUpdateGps: " + shouldUpdateGps);
            isShowingDialog.set(true);
            this.callback = callback;
            // E.g. shouldUpdateGps true with shouldUpdateAgps false reaches the last branch and
            // opens only the GPS popup.
            if (shouldUpdateGps && shouldUpdateAgps) {
                showAGPSandGPSUpgradeDialog(activity, gpsInfo);
            } else if (shouldUpdateAgps) {
                showAGPSUpgradeDialog(activity, gpsInfo);
            } else {
                showGPSUpgradeDialog(activity, gpsInfo);
            }
        }
    }

    private void showAGPSandGPSUpgradeDialog(Activity activity, DeviceGpsInfo gpsInfo) {
        // Any earlier GPS popup is dismissed before the field is replaced.
        if (mGPSBottomPopup != null) {
            mGPSBottomPopup.dismiss();
        }
        mGPSBottomPopup = new GPSBottomPopup(activity, gpsInfo.getGpsInfo(), new GPSCallback() {

            @Override
            public void error(int reason) {
                // A GPS failure ends the chain and the AGPS popup is never created.
                isShowingDialog.set(false);
                if (callback != null) {
                    callback.onFailed(reason);
                }
                callback = null;
            }

            @Override
            public void onSuccess() {
                // On GPS success the flag stays set and the stored callback is kept; the AGPS
                // popup opens next, and its result is what the owner receives.
                if (mAGPSBottomPopup != null) {
                    mAGPSBottomPopup.dismiss();
                }
                DeviceLogger.info("showAGPSUpgradeDialog: " + gpsInfo);
                mAGPSBottomPopup = new AGPSBottomPopup(activity, gpsInfo.getaGpsInfo(), new GPSCallback() {
                    @Override
                    public void error(int reason) {
                        isShowingDialog.set(false);
                        if (callback != null) {
                            callback.onFailed(reason);
                        }
                        callback = null;
                    }

                    @Override
                    public void onSuccess() {
                        isShowingDialog.set(false);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        callback = null;
                    }
                });
                PopupHelper.showCustomPopup2(activity, mAGPSBottomPopup);
            }
        });
        PopupHelper.showCustomPopup2(activity, mGPSBottomPopup);
    }

    /**
     * AGPS only: an earlier AGPS popup is closed, and the new one's result clears the flag and
     * goes to the stored callback.
     */
    private void showAGPSUpgradeDialog(Activity activity, DeviceGpsInfo gpsInfo) {
        if (mAGPSBottomPopup != null) {
            mAGPSBottomPopup.dismiss();
        }
        DeviceLogger.info("showAGPSUpgradeDialog: " + gpsInfo);
        mAGPSBottomPopup = new AGPSBottomPopup(activity, gpsInfo.getaGpsInfo(), new GPSCallback() {
            @Override
            public void error(int reason) {
                isShowingDialog.set(false);
                if (callback != null) {
                    callback.onFailed(reason);
                }
                callback = null;
            }

            @Override
            public void onSuccess() {
                isShowingDialog.set(false);
                if (callback != null) {
                    callback.onSuccess();
                }
                callback = null;
            }
        });
        PopupHelper.showCustomPopup2(activity, mAGPSBottomPopup);
    }

    private void showGPSUpgradeDialog(Activity activity, DeviceGpsInfo gpsInfo) {
        if (mGPSBottomPopup != null) {
            mGPSBottomPopup.dismiss();
        }
        mGPSBottomPopup = new GPSBottomPopup(activity, gpsInfo.getGpsInfo(), new GPSCallback() {
            @Override
            public void error(int reason) {
                isShowingDialog.set(false);
                if (callback != null) {
                    callback.onFailed(reason);
                }
                callback = null;
            }

            @Override
            public void onSuccess() {
                isShowingDialog.set(false);
                if (callback != null) {
                    callback.onSuccess();
                }
                callback = null;
            }
        });
        PopupHelper.showCustomPopup2(activity, mGPSBottomPopup);
    }

    /**
     * Closes whichever popups exist, on the main thread; isShowingDialog and the stored callback
     * are left as they are.
     */
    public void dismiss() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mAGPSBottomPopup != null) {
                    mAGPSBottomPopup.dismiss();
                }
                if (mGPSBottomPopup != null) {
                    mGPSBottomPopup.dismiss();
                }
            }
        });
    }


    /**
     * onFailed receives 491 or 499 from showDialog, or the error codes passed on by the popups.
     */
    public interface Callback {
        void onSuccess();

        void onFailed(int reason);
    }
}
