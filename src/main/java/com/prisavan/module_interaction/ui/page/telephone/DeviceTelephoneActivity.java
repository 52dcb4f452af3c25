/*
 * Shows whether the bound watch's Bluetooth calling link is connected and lets the user pair it or
 * switch it off. onCreate wires the app bar, the pair button, the switch listener and an observer
 * on pairState, then starts a polling loop: MainHandlerScheduler runs RunnableImpl, which queries
 * the connection state, writes it into the binding and the cache, and schedules itself again 5
 * seconds after each query ends. pairState is shared by the pairing dialog, the switch-off command
 * and the poll, and it drives a wait dialog, its dismissal and a retry alert. onStop halts
 * polling, onRestart resumes it and onDestroy tears it down.
 */
package com.prisavan.module_interaction.ui.page.telephone;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityDeviceTelephoneBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.schedule.MainHandlerScheduler;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import kotlin.Unit;

/**
 * 设备电话
 */
public class DeviceTelephoneActivity extends MyBaseActivity<BAC<ActivityDeviceTelephoneBinding>> {
    // 状态
    private final MutableLiveData<ProcessUiState<?>> pairState = new MutableLiveData<>();
    // 保存开关的数据
    private boolean tempSwitchState = true;
    // 订阅集合
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Runs RunnableImpl for each poll. It is created in onCreate, so onStop, onRestart and
     * onDestroy rely on onCreate having run.
     */
    private MainHandlerScheduler mainHandlerScheduler;

    @NonNull
    @Override
    protected BAC<ActivityDeviceTelephoneBinding> newAC() {
        return new BAC<>(this, R.layout.activity_device_telephone, null, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityDeviceTelephoneBinding binding = getAc().getBinding();
        // Back closes the screen, and the first action button opens DeviceTelephoneHelpActivity.
        binding.appBar.setOnBackClickListener(v -> finish());
        binding.appBar.setOnAction1ClickListener(v -> startActivity(new Intent(this, DeviceTelephoneHelpActivity.class)));

        //进度条
        pairState.observe(this, processUiState -> {
            // Null is the idle value: the success and fail branches post null themselves, and that
            // second delivery must be ignored here.
            if (processUiState == null) return;
            switch (processUiState.step) {
                case running:
                    // Running shows the wait dialog with a 30-second duration. Neither pairing nor
                    // switching off posts success, so the dialog is closed when a poll sees a
                    // state that differs from tempSwitchState, or when a failure is posted.
                    defaultWaitDialog.showSeconds(30);
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    // Resetting to null keeps LiveData from replaying a finished state, and so
                    // reopening an alert, when the observer becomes active again.
                    pairState.setValue(null);
                    break;
                case fail: {
                    defaultWaitDialog.dismiss();
                    pairState.setValue(null);
                    DialogSupport
                            .alertDialog(this, DialogSupport.AlertDialogType.NORMAL)
                            .setMessageResource(R.string.device_ui_module_bind_pair_failed_dialog_content)
                            .setNegativeButtonTextResource(R.string.device_ui_module_bind_pair_failed_dialog_btn_no, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                            .setPositiveButtonTextResource(R.string.device_ui_module_bind_pair_failed_dialog_btn_yes, dialog -> {
                                dialog.dismiss();
                                // The retry goes through the pair button's ThrottledClickListener
                                // into setBtConnect, so the user sees the confirmation dialog
                                // again.
                                binding.btnPair.callOnClick(); //重试
                                return Unit.INSTANCE;
                            })
                            .show();
                    break;
                }
            }
        });

        //配对手表
        binding.btnPair.setOnClickListener(new ThrottledClickListener(v -> setBtConnect()));

        //默认开关打开
        binding.setDevicePaired(true);
        // These are placeholders shown before the first poll, and the first successful poll
        // overwrites both. Starting at true matches the initial tempSwitchState.
        binding.setTelephoneSwitch(true);

        //蓝牙开关
        binding.setTelephoneSwitchChangeListener(v -> {
            // 关闭发关闭的命令,开启让他配对
            if (!binding.getTelephoneSwitch()) {
                // When the bound switch value reads false, the pairing confirmation opens. When it
                // reads true, the off command is sent below.
                setBtConnect();
            } else {
                try {
                    // The switch-off subscription is not added to compositeDisposable, so onStop
                    // and onDestroy do not cancel it.
                    pairState.setValue(ProcessUiState.running());

                    DeviceSDKProxy
                            .setBTSwitch(false)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                // Completion only records state=false in the cache. The dialog is
                                // cleared by the next poll that reports a changed state.
                                DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_BT_CONNECT_STATE, jsonObject -> {
                                    jsonObject.put("state", false);
                                    return jsonObject.toString();
                                });
                            }, error -> {
                                pairState.setValue(ProcessUiState.fail(error));
                            });

                } catch (Exception e) {
                    e.printStackTrace();
                    pairState.setValue(ProcessUiState.fail(e));
                }
            }
        });
        // 调用一次
        //定时查询当前的蓝牙连接状态;

