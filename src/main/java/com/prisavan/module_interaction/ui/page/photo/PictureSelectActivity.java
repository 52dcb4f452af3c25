/*
 * Shows pictures the user has picked for a watch photo album and copies each pick into the app's
 * own pictures folder. Each pick gets an album index chosen by NumberUtils.generateCollectionC
 * from the indexes already in the list and the ids the watch reports. Picks flow from
 * onActivityResult through the doAfterSelect variants and startSavePictureBean into
 * displaySelectedPictureBeans and the two-list doAfterSelect, which merges them into pictureList
 * and pathMap and saves the list through the view model. Checked pictures are converted by
 * QjsUtils and sent with LordanixWatchSDK, whose outcome reaches the UI only through proLiveData,
 * or are deleted on the watch through BluetoothSDK and then from disk. loadData runs first,
 * filling pathMap and the indexes that later merges dedupe against and allocate around.
 */
package com.prisavan.module_interaction.ui.page.photo;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityPhotoSelectedBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.bind.FileOtaDialog;
import com.prisavan.module_interaction.util.FileUtils;
import com.prisavan.module_interaction.util.GlideEngine;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceStatus;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.qjs.utils.QjsUtils;
import com.prisavan.qjs.utils.SFSDK;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntArrayCallback;
import com.prisavan.watchface.Callback;
import com.prisavan.watchface.LordanixWatchSDK;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Selection state lives in two places that must stay in step: each PictureBean's checked flag
 * inside the adapter, and viewModel.currentSelectStatus, where 0, 1 and 2 go with the none, half
 * and all icons; refreshSelectState, clickSelectBtn and doAfterSuccess keep them matched.
 */
public class PictureSelectActivity extends MyBaseActivity<BMAC<ActivityPhotoSelectedBinding, PictureSelectViewModel>> {

    private static final String TAG = "PictureSelectActivity";
    private PictureSelectViewModel viewModel;
    private ActivityPhotoSelectedBinding mBinding;
    private PictureSelectAdapter mAdapter;
    private FileOtaDialog dialog;
    /**
     * Passed to the adapter at creation. loadData refills it from storage, and the two-list
     * doAfterSelect appends new picks to it before handing it back to the adapter and saving it.
     */
    private ArrayList<PictureBean> pictureList = new ArrayList<>();

    /**
     * Last whole percentage passed to the sync dialog; onProgress compares against it so the
     * dialog is updated only when the integer percent changes.
     */
    int previousProgress = 0;
    /**
     * Final result of a sync, success or fail. The observer in onCreate ignores null and sets null
     * again after handling, so each result is acted on once; onDestroy also clears it.
     */
    public final MutableLiveData<ProcessUiState<?>> proLiveData = new MutableLiveData<>();
    /**
     * Latest manager status from the watch SDK's onManagerStatusChanged. Status 2 is the only
     * value for which the sync dialog shows its cancel control and for which a cancel click asks
     * SFSDK to stop.
     */
    public final MutableLiveData<Integer> mCurrentStatus = new MutableLiveData<>();
    /**
     * Subscription of the running import in startSavePictureBean. Being static, one field is
     * shared by all instances of this activity; onDestroy disposes and clears it.
     */
    private static Disposable uploadDisposable = null;

    /**
     * Paths already in the list, stored as both key and value, so pathMap.get(path) != null means
     * the path is present. loadData rebuilds it and the merge extends it; pick results are checked
     * against it to skip duplicates.
     */
    private HashMap<String, String> pathMap = new HashMap<>();

