/*
 * Runs a two-step device upgrade check in a centred dialog. It first reads the battery level and,
 * if that passes, starts the upgrade stream and reports the outcome to a listener. onCreate shows
 * a loading animation in both status images and starts the battery read 500 ms later. Success
 * leads to checkBatterySuccess and any failure leads to checkBatteryFailed. Only the failure paths
 * set isCancelable, which is what lets the cancel button close the dialog. A completed upgrade
 * closes the dialog by itself after one second and calls onOta.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prisavan.module_interaction.R;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.lxj.xpopup.core.CenterPopupView;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.NetworkUtil;

public class OtaPopup extends CenterPopupView {

    private OtaPopup.OnDismissListener listener;
    private ImageView ivBatteryState;
    /**
     * 默认先检查电池电量状态
     */
    private boolean isNeedCheckBattery = true;
    private ImageView ivOTAInfoState;
    private TextView tvCancel;
    private boolean isOtaCheckError = false;
    /**
     * 是否可以退出OTA转态
     */
    private boolean isCancelable = false;
    /**
     * Main-thread handler for the one-second pause before the dialog closes after a completed
     * upgrade.
     */
    private Handler handler;

    public OtaPopup(Context context) {
        super(context);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_ota_check;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivBatteryState = findViewById(R.id.iv_battery_state);
        ivOTAInfoState = findViewById(R.id.iv_ota_check_state);
        tvCancel = findViewById(R.id.tv_cancel);

        Glide.with(getContext())
                .asGif()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(R.drawable.app_ota_loading)
                .into(ivBatteryState);
        Glide.with(getContext())
                .asGif()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(R.drawable.app_ota_loading)
                .into(ivOTAInfoState);
        tvCancel.setOnClickListener(view -> {
            if (isCancelable) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            } else {
                DeviceLogger.info("========不可取消状态===");
            }
        });
        // Waits 500 ms before reading the battery, and the callback runs on the main thread.
        new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startCheckBattery();
            }
        }, 500);


    }

    private void startCheckBattery() {
        DeviceSDKProxy.getBattery().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(30, TimeUnit.SECONDS)
                .subscribe(battery -> {
                    // A level of 30 or more passes. A lower level, a null value, an error, or no
                    // value within 30 seconds all go to checkBatteryFailed. For example, a reading
                    // of 45 starts the upgrade, while 25 is logged and treated as a failure.
                    if (battery != null && battery >= 30) {
                        checkBatterySuccess();
                    } else {
                        DeviceLogger.info("电量不足，或者获取失败：" + battery);
                        checkBatteryFailed();
                    }
                }, throwable -> {
                    DeviceLogger.error("获取电量失败：", throwable);
                    checkBatteryFailed();
                });
    }

    private void checkBatterySuccess() {
        ivOTAInfoState.setVisibility(View.VISIBLE);
        ivBatteryState.setImageResource(R.drawable.upgrade_icon_success);
        // Each emitted value only produces a log line. The dialog reacts only to the error and
        // completion signals.
        DeviceUpgradeManager.upgradeNew()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aFloat -> {
                    DeviceLogger.info("===checkBattery===86");

                }, throwable -> {
                    // onNetworkAvailable fires only when the network is unavailable at the moment
                    // the upgrade fails. Other failures only update the icon and the cancel
                    // button.
                    if (listener != null && !NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
                        listener.onNetworkAvailable();
                    }
                    DeviceLogger.info("===checkBattery===88");
                    isCancelable = true;
                    tvCancel.setBackgroundResource(R.drawable._shape_red_100dp);
                    ivOTAInfoState.setImageResource(R.drawable.upgrade_icon_fail);
                }, () -> {
                    DeviceLogger.info("===checkBattery===93");
                    ivOTAInfoState.setImageResource(R.drawable.upgrade_icon_success);
                    // Keeps the success icon visible for one second, then closes the dialog and
                    // calls onOta.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                            if (listener != null) {
                                listener.onOta();
                            }
                        }
                    }, 1000);
                });
    }

    private void checkBatteryFailed() {
        // Hides the upgrade status image, since the upgrade step never starts when the battery
        // check fails.
        ivOTAInfoState.setVisibility(View.INVISIBLE);
        DeviceLogger.info("===checkBattery===109");
        isCancelable = true;
        tvCancel.setBackgroundResource(R.drawable._shape_red_100dp);
        ivBatteryState.setImageResource(R.drawable.upgrade_icon_fail);
    }

    public OtaPopup setListener(OnDismissListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only stores the flag and, when it is true and the views exist, shows the success icon on the
     * battery image. It does not stop startCheckBattery from running.
     */
    public void setBatteryNeedCheck(boolean state) {
        DeviceLogger.info("========setBatteryStatus===" + state);
        this.isNeedCheckBattery = state;
        if (ivBatteryState != null) {
            if (isNeedCheckBattery) {
                ivBatteryState.setImageResource(R.drawable.upgrade_icon_success);
            }
        }
    }

    public interface OnDismissListener {
        void onCancel();

        void onOta();

        void onNetworkAvailable();
    }
}