        mainHandlerScheduler = new MainHandlerScheduler(new DeviceTelephoneActivity.RunnableImpl(binding));
        // Runs the first poll at once. Every later run is chained through the doFinally in
        // RunnableImpl.
        mainHandlerScheduler.schedule();
    }

    /**
     * Performs one poll. Each run schedules the next through doFinally, so only one query is in
     * flight at a time.
     */
    private class RunnableImpl implements Runnable {
        private final ActivityDeviceTelephoneBinding binding;

        public RunnableImpl(ActivityDeviceTelephoneBinding binding) {
            this.binding = binding;
        }

        @Override
        public void run() {
            // The previous query has ended before this run, so its entry can be dropped.
            compositeDisposable.clear();
            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            if (bindDevice != null) {
                // The device name is refreshed on every poll, so a bind or unbind made elsewhere
                // shows up within one cycle.
                binding.setDeviceName(bindDevice.deviceName);
            } else {
                binding.setDeviceName(null);
            }

            // There is no subscribeOn here, so the query starts on the thread that runs this
            // Runnable, and results come back on the main thread. doFinally reschedules after
            // success, after error, and also when the subscription is disposed.
            Disposable disposable = DeviceSDKProxy
                    .getBTConnectState()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mainHandlerScheduler.scheduleDelayed(5_000))
                    .subscribe(aBoolean -> {
                        binding.setDevicePaired(aBoolean);
                        binding.setTelephoneSwitch(aBoolean);
                        try {
                            // A cache failure is only logged, so the binding update above still
                            // stands.
                            DeviceCacheUtils.setOnJSONObject(DeviceManager.CK_BT_CONNECT_STATE, jsonObject -> {
                                jsonObject.put("state", aBoolean);
                                return jsonObject.toString();
                            });
                        } catch (Exception e) {
                            Logger.Companion.error(null, e);
                        }

                        // 新设备连接状态与保存的数据不相等,认为配对成功;
                        if (aBoolean != tempSwitchState) {
                            pairState.setValue(ProcessUiState.success());
                            tempSwitchState = aBoolean;
                        }

                    }, throwable -> {
                        // On a failed query both flags show disconnected. The cache and
                        // tempSwitchState are left unchanged.
                        binding.setTelephoneSwitch(false);
                        binding.setDevicePaired(false);
                        DeviceLogger.error("查询BT连接状态失败", throwable);
                    });
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Asks the user to confirm pairing and, on Yes, runs the pairing workflow. The message has the
     * bound device's name formatted in with Locale.ENGLISH. With no bound device the content stays
     * empty.
     */
    public void setBtConnect() {
        SpannableStringBuilder content = new SpannableStringBuilder();
        String msg = ResourceUtils.getString(R.string.device_ui_module_telephone_dialog_open_title2);
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice != null) {
            String fiter = String.format(Locale.ENGLISH, msg, bindDevice.deviceName);
            content.append(fiter);
            int span2start = fiter.indexOf(bindDevice.deviceName);
            // The bold span covers the first occurrence of the device name in the formatted text.
            content.setSpan(new StyleSpan(Typeface.BOLD), span2start, span2start + bindDevice.deviceName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        DialogSupport
                .ConfirmDialog(this, DialogSupport.AlertDialogType.NORMAL)
                .setTitleResource(R.string.device_ui_module_bluetooth_request_dialog_title)
                .setContent(content.toString())
                .setNegativeButtonTextResource(R.string.base_permission_request_dialog_no, () -> {
                })
                .setPositiveButtonTextResource(R.string.base_permission_request_dialog_yes, dialog -> {
                    // Success is left to the poll, which sees the connection state change. An
                    // error posts fail, which opens the retry alert.
                    pairState.setValue(ProcessUiState.running());

                    // This subscription is not tracked in compositeDisposable either.
                    DeviceComplexWorkflow.createPair()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                //配对成功

                            }, error -> {
                                pairState.setValue(ProcessUiState.fail(error));
                            });
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelled after disposal so a poll scheduled while subscriptions are disposed is removed.
        if (!compositeDisposable.isDisposed()) {
            // dispose() permanently closes the composite, so a Disposable added after this point
            // is disposed immediately. clear() on a disposed composite does nothing.
            compositeDisposable.dispose();
        }
        compositeDisposable.clear();
        // doFinally ran during disposal and queued another poll, and this removes it.
        mainHandlerScheduler.cancel();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Polling stops once the screen is not visible; onRestart starts it again.
        compositeDisposable.clear();
        mainHandlerScheduler.cancel();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarts the loop with an immediate poll. On first creation onCreate has already started
        // it, so onStart is not used.
        mainHandlerScheduler.schedule();
    }


}
