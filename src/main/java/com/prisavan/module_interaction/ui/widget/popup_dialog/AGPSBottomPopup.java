/*
 * A bottom popup that starts pushing server AGPS data to the device without asking for
 * confirmation. onCreate shows the validity times and hides the buttons and the pre-install panel,
 * leaving only the progress panel. After a one-second Rx timer, it calls startUpgrading on the
 * main thread. startUpgrading hands the info to the DeviceGpsUpgradeManager singleton. Its
 * callbacks update the shared progress bar on the UI thread, and error or success is forwarded to
 * the GPSCallback, which is then set to null. Unlike the confirm variant, this one makes no
 * activity or busy-transfer check before starting.
 */
package com.prisavan.module_interaction.ui.widget.popup_dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.MyProgressBar1;
import com.prisavan.module_service.bean.DeviceGpsInfo;
import com.prisavan.module_service.device_gps.FilePushingCallback;
import com.prisavan.module_service.device_manager.DeviceGpsUpgradeManager;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.lxj.xpopup.animator.PopupAnimator;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AGPSBottomPopup extends BottomEdgePopupView {

    /**
     * Stays null when the one-argument constructor is used; onCreate and startUpgrading read it,
     * so the three-argument constructor is the one that supplies it.
     */
    private DeviceGpsInfo.ServerAGpsInfo aGpsInfo = null;
    /**
     * Listener for the caller; it is nulled on error or success, which also stops the
     * download-progress branch below from updating views.
     */
    private GPSCallback callback = null;
    private MyProgressBar1 dialogProgress;
    private TextView tvPrgressTextName;
    private TextView tvPrgressValue;

    public AGPSBottomPopup(Context context) {
        super(context);
    }

    public AGPSBottomPopup(Context context, DeviceGpsInfo.ServerAGpsInfo aGpsInfo, GPSCallback callback) {
        super(context);
        this.aGpsInfo = aGpsInfo;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_agps_ota;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected void onCreate() {
        // super.onCreate must run first so the dialog_agps_ota layout exists before the
        // findViewById calls.
        super.onCreate();

        // 第1组 显示 升级前的页面
        TextView tvStartTime = findViewById(R.id.tv_start_time);
        TextView tvEndTime = findViewById(R.id.tv_end_time);
        TextView btnCancel = findViewById(R.id.btn_cancel);
        TextView btnUpdateNow = findViewById(R.id.btn_update_now);
        LinearLayout llInstallPre = findViewById(R.id.ll_install_pre);

        // 第2组 显示 升级中的页面
        LinearLayout llInstallDoing = findViewById(R.id.ll_install_doing);
        tvPrgressTextName = findViewById(R.id.tv_prgress_text_name);
        dialogProgress = findViewById(R.id.dialog_progress);
        tvPrgressValue = findViewById(R.id.tv_prgress_value);

        // 显示 AGPS的生效时间
        tvStartTime.setText(DateUtils.formatDate_yyyy_MM_HH_mm(aGpsInfo.validStartTime));
        tvEndTime.setText(DateUtils.formatDate_yyyy_MM_HH_mm(aGpsInfo.validEndTime));

        // 初始展示的页面是 升级中的页面
        btnCancel.setVisibility(View.GONE);
        btnUpdateNow.setVisibility(View.GONE);
        llInstallPre.setVisibility(View.GONE);
        // Only the progress panel is visible from the start; the one-second timer below lets this
        // view show before startUpgrading runs on the main thread.
        llInstallDoing.setVisibility(View.VISIBLE);

        // 界面展示一秒钟后，再开始升级
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ts -> {
                    // 开始升级
                    startUpgrading();
                });
    }

    private void startUpgrading() {
        // Download progress updates views only while the callback is still set. Push progress
        // updates them unconditionally. Both post to the UI thread through PictureThreadUtils.
        DeviceLogger.info("【确实】startUpgrading");
        DeviceGpsUpgradeManager.getInstance().startAGPSUpgrading(aGpsInfo, new FilePushingCallback() {
            @Override
            public void downloading(long progress, long max) {

                // 主线程
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Once the callback has been cleared by an error, late download reports no
                        // longer move the bar or text.
                        if (callback != null) {

                            // 进度信息展示：下载中
                            if (progress > 0) {
                                // The label switches to the downloading text only when progress is
                                // above 0; for example, a report of 30 shows the downloading label
                                // and "30%".
                                tvPrgressTextName.setText(ResourceUtils.getString(R.string.device_ui_module_watch_face_downloading));
                            }

                            dialogProgress.setProgress(progress);
                            tvPrgressValue.setText(progress + "%");

                            callback.downloading(progress, max);
                        }

                    }
                });

            }

            @Override
            public void downloaded(String localFile) {
                // 下载完成的回调，这里没有UI输出
            }

            @Override
            public void error(int errorCode) {
                DeviceLogger.error("【POP】startUpgrading->error: " + errorCode);
                // 主线程
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // errorCode 64 also shows a short device_is_busy toast before the error
                        // code is forwarded.
                        if (errorCode == 64) {
                            Toast.makeText(Scaffold.getContext(), R.string.device_is_busy, Toast.LENGTH_SHORT).show();
                        }
                        if (callback != null) {
                            callback.error(errorCode);
                        }
                        callback = null;

                    }
                });
            }

            @Override
            public void onPushingProgressUpdate(long percentage, long totalBytes) {
                // 主线程
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 进度信息展示
                        if (percentage > 0) {
                            // The push phase reuses the same bar and text under the gps_value_3
                            // label; it is not forwarded to the callback.
                            tvPrgressTextName.setText(ResourceUtils.getString(R.string.device_ui_module_gps_value_3));
                        }

                        dialogProgress.setProgress(percentage);
                        tvPrgressValue.setText(percentage + "%");

                    }
                });
            }

            @Override
            public void onSuccess() {
                // Success is delivered to the callback after a 100 ms timer on the main thread,
                // and the callback is then cleared.
                Observable.timer(100, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ts -> {
                            DeviceLogger.info("【哈哈】完成了升级？？？");
                            if (callback != null) {
                                callback.onSuccess();
                            }
                            callback = null;
                        });
            }
        });
    }
}
