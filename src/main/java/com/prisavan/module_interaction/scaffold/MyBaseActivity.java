/*
 * Gives every app screen one shared setup and teardown routine. onCreate sets the status bar and
 * restarts the app from its launch intent when the system restores this screen from saved state,
 * unless canReCreate allows the restore. It also binds MainService, pins the font scale, builds
 * the wait, tip and OTA dialogs, and registers LiveData observers for camera activation, Bluetooth
 * service state, sign-out and firmware upgrades. Subclasses switch these parts off through the
 * protected boolean hooks. A static weak reference to the last activity that ran onStart lets
 * callbacks act on whichever screen is in front, and onDestroy dismisses the dialogs and unbinds
 * the service.
 */
package com.prisavan.module_interaction.scaffold;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.InteractionManager;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.core.MainService;
import com.prisavan.module_interaction.core.MessageEventNew;
import com.prisavan.module_interaction.databinding.DialogAiAnswerBinding;
import com.prisavan.module_interaction.databinding.ViewUpgradeOtaDialogBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.ui.page.camera.WatchCameraActivity;
import com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeNewActivity;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_interaction.util.ViewEdgeHelper;
import com.prisavan.module_interaction.work.FindPhoneWorker;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.prisavan.module_service.core.BluetoothStateManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.UserRemote;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.CameraManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.module_service.util.ConnectionTestUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SM;
import com.jakewharton.rxbinding2.view.RxView;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.app.ScaffoldConfig;
import com.cydetro.android.scaffold.core.ActionProxy;
import com.cydetro.android.scaffold.framework.BAC;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.framework.BPAC;
import com.cydetro.android.scaffold.framework.BaseActivity;
import com.cydetro.android.scaffold.framework.IActivityComponent;
import com.cydetro.android.scaffold.framework.MAC;
import com.cydetro.android.scaffold.framework.MPAC;
import com.cydetro.android.scaffold.helper.PackageHelper;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.permission.PermissionRequester;
import com.cydetro.android.scaffold.support.permission.PermissionSupport;
import com.cydetro.android.scaffold.ui.dialog.CustomDialog;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

/**
 * BaseActivity加强
 */
public abstract class MyBaseActivity<T extends IActivityComponent> extends BaseActivity<T> {

    /**
     * Created while the activity object is constructed, so it already exists before onCreate runs
     * and subclasses can use it to ask for runtime permissions.
     */
    protected final PermissionRequester<?> permissionRequester = PermissionSupport.INSTANCE.registerForRequestPermission(this);
    protected LoadingDialogX defaultWaitDialog;
    protected TipDialog defaultTipDialog;
    /**
     * Built once by initOTADialog; it stays null if building fails, which is why every use below
     * checks it first.
     */
    protected CustomDialog otaDialog;
    //AI固件更新进度条
    public BGAProgressBar otaAIprogressBar;
    /**
     * Public and not assigned anywhere in this class, so other code owns it.
     */
    public CustomDialog otaAIDialog;
    protected CustomDialog batteryTipDialog;

    /**
     * Time in milliseconds of the last automatic jump to the upgrade screen. It starts at 0, so
     * the first jump always clears the 3 second gap.
     */
    private long lastClickTime = 0;
    private DialogAiAnswerBinding aiAnswerBinding;
    /**
     * Inflated together with otaDialog; the upgrade observers write the version text into it.
     */
    private ViewUpgradeOtaDialogBinding otaBinding;
    // 检测单次点击事件
    protected ActionProxy sharedThrottledActionProxy;
    /**
     * Static, so one value is shared by every instance. It is weak so a destroyed screen can be
     * collected. It is overwritten in onStart and never cleared, so it can point to a stopped
     * screen, or return null after collection.
     */
    private static WeakReference<FragmentActivity> topActivityRef;

