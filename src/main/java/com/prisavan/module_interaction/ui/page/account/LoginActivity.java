/*
 * Runs the login screen: it sets up the password field, the agreement links, the region picker and
 * the password and social login buttons, then watches the view model's loginState to decide where
 * to go after a login. Password and social login clicks first pass checkRegion, and the social
 * buttons also need viewModel.agree, which the first-run agreement popup sets. The chosen region
 * is kept in shared preferences under current_region; a new choice rewrites APP_Environment and
 * resets the Retrofit client and the device config cache interval. The Facebook and WeChat
 * handlers are created as fields, initialized in onCreate and released in onDestroy. Facebook
 * results come back through onActivityResult, and WeChat results come back as a SendAuthRespEvent
 * on the EventBus, which this activity listens to from onCreate to onDestroy.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GoogleApiAvailability;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityLoginBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.citylist.City;
import com.prisavan.module_interaction.ui.citylist.RegionPickerActivity;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceActivity;
import com.prisavan.module_interaction.ui.page.bind.BindDevicePairActivity;
import com.prisavan.module_interaction.ui.page.webview.SimpleWebViewActivity;
import com.prisavan.module_interaction.ui.widget.AgreementCenterPopup;
import com.prisavan.module_interaction.ui.widget.popup_dialog.ResultCallback;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.event.SendAuthRespEvent;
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
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

// 登录
@SuppressWarnings("Anonymous2MethodRef")
public class LoginActivity extends MyBaseActivity<BMAC<ActivityLoginBinding, LoginViewModel>> {

    /**
     * Request code for the region picker. onActivityResult handles only this code itself and
     * passes every other code to the Facebook handler.
     */
    private static final int         REQUEST_CODE_REGION = 1704;
    /**
     * The handlers exist from construction but hold no SDK objects until initialize() runs in
     * onCreate. A failed initialize leaves those objects null, and signIn then falls into its
     * catch and shows the disabled tip.
     */
    private final        WeChatSignInHandler weChatSignInHandler      = new WeChatSignInHandler();
    private final        FacebookSignInHandler facebookSignInHandler     = new FacebookSignInHandler();

    /**
     * Both are read from the BMAC container in onCreate and are null before that, which is why
     * onNewIntent tests viewModel before using it.
     */
    private ActivityLoginBinding binding;
    private LoginViewModel       viewModel;
    /**
     * Pending 300 ms delay before the first-run agreement popup. It is kept so onDestroy can
     * dispose it if the activity closes before the popup opens.
     */
    private Disposable           agreementTimer;

    @NonNull
    @Override
    protected BMAC<ActivityLoginBinding, LoginViewModel> newAC() {
        // Builds the container that inflates activity_login, creates a LoginViewModel from the
        // application and binds it to the layout variable vm.
        return new BMAC<>(this, R.layout.activity_login, null, this, () -> new LoginViewModel(this.getApplication()), BR.vm);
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

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so WeChat auth replies and the register
        // screen's close event only reach this activity while it is alive.
        EventBus.getDefault().register(this);

        // Both handlers are initialized before any click listener is attached, so a tap can never
        // reach signIn ahead of initialize.
        weChatSignInHandler.initialize();
        facebookSignInHandler.initialize();

        binding = getAc().getBinding();
        viewModel = getAc().getViewModel();

        // 不可输入空格
        binding.passwordEditText.addTextChangedListener(new DeleteWhitespaceTextWatcher());
        // 屏蔽表情
        binding.passwordEditText.setFilters(new InputFilter[]{
                new EmojiInputFilter(),
                new InputFilter.LengthFilter(20)
        });
        // 点击edittext 光标定位到最后
        binding.passwordEditText.setOnFocusChangeListener(new CursorLocationFocusChangeListener());

        // 服务条约
        binding.serviceStatementView.setOnClickListener(new ThrottledClickListener(view -> startActivity(SimpleWebViewActivity.newServiceStatementIntent(this))));
        // 隐私协议
        binding.privacyAgreementView.setOnClickListener(new ThrottledClickListener(view -> startActivity(SimpleWebViewActivity.newPrivacyPolicyIntent(this))));
        // 注册入口
        binding.registerView.setOnClickListener(new ThrottledClickListener(view -> startActivity(new Intent(this, RegisterActivity.class))));
        // 忘记密码
        binding.pwdForgetView.setOnClickListener(new ThrottledClickListener(view -> {
            // Passes the current value of the username field into ForgetPwdActivity's bundle.
            Intent intent = new Intent(this, ForgetPwdActivity.class);
            intent.putExtras(ForgetPwdActivity.newBundle(viewModel.username.get()));
            startActivity(intent);
        }));
        // 登录
        binding.loginButton.setOnClickListener(new ThrottledClickListener(view -> {
            // A missing region blocks password login with a tip. An unset region still counts as
            // valid on a simplified Chinese device, so this check passes there. Unlike the social
            // buttons, this path does not test viewModel.agree here.
            if (!checkRegion()) {
                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(R.string.device_please_select_your_region).show();
                return;
            }
            viewModel.login();
        }));
        // 第三方登录 Facebook
        binding.thirdLoginFacebookView.setOnClickListener(new ThrottledClickListener(view -> {
            if (!checkRegion()) {
                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(R.string.device_please_select_your_region).show();
                return;
            }
            // Social sign-in also needs the agreement flag. The first-run popup sets agree to true
            // when it is accepted.
            if (!viewModel.agree.get()) {
                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(R.string.scaffold_register_select_protocol).show();
                return;
            }
            // The Facebook result returns through onActivityResult, which forwards it to the
            // handler's callback manager.
            facebookSignInHandler.signIn();
        }));
        // 微信
        binding.thirdLoginWechatView.setOnClickListener(new ThrottledClickListener(view -> {
            if (!checkRegion()) {
                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(R.string.device_please_select_your_region).show();
                return;
            }
            if (!viewModel.agree.get()) {
                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(R.string.scaffold_register_select_protocol).show();
                return;
            }
            // The WeChat reply arrives later as a SendAuthRespEvent, handled by
            // onSendAuthRespEvent, and not through onActivityResult.
            weChatSignInHandler.signIn();
        }));
        // 登录状态监听
        viewModel.loginState.observe(this, it -> {
            // Null states are skipped. The fail and success branches write null back, so a
            // finished outcome is not handled a second time when LiveData redelivers the last
            // value to this observer.
            if (it != null) {
                switch (it.step) {
                    case running:
                        defaultWaitDialog.show();
                        break;
                    case fail:
                        defaultWaitDialog.dismiss();
                        viewModel.loginState.setValue(null);
                        // GlobalTaskManager maps the error object to the string resource shown in
                        // the tip.
                        defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(GlobalTaskManager.getErrorMessage(it.error)).show();
                        break;
                    case success:
                        //拉取配置表
                        DeviceConfigManager.getServiceDeviceConfig().subscribe(() -> {

                        }, e -> DeviceLogger.error("[配置表]获取设备配置失败", e));
                        // The config request above is not awaited: the dialog closes and
                        // navigation continues at once, and a config failure is only logged.
                        defaultWaitDialog.dismiss();
                        viewModel.loginState.setValue(null);
                        // A success without a result closes the dialog and leaves the user on this
                        // screen.
                        if (it.result != null) {
                            switch (it.result) {
                                // Each account status opens its own screen: NORMAL the main
                                // screen, NO_INFO UserDataActivity, NO_BIND BindDeviceActivity and
                                // NO_PAIR BindDevicePairActivity.
                                case NORMAL:
                                    GlobalTaskManager.startMainActivity(this);
                                    break;
                                case NO_INFO:
                                    startActivity(UserDataActivity.newIntent(this, true));
                                    break;
                                case NO_BIND:
                                    BindDeviceActivity.startActivity(this, false);
                                    break;
                                case NO_PAIR:
                                    startActivity(new Intent(this, BindDevicePairActivity.class));
                                    break;
                            }

                            // Only NO_INFO keeps this activity in the back stack, so Back from
                            // UserDataActivity returns to login. Every other status finishes it.
                            if (it.result != LoginViewModel.AccountStatus.NO_INFO) {
                                finish();
                            }
                        }
                        break;
                }
            }
        });

        // first_agreement defaults to true when it has never been saved. It is written false only
        // when the popup is accepted, so the popup returns on each start of this screen until
        // then.
        if (SM.spLoadBoolean(this, "first_agreement", true)) {
            DeviceLogger.info("AgreementCenterPopup==第一次进来");
            // The timer runs on the io scheduler and delivers on the main thread, so the popup is
            // built on the UI thread 300 ms after onCreate.
            agreementTimer = Observable.timer(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(it -> {
                showSgreementDialog();
            });
        }

        // 选择地区
        binding.llSelectRegion.setOnClickListener(new ThrottledClickListener(
                view -> startActivityForResult(RegionPickerActivity.newIntent(this), REQUEST_CODE_REGION)));

        // 初始化数据
        viewModel.loadData();
        // 显示地区
        reLoadRegion();
    }

    // 校验地区
    private boolean checkRegion() {
        // An unset region reads back as null or the marker no_value. In that case the result
        // depends on the device language. For example, an English device with no saved region gets
        // false and sees the select-region tip, while a simplified Chinese device gets true,
        // matching reLoadRegion's default.
        String region = SM.spLoadString(this, "current_region");
        if (region == null || region.equals("no_value")) {
            if (LanguageUtils.isSimplifiedChinese()) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Skipped if onCreate has not yet set viewModel. Otherwise the data and the region label
        // are refreshed when an existing instance receives a new intent.
        if (viewModel != null) {
            viewModel.loadData_return();
            reLoadRegion();
        }
        super.onNewIntent(intent);
    }

    // 显示地区
    private void reLoadRegion() {
        try {
            // The array is indexed by the region id saved from the picker. For example, a stored
            // "12" is parsed and shows the string at asset.get(12).
            JSONArray asset = RegionJsonUtils.localTimeZoneJsonArray();
            String region = SM.spLoadString(this, "current_region");
            if (region == null || region.equals("no_value")) {
                if (LanguageUtils.isSimplifiedChinese()) {
                    // With no saved region on a simplified Chinese device, entry 45 is shown, the
                    // same id that onActivityResult treats specially.
                    region = (String) asset.get(45);
                    binding.tvRegion.setText(region);
                    binding.tvRegion.setTextColor(ResourceUtils.getColor(R.color.color_1E87FF));

                    // Both unset-region branches write APP_Environment and fall through to the
                    // resets below. The saved-region branch returns early and changes neither.
                    SM.spSaveBoolean(getApplication(), "APP_Environment", true);
                } else {
                    SM.spSaveBoolean(getApplication(), "APP_Environment", false);
                }
            } else {
                // A stored id that is not numeric, or that lies outside the array, throws here.
                // The final catch only logs it, and the label is left unchanged.
                region = (String) asset.get(Integer.valueOf(region));
                binding.tvRegion.setText(region);
                binding.tvRegion.setTextColor(ResourceUtils.getColor(R.color.color_1E87FF));
                return;
            }

            // Reached only on the unset-region paths, right after APP_Environment is written.
            RetrofitClient.resetRetrofit();
            DeviceConfigManager.cleanUpCacheTimeInterval();
        } catch (IOException e) {
            DeviceLogger.info("236 IOException ");
        } catch (JSONException e) {
            DeviceLogger.info("238 JSONException ");
        } catch (Exception e) {
            DeviceLogger.info("240 Exception ");
        }
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        // Handlers are released and the popup timer is disposed before unregistering, so a pending
        // delay cannot open the popup on a destroyed activity.
        weChatSignInHandler.destroy();
        facebookSignInHandler.destroy();
        if (agreementTimer != null) {
            agreementTimer.dispose();
        }

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @CallSuper
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is logged with its request and result codes before dispatch.
        Logger.Companion.info("requestCode=" + requestCode + ";resultCode=" + resultCode);

        super.onActivityResult(requestCode, resultCode, data);
        // Region picker results are handled here, and only they. All other codes go to the
        // Facebook handler, whatever their source.
        if (REQUEST_CODE_REGION == requestCode) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                City city = RegionPickerActivity.getCity(data);
                // A cancelled picker, missing data or a city without a name leaves the saved
                // region and the environment flag untouched.
                if (city != null && city.getName() != null) {
                    binding.tvRegion.setText(city.getName());
                    binding.tvRegion.setTextColor(ResourceUtils.getColor(R.color.color_1E87FF));
                    // The id is stored as a string and later parsed back by reLoadRegion as an
                    // index into the region JSON.
                    SM.spSaveString(getApplication(), "current_region", city.getId());

                    // Id "45", the same entry reLoadRegion shows by default, sets APP_Environment
                    // to true. Any other id sets it to false.
                    if (city.getId().equals("45"))
                        SM.spSaveBoolean(getApplication(), "APP_Environment", true);
                    else
                        SM.spSaveBoolean(getApplication(), "APP_Environment", false);

                    // Run after APP_Environment is written, the same pair of resets as in
                    // reLoadRegion's unset-region path.
                    RetrofitClient.resetRetrofit();
                    DeviceConfigManager.cleanUpCacheTimeInterval();
                }

            }
        }
        else {
            facebookSignInHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendAuthRespEvent(SendAuthRespEvent event) {
        // Delivered on the main thread. The WeChat auth code from the event is passed straight to
        // the view model.
        getAc().getViewModel().handleWeChatSignIn(event.code);
    }

    // 注册界面通知关闭登录页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(RegisterActivity.CloseRegisterEvent event) {
        // Closes login when the register screen posts its close event.
        DeviceLogger.info("onFinishEvent==finish==loginActivity");
        finish();
    }

    /**
     * Wraps a TwitterAuthClient the same way the other handlers wrap their SDKs. Every method
     * catches and logs its own exceptions, so a failed initialize leaves client null and later
     * calls end in their catch blocks.
     */
    class TwitterSignInHandler {

        TwitterAuthClient client;

        @SuppressLint("MissingPermission")
        @SuppressWarnings("all")
        void initialize() {
            try {
                client = new TwitterAuthClient();
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        /**
         * Compares against the client's own request code. A null client throws inside the try, so
         * the method returns false.
         */
        boolean isMyResult(int requestCode) {
            try {
                return requestCode == client.getRequestCode();
            } catch (Exception e) {
                Logger.Companion.error(null, e);
                return false;
            }
        }

        void onActivityResult(int requestCode, int responseCode, Intent intent) {
            try {
                client.onActivityResult(requestCode, responseCode, intent);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }


        /**
         * Cancels any pending authorization before starting a new one. A session with data is
         * handed to the view model on the UI thread, and failures are only logged.
         */
        void signIn() {
            defaultWaitDialog.show();
            try {
                defaultWaitDialog.dismiss();
                client.cancelAuthorize();
                client.authorize(LoginActivity.this, new Callback<TwitterSession>() {
                    @Override
                    public void success(Result<TwitterSession> result) {
                        Logger.Companion.info(result);
                        if (result != null && result.data != null) {
                            runOnUiThread(() -> viewModel.handleTwitterSignIn(result.data));
                        }
                    }

                    @Override
                    public void failure(TwitterException exception) {
                        Logger.Companion.error("error", exception);
                    }
                });
            } catch (Exception e) {
                Logger.Companion.error(null, e);
                // Exceptions thrown while starting, a null client included, go to getErrorMessage
                // along with the Twitter-disabled string to pick the tip text.
                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.scaffold_login_twitter_disabled)).show();
            }
        }

        void destroy() {
        }

    }

    /**
     * The callbackManager links onActivityResult to the LoginManager callback: onSuccess fires
     * only after the activity forwards the result through this handler's onActivityResult.
     */
    class FacebookSignInHandler {

        CallbackManager callbackManager;
        LoginManager    loginManager;

        @SuppressLint("MissingPermission")
        @SuppressWarnings("all")
        void initialize() {
            try {
                callbackManager = CallbackManager.Factory.create();
                loginManager = LoginManager.getInstance();
                loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Only the access token is passed on. runOnUiThread keeps the view model
                        // call on the main thread.
                        runOnUiThread(() -> viewModel.handleFacebookSignIn(loginResult.getAccessToken()));
                    }

                    @Override
                    public void onCancel() {
                        Logger.Companion.info("cancel");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Logger.Companion.error("error", exception);
                    }
                });
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        /**
         * If initialize failed, callbackManager is null and the exception is logged and swallowed.
         * This also runs for request codes that are not Facebook's.
         */
        void onActivityResult(int requestCode, int responseCode, Intent intent) {
            try {
                callbackManager.onActivityResult(requestCode, responseCode, intent);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        void signIn() {
            defaultWaitDialog.show();
            try {
                defaultWaitDialog.dismiss();
                // Logging out first drops any cached session, so each tap starts a fresh login
                // that asks only for public_profile.
                loginManager.logOut();
                loginManager.logInWithReadPermissions(LoginActivity.this, Arrays.asList("public_profile"));
            } catch (Exception e) {
                Logger.Companion.error(null, e);
                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.scaffold_login_facebook_disabled)).show();
            }
        }

        void destroy() {
        }
    }

    /**
     * Uses Google Sign-In with the default options plus an email request, and starts it with
     * startActivityForResult using its own request code.
     */
    class GoogleSignInHandler {

        /**
         * Request code that isMyResult checks against.
         */
        static final int RC_SIGN_IN_GOOGLE = 6009;

        GoogleSignInClient client;

        @SuppressLint("MissingPermission")
        @SuppressWarnings("all")
        void initialize() {
            try {
                GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
                client = GoogleSignIn.getClient(LoginActivity.this, signInOptions);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        boolean isMyResult(int requestCode) {
            return requestCode == RC_SIGN_IN_GOOGLE;
        }

        @SuppressLint("MissingPermission")
        @SuppressWarnings("all")
        void signIn() {
            defaultWaitDialog.show();
            try {
                defaultWaitDialog.dismiss();
                // 仅在 Google Play 服务可用时发起登录
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(LoginActivity.this) != 0) {
                    throw new IllegalStateException();
                }
                final Intent signInIntent = client.getSignInIntent();
                startActivityForResult(signInIntent, RC_SIGN_IN_GOOGLE);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.scaffold_login_google_disabled)).show();
            }
        }

        @SuppressWarnings("unused")
        void destroy() {
        }

    }

    /**
     * Holds the WeChat API object. The auth request is sent from here, but the reply arrives
     * through the EventBus and not through this handler.
     */
    class WeChatSignInHandler {

        IWXAPI wechatAPI;

        void initialize() {
            try {
                // The same app id from Environment.wechat() is used both to create the API and to
                // register the app.
                wechatAPI = WXAPIFactory.createWXAPI(LoginActivity.this, Environment.wechat().app_id);
                wechatAPI.registerApp(Environment.wechat().app_id);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        @SuppressLint("MissingPermission")
        void signIn() {
            defaultWaitDialog.show();
            try {
                defaultWaitDialog.dismiss();
                // A device without WeChat installed throws here, so the catch shows the
                // WeChat-disabled tip instead of sending the request.
                if (!wechatAPI.isWXAppInstalled()) {
                    throw new IllegalStateException();
                } else {
                    final SendAuth.Req req = new SendAuth.Req();
                    // Asks for user-info authorization. The resulting code comes back as a
                    // SendAuthRespEvent.
                    req.scope = "snsapi_userinfo";
                    wechatAPI.sendReq(req);
                }
            } catch (Exception e) {
                Logger.Companion.error(null, e);
                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(GlobalTaskManager.getErrorMessage(e, R.string.scaffold_login_wechat_disabled)).show();
            }
        }

        /**
         * Unregisters the app. A null API from a failed initialize is logged and ignored.
         */
        void destroy() {
            try {
                wechatAPI.unregisterApp();
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

    }

    /**
     * Takes a View, so it can serve as a click handler from the layout. It flips the observable
     * flag and then picks the input type from the new value: true sets visible-password text and
     * false hides it. Finally it puts the cursor after the last character.
     */
    public void obscurePassword(@NonNull View view) {
        viewModel.obscurePassword.set(!viewModel.obscurePassword.get());
        if (viewModel.obscurePassword.get()) {
            //显示可见密码
            binding.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        } else {
            //显示不可见密码
            binding.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        }
        binding.passwordEditText.setSelection(binding.passwordEditText.length());

    }

    /**
     * Shows the agreement popup as a modal. Accepting clears first_agreement and sets agree to
     * true. Declining ends the whole process with System.exit(0), and error codes are ignored.
     */
    public void showSgreementDialog() {
        AgreementCenterPopup agreementCenterPopup = new AgreementCenterPopup(this, new ResultCallback() {
            @Override
            public void onSuccess() {
                SM.spSaveBoolean(LoginActivity.this, "first_agreement", false);
                viewModel.agree.set(true);
            }

            @Override
            public void onCancel() {
                System.exit(0);
            }

            @Override
            public void error(int code) {
            }
        });
        // Touch outside, Back and drag are all disabled, so only the popup's own buttons can close
        // it. isDestroyOnDismiss(false) keeps the popup instance after it is dismissed.
        new XPopup.Builder(this)
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(false)   // 点击外部不关闭弹窗
                .dismissOnBackPressed(false)   // 按返回键不关闭弹窗
                .enableDrag(false)
                .asCustom(agreementCenterPopup)
                .show();
    }

}
