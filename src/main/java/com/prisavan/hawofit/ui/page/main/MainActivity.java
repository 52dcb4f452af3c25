package com.prisavan.hawofit.ui.page.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.huawei.hms.maps.MapsInitializer;
import com.prisavan.ai.AiCenter;
import com.prisavan.ai.event.AiEvent;
import com.prisavan.ai.handler.IErrorMessageProvider;
import com.prisavan.ai.handler.model.AiDeviceInfo;
import com.prisavan.ai.logger.ILog;
import com.prisavan.background.BackgroundUtils;
import com.prisavan.hawofit.BR;
import com.prisavan.hawofit.R;
import com.prisavan.hawofit.databinding.ActivityMainBinding;
import com.prisavan.hawofit.ui.page.main.me.MainMeViewModel;
import com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsFragment;
import com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsGpsFragment;
import com.prisavan.module_interaction.app.AppPermissionsManager;
import com.prisavan.module_interaction.core.AppUpgradeManager;
import com.prisavan.module_interaction.core.MessageEventNew;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.device.PhoneWorkoutManager;
import com.prisavan.module_interaction.device.PhoneWorkoutState;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.base.CheckPasswordFirstDialog;
import com.prisavan.module_interaction.ui.base.CheckPasswordSecondDialog;
import com.prisavan.module_interaction.ui.page.ai.AliManager;
import com.prisavan.module_interaction.ui.page.camera.WatchCameraActivity;
import com.prisavan.module_interaction.ui.page.customize.ai.ErrorMessageUtil;
import com.prisavan.module_interaction.ui.page.password.WatchPasswordInputActivity;
import com.prisavan.module_interaction.ui.page.password.WatchPasswordInputMode;
import com.prisavan.module_interaction.ui.page.system.ClearDataEvent;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsActivity;
import com.prisavan.module_interaction.ui.widget.popup_dialog.GPSandAGPSUpgradeDialog;
import com.prisavan.module_interaction.util.FileUtils;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.AiHealth;
import com.prisavan.module_service.bean.AiMeeting;
import com.prisavan.module_service.bean.DeviceGpsInfo;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.bean.WatchfaceCollects;
import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.prisavan.module_service.core.DeviceLanguage;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.AIManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceGoalPreferences;
import com.prisavan.module_service.device_manager.DeviceGpsUpgradeManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.device_manager.DeviceMenstrualManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.DeviceStatus;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.module_service.device_manager.NetworkStateManager;
import com.prisavan.module_service.device_social.music.MusicCenter;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.DeviceChangeManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.SM;
import com.prisavan.qjs.utils.SFSDK;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AiMeetingContent;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.HealthAnalysisResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.strava.StravaSDK;
import com.prisavan.watchface.LordanixWatchSDK;
import com.prisavan.watchface.custom.LordanixCustomWatchface;
import com.lxj.xpopup.XPopup;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.CustomDialog;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;

import me.goldze.mvvmhabit.http.NetworkUtil;
import me.majiajie.pagerbottomtabstrip.NavigationController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主体界面
 *
 * @see MainActivity#observeBodyIndex(LifecycleOwner, Observer)
 * @see MainActivity#switchBody(int)
 */
public class MainActivity extends MyBaseActivity<BMAC<ActivityMainBinding, MainViewModel>> implements IErrorMessageProvider, AiEvent {

    /**
     * Formats times as hours, minutes, seconds and milliseconds, for example "14:05:09.123". Only
     * the runnables that the log bridge posts to the main looper use it, so all formatting happens
     * on one thread.
     */
    private static DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss.SSS");
    /**
     * Assigned once in onCreate, right after super.onCreate; later code mostly reads the binding
     * again through getAc().
     */
    private ActivityMainBinding binding;
    /**
     * Created in onCreate and released in onDestroy. Its mWatchfaceBean is the record that
     * deviceOtaWatchfaceDone names and stores after an install.
     */
    private AliManager aliManager;
    /**
     * Written on the main thread by deviceAiImageCallback, and only on a zero error code, so a
     * failed callback keeps the previous bitmap. deviceRequestWatchface installs whatever value is
     * here, and that value is null before the first successful callback.
     */
    private Bitmap finalDecalBitmap;
    /**
     * Reset to the empty string when the device reports a watchface request while the watch SDK is
     * busy.
     */
    public String mGif="";
    /**
     * Set by devicePerviewImageCallback on success only; failed callbacks leave the previous
     * thumbnail in place.
     */
    private Bitmap finalDecalThumbnailBitmap;
    /**
     * Kept as fields so that checkPasswordSet can skip its work while a dialog is open and
     * checkPwdDialog can close it. Each show call replaces the field with a new instance.
     */
    private CheckPasswordFirstDialog firstDialog;
    private CheckPasswordSecondDialog secondDialog;

