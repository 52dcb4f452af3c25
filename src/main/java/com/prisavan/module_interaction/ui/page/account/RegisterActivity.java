/*
 * Hosts the registration screen: it sets up the password field's input rules, the link, login and
 * register buttons and a region row, then reacts to RegisterViewModel.signUpState with wait and
 * tip dialogs or, on success, moves on to UserDataActivity. The region id is kept in preferences
 * as current_region; whenever a region is picked, or none is found on entry, APP_Environment is
 * rewritten, RetrofitClient is reset and the device-config cache interval is cleared. A disclaimer
 * popup shows on the first visit and sets the view model's agree flag when accepted.
 * CloseRegisterEvent posted on EventBus closes the screen.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityRegisterBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.citylist.City;
import com.prisavan.module_interaction.ui.citylist.RegionPickerActivity;
import com.prisavan.module_interaction.ui.page.politiche.PoliticheActivity;
import com.prisavan.module_interaction.ui.page.webview.SimpleWebViewActivity;
import com.prisavan.module_interaction.ui.widget.AgreementCenterPopup;
import com.prisavan.module_interaction.ui.widget.popup_dialog.ResultCallback;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.PoliticheManager;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.util.CursorLocationFocusChangeListener;
import com.prisavan.module_service.util.DeleteWhitespaceTextWatcher;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.EmojiInputFilter;
import com.prisavan.module_service.util.RegionJsonUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SM;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.LanguageUtils;
import com.lxj.xpopup.XPopup;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class RegisterActivity extends MyBaseActivity<BMAC<ActivityRegisterBinding, RegisterViewModel>> {

    private static final int REQUEST_CODE_REGION = 1704;

    private ActivityRegisterBinding binding;

    /**
     * Pending first-visit popup timer, disposed in onDestroy so its callback doesn't run after the
     * activity is gone.
     */
    private Disposable agreementTimer;

    @Override
    protected BMAC<ActivityRegisterBinding, RegisterViewModel> newAC() {
        // The factory creates RegisterViewModel with the application, and the layout receives it
        // as the variable vm.
        return new BMAC<>(this, R.layout.activity_register, null, this, () -> new RegisterViewModel(getApplication()), BR.vm);
    }

    @Override
    protected boolean forceAuthenticated() {
        return false;
    }

    @Override
    protected boolean listenCameraState() {
        return false;
    }

    @Override
    protected boolean useDefaultSystemBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so a CloseRegisterEvent can finish this screen for as long as it
        // exists; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        binding = getAc().getBinding();
        RegisterViewModel vm = getAc().getViewModel();
        binding.passwordEditText.addTextChangedListener(new DeleteWhitespaceTextWatcher());
        // setFilters replaces any filters declared in the layout, so the emoji filter and the
        // 20-character cap are the only ones in effect.
        binding.passwordEditText.setFilters(new InputFilter[]{
                new EmojiInputFilter(),
                new InputFilter.LengthFilter(20)
        });
        binding.passwordEditText.setOnFocusChangeListener(new CursorLocationFocusChangeListener());

        // 首次进入时弹出免责声明弹窗
        boolean isFirstAgreement = SM.spLoadBoolean(this, "first_agreement", true);
        // first_agreement defaults to true on a fresh install; it is cleared just before the popup
        // opens, so the popup appears once even if left unanswered.
        if (isFirstAgreement) {
            DeviceLogger.info("AgreementCenterPopup==第一次进来");

            agreementTimer = Observable.timer(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        SM.spSaveBoolean(this, "first_agreement", false);
                        showSgreementDialog();
                    });

        }

        binding.serviceStatementView.setOnClickListener(new ThrottledClickListener(v -> {
            startActivity(SimpleWebViewActivity.newServiceStatementIntent(this));
        }));
        binding.privacyAgreementView.setOnClickListener(new ThrottledClickListener(v -> {
            startActivity(SimpleWebViewActivity.newPrivacyPolicyIntent(this));
        }));
        binding.loginView.setOnClickListener(new ThrottledClickListener(v -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }));
        binding.registerButton.setOnClickListener(new ThrottledClickListener(v -> {
            // With any English default locale the T1 politiche has to be agreed first; until then
            // the click opens PoliticheActivity and sign-up isn't attempted.
            if (Locale.ENGLISH.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage()) && PoliticheManager.isNotAgreed(PoliticheManager.PoliticheType.T1)) {
                startActivity(PoliticheActivity.newIntent(this, PoliticheManager.PoliticheType.T1));
                return;
            }
            // checkRegion passes when a region is saved or the UI is Simplified Chinese, the same
            // two cases in which onCreate fills tvRegion.
            if (checkRegion()) {
                vm.signUp();
            } else {
                defaultTipDialog
                        .resetMetadata()
                        .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                        .setMessageResource(R.string.device_please_select_your_region)
                        .show();
            }
        }));
        binding.llSelectRegion.setOnClickListener(new ThrottledClickListener(v -> {
            // 跳转到选择地区页面
            startActivityForResult(RegionPickerActivity.newIntent(this), REQUEST_CODE_REGION);
        }));

        // 监听事件
        vm.signUpState.observe(this, processUiState -> {
            // signUpState is set back to null after fail and success so the terminal state isn't
            // handled again when LiveData redelivers it to a re-attached observer; the null check
            // skips that reset value.
            if (processUiState != null) {
                switch (processUiState.step) {
                    case running: {
                        defaultWaitDialog.show();
                        break;
                    }
                    case fail: {
                        defaultWaitDialog.dismiss();
                        vm.signUpState.setValue(null);
                        defaultTipDialog
                                .resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(GlobalTaskManager.getErrorMessage(processUiState.error, R.string.scaffold_register_error))
                                .show();
                        break;
                    }
                    case success: {
                        // 注册成功后获取设备配置表
                        DeviceConfigManager
                                .getServiceDeviceConfig()
                                .subscribe(
                                        () -> {
                                        },
                                        error -> DeviceLogger.error("[配置表]注册页面获取设备配置失败", error)
                                );

                        // The config fetch above is fire-and-forget; navigation doesn't wait for
                        // it, and a failure is only logged.
                        defaultWaitDialog.dismiss();
                        vm.signUpState.setValue(null);
                        SPUtils.getInstance().put("device_unit", -1); // 初始化单位
                        // The activity stays open underneath; onFinishEvent closes it when a
                        // CloseRegisterEvent arrives.
                        startActivity(UserDataActivity.newIntent(this,true));
                        break;
                    }
                }
            }
        });


        // A saved region id serves as an index into the local time-zone JSON array to get its
        // display name; for example, a saved "12" shows tzJsonArray.get(12). A non-numeric id or
        // out-of-range index throws and is only logged, leaving tvRegion as laid out.
        try {
            //根据时区设置当前地区
            JSONArray tzJsonArray = RegionJsonUtils.localTimeZoneJsonArray();
            String region = SM.spLoadString(this, "current_region");
            if (region != null && !region.equals("no_value")) {
                String asGiaName = (String) tzJsonArray.get(Integer.valueOf(region));
                binding.tvRegion.setText(asGiaName);
                binding.tvRegion.setTextColor(ResourceUtils.getColor(R.color.color_1E87FF));
            } else {
                //如果语言选择中文，则直接设置默认地区
                if (LanguageUtils.isSimplifiedChinese()) {
                    // Entry 45 is shown but not saved as current_region; checkRegion accepts this
                    // state through its language check instead.
                    region = (String) tzJsonArray.get(45);
                    binding.tvRegion.setText(region);
                    binding.tvRegion.setTextColor(ResourceUtils.getColor(R.color.color_1E87FF));
                    SM.spSaveBoolean(getApplication(), "APP_Environment", true);
                } else {
                    SM.spSaveBoolean(getApplication(), "APP_Environment", false);
                }

                // region为空时要刷新接口域名
                RetrofitClient.resetRetrofit();
                // 清空配置缓存的获取时间间隔
                DeviceConfigManager.cleanUpCacheTimeInterval();

            }


        } catch (IOException e) {
            // Any failure in the region setup only logs, so the screen still opens and the user
            // can pick a region by hand.
            DeviceLogger.info("236 IOException ");
        } catch (JSONException e) {
            DeviceLogger.info("238 JSONException ");
        } catch (Exception e) {
            DeviceLogger.info("240 Exception ");
        }


    }


    /**
     * Flips the view model's obscurePassword flag: true selects the visible-password input type,
     * false sets input type 129. Either way the cursor is then placed at the end of the text.
     */
    public void obscurePassword(View view) {
        getAc().getViewModel().obscurePassword.set(!getAc().getViewModel().obscurePassword.get());
        if (getAc().getViewModel().obscurePassword.get()) {
            getAc().getBinding().passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            getAc().getBinding().passwordEditText.setInputType(129);
        }
        getAc().getBinding().passwordEditText.setSelection(getAc().getBinding().passwordEditText.length());
    }

    /**
     * Mirrors onCreate's defaults: a saved region, or none but a Simplified Chinese UI, counts as
     * selected; an unset region reads back as null or no_value.
     */
    private boolean checkRegion() {
        String region = SM.spLoadString(this, "current_region");
        if (region != null && !region.equals("no_value")) {
            return true;
        } else {
            if (LanguageUtils.isSimplifiedChinese()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.Companion.info("requestCode=" + requestCode + ";resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying a city with a name is applied: the label is updated, the city
        // id is saved as current_region, and APP_Environment is set to true for id "45" and false
        // for any other id, such as "12".
        if (REQUEST_CODE_REGION == requestCode) {
            if (RESULT_OK == resultCode && data != null) {
                // 获取并保存用户选择的地区
                City city = RegionPickerActivity.getCity(data);
                if (city != null && city.getName() != null) {
                    binding.tvRegion.setText(city.getName());
                    binding.tvRegion.setTextColor(ResourceUtils.getColor(R.color.color_1E87FF));
                    SM.spSaveString(getApplication(), "current_region", city.getId());

                    // 根据所选地区设置环境
                    if (city.getId().equals("45")) {
                        SM.spSaveBoolean(getApplication(), "APP_Environment", true);
                    } else {
                        SM.spSaveBoolean(getApplication(), "APP_Environment", false);
                    }

                    // Runs after APP_Environment has been saved for the new region, on every
                    // accepted pick.
                    RetrofitClient.resetRetrofit();
                    // 清空配置缓存的获取时间间隔
                    DeviceConfigManager.cleanUpCacheTimeInterval();
                }
            }
        }
    }

    /**
     * Delivered on the main thread; any CloseRegisterEvent posted while this activity is
     * registered finishes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(CloseRegisterEvent event) {
        DeviceLogger.info("onFinishEvent==finish==register");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dispose the timer so showSgreementDialog doesn't run on a destroyed activity.
        if (agreementTimer != null) {
            agreementTimer.dispose();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the disclaimer as a modal popup that outside touch, the back key and dragging can't
     * dismiss; only onSuccess sets the view model's agree flag, while cancel and error leave it
     * unchanged.
     */
    public void showSgreementDialog() {
        // 免责声明弹窗
        AgreementCenterPopup agreementCenterPopup = new AgreementCenterPopup(this, new ResultCallback() {
            @Override
            public void onSuccess() {
                getAc().getViewModel().agree.set(true);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void error(int code) {

            }
        });

        new XPopup.Builder(this)
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(agreementCenterPopup)
                .show();
    }


    /**
     * 注册页面关闭事件
     */
    public static class CloseRegisterEvent {
    }

}
