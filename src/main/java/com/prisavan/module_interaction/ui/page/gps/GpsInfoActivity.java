/*
 * Shows GPS and AGPS data versions and starts their updates to the watch. Whenever network state
 * reports true and no GPS upgrade is running, it shows the wait dialog and runs an update check,
 * closing the dialog in either callback. Tapping a version row checks the connection and the
 * network, then asks DeviceGpsUpgradeManager for upgradable info. If there is some, it opens a
 * bottom confirm popup; if not, it shows an up-to-date tip. The popups are kept in fields so
 * initGPSDialog can close and clear both, and a popup's success callback also reloads the GPS
 * status through the view model.
 */
package com.prisavan.module_interaction.ui.page.gps;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityGpsInfoBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.popup_dialog.AGPSBottomConfirmPopup;
import com.prisavan.module_interaction.ui.widget.popup_dialog.GPSBottomConfirmPopup;
import com.prisavan.module_interaction.ui.widget.popup_dialog.GPSCallback;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.DeviceGpsInfo;
import com.prisavan.module_service.device_manager.AIManager;
import com.prisavan.module_service.device_manager.DeviceGpsUpgradeManager;
import com.prisavan.module_service.device_manager.NetworkStateManager;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.ConnectionTestUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.lxj.xpopup.XPopup;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class GpsInfoActivity extends MyBaseActivity<BMAC<ActivityGpsInfoBinding, GpsInfoViewModel>> {
    public static final String UPDATE_SUCCESS_WAIT = "UPDATE_SUCCESS_WAIT";

    /**
     * These fields hold the popups opened by showSyncToWatch and showSyncToWatchAGps; they are
     * null when none is open, and initGPSDialog resets them.
     */
    private GPSBottomConfirmPopup mGPSBottomConfirmPopup;
    private AGPSBottomConfirmPopup mAGPSBottomConfirmPopup;

    @Override
    protected BMAC<ActivityGpsInfoBinding, GpsInfoViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_gps_info, null, this, () ->
                new GpsInfoViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DeviceLogger.info("【GpsInfoActivity】------------> onResume");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGpsInfoBinding binding = getAc().getBinding();


        //标题栏返回按钮
        binding.appBar.setOnBackClickListener(view -> finish());
        // LiveData delivers the current value when observation starts and again on each change, so
        // opening the screen while online starts a check at once, and so does every later return
        // to true.
        NetworkStateManager.getInstance(this).getNetworkState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean networkState) {
                if (networkState != null && networkState) {
                    // Returns without a wait dialog or a new check while the manager reports an
                    // upgrade in progress.
                    if (DeviceGpsUpgradeManager.getInstance().isUpgrading()) {
                        //正在升级
                        return;
                    }
                    defaultWaitDialog.show();
                    // Both callbacks only close the wait dialog; the returned info and flags are
                    // not used by this screen.
                    DeviceGpsUpgradeManager.getInstance().checkGpsUpdateWithoutCheck(7, false, false, new DeviceGpsUpgradeManager.Callback() {
                        @Override
                        public void onSuccess(DeviceGpsInfo deviceGpsInfo, boolean isWatchInitGPS, boolean isForce) {
                            defaultWaitDialog.dismissNow();
                        }

                        @Override
                        public void onError(int code) {
                            defaultWaitDialog.dismissNow();
                        }
                    });
                }
            }
        });
        binding.gpsVersion.setOnClickListener(new ThrottledClickListener(view -> {
            // Wrapping the check in interceptIfNotConnect's callback makes the network test and
            // the popup depend on that helper calling it.
            DeviceInterceptor.interceptIfNotConnect(this, () -> {
                if (ConnectionTestUtils.isNetworkAvailable(this)) {
                    // The manager's stored upgradable info is read here with no new request; null
                    // means no newer GPS data is known, so the tip is shown instead.
                    DeviceGpsInfo.ServerGpsInfo gpsInfo = DeviceGpsUpgradeManager.getInstance().getUpgradableGpsInfo();
                    if (gpsInfo != null) {
                        showSyncToWatch(gpsInfo);
                    } else {
                        DeviceLogger.info("点击GPS版本，但是没有可用的更新版本");
                        defaultTipDialog.resetMetadata().setMessageResource(R.string.device_ui_module_about_app_new).show();
                    }
                } else {
                    //联网失败或者连接不通
                    DialogSupport.tipDialog(getTopActivity()).resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(null, R.string.scaffold_login_third_ping_error))
                            .show();
                }
            });
        }));
        binding.agpsVersion.setOnClickListener(new ThrottledClickListener(view -> {
            DeviceInterceptor.interceptIfNotConnect(this, () -> {
                if (ConnectionTestUtils.isNetworkAvailable(this)) {
                    DeviceGpsInfo.ServerAGpsInfo aGpsInfo = DeviceGpsUpgradeManager.getInstance().getUpgradableAGpsInfo();
                    // A null AGPS info shows the up-to-date tip; otherwise the confirm popup
                    // opens.
                    if (aGpsInfo == null) {
                        defaultTipDialog.resetMetadata().setMessageResource(R.string.agps_data_is_up_to_date).show();
                    } else {
                        showSyncToWatchAGps(aGpsInfo);
                    }
                } else {
                    //联网失败或者连接不通
                    DialogSupport.tipDialog(getTopActivity()).resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(null, R.string.scaffold_login_third_ping_error))
                            .show();
                }
            });
        }));

        // Loads the GPS status once at creation; later reloads come only from a popup's success
        // callback.
        getAc().getViewModel().loadDataGpsStatus();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The work is posted to the UI thread so popup callbacks can call it from any thread. It
     * closes both popups before clearing the fields, and a null field is skipped, so it is fine to
     * call when none is shown.
     */
    public void initGPSDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAGPSBottomConfirmPopup != null) {
                    mAGPSBottomConfirmPopup.dismiss();
                }
                if (mGPSBottomConfirmPopup != null) {
                    mGPSBottomConfirmPopup.dismiss();
                }
                mAGPSBottomConfirmPopup = null;
                mGPSBottomConfirmPopup = null;

            }
        });
    }


    /**
     * The connection and network checks are repeated here even though the caller already made
     * them. The wait dialog is closed before the popup appears, so the two never stay open
     * together.
     */
    private void showSyncToWatch(DeviceGpsInfo.ServerGpsInfo gpsInfo) {
        DeviceInterceptor.interceptIfNotConnect(this, () -> {
            if (ConnectionTestUtils.isNetworkAvailable(this)) {
                defaultWaitDialog.dismissNow();
                DeviceLogger.info("GpsInfoViewModel 开启PGS更新");
                mGPSBottomConfirmPopup = null;
                mGPSBottomConfirmPopup = new GPSBottomConfirmPopup(getTopActivity(), gpsInfo, new GPSCallback() {
                    @Override
                    public void error(int code) {
                        DeviceLogger.error("GpsInfoViewModel code" + code);
                        initGPSDialog();
                        // The failure tip is shown only while AIManager reports the app in the
                        // foreground; the popups are closed either way.
                        if (AIManager.appIsForeground.getValue()) {
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(new SDKInvokeException(code), R.string.base_wait_tip_dialog_error))
                                    .show();
                        }
                    }

                    @Override
                    public void onSuccess() {
                        // After a successful update, closing the popups and reloading the status
                        // lets the screen show the new version.
                        initGPSDialog();
                        getAc().getViewModel().loadDataGpsStatus();
                    }
                });
                // The popup is kept after dismissal and can't be closed by touching outside,
                // pressing back or dragging. 0x7F000000 is ARGB black at about half alpha for the
                // navigation bar.
                new XPopup.Builder(getTopActivity())
                        .isViewMode(true)
                        .isDestroyOnDismiss(false)
                        .navigationBarColor(0x7F000000).dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .enableDrag(false)
                        .asCustom(mGPSBottomConfirmPopup).show();
            } else {
                defaultWaitDialog.dismissNow();
                DialogSupport.tipDialog(this).resetMetadata()
                        .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                        .setMessageResource(GlobalTaskManager.getErrorMessage(null, R.string.scaffold_login_third_ping_error))
                        .show();

            }
        });

    }

    /**
     * Same flow as showSyncToWatch, but for AGPS data, using the AGPS popup field.
     */
    public void showSyncToWatchAGps(DeviceGpsInfo.ServerAGpsInfo aGpsInfo) {
        DeviceInterceptor.interceptIfNotConnect(this, () -> {
            if (ConnectionTestUtils.isNetworkAvailable(this)) {
                DeviceLogger.info("GpsInfoViewModel 开启APGS更新");
                defaultWaitDialog.dismissNow();
                mAGPSBottomConfirmPopup = null;
                mAGPSBottomConfirmPopup = new AGPSBottomConfirmPopup(getTopActivity(), aGpsInfo, new GPSCallback() {
                    @Override
                    public void error(int code) {
                        DeviceLogger.error("GpsInfoViewModel code" + code);
                        initGPSDialog();
                        // Unlike the GPS error path, this also skips the tip when the activity is
                        // finishing or destroyed, so no dialog is shown on a closing screen.
                        if (AIManager.appIsForeground.getValue() && !isFinishing() && !isDestroyed()) {
                            defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(GlobalTaskManager.getErrorMessage(new SDKInvokeException(code), R.string.base_wait_tip_dialog_error)).show();
                        }
                    }

                    @Override
                    public void onSuccess() {
                        initGPSDialog();
                        getAc().getViewModel().loadDataGpsStatus();
                    }
                });
                new XPopup.Builder(getTopActivity())
                        .isViewMode(true)
                        .isDestroyOnDismiss(false)
                        .navigationBarColor(0x7F000000).dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .enableDrag(false)
                        .asCustom(mAGPSBottomConfirmPopup).show();
            } else {
                defaultWaitDialog.dismissNow();
                DialogSupport.tipDialog(this).resetMetadata()
                        .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                        .setMessageResource(GlobalTaskManager.getErrorMessage(null, R.string.scaffold_login_third_ping_error))
                        .show();
            }
        });
    }
}
