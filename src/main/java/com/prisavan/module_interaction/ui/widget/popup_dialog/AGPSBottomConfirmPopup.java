/*
 * A bottom popup that shows the valid time window of server AGPS data and waits for the user to
 * confirm before pushing that data to the device. onCreate fills in the start and end times and
 * shows the pre-install panel with cancel and update buttons. The update tap checks through
 * DialogSupport.checkOTWorking that no other transfer is running, swaps to the progress panel and
 * calls startUpgrading. startUpgrading hands the info to the DeviceGpsUpgradeManager singleton and
 * relays its callbacks. Download and push progress share one bar and text on the UI thread; error
 * and success are forwarded to the GPSCallback, which is then cleared.
 */
package com.prisavan.module_interaction.ui.widget.popup_dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.DialogSupport;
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
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class AGPSBottomConfirmPopup extends BottomEdgePopupView {

    /**
     * Server AGPS record; its validStartTime and validEndTime are shown, and the whole object is
     * passed to the upgrade manager.
     */
    private DeviceGpsInfo.ServerAGpsInfo aGpsInfo;
    /**
     * Listener for the caller; the error and success paths set it to null after notifying, so
     * later events see null and skip it.
     */
    private GPSCallback callback;
    private MyProgressBar1 dialogProgress;
    private TextView tvPrgressTextName;
    private TextView tvPrgressValue;
    /**
     * Held weakly so this popup does not keep the activity alive; the update tap reads it again
     * each time.
     */
    private WeakReference<FragmentActivity> activity;

    public AGPSBottomConfirmPopup(FragmentActivity activity, DeviceGpsInfo.ServerAGpsInfo aGpsInfo, GPSCallback callback) {
        super(activity);
        this.aGpsInfo = aGpsInfo;
        this.callback = callback;

        this.activity = new WeakReference<>(activity);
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
        // super.onCreate must run first so the dialog_agps_ota layout is in place before the
        // findViewById calls below.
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

        // 初始展示的页面是 升级前的页面
        btnCancel.setVisibility(View.VISIBLE);
        btnUpdateNow.setVisibility(View.VISIBLE);
        llInstallPre.setVisibility(View.VISIBLE);
        llInstallDoing.setVisibility(View.GONE);

        // 弹窗的关闭按钮
        btnCancel.setOnClickListener(new ThrottledClickListener(v -> dismiss()));
        // 升级按钮
        btnUpdateNow.setOnClickListener(new ThrottledClickListener(v -> {

            // If the activity is gone by the time of the tap, the popup just dismisses and drops
            // the callback without telling it anything.
            if (activity.get() != null) {
                boolean checkOTWorking = DialogSupport.checkOTWorking(activity.get());
                // When another transfer is already running, the tap only logs and returns; the
                // pre-install panel stays visible, so the user can tap again later.
                if (checkOTWorking) {
                    DeviceLogger.info("MainActivity GPS 准备升级，但是已经有其他文件在发送了");
                    return;
                }
                // 切换 llInstallPre
                llInstallPre.setVisibility(View.GONE);
                llInstallDoing.setVisibility(View.VISIBLE);

                // 开始升级
                startUpgrading();

            } else {
                dismiss();
                callback = null;
            }
        }));

    }

    private void startUpgrading() {
        DeviceLogger.info("【AGPSBottomConfirmPopup】startUpgrading");
        // Each callback that touches views posts its work through PictureThreadUtils.runOnUiThread
        // before reading or changing any view.
        DeviceGpsUpgradeManager.getInstance().startAGPSUpgrading(aGpsInfo, new FilePushingCallback() {
            @Override
            public void downloading(long progress, long max) {

                // 主线程
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 进度信息展示：下载中
                        if (progress > 0) {
                            // The label changes to the downloading text only once progress is
                            // above 0, so a 0 report keeps the previous label.
                            tvPrgressTextName.setText(ResourceUtils.getString(R.string.device_ui_module_watch_face_downloading));
                        }

                        // The bar and text take progress as a percentage; for example 42 shows
                        // "42%". max is not used for the bar and is only forwarded to the
                        // callback.
                        dialogProgress.setProgress(progress);
                        tvPrgressValue.setText(progress + "%");

                        if (callback != null) {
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
                        // errorCode 64 also shows a short device_is_busy toast; any error code is
                        // then forwarded to the callback, which is cleared so it is notified only
                        // once.
                        if (errorCode == 64) {
                            Toast.makeText(Scaffold.getContext(), R.string.device_is_busy, Toast.LENGTH_SHORT).show();
                        }
                        if (callback != null) {
                            callback.error(errorCode);
                            callback = null;
                        }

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
                            // The push phase reuses the same bar and percentage text with the
                            // gps_value_3 label; unlike download progress, it is not forwarded to
                            // the callback.
                            tvPrgressTextName.setText(ResourceUtils.getString(R.string.device_ui_module_gps_value_3));
                        }

                        dialogProgress.setProgress(percentage);
                        tvPrgressValue.setText(percentage + "%");

                    }
                });
            }

            @Override
            public void onSuccess() {
                // Success reaches the callback after a 100 ms timer, delivered on the main thread,
                // and the callback is then cleared.
                Observable.timer(100, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ts -> {
                            DeviceLogger.info("【哈哈】完成了升级？？？");
                            if (callback != null) {
                                callback.onSuccess();
                                callback = null;
                            }
                        });
            }
        });
    }
}
