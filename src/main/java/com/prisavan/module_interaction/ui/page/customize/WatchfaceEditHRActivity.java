/*
 * Shows one watch face, lets the user edit it and pushes it to the connected watch. The two intent
 * factories choose the mode: newSysIntent carries a system or online face, which gets a preview
 * image and size label, and newDaoIntent carries the id of a saved custom face, which is loaded
 * through vm.initData. onCreate then wires three observers of the view model: state (finish, use,
 * editSelect), proLiveData (system face install progress) and editState (edit and sync results).
 * Each of them shows dialogs and toggles the back and action buttons. The view model's
 * isSyncSystemTag gates both the finish state and the back key, and the fail branches set it back
 * to true. customizeWatchfaceUse renders vm.BgBitmap, sends it through DeviceSDKProxy and saves it
 * on completion.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.imagepicker.ActivityBuilder;
import com.github.gzuliyujiang.imagepicker.CropImageView;
import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.github.gzuliyujiang.imagepicker.PickCallback;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceEditHractivityBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.MyProgressBar;
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil;
import com.prisavan.module_interaction.util.FormatUtils;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_interaction.util.WatchfaceDialogUtil;
import com.prisavan.module_service.app.Constants;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.dao.remote.WatchFaceSystemOnLine;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.DimensionUtils;
import com.prisavan.module_service.util.MediaUtils;
import com.prisavan.qjs.utils.SFSDK;
import com.prisavan.sdk.bluetoothsdk.core.utils.FileUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CustomWatchface;
import com.lihang.ShadowLayout;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Typed by the layout's data binding and WatchfaceEditHRViewModel, which onCreate reads back
 * through getAc().
 */
public class WatchfaceEditHRActivity extends MyBaseActivity<BMAC<ActivityWatchfaceEditHractivityBinding, WatchfaceEditHRViewModel>> {

    /**
     * Puts only "customizeData". With no "systemWatchface" extra, paixu reads -1 in onCreate, so
     * the preview block is skipped and vm.initData(customizeWatchfaceId) runs instead.
     */
    public static Intent newDaoIntent(Context context, int customizeWatchfaceId) {
        Intent intent = new Intent(context, WatchfaceEditHRActivity.class);
        intent.putExtra("customizeData", customizeWatchfaceId);
        return intent;
    }
    /**
     * Stores the id and five strings under the keys that getSystemWatchface reads back, so a key
     * renamed here must be renamed there too. No "customizeData" is set, so vm.initData is not
     * called for these pages.
     */
    public static Intent newSysIntent(Context context, int systemWatchfaceId, String systemWatchfaceSize, String systemWatchfaceName, String systemWatchfaceMd5, String systemWatchfaceUrl, String systemWatchfacePreviewUrl) {
        Intent intent = new Intent(context, WatchfaceEditHRActivity.class);
        intent.putExtra("systemWatchface", systemWatchfaceId);
        intent.putExtra("systemWatchfaceSize",systemWatchfaceSize);
        intent.putExtra("systemWatchfaceName",systemWatchfaceName);
        intent.putExtra("systemWatchfacePagMd5",systemWatchfaceMd5);
        intent.putExtra("systemWatchfacePagUrl",systemWatchfaceUrl);
        intent.putExtra("systemWatchfacePreviewUrl",systemWatchfacePreviewUrl);
        return intent;
    }

    public int getSystemWatchfaceId(@NotNull Intent intent) {
        // Returns -1 when the extra is absent, which is the value onCreate treats as "no system
        // face".
        return intent.getIntExtra("systemWatchface", -1);
    }
    public WatchFaceSystemOnLine.ProductFaceItem getSystemWatchface(@NotNull Intent intent) {
        // Builds a new item from the extras on each call. Absent string extras come back as null,
        // and paixu repeats the id, so it is -1 for pages from newDaoIntent.
        WatchFaceSystemOnLine.ProductFaceItem productFaceItem = new WatchFaceSystemOnLine.ProductFaceItem();
        productFaceItem.byteSize = intent.getStringExtra("systemWatchfaceSize");
        productFaceItem.name = intent.getStringExtra("systemWatchfaceName");
        productFaceItem.packageMd5 = intent.getStringExtra("systemWatchfacePagMd5");
        productFaceItem.packageUrl = intent.getStringExtra("systemWatchfacePagUrl");
        productFaceItem.previewUrl = intent.getStringExtra("systemWatchfacePreviewUrl");
        productFaceItem.paixu =  intent.getIntExtra("systemWatchface", -1);
        return productFaceItem;
    }

