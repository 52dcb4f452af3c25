/*
 * Runs the launch screen: after a one-second timer it picks one destination from stored state and
 * opens it. The ONCE_SAPS flag decides first whether the intro screen is needed. After that,
 * authentication and the user-info check lead to login, and a bound device, Bluetooth state and
 * pairing lead to bind, pair or home. openNextPage starts the chosen activity and finishes this
 * one, and the pending timer is disposed if the activity is destroyed first.
 */
package com.prisavan.module_interaction.ui.page.boot;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.splashscreen.SplashScreen;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivitySplashBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.ui.page.account.LoginActivity;
import com.prisavan.module_interaction.ui.page.account.UserDataActivity;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceActivity;
import com.prisavan.module_interaction.ui.page.bind.BindDevicePairActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.helper.SPHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends MyBaseActivity<BMAC<ActivitySplashBinding, MyBaseViewModel>> {

    /**
     * Page codes passed to openNextPage; each maps to one destination there.
     */
    private static final int NEXT_PAGE_HOME = 1;
    private static final int NEXT_PAGE_GUIDE = 2;
    private static final int NEXT_PAGE_SAPS = 3;
    private static final int NEXT_PAGE_LOGIN= 4;
    private static final int NEXT_PAGE_BIND= 5;
    private static final int NEXT_PAGE_PAIR= 6;
    private static final int NEXT_PAGE_USER_INFO= 7;

    /**
     * Kept so onDestroy can cancel a dispatch that has not fired yet.
     */
    private Disposable timerDisposable;

    @Override
    protected BMAC<ActivitySplashBinding, MyBaseViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_splash, null, this, () -> new MyBaseViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onDestroy() {
        // Stays null when onCreate finished early without starting the timer.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected boolean useDefaultSystemBar(){
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installs the system splash screen before super.onCreate.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        setImageviewAnim();
        // When this activity is not the root of its task, it closes at once and no navigation
        // runs.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // Both the timer's value and its error lead to dispatchNextPage, so navigation happens
        // either way; it runs on the main thread because it starts activities.
        timerDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> dispatchNextPage(), t -> dispatchNextPage());

    }

    private void dispatchNextPage() {
        // ONCE_SAPS is set to true by SplashSecondActivity once the user leaves it, so this screen
        // routes there only before that.
        DeviceLogger.info("dispatchNextPage=="+SPHelper.Companion.getBoolean("ONCE_SAPS", false));
        if (SPHelper.Companion.getBoolean("ONCE_SAPS", false)) {
            DeviceLogger.info("dispatchNextPage==132");
            if (SecurityContextHolder.authenticated()) {
                // A signed-in user who fails checkUserInfo is sent to login as well, not to the
                // user-info page.
                if (User.checkUserInfo(SecurityContextHolder.getUser())) {
                    //走APP主页
                    BindDevice bindDevice = DeviceBindManager.getBindDevice();
                    if (bindDevice != null) {
                        // With Bluetooth off, the pairing check is skipped and home opens.
                        if (BluetoothSupport.INSTANCE.isBluetoothEnabled()) {
                            //先判断是否支持蓝牙配对
                            boolean hasFeature = DeviceDifferenceManager.hasBluetoothBondFeature();
                            if (hasFeature){
                                //适配硬件是否已经经历过蓝牙配对
                                if (!DeviceManager.isPaired(bindDevice.deviceMac)){
                                    //进入配对页面
                                    openNextPage(NEXT_PAGE_PAIR);
                                }else {
                                    //进入主页
                                    openNextPage(NEXT_PAGE_HOME);
                                }

                            }else {
                                openNextPage(NEXT_PAGE_HOME);
                            }

                        }else {
                            //进入主页
                            openNextPage(NEXT_PAGE_HOME);
                        }

                    }else {
                        // No bound device leads to the bind page.
                        openNextPage(NEXT_PAGE_BIND);
                    }

                }else {
                    openNextPage(NEXT_PAGE_LOGIN);
                }
            }else {
                openNextPage(NEXT_PAGE_LOGIN);
            }
        } else {
            DeviceLogger.info("dispatchNextPage==152");
            openNextPage(NEXT_PAGE_SAPS);
        }
    }


    /**
     * Every branch ends in finish, so the splash never stays on the back stack.
     */
    private void openNextPage(int page) {
        if (NEXT_PAGE_HOME == page) {
            GlobalTaskManager.startMainActivity(this);
        } else if (NEXT_PAGE_GUIDE == page) {
            startActivity(new Intent(this, GuidePageActivity.class));
        } else if (NEXT_PAGE_SAPS == page) {
            startActivity(new Intent(this, SplashSecondActivity.class));
        } else if (NEXT_PAGE_LOGIN == page) {
            startActivity(new Intent(this, LoginActivity.class));
        }else if (NEXT_PAGE_BIND == page) {
            BindDeviceActivity.startActivity(this,false);
        }else if (NEXT_PAGE_PAIR == page) {
            startActivity(new Intent(this,BindDevicePairActivity.class));
        }else if (NEXT_PAGE_USER_INFO==page){
            startActivity(UserDataActivity.newIntent(this,true));
        }
        finish();
    }

    /**
     * 设置启动页动画
     */
    private void setImageviewAnim() {}

    @Override
    protected boolean listenBluetoothState() {
        return false;
    }

    @Override
    protected boolean listenCameraState() {
        return false;
    }

    @Override
    protected boolean forceAuthenticated() {
        return false;
    }
    /**
     * Back presses are ignored while the splash is showing.
     */
    @Override
    public void onBackPressed() {

    }
}
