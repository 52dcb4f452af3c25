/*
 * Runs a firmware upgrade for the bound watch and shows its progress. onCreate binds to
 * LordanixDFUService and registers with EventBus. An OtaEvent then reaches startOta, which
 * registers the DFU broadcast receiver and, 1.5 s later, starts the DFU with the bound device's
 * MAC. Progress and results come from DeviceUpgradeManager LiveData or from
 * LocalBroadcastReceiver. Both post ProcessOTAUiState values to viewModel.upgradeState, whose
 * observer sets viewModel.state and calls refreshUI with an OTA_* step to switch the layout.
 * confirmUpdate opens OtaPopup, whose onOta calls viewModel.start(); onDestroy undoes the
 * registrations and the binding.
 */
package com.prisavan.module_interaction.ui.page.upgrade;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityWatchUpgradeNewBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessOTAUiState;
import com.prisavan.module_interaction.ui.page.bind.OtaPopup;
import com.prisavan.module_interaction.ui.page.bind.OtaSuccessPopup;
import com.prisavan.module_interaction.util.DeviceSportDrawableUtil;
import com.prisavan.module_service.app.ServiceManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.OtaEvent;
import com.prisavan.module_service.util.PhoneType;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SM;
import com.lxj.xpopup.XPopup;
import com.lordanix.siflidfu.DFUImagePath;
import com.lordanix.siflidfu.ILordanixDFUService;
import com.lordanix.siflidfu.LordanixDFUService;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ClickListenerProxy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WatchUpgradeNewActivity extends MyBaseActivity<BMAC<ActivityWatchUpgradeNewBinding, WatchUpgradeNewViewModel>> {
    private ActivityWatchUpgradeNewBinding binding;
    private WatchUpgradeNewViewModel viewModel;
    /**
     * Intent extra keys that newIntent writes and onCreate reads; a missing extra reads as false.
     */
    private static final String AUTO_UPGRADE = "auto_upgrade";
    private static final String FORCE_UPGRADE = "force_upgrade";
    /**
     * When true, onCreate calls confirmUpdate right away, and on QJS-feature devices the popup
     * skips the battery check.
     */
    private boolean autoUpdate;
    /**
     * Non-null only while the receiver is registered; registerDfuLocalBroadcast and
     * unregisterOTAReceiver both test it, so there is at most one registration.
     */
    private LocalBroadcastReceiver broadcastManager;
    private boolean forceUpdate;

    /**
     * Step codes for refreshUI, which picks the layout from them; OTA_START only reaches an empty
     * case.
     */
    public final static int OTA_START = 1;//主动升级
    public final static int OTA_CHECK_BATTER_INFO = 2;//确认,检查电量
    public final static int OTA_CHECK_FAIL = 3;//检查电量结束--false
    public final static int OTA_DOWNING = 4;//主动升级-侧键升级--正在下载文件
    public final static int OTA_UPDATING = 5;//正在升级
    public final static int OTA_SUCCESS = 6;//升级成功
    public final static int OTA_INSTALLING = 7;//正在安装
    public final static int OTA_FAIL = 8;//升级失败
    /**
     * Static, so it is shared by every instance of this activity; onServiceConnected sets it, and
     * startOta fails the upgrade while it is null.
     */
    public static ILordanixDFUService lordanixDFUService;

    private OtaPopup mPopup;
    private OtaSuccessPopup mSuccessPopup;
    /**
     * True from onServiceConnected until onServiceDisconnected or onDestroy; startOta and the
     * unbind in onDestroy both depend on it.
     */
    private boolean isBound = false;

    @Override
    protected boolean isUpdateActivity() {
        return true;
    }

    @Override
    protected BMAC<ActivityWatchUpgradeNewBinding, WatchUpgradeNewViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_watch_upgrade_new, null, this,
                () -> new WatchUpgradeNewViewModel(getApplication()), BR.vm);
    }


    private LordanixDFUService.LordanixDFUBinder mBinder;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on binding to LordanixDFUService returning its LordanixDFUBinder;
            // the DFU service object is taken from it and kept in the static field.
            mBinder = (LordanixDFUService.LordanixDFUBinder) service;
            lordanixDFUService = mBinder.getDfuService();
            isBound = true;
            DeviceLogger.info("【OTA - 更新】====onServiceConnected===");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            DeviceLogger.info("【OTA - 更新】====onServiceDisconnected===");
            isBound = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is shown, so the phone does not sleep during a
        // long transfer.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = getAc().getBinding();
        viewModel = getAc().getViewModel();
        // Paired with setActFinish(true) in onDestroy, so the ViewModel knows when this screen is
        // live.
        viewModel.setActFinish(false);
        autoUpdate = getIntent().getBooleanExtra(AUTO_UPGRADE, false);
        forceUpdate = getIntent().getBooleanExtra(FORCE_UPGRADE, false);

        if (autoUpdate) {
            // A 0 ms timer still delivers on a later main-thread pass, so confirmUpdate runs after
            // onCreate has set up the observers and started the service binding below.
            Observable.timer(0, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        DeviceLogger.info("【OTA - 更新】====getBooleanExtra=====confirmUpdate()", null);
                        confirmUpdate();
                    });
        }
        // Must be registered before an OtaEvent can reach startOta; onDestroy unregisters.
        EventBus.getDefault().register(this);
        Intent intentBind = new Intent(this, LordanixDFUService.class);
        // Binding is asynchronous, so isBound stays false until onServiceConnected runs; an
        // OtaEvent that arrives earlier is turned into a failure by startOta.
        bindService(intentBind, this.serviceConnection, Context.BIND_AUTO_CREATE);
        binding.appBar.setOnBackClickListener(new ClickListenerProxy(sharedThrottledActionProxy, v -> finish()));
        binding.btnUpdate.setOnClickListener(new ClickListenerProxy(sharedThrottledActionProxy, v -> confirmUpdate()));

        DeviceUpgradeManager.downLoadProgressData.observe(this, new Observer<Float>() {
            float lastProgress = 0;
            private boolean isFirst = true;

            @Override
            public void onChanged(Float progress) {
                // LiveData hands a new observer its current value, which may be left from an
                // earlier upgrade, so the first delivery is dropped.
                if (isFirst) {
                    isFirst = false;
                    return;
                }
                float percentage = (float) progress;
                // Repeated values are filtered out; for example, 0.42 then 0.42 again posts only
                // one running state.
                if (lastProgress != percentage) {
                    lastProgress = percentage;
                    viewModel.upgradeState.postValue(ProcessOTAUiState.running(percentage));
                }
            }
        });

        // Cleared before observing so a value left from an earlier screen is not replayed; the
        // observer ignores null.
        DeviceUpgradeManager.qjsDownZipState.setValue(null);
        DeviceUpgradeManager.qjsDownZipState.observe(this, downSuccess -> {
            if (downSuccess == null) {
                return;
            }
            DeviceLogger.info("【OTA - 更新】====DeviceUpgradeManager.qjsDownZipState==" + downSuccess);
            // true switches to the download layout (OTA_DOWNING), false to the upgrade layout
            // (OTA_UPDATING).
            if (downSuccess) {
                refreshUI(OTA_DOWNING);
            } else {
                refreshUI(OTA_UPDATING);
            }
        });

        // Cleared for the same reason as qjsDownZipState: the observer below skips null, so only
        // states posted from now on are shown.
        viewModel.upgradeState.setValue(null);

        viewModel.upgradeState.observe(this, processOTAUiState -> {
                    if (processOTAUiState == null) {
                        return;
                    }
                    switch (processOTAUiState.step) {
                        case running:
                            // DOING is set only on the first running update, not again for every
                            // progress tick; onBackPressed ignores back while in DOING.
                            if (viewModel.state.getValue() != WatchUpgradeNewViewModel.ViewModelState.DOING) {
                                viewModel.state.setValue(WatchUpgradeNewViewModel.ViewModelState.DOING);
                            }
                            DeviceLogger.info("upgradeState==");
                            if (processOTAUiState.progress != null) {
                                // progress is a fraction from 0 to 1; it is scaled and truncated,
                                // so 0.375 becomes 37 for the log, the bar and the label.
                                DeviceLogger.info("upgradeState==" + (int) (processOTAUiState.progress * 100));
                                // For a non-Lordanix MCU, the progress block is made visible on the
                                // first running update. Lordanix uploads rely on refreshUI for that
                                // layout.
                                if (!DeviceConfigManager.getProductConfigs().mcuIsLordanix()) {
                                    if (binding.llUpdate.getVisibility() != View.VISIBLE) {
                                        binding.llWarnTips.setVisibility(View.GONE);
                                        binding.llUpdate.setVisibility(View.VISIBLE);
                                        binding.tvUpgradingTips.setVisibility(View.VISIBLE);
                                        binding.bodyDoingProgressIndicator.setVisibility(View.VISIBLE);
                                    }
                                }
                                binding.bodyDoingProgressIndicator.setProgress((int) (processOTAUiState.progress * 100));
                                binding.tvUpgradeProgress.setText((int) (processOTAUiState.progress * 100) + "%");
                            } else {
                                // A running state without progress resets the bar to 0 and clears
                                // the percentage label.
                                binding.bodyDoingProgressIndicator.setProgress(0);
                                binding.tvUpgradeProgress.setText("");
                            }
                            break;
                        case fail:
                            DeviceLogger.info("upgradeState==241");
                            // Removing the receiver stops further DFU broadcasts from overwriting
                            // the failure; refreshUI(OTA_FAIL) sets FAILED again.
                            viewModel.state.setValue(WatchUpgradeNewViewModel.ViewModelState.FAILED);
                            unregisterOTAReceiver();
                            refreshUI(OTA_FAIL);
                            break;
                        case success:
                            viewModel.state.setValue(WatchUpgradeNewViewModel.ViewModelState.SUCCESS);
                            // Reset to null so the observer, which skips null, is not handed the
                            // success state again.
                            viewModel.upgradeState.setValue(null);
                            unregisterOTAReceiver();
                            refreshUI(OTA_SUCCESS);
                            break;
                    }
                }
        );

        //设备连接监听
        DeviceConnectManager.getConnectDeviceLiveData().observe(this, deviceConnectState -> {
                    // Runs on each connection change, including the value LiveData delivers on
                    // observe; if checkAutoUpgradeInfo_new emits true, the upgrade flow starts as
                    // if the button were pressed.
                    DeviceLogger.info("【OTA - 更新】====DeviceConnectManager.getConnectDeviceLiveData()==");
                    if (deviceConnectState == null) {
                        return;
                    }
                    // The catch covers only exceptions thrown while subscribing; errors emitted
                    // later go to the error consumer and are only logged.
                    try {
                        DeviceUpgradeManager.checkAutoUpgradeInfo_new().subscribe(aBoolean -> {
                                    DeviceLogger.info("【OTA - 更新】====DeviceConnectManager.getConnectDeviceLiveData()=====" + aBoolean, null);
                                    if (aBoolean) {
                                        confirmUpdate();
                                    }
                                },
                                throwable -> {
                                    DeviceLogger.info("【OTA - 更新】====DeviceConnectManager.getConnectDeviceLiveData()===== error", null);
                                });
                    } catch (Exception e) {
                        DeviceLogger.error(e);
                    }
                }
        );
        viewModel.loadData();
        // Sets the large watch-face background for the current product configuration.
        DeviceSportDrawableUtil.setWatchFaceBg_Big(binding.llWatchface,DeviceConfigManager.getProductConfigs());
    }

    /**
     * The body runs inside DeviceInterceptor.interceptIfNotConnect. The layout is reset to the
     * confirm step only from CONFIRM or FAILED; from any other state the layout stays as it is,
     * but the popup is still shown. The battery check is skipped only when both the QJS feature
     * and autoUpdate are set.
     */
    private void confirmUpdate() {
        DeviceInterceptor.interceptIfNotConnect(this, () -> {
                    WatchUpgradeNewViewModel.ViewModelState state = viewModel.state.getValue();
                    DeviceLogger.info("【OTA - 更新】 confirmUpdate: " + state);
                    if (WatchUpgradeNewViewModel.ViewModelState.CONFIRM == state || WatchUpgradeNewViewModel.ViewModelState.FAILED == state) {
                        refreshUI(OTA_CHECK_BATTER_INFO);
                    }
                    //七界自动升级时不检查电量
                    if (DeviceDifferenceManager.hasQJSFeature() && autoUpdate) {
                        showOtaPop(false);
                    } else {
                        showOtaPop(true);
                    }
                }
        );
    }

    /**
     * Delivered on the main thread. Each early exit posts a failure: AGPS upgrading, another
     * operation running (checkOTWorking), an event with no image paths, or no bound DFU service.
     * The upgradeState observer then shows the failed layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startOta(OtaEvent mOtaEvent) {
        if (DialogSupport.isAGPSUpgrading(this)) {
            viewModel.upgradeState.postValue(ProcessOTAUiState.fail());
            return;
        }
        if (DialogSupport.checkOTWorking(this)) {
            viewModel.upgradeState.postValue(ProcessOTAUiState.fail());
            DeviceLogger.info("【OTA - 更新】upgradeState===running==startOta==112==");
            return;
        }

        if (mOtaEvent == null || mOtaEvent.getDfuImagePaths() == null || mOtaEvent.getDfuImagePaths().isEmpty()) {
            viewModel.upgradeState.postValue(ProcessOTAUiState.fail());
            return;
        }
        ArrayList<DFUImagePath> dfuImagePaths = mOtaEvent.getDfuImagePaths();

        if (dfuImagePaths == null || dfuImagePaths.isEmpty() || lordanixDFUService == null || !isBound) {
            viewModel.upgradeState.postValue(ProcessOTAUiState.fail());
            DeviceLogger.info("【OTA - 更新】==fail==124");
            return;
        }
        for (int i = 0; i < dfuImagePaths.size(); i++) {
            DeviceLogger.info("【OTA - 更新】==file==" + dfuImagePaths.get(i).getImagePath(), null);
        }
        // Registered before the DFU starts so the first progress and state broadcasts are caught;
        // calling it again while registered does nothing.
        registerDfuLocalBroadcast();

        // new Handler() takes the current thread's looper, which is the main one because of
        // ThreadMode.MAIN; after 1500 ms the back button is hidden and the DFU starts with the
        // image list from the event.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                binding.appBar.binding.back.setVisibility(View.GONE);
                // The target MAC comes from DeviceBindManager's bound device; the trailing 1 and 0
                // are passed to startActionDFUNand as they are.
                lordanixDFUService.startActionDFUNand(WatchUpgradeNewActivity.this, DeviceBindManager.getBindDevice().deviceMac, dfuImagePaths, 1, 0);
            }
        }, 1500);
    }

    /**
     * A new receiver is created for each registration, so its progress filter starts fresh after
     * unregisterOTAReceiver.
     */
    private void registerDfuLocalBroadcast() {
        if (broadcastManager == null) {
            broadcastManager = new LocalBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.lordanix.siflidfu.BROADCAST_DFU_LOG");
            filter.addAction("com.lordanix.siflidfu.BROADCAST_DFU_STATE");
            filter.addAction("com.lordanix.siflidfu.EXTRA_BROADCAST_PROGRESS");

            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastManager, filter);
        }
    }

    /**
     * upgrade is stored under AUTO_UPGRADE and forceUpgrade under FORCE_UPGRADE, both read back in
     * onCreate.
     */
    public static Intent newIntent(Context context, boolean upgrade, boolean forceUpgrade) {
        Intent intent = new Intent(context, WatchUpgradeNewActivity.class);
        intent.putExtra(AUTO_UPGRADE, upgrade);
        intent.putExtra(FORCE_UPGRADE, forceUpgrade);
        return intent;
    }

    public static Intent newIntent(Context context, boolean upgrade) {
        // Same as the three-argument form with forceUpgrade false.
        return newIntent(context, upgrade, false);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the state is DOING or while autoUpdateCanFinish is false;
        // otherwise the normal back handling runs.
        WatchUpgradeNewViewModel.ViewModelState state = getAc().getViewModel().state.getValue();
        if (WatchUpgradeNewViewModel.ViewModelState.DOING != state && autoUpdateCanFinish) {
            DeviceLogger.info("【OTA - 更新】==== onBackPressed()=== ", null);
            super.onBackPressed();
        }
    }

    /**
     * Starts true, so only the DOING state blocks back by default.
     */
    boolean autoUpdateCanFinish = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every cleanup step is inside one try, so an exception from an earlier step skips the
        // later ones and is only logged.
        try {
            EventBus.getDefault().unregister(this);
            unregisterOTAReceiver();
            if (viewModel != null) {
                viewModel.setActFinish(true);
            }
            // Unbinding is done only while isBound is set, and the flag is cleared so the unbind
            // is not repeated.
            if (isBound) {
                unbindService(this.serviceConnection);
                isBound = false;
                DeviceLogger.info("【OTA - 更新】====finish()===unbindService===", null);
            }
            //在这些机型上若OTA服务仍在运行，则直接结束进程
            if ((PhoneType.getPhoneType() == PhoneType.GOOGLE
                    || PhoneType.getPhoneType() == PhoneType.Realme
                    || PhoneType.getPhoneType() == PhoneType.MI
                    || PhoneType.getPhoneType() == PhoneType.Samsung
                    || PhoneType.getPhoneType() == PhoneType.Huawei
                    || PhoneType.getPhoneType() == PhoneType.HONOR
                    || PhoneType.getPhoneType() == PhoneType.MI)
                    && ServiceManager.isQJSOTAServiceRunning()) {
                // killProcess ends the app's own process; System.exit(10) follows it.
                android.os.Process.killProcess(android.os.Process.myPid());    //获取PID
                System.exit(10);
            }
            DeviceLogger.info("【OTA - 更新】====  finish() === ", null);
        } catch (Exception e) {
            DeviceLogger.info("【OTA - 更新】====  Exception() === " + e.toString(), null);
        }


    }

    /**
     * Safe to call more than once: the null check and the reset let the failure path, the success
     * path and onDestroy all call it.
     */
    private void unregisterOTAReceiver() {
        if (broadcastManager != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastManager);
            broadcastManager = null;
        }
    }

    /**
     * 固件更新对话框
     */
    private void showOtaPop(boolean batteryNeedCheck) {
        // A new OtaPopup is made on each call. The XPopup settings stop outside touches, back and
        // drag from closing it, so only its listener callbacks end it: onCancel restores the idle
        // layout, onOta calls viewModel.start(), and onNetworkAvailable shows the
        // network-unavailable tip.
        mPopup = new OtaPopup(this);
        mPopup.setBatteryNeedCheck(batteryNeedCheck);
        mPopup.setListener(new OtaPopup.OnDismissListener() {
            @Override
            public void onCancel() {
                DeviceLogger.info("【OTA - 更新】====showOtaPop==onCancel");
                refreshUI(OTA_CHECK_FAIL);
            }

            @Override
            public void onOta() {
                DeviceLogger.info("【OTA - 更新】====showOtaPop==onOta");
                viewModel.start();
            }

            @Override
            public void onNetworkAvailable() {
                defaultTipDialog.resetMetadata()
                        .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                        .setMessageResource(R.string.base_network_unavailable)
                        .show();
            }
        });
        new XPopup.Builder(this)
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(mPopup)
                .show();
    }


    /**
     * 结束对话框
     */
    private void showOtaSuccessPop() {
        // Built with the same non-dismissible settings as the OTA popup, so the listener's
        // finish() is the way out of this dialog.
        mSuccessPopup = new OtaSuccessPopup(this);
        mSuccessPopup.setContent(getString(R.string.app_upgrade_ota_restart_to_upgrade));
        mSuccessPopup.setListener(() -> {
            finish();
        });
        new XPopup.Builder(this)
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(mSuccessPopup)
                .show();
    }

    /**
     * 刷新UI更新提示
     *
     * @param step 升级步骤，取值为 OTA_* 常量
     */
    private void refreshUI(int step) {
        // Only changes view visibility, text and colours. OTA_FAIL also sets viewModel.state to
        // FAILED, which lets confirmUpdate reset the layout when the user retries.
        switch (step) {
            case OTA_START:
                break;
            case OTA_DOWNING: //正在下载文件
                binding.appBar.binding.back.setVisibility(View.GONE);
                binding.tvUpgradingTips.setVisibility(View.VISIBLE);
                binding.llWarnTips.setVisibility(View.GONE);
                binding.llUpdate.setVisibility(View.VISIBLE);
                binding.tvUpgradeResult.setText(ResourceUtils.getString(R.string.device_ui_module_watch_face_downloading));
                binding.tvUpgradeResult.setTextColor(ResourceUtils.getColor(R.color.color_444444));
                binding.tvUpgradeProgress.setTextColor(ResourceUtils.getColor(R.color.color_00D436));
                binding.bodyDoingProgressIndicator.setVisibility(View.VISIBLE);
                binding.bodyDoingProgressIndicator.setProgressColor(ResourceUtils.getColor(R.color.color_00D436));
                break;
            case OTA_CHECK_BATTER_INFO: //弹窗确认更新
                //固件版本更新提示
                binding.bodyDoingProgressIndicator.setProgress(0);
                // Clears any progress left from an earlier attempt and hides the update button
                // while the confirm popup is shown.
                binding.tvUpgradeProgress.setText("");
                binding.btnUpdate.setVisibility(View.GONE);
                binding.ivUpgradeLogo.setImageResource(R.drawable.update_icon_airship01);
                binding.tvUpgradeProgress.setTextColor(ResourceUtils.getColor(R.color.primary_color));
                binding.llUpdate.setVisibility(View.GONE);
                binding.llFailed.setVisibility(View.GONE);
                binding.llWarnTips.setVisibility(View.VISIBLE);
                // The update-content block is shown only when isShowUpdateContent holds
                // Boolean.TRUE; a null value counts as false.
                if (Boolean.TRUE.equals(viewModel.isShowUpdateContent.get())) {
                    binding.llUpdateContent.setVisibility(View.VISIBLE);
                }
                break;
            case OTA_CHECK_FAIL: //弹窗取消更新
                // Brings back the back arrow and the update button, since the popup was cancelled
                // and no transfer runs.
                binding.appBar.binding.back.setVisibility(View.VISIBLE);
                binding.bodyDoingProgressIndicator.setVisibility(View.INVISIBLE);
                binding.btnUpdate.setVisibility(View.VISIBLE);
                break;
            case OTA_UPDATING://开始升级
                // Back is hidden again here because the OTA_UPDATING step can come from
                // qjsDownZipState before startOta hides it.
                binding.appBar.binding.back.setVisibility(View.GONE);
                binding.llUpdate.setVisibility(View.VISIBLE);
                binding.bodyDoingProgressIndicator.setVisibility(View.VISIBLE);
                binding.tvUpgradeResult.setText(ResourceUtils.getString(R.string.device_ui_module_watch_face_updating));
                binding.bodyDoingProgressIndicator.setProgress(0);
                binding.tvUpgradeProgress.setText("");
                binding.bodyDoingProgressIndicator.setProgressColor(ResourceUtils.getColor(R.color.primary_color));
                binding.tvUpgradeProgress.setTextColor(ResourceUtils.getColor(R.color.primary_color));
                binding.tvUpgradeResult.setTextColor(ResourceUtils.getColor(R.color.color_444444));
                break;
            case OTA_INSTALLING://正在安装
                binding.tvUpgradeResult.setTextColor(ResourceUtils.getColor(R.color.color_444444));
                break;
            case OTA_FAIL://升级失败
                if (Boolean.TRUE.equals(viewModel.isShowUpdateContent.get())) {
                    binding.llUpdateContent.setVisibility(View.GONE);
                }
                binding.appBar.binding.back.setVisibility(View.VISIBLE);
                binding.tvUpgradingTips.setVisibility(View.GONE);
                binding.btnUpdate.setVisibility(View.VISIBLE);
                binding.llFailed.setVisibility(View.VISIBLE);
                binding.llUpdate.setVisibility(View.GONE);
                // The update button becomes the retry entry; tapping it calls confirmUpdate, which
                // accepts the FAILED state set below.
                binding.btnUpdate.setText(ResourceUtils.getString(R.string.device_ui_module_bind_pair_failed_dialog_btn_yes));
                binding.tvOtaFailed.setText(ResourceUtils.getString(R.string.app_upgrade_ota_failed));
                viewModel.state.setValue(WatchUpgradeNewViewModel.ViewModelState.FAILED);
                break;
            case OTA_SUCCESS://升级成功
                binding.appBar.binding.back.setVisibility(View.VISIBLE);
                // The success popup is shown before the progress views are hidden; its listener
                // closes the activity.
                showOtaSuccessPop();
                binding.bodyDoingProgressIndicator.setVisibility(View.INVISIBLE);
                binding.tvUpgradeProgress.setVisibility(View.INVISIBLE);
                binding.tvUpgradeResult.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Handles the three LordanixDFU actions registered in registerDfuLocalBroadcast. A new receiver
     * is made per registration, so lastProgress restarts at 0, and an initial 0% is not posted.
     */
    public class LocalBroadcastReceiver extends BroadcastReceiver {
        /**
         * Holds the last posted fraction so identical progress broadcasts are posted only once.
         */
        float lastProgress = 0;

        @Override
        public void onReceive(Context context, Intent intent) {
            String actionString = intent.getAction();
            switch (actionString) {
                case "com.lordanix.siflidfu.EXTRA_BROADCAST_PROGRESS": {
                    // Missing extras read as 0; the progress type is read but does not affect the
                    // result.
                    int dfuprogress = intent.getIntExtra("com.lordanix.siflidfu.EXTRA_DFU_PROGRESS", 0);
                    int dfuProgressType = intent.getIntExtra("com.lordanix.siflidfu.EXTRA_DFU_PROGRESS_TYPE", 0);
                    // The DFU reports whole percent and the ViewModel expects a fraction; for
                    // example, 50 becomes 0.5, and the observer shows 50%.
                    float progress = dfuprogress / 100f;
                    if (lastProgress != progress) {
                        lastProgress = progress;
                        viewModel.upgradeState.postValue(ProcessOTAUiState.running(progress));
                    }
                    break;
                }
                case "com.lordanix.siflidfu.BROADCAST_DFU_STATE": {
                    // Only state 100 is acted on; a nonzero result is a failure, and a zero result
                    // starts the install wait.
                    int dfuState = intent.getIntExtra("com.lordanix.siflidfu.EXTRA_DFU_STATE", 0);
                    int dfuStateResult = intent.getIntExtra("com.lordanix.siflidfu.EXTRA_DFU_STATE_RESULT", 0);
                    Log.i("【OTA - 更新】", "dfuStateResult==" + dfuStateResult + "==dfuState==" + dfuState);
                    switch (dfuState) {
                        case 100: //升级结束
                            if (dfuStateResult != 0) {
                                DeviceLogger.info("【OTA - 更新】===dfuStateResult==" + dfuStateResult + "==dfuState==" + dfuState);
                                // The result code is wrapped in SDKInvokeException for the fail
                                // state, and the failure is reported with uploadOTAData(0, ...)
                                // together with the state and result codes.
                                viewModel.upgradeState.postValue(ProcessOTAUiState.fail(new SDKInvokeException(dfuStateResult)));
                                // LocalBroadcastManager delivers to receivers on the main thread,
                                // so setValue can be called here directly.
                                viewModel.state.setValue(WatchUpgradeNewViewModel.ViewModelState.FAILED);
                                DeviceUpgradeManager.uploadOTAData(0, "sdk return error dfuState=" + dfuState + "=dfuStateResult=" + dfuStateResult);
                                break;
                            }
                            binding.tvUpgradeResult.setText(ResourceUtils.getString(R.string.device_ui_module_watch_face_installing));
                            binding.tvUpgradeResult.setTextColor(ResourceUtils.getColor(R.color.primary_color));
                            // Success is posted only after a 20000 ms timer, while the device
                            // installs and restarts. The timer then posts "refresh_ota_dialog" on
                            // EventBus, saves has_finish_upgrade as false and reports success with
                            // uploadOTAData(1, "").
                            Observable.timer(20000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> {
                                        //等待设备安装重启后再标记成功
                                        viewModel.upgradeState.postValue(ProcessOTAUiState.success());
                                        DeviceLogger.info("【OTA - 更新】=====SM.spSaveBoolean=act==false==已延迟15s==success", null);
                                        EventBus.getDefault().post("refresh_ota_dialog");
                                        SM.spSaveBoolean(WatchUpgradeNewActivity.this, "has_finish_upgrade", false);
                                        DeviceUpgradeManager.uploadOTAData(1, "");
                                    });
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case "com.lordanix.siflidfu.BROADCAST_DFU_LOG": {
                    // Log messages from the DFU library are only written to the Android log; they
                    // do not change the UI or the state.
                    String logMessage = intent.getStringExtra("com.lordanix.siflidfu.EXTRA_LOG_MESSAGE");
                    Log.i("【OTA - 更新】", "logMessage==" + logMessage);
                    break;
                }
            }
        }
    }
}
