/*
 * Screen that connects or disconnects a Strava account, keeping the bound state in the STRAVA_BIND
 * flag, which is read with SM.spLoadBoolean and written with SM.spSaveBoolean. One throttled
 * button logs in through StravaSDK while the flag is false and logs out while it is true. The
 * login callbacks and the unbind timer each save the flag and then call refreshUI, which restyles
 * the button from it. A CountDownTimer repeats that refresh every 10 s for 480 s, and onDestroy
 * completes an interrupted unbind by saving the flag as false.
 */
package com.prisavan.module_interaction.ui.page.third_party_program;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityStravaBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.OthersRemote;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SM;
import com.prisavan.strava.StravaSDK;
import com.prisavan.strava.athlete.model.Athlete;
import com.prisavan.strava.task.LoginTask;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.NetworkUtil;

public class StravaActivity extends MyBaseActivity<BMAC<ActivityStravaBinding, StravaViewModel>> {
    /**
     * Set in onCreate and read by refreshUI, so refreshUI cannot run before onCreate has assigned
     * it.
     */
    private ActivityStravaBinding binding;
    private CountDownTimer countDownTimer;
    /**
     * Holds the 1 s delay that follows logout; onDestroy treats it still being undisposed as an
     * unbind that was cut short.
     */
    private Disposable unbindDisposable;

    @NonNull
    @Override
    protected BMAC<ActivityStravaBinding, StravaViewModel> newAC() {
        return new BMAC<ActivityStravaBinding, StravaViewModel>(
                this, R.layout.activity_strava, null, this, () -> new StravaViewModel(this.getApplication()), BR.vm
        );
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = this.getAc().getBinding();
        binding.appBar.setOnBackClickListener(v -> {
            this.finish();
        });
        binding.saveButton.setOnClickListener(new ThrottledClickListener(v -> {
            // Connecting and disconnecting are both refused while offline, before the flag is
            // read.
            if (!NetworkUtil.isNetworkAvailable(this)) {
                this.defaultTipDialog
                        .resetMetadata()
                        .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                        .setMessageResource(R.string.base_network_unavailable)
                        .show();
                return;
            }
            if (!SM.spLoadBoolean(Scaffold.getContext(), "STRAVA_BIND")) {//true的时候是绑定，点击解绑
                this.defaultWaitDialog.show();
                // The wait dialog stays open until a login callback dismisses it or the next timer
                // tick does.
                StravaSDK.login(StravaActivity.this, new LoginTask.Callback() {
                    @Override
                    public void onFailed(int errorCode, String message) {
                        StravaActivity.this.defaultWaitDialog.dismiss();
                        StravaActivity.this.defaultTipDialog
                                .resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(R.string.device_ui_module_third_party_fitness_binding_error)
                                .show();
                        // Failure stores false explicitly, so the button goes back to its connect
                        // state.
                        SM.spSaveBoolean(Scaffold.getContext(), "STRAVA_BIND", false);
                        StravaActivity.this.refreshUI();
                    }

                    @Override
                    public void onSuccess(String accessToken, String refresh, long expireAt, Athlete athlete) {
                        StravaActivity.this.defaultWaitDialog.dismiss();
                        // The customer code, client id and name_for_upgrade upload runs on the io
                        // scheduler with a 10 s timeout. Its response is discarded and an error is
                        // only logged, so the flag below is saved as true whatever the upload
                        // does.
                        RetrofitClient.retrofit().create(OthersRemote.class)
                                .putStravaCode(Environment.server().customer_code, StravaSDK.getClient().getId() + "", Environment.server().name_for_upgrade)
                                .subscribeOn(Schedulers.io())
                                .timeout(10, TimeUnit.SECONDS)
                                .subscribe(response -> response.isOk(), e -> {
                                    Logger.Companion.info("StravaActivity", e);
                                });

                        SM.spSaveBoolean(Scaffold.getContext(), "STRAVA_BIND", true);
                        StravaActivity.this.refreshUI();
                    }

                    @Override
                    public void onActivityBack(String type) {
                    }
                });
            } else {
                StravaSDK.logout();
                this.defaultWaitDialog.show();
                // After logout the flag is cleared only when the 1000 ms timer fires on the main
                // thread; the wait dialog stays shown until then.
                unbindDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            this.defaultWaitDialog.dismiss();
                            SM.spSaveBoolean(Scaffold.getContext(), "STRAVA_BIND", false);
                            this.refreshUI();
                        });
            }
        }));
        refreshUI();
        // 480000 ms in steps of 10000 ms gives periodic refreshes for about 8 minutes. Each tick
        // also dismisses the wait dialog, even one a click has just opened, and logs whole seconds
        // left, for example 470 for 470000 ms.
        countDownTimer = new CountDownTimer(480000, 10000) {
            @Override
            public void onTick(long millisUntilFinished) {
                defaultWaitDialog.dismiss();
                refreshUI();
                DeviceLogger.info("倒计时：" + millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                DeviceLogger.info("倒计时结束");
            }
        }.start();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to this running instance are passed to handleStravaLoginIntent.
        StravaSDK.handleStravaLoginIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        // An undisposed unbindDisposable means the activity closed during the 1 s delay after
        // logout; saving false here keeps the flag matching the logout that already happened.
        if (unbindDisposable != null && !unbindDisposable.isDisposed()) {
            unbindDisposable.dispose();
            SM.spSaveBoolean(Scaffold.getContext(), "STRAVA_BIND", false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    public void refreshUI() {

        // A false flag shows the connect text on the primary background and hides the bound label;
        // a true flag shows the disconnect text on a gray background with the label visible.
        if (!SM.spLoadBoolean(Scaffold.getContext(), "STRAVA_BIND")) {
            binding.saveButton.setText(ResourceUtils.getString(R.string.app_main_strava_connect));
            binding.saveButton.setBackgroundResource(R.drawable._shape_primary_40dp);
            binding.tvBindState.setVisibility(View.GONE);
        } else {//已绑定
            binding.saveButton.setText(ResourceUtils.getString(R.string.app_main_strava_disconnect));
            binding.saveButton.setBackgroundResource(R.drawable._shape_gray_12dp_999999);
            binding.tvBindState.setVisibility(View.VISIBLE);
        }
    }
}