    /**
     * Set once in onCreate and used by every observer and by isShowBackBtnAndUseBtn, so none of
     * them may run before onCreate assigns it.
     */
    private ActivityWatchfaceEditHractivityBinding mBingding;

    @NonNull
    @Override
    protected BMAC<ActivityWatchfaceEditHractivityBinding, WatchfaceEditHRViewModel> newAC() {
        // The supplier lambda creates the view model with the application context, and BR.vm is
        // the binding variable the layout uses to reach it.
        return new BMAC<>(this,
                R.layout.activity_watchface_edit_hractivity, null, this,
                () -> new WatchfaceEditHRViewModel(WatchfaceEditHRActivity.this.getApplication()), BR.vm
        );
    }

    /**
     * Every observer is registered inside one try block. An exception thrown by any earlier step
     * is only logged, and the observers after it are then never registered.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_KEEP_SCREEN_ON stops the display from sleeping while this window is shown, for
        // example during a long transfer.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            WatchfaceEditHRViewModel vm = getAc().getViewModel();
            mBingding = getAc().getBinding();
            //获取列表中的表盘ID
            final Intent intent = getIntent();
            final int systemWatchfaceId = getSystemWatchfaceId(intent);
            WatchFaceSystemOnLine.ProductFaceItem productFaceItem = getSystemWatchface(intent);
            vm.productFaceItem = productFaceItem;
            // Stored before any branch runs, so the view model knows the screen shape even for
            // custom faces opened with newDaoIntent.
            vm.systemWatchfaceShape = DeviceDifferenceManager.isRectangularScreen();
            // paixu copies the "systemWatchface" extra, so it is -1 only when that extra is
            // absent, as with newDaoIntent. In that case the preview block is skipped.
            if (productFaceItem.paixu != -1) {
                mBingding.llWatchface.setVisibility(View.VISIBLE);
                vm.watchfaceId = systemWatchfaceId;
                // An empty or null name selects the bundled system face: the id indexes
                // DeviceWatchfaceUtil.getSystemWatchfaceArr() and the entry is used as a drawable
                // resource. If the id is at or past the array length, vm.systemWatchface is left
                // unchanged.
                if (productFaceItem.name == null || productFaceItem.name.isEmpty()) {
                    if (DeviceWatchfaceUtil.getSystemWatchfaceArr().length > systemWatchfaceId) {
                        vm.systemWatchface = DeviceWatchfaceUtil.getSystemWatchfaceArr()[systemWatchfaceId];
                    }
                    mBingding.tvSize.setVisibility(View.GONE);
                    mBingding.ivWatchface.setImageResource(vm.systemWatchface);
                } else {
                    //系统的。
                    mBingding.tvSize.setVisibility(View.VISIBLE);
                    //判断大小是否为0，如果为0，取本地包文件大小
                    long size = 0;
                    // byteSize may be null, empty or the literal text "null", and all three leave
                    // size at 0. Any other non-numeric text also leaves size at 0.
                    if (productFaceItem.byteSize != null && productFaceItem.byteSize.length() > 0 && !productFaceItem.byteSize.equals("null")) {
                        // For example, "2048" gives 2048, while "2k" throws and is caught, giving
                        // 0.
                        try {
                            size = Long.parseLong(productFaceItem.byteSize);
                        } catch (NumberFormatException nfe) {
                            size = 0;
                        }
                    }
                    // When no usable size arrived and the name contains
                    // Constants.WATCHFACE_AIFACE, the size comes from the generated zip in the
                    // cache dir. The byte length is divided by 1024 with integer division, so
                    // 204800 bytes gives 200 and 1023 bytes gives 0.
                    if (size < 1) {//自定义表盘 取文件大小
                        if (productFaceItem.name.contains(Constants.WATCHFACE_AIFACE)) {
                            File file = new File(Scaffold.getContext().getCacheDir(), "qjs_temp/output/" + productFaceItem.name + ".zip");
                            long fileDataLength = FileUtils.getFileDataLength(file.getAbsolutePath());
                            size = fileDataLength / 1024;
                        }
                    }
                    mBingding.tvSize.setText(FormatUtils.formatFileSize(size));
                    //使用id值作为默认值
                    mBingding.ivWatchface.setPadding(0, 0, 0, 0);
                    // Here vm.systemWatchface holds the face id rather than a drawable. The use
                    // branch only tests it against -1 to pick the system install path.
                    vm.systemWatchface = systemWatchfaceId;
                    //按设备半径与屏宽的比例显示圆角
                    float persent= (float) DeviceConfigManager.getProductConfigs().getRadius() / DeviceConfigManager.getProductConfigs().getWidth();
                    // persent is the device corner radius over the screen width, computed in float
                    // so it does not truncate to 0. For example, radius 40 and width 240 give
                    // 0.1667, and the 153dp preview then gets about 25.5dp of corner, converted to
                    // pixels.
                    if (DeviceDifferenceManager.isRectangularScreen()) {
                        int radius = (int) (DimensionUtils.applyDimension(153F, DimensionUtils.Unit.DIP)*persent);
                        mBingding.ivWatchShadowRectangle.setCornerRadius(radius);
                    }
                    // Only URLs ending in "gif" load as animated GIFs. Both branches draw into the
                    // rectangular view on rectangular screens and the round view otherwise, and
                    // choose the error, placeholder and fallback drawable from isRound().
                    if (!TextUtils.isEmpty(productFaceItem.previewUrl) && productFaceItem.previewUrl.endsWith("gif")) {
                        Glide.with(mBingding.ivWatchface.getContext()).asGif()
                                .load(productFaceItem.previewUrl)
                                .error(DeviceConfigManager.getProductConfigs().isRound() ? R.drawable.load_round_img_error : R.drawable.load_img_error)  //出错显示的图片
                                .placeholder(DeviceConfigManager.getProductConfigs().isRound() ? R.drawable.load_round_img_error : R.drawable.load_img_error)
                                .fallback(DeviceConfigManager.getProductConfigs().isRound() ? R.drawable.load_round_img_error : R.drawable.load_img_error)
                                .into(DeviceDifferenceManager.isRectangularScreen() ? mBingding.ivWatchfaceRectangle : mBingding.ivWatchface);
                        mBingding.tvSize.setVisibility(View.VISIBLE);
                    } else {
                        // Non-GIF URLs, including an empty one, load as a bitmap. A null
                        // previewUrl makes Glide show the fallback drawable.
                        Glide.with(this).asBitmap()
                                .load(productFaceItem.previewUrl)
                                .error(DeviceConfigManager.getProductConfigs().isRound() ? R.drawable.load_round_img_error : R.drawable.load_img_error)  //出错显示的图片
                                .placeholder(DeviceConfigManager.getProductConfigs().isRound() ? R.drawable.load_round_img_error : R.drawable.load_img_error)
                                .fallback(DeviceConfigManager.getProductConfigs().isRound() ? R.drawable.load_round_img_error : R.drawable.load_img_error).
                                into(DeviceDifferenceManager.isRectangularScreen() ? mBingding.ivWatchfaceRectangle : mBingding.ivWatchface);
                    }
                }
            }
            // initData loads a saved custom face, so it runs only for pages opened with its id
            // ("customizeData", as newDaoIntent sets it).
            int customizeWatchfaceId = intent.getIntExtra("customizeData", -1);
            // vm.initData runs only for a non-negative saved id. Both extras can be present, in
            // which case the preview block and initData both run.
            if(customizeWatchfaceId != -1) {
                    vm.initData(customizeWatchfaceId);
            }
            // Drives the page from vm.state. The finish value is ignored while isSyncSystemTag is
            // false, which is the same gate that onBackPressed uses.
            vm.state.observe(this, state -> {
                switch (state) {
                    case finish:
                        if (vm.isSyncSystemTag == false){
                            return;
                        }
                        finish();
                        break;
                    case use:
                        try{
                            //判断蓝牙是否连接
                            DeviceInterceptor.interceptIfNotConnect(WatchfaceEditHRActivity.this, () -> {
                                //检测OTA状态
                                if (DialogSupport.checkOTWorking(this)) {
                                    return;
                                }
                                // 默认是系统表盘
                                if (vm.systemWatchface != -1) {
                                    // The back and action buttons are hidden before the system
                                    // sync starts. They come back only through the success or fail
                                    // branches of the proLiveData and editState observers.
                                    isShowBackBtnAndUseBtn(false);
                                    vm.systemWatchfaceUse();
                                } else {
                                    //否则走自定义表盘
                                    customizeWatchfaceUse();
                                }
                            });
                        }catch(Exception e){
                            // Only exceptions thrown synchronously while starting the connection
                            // check land here. Errors from the later transfer are reported by the
                            // observers below instead.
                            Logger.Companion.error(null,e);
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(e))
                                    .show();
                        }

                        break;
                    case editSelect:
                        // selectId 0 opens the camera, 1 opens the gallery and 2 opens the colour
                        // picker. Any other value does nothing.
                        switch (vm.selectId) {
                            case 0:
                                //相机
                                NewPermissionUtils.requestForWatchface2(this).subscribe(() -> {
                                    // The camera opens only after requestForWatchface2 completes.
                                    // If that request fails, the error is logged and no camera
                                    // starts.
                                    ImagePicker.getInstance().startCamera(this, true, new PickCallback() {
                                        @Override
                                        public void onPermissionDenied(String[] permissions, String permission) {
                                            ToastUtils.showShort(permission);
                                        }

                                        @Override
                                        public void cropConfig(ActivityBuilder builder) {
                                            // The crop is an oval locked to a 1:1 ratio with a
                                            // requested 360×360 output, which matches the circular
                                            // bitmap built afterwards.
                                            builder.setMultiTouchEnabled(true)
                                                    .setMultiTouchEnabled(false)
                                                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                                                    .setCropShape(CropImageView.CropShape.OVAL) //设置为椭圆
                                                    .setRequestedSize(360,360)
                                                    .setFixAspectRatio(true)
                                                    .setAutoZoomEnabled(false)
                                                    .setAspectRatio(1,1);
                                        }

                                        @Override
                                        public void onCropImage(Uri imageUri) {
                                            // The copy and compression run on the io scheduler.
                                            // Back on the main thread the file is decoded, scaled
                                            // to watchWidth×watchHeight and cut to a circle. The
                                            // result goes to vm.BgBitmap, which
                                            // customizeWatchfaceUse later sends, and to bgResource
                                            // for display. Errors are only logged.
                                            Single.fromCallable(() -> MediaUtils.copyAndCompressToCacheDir(WatchfaceEditHRActivity.this.getApplication(), imageUri))
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(file -> {
                                                        vm.BgBitmap = vm.getCircleBitmap(ImageUtils.zoomBitmap(ImageUtils.getBitmapByPath(file.getPath()),vm.watchWidth,vm.watchHeight));
                                                        vm.bgResource.set(  new BitmapDrawable(vm.BgBitmap));
                                                    }, throwable -> Logger.Companion.error(null, throwable));
                                        }
                                    });
                                }, throwable -> Logger.Companion.error(null, throwable));

                                // This runs as soon as the camera request is made, not after a
                                // photo arrives, because the capture completes asynchronously.
                                vm.showColorPicker.set(false);
                                break;
                            case 1:
                                //相册
                                ImagePicker.getInstance().startGallery(this, true, new PickCallback() {
                                    @Override
                                    public void onPermissionDenied(String[] permissions, String permission) {
                                        Logger.Companion.info("onPermissionDenied:" + permission);
                                        ToastUtils.showShort(permission);
                                    }

                                    @Override
                                    public void cropConfig(ActivityBuilder builder) {
                                        builder.setMultiTouchEnabled(true)
                                                .setMultiTouchEnabled(false)
                                                .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                                                .setCropShape(CropImageView.CropShape.OVAL) //设置为椭圆
                                                .setRequestedSize(360,360)
                                                .setFixAspectRatio(true)
                                                .setAutoZoomEnabled(false)
                                                .setAspectRatio(1,1);

                                    }

                                    @Override
                                    public void onCropImage(Uri imageUri) {
                                        Single.fromCallable(() -> MediaUtils.copyAndCompressToCacheDir(WatchfaceEditHRActivity.this.getApplication(), imageUri))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(file -> {
                                                    // This uses the same decode, scale and circle
                                                    // pipeline as the camera branch, so both sources
                                                    // produce a bitmap of the same shape and size.
                                                    vm.BgBitmap = vm.getCircleBitmap(ImageUtils.zoomBitmap(ImageUtils.getBitmapByPath(file.getPath()),vm.watchWidth,vm.watchHeight));
                                                    vm.bgResource.set(  new BitmapDrawable(vm.BgBitmap));
                                                }, throwable -> Logger.Companion.error(null, throwable));
                                    }
                                });
                                vm.showColorPicker.set(false);
                                break;
                            case 2:
                                //选择背景颜色
                                vm.showColorPicker.set(true);
                                // Only this option leaves the colour picker visible. Options 0 and
                                // 1 hide it.
                                break;
                        }
                        break;
                }
            });

            // Tracks the system face install. A null value is skipped, which is how the success
            // and fail branches mark a value as already handled.
            vm.proLiveData.observe(this, proInfo -> {
                if (proInfo == null) {
                    return;
                }

                switch (proInfo.step) {
                    case running:
                        if (proInfo.progress != null) {
                            // progress is a fraction, so 0.42 becomes 42. A null progress resets
                            // the bar without animation and shows the tip dialog with cleared
                            // metadata.
                            mBingding.bodyDoingProgressIndicator.setProgressCompat((int) (proInfo.progress * 100), true);
                        } else {
                            mBingding.bodyDoingProgressIndicator.setProgressCompat(0, false);
                            defaultTipDialog
                                    .resetMetadata()
                                    .show();
                        }
                        break;
                    case success:
                        //打开返回 use按钮
                        isShowBackBtnAndUseBtn(true);
                        // Clearing the value stops LiveData from replaying this success to an
                        // observer that attaches again later, for example after a configuration
                        // change.
                        vm.proLiveData.setValue(null);
                        defaultTipDialog
                                .resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                .setMessageResource(R.string.base_wait_tip_dialog_success)
                                .show();
                        break;
                    case fail:
                        vm.proLiveData.setValue(null);
                        defaultTipDialog.dismiss();
                        isShowBackBtnAndUseBtn(true);
                        // Download failures, SDK failures with code 37 and all other errors each
                        // get their own dialog. The other SDK codes share the generic message
                        // built by GlobalTaskManager.getErrorMessage.
                        if (proInfo.error instanceof CollectsWatchFaceViewModel.DownloaderException) {
                            defaultTipDialog.resetMetadata()
                                    .setMessageResource(R.string.device_ui_customize_download_msg)
                                    .show();
                        } else if (proInfo.error instanceof SDKInvokeException) {
                            SDKInvokeException exception = (SDKInvokeException) proInfo.error;
                            if (exception.code==37){
                                WatchfaceDialogUtil.showErrorDialog(this,GlobalTaskManager.getErrorMessage(proInfo.error));
                            }else{
                                defaultTipDialog.resetMetadata().setMessageResource(GlobalTaskManager.getErrorMessage(proInfo.error)).show();

                            }
                        } else {
                            defaultTipDialog.resetMetadata().setMessageResource(GlobalTaskManager.getErrorMessage(proInfo.error)).show();
                        }
                        // The install hint is cleared, and isSyncSystemTag becomes true so that
                        // back and the finish state close the page again.
                        vm.installHint.set("");
                        vm.isSyncSystemTag = true;
                        break;
                }
            });

            // Handles edit and sync results. Both the success and fail branches dismiss the wait
            // dialog and clear the value so it is not handled twice.
            vm.editState.observe(this, state -> {
                if (state == null) {
                    return;
                }

                switch (state.step) {
                    case running:
                        defaultWaitDialog.show();
                        break;
                    case success:
                        isShowBackBtnAndUseBtn(true);
                        defaultWaitDialog.dismiss();
                        vm.editState.setValue(null);

                        // A success without a result only restores the buttons and clears the
                        // state, and no dialog is shown.
                        if (state.result == null) {
                            return;
                        }
                        switch (state.result) {
                            case SYNC_SUCCESS:
                                // After the tip is dismissed, a 3-second timer posts
                                // "UPDATE_WATCH_FACE_DATA" and then finishes. The timer is stored
                                // in disposable so that onDestroy can cancel it if the activity
                                // ends first.
                                DialogSupport.tipDialog(this)
                                        .resetMetadata()
                                        .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                        .setMessageResource(R.string.base_wait_tip_dialog_success)
                                        .setOnDismissListener(dialog -> {
                                            disposable = Observable.timer(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe((aLong -> {
                                                        //手动触发
                                                        EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");
                                                        finish();
                                                    }));
                                            return Unit.INSTANCE;
                                        })
                                        .show();
                                break;
                            case SUCCESS:
                                // Plain SUCCESS shows the tip and keeps the page open.
                                DialogSupport.tipDialog(this)
                                        .resetMetadata()
                                        .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                        .setMessageResource(R.string.base_wait_tip_dialog_success)
                                        .show();
                                break;
                            case CUSTOM_SUCESS:
                                //刷新列表
                                DialogSupport.tipDialog(this)
                                        .resetMetadata()
                                        .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                        .setMessageResource(R.string.base_wait_tip_dialog_success)
                                        .setOnDismissListener(dialog -> {
                                            EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");
                                            finish();
                                            return Unit.INSTANCE;
                                        })
                                        .show();
                                break;
                        }
                        break;
                    case fail:
                        //打开返回 use按钮
                        isShowBackBtnAndUseBtn(true);
                        defaultWaitDialog.dismiss();
                        vm.editState.setValue(null);
                        // When no device is connected, the fixed disconnected message replaces the
                        // error's own message.
                        if (DeviceConnectManager.getConnectDevice() != null) {
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                                    .show();
                        } else {
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(R.string.device_ui_disconnected_dialog_message)
                                    .show();
                        }
                        // The shared progress value is reset to 0, and isSyncSystemTag becomes
                        // true to allow leaving the page.
                        vm.progressLiveData.setValue(0);
                        vm.isSyncSystemTag = true;
                        break;
                }
            });
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }

    }

    /**
     * @description 设置返回 use按钮状态
     */
    private void isShowBackBtnAndUseBtn(boolean isBoolean) {
        // INVISIBLE rather than GONE keeps the app bar layout from shifting while the buttons are
        // hidden.
        mBingding.appBar.binding.back.setVisibility(isBoolean ? View.VISIBLE : View.INVISIBLE);
        mBingding.appBar.binding.action0.setVisibility(isBoolean ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Holds only the SYNC_SUCCESS timer, so that onDestroy can stop it from posting and calling
     * finish on a destroyed activity.
     */
    private Disposable disposable;

    @Override
    protected void onDestroy() {
        // The pending timer is disposed before super.onDestroy so it cannot fire after teardown.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 自定义表盘使用
     */
    private void customizeWatchfaceUse() {
        // The final bitmap is built once, before the dialog opens. The same bitmap is shown in the
        // dialog, packed into the CustomWatchface that is sent, and passed to vm.saveDao after
        // success.
        WatchfaceEditHRViewModel vm = getAc().getViewModel();
        Bitmap bitmap = vm.decalView(vm.BgBitmap);
        CustomWatchface customWatchface = vm.watchFaceData(bitmap);
        DialogSupport.customDialog(this)
                .setViewLayoutResId(R.layout.layout_watchface_install_dialog)
                .setViewBinder((dialog, view) -> {
                    //使用dia在指定位置展示图片
                    //设置圆角
                    float persent= (float) DeviceConfigManager.getProductConfigs().getRadius() / DeviceConfigManager.getProductConfigs().getWidth();
                    // The shape here follows isRound(), and the corner radius uses 154dp, while
                    // the page preview uses isRectangularScreen() and 153dp.
                    ShadowLayout rectangleLayout = view.findViewById(R.id.dialog_watchface_install_rectangle);
                    ImageView icon;
                    if(!DeviceConfigManager.getProductConfigs().isRound()){
                        icon= view.findViewById(R.id.dialog_watchface_install_rectangle_img);
                        view.findViewById(R.id.dialog_watchface_install_rectangle).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.dialog_watchface_install_round).setVisibility(View.GONE);
                        int radius = (int) (DimensionUtils.applyDimension(154F, DimensionUtils.Unit.DIP)*persent);
                        rectangleLayout.setCornerRadius(radius);
                    }else{
                        icon = view.findViewById(R.id.dialog_watchface_install_round_img);
                        view.findViewById(R.id.dialog_watchface_install_rectangle).setVisibility(View.GONE);
                        view.findViewById(R.id.dialog_watchface_install_round).setVisibility(View.VISIBLE);
                    }
                    icon.setImageBitmap(bitmap);
                    MyProgressBar progressBar = view.findViewById(R.id.dialog_watchface_install_progress);
                    LinearLayout linearLayout = view.findViewById(R.id.dialog_watchface_install_ll);
                    view.findViewById(R.id.device_ui_module_dialog_collect).setVisibility(View.GONE);

                    // Cancel only dismisses the dialog, and no transfer has been started at that
                    // point.
                    view.findViewById(R.id.dialog_watchface_install_mv_cancel).setOnClickListener(v -> dialog.dismiss());

                    // This observer is tied to the activity lifecycle and is removed when the
                    // dialog view leaves the window.
                    Observer<Integer> progressObserver = value -> {
                        // Because the observer is registered against the activity, removing it on
                        // detach stops it from writing to a progress bar that belongs to a closed
                        // dialog.
                        if (value == null) {
                            return;
                        }
                        progressBar.setProgress(value);
                    };
                    vm.progressLiveData.observe(this, progressObserver);
                    view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            vm.progressLiveData.removeObserver(progressObserver);
                        }
                    });

                    view.findViewById(R.id.dialog_watchface_install_mv_confirm).setOnClickListener(v -> {

                        //检测OTA状态
                        if (DialogSupport.checkOTWorking(this)) {
                            return;
                        }

                        //检查SFSDK是否忙碌
                        if (SFSDK.getInstance().isBusy()) {
                            // When SFSDK is busy, the wait dialog is dismissed and the install
                            // dialog stays open with its buttons still shown.
                            DeviceLogger.info("是否处于OTA状态==canOtaNow===false");
                            defaultWaitDialog.dismiss();
                            return;
                        }

                        // The buttons are swapped for the progress bar before the transfer starts.
                        // The error path swaps them back.
                        linearLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        DeviceSDKProxy.setCustomWatchface(customWatchface)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(value -> {
                                    // Each emitted fraction is scaled to a percent, so 0.5 becomes
                                    // 50. The value goes through progressLiveData to
                                    // progressObserver, which moves the bar.
                                    vm.progressLiveData.setValue((int) (value * 100));
                                }, e -> {
                                    // On failure the dialog layout is restored and the dialog is
                                    // closed, and the message depends on whether a device is still
                                    // connected.
                                    defaultWaitDialog.dismiss();
                                    if (dialog != null) {
                                        linearLayout.setVisibility(View.VISIBLE);
                                        progressBar.setVisibility(View.GONE);
                                        dialog.dismiss();
                                        if (DeviceConnectManager.getConnectDevice() != null) {
                                            defaultTipDialog.resetMetadata()
                                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                                    .setMessageResource(GlobalTaskManager.getErrorMessage(e))
                                                    .show();
                                        } else {
                                            defaultTipDialog.resetMetadata()
                                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                                    //断开的提示语
                                                    .setMessageResource(R.string.device_ui_disconnected_dialog_message)
                                                    .show();
                                        }
                                    }
                                    Logger.Companion.error("onFail:" + e);
                                }, () -> {
                                    //保存dao
                                    vm.saveDao(bitmap);
                                    // The custom face is saved to the local store only after the
                                    // transfer completes. The page then finishes when the success
                                    // tip is dismissed, and this path posts no refresh event.
                                    dialog.dismiss();
                                    defaultWaitDialog.dismiss();
                                    DialogSupport.tipDialog(this)
                                            .resetMetadata()
                                            .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                            .setMessageResource(R.string.base_wait_tip_dialog_success)
                                            .setOnDismissListener(xxx -> {
                                                finish();
                                                return Unit.INSTANCE;
                                            })
                                            .show();
                                });
                    });
                    return Unit.INSTANCE;
                })
                .setCancelable_2(false)
                .show();
    }

    ////    ImagePicker => 相机回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and crop results are forwarded to ImagePicker so it can call the PickCallback
        // passed in the editSelect branch. Failures there are only logged.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
        } catch (Exception e) {
            Logger.Companion.error(e);
        }

    }

    //    ImagePicker => 权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are forwarded the same way, and ImagePicker reports a denial through
        // the callback's onPermissionDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
    }


    @Override
    public void onBackPressed() {
        // While isSyncSystemTag is false the back key does nothing. Otherwise the page finishes
        // directly without calling super.
        if (getAc().getViewModel().isSyncSystemTag == false){
            return;
        }
        finish();
    }
}
