/*
 * Shows a bottom popup that starts a GPS firmware upgrade by itself, without asking the user, and
 * shows its progress. onCreate hides both buttons and the prompt section, shows the progress
 * section and, after a one second timer, calls startUpgrading on the main thread. The
 * FilePushingCallback from DeviceGpsUpgradeManager updates the shared progress views on the UI
 * thread and passes error, download progress and success on to the GPSCallback. That callback is
 * cleared after an error or a success, so nothing is forwarded after either.
 */
package com.prisavan.module_interaction.ui.widget.popup_dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.MyProgressBar1;
import com.prisavan.module_service.bean.DeviceGpsInfo;
import com.prisavan.module_service.device_gps.FilePushingCallback;
import com.prisavan.module_service.device_manager.DeviceGpsUpgradeManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.lxj.xpopup.animator.PopupAnimator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * @describe: gps升级弹窗
 **/
public class GPSBottomPopup extends BottomEdgePopupView {

    private TextView textView;
    private ImageView ivConnectType;
    private TextView tvPrgressTextName;
    private MyProgressBar1 dialogProgress;
    private TextView tvPrgressValue;
    /**
     * Owner's listener; null when the popup is built with the one-argument constructor, in which
     * case the updates only change the views.
     */
    private GPSCallback callback = null;
    private DeviceGpsInfo.ServerGpsInfo gpsInfo = null;

    /**
     * With this constructor gpsInfo stays null, so the version text is not set and startUpgrading
     * passes null to the manager.
     */
    public GPSBottomPopup(Context context) {
        super(context);
    }

    public GPSBottomPopup(Context context, DeviceGpsInfo.ServerGpsInfo gpsInfo, GPSCallback callback) {
        super(context);
        this.gpsInfo = gpsInfo;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_gps_ota;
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

        // Goes straight to the progress state: the cancel and update buttons and the prompt
        // section are hidden.
        btnCancelTextView.setVisibility(View.GONE);
        btnUpdateNowView.setVisibility(View.GONE);
        llInstallPre.setVisibility(View.GONE);
        llInstallDoing.setVisibility(View.VISIBLE);

        if (gpsInfo != null) {
            tvVersion.setText(gpsInfo.version + "(" + gpsInfo.build + ")");
        }

        // The 1000 ms timer runs on the io scheduler and the upgrade starts on the main thread,
        // after onCreate has bound the progress views that the upgrade callbacks write to.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    startUpgrading();
                });

    }

    private void startUpgrading() {
        DeviceLogger.info("【的确】startUpgrading");
        DeviceGpsUpgradeManager.getInstance().startGPSUpgrading(this.gpsInfo, new FilePushingCallback() {
            @Override
            public void error(int code) {
                DeviceLogger.error("【POP GPS】startUpgrading->error: " + code);
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // No busy toast is shown for any code here; the code is only forwarded,
                        // then the callback is cleared.
                        if(callback != null) {
                            callback.error(code);
                        }
                        callback = null;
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
                        // progress is shown as a percentage as it is, e.g. 80 gives "80%"; total
                        // is only forwarded to the callback.
                        dialogProgress.setProgress(progress);
                        tvPrgressValue.setText(progress + "%");
                        if(callback != null) {
                            callback.downloading(progress, total);
                        }

                    }
                });
            }

            // Left empty: this popup makes no use of the downloaded file's path.
            @Override
            public void downloaded(String localFilePath) {

            }

            // Pushing updates share the bar and text with downloading but use their own label and
            // are not forwarded.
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
                // Success is passed on 300 ms later on the main thread; the popup itself is not
                // dismissed here.
                Observable.timer(300, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            DeviceLogger.info("【哈哈】完成了升级？？？");
                            if(callback != null) {
                                callback.onSuccess();
                            }
                            callback = null;
                        });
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
