/*
 * Lists the phone's local mp3 tracks from MediaStore, lets the user pick some with a three-state
 * select toggle, and sends the picked files to the connected watch. There are two ways to send:
 * files are zipped and passed to LordanixWatchSDK.syncZipFile, or, when the product supports SPP
 * and classic Bluetooth is connected, one stream per file goes to an SppFilesTransferTask. An SPP
 * failure with code 18 falls back to the zip path for the same list. Both paths report through
 * proLiveData, whose observer closes the dialogs and shows the result, while mCurrentStatus
 * decides when the progress dialog shows its cancel button. The flags readyToSendMusics and
 * isSendingMusic stop overlapping sends.
 */
package com.prisavan.module_interaction.ui.page.music;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityMusicSelectedBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.bind.FileOtaDialog;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.DeviceStatus;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FileUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.UploadFileUtils;
import com.prisavan.qjs.utils.SFSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaCallback;
import com.prisavan.sdk.bluetoothsdk.spp.SppFilesTransferTask;
import com.prisavan.sdk.bluetoothsdk.spp.log.ISppLog;
import com.prisavan.sdk.bluetoothsdk.spp.log.SppLog;
import com.prisavan.watchface.Callback;
import com.prisavan.watchface.LordanixWatchSDK;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MusicSelectActivity extends MyBaseActivity<BMAC<ActivityMusicSelectedBinding, MusicSelectViewModel>> {
    /**
     * Holds every scanned track. It is handed to the adapter at construction, and onStart clears
     * and refills it before notifying the adapter.
     */
    private List<MusciBean> videoList = new ArrayList<MusciBean>(); //所有的音频
    private MusicSelectViewModel viewModel;
    private ActivityMusicSelectedBinding mBinding;
    private MusicSelectAdapter mAdapter;
    /**
     * Caches which icon is shown, so the icon is only replaced when the state really changes.
     * clickSelectBtn reads it to choose between selecting all and clearing.
     */
    private int currentSelectStatus = 0;//0未选择  1部分选择 2全选
    private FileOtaDialog dialog;
    private boolean isUseSpp = false;
    /**
     * True while the current transfer uses SPP. The cancel button reads it to decide between
     * stopping the SPP task and stopping SFSDK.
     */
    private boolean isUseSppTransfer = false;
    /**
     * Bound to the main looper and used for the delayed cancel-button update. onDestroy removes
     * its pending callbacks, so a queued update cannot touch the dialog after teardown.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by SPP onFail for any code except 0x1A and never cleared here. After that, every later
     * sync in this activity instance goes straight to the zip path.
     */
    private boolean sppFailed = false;
    private Disposable disposableSPP;
    private SppFilesTransferTask filesTransferTask;

    @Override
    protected BMAC<ActivityMusicSelectedBinding, MusicSelectViewModel> newAC() {
        return new BMAC<>(this,
                R.layout.activity_music_selected,
                null,
                this,
                () -> new MusicSelectViewModel(getApplication()),
                BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this page is shown, which covers long transfers as well.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewModel = getAc().getViewModel();
        mBinding = getAc().getBinding();
        mBinding.appBar.setOnBackClickListener(view -> finish());
        // The send action does nothing while an AGPS upgrade or other device work reported by
        // DialogSupport is running. The throttled listener drops rapid repeat taps.
        mBinding.appBar.setOnAction1ClickListener(new ThrottledClickListener(view -> {
            if (DialogSupport.isAGPSUpgrading(this) || DialogSupport.checkOTWorking(this)) {
                return;
            }
            syncToWatch();
        }));
        // Loads the watch's storage figures early. syncToWatch runs its space check only when both
        // availableSpace and totalSpace are already above zero.
        viewModel.getDeviceSpace();
        // The send icon stays hidden until at least one track is selected; the selection callbacks
        // show it again.
        mBinding.appBar.getAction1Icon().setVisibility(View.GONE);

        mAdapter = new MusicSelectAdapter(videoList);
        // The adapter reports 1, 2 or 3, which map to currentSelectStatus 0, 1 and 2. For example,
        // ticking one of five tracks gives 2, so the half icon appears, the summary shows 1 track
        // with its KB size, and the send icon becomes visible.
        mAdapter.setClick(() -> {
            //条目选择后判断是什么状态：1未选择 2部分选择 3全选
            int status = mAdapter.getSelectStatus();
            if (status == 1) {
                if (currentSelectStatus != 0) {
                    mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_none);
                    currentSelectStatus = 0;
                }
                viewModel.setSelectedCountAndSize(0, 0);
                mBinding.appBar.getAction1Icon().setVisibility(View.GONE);
            }
            if (status == 2) {
                if (currentSelectStatus != 1) {
                    mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_half);
                    currentSelectStatus = 1;
                }
                viewModel.setSelectedCountAndSize(getSelectMusic().size(), getSelectMusicSize());
                mBinding.appBar.getAction1Icon().setVisibility(View.VISIBLE);
            }
            if (status == 3) {
                if (currentSelectStatus != 2) {
                    mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_all);
                    currentSelectStatus = 2;
                }
                viewModel.setSelectedCountAndSize(getSelectMusic().size(), getSelectMusicSize());
                mBinding.appBar.getAction1Icon().setVisibility(View.VISIBLE);
            }
        });
        mBinding.rvLocalMusic.setAdapter(mAdapter);
        // Despite the view id, this click starts the sync. Selecting is done through
        // ivSelectStatus.
        mBinding.selectAll.setOnClickListener(new ThrottledClickListener(view -> {
            if (!DialogSupport.isAGPSUpgrading(this)) {
                DeviceLogger.info("MSA isAGpsUpdating=false==");
                if (!DialogSupport.checkOTWorking(this)) {
                    syncToWatch();
                }
            }
        }));
        mBinding.ivSelectStatus.setOnClickListener(new ThrottledClickListener(view -> clickSelectBtn()));
        // Every transfer outcome from both paths is turned into UI here. After handling, the value
        // is reset to null so that a new observer, which LiveData hands the last value, does not
        // replay the result. The null check skips those resets.
        proLiveData.observe(this, state -> {
            if (state == null) {
                return;
            }
            switch (state.step) {
                case fail:
                    dismissSyncDialog();
                    defaultWaitDialog.dismiss();
                    proLiveData.setValue(null);
                    // Code 37 gets a confirm dialog about lack of space. Other SDK codes go
                    // through getResourcesInt, and errors of any other type use
                    // GlobalTaskManager's message.
                    if (state.error instanceof SDKInvokeException) {
                        int code = ((SDKInvokeException) state.error).code;
                        if (code == 37) {//空间不足
                            DialogSupport.ConfirmDialog(this, DialogSupport.AlertDialogType.WARN_SINGLE_BLUE)
                                    .setContentResource(R.string.device_ui_module_music_add_no_space)
                                    .setSingleConfirm();
                        } else {
                            defaultTipDialog.resetMetadata()
                                    .setMessageResource(getResourcesInt(code))
                                    .show();
                        }
                    } else {
                        defaultTipDialog.resetMetadata()
                                .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                                .show();
                    }
                    break;
                // On success all checks are cleared, the cached space figures are dropped so the
                // delayed getDeviceSpace in freshUI reads fresh values, the dialogs close and the
                // summary returns to zero.
                case success://成功之后刷新
                    freshUI();
                    viewModel.resetSpaceCache();
                    dismissSyncDialog();
                    defaultWaitDialog.dismiss();
                    proLiveData.setValue(null);
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                            .setMessageResource(R.string.base_wait_tip_dialog_success)
                            .show();
                    viewModel.setSelectedCountAndSize(0, 0);
                    break;

            }
        });
        // Receives the manager status from the zip callback, or 2 from SPP onReady. One second
        // later the cancel button is shown only when the latest status is 2, and hidden for any
        // other value.
        mCurrentStatus.observe(this, status -> {
            if (dialog != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.showCancel(status == 2);
                    }
                }, 1000);
            }

        });
        // isUseSpp stays false when no product config is available, which forces the zip path.
        if (DeviceConfigManager.getProductConfigs() != null) {
            isUseSpp = DeviceConfigManager.getProductConfigs().getHasSPP();
            DeviceLogger.info("MSA isUseSpp:" + isUseSpp);
        }
        if (isUseSpp) {
            // Sends the SPP library's log lines into DeviceLogger with an SPP prefix, so both
            // transfer paths log to the same place.
            SppLog.setSppLog(new ISppLog() {
                @Override
                public void i(String msg) {
                    DeviceLogger.info("【SPP】" + msg);
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the page. The scan is skipped once the list holds data,
        // so it only repeats while the list is empty, for example when no music was found last
        // time.
        if (mAdapter != null && !mAdapter.getData().isEmpty()) {
            return;
        }


        // The permission request is subscribed on io. The observeOn before andThen makes the scan
        // action run on the main thread, which is why it can show the wait dialog directly before
        // querying MediaStore.
        NewPermissionUtils.requestMusicPermissions(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(Completable.fromAction(() -> {
                    defaultWaitDialog.show();
                    final ArrayList<MusciBean> pathList = getVideoList(this);
                    videoList.clear();
                    videoList.addAll(pathList);
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    mAdapter.notifyDataSetChanged();
                    if (!videoList.isEmpty()) {
                        mBinding.ivSelectStatus.setVisibility(View.VISIBLE);
                        mBinding.llNoData.setVisibility(View.GONE);
                    } else {
                        mBinding.llNoData.setVisibility(View.VISIBLE);
                    }
                    defaultWaitDialog.dismiss();
                }, e -> {
                    Logger.Companion.error(null, e);
                    defaultWaitDialog.dismiss();
                });

    }


    /**
     * From none, a tap selects everything. From partial or all, it clears everything. For example,
     * with 3 of 5 ticked (state 1), a tap clears all, hides the send icon and zeroes the summary.
     */
    private void clickSelectBtn() {
        if (currentSelectStatus == 0) {
            //去全选
            if (mAdapter != null) {
                mAdapter.selectAll();
                currentSelectStatus = 2;
                mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_all);
                viewModel.setSelectedCountAndSize(getSelectMusic().size(), getSelectMusicSize());
                mBinding.appBar.getAction1Icon().setVisibility(View.VISIBLE);
            }
        } else if (currentSelectStatus == 1) {
            //部分选择去取消全选
            if (mAdapter != null) {
                mAdapter.clearAll();
                currentSelectStatus = 0;
                mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_none);
                viewModel.setSelectedCountAndSize(0, 0);
                mBinding.appBar.getAction1Icon().setVisibility(View.GONE);
            }
        } else if (currentSelectStatus == 2) {
            //全选取消全选
            if (mAdapter != null) {
                mAdapter.clearAll();
                currentSelectStatus = 0;
                mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_none);
                viewModel.setSelectedCountAndSize(0, 0);
                mBinding.appBar.getAction1Icon().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Blocks a second sync while the first is still checking files and before its dialog exists.
     * It is cleared on every early return, on an invalid file, by the interceptor's second
     * callback, and in showSyncToWatch.
     */
    private boolean readyToSendMusics = false;

    public void dismissSyncDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Carries the success or fail state of a transfer to the observer in onCreate. setValue is
     * used, so writers must be on the main thread.
     */
    public final MutableLiveData<ProcessUiState<?>> proLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> mCurrentStatus = new MutableLiveData<>();

    /**
     * Runs in this order: re-entry guard, then non-empty selection, then storage check, then
     * device interception, then file validation off the main thread, then the progress dialog,
     * then a 1 s delay before choosing SPP or zip.
     */
    private void syncToWatch() {
        if (readyToSendMusics) {
            return;
        }
        readyToSendMusics = true;
        ArrayList<MusciBean> musciBeans = getSelectMusic();
        if (musciBeans.size() == 0) {
            readyToSendMusics = false;
            return;
        }
        // Sizes are in KB, as computed in getVideoList. For example, total 4096 and available 1024
        // give used 3072; a 2048 KB selection makes 5120, over the total once both are converted
        // to MB, so the warning shows and nothing is sent.
        if (viewModel.availableSpace > 0 && viewModel.totalSpace > 0) {
            double totalSpaceMB = viewModel.kbToMB(viewModel.totalSpace);
            long usedSpace = viewModel.totalSpace - viewModel.availableSpace;
            double selectSpaceMB = viewModel.kbToMBForware(usedSpace + getSelectMusicSize());
            if (totalSpaceMB < selectSpaceMB) {
                DialogSupport.ConfirmDialog(this, DialogSupport.AlertDialogType.WARN_SINGLE_BLUE)
                        .setContentResource(R.string.device_ui_module_music_add_no_space)
                        .setSingleConfirm();
                readyToSendMusics = false;
                return;
            }
        }


        // The first callback carries on with the sync. The second only clears the guard, so a
        // later tap can try again.
        DeviceInterceptor.interceptIfConnectElse(this, () -> {

            checkMusicValid(musciBeans)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        // A non-empty result is the name of the first failing file. It is shown in
                        // the message, and freshUI unticks every track so the user must select
                        // again.
                        if (!TextUtils.isEmpty(s)) {
                            defaultTipDialog.resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessage(ResourceUtils.getString(R.string.device_ui_module_music_invalid_msg, s))
                                    .show();
                            freshUI();
                            readyToSendMusics = false;
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showSyncToWatch();
                                }
                            });


                            Observable.timer(1000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> {


                                        // SPP is tried only when the product supports it and no
                                        // earlier SPP failure disabled it. The classic Bluetooth
                                        // state is read on io and given 10 s before the timeout
                                        // counts as a failure.
                                        if (isUseSpp && !sppFailed) {
                                            Observable.fromCallable(() -> {
                                                        Boolean isBTConnect = DeviceSDKProxy.getBTConnectState().blockingGet();
                                                        return isBTConnect;
                                                    })
                                                    .timeout(10, TimeUnit.SECONDS)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(isBTConnect -> {

                                                        if (isBTConnect) {

                                                            doAfterShowSyncWatch_SPP(musciBeans);
                                                        } else {
                                                            // The flag is cleared so that doAfterShowSyncWatch
                                                            // is not blocked by a value left over from an
                                                            // earlier attempt.
                                                            isSendingMusic = false;
                                                            doAfterShowSyncWatch(musciBeans);

                                                        }


                                                    }, error -> {
                                                        // A failed or timed-out Bluetooth query is reported
                                                        // as a generic failure, which closes the dialogs
                                                        // through the observer.
                                                        Log.e("TAG", "MSA BT检查失败", error);
                                                        proLiveData.setValue(ProcessUiState.fail(new Exception()));
                                                    });


                                        } else {
                                            isSendingMusic = false;
                                            doAfterShowSyncWatch(musciBeans);
                                        }

                                    });
                        }

                    });


        }, () -> readyToSendMusics = false);
    }

    /**
     * Emits the file name of the first selected track that fails a check, or an empty string when
     * all pass. Only beans whose isValid is false are examined. The checks run in order: mp3
     * extension, then, when a path exists, file content and MIME type. The failing bean is
     * unticked so it leaves the selection.
     */
    private Single<String> checkMusicValid(ArrayList<MusciBean> musicList) {
        return Single.fromCallable(() -> {
            for (MusciBean bean : musicList) {
                if (!bean.isValid()) {
                    String fileName = bean.getFileName();
                    //非法检测，一：后缀名为mp3
                    if (!FileUtils.hasMp3Extension(fileName)) {
                        bean.setValid(true);
                        bean.setChecked(false);
                        return fileName;
                    }

                    //非法检测，二：MimeType符合文件属性
                    if (!TextUtils.isEmpty(bean.getFilePath())) {
                        File file = new File(bean.getFilePath());
                        if (!FileUtils.isMp3File(file)) {
                            bean.setValid(true);
                            bean.setChecked(false);
                            return fileName;
                        }
                        if (!FileUtils.isMp3ValidMimeType(file)) {
                            bean.setValid(true);
                            bean.setChecked(false);
                            return fileName;
                        }
                    }
                }
            }
            return "";
        });
    }

    private Disposable disposable;

    /**
     * Turns a zip-path SDK error code into a string resource: 37 means no space, 14 means
     * cancelled, and every other code uses GlobalTaskManager's mapping.
     */
    private Integer getResourcesInt(int code) {
        if (code == 37) {//空间不足
            return R.string.device_ui_module_music_add_no_space;
        } else if (code == 14) {//取消操作
            return R.string.device_ui_module_music_add_has_cancel;
        } else {
            return GlobalTaskManager.getErrorMessage(new SDKInvokeException(code));
        }
    }

    /**
     * Re-reads the device space after 1.5 s, unticks every adapter item, and puts the toggle and
     * the summary back to none.
     */
    private void freshUI() {

        mBinding.rvLocalMusic.postDelayed(() -> {
            viewModel.getDeviceSpace();
        }, 1500);
        //刷新列表
        List<MusciBean> list = mAdapter.getData();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MusciBean photo = list.get(i);
            photo.setChecked(false);
        }
        mAdapter.notifyDataSetChanged();
        //重置checkbox
        currentSelectStatus = 0;
        mBinding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_none);
        viewModel.setSelectedCountAndSize(0, 0);
    }

    /**
     * Set while a zip transfer is running, so repeat calls return early. It is cleared in every
     * callback that ends a transfer and on each failure branch.
     */
    private boolean isSendingMusic = false;
    /**
     * Both paths share this field, so the dialog is only updated when the whole-number percentage
     * changes.
     */
    int previousProgress = 0;

    /**
     * Zips the selected files on io with a 60 s limit. Back on the main thread it switches the
     * dialog to progress mode, checks that a device is connected and that no OTA is running (which
     * reports code 190), and then starts syncZipFile.
     */
    private void doAfterShowSyncWatch(final ArrayList<MusciBean> musicList) {
        if (isSendingMusic) {
            return;
        }

        isUseSppTransfer = false;
        // Any earlier compression still pending is disposed first, so its result cannot start a
        // second transfer.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        isSendingMusic = true;

        disposable = Observable.fromCallable(() -> {
                    String zipPath = FileUtils.compressFilesToZip(this, getFileList(musicList));
                    return zipPath;
                })

                .timeout(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(zipPath -> {
                    DeviceLogger.info("MSA doAfterShowSyncWatch zipPath " + zipPath);
                    if (dialog != null) {
                        dialog.startOTA();
                    }
                    if (DeviceConnectManager.getConnectDevice() != null) {

                        if (DeviceStatus.isOTAWorking()) {
                            DeviceLogger.info("MSA OTAing");
                            isSendingMusic = false;
                            proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(190)));
                            return;
                        }

                        // These callbacks call setValue on the LiveData fields, which LiveData
                        // allows only on the main thread.
                        LordanixWatchSDK.getInstance().syncZipFile(true,
                                DeviceBindManager.getBindDevice().deviceMac,
                                zipPath,
                                4,
                                new Callback() {
                                    @Override
                                    public void onCancel() {
                                        DeviceLogger.info("MSA doAfterShowSyncWatch isCancelBySelf");
                                        isSendingMusic = false;
                                        proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(14)));
                                    }

                                    @Override
                                    public void onManagerStatusChanged(int active) {

                                        mCurrentStatus.setValue(active);


                                        DeviceLogger.info("MSA doAfterShowSyncWatch status " + active);
                                    }

                                    @Override
                                    public void onError(int error) {
                                        isSendingMusic = false;
                                        DeviceLogger.info("MSA aton doAfterShowSyncWatch error " + error);
                                        proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(error)));
                                    }

                                    @Override
                                    public void onProgress(long progress, long total) {
                                        // For example, 512 of 2048 gives 25. A total of zero gives
                                        // 0, which avoids dividing by zero.
                                        final int percentage = total > 0 ? (int) (((double) progress / total) * 100) : 0;
                                        if (percentage != previousProgress) {
                                            previousProgress = percentage;
                                            if (dialog != null) {
                                                dialog.updateProgress(percentage);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onSuccess() {
                                        isSendingMusic = false;
                                        proLiveData.setValue(ProcessUiState.success());

                                    }
                                });
                    } else {
                        isSendingMusic = false;
                        proLiveData.setValue(ProcessUiState.fail(new Exception()));
                    }
                }, throwable -> {
                    isSendingMusic = false;
                    DeviceLogger.error("MSA doAfterShowSyncWatch throwable", throwable);
                    proLiveData.setValue(ProcessUiState.fail(new Exception()));
                });
    }

    /**
     * From here on the open dialog guards against a second send, so the pre-dialog flag is
     * cleared. A dialog that is already showing is reused rather than created again.
     */
    private void showSyncToWatch() {
        readyToSendMusics = false;
        if (dialog != null && dialog.isShowing()) {
            DeviceLogger.info("MSA showSyncToWatch dialog showing");
            return;
        }
        dialog = new FileOtaDialog(MusicSelectActivity.this, 2);

        dialog.show();
        // On SPP the task is stopped and the cancel message for code 14 is shown at once. On the
        // zip path a stop is sent only when the status is 2. Before that, a tap only closes the
        // dialog, and with no connected device a failure is reported instead.
        dialog.getCancel().setOnClickListener(new ThrottledClickListener(v -> {
            dialog.dismiss();

            if (isUseSppTransfer) {
                if (filesTransferTask != null) {
                    filesTransferTask.stopSending();
                }

                defaultTipDialog.resetMetadata()
                        .setMessageResource(getResourcesInt_Spp(14))
                        .show();
            } else {
                if (mCurrentStatus.getValue() != null && mCurrentStatus.getValue() == 2) {
                    defaultWaitDialog.show();
                    if (DeviceConnectManager.getConnectDevice() != null) {
                        SFSDK.getInstance().stop();
                    } else {
                        proLiveData.setValue(ProcessUiState.fail(new Exception()));
                    }
                }
            }


        }));
    }

    /**
     * Gives one path per bean, in list order. The SPP path passes this list next to the streams
     * built from it, so the entries at the same index belong to the same file.
     */
    private List<String> getFileList(List<MusciBean> list) {
        List<String> stringList = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            stringList.add(list.get(i).getFilePath());
        }
        return stringList;
    }

    /**
     * Collects the ticked beans in adapter order. It returns an empty list when the adapter or its
     * data is null, and syncToWatch then stops.
     */
    private ArrayList<MusciBean> getSelectMusic() {
        ArrayList<MusciBean> musicList = new ArrayList<>();
        if (mAdapter != null) {
            if (mAdapter.getData() != null) {
                List<MusciBean> musicBeanList = mAdapter.getData();
                int size = musicBeanList.size();
                for (int i = 0; i < size; i++) {
                    MusciBean musciBean = musicBeanList.get(i);
                    if (musciBean.isChecked()) {
                        musicList.add(musciBean);
                    }
                }
            }
        }
        return musicList;
    }

    /**
     * Adds up the ticked beans' sizes in KB, each already rounded up in getVideoList. For example,
     * ticked sizes 4 and 6 give 10.
     */
    private long getSelectMusicSize() {
        long size = 0;
        if (mAdapter != null) {
            if (mAdapter.getData() != null) {
                List<MusciBean> musicBeanList = mAdapter.getData();
                int listSize = musicBeanList.size();
                for (int i = 0; i < listSize; i++) {
                    MusciBean musciBean = musicBeanList.get(i);
                    if (musciBean.isChecked()) {
                        size += musciBean.getFileSize();
                    }
                }
            }
        }
        return size;
    }

    /**
     * Maps a display name to its folder and is filled only when a track is added. The first track
     * with a given name wins, and the map is cleared at the start of each scan.
     */
    private HashMap<String, String> fileNameMap = new HashMap<>();//文件名称相同的过滤

    // 获取手机中的Music
    private ArrayList<MusciBean> getVideoList(Context context) {

        fileNameMap.clear();

        ArrayList<MusciBean> videoInfos = new ArrayList<MusciBean>();
        Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;   //媒体库中音频位置
        //判断文件路径以及是否为mp3格式
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.SIZE};

        String selection = MediaStore.Audio.Media.IS_MUSIC + "!= 0 AND (" + MediaStore.Files.FileColumns.DATA + " LIKE '%.mp3' " + ")";
        // Rows are limited to entries flagged as music whose path ends in .mp3, and they come
        // sorted by title.
        Cursor cursor = context.getContentResolver().query(contentUri, projection, selection, null, MediaStore.Audio.Media.TITLE + " ASC");
        if (null != cursor) {
            while (cursor.moveToNext()) {
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                int duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                long fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                //长度为0或者已经存在的文件名不加入list
                long remainder = fileSize % 2048;
                if (remainder != 0) {
                    fileSize = fileSize + (2048 - remainder);
                }
                fileSize = fileSize / 1024;//kb
                String folderPath = FileUtils.getFolderPath(filePath);

                // A row is skipped when its name was already added or its file is missing, and the
                // log line covers both cases. A track with zero duration is not added and does not
                // claim its name, so a later file with the same name can still be listed.
                if (TextUtils.isEmpty(fileNameMap.get(fileName)) && com.prisavan.module_interaction.util.FileUtils.isFileExists(filePath)) {
                    MusciBean musicBean = new MusciBean();
                    musicBean.setAlbum(album);
                    musicBean.setArtist(artist);
                    musicBean.setFilePath(filePath);
                    musicBean.setFolderPath(folderPath);
                    musicBean.setTitle(title);
                    musicBean.setFileName(fileName);// 保存文件名
                    musicBean.setFileSize(fileSize);
                    musicBean.setShowChecked(true);// 设置为显示 checkbox
                    if (duration > 0) {
                        videoInfos.add(musicBean);
                        fileNameMap.put(fileName, folderPath);
                    }
                } else {
                    DeviceLogger.info("MSA dup name " + fileName);
                }
            }
            cursor.close();
        }
        return videoInfos;
    }

    @Override
    protected void onDestroy() {
        // Pending compression and stream work is disposed, the dialogs are closed and then set to
        // null, and proLiveData is reset, which the observer ignores. Later SPP callbacks reach
        // reFreshSppErrorUi, which checks for a null tip dialog.
        super.onDestroy();
        // 释放资源
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        if (disposableSPP != null && !disposableSPP.isDisposed()) {
            disposableSPP.dispose();
            disposableSPP = null;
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
        // Drops any delayed cancel-button update still queued, so it cannot run against the closed
        // dialog.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Opens one InputStream per selected file on io with a 60 s limit, then on the main thread
     * sends them with a new SppFilesTransferTask. Every early return after the streams are opened
     * closes them first.
     */
    private void doAfterShowSyncWatch_SPP(final ArrayList<MusciBean> musicList) {
        isUseSppTransfer = true;
        if (disposableSPP != null && !disposableSPP.isDisposed()) {
            disposableSPP.dispose();
        }

        disposableSPP = Observable.fromCallable(() -> {
                    List<InputStream> zipPath = FileUtils.filesToInputStream(getFileList(musicList));
                    return zipPath;
                })

                .timeout(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(zipPath -> {
                    DeviceLogger.info("MSA spp zipPath" + zipPath.size() + " musicSize: " + getFileList(musicList).size());
                    if (zipPath.isEmpty()) {
                        proLiveData.setValue(ProcessUiState.fail(new Exception()));
                        return;
                    }

                    // If an earlier task is still sending, the new streams are closed and the
                    // message for code 70 is shown instead of starting a second task.
                    if (filesTransferTask != null && filesTransferTask.isWorking()) {
                        closeStreams(zipPath);
                        reFreshSppErrorUi(70);
                        return;
                    }
                    filesTransferTask = new SppFilesTransferTask();

                    if (dialog != null) {
                        dialog.startOTA();
                    }
                    if (DeviceConnectManager.getConnectDevice() != null) {

                        if (DeviceStatus.isOTAWorking()) {
                            closeStreams(zipPath);
                            proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(190)));
                            return;
                        }

                        filesTransferTask.sendMusicFiles(zipPath, getFileList(musicList), new OtaCallback() {

                            @Override
                            public void onReady() {
                                DeviceLogger.info("MSA SPP onReady isMain==" + (Looper.getMainLooper() == Looper.myLooper()));
                                // Posting 2 makes the mCurrentStatus observer show the cancel
                                // button after its 1 s delay.
                                mCurrentStatus.setValue(2);//通知连接成功
                            }

                            @Override
                            public void onUpload(float progress) {
                                // The progress value is a fraction, so 0.375 becomes 37.
                                int percentage = (int) (progress * 100);
                                if (percentage != previousProgress) {
                                    previousProgress = percentage;
                                    if (dialog != null) {
                                        dialog.updateProgress(percentage);
                                    } else {
                                        DeviceLogger.info("MSA SPP dialog is null");
                                    }

                                }
                            }

                            @Override
                            public void onSuccess() {
                                DeviceLogger.info("MSA SPP onSuccess isMain " + (Looper.getMainLooper() == Looper.myLooper()));
                                // The result goes through runOnUiThread because setValue on
                                // proLiveData has to run on the main thread.
                                MusicSelectActivity.this.runOnUiThread(() -> {
                                    proLiveData.setValue(ProcessUiState.success());
                                });
                            }

                            @Override
                            public void onFail(int code) {
                                DeviceLogger.info("MSA SPP onFail code " + code);
                                // Any code except 0x1A turns SPP off for later syncs in this
                                // activity. Code 18 then retries the same tracks over the zip
                                // path, and every other code shows its message through
                                // reFreshSppErrorUi.
                                if (code != 0x1A) {
                                    sppFailed = true;
                                }

                                if (code == 18) {
                                    doAfterShowSyncWatch(musicList);
                                } else {
                                    reFreshSppErrorUi(code);
                                }

                            }
                        });
                    } else {
                        DeviceLogger.info("MSA SPP connectDevice() == null");
                        closeStreams(zipPath);
                        proLiveData.setValue(ProcessUiState.fail(new Exception()));
                    }
                }, throwable -> {
                    DeviceLogger.error("MSA SPP throwable", throwable);
                    proLiveData.setValue(ProcessUiState.fail(new Exception()));
                });
    }

    /**
     * Each stream is closed quietly, so one failing close does not stop the others from closing.
     */
    private void closeStreams(List<InputStream> streams) {
        for (InputStream in : streams) {
            UploadFileUtils.closeQuietly(in);
        }
    }

    /**
     * Closes the dialogs and clears proLiveData, then shows the tip only while the activity is
     * alive and the tip dialog still exists. onDestroy sets it to null. Exceptions are caught and
     * printed so a late callback cannot crash the page.
     */
    private void reFreshSppErrorUi(int code) {
        try {
            dismissSyncDialog();
            if (defaultWaitDialog != null) {
                defaultWaitDialog.dismiss();
            }
            proLiveData.setValue(null);

            if (!isFinishing() && !isDestroyed() && defaultTipDialog != null) {
                String msg = ResourceUtils.getString(getResourcesInt_Spp(code));
                defaultTipDialog.resetMetadata()
                        .setMessage(msg)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps SPP error codes to messages. 0xF002 means no space, the other 0xF0xx codes map to their
     * watch-state messages, 70 and 71 share one message, 14 means cancelled, and anything else
     * uses GlobalTaskManager.
     */
    private Integer getResourcesInt_Spp(int code) {
        if (code == 0xF002) {//空间不足
            return R.string.device_ui_module_music_add_no_space;
        } else if (code == 0xF009) {
            return com.prisavan.module_service.R.string.base_bluetooth_sdk_watch_call_is_not_operable;
        } else if (code == 0xF00A) {
            return com.prisavan.module_service.R.string.base_bluetooth_sdk_watch_face_pomodoro_timer_is_not_operable;
        } else if (code == 0xF00B) {
            return com.prisavan.module_service.R.string.base_bluetooth_sdk_watch_face_power_saving_mode_is_not_operable;
        } else if (code == 0xF01A || code == 0xF01B) {
            return com.prisavan.module_service.R.string.device_is_busy;
        } else if (70 == code) {
            return com.prisavan.module_service.R.string.not_allowed_to_take_this_operation_when_the_installation_of_outher;
        } else if (71 == code) {
            return com.prisavan.module_service.R.string.not_allowed_to_take_this_operation_when_the_installation_of_outher;
        } else if (code == 14) {
            return R.string.device_ui_module_music_add_has_cancel;
        } else {
            return GlobalTaskManager.getErrorMessage(new SDKInvokeException(code));
        }
    }
}