    /**
     * Returns null before any activity has run onStart, or after the referenced activity has been
     * garbage collected.
     */
    public static FragmentActivity getTopActivity() {
        if (topActivityRef != null) {
            return topActivityRef.get();
        }
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When true the status bar is opaque, filled with primary_background_color and given dark
        // icons. When false it is translucent and the content is drawn beneath it.
        if (useDefaultSystemBar()) {
            StatusBarCompat.changeToLightStatusBar(this);
            Window window = getWindow();
            // Android applies setStatusBarColor only while this flag is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏背景色
            window.setStatusBarColor(getResources().getColor(R.color.primary_background_color));
        } else {
            StatusBarCompat.translucentStatusBar(this, true);
            StatusBarCompat.changeToLightStatusBar(this);
        }

        // A non-null bundle means the system is recreating this screen, for example after the
        // process was killed. CLEAR_TASK only works together with NEW_TASK, and NEW_TASK is also
        // needed to start from the application context. The rest of onCreate still runs on this
        // finishing instance.
        if (savedInstanceState != null && !canReCreate()) {
            Intent intent = PackageHelper.INSTANCE.getMyLaunchIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Scaffold.getContext().startActivity(intent);
            finish();
        }

        sharedThrottledActionProxy = ScaffoldConfig.Companion.getUI().getClickThrottledActionProxyCreator().invoke();
        // BIND_AUTO_CREATE starts MainService if it is not running and keeps it alive while bound.
        // This binding is released in onDestroy.
        bindService(new Intent(this, MainService.class), mainServiceConnection, BIND_AUTO_CREATE);
        adjustFontScale();

        defaultWaitDialog = DialogSupport.waitDialogNew(this);
        defaultTipDialog = DialogSupport.tipDialog(this);

        initOTADialog();
        FindPhoneWorker.FindPhoneDialogSupport.mount(this);
        if (listenCameraState()) {
            // Opens the camera screen when watchCameraActivated turns true while isCameraActivated
            // is still false. LiveData delivers only to observers whose owner is started, so
            // stopped screens in the back stack do not react.
            CameraManager.watchCameraActivated.observe(this, isLastActivation -> {
                if (isLastActivation != null && isLastActivation && !CameraManager.isCameraActivated.get()) {
                    DeviceInterceptor.interceptIfNotConnect(this, () -> {
                        startActivity(WatchCameraActivity.newIntent(this));
                    });
                }
            });
        }
        if (listenBluetoothState()) {
            BluetoothStateManager.bluetoothServiceEnabled.observe(this, enable -> {
                if (enable != null) {
                    // Resetting to null consumes the event once. The null then dispatched to this
                    // and other observers is skipped by the null check above.
                    BluetoothStateManager.bluetoothServiceEnabled.setValue(null);
                    if (enable) {
                        NewPermissionUtils.dismissBluetoothServiceDisabledDialog(this);
                    } else {
                        // Screens that override isNoUseBlueActivity never show the dialog but
                        // still dismiss it when Bluetooth comes back.
                        if (!isNoUseBlueActivity()) {
                            NewPermissionUtils.showBluetoothServiceDisabledDialog(this);
                        }
                    }
                }
            });
        }
        if (forceAuthenticated()) {
            SecurityContextHolder.getUserLiveData().observe(this, new Observer<User>() {
                @Override
                public void onChanged(final User user) {
                    // A null user means the session ended. Every observing screen returns to
                    // login. HIDE_RE_LOGIN_HINT is a one-shot flag: when set it is cleared and the
                    // re-login hint is skipped.
                    if (user == null) {
                        if (SecurityContextHolder.HIDE_RE_LOGIN_HINT.get()) {
                            SecurityContextHolder.HIDE_RE_LOGIN_HINT.set(false);
                        } else {
                            Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                                // The timer fires one second after backLoginActivity runs, so the
                                // hint is built on whichever screen is on top at that moment. This
                                // replaces this instance's defaultTipDialog.
                                defaultTipDialog = DialogSupport.tipDialog(getTopActivity());
                                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(R.string.base_authentication_relogin).show();
                            });
                        }
                        GlobalTaskManager.backLoginActivity();
                    }
                }
            });
        }
        if (!isUpdateActivity()) {
            // When a bound device needs an OTA check, asks the device SDK, with a 30 second
            // timeout, whether it upgrades automatically. If so, opens the upgrade screen in
            // automatic mode, provided Bluetooth is on and a bound device still exists.
            DeviceBindManager.getBindDeviceCheckOta().observe(this, bindDevice -> {
                try {
                    if (bindDevice == null) {
                        return;
                    }
                    DeviceLogger.info("【OTA - 更新】===base==connected===", null);
                    if (!BluetoothSupport.INSTANCE.isBluetoothEnabled() || DeviceBindManager.getBindDevice() == null) {
                        DeviceLogger.info("【OTA - 更新】===base==DeviceBindManager.getBindDevice() == null==or Bluetooth is=" + BluetoothSupport.INSTANCE.isBluetoothEnabled(), null);
                        return;
                    }
                    DeviceSDKProxy.getBindStateAutoUpgrade().timeout(30, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(autoUpgrade -> {
                                DeviceLogger.info("【OTA - 更新】 base autoUpgrade = " + autoUpgrade);
                                if (autoUpgrade) {
                                    long currentTimeMillis = System.currentTimeMillis();
                                    // Example: last jump at 10000 ms and a new event at 12000
                                    // gives a gap of 2000, so it is skipped; at 13500 the gap is
                                    // 3500, so the screen opens and lastClickTime becomes 13500.
                                    if ((currentTimeMillis - lastClickTime) > 3000) {//两次跳转的时间差超过3秒
                                        //跳转升级页面
                                        startActivity(WatchUpgradeNewActivity.newIntent(this, true));
                                        lastClickTime = currentTimeMillis;
                                        // The upgrade screen takes over, so the manual prompt is
                                        // closed.
                                        if (otaDialog != null) {
                                            otaDialog.dismiss();
                                        }
                                        DeviceLogger.info("【OTA - 更新】====base===start===WatchUpgradeNewActivity", null);
                                    } else {
                                        DeviceLogger.info("【OTA - 更新】====base===time<3s", null);
                                    }
                                }
                            });
                } catch (Exception e) {
                    DeviceLogger.error(e);
                }
            });
            DeviceUpgradeManager.getDeviceUpgradeInfoLiveData().observe(this, appInfo -> {
                try {
                    // Only a forced update shows the prompt. A null or optional update closes any
                    // prompt already open.
                    if (appInfo == null || !appInfo.forceUpdate) {
                        if (otaDialog != null) {
                            otaDialog.dismiss();
                        }
                        return;
                    }
                    ConnectDevice appConnectDevice = DeviceConnectManager.getConnectDevice();
                    if (appConnectDevice == null || TextUtils.isEmpty(appConnectDevice.firmwareVersion)) {
                        return;
                    }
                    // Splits the connected device's firmware string into version and build with
                    // FirmwareVersionUtils and lets canUpgrade compare them with the offered
                    // version and build.
                    if (DeviceUpgradeManager.canUpgrade(FirmwareVersionUtils.extractV(appConnectDevice.firmwareVersion), FirmwareVersionUtils.extractB(appConnectDevice.firmwareVersion), appInfo.version, appInfo.build)) {
                        //如果不是当前页面，那么关闭弹窗
                        if (getTopActivity() == this) {
                            // For devices with this feature, the auto-upgrade state is checked
                            // first. A device that upgrades itself gets no prompt.
                            if (DeviceDifferenceManager.hasQJSFeature()) {
                                DeviceSDKProxy.getBindStateAutoUpgrade().timeout(30, TimeUnit.SECONDS)
                                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(autoUpgrade -> {
                                            //表示气健手表自动升级了 不再显示弹窗
                                            if (autoUpgrade) {
                                                if (otaDialog != null) {
                                                    otaDialog.dismiss();
                                                }
                                                return;
                                            }
                                            // Stored as version followed by build in parentheses;
                                            // version 1.2.3 with build 45 becomes "1.2.3(45)".
                                            // initOTADialog reads the same key, so a new dialog
                                            // starts with the last offered version.
                                            SM.spSaveString(this, "update_version", appInfo.version + "(" + appInfo.build + ")");
                                            otaBinding.dialogUpgradeTvVersion.setText(SM.spLoadString(this, "update_version"));
                                            if (otaDialog != null && !otaDialog.isShowing()) {
                                                // Hides the low-battery confirmation panel so the
                                                // prompt always opens on its main view.
                                                otaBinding.otaConfirm.setVisibility(View.GONE);
                                                otaDialog.show();
                                            }
                                        });
                            } else {
                                SM.spSaveString(this, "update_version", appInfo.version + "(" + appInfo.build + ")");
                                otaBinding.dialogUpgradeTvVersion.setText(SM.spLoadString(this, "update_version"));
                                if (otaDialog != null && !otaDialog.isShowing()) {
                                    otaBinding.otaConfirm.setVisibility(View.GONE);
                                    otaDialog.show();
                                }
                            }
                        } else {
                            Logger.Companion.error("不是当前页面的关闭");
                            if (otaDialog != null) {
                                otaDialog.dismiss();
                            }
                        }
                    } else {
                        if (otaDialog != null) {
                            otaDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    // Any failure closes the prompt rather than leaving stale text on screen.
                    if (otaDialog != null) {
                        otaDialog.dismiss();
                    }
                }
            });
        }
        uploadActivity();
        //Android 15 适配
        if (Build.VERSION.SDK_INT >= 35)
            handleEdgeToEdge();
    }

    /**
     * Gets the data binding by testing the component from getAc against the five component types
     * in order. If none matches, binding stays null and no inset handling is applied.
     * ViewEdgeHelper receives the root view and window for navigation bar and keyboard insets.
     */
    private void handleEdgeToEdge() {
        ViewDataBinding binding = null;
        T ac = getAc();
        if (ac instanceof BAC) {
            binding = ((BAC) getAc()).getBinding();
        } else if (ac instanceof BMAC) {
            binding = ((BMAC) getAc()).getBinding();
        } else if (ac instanceof BPAC) {
            binding = ((BPAC) getAc()).getBinding();
        } else if (ac instanceof MAC) {
            binding = ((MAC) getAc()).getBinding();
        } else if (ac instanceof MPAC) {
            binding = ((MPAC) getAc()).getBinding();
        }

        if (binding != null) {
            ViewEdgeHelper.handleViewNavigationBarEdgeWithIme(binding.getRoot(), getWindow());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to a screen makes it the top activity again.
        topActivityRef = new WeakReference<>(this);
    }

    /**
     * 上传当前页面
     */
    private void uploadActivity() {
        // Only for a signed-in user. InteractionManager decides from the class's simple name and
        // the current time whether to report, then records this screen. The request sends the app
        // name, and its result is ignored.
        if (SecurityContextHolder.getUser() != null) {
            if (InteractionManager.isNeedUpload(getClass().getSimpleName(), System.currentTimeMillis())) {
                Map<String, Object> params = new HashMap<>();
                InteractionManager.setCurrentActivity(getClass().getSimpleName(), System.currentTimeMillis());
                RetrofitClient.retrofit().create(UserRemote.class).uploadActivity(ResourceUtils.getString(R.string.app_name)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
            }
        }
    }

    /**
     * Defaults for the hooks that onCreate reads: override canReCreate to return true to let the
     * system restore this screen instead of restarting the app.
     */
    protected boolean canReCreate() {
        return false;
    }

    protected boolean useDefaultSystemBar() {
        return true;
    }

    protected boolean forceAuthenticated() {
        return true;
    }

    /**
     * Returning true skips both upgrade observers, so an upgrade screen does not reopen itself.
     */
    protected boolean isUpdateActivity() {
        return false;
    }

    protected boolean isNoUseBlueActivity() {
        return false;
    }

    protected boolean listenCameraState() {
        return true;
    }

    protected boolean listenBluetoothState() {
        return true;
    }

    protected boolean listenAppAIAnswerForeground() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Only screens that registered the Bluetooth observer can have shown that dialog.
        if (listenBluetoothState()) {
            NewPermissionUtils.dismissBluetoothServiceDisabledDialog(this);
        }
        if (defaultWaitDialog != null) {
            defaultWaitDialog.dismiss();
        }
        if (defaultTipDialog != null) {
            defaultTipDialog.dismiss();
        }
        DeviceLogger.info("mainService: " + mainServiceConnection);
        // Releases the binding made in onCreate before the framework tears the activity down.
        unbindService(mainServiceConnection);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // At the task root, back sends the whole task to the background instead of finishing the
        // root screen. Subclasses can call originalOnBackPressed to get the default back
        // behaviour.
        if (isTaskRoot()) {
            this.moveTaskToBack(false);
        } else {
            originalOnBackPressed();
        }
    }

    protected final void originalOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Pins fontScale to 1 so the system font size setting does not resize text. scaledDensity
     * becomes density times 1, so with a density of 2.75 one sp equals one dp.
     */
    protected void adjustFontScale() {
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1;// 0.85 小, 1、标准大小 1.15、大、 1.3、超大、1.45、特大
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);// 获取当前屏幕
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * The callbacks only log; binding itself is what keeps MainService running while this screen
     * lives.
     */
    private final ServiceConnection mainServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DeviceLogger.info("【MainService】Bind - Connected - " + MyBaseActivity.this.getClass().getSimpleName());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            DeviceLogger.info("【MainService】Bind - Disconnected - " + MyBaseActivity.this.getClass().getSimpleName());
        }
    };

    /**
     * OTA升级Dialog
     */
    private void initOTADialog() {
        // Builds the dialog only once. The layout is inflated into a FrameLayout and the dialog
        // cannot be cancelled. Any exception is swallowed and leaves otaDialog null.
        try {
            if (otaDialog == null) {
                FrameLayout ota_root_layout = new FrameLayout(this);
                otaBinding = ViewUpgradeOtaDialogBinding.inflate(LayoutInflater.from(this), ota_root_layout, true);
                otaDialog = DialogSupport.customDialog(this).setView(ota_root_layout).setCancelable_2(false);
                otaBinding.dialogUpgradeTvVersion.setText(SM.spLoadString(this, "update_version"));
                // throttleFirst drops taps that come within 300 ms of an accepted tap.
                RxView.clicks(otaBinding.dialogUpgradeBtnUpdate).throttleFirst(300, TimeUnit.MILLISECONDS).
                        subscribe(o -> {
                            // Without network a failure tip appears on the top screen; with
                            // network the next battery reading decides what happens.
                            if (ConnectionTestUtils.isNetworkAvailable(this)) {
                                DeviceManager.deviceBatteryLiveData.observe(this, new Observer<Integer>() {
                                    @Override
                                    public void onChanged(Integer battery) {
                                        if (battery != null) {
                                            // Example: at 25 percent on a device with this
                                            // feature, the confirmation panel appears. At 25
                                            // percent on other devices, or at 80 percent, the
                                            // upgrade screen opens directly.
                                            if (battery < 30 && DeviceDifferenceManager.hasQJSFeature()) {
                                                otaBinding.otaConfirm.setVisibility(View.VISIBLE);
                                                otaBinding.confirmOtaConfirm.setOnClickListener(new ThrottledClickListener(v -> {
                                                    otaBinding.otaConfirm.setVisibility(View.GONE);
                                                    otaDialog.dismiss();
                                                    if(otaDialog!=null){
                                                        // The prompt is closed 2000 ms later, on the main
                                                        // looper.
                                                        new Handler(Looper.getMainLooper()).postDelayed( new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                otaDialog.dismiss();
                                                            }
                                                        }, 2000);
                                                    }
                                                    // removeObservers drops every battery observer
                                                    // registered with the given owner, here whichever
                                                    // screen is on top.
                                                    DeviceManager.deviceBatteryLiveData.removeObservers(getTopActivity());
                                                }));
                                                // Cancel only hides the panel; the prompt stays
                                                // open.
                                                otaBinding.confirmOtaCancel.setOnClickListener(new ThrottledClickListener(v -> {
                                                    otaBinding.otaConfirm.setVisibility(View.GONE);
                                                }));
                                            } else {
                                                if(otaDialog!=null){
                                                    new Handler(Looper.getMainLooper()).postDelayed( new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            otaDialog.dismiss();
                                                        }
                                                    }, 2000);
                                                }
                                                // Opens the upgrade screen from the top screen with
                                                // both flags true.
                                                getTopActivity().startActivity(WatchUpgradeNewActivity.newIntent(getTopActivity(), true, true));
                                            }
                                            DeviceManager.deviceBatteryLiveData.removeObservers(getTopActivity());
                                        }
                                    }
                                });
                            } else {
                                DialogSupport.tipDialog(getTopActivity()).resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(GlobalTaskManager.getErrorMessage(null, R.string.scaffold_login_third_ping_error)).show();
                            }
                        });
            }
        } catch (Exception e) {
        }
    }

    /**
     * EventBus delivers this on the main thread. Only "server_down_maintenance" is handled: it
     * shows a maintenance dialog on the top screen whose button closes it. Any other message is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEventMainThread(MessageEventNew men) {
        if (men == null || men.getMessage() == null) {
            return;
        } else {
            switch (men.getMessage()) {
                case "server_down_maintenance"://服务器维护
                    try {
                        Log.e("MyBaseActivity", "MyBaseActivity---" + "收到错误码10010---SERVER_DOWN_MAINTENANCE");
                        DialogSupport.customDialog(getTopActivity()).setViewLayoutResId(R.layout.view_server_maintenance).setViewBinder((dialog, view) -> {
                            View btnUpdate = view.findViewById(R.id.dialog_version_btn_update);
                            btnUpdate.setOnClickListener(view1 -> {
                                dialog.dismiss();
                            });
                            // The view binder is a Kotlin function type, so the lambda has to
                            // return Unit.INSTANCE.
                            return Unit.INSTANCE;
                        }).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