    /**
     * Wires the activity_photo_selected layout to a PictureSelectViewModel built from the
     * application, exposed to the layout as BR.vm.
     */
    @Override
    protected BMAC<ActivityPhotoSelectedBinding, PictureSelectViewModel> newAC() {
        return new BMAC(this, R.layout.activity_photo_selected, null, this, () -> new PictureSelectViewModel(getApplication()), BR.vm);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is shown, which covers long transfers
        // to the watch.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewModel = getAc().getViewModel();
        mBinding = getAc().getBinding();
        mBinding.appBar.setOnBackClickListener(new ThrottledClickListener(v -> finish()));

        // Action 1 sends the checked pictures to the watch. It is refused while DialogSupport
        // reports an AGPS upgrade or an OTA job.
        mBinding.appBar.setOnAction1ClickListeners(new ThrottledClickListener(v -> {
            if (DialogSupport.isAGPSUpgrading(this) || DialogSupport.checkOTWorking(this)) {
                return;
            }
            syncToWatch();
        }));

        // Action 2 deletes the checked pictures, with the same AGPS and OTA guards checked one
        // after the other.
        mBinding.appBar.setOnAction2ClickListener(new ThrottledClickListener(v -> {
            if (DialogSupport.isAGPSUpgrading(this)) {
                return;
            }
            DeviceLogger.info(TAG + " AGpsUpdating false");
            if (DialogSupport.checkOTWorking(this)) {
                return;
            }
            deleteToWatch();
        }));
        // Both actions stay hidden until loadData or a selection change finds something to act on.
        mBinding.appBar.getAction1Icon().setVisibility(View.GONE);
        mBinding.appBar.getAction2Icon().setVisibility(View.GONE);
        mAdapter = new PictureSelectAdapter(pictureList);
        // Every checkbox change in the adapter calls back here, so the select icon, count text and
        // action visibility follow the new selection.
        mAdapter.setClick(() -> refreshSelectState());
        mBinding.rvLocalMusic.setAdapter(mAdapter);

        // Despite its id, this button opens the picture picker. Imports are blocked under the same
        // AGPS and OTA conditions as sync.
        mBinding.syncButtom.setOnClickListener(new ThrottledClickListener(v -> {
            if (DialogSupport.isAGPSUpgrading(this) || DialogSupport.checkOTWorking(this)) {
                return;
            }
            jumpToSelectPictures();

        }));
        loadData();

        mBinding.viewSelect.setOnClickListener(v -> {
            clickSelectBtn();
        });

        // Only status 2 shows the cancel control, and any other status hides it. Nothing happens
        // while the sync dialog has not been created.
        mCurrentStatus.observe(this, integer -> {
            DeviceLogger.info(TAG + " mCurrentStatus " + mCurrentStatus);
            if (dialog != null) {
                if (integer == 2) {
                    dialog.showCancel(true);
                } else {
                    dialog.showCancel(false);
                }
            }
        });

        proLiveData.observe(this, step -> {
            if (step == null) {
                return;
            }
            // Both branches dismiss the sync and wait dialogs and reset proLiveData before showing
            // a tip, so the next sync starts with no leftover dialog or result.
            switch (step.step) {
                case success:
                    // Unchecks every picture first, so the zero count set below matches the
                    // cleared selection.
                    doAfterSuccess();
                    dismissSyncDialog();
                    defaultWaitDialog.dismiss();
                    proLiveData.setValue(null);

                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                            .setMessageResource(R.string.base_wait_tip_dialog_success)
                            .show();

                    mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_photo_empty_ps2, 0));
                    break;
                case fail:
                    dismissSyncDialog();
                    defaultWaitDialog.dismiss();
                    proLiveData.setValue(null);
                    // Code 37 gets a confirm dialog about missing space on the watch. Other SDK
                    // codes go through getResourcesInt, so 14 (the onCancel code) and 100 show the
                    // cancelled message. Errors of any other type, such as the plain Exception
                    // used when no device is connected, go through the global error lookup.
                    if (SDKInvokeException.class.isInstance(step.error)) {
                        int code = SDKInvokeException.class.cast(step.error).code;
                        if (code == 37) {
                            DialogSupport.ConfirmDialog(this, DialogSupport.AlertDialogType.WARN_SINGLE_BLUE)
                                    .setContentResource(R.string.device_ui_module_photo_add_no_space)
                                    .setSingleConfirm();
                        } else {
                            defaultTipDialog.resetMetadata()
                                    .setMessageResource(getResourcesInt(code)).show();
                        }

                    } else {
                        defaultTipDialog.resetMetadata()
                                .setMessageResource(GlobalTaskManager.getErrorMessage(step.error))
                                .show();
                    }
                    break;
            }
        });
    }

    /**
     * Translates the adapter's select status 1, 2 or 3 into stored state 0, 1 or 2 and the
     * matching none, half or all icon. The icon and stored state are written only when the state
     * differs. The count text is written on every call, and so is the action visibility for
     * statuses 2 and 3. Nothing happens before the adapter or binding exist.
     */
    private void refreshSelectState() {
        if (mAdapter != null) {
            int selectStatus = mAdapter.getSelectStatus();
            DeviceLogger.info(TAG + " selectStatus:" + selectStatus);
            if (mBinding != null) {
                if (selectStatus == 1) {
                    if (!viewModel.currentSelectStatus.equals(0)) {
                        mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_none);
                        viewModel.currentSelectStatus.set(0);
                        mBinding.appBar.getAction1Icon().setVisibility(View.GONE);
                        mBinding.appBar.getAction2Icon().setVisibility(View.GONE);
                    }
                    mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_photo_empty_ps2, 0));
                } else if (selectStatus == 2) {
                    if (!viewModel.currentSelectStatus.equals(1)) {
                        mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_half);
                        viewModel.currentSelectStatus.set(1);
                    }
                    // getSelectMusic counts only checked pictures whose file still exists. If some
                    // files are missing, it drops those pictures from the adapter and calls back
                    // into this method before this line finishes.
                    mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_photo_empty_ps2, getSelectMusic().size()));
                    mBinding.appBar.getAction1Icon().setVisibility(View.VISIBLE);
                    mBinding.appBar.getAction2Icon().setVisibility(View.VISIBLE);
                } else if (selectStatus == 3) {
                    if (!viewModel.currentSelectStatus.equals(2)) {
                        mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_all);
                        viewModel.currentSelectStatus.set(2);
                    }
                    // In the all state the count is the adapter's total, without the
                    // file-existence check that getSelectMusic applies.
                    mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_photo_empty_ps2, mAdapter.getData().size()));
                    mBinding.appBar.getAction1Icon().setVisibility(View.VISIBLE);
                    mBinding.appBar.getAction2Icon().setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * On Android 13 and newer the ImagePicker library is used, capped at 50, with no runtime
     * permission request here. Older versions first request permission through NewPermissionUtils,
     * then open PictureSelector for images only with request code 188, which onActivityResult
     * matches. A refused permission is only logged.
     */
    private void jumpToSelectPictures() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ImagePicker.getInstance().setMaxSelectCount(50);
            ImagePicker.getInstance().startAlbumPicker(this);
        }else{

            NewPermissionUtils.requestForFeedback(this)
                    .subscribe(() -> {
                        PictureSelector.create(this)
                                .openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(50)
                                .isPreviewImage(false)
                                .isDisplayCamera(false)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .forResult(188);
                    }, throwable -> {
                        Logger.Companion.error(null, throwable);

                    });
        }

    }


    @SuppressLint("CheckResult")
    private void loadData() {
        // Reads the saved list on an io thread and applies it on the main thread, where the
        // adapter and views are touched. Errors are swallowed, leaving the list as it was.
        viewModel.getDataObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(musicBeans -> {
                    // pathMap and pictureList are cleared before refilling, so entries from an
                    // earlier load or merge do not linger.
                    pathMap.clear();
                    pictureList.clear();
                    pictureList.addAll(musicBeans);

                    int size = musicBeans.size();
                    if (!musicBeans.isEmpty()) {
                        // When numbering is missing, pictures get 1, 2, 3 and so on in list order;
                        // three stored pictures with index 0 become 1, 2 and 3. This method
                        // changes only the objects in memory and does not save them.
                        if (musicBeans.get(0).getIndex() == 0) { // 第一条没有id信息，全部都没有
                            int id = 0;
                            for (int i = 0; i < size; i++) {
                                PictureBean loaclMusicBean = musicBeans.get(i);
                                String path = loaclMusicBean.getFilePath();
                                id = (i + 1);
                                loaclMusicBean.setIndex(id);
                                pathMap.put(path, path);
                            }
                        } else {
                            for (int i = 0; i < size; i++) {
                                PictureBean loaclMusicBean = musicBeans.get(i);
                                String path = loaclMusicBean.getFilePath();
                                pathMap.put(path, path);
                            }
                        }
                    }

                    // A non-empty list shows the actions and the select icon. An empty one hides
                    // them and swaps the list for the no-data view.
                    if (!pictureList.isEmpty()) {
                        mBinding.appBar.getAction1Icon().setVisibility(View.VISIBLE);
                        mBinding.appBar.getAction2Icon().setVisibility(View.VISIBLE);
                        mBinding.ivSelectStatus.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivSelectStatus.setVisibility(View.GONE);
                        mBinding.appBar.getAction1Icon().setVisibility(View.GONE);
                        mBinding.appBar.getAction2Icon().setVisibility(View.GONE);
                        mBinding.rvLocalMusic.setVisibility(View.GONE);
                        mBinding.llNoData.setVisibility(View.VISIBLE);
                    }

                    mAdapter.notifyDataSetChanged();
                    // Recomputes the select state from the fresh data, so the icon and count match
                    // what was loaded.
                    refreshSelectState();
                }, throwable -> {

                });
    }

    /**
     * Cycles the selection by stored state: none selects all, while some or all clears everything.
     * With 10 pictures and state 0, all 10 are checked, the state becomes 2 and the count shows
     * 10.
     */
    @SuppressLint("SetTextI18n")
    private void clickSelectBtn() {
        if (viewModel.currentSelectStatus.get() == 0) {
            if (mAdapter != null) {
                mAdapter.selectAll();
                viewModel.currentSelectStatus.set(2);
                mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_all);
                mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_photo_empty_ps2, mAdapter.getData().size()));
                mBinding.appBar.getAction1Icon().setVisibility(View.VISIBLE);
                mBinding.appBar.getAction2Icon().setVisibility(View.VISIBLE);
            }
        } else if (viewModel.currentSelectStatus.get() == 1) {
            if (mAdapter != null) {
                mAdapter.clearAll();
                viewModel.currentSelectStatus.set(0);
                mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_none);
                // After clearAll this count is normally 0. The call also drops pictures whose file
                // is gone.
                mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_photo_empty_ps2, getSelectMusic().size()));
                mBinding.appBar.getAction1Icon().setVisibility(View.GONE);
                mBinding.appBar.getAction2Icon().setVisibility(View.GONE);
            }

        } else if (viewModel.currentSelectStatus.get() == 2) {
            if (mAdapter != null) {
                mAdapter.clearAll();
                viewModel.currentSelectStatus.set(0);
                mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_none);
                mBinding.tvMusicNum.setText(ResourceUtils.getString(R.string.device_ui_module_photo_empty_ps2, 0));
                mBinding.appBar.getAction1Icon().setVisibility(View.GONE);
                mBinding.appBar.getAction2Icon().setVisibility(View.GONE);
            }
        }

    }

    public void dismissSyncDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Sends nothing when no checked picture has an existing file, and refuses more than 50 with a
     * tip. Otherwise, once DeviceInterceptor confirms a connection, it opens the progress dialog
     * and waits one second on a timer before converting and sending.
     */
    private void syncToWatch() {
        final ArrayList<PictureBean> selectMusic = getSelectMusic();
        if (selectMusic.isEmpty()){
            return;
        }
        if (selectMusic.size() > 50) {
            defaultTipDialog.resetMetadata()
                    .setMessage(ResourceUtils.getString(R.string.device_ui_module_photo_slect_max_tips, 50)).show();
            return;
        }

        DeviceInterceptor.interceptIfNotConnect(this, () -> {
            showSyncToWatch();

            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(interValue -> {
                        doAfterShowSyncWatch();
                    });
        });
    }

    /**
     * Splits the adapter's list in one pass into checked pictures with their album indexes and
     * unchecked pictures. totalSize keeps the full count, so deleting everything can use the
     * delete-all call.
     */
    private void deleteToWatch() {
        ArrayList<PictureBean> selectList = new ArrayList<>();
        ArrayList<Integer> indexList = new ArrayList<>();
        ArrayList<PictureBean> unSeletList = new ArrayList<>();
        int dataSize = 0;
        if (mAdapter != null && mAdapter.getData() != null) {
            ArrayList<PictureBean> data = mAdapter.getData();
            dataSize = data.size();
            for (int i = 0; i < dataSize; i++) {
                PictureBean pictureBean = data.get(i);
                if (pictureBean.isChecked()) {
                    indexList.add(pictureBean.getIndex());
                    selectList.add(pictureBean);
                } else {
                    unSeletList.add(pictureBean);
                }
            }
        }
        final int totalSize = dataSize;

        DeviceLogger.info(TAG + "selectList : " + indexList);
        // With nothing checked, the unchecked list is the whole list. This step just writes the
        // same pictures back to the adapter and storage without asking.
        if (selectList.isEmpty()) {
            if (mAdapter != null) {
                mAdapter.setData(unSeletList);
                viewModel.saveMusicLocal(unSeletList);
            }
            return;
        }

        DialogSupport.ConfirmDialog(PictureSelectActivity.this, DialogSupport.AlertDialogType.DELETE)
                .showDeletePicLayout()
                .setContentResource(R.string.device_ui_module_list_container_dialog_delete_title)
                .setCancelResource(R.string.base_permission_request_dialog_no)
                .setPositiveButtonTextResource(R.string.device_ui_module_music_delete, confirm -> {
                    DeviceLogger.info(TAG + "  ==" + confirm);
                    // When the dialog answers false, the unchecked list is still saved and shown
                    // and the list is reloaded. Checked pictures therefore leave the local list,
                    // while nothing is sent to the watch and no file is deleted.
                    if (!confirm) {
                        viewModel.saveMusicLocal(unSeletList);
                        mAdapter.setData(unSeletList);
                        loadData();
                        return;
                    }
                    DeviceInterceptor.interceptIfNotConnect(PictureSelectActivity.this, () -> {
                        // When every picture is checked, the whole album is cleared with one call;
                        // otherwise only the checked indexes are sent. With 8 pictures all
                        // checked, delDeviceAlbumAllFiles is used; with 8 pictures and 3 checked,
                        // those 3 indexes go to delDeviceAlbumFiles.
                        if (totalSize == indexList.size()) {
                            BluetoothSDK.delDeviceAlbumAllFiles(new BoolCallback() {
                                @Override
                                public void onSuccess() {
                                    // The stored list is emptied, and the local copies of the
                                    // deleted pictures are removed only after the watch reports
                                    // success.
                                    viewModel.saveMusicLocal(new ArrayList<>());
                                    mAdapter.setData(unSeletList);
                                    loadData();

                                    // The callback may return after the activity is gone or its
                                    // state is saved, so the tip is shown only when
                                    // precheckDefaultTipDialog allows it.
                                    if (precheckDefaultTipDialog()) {
                                        defaultTipDialog.resetMetadata()
                                                .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                                .setMessageResource(R.string.base_wait_tip_dialog_success)
                                                .show();
                                    }

                                    deletePictureFiles(selectList);
                                }

                                @Override
                                public void onFail(int code) {
                                    // On failure nothing local changes, and the SDK code is turned
                                    // into a message through the global error lookup.
                                    DeviceLogger.info(TAG + " delDeviceAlbumAllFiles code: " + code);
                                    if (precheckDefaultTipDialog()) {
                                        defaultTipDialog.resetMetadata()
                                                .setMessageResource(GlobalTaskManager.getErrorMessage(new SDKInvokeException(code))).show();
                                    }
                                }
                            });
                        } else {
                            BluetoothSDK.delDeviceAlbumFiles(indexList, new BoolCallback() {
                                @Override
                                public void onSuccess() {
                                    // Storage and adapter keep only the unchecked pictures, and
                                    // the copied files of the deleted ones are removed from disk
                                    // afterwards.
                                    viewModel.saveMusicLocal(unSeletList);
                                    mAdapter.setData(unSeletList);
                                    loadData();

                                    if (precheckDefaultTipDialog()) {
                                        defaultTipDialog.resetMetadata()
                                                .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                                .setMessageResource(R.string.base_wait_tip_dialog_success)
                                                .show();
                                    }

                                    deletePictureFiles(selectList);
                                }

                                @Override
                                public void onFail(int code) {
                                    DeviceLogger.info(TAG + " delDeviceAlbumFiles code : " + code);
                                    if (precheckDefaultTipDialog()) {
                                        defaultTipDialog.resetMetadata()
                                                .setMessageResource(GlobalTaskManager.getErrorMessage(new SDKInvokeException(code)))
                                                .show();
                                    }
                                }
                            });
                        }
                    });
                });
    }

    /**
     * True only when the tip dialog exists and is not already showing, the activity is neither
     * finishing nor destroyed, and the FragmentManager has not saved its state. The Bluetooth
     * delete callbacks check it before showing a tip on a screen that may be going away.
     */
    private boolean precheckDefaultTipDialog() {
        FragmentManager fm = getSupportFragmentManager();
        boolean load = defaultTipDialog != null && !defaultTipDialog.isShowing();
        boolean finish = isFinishing();
        boolean destroyed = isDestroyed();
        boolean fa = fm.isStateSaved();
        boolean ok = load && !finish
                && !destroyed
                && !fa;
        return ok;
    }


    /**
     * Collects the paths and album indexes of the checked pictures in the same order, so position
     * i in both lists refers to the same picture. QjsUtils.allChangeToBin runs on an io thread
     * with the product config's width and height. The string it returns is passed as the file to
     * LordanixWatchSDK.syncZipFile for the bound device.
     */
    private void doAfterShowSyncWatch() {
        ArrayList<PictureBean> selectMusic = getSelectMusic();
        List<String> selectPath = new ArrayList<>();
        List<Integer> indexList = new ArrayList<>();
        int size = selectMusic.size();
        for (int i = 0; i < size; i++) {
            PictureBean loaclMusicBean = selectMusic.get(i);
            selectPath.add(loaclMusicBean.getFilePath());
            indexList.add(loaclMusicBean.getIndex());
        }
        DeviceLogger.info(TAG + "  select :" + indexList);

        Observable.fromCallable(() -> QjsUtils.allChangeToBin(PictureSelectActivity.this, selectPath, DeviceConfigManager.getProductConfigs().getWidth(),
                        DeviceConfigManager.getProductConfigs().getHeight(), indexList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        resultStr -> {
                            // Connection and OTA state are checked again after conversion, just
                            // before sending. The OTA case fails with code 190.
                            if (dialog != null) {
                                dialog.startOTA();
                            }

                            if (DeviceConnectManager.getConnectDevice() == null) {
                                proLiveData.setValue(ProcessUiState.fail(new Exception()));
                            } else {
                                if (DeviceStatus.isOTAWorking()){
                                    proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(190)));
                                    return;
                                }
                                LordanixWatchSDK.getInstance().syncZipFile(true, DeviceBindManager.getBindDevice().deviceMac, resultStr, 3, new Callback() {
                                    @Override
                                    public void onManagerStatusChanged(int status) {
                                        // Forwards the raw status, so the observer can show or
                                        // hide the cancel control.
                                        mCurrentStatus.setValue(status);
                                        DeviceLogger.info("PictureSelectActivity" + " manager :" + status);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        proLiveData.setValue(ProcessUiState.success());
                                    }

                                    @Override
                                    public void onProgress(long deviceOffset, long totalProgress) {
                                        // Converts offset over total into a whole percentage,
                                        // truncating: offset 512 of 2048 gives 25.0, so 25, and
                                        // offset 700 of 2048 gives 34.17, so 34. A total of 0 or
                                        // less gives 0 instead of dividing by it.
                                        int curProgress;
                                        if (totalProgress > 0) {
                                            double progress = ((double) deviceOffset / (double) totalProgress) * 100;
                                            curProgress = (int) progress;
                                        } else {
                                            curProgress = 0;
                                        }
                                        // Only a changed percent reaches the dialog, so repeated
                                        // callbacks within the same percent do no UI work.
                                        if (curProgress != previousProgress) {
                                            previousProgress = curProgress;
                                            if (dialog != null) {
                                                dialog.updateProgress(previousProgress);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(int code) {
                                        DeviceLogger.info("PictureSelectActivity" + " code:" + code);
                                        proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(code)));
                                    }

                                    @Override
                                    public void onCancel() {
                                        DeviceLogger.info("PictureSelectActivity" + " isCancelBySelf ");
                                        // A cancel is reported as code 14, which getResourcesInt
                                        // maps to the cancelled message.
                                        proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(14)));
                                    }
                                });
                            }
                        },
                        throwable -> {
                            // Any exception from the conversion ends the sync with a plain
                            // Exception, shown through the global error lookup.
                            DeviceLogger.info("PictureSelectActivity" + " 是否处于OTA状态 throwable");
                            proLiveData.setValue(ProcessUiState.fail(new Exception()));
                        }
                );
    }

    /**
     * Maps an SDK code to a string resource: 37 to no space, 100 and 14 to cancelled, and anything
     * else to the global error lookup.
     */
    private Integer getResourcesInt(int code) {
        if (code == 37) {
            return R.string.device_ui_module_photo_add_no_space;
        } else if (code == 100) {
            return R.string.device_ui_module_music_add_has_cancel;
        } else if (code == 14) {
            return R.string.device_ui_module_music_add_has_cancel;
        } else {
            return GlobalTaskManager.getErrorMessage(new SDKInvokeException(code));
        }
    }

    /**
     * Unchecks every picture and redraws the list after a successful sync.
     */
    private void doAfterSuccess() {
        ArrayList<PictureBean> data = mAdapter.getData();
        int size = data.size();
        ArrayList<PictureBean> defaultSelectList = new ArrayList<>();
        ArrayList<PictureBean> selectPictures = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            PictureBean msg = data.get(i);
            if (msg.isChecked()) {
                selectPictures.add(msg);
            }
            msg.setChecked(false);
            defaultSelectList.add(msg);
        }

        if (data.size() == defaultSelectList.size()) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.setData(defaultSelectList);
        }

        // The stored state and icon are reset to none here. refreshSelectState then updates the
        // count text from the cleared adapter.
        viewModel.currentSelectStatus.set(0);
        mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_none);
        refreshSelectState();
    }

    /**
     * A second tap while the dialog is up does nothing, so only one progress dialog is open at a
     * time.
     */
    private void showSyncToWatch() {
        if (dialog != null && dialog.isShowing()) {
            DeviceLogger.info(TAG + " dialog != null && dialog.isShowing()");
            return;
        }

        dialog = new FileOtaDialog(PictureSelectActivity.this, 1);
        dialog.show();
        dialog.getCancel().setOnClickListener(new ThrottledClickListener(v -> {
            dialog.dismiss();
            // Cancelling stops the transfer only when the status is 2; in any other status the
            // click just closes the dialog. With no connected device the sync fails at once, so
            // the observer dismisses the wait dialog shown just above.
            if (mCurrentStatus.getValue() != null && mCurrentStatus.getValue().intValue() == 2) {
                defaultWaitDialog.show();
                if (DeviceConnectManager.getConnectDevice() != null) {
                    SFSDK.getInstance().stop();
                } else {
                    proLiveData.setValue(ProcessUiState.fail(new Exception()));
                }
            }
        }));
    }


    /**
     * Returns the checked pictures whose file still exists. If any file is missing, it also
     * replaces the adapter data with only the pictures whose file exists and refreshes the select
     * state, without saving that pruned list. With 6 pictures, one missing and checked and 2
     * others checked, it returns 2 and the adapter keeps 5.
     */
    private ArrayList<PictureBean> getSelectMusic() {
        ArrayList<PictureBean> selectMusic = new ArrayList<>();
        ArrayList<PictureBean> save = new ArrayList<>();
        int size = 0;
        if (mAdapter != null && mAdapter.getData() != null) {
            List<PictureBean> data = mAdapter.getData();
            size = data.size();
            for (int i = 0; i < size; i++) {
                PictureBean musicBean = data.get(i);
                boolean fileExists = FileUtils.isFileExists(musicBean.getFilePath());
                if (musicBean.isChecked() && fileExists) {
                    selectMusic.add(musicBean);
                }

                if (fileExists) {
                    save.add(musicBean);
                }
            }
        }

        if (save.size() != size) {
            mAdapter.setData(save);
            refreshSelectState();
        }
        DeviceLogger.info(TAG + " 选中的图片数量: " + selectMusic.size());
        return selectMusic;
    }

    /**
     * On Android 13 and newer, every result is passed to ImagePicker whatever its request code.
     * Older versions handle only code 188 from PictureSelector. Any exception is logged and
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                List<Uri> uris = ImagePicker.getInstance().handlePickerResult(this, requestCode, resultCode, data);
                doAfterSelect_Uri(uris);
            } else {
                switch (requestCode) {
                    case 188:
                        ArrayList<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
                        doAfterSelect(localMedia);
                        break;
                }
            }
        } catch (Exception ignore) {
            Logger.Companion.error(ignore);
        }
    }

    /**
     * Refuses with the 50-picture tip when the list already holds 50 or more and something was
     * picked.
     */
    private void doAfterSelect_Uri(List<Uri> uris) {
        int size = uris.size();
        if (checkIsFull(size)) {
            defaultTipDialog.resetMetadata()
                    .setMessage(ResourceUtils.getString(R.string.device_ui_module_photo_slect_max_tips, 50)).show();
            return;
        }
        List<PictureBean> mListSelectMusic = new ArrayList<>();
        if (size > 0) {
            //去重
            ArrayList<PictureBean> data = mAdapter.getData();
            for (int i = 0; i < size; i++) {
                Uri uri = uris.get(i);
                String strUri = uri.toString();
                // The dedupe looks up the URI's path component. The bean keeps the full URI
                // string, which saveSinglePictureBean parses back and opens through the
                // ContentResolver.
                String path = uri.getPath();
                DeviceLogger.info(TAG + " path ：" + path);
                if (pathMap.get(path) == null) {
                    PictureBean bean = new PictureBean();
                    bean.setChecked(true);
                    bean.setFilePath(strUri);
                    mListSelectMusic.add(bean);
                }
            }
            DeviceLogger.info(TAG + " 去重后长度：" + mListSelectMusic.size());
        }
        // Called even when nothing new was picked; an empty list completes at once and adds
        // nothing.
        startSavePictureBean(mListSelectMusic);

    }

    /**
     * Same flow for PictureSelector results on older Android, keyed by each item's real file path,
     * which saveSinglePictureBean then reads as a plain file.
     */
    private void doAfterSelect(ArrayList<LocalMedia> result) {
        int mapedSize = result.size();
        if (checkIsFull(mapedSize)) {
            defaultTipDialog.resetMetadata()
                    .setMessage(ResourceUtils.getString(R.string.device_ui_module_photo_slect_max_tips, 50)).show();
            return;
        }

        List<PictureBean> mListSelectMusic = new ArrayList<>();
        if (mapedSize > 0) {
            //去重
            for (int i = 0; i < mapedSize; i++) {
                LocalMedia localMedia = result.get(i);
                String realPath = localMedia.getRealPath();
                if (pathMap.get(realPath) == null) {
                    PictureBean bean = new PictureBean();
                    bean.setChecked(true);
                    bean.setFilePath(realPath);
                    mListSelectMusic.add(bean);
                }
            }
        }
        startSavePictureBean(mListSelectMusic);
    }

    /**
     * True only when the list already holds at least 50 pictures and the pick is non-empty. With
     * 50 stored and 1 picked it returns true; with 49 stored and 10 picked it returns false, and
     * the merge in doAfterSelect then limits what is added.
     */
    private boolean checkIsFull(int mapedSize) {
        return mAdapter.getData().size() >= 50 && mapedSize > 0;
    }

    @SuppressLint("CheckResult")
    private void startSavePictureBean(List<PictureBean> mListSelectMusic) {
        // The wait dialog covers the whole import and is dismissed on both completion and error.
        defaultWaitDialog.show();
        try {
            // Pictures are copied one at a time in pick order through concatMap. Because the
            // Completables emit no items, the 60-second timeout bounds the whole import from
            // subscription, not each picture. On error or timeout, nothing from this batch is
            // merged.
            uploadDisposable = Observable.fromIterable(mListSelectMusic)
                    .concatMap(musicBean -> saveSinglePictureBean(musicBean).toObservable())
                    .subscribeOn(Schedulers.io())
                    .timeout(60, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread()) // 结果回调切换到主线程
                    .subscribe(
                            resultPath -> {
                                DeviceLogger.info("处理图片结束：" + resultPath);
                            },
                            error -> {
                                defaultWaitDialog.dismissNow();
                                // 处理全局错误
                                DeviceLogger.info("处理图片失败" + error.getMessage());
                            },
                            () -> {
                                defaultWaitDialog.dismissNow();
                                // During the import each bean's path was replaced by the path of
                                // its copy. Entries with an empty path are dropped before the
                                // merge.
                                List<PictureBean> list = new ArrayList<>();
                                for (int i = 0; i < mListSelectMusic.size(); i++) {
                                    PictureBean pictureBean = mListSelectMusic.get(i);
                                    String filePath = pictureBean.getFilePath();
                                    if (!TextUtils.isEmpty(filePath)) {
                                        list.add(pictureBean);
                                    }
                                }
                                displaySelectedPictureBeans(list);
                            }
                    );
        } catch (Exception ignore) {
            DeviceLogger.error("处理图片失败", ignore);
            defaultWaitDialog.dismissNow();
        }
    }

    /**
     * Copies one picked picture into the saved_images folder under the app's external pictures
     * directory and points the bean at the copy. The file name is the FileUtils.calculateMD5
     * result of the content plus the source extension, or ".jpg" when none is found. Importing the
     * same content again therefore reuses the existing copy instead of writing a second one.
     */
    private Completable saveSinglePictureBean(PictureBean musicBean) {
        return Completable.create(emitter -> {
            try {
                File originalFile;
                File saveDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "saved_images");
                // Fails this picture when the folder is missing and cannot be created.
                if (!saveDir.exists() && !saveDir.mkdirs()) {
                    emitter.onError(new IOException("无法创建保存目录"));
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // 处理 Uri
                    String filePath = musicBean.getFilePath();
                    // On Android 13 and newer the stored path is a content URI string from
                    // ImagePicker, read through the ContentResolver.
                    Uri fileURI = Uri.parse(filePath);
                    ContentResolver contentResolver = getContentResolver();
                    InputStream inputStream = null;

                    try {
                        // 先计算MD5以生成文件名
                        inputStream = contentResolver.openInputStream(fileURI);
                        if (inputStream == null) {
                            emitter.onError(new IOException("无法从Uri读取文件"));
                            return;
                        }

                        String md5 = FileUtils.calculateMD5(inputStream);
                        inputStream.close(); // 关闭当前流，需要重新打开

                        // 获取文件扩展名
                        String originalFileName = FileUtils.getFileNameFromUri(contentResolver, fileURI);
                        String fileExtension = FileUtils.getFileExtension(originalFileName);
                        String fileName = md5 + (fileExtension != null ? "." + fileExtension : ".jpg");
                        DeviceLogger.info("fileName :" + fileName);

                        originalFile = new File(saveDir, fileName);

                        // 如果文件已存在且MD5相同，直接返回
                        if (originalFile.exists()) {
                            musicBean.setFilePath(originalFile.getAbsolutePath());
                            emitter.onComplete();
                            return;
                        }

                        // 重新打开流并保存文件
                        inputStream = contentResolver.openInputStream(fileURI);
                        if (inputStream == null) {
                            emitter.onError(new IOException("无法重新读取Uri文件"));
                            return;
                        }

                        // 直接保存到目标文件
                        FileUtils.saveInputStreamToFile(inputStream, originalFile);
                        musicBean.setFilePath(originalFile.getAbsolutePath());
                        inputStream.close();

                    } catch (Exception e) {
                        // On any error the open stream is closed before the picture is failed.
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        emitter.onError(e);
                        return;
                    }
                } else {
                    // 处理文件路径
                    originalFile = new File(musicBean.getFilePath());
                    // Before Android 13 the bean holds a real file path from PictureSelector, and
                    // that file must still exist.
                    if (!originalFile.exists()) {
                        emitter.onError(new FileNotFoundException("文件不存在: " + musicBean.getFilePath()));
                        return;
                    }

                    // 计算MD5
                    String md5;
                    // The source is read twice, once for the hash and once for the copy, each
                    // through its own try-with-resources stream.
                    try (FileInputStream fis = new FileInputStream(originalFile)) {
                        md5 = FileUtils.calculateMD5(fis);
                    }

                    // 获取文件扩展名
                    String fileName = originalFile.getName();
                    String fileExtension = FileUtils.getFileExtension(fileName);
                    String newFileName = md5 + (fileExtension != null ? "." + fileExtension : ".jpg");

                    File targetFile = new File(saveDir, newFileName);

                    // 如果文件已存在且MD5相同，直接返回
                    if (targetFile.exists()) {
                        musicBean.setFilePath(targetFile.getAbsolutePath());
                        emitter.onComplete();
                        return;
                    }

                    // 直接复制文件
                    try (FileInputStream is = new FileInputStream(originalFile);
                         FileOutputStream os = new FileOutputStream(targetFile)) {
                        FileUtils.copyStream(is, os);
                    }
                    musicBean.setFilePath(targetFile.getAbsolutePath());
                }

                emitter.onComplete();

            } catch (Exception e) {
                // Any exception fails this picture's Completable, which then ends the whole import
                // with an error.
                emitter.onError(e);
            }
        });
    }

    /**
     * Asks the watch for the album ids it holds; if the call fails, the merge still runs with an
     * empty id list. With nothing to add, no request is made and the screen is left as it is.
     */
    private void displaySelectedPictureBeans(List<PictureBean> mListSelectMusic) {
        if (!mListSelectMusic.isEmpty()) {
            BluetoothSDK.getDeviceAlbumFileIdList(new IntArrayCallback() {
                @Override
                public void onSuccess(List<Integer> list) {
                    DeviceLogger.info(TAG + " getDeviceAlbumFileIdList ：" + list.size());
                    doAfterSelect(mListSelectMusic, list);
                }

                @Override
                public void onFail(int i) {
                    DeviceLogger.info(TAG + " getDeviceAlbumFileIdList code ：" + i);
                    doAfterSelect(mListSelectMusic, new ArrayList<>());
                }
            });
        }
    }

    /**
     * Merges newly imported pictures into pictureList and gives each an album index. Candidates
     * come from NumberUtils.generateCollectionC over the watch ids and the indexes already in the
     * list. When there are fewer candidates than picks, they are recomputed from the local indexes
     * alone. Pick i gets candidate i, so picks beyond the candidate count are dropped.
     */
    private void doAfterSelect(List<PictureBean> mListSelectMusic, List<Integer> watchIds) {
        ArrayList<PictureBean> data = mAdapter.getData();
        int size = data.size();
        List<Integer> existIds = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            PictureBean msg = data.get(i);
            existIds.add(msg.getIndex());
        }

        // watchIds 手表有的
        //existIds 本地有的
        List<Integer> availableList = NumberUtils.generateCollectionC(watchIds, existIds);
        int selectSize = mListSelectMusic.size();
        size = availableList.size();

        DeviceLogger.info(TAG + " 选择并去重后的长度：" + selectSize);
        DeviceLogger.info(TAG + " 手表有的：" + watchIds);
        DeviceLogger.info(TAG + " 本地有的：" + existIds);
        DeviceLogger.info(TAG + " 可用列表：" + availableList);

        // With 5 picks and 3 candidates, the recompute runs. The 50-picture tip appears when the
        // local count plus the picks exceeds 49, for example 47 stored and 3 picked.
        if (selectSize > size) { // 大于可用的
            // 变更可用列表
            availableList.clear();
            availableList.addAll(NumberUtils.generateCollectionC(new ArrayList<>(), existIds));
            size = availableList.size();

            if (existIds.size() + selectSize > 49) { // 你准备加的图片个数 + 本地现有序号列表数量
                defaultTipDialog.resetMetadata()
                        .setMessage(ResourceUtils.getString(R.string.device_ui_module_photo_slect_max_tips, 50))
                        .show();
            }
        }

        // 实际手表没有的
        for (int i = 0; i < selectSize; i++) {
            // The bound on i keeps availableList.get(i) in range. A pick whose path is already in
            // pathMap is skipped, and its candidate index goes unused rather than passing to the
            // next pick.
            if (i < size) {
                PictureBean msg = mListSelectMusic.get(i);
                String filePath = msg.getFilePath();
                if (pathMap.get(filePath) == null) { // 去重
                    msg.setIndex(availableList.get(i));
                    pictureList.add(msg);
                    pathMap.put(filePath, filePath);
                }
            }
        }

        // The merged list is shown and, when non-empty, saved through the view model.
        mAdapter.setData(pictureList);
        mAdapter.notifyDataSetChanged();
        DeviceLogger.info("result pictureList：" + pictureList);
        if (!pictureList.isEmpty()) {
            mBinding.appBar.getAction1Icon().setVisibility(View.VISIBLE);
            mBinding.appBar.getAction2Icon().setVisibility(View.VISIBLE);
            mBinding.ivSelectStatus.setVisibility(View.VISIBLE);
            mBinding.rvLocalMusic.setVisibility(View.VISIBLE);
            mBinding.llNoData.setVisibility(View.GONE);

            viewModel.saveMusicLocal(pictureList);
        } else {
            mBinding.rvLocalMusic.setVisibility(View.GONE);
            mBinding.llNoData.setVisibility(View.VISIBLE);
        }

        refreshSelectState();
    }


    @Override
    protected void onDestroy() {
        // Disposes the import, dismisses the dialogs and nulls them. Once defaultTipDialog is
        // null, precheckDefaultTipDialog returns false for any later delete callback.
        super.onDestroy();
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
            uploadDisposable = null;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (defaultWaitDialog != null) {
            defaultWaitDialog.dismiss();
        }
        proLiveData.setValue(null);
        dialog = null;
        defaultWaitDialog = null;
        defaultTipDialog = null;

    }

    //  删除图片文件
    private void deletePictureFiles(List<PictureBean> pictureBeans) {
        // Nothing to do for a null or empty list.
        if (pictureBeans == null || pictureBeans.isEmpty()) return;

        // Deletes the local copies on an io thread. Failures are only logged and do not touch the
        // list, which was already updated.
        Observable.fromCallable(() -> {
                    // 后台线程执行文件删除逻辑
                    for (PictureBean pictureBean : pictureBeans) {
                        String filePath = pictureBean.getFilePath();
                        FileUtils.deleteFiles(filePath);
                    }
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    DeviceLogger.info(TAG + " 删除图片文件完成");
                }, throwable -> {
                    DeviceLogger.info(TAG + " 删除图片文件失败", throwable);
                });
    }


}
