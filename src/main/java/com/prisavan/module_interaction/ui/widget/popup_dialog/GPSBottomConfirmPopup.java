/*
 * Shows a bottom popup that offers a GPS firmware upgrade and, once the user confirms, runs it
 * through DeviceGpsUpgradeManager while showing progress. onCreate binds the views, fills in the
 * version and wires the two buttons. The update button swaps the prompt section for the progress
 * section and calls startUpgrading. The manager's FilePushingCallback then updates the shared
 * progress views on the UI thread and passes error, download progress and success on to the
 * owner's GPSCallback. After the first error or success the callback is cleared, so nothing more
 * reaches the owner.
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

/**
 * @describe: gps升级弹窗
 **/
public class GPSBottomConfirmPopup extends BottomEdgePopupView {

    /**
     * Held weakly so the popup does not keep the activity alive; the update click checks it before
     * doing anything else.
     */
    private WeakReference<FragmentActivity> activity;
    /**
     * Owner's listener; set to null after an error, after a success, or when a click finds the
     * activity gone, which stops all later forwarding.
     */
    private GPSCallback callback = null;
    private DeviceGpsInfo.ServerGpsInfo gpsInfo = null;

    /**
     * These progress views are looked up in onCreate and written by the upgrade callbacks, so
     * startUpgrading can only run after onCreate.
     */
    private TextView tvPrgressTextName;
    private MyProgressBar1 dialogProgress;
    private TextView tvPrgressValue;
    public GPSBottomConfirmPopup(FragmentActivity activity, DeviceGpsInfo.ServerGpsInfo gpsInfo, GPSCallback callback) {
        super(activity);
        this.gpsInfo = gpsInfo;
        this.callback = callback;
        this.activity = new WeakReference<>(activity);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_confirm_gps_ota;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        TextView btnCancelTextView = (TextView) findViewById(R.id.btn_cancel);
        TextView btnUpdateNowView = (TextView) findViewById(R.id.btn_update_now);
        LinearLayout llInstallPre = (LinearLayout) findViewById(R.id.ll_install_pre);
        LinearLayout llInstallDoing = (LinearLayout) findViewById(R.id.ll_install_doing);
        tvPrgressTextName = (TextView) findViewById(R.id.tv_prgress_text_name);
        dialogProgress =  (MyProgressBar1) findViewById(R.id.dialog_progress);
        tvPrgressValue = (TextView) findViewById(R.id.tv_prgress_value);

        // The version text is built as version(build), e.g. version 2.1 and build 7 give "2.1(7)";
        // with no info the text is left unset.
        if (gpsInfo != null) {
            tvVersion.setText(gpsInfo.version + "(" + gpsInfo.build + ")");
        }

        // Starts in the prompt state: both buttons and the prompt section visible, progress
        // section hidden.
        btnCancelTextView.setVisibility(View.VISIBLE);
        btnUpdateNowView.setVisibility(View.VISIBLE);
        llInstallPre.setVisibility(View.VISIBLE);
        llInstallDoing.setVisibility(View.GONE);

        // Cancel only closes the popup; the owner's callback gets neither error nor success.
        btnCancelTextView.setOnClickListener(new ThrottledClickListener(v -> {
            dismiss();
        }));

        btnUpdateNowView.setOnClickListener(new ThrottledClickListener(v -> {
            // If the activity has been collected, the popup closes and the callback is dropped
            // without being called, so the owner hears nothing.
            if(activity.get() == null) {
                dismiss();
                callback = null;
                return;
            }
            // When DialogSupport.checkOTWorking reports true the tap is logged and ignored, so the
            // prompt stays up and the user can tap again or cancel.
            if(DialogSupport.checkOTWorking(activity.get())) {
                DeviceLogger.info("MainActivity GPS 准备升级，但是已经有其他文件在发送了");
                return;
            }
            // Switches to the progress state before the upgrade starts, so the first progress
            // update lands on a visible bar.
            llInstallPre.setVisibility(View.GONE);
            llInstallDoing.setVisibility(View.VISIBLE);
            startUpgrading();
        }));

    }

    private void startUpgrading() {
        DeviceLogger.info("【GPSBottomConfirmPopup】startUpgrading");
        // Each callback below changes views only inside runOnUiThread, because Android views may
        // only be touched on the main thread and the manager decides which thread calls back.
        DeviceGpsUpgradeManager.getInstance().startGPSUpgrading(this.gpsInfo, new FilePushingCallback() {
            @Override
            public void error(int code) {
                DeviceLogger.error("【POP】startUpgrading->error: " + code);
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 64: device busy
                        if (code == 64) {
                            Toast.makeText(Scaffold.getContext(), R.string.device_is_busy, Toast.LENGTH_SHORT).show();
                        }
                        // Forwarded once, then cleared, so a later error or a success is not
                        // passed on.
                        if (callback != null) {
                            callback.error(code);
                            callback = null;
                        }
                    }
                });
            }

            @Override
            public void downloading(long progress, long total) {
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An update of 0 keeps the current label; any positive value switches it
                        // to the downloading text.
                        if(progress > 0) {
                            tvPrgressTextName.setText(ResourceUtils.getString(R.string.device_ui_module_watch_face_downloading));
                        }
                        // progress is shown as a percentage as it is, e.g. 37 puts the bar at 37
                        // and the text at "37%"; total is only passed on to the callback.
                        dialogProgress.setProgress(progress);
                        tvPrgressValue.setText(progress + "%");
                        if(callback != null) {
                            callback.downloading(progress, total);
                        }
                    }
                });
            }

            @Override
            public void onPushingProgressUpdate(long progress, long total) {
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(progress > 0) {
                            tvPrgressTextName.setText(ResourceUtils.getString(R.string.device_ui_module_gps_value_3));
                        }
                        dialogProgress.setProgress(progress);
                        tvPrgressValue.setText(progress + "%");
                    }
                });
            }

            @Override
            public void onSuccess() {
                // Success reaches the owner 300 ms later on the main thread through an RxJava
                // timer; the popup is not dismissed here.
                Observable.timer(300, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            DeviceLogger.info("【哈哈】完成了升级？？？");
                            if(callback != null){
                                callback.onSuccess();
                                callback = null;
                            }
                        });
            }

            // Left empty: this popup makes no use of the downloaded file's path.
            @Override
            public void downloaded(String localFilePath) {

            }
        });
    }

    /**
     * The size and animator overrides defer to BottomEdgePopupView, except the popup width and
     * height, which return 0.
     */
    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }
}
