/*
 * Installs a user-made watchface on the bound device and shows a preview of it while the transfer
 * runs. onCreate reads a JSON `Watchface` from the launching intent and puts it on the view model,
 * along with the QJS and custom watchface objects that `DIYManager` holds. It then builds a single
 * preview page shaped for a round or rectangular screen and observes three LiveData streams from
 * `WatchfaceDiyInstallModel`. The `state` stream starts the install, `proLiveData` drives the
 * progress bar and error dialogs, and `editState` drives a wait dialog. The model's
 * `isSyncSystemTag` flag is shared with this screen: while it is false, back presses and `finish`
 * requests are ignored. After a success, the screen shows a tip and finishes.
 */
package com.prisavan.module_interaction.ui.page.customize;

import static com.prisavan.module_service.util.DimensionUtils.Unit.DIP;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceDiyInstallBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.binding.ImageViewAdapter;
import com.prisavan.module_interaction.util.DeviceSportDrawableUtil;
import com.prisavan.module_interaction.util.WatchfaceDialogUtil;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.Watchface;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.DimensionUtils;
import com.prisavan.qjs.QjsWatchface;
import com.lihang.ShadowLayout;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public class WatchfaceDiyInstallActivity extends MyBaseActivity<BMAC<ActivityWatchfaceDiyInstallBinding, WatchfaceDiyInstallModel>> {

    /**
     * Binding taken from the `BMAC` container in onCreate; every observer and
     * `isShowBackBtnAndUseBtn` use it, so they must not run before it is set.
     */
    private ActivityWatchfaceDiyInstallBinding mBingding;


    @Override
    protected BMAC<ActivityWatchfaceDiyInstallBinding, WatchfaceDiyInstallModel> newAC() {
        // Inflates the install layout, creates the view model through the factory lambda with the
        // application context, and binds it to the layout variable `vm`.
        return new BMAC<>(this, R.layout.activity_watchface_diy_install, null, this, () -> new WatchfaceDiyInstallModel(getApplication()), BR.vm);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display on for the whole page, so the phone does not sleep during a long
        // transfer to the watch.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {

            WatchfaceDiyInstallModel vm = getAc().getViewModel();

            mBingding = getAc().getBinding();

            // The extra is the JSON string written by `newDIYIntent`; the model later stores this
            // object in the local database when the install succeeds.
            Watchface watchfaceBean = getDIYWatchfaceBean(getIntent());
            vm.mWatchfaceBean = watchfaceBean;
            QjsWatchface qjsWatchface = DIYManager.getQjsWatchface();
            vm.qjsWatchface = qjsWatchface;
            vm.customWatchface = DIYManager.getCustomWatchface();
            int screenWith = DeviceConfigManager.getProductConfigs().getRadius();
            float bitmapWith = qjsWatchface == null ? 368 : qjsWatchface.getWidth();
            // Scale from the watchface's design width to the device's configured size, with 368 as
            // the width when there is no QJS watchface. For example, a configured value of 240
            // with a QJS width of 480 gives 0.5, so the 110 dip shadow corner below becomes 55 dip
            // in pixels.
            float scale = ((float) screenWith) / bitmapWith;
            ArrayList<View> viewList = new ArrayList<>();
            // One preview page is inflated here; the size label and the AOD block are hidden, so
            // only the face itself is shown.
            View inflate = View.inflate(WatchfaceDiyInstallActivity.this, R.layout.view_watchface_install_img, null);
            ImageView iv_watch_face_bg = inflate.findViewById(R.id.iv_watch_face_bg);
            inflate.findViewById(R.id.tv_size).setVisibility(View.GONE);
            DeviceSportDrawableUtil.setWatchFaceBg_Big(iv_watch_face_bg, DeviceConfigManager.getProductConfigs());
            ImageView iv = null;
            // Only the views that match the screen shape stay visible, and `iv` is set to the
            // image view for that shape, which Glide fills below.
            if (DeviceDifferenceManager.isRectangularScreen()) {
                // 矩形
                int scale_shadow = (int) (DimensionUtils.applyDimension(110, DIP) * scale);
                ShadowLayout iv_watch_shadow = inflate.findViewById(R.id.iv_watch_shadow);
                iv_watch_shadow.setCornerRadius(scale_shadow);
                iv_watch_shadow.setVisibility(View.VISIBLE);
                iv = inflate.findViewById(R.id.iv_watchface_install_img_rectangle);

                // The AOD shadow corner is scaled by the same factor, so both corner radii keep
                // their ratio to the screen.
                int scale_radius_aod = (int) (DimensionUtils.applyDimension(34, DIP) * scale);
                ShadowLayout iv_watch_shadow_aod = inflate.findViewById(R.id.iv_watch_shadow_aod);
                iv_watch_shadow_aod.setCornerRadius(scale_radius_aod);
                iv_watch_shadow_aod.setVisibility(View.VISIBLE);
                inflate.findViewById(R.id.iv_watchface_install_img_round).setVisibility(View.GONE);
                inflate.findViewById(R.id.shadow_watchface_install_img_round).setVisibility(View.GONE);
                inflate.findViewById(R.id.iv_watchface_install_img_round_aod).setVisibility(View.GONE);
            } else {
                // 圆形
                iv = inflate.findViewById(R.id.iv_watchface_install_img_round);
                inflate.findViewById(R.id.iv_watch_shadow).setVisibility(View.GONE);
                inflate.findViewById(R.id.iv_watch_shadow_aod).setVisibility(View.GONE);
            }
            // gif表盘
            if (qjsWatchface != null) {
                // A QJS watchface may carry an animated GIF; when its file path is not empty, the
                // GIF overlay for the current screen shape is made visible over the still preview.
                DeviceLogger.info("【WatchfaceDiyInstallActivity】 qjsWatchface" + qjsWatchface.toString());
                if (!qjsWatchface.getGifFile().isEmpty()) {
                    DeviceLogger.info("【WatchfaceDiyInstallActivity】 qjsWatchface.getGifFile()" + qjsWatchface.getGifFile());
                    if (DeviceDifferenceManager.isRectangularScreen()) {
                        ImageView gifImageView = inflate.findViewById(R.id.dialog_watchface_install_rectangle_gif);
                        gifImageView.setVisibility(View.VISIBLE);
                        ImageViewAdapter.setImageUri(gifImageView, qjsWatchface.getGifFile());
                    } else {
                        ImageView gifImageView = inflate.findViewById(R.id.dialog_watchface_install_round_gif);
                        gifImageView.setVisibility(View.VISIBLE);
                        ImageViewAdapter.setGifUriRound(gifImageView, qjsWatchface.getGifFile(), true);
                    }
                }
            }
            // Both memory and disk caching are turned off, so the preview always shows the decal
            // bitmap `DIYManager` holds now rather than one cached from an earlier edit.
            Glide.with(this).load(DIYManager.getFinalDecalBitmap()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);

            inflate.findViewById(R.id.rl_watch_install_aod).setVisibility(View.GONE);

            viewList.add(inflate);
            // The preview widget takes a list of pages; here it is always a list of one.
            mBingding.rivWatchfaceIcon.setData(viewList);

            // `use` is posted by the model's click listener when the SDK is not busy. `finish` is
            // honoured only while `isSyncSystemTag` is true, so the page cannot close in the
            // middle of a sync.
            vm.state.observe(this, state -> {
                switch (state) {
                    case use:
                        try {
                            // The install runs inside the lambda passed to
                            // `DeviceInterceptor.interceptIfNotConnect`. Hiding the back button
                            // first also clears `isSyncSystemTag`, which locks back navigation
                            // until a success or failure result arrives.
                            DeviceInterceptor.interceptIfNotConnect(this, () -> {
                                isShowBackBtnAndUseBtn(false);
                                vm.diyWatchfaceUse();
                            });

                        } catch (Exception e) {
                            Logger.Companion.error(null, e);
                            defaultTipDialog
                                    .resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(e))
                                    .show();
                        }
                        break;
                    case finish:
                        if (getAc().getViewModel().isSyncSystemTag) {
                            finish();
                        }
                        break;
                }
            });

            vm.proLiveData.observe(this, processUiState -> {
                if (processUiState != null) {
                    switch (processUiState.step) {
                        case running:
                            if (processUiState.progress != null) {

                                // The indicator color depends on the model's `installing` flag,
                                // which `diyWatchfaceUse` sets to true when a transfer starts.
                                if (vm.installing.get()) {
                                    mBingding.bodyDoingProgressIndicator.setIndicatorColor(0xFF1E87FF);
                                } else {
                                    mBingding.bodyDoingProgressIndicator.setIndicatorColor(0xFF00D436);
                                }

                                // The model sends progress as a fraction, for example 0.42, which
                                // becomes 42 on the indicator.
                                mBingding.bodyDoingProgressIndicator.setProgressCompat((int) (processUiState.progress * 100f), true);
                            } else {
                                // A running state with no progress resets the bar without
                                // animation and shows an empty tip dialog.
                                mBingding.bodyDoingProgressIndicator.setProgressCompat(0, false);
                                defaultTipDialog.resetMetadata().show();
                            }
                            break;
                        case success:
                            mBingding.bodyDoingProgressIndicator.setProgressCompat(100, true);
                            isShowBackBtnAndUseBtn(true);
                            // The LiveData is reset to null after it is handled, so a new observer
                            // does not receive the same success again and start the finish
                            // sequence twice.
                            vm.proLiveData.setValue(null);
                            syncSateDeal();
                            break;
                        case fail:
                            vm.proLiveData.setValue(null);
                            defaultTipDialog.dismiss();
                            isShowBackBtnAndUseBtn(true);
                            if (processUiState.error instanceof SDKInvokeException) {
                                SDKInvokeException error = ((SDKInvokeException) processUiState.error);
                                // Code 99901 is the one `dealException` in the model produces
                                // while a GPS upgrade is running, and it gets the fail icon. Code
                                // 37 gets a separate dialog from `WatchfaceDialogUtil`, and every
                                // other error shows a plain message.
                                if (error.code == 37) {
                                    WatchfaceDialogUtil.showErrorDialog(this, GlobalTaskManager.getErrorMessage(processUiState.error));
                                } else if (error.code == 99901) {
                                    defaultTipDialog
                                            .resetMetadata()
                                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                            .setMessageResource(GlobalTaskManager.getErrorMessage(processUiState.error))
                                            .show();
                                } else {
                                    defaultTipDialog
                                            .resetMetadata()
                                            .setMessageResource(GlobalTaskManager.getErrorMessage(processUiState.error))
                                            .show();
                                }
                            } else {
                                defaultTipDialog
                                        .resetMetadata()
                                        .setMessageResource(GlobalTaskManager.getErrorMessage(processUiState.error))
                                        .show();
                            }
                            // The sync hint is cleared and back navigation is allowed again, so
                            // the user can retry or leave after a failure.
                            vm.installHint.set("");
                            vm.isSyncSystemTag = true;
                            break;
                    }
                }
            });

            vm.editState.observe(this, processUiState -> {
                if (processUiState != null) {
                    switch (processUiState.step) {
                        case running:
                            // `editState` reports a step with its own wait dialog. Its success
                            // path ends in the same `syncSateDeal` as `proLiveData`.
                            defaultWaitDialog.show();
                            break;
                        case success:
                            isShowBackBtnAndUseBtn(true);
                            defaultWaitDialog.dismiss();
                            vm.editState.setValue(null);
                            syncSateDeal();
                            break;
                        case fail:
                            isShowBackBtnAndUseBtn(true);
                            defaultWaitDialog.dismiss();
                            vm.editState.setValue(null);
                            // A missing connected device swaps the SDK error text for the generic
                            // disconnected message.
                            if (DeviceConnectManager.getConnectDevice() != null) {
                                defaultTipDialog
                                        .resetMetadata()
                                        .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                        .setMessageResource(GlobalTaskManager.getErrorMessage(processUiState.error))
                                        .show();
                            } else {
                                defaultTipDialog
                                        .resetMetadata()
                                        .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                        .setMessageResource(R.string.device_ui_disconnected_dialog_message)
                                        .show();
                            }
                            vm.isSyncSystemTag = true;
                            break;
                    }
                }
            });
        } catch (Exception e) {
            // Any exception during setup is logged here, and the remaining steps of onCreate after
            // the throwing line are skipped.
            Logger.Companion.error(null, e);
        }

    }

    /**
     * Timer subscription from `syncSateDeal`, kept so that onDestroy can cancel it.
     */
    private Disposable disposable;

    /**
     * Shows the success tip, then posts the two watchface events and finishes through two routes:
     * when the tip is dismissed, or after a 2-second timer on the main thread, whichever comes
     * first.
     */
    private void syncSateDeal() {
        DialogSupport.tipDialog(WatchfaceDiyInstallActivity.this)
                .resetMetadata()
                .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                .setMessageResource(R.string.base_wait_tip_dialog_success)
                .setOnDismissListener(dialog -> {
                    EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");
                    EventBus.getDefault().post("FINISH_WATCH_FACE_CUSTOM");
                    WatchfaceDiyInstallActivity.this.finish();
                    return Unit.INSTANCE;
                })
                .show();
        disposable = Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");
                    EventBus.getDefault().post("FINISH_WATCH_FACE_CUSTOM");
                    WatchfaceDiyInstallActivity.this.finish();
                });

    }


    /**
     * Passing true shows the back arrow and allows back navigation; passing false hides it and
     * sets `isSyncSystemTag` to false, which also blocks the `finish` state and onBackPressed.
     */
    private void isShowBackBtnAndUseBtn(boolean isHide) {
        mBingding.appBar.binding.back.setVisibility(isHide ? View.VISIBLE : View.INVISIBLE);
        getAc().getViewModel().isSyncSystemTag = isHide;
    }


    @Override
    protected void onDestroy() {
        // Cancelling the timer stops it from posting events and calling `finish` after the
        // activity is already destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }


    private static final String DIY_WATCHFACE_WATCHFACE = "DIY_WATCHFACE_WATCHFACE";

    /**
     * `bean` is expected to be a `Watchface` serialised to JSON, since `getDIYWatchfaceBean`
     * parses it back with Gson.
     */
    public static Intent newDIYIntent(Context application, String bean) {
        Intent intent = new Intent(application, WatchfaceDiyInstallActivity.class);
        intent.putExtra(DIY_WATCHFACE_WATCHFACE, bean);
        return intent;
    }

    /**
     * Gson returns null for a null string, so a launch without this extra leaves `mWatchfaceBean`
     * null.
     */
    public Watchface getDIYWatchfaceBean(Intent intent) {
        String extra = intent.getStringExtra(DIY_WATCHFACE_WATCHFACE);
        return new Gson().fromJson(extra, Watchface.class);

    }

    @Override
    public void onBackPressed() {
        // Back presses are swallowed while a sync is running, and `super` is never called, so
        // finishing only happens when the flag allows it.
        if (getAc().getViewModel().isSyncSystemTag) {
            finish();
        }
    }
}