    @Override
    protected BMAC<ActivityMainBinding, MainViewModel> newAC() {
        // Supplies the layout, a factory that builds MainViewModel from the application, and BR.vm
        // as the data-binding variable that receives the view model.
        return new BMAC<>(this, R.layout.activity_main, null, this, () -> new MainViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cached for the navigation bar setup below.
        binding = getAc().getBinding();

        // 初始化地图
        MapsInitializer.initialize(this);

        // 切换显示
        switchBody(0);

        // 注册EventBus
        EventBus.getDefault().register(this);
        // Starts the background helper with the geo API key taken from Environment.
        BackgroundUtils.getInstance().init(this, Environment.GoogleGeoApiKey());
        // The activity is passed in both roles, as the context and as the second constructor
        // argument.
        aliManager=new AliManager(this,this);

        //初始化底部导航
        final NavigationController navigationController = binding.bottomNavigationBar.material()
                .addItem(R.drawable.app_main_navigation_activity_off, R.drawable.app_main_navigation_activity_on, getString(R.string.app_main_activity_health))
                .addItem(R.drawable.app_main_navigation_workots_off, R.drawable.app_main_navigation_workots_on, getString(R.string.app_main_navigation_workouts))
                .addItem(R.drawable.app_main_navigation_device_off, R.drawable.app_main_navigation_device_on, getString(R.string.app_main_navigation_device))
                .addItem(R.drawable.app_main_navigation_me_off, R.drawable.app_main_navigation_me_on, getString(R.string.app_main_navigation_me))
                .setDefaultColor(0XFFD9D9D9).dontTintIcon().build();
        // Tab indexes follow the addItem order above: 0 health, 1 workouts, 2 device, 3 me. The
        // fragment switch runs before bodyIndex is updated, so observers of bodyIndex see the new
        // index only after the new page is already visible. The device tab also posts the plain
        // string event "CLICK_DEVICE_TAD" for subscribers of that tab.
        navigationController.addSimpleTabItemSelectedListener((index, old) -> {
            switchBody(index);
            getAc().getViewModel().bodyIndex.setValue(index);
            if (index == 2) {
                EventBus.getDefault().post("CLICK_DEVICE_TAD");
            }
        });
        // 设置“设备”选项卡的消息提示
        getAc().getViewModel().firmwareUpgradeable.observe(this, v -> {
            // Keeps the badge on tab 2 (device) in step with the view model's firmwareUpgradeable
            // flag.
            navigationController.setHasMessage(2, v);
        });

        // 连接成功后的处理
        DeviceConnectManager.getConnectDeviceLiveData().observe(this, connectDevice -> {
            // A null value marks a disconnected state, and none of the connection work runs for
            // it.
            if (connectDevice == null) {
                return;
            }
            // One try block wraps the whole sequence: an exception in any step is logged, and the
            // steps after it are skipped for that connection event.
            try {
                AppPermissionsManager.getInstance().showPermisssionsRequestDialog(this);
                // 同步经期数据
                DeviceMenstrualManager.sync().onErrorComplete().subscribe();
                DeviceLogger.error("MA 【 检查自动更新】 cc===getConnectDeviceLiveData==checkAutoUpgradeInfo");
                // Each Rx chain here uses onErrorComplete, so the bare subscribe() calls never
                // receive an error they would have to handle.
                DeviceUpgradeManager.checkAutoUpgradeInfo().subscribeOn(Schedulers.io()).onErrorComplete().subscribe();
                // 检查OTA
                DeviceUpgradeManager.checkUpgradeInfo(false).onErrorComplete().subscribe();
                // 检查GPS、AGPS 升级
                if (DeviceConfigManager.getProductConfigs().getHasGPS() && NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
                    // GPS devices with network access go through the GPS check first, and that
                    // check ends in checkPasswordSet itself. Devices without GPS, or phones
                    // without network, go straight to the password check.
                    checkGpsDevice();
                } else {
                    checkPasswordSet();
                }

                // 初始化AI 表盘配置
                initAIWatchFace();
                DeviceLogger.info("MA - setWatchfaceConfig   ILog 203");
                // Sends the connected watch's screen geometry and language to AiCenter; see
                // setWatchfaceConfig().
                setWatchfaceConfig();
                // 开启电量监听
                DeviceManager.startBatteryMonitoring();
                // Only dismisses the password dialogs when the connected or bound device is
                // missing. Here the connection exists, so it acts only if the binding is gone.
                checkPwdDialog();
            } catch (Exception e) {
                DeviceLogger.error(e);
            }
        });

        // 绑定成功后的处理
        DeviceBindManager.getBindDeviceLiveData().observe(this, bindDevice -> {
            // Rerunning switchBody after a bind lets the workouts tab switch between the GPS and
            // non-GPS fragment for the newly bound device. When bodyIndex has never been set, this
            // step is skipped.
            final Integer index = getAc().getViewModel().bodyIndex.getValue();
            if (index != null)
                switchBody(index);
            initAIWatchFace();
            DeviceLogger.info("MA - setWatchfaceConfig  ILog 215");
            setWatchfaceConfig();
            checkPwdDialog();
        });

        //恢复锻炼界面
        PhoneWorkoutManager.INSTANCE.getStateLiveData().observe(this, state -> {
            Logger.Companion.info("MA 恢复锻炼界面[1]：" + state);
            // Started, paused, stopped and workout states all reopen the phone workout screen.
            // Each emission of one of these states calls startActivity again, and a null workout
            // type skips it.
            if (PhoneWorkoutState.STARTED == state || PhoneWorkoutState.PAUSED == state || PhoneWorkoutState.STOPPED == state || PhoneWorkoutState.WORKOUT == state) {
                WorkoutType workoutType = PhoneWorkoutManager.INSTANCE.currWorkoutType();
                Logger.Companion.info("MA 恢复锻炼界面[2]：" + workoutType);
                if (workoutType != null) {
                    startActivity(WorkoutsDoingGpsActivity.Companion.newIntent(this, workoutType));
                    Logger.Companion.info("MA 恢复锻炼界面[3]");
                }
            }
        });

        // 加载数据
        getAc().getViewModel().loadData();

        // 检查App升级
        AppUpgradeManager.checkUpgradeInfo(this, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                        }, throwable -> {

                        });

        // 检查Strava Client
        if (!StravaSDK.hasClient()) {
            // Runs only when StravaSDK reports no client; the success handler logs whether the
            // user is logged in, and failures are logged.
            MainMeViewModel.checkStravaClient(getApplication())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> {
                                DeviceLogger.info("getClient--Success" + StravaSDK.isLogin());
                            }, throwable -> {
                                DeviceLogger.error("checkStravaClient error ", throwable);
                            });
        }
        // Also called from onStart, so on a first launch the AI setup runs twice, and again on
        // each connection and bind.
        initAIWatchFace();
        // Clears the OTA-in-progress flag whenever the activity is created.
        DeviceStatus.setLordanixOTAing(false);
        // Clears the flag that, while true, stops deviceStartedOtaWatchface from showing its
        // install dialog.
        SM.spSaveBoolean(Scaffold.getContext(), "OPEN_IMAGE_DEAL", false);
        NetworkStateManager.getInstance(this).getNetworkState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean networkAvailable) {
                // A null state is ignored, so neither the normal nor the lost handler runs for it.
                if (networkAvailable == null) {
                    return;
                }
                if (networkAvailable) {
                    onNetworkNormal();
                } else {
                    onNetworkLost();
                }
            }
        });
    }

    private void onNetworkLost() {
        // Only logs; nothing is torn down when the network drops.
        DeviceLogger.info("MA onNetworkLos");
    }

    private void onNetworkNormal() {
        // When the network comes back, the OTA and GPS checks rerun only if the health tab (0) or
        // device tab (2) is showing and a device is connected.
        final Integer index = getAc().getViewModel().bodyIndex.getValue();
        DeviceLogger.info("MA onNetworkNormal " + index);
        // 在健康或设备页面时
        if ((index == 0 || index == 2) && DeviceConnectManager.getConnectDevice() != null) {
            DeviceLogger.info("MA checkOta==");
            // 检查OTA升级
            DeviceUpgradeManager.checkUpgradeInfo(false).onErrorComplete().subscribe();
            // 检查GPS、AGPS升级
            DeviceGpsUpgradeManager.getInstance().checkGpsUpdate(false, 7, false, false, null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so the Bluetooth permission request and the
        // GPS and AGPS listeners are renewed on every return to the foreground. onDestroy removes
        // the listeners through removeAllListeners.
        requestBluetoothPermission();
        DeviceChangeManager.INSTANCE.requestGpsLocationListener();
        DeviceChangeManager.INSTANCE.requestAgpsShouldUpdateListener(this);
        initAIWatchFace();
    }

    /**
     * 主体当前选项卡序号
     */
    @MainThread
    public void observeBodyIndex(LifecycleOwner owner, Observer<? super Integer> observer) {
        // Lets a fragment follow tab changes with its own lifecycle. Values arrive after
        // switchBody has already shown the page.
        getAc().getViewModel().bodyIndex.observe(owner, observer);
    }

    /**
     * 指定的主体选项卡是否可见
     *
     * @param index 选项卡索引序号
     */
    @UiThread
    public boolean isBodyVisible(int index) {
        // Returns false while no tab index has been set yet.
        return getAc().getViewModel().bodyIndex.getValue() != null && getAc().getViewModel().bodyIndex.getValue() == index;
    }

    /*
     * 切换显示主体对应的Body
     */
    @UiThread
    private void switchBody(int index) {
        // Each branch shows one container and hides the other three, and commitNow applies this
        // synchronously, so later findFragmentById calls see the result. An index outside 0 to 3
        // changes nothing.
        if (0 == index) {
            getSupportFragmentManager().beginTransaction()
                    .show(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container0))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container1))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container2))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container3))
                    .commitNow();
        } else if (1 == index) {
            // The workouts tab has two variants. With a bound device that lacks the map feature, a
            // GPS fragment is replaced by MainWorkoutsFragment. With no bound device, or a device
            // with maps, MainWorkoutsGpsFragment is put in unless it is already there. Example:
            // after binding a watch without maps, the existing GPS fragment is swapped out.
            final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.body_fragment_container1);
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (DeviceBindManager.getBindDevice() != null && !DeviceDifferenceManager.hasMapFeature()) {
                if (fragment instanceof MainWorkoutsGpsFragment) {
                    transaction.replace(R.id.body_fragment_container1, MainWorkoutsFragment.class, null);
                }
            } else {
                if (fragment != null) {
                    fragment.onStart();
                }
                if (!(fragment instanceof MainWorkoutsGpsFragment)) {
                    transaction.replace(R.id.body_fragment_container1, MainWorkoutsGpsFragment.class, null);
                }
            }

            transaction.show(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container1))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container0))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container2))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container3))
                    .commitNow();
        } else if (2 == index) {
            getSupportFragmentManager().beginTransaction()
                    .show(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container2))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container0))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container1))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container3))
                    .commitNow();
        } else if (3 == index) {
            getSupportFragmentManager().beginTransaction()
                    .show(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container3))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container0))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container1))
                    .hide(getSupportFragmentManager().findFragmentById(R.id.body_fragment_container2))
                    .commitNow();
        }
    }

    /**
     * 蓝牙权限
     **/
    private void requestBluetoothPermission() {
        // Asks for the Bluetooth permission only when it is missing, Bluetooth is switched on and
        // a device is bound. A refusal or failure is only logged.
        if (!NewPermissionUtils.isBluetoothGranted(this)) {
            if (BluetoothSupport.INSTANCE.isBluetoothEnabled()) {
                final BindDevice bindDevice = DeviceBindManager.getBindDevice();
                if (bindDevice != null) {
                    NewPermissionUtils.requestBluetooth(this)
                            .subscribe(
                                    () -> {

                                    }, e -> {
                                        Logger.Companion.error(null, e);
                                    });
                }
            }
        }
    }

    /**
     * 收到EventBus消息
     *
     * @param messageEvent EventBus消息
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEventMainThread(MessageEventNew messageEvent) {
        // Runs on the main thread per its Subscribe mode. Only "device_open_camera" is acted on;
        // other messages and null messages are ignored.
        if (messageEvent != null && messageEvent.getMessage() != null) {
            switch (messageEvent.getMessage()) {
                case "device_open_camera":
                    // 打开相机
                    startActivity(WatchCameraActivity.newIntent(this));
                    break;
            }
        }
    }

    /**
     * 显示开始运动前页面
     */
    public void showBeforeLayout() {
        // The null check makes the call do nothing when the binding has no before-sport layout.
        if (getAc().getBinding().layoutBeforeSport != null) {
            getAc().getBinding().layoutBeforeSport.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏开始运动前页面
     */
    public void dismissBeforeLayout() {
        // Mirrors showBeforeLayout and uses GONE, so the hidden layout takes no space.
        if (getAc().getBinding().layoutBeforeSport != null) {
            getAc().getBinding().layoutBeforeSport.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        DeviceLogger.info("MA - onResume 前台");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        DeviceLogger.info("MA - onPause 后台");
    }

    @Override
    protected void onDestroy() {
        DeviceLogger.info("MA - onDestroy");
        // Unregisters from EventBus, which was registered in onCreate, and drops the listeners
        // added in onStart.
        EventBus.getDefault().unregister(this);
        DeviceChangeManager.INSTANCE.removeAllListeners();
        aliManager.releaseAliSDK();
        // The AI and watch SDK shutdown is wrapped in a try block, so a failure there is logged
        // and super.onDestroy still runs.
        try {
            AiCenter.getInstance().destroy();
            LordanixWatchSDK.getInstance().stop();
        } catch (Exception e) {
            DeviceLogger.error(null, e);
        }

        super.onDestroy();
    }

    @Override
    protected boolean useDefaultSystemBar() {
        return false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.Companion.info("MA requestCode=" + requestCode);
        // For request code 99 the result is only logged, and only when the microphone permission
        // is still denied.
        if (requestCode == 99) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                Logger.Companion.info("MA microphoneService");
            }
        }
    }

    /**
     * A code of 0 refreshes the stored GPS status; any other code skips the refresh. The upgrade
     * dialog is dismissed in both cases.
     */
    private void installAGPSandGPSResult(int code) {
        DeviceLogger.info("MA installAGPSandGPSResult：" + code);
        if (code == 0) {
            DeviceGpsUpgradeManager.getInstance().refreshGpsStatus();
        }
        GPSandAGPSUpgradeDialog.getInstance().dismiss();
    }

    /**
     * Time of the last GPS update check in epoch milliseconds; 0 means no check has run recently.
     * The failure paths reset it to 0 so that the next connection checks again right away.
     */
    private long lastCheckTime = 0;

    /**
     * Limits GPS and AGPS checks to one per minute, and every early return still continues to
     * checkPasswordSet.
     */
    public void checkGpsDevice() {
        DeviceLogger.info("MA checkGps");
        long currentTime = System.currentTimeMillis();
        // 60,000 ms. Example: a check at t=0 runs; a reconnect at t=30 s skips straight to the
        // password check; a reconnect at t=70 s runs the check again.
        long timeInterval = 1000 * 60;
        if (currentTime - lastCheckTime < timeInterval) {
            DeviceLogger.info("间隔1分钟");
            checkPasswordSet();
            return;
        }
        lastCheckTime = currentTime;
        // The callback is the only path that continues the connection flow. Each outcome, whether
        // busy, failed, error or installed, leads to checkPasswordSet.
        DeviceGpsUpgradeManager.getInstance().checkGpsUpdate(false, 7, false, false, new DeviceGpsUpgradeManager.Callback() {
            @Override
            public void onSuccess(DeviceGpsInfo deviceGpsInfo, boolean hasGpsUpdate, boolean hasAgpsUpdate) {
                // While another file transfer or a GPS upgrade is running, the dialog is not shown
                // and the throttle is cleared so that the next connection retries.
                if (DialogSupport.checkOTWorking(MainActivity.this) || DeviceGpsUpgradeManager.getInstance().isUpgrading()) {
                    // 其他文件在发送
                    DeviceLogger.info("MA GPS 准备升级，但是已经有其他文件在发送了");
                    lastCheckTime = 0;
                    checkPasswordSet();
                } else {
                    // The password check here waits for the dialog's result, so the two prompts
                    // never appear together.
                    GPSandAGPSUpgradeDialog.getInstance().showDialog(MainActivity.this, deviceGpsInfo, hasGpsUpdate, hasAgpsUpdate, new GPSandAGPSUpgradeDialog.Callback() {
                        @Override
                        public void onFailed(int code) {
                            lastCheckTime = 0;
                            DeviceLogger.error("MA 升级GPS失败了 ：" + code);
                            installAGPSandGPSResult(code);
                            checkPasswordSet();
                        }

                        @Override
                        public void onSuccess() {
                            installAGPSandGPSResult(0);
                            checkPasswordSet();
                        }
                    });
                }
            }

            @Override
            public void onError(int code) {
                DeviceLogger.info("MA checkGpsUpdate 检查GPS失败： " + code);
                lastCheckTime = 0;
                checkPasswordSet();
            }

        });
    }

    /**
     * Does nothing unless the product config reports AI support. It is called from onCreate,
     * onStart and both device observers, so the full init, callback, log and credential setup runs
     * again on each call, and startWorking follows the configuration calls.
     */
    public void initAIWatchFace() {
        if (DeviceConfigManager.getProductConfigs().getHasAI()) {
            AiCenter.getInstance().init(this, false);
            AiCenter.getInstance().setAiEvent(this);
            AiCenter.getInstance().setCallback(new AiCenter.Callback() {
                @Override
                public void authorizeCompleted() {
                    //授权完成
                    DeviceLogger.info("MA authorizeCompleted ");
                }

                @Override
                public void authorizeError(int code, String msg) {
                    DeviceLogger.info("MA authorizeError, code: " + code + ", msg: " + msg);
                }
            });
            // Sends the AI SDK's log lines through the log bridge defined below.
            AiCenter.getInstance().setLog(log);
            AiCenter.getInstance().setKeyAndSecret("YOUR_AI_KEY", "YOUR_AI_SECRET");
            AiCenter.getInstance().startWorking();
            AiCenter.getInstance().setErrorMessageProvider(this);
        }

    }

    @Override
    public String messageForCode(int code) {
        // Lets AiCenter turn numeric error codes into text through ErrorMessageUtil.
        return ErrorMessageUtil.getErrorMessage(code);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Every level posts its work to the main looper, so the timestamp is taken when the runnable
     * runs, not when the SDK logged. Each level goes to the matching BleLog level, but every level
     * goes to DeviceLogger.info. Warnings put the time before the tag; the other levels put the
     * tag first.
     */
    private ILog log = new ILog() {
        @Override
        public void d(String tag, String msg) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    String time = dateFormat.format(new Date());
                    String message = "【" + tag + "】" + time + " > " + msg;
                    BleLog.d(message);
                    DeviceLogger.info("MA - DLog   " + message);
                }
            });
        }

        @Override
        public void i(String tag, String msg) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    String time = dateFormat.format(new Date());
                    String message = "【" + tag + "】" + time + " > " + msg;
                    BleLog.i(message);
                    DeviceLogger.info("MA - ILog " + message);
                }
            });
        }

        @Override
        public void w(String tag, String msg) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Example: for tag "AI" and message "x", this yields "14:05:09.123> 【AI】: x".
                    String message = dateFormat.format(new Date()) + "> " + "【" + tag + "】" + ": " + msg;
                    BleLog.w(message);
                    DeviceLogger.info("MA - WLog " + message);
                }
            });
        }

        @Override
        public void e(String tag, String msg) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    String time = dateFormat.format(new Date());
                    String message = "【" + tag + "】" + time + " > " + msg;
                    BleLog.e(message);
                    DeviceLogger.info("MA - ELog " + message);
                }
            });
        }
    };
    /**
     * Declared after log, but it is read only when a log method runs, which is after construction
     * has finished.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void deviceEnteredAiQA() {
        // The AI event overrides that only call the interface default keep its behaviour; the ones
        // below add logging, bitmap storage or database writes.
        AiEvent.super.deviceEnteredAiQA();
    }

    @Override
    public void deviceExitedAiQA() {
        AiEvent.super.deviceExitedAiQA();
    }

    @Override
    public void deviceEnteredAiWatchface() {
        AiEvent.super.deviceEnteredAiWatchface();
    }

    @Override
    public void deviceExitedAiWatchface() {
        AiEvent.super.deviceExitedAiWatchface();
    }

    @Override
    public void deviceStartRecording(int exitReason) {
        AiEvent.super.deviceStartRecording(exitReason);
        // Logs after the default handler has run.
        DeviceLogger.info("MA - deviceStartRecording");
    }

    @Override
    public void deviceStopRecording(int exitReason) {
        AiEvent.super.deviceStopRecording(exitReason);
    }

    @Override
    public void deviceRequestAiAnswer() {
        AiEvent.super.deviceRequestAiAnswer();
    }

    @Override
    public void deviceShowingAiAnswer(@Nullable String query, int textQueryInputSource, @Nullable String queryId) {
        AiEvent.super.deviceShowingAiAnswer(query, textQueryInputSource, queryId);
    }

    @Override
    public void deviceRequestWathfacePreview(int decalId) {
        AiEvent.super.deviceRequestWathfacePreview(decalId);
    }

    @Override
    public void deviceRequestWatchface(int decalId) {
        // Installs the most recent successful AI image, not one chosen by decalId, which is only
        // forwarded to the default handler at the end.
        DeviceLogger.info("MA   deviceRequestWatchface : start");
        Bitmap decalBitmap = this.finalDecalBitmap;
        aliManager.setDecalBackground(decalBitmap, "2");
        aliManager.saveData(MainActivity.this, decalBitmap, getTopActivity(), "2", "", "", AliManager.watchFaceMaxIndex);
        //执行Ai表盘安装动作时，需要暂停手机端所有音乐活动
        if (DeviceDifferenceManager.hasTelephoneFeature()) {
            EventBus.getDefault().post(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE);
            DeviceLogger.info("MA WatchfaceHR04DecalView install music PAUSE");
        }
        AiEvent.super.deviceRequestWatchface(decalId);
    }

    /**
     * Epoch milliseconds of the last install dialog shown, used for the 2-second debounce in
     * deviceStartedOtaWatchface.
     */
    private long lastShowAiDialogTime = 0;
    private CustomDialog otaAIDialog;
    private ProgressBar otaAIprogressBar;

    @Override
    public void deviceStartedOtaWatchface() {
        AiEvent.super.deviceStartedOtaWatchface();
        DeviceLogger.info("MA deviceStartedOtaWatchface : enter enter");
        long currentTime = System.currentTimeMillis();
        // Repeated start events within 2,000 ms are ignored. Example: a dialog at t=10.0 s blocks
        // a start at t=11.5 s, and a start at t=12.1 s passes this check.
        if (currentTime - lastShowAiDialogTime < 2000) {
            DeviceLogger.info("MA deviceStartedOtaWatchface : too short return");
            return;
        }
        // A dialog already on screen also blocks a new one. The debounce time is updated only
        // after both checks pass.
        if (otaAIDialog != null && otaAIDialog.isShowing()) {
            DeviceLogger.info("MA deviceStartedOtaWatchface : already showing return");
            return;
        }
        lastShowAiDialogTime = currentTime;
        DeviceLogger.info("MA deviceStartedOtaWatchface : start");
        // The dialog is built only while the app is in the foreground; in the background the start
        // event only logs.
        if (AIManager.appIsForeground.getValue()) {
            DeviceLogger.info("MA deviceStartedOtaWatchface foreground");
            otaAIDialog = DialogSupport.customDialog(getTopActivity())
                    .setViewLayoutResId(R.layout.layout_watchface_instal_new_dialog)
                    .setViewBinder((picker, contentView) -> {
                        // The binder runs when the dialog view is created. It keeps the progress
                        // bar for later updates. It then checks whether the watch SDK is busy: if
                        // not, it marks the AI picture push and closes the dialog when the device
                        // has already left the AI watchface; if busy, it closes the dialog and
                        // reports error 254 with the push-error text to the device.
                        otaAIprogressBar = contentView.findViewById(R.id.custom_progress);
                        boolean busy = SFSDK.getInstance().isBusy();
                        if (!busy) {
                            DeviceGoalPreferences.setPushWatchAIPic(true);
                            if (DeviceGoalPreferences.isDeviceExitAIWatchFace()) {
                                picker.dismiss();
                            }
                        } else {
                            picker.dismiss();
                            DeviceLogger.info("MA deviceStartedOtaWatchface 设备忙，无法推送表盘，给设备发送254错误码");
                            BluetoothSDK.setAiWatchfaceResult("", 254, getString(R.string.ai_watchface_pusherror));
                            mGif = "";
                        }
                        return Unit.INSTANCE;
                    })
                    .setCancelable_2(false);
            if (otaAIDialog != null && !otaAIDialog.isShowing()) {
                // While OPEN_IMAGE_DEAL is true the dialog is built but not shown; onCreate resets
                // the flag to false.
                if (!SM.spLoadBoolean(getTopActivity(), "OPEN_IMAGE_DEAL", false)) {
                    otaAIDialog.show();
                }
            }
        }

    }

    @Override
    public void deviceOtaWatchfaceProgressUpdated(float progress) {
        AiEvent.super.deviceOtaWatchfaceProgressUpdated(progress);
        //数据安装过程中可能用户退到后台了，所以这时候不能刷新UI
        if (AIManager.appIsForeground.getValue() && otaAIDialog != null && otaAIDialog.isShowing()) {
            // Scales a fraction to a whole percentage. Example: a progress of 0.42 becomes 42.
            // Updates arrive only while the app is in the foreground and the dialog is showing.
            otaAIprogressBar.setProgress((int) (100 * progress));
        }
    }

    @Override
    public void deviceOtaWatchfaceDone(@Nullable LordanixCustomWatchface lordanixCustomWatchface, int errorCode, @Nullable String errorMsg) {
        AiEvent.super.deviceOtaWatchfaceDone(lordanixCustomWatchface, errorCode, errorMsg);
        DeviceLogger.info("MA deviceOtaWatchfaceDone code " + errorCode + "errorMsg : " + errorMsg + " watchface is null " + (lordanixCustomWatchface == null));
        if (otaAIDialog != null) {
            otaAIDialog.dismiss();
            otaAIDialog.dismiss();
        }
        if (lordanixCustomWatchface != null) {
            // The name gets the prefix "JW_"; a watchface named "Sunset" is stored as "JW_Sunset".
            // The name is set for any non-null watchface, but data is saved only when errorCode is
            // 0.
            aliManager.mWatchfaceBean.setName("JW_" + lordanixCustomWatchface.getName());
            if (errorCode == 0) {
                DeviceLogger.info("MA deviceOtaWatchfaceDone save dao");
                // Stores the watchface record on an IO thread and, after the insert, posts
                // UPDATE_WATCH_FACE_DATA. The same event is also posted right away at the end of
                // this block, so subscribers receive it twice.
                DatabaseManager.database().watchfaceLocal().insert(aliManager.mWatchfaceBean).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                rowId -> {
                                    EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");
                                    DeviceLogger.info("MA db insert success");
                                }, e -> {
                                    DeviceLogger.error("MA insert dao error", e);
                                }
                        );
                WatchfaceCollects watchfaceCollects = new WatchfaceCollects();
                watchfaceCollects.setId(WatchfaceRes.ON_MY_WATCH_FACE_LOG);
                // The thumbnail is the part of the decal string before the first ON_MY_WATCH_FACE
                // separator, which String.split treats as a regular expression. Example: "a<sep>b"
                // gives "a".
                watchfaceCollects.setThumbnail(aliManager.mWatchfaceBean.getDecal().split(WatchfaceRes.ON_MY_WATCH_FACE)[0]);
                watchfaceCollects.setUserId(SecurityContextHolder.getUser().userInfoId);
                // Reads the bound device without a null check, so this step needs a binding to be
                // present.
                watchfaceCollects.setDeviceType(DeviceBindManager.getBindDevice().deviceId);
                DatabaseManager.database().watchfaceLocal().insertCollects(watchfaceCollects)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> DeviceLogger.info("MA db insertCollects success"),
                                e -> DeviceLogger.error("MA db insertCollects error", e));
                // Also stores the same thumbnail in shared preferences, with the watchface name as
                // the key.
                SM.spSaveString(Scaffold.getContext(), aliManager.mWatchfaceBean.getName(), aliManager.mWatchfaceBean.getDecal().split(WatchfaceRes.ON_MY_WATCH_FACE)[0]);
                EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");

            }
        }
    }

    @Override
    public void cancelAll() {
        AiEvent.super.cancelAll();
    }

    @Override
    public void healthDataAnalysisCompleted(@Nullable HealthAnalysisResult healthAnalysisResult, int errorCode, @Nullable String errorMsg) {
        // Saves the analysis through the overload setWatchfaceConfig(HealthAnalysisResult); a null
        // result is skipped there.
        AiEvent.super.healthDataAnalysisCompleted(healthAnalysisResult, errorCode, errorMsg);
        DeviceLogger.info("MA - healthDataAnalysisCompleted");
        //Ai健康分析结果存入本地
        setWatchfaceConfig(healthAnalysisResult);
    }

    @Override
    public void meetingResultCompleted(@Nullable Date date, @Nullable AiMeetingContent aiMeetingContent, @Nullable String filePath, int errorCode, @Nullable String errorMsg) {
        AiEvent.super.meetingResultCompleted(date, aiMeetingContent, filePath, errorCode, errorMsg);

        // A null content skips everything. A missing user or binding throws inside the try block,
        // and that exception is only logged.
        if (aiMeetingContent != null) {
            try {
                DeviceLogger.info("MA meetingResultCompleted ---" + aiMeetingContent);
                User user = SecurityContextHolder.getUser();
                if (user == null) {
                    throw new IllegalStateException(" MA meetingResultCompleted 无法在未登录状态下加载数据");
                }
                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                if (bindDevice == null) {
                    throw new IllegalStateException("MA meetingResultCompleted 无法在未绑定状态下加载数据");
                }
                //本地存储数据
                File dir = new File(Scaffold.getContext().getCacheDir(), "device/aimeeting");//录音地址
                // The recording file is named by the date's epoch milliseconds inside the cache
                // folder device/aimeeting.
                File voiceFile = new File(dir, date.getTime() + "");
                // Creates the folder before the copy, since the copy needs an existing parent
                // directory.
                if (!dir.exists()) dir.mkdirs();
                FileUtils.copyFile(filePath, voiceFile.getAbsolutePath());

                DeviceLogger.info("MA meetingResultCompleted voiceFilePath---" + filePath + " voiceFile：" + voiceFile.getAbsolutePath());
                AiMeeting aiMeeting = new AiMeeting();
                aiMeeting.userId = user.id;
                aiMeeting.deviceId = bindDevice.deviceId;
                aiMeeting.title = aiMeetingContent.getTitle();
                aiMeeting.content = aiMeetingContent.getContent();
                aiMeeting.summary = aiMeetingContent.getSummary();
                aiMeeting.voiceFilePath = voiceFile.getAbsolutePath();
                aiMeeting.time = date.getTime();
                // The row is stored with uploaded set to false and the copied file path, not the
                // path the SDK provided.
                aiMeeting.uploaded = false;
                DatabaseManager.database().aiMeetingLocal().insert(aiMeeting)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> DeviceLogger.info("MA meetingResultCompleted insert --- success"),
                                throwable -> DeviceLogger.error("MA meetingResultCompleted error", throwable));
            } catch (Exception e) {
                DeviceLogger.error("MA meetingResultCompleted exception", e);
            }
        }
    }

    /**
     * A second main-looper handler, used only by the two image callbacks, so the bitmap fields are
     * written on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void devicePerviewImageCallback(@Nullable Bitmap finishedDecalThumbnailBitmap, int errorCode, @Nullable String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // On failure only the message is logged; the previous thumbnail stays.
                if (errorCode != 0) {
                    DeviceLogger.error("MA--- devicePerviewImageCallback --- " + msg);
                } else {
                    finalDecalThumbnailBitmap = finishedDecalThumbnailBitmap;
                }
            }
        });
    }

    @Override
    public void deviceAiImageCallback(@Nullable Bitmap finishedDecalBitmap, int errorCode, @Nullable String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // On failure the previous decal bitmap stays, and deviceRequestWatchface would
                // install that one.
                if (errorCode != 0) {
                    DeviceLogger.error("MA--- deviceAiImageCallback --- " + msg);
                } else {
                    finalDecalBitmap = finishedDecalBitmap;
                }
            }
        });
    }

    /**
     * Builds the AI device description only while the Bluetooth SDK reports a connected watch;
     * otherwise nothing is sent. Size, corner radius and thumbnail size come from the product
     * config, and the locale is chosen after the watch language arrives asynchronously.
     */
    public void setWatchfaceConfig() {
        try {
            AiDeviceInfo aiDeviceInfo = new AiDeviceInfo();
            if (BluetoothSDK.getConnectedDevice() != null) {
                aiDeviceInfo.setMac(BluetoothSDK.getConnectedDevice().getMac());
                aiDeviceInfo.setType(BluetoothSDK.getConnectedDevice().getName());
                aiDeviceInfo.setId(DeviceConnectManager.getConnectDevice().deviceId);
                aiDeviceInfo.setWidth(DeviceConfigManager.getProductConfigs().getWidth());
                aiDeviceInfo.setHeight(DeviceConfigManager.getProductConfigs().getHeight());
                aiDeviceInfo.setCornerRadius(DeviceConfigManager.getProductConfigs().getRadius());
                aiDeviceInfo.setThumbnailWidth(DeviceConfigManager.getProductConfigs().getThumbnailWidth());
                aiDeviceInfo.setThumbnailHeight(DeviceConfigManager.getProductConfigs().getThumbnailHeight());
                aiDeviceInfo.setThumbnailCornerRadius(DeviceConfigManager.getProductConfigs().getThumbnailRadius());
                // The preview border flag is set only for rectangular screens that also have the
                // QJS feature.
                if (DeviceDifferenceManager.isRectangularScreen() && DeviceDifferenceManager.hasQJSFeature()) {
                    aiDeviceInfo.setNeedPreviewBorder(true); // 是否需要添加预览边框
                }
                // When the watch follows the phone, the phone's language tag is used; otherwise
                // the watch's own language code is used. If reading the watch language fails, the
                // phone language is used.
                CodeWrapper.speedLimit(true, DeviceManager.getDeviceLanguage()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(language -> {
                    if (DeviceLanguage.FOLLOW == language) {
                        Locale locale = Locale.getDefault();
                        String languageTag = locale.toLanguageTag();
                        if (TextUtils.isEmpty(languageTag) && languageTag.length() < 2) {
                            DeviceLogger.info("language: " + languageTag);
                            aiDeviceInfo.setCurrentLocale("en");
                        } else {
                            // Phone tags map as follows: "zh-TW", "zh-HK", "zh-MO" and e.g.
                            // "zh-Hant-TW" give "zh-HK"; "zh-CN" and "zh-SG" give "zh"; "de-DE"
                            // gives "de".
                            if (languageTag.startsWith("zh")) {
                                // Example: "en-US" is not Chinese, so it gives "en" from the
                                // locale's language.
                                if (languageTag.endsWith("TW") || languageTag.endsWith("HK") || languageTag.endsWith("MO")) {
                                    aiDeviceInfo.setCurrentLocale("zh-HK");
                                } else {
                                    aiDeviceInfo.setCurrentLocale("zh");
                                }
                            } else {
                                aiDeviceInfo.setCurrentLocale(locale.getLanguage().substring(0, 2));
                            }
                        }
                        AiCenter.getInstance().setDeviceInfo(aiDeviceInfo);
                        return;
                    } else {
                        DeviceLogger.info("MA - setWatchfaceConfig: " + language.code);
                        // Watch codes: "zh-Hans" gives "zh", any other code starting with "zh"
                        // gives "zh-HK", and "fr-FR" gives "fr". An empty code or a code shorter
                        // than two characters sets no locale, and the info still reaches AiCenter
                        // below.
                        if (!TextUtils.isEmpty(language.code) && language.code.length() >= 2) {
                            if (language.code.startsWith("zh")) {
                                if (language.code.equalsIgnoreCase("zh-Hans")) {
                                    aiDeviceInfo.setCurrentLocale("zh");

                                } else {
                                    aiDeviceInfo.setCurrentLocale("zh-HK");
                                }
                            } else {
                                aiDeviceInfo.setCurrentLocale(language.code.substring(0, 2));
                            }
                            AiCenter.getInstance().setDeviceInfo(aiDeviceInfo);
                        }
                    }
                    AiCenter.getInstance().setDeviceInfo(aiDeviceInfo);
                }, e -> {
                    //如果获取不到手表的，用手机系统的
                    DeviceLogger.info("MA - setWatchfaceConfig 获取不到手表的，用手机系统的 : " + Locale.getDefault().getLanguage().substring(0, 2));
                    // The fallback takes the first two letters of the phone's language, for
                    // example "de" from German.
                    aiDeviceInfo.setCurrentLocale(Locale.getDefault().getLanguage().substring(0, 2));
                    AiCenter.getInstance().setDeviceInfo(aiDeviceInfo);
                });

            }
        } catch (Exception e) {
            DeviceLogger.error("MA - setWatchfaceConfig error", e);
        }

    }


    /**
     * 保存AI健康分析数据
     */
    public void setWatchfaceConfig(HealthAnalysisResult healthAnalysisResult) {
        // Saves one AI health row per day. A null result is ignored, and a missing user or binding
        // is thrown and logged inside the try block.
        if (healthAnalysisResult != null) {
            try {
                DeviceLogger.info("MA setWatchfaceConfig result " + healthAnalysisResult);
                User user = SecurityContextHolder.getUser();
                if (user == null) {
                    throw new IllegalStateException("MA setWatchfaceConfig 无法在未登录状态下加载数据");
                }
                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                if (bindDevice == null) {
                    throw new IllegalStateException("MA setWatchfaceConfig 无法在未绑定状态下加载数据");
                }
                // Loads today's health rows for this user and device on an IO thread. The rows
                // decide whether the new result reuses an existing id.
                DatabaseManager.database().aiHealthLocal().getTodayData(SecurityContextHolder.getUser().id, SecurityContextHolder.getUser().userInfoId, DeviceBindManager.getBindDevice().getDeviceId()
                ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                                aiList -> {
                                    DeviceLogger.info("MA setWatchfaceConfig aiList ------" + aiList.toString());
                                    AiHealth aiHealth = new AiHealth();
                                    aiHealth.userId = user.id;
                                    aiHealth.deviceId = bindDevice.deviceId;
                                    // The whole analysis is stored as one JSON string made by
                                    // Gson.
                                    aiHealth.result = new Gson().toJson(healthAnalysisResult);
                                    aiHealth.time = System.currentTimeMillis();
                                    aiHealth.uploaded = false;
                                    // When rows exist for today, the new row takes the id of the
                                    // first one, so the insert targets that row's id instead of a
                                    // new one.
                                    if (aiList.size() > 0) {
                                        aiHealth.id = aiList.get(0).id;
                                    }
                                    DatabaseManager.database().aiHealthLocal().insert(aiHealth)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                    () -> DeviceLogger.info("MA setWatchfaceConfig ai update --- success"),
                                                    throwable -> {
                                                        DeviceLogger.error("【healthDataAnalysisCompleted】 error", throwable);
                                                    }
                                            );
                                },
                                throwable -> {
                                    // When the lookup fails, the default tip dialog shows the
                                    // resource message and the error is logged; nothing is
                                    // inserted.
                                    defaultTipDialog.resetMetadata().setMessageResource(R.string.app_main_workouts_gps_detail_no_records).show();
                                    DeviceLogger.error("MA setWatchfaceConfig ai error", throwable);
                                }
                        );
            } catch (Exception e) {
                DeviceLogger.error("MA setWatchfaceConfig ai exception", e);
            }

        }
    }

    //跳转设置密码的请求码
    private static final int REQUEST_CODE_SET_PASSWORD = 8001;

    /**
     * Time of the last password check that passed all guards, used for a 3-second debounce.
     */
    private long lastEnterTime = 0L;

    /**
     * 检查是否需要设置密码
     * <p>
     * 根据本地保存的标记 1、2 以及从设备获取到的密码，决定显示设置密码弹窗或密码提示弹窗
     */
    private void checkPasswordSet() {
        // The guards run in order: config flag, open first dialog, open second dialog, device
        // present, then the debounce. The debounce time changes only after the earlier guards
        // pass.
        if (!DeviceConfigManager.isNeedCheckPassword()) {
            return;
        }

        //如果弹窗 展示中 就不需要再去获取密码了
        if (firstDialog != null && firstDialog.isShow()) {
            DeviceLogger.info("checkPasswordSet firstDialog != null && firstDialog.isShow() ");
            return;
        }

        //如果弹窗 展示中 就不需要再去获取密码了
        if (secondDialog != null && secondDialog.isShow()) {
            DeviceLogger.info("checkPasswordSet secondDialog != null && secondDialog.isShow() ");
            return;
        }

        if (DeviceBindManager.getBindDevice() == null || DeviceConnectManager.getConnectDevice() == null) {
            DeviceLogger.info("checkPasswordSet  DeviceBindManager.getBindDevice() == null || DeviceConnectManager.getConnectDevice() == null ");
            return;
        }
        long currTime = System.currentTimeMillis();
        // Example: calls at t=0 and t=2 s give one check; a call at t=4 s runs again.
        if (currTime - lastEnterTime > 3000L) {
            lastEnterTime = currTime;
        } else {
            return;
        }
        //是否设置过密码得到标记 1
        final boolean sign1 = SM.spLoadBoolean(this, DeviceConfigManager.passwordTag1());
        //是否存储了密码得到标记 2
        final boolean sign2 = SM.spLoadBoolean(this, DeviceConfigManager.passwordTag2());

        // Both tags are read before the passcode request, so the decision below uses their values
        // from this moment.
        DeviceLogger.info("checkPasswordSet " + "标记1 ： " + sign1 + "  标记2 ： " + sign2);
        // The passcode is read on an IO thread and handled on the main thread. There are three
        // outcomes: a passcode, an error, or completion with no value.
        DeviceSDKProxy.getDevicePasscode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(s -> {
            //如果有密码，如果有1跟2标记，不需要展示
            if (sign1 && sign2) {
                DeviceLogger.info("checkPasswordSet 有密码，如果有1跟2标记，不需要展示");
                return;
            } else if (sign1) { //如果有1无2标记，需要验证密码作为标记2
                DeviceLogger.info("checkPasswordSet 有密码，如果有1无2标记，需要验证密码作为标记2");
            } else { //如果无2无1 需要验证密码作为标记1跟标记2
                DeviceLogger.info("checkPasswordSet 有密码，如果无2无1 需要验证密码作为标记1跟标记2");
            }
            // Reached when a passcode exists and at least one tag is missing; the dialog shows the
            // passcode.
            showPasswordSecond(s);
        }, throwable -> {
            //获取不到密码 就需要去设置密码
            DeviceLogger.info("checkPasswordSet 获取密码出错，需要去设置密码 ");
            // Any failure to read the passcode leads to the set-password dialog, whatever the tags
            // are.
            showPasswordSetFirst();
        }, () -> {
            //没有密码 如果没有标记1, 需要去设置密码
            if (!sign1) {
                showPasswordSetFirst();
                DeviceLogger.info("checkPasswordSet 无标记1，无密码（不需要考虑标记2） 需要设置密码");
            } else {
                DeviceLogger.info("checkPasswordSet 有标记1，无密码 不需要展示");
            }
        });
    }

    /**
     * 第一步弹窗 密码 设置
     */
    private void showPasswordSetFirst() {
        // Builds a new dialog on each call. Confirm opens password input in SET mode, with the
        // result handled in onActivityResult; unpair unbinds the device.
        firstDialog = new CheckPasswordFirstDialog(this);
        firstDialog.setOnClickListener(new CheckPasswordFirstDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                startActivityForResult(WatchPasswordInputActivity.newIntent(MainActivity.this, WatchPasswordInputMode.SET, ""), REQUEST_CODE_SET_PASSWORD);
            }

            @Override
            public void onUnpair() {
                unbind();
            }
        });

        // Outside touches, back presses and dragging cannot close the popup, so the user must
        // confirm or unpair.
        new XPopup.Builder(this).isViewMode(true).isDestroyOnDismiss(false).hasNavigationBar(true)
                .dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false)
                .asCustom(firstDialog)
                .show();
    }

    /**
     * 第二步弹窗 密码提示
     */
    private void showPasswordSecond(String s) {
        // Shows the passcode read from the device; see the note at showPasswordSecond.
        secondDialog = new CheckPasswordSecondDialog(this);
        secondDialog.setPwd(s);
        secondDialog.setOnClickListener(new CheckPasswordSecondDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                //保存确定
                SM.spSaveBoolean(MainActivity.this, DeviceConfigManager.passwordTag1(), true);
                // Saving both tags makes later checks with a passcode skip the prompt.
                SM.spSaveBoolean(MainActivity.this, DeviceConfigManager.passwordTag2(), true);
            }

            @Override
            public void onUnpair() {
                unbind();
            }
        });

        // Uses the same non-dismissable popup setup as the first dialog.
        new XPopup.Builder(this).isViewMode(true).isDestroyOnDismiss(false).hasNavigationBar(true)
                .dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false)
                .asCustom(secondDialog)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OK saves tag 1 only; tag 2 is saved later by the second dialog. Cancel reopens the first
        // dialog. Other result codes are ignored.
        if (REQUEST_CODE_SET_PASSWORD == requestCode) {
            if (RESULT_OK == resultCode) {
                //设置密码成功 存储标记1
                SM.spSaveBoolean(this, DeviceConfigManager.passwordTag1(), true);
                DeviceLogger.info("checkPasswordSet 进入设置密码成功，保存第一个标记");
            } else if (resultCode == RESULT_CANCELED) {
                //没有设置密码，重新显示第一个弹窗
                DeviceLogger.info("checkPasswordSet 进入设置密码，但是没有设置，重新显示第一个弹窗");
                showPasswordSetFirst();
            }
        }
    }

    /**
     * Shows a wait dialog and runs the unbind workflow off the main thread. The tag 2 key is read
     * before the workflow starts, and the success handler uses that key.
     */
    public void unbind() {
        defaultWaitDialog.show();
        final String passwordTag2 = DeviceConfigManager.passwordTag2();
        //设备解绑
        DeviceComplexWorkflow.unbind()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(2)
                .subscribe(() -> {
                    // On success it posts the clear-data event, resets tag 2 while tag 1 stays as
                    // saved, and closes the permission and wait dialogs.
                    EventBus.getDefault().post(ClearDataEvent.SUCCESS);
                    //清除密码得到标记 2
                    SM.spSaveBoolean(this, passwordTag2, false);
                    AppPermissionsManager.getInstance().dismissDialog();
                    defaultWaitDialog.dismissNow();
                }, throwable -> {
                    defaultWaitDialog.dismissNow();
                });
    }

    private void checkPwdDialog() {
        // Called from the connect and bind observers. It closes the password dialogs only when the
        // connection or the binding is missing, and leaves them open otherwise.
        if (DeviceConnectManager.getConnectDevice() == null || DeviceBindManager.getBindDevice() == null) {
            if (firstDialog != null && firstDialog.isShow()) {
                DeviceLogger.info("checkPasswordSet " + "没事找事，显示第一个弹窗然后在手表恢复出厂解绑了,或者什么原因断连了");
                firstDialog.dismiss();
            }
            if (secondDialog != null && secondDialog.isShow()) {
                DeviceLogger.info("checkPasswordSet " + "没事找事，显示第二个弹窗然后在手表恢复出厂解绑了,或者什么原因断连了");
                secondDialog.dismiss();
            }
        }
    }
}
