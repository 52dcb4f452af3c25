/*
 * Screen for choosing which app notifications are forwarded to the watch, with one switch per app,
 * a switch for other apps and a link to the notification-listener settings. onCreate wires the
 * clicks, observes the view model's LiveData for load, save and dialog states, rebuilds the app
 * lists as cards, and starts the first load; a PushAppChanged event on EventBus triggers another
 * load. Flipping a switch asks for the Android permissions it needs on an IO thread, then syncs to
 * the device only if notification access was granted, and flips the switch back on error. After a
 * load succeeds, autoEnable requests notification access and then sets showDialogState to success,
 * which makes autoEnables request notification permission and reload.
 */
package com.prisavan.module_interaction.ui.page.notification;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityWatchNotificationBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.notification.WatchNotificationViewModel.NotificationAppWrapper;
import com.prisavan.module_interaction.ui.page.permission.PermissionSettingHelpActivity;
import com.prisavan.module_interaction.ui.widget.AutoCardView;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.kyleduo.switchbutton.SwitchButton;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.helper.SettingsHelper;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;
import com.cydetro.android.scaffold.ui.util.ThrottledClickableSpan;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息提醒
 *
 */
public class WatchNotificationActivity extends MyBaseActivity<BMAC<ActivityWatchNotificationBinding, WatchNotificationViewModel>> {

    private static final String KEY_ONCE_REQUEST_PERMISSION = "ONCE_REQUEST_PERMISSION";

    /**
     * Ties the layout, this activity as owner, the view-model factory and the BR.vm binding
     * variable together into one holder, which getAc returns everywhere below.
     */
    @Override
    protected BMAC<ActivityWatchNotificationBinding, WatchNotificationViewModel> newAC() {
        return new BMAC<>(
                this,
                R.layout.activity_watch_notification,
                null,
                this,
                () -> new WatchNotificationViewModel(this.getApplication()),
                BR.vm
        );
    }

    /**
     * Delivered on the main thread, so the view model is called from the UI thread; the arguments
     * match the first load in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PushAppChanged event) {
        getAc().getViewModel().loadData(true, true);
    }

    @SuppressLint({"RtlHardcoded", "CheckResult"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is added to the window, so these calls
        // come before super.onCreate.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(new Slide(Gravity.BOTTOM));
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().register(this);
        ActivityWatchNotificationBinding binding = getAc().getBinding();
        WatchNotificationViewModel viewModel = getAc().getViewModel();

        // 通知权限说明
        inflateNotificationAccessDesc(binding);
        binding.appBar.setOnBackClickListener(v -> onBackPressed());
        binding.appBar.setOnAction1ClickListener(v -> startActivity(new Intent(this, WatchNotificationHelpActivity.class)));

        // 手机通知权限按钮点击
        binding.notificationAccess.setOnClickListener(new ThrottledClickListener(v -> {
            SettingsHelper.INSTANCE.startSettingsActivity(
                    SettingsHelper.INSTANCE.newIntentForNotificationListenerSettings(
                            GlobalTaskManager.getNotificationListenerComponent()
                    )
            );
        }));

        // 更多 App 消息点击
        binding.moreApp.setOnClickListener(new ThrottledClickListener(v -> {
            startActivity(new Intent(this, WatchNotificationAppEditActivity.class));
        }));

        // 其他消息开关点击
        binding.otherSwitchFlameLayout.setOnClickListener(new ThrottledClickListener(v -> {
            otherSwitch();
        }));

        // 订阅数据加载结果
        viewModel
                .loadState
                .observe(this, state -> {
                    // Null is the idle value: each finished branch resets the state to null, so an
                    // observer attached later does not replay the result. Other code also reads a
                    // null loadState as "not loading".
                    if (state == null) {
                        return;
                    }
                    switch (state.step) {
                        case running:
                            defaultWaitDialog
                                    .show();
                            break;
                        case fail:
                            defaultWaitDialog
                                    .dismiss();
                            defaultTipDialog
                                    .resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(
                                            GlobalTaskManager.getErrorMessage(state.error)
                                    )
                                    .show();
                            viewModel.loadState.setValue(null);
                            break;
                        case success:
                            defaultWaitDialog
                                    .dismiss();
                            viewModel.loadState.setValue(null);
                            // Runs only after a successful load; the whole autoEnable →
                            // showDialogState → autoEnables chain starts here.
                            autoEnable();
                            break;
                    }
                });

        // 订阅数据保存结果
        viewModel
                .saveState
                .observe(this, state -> {
                    if (state == null) {
                        return;
                    }
                    switch (state.step) {
                        case running:
                            // A running state flagged isMayFast shows no wait dialog, so quick
                            // saves do not flash one.
                            if (!state.isMayFast()) {
                                defaultWaitDialog
                                        .show();
                            }
                            break;
                        case fail:
                            defaultWaitDialog
                                    .dismiss();
                            defaultTipDialog
                                    .resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(
                                            GlobalTaskManager.getErrorMessage(state.error)
                                    )
                                    .show();
                            viewModel.saveState.setValue(null);
                            break;
                        case success:
                            defaultWaitDialog
                                    .dismiss();
                            viewModel.saveState.setValue(null);
                            break;
                    }
                });


        // 订阅弹窗结果
        viewModel
                .showDialogState
                .observe(this, state -> {
                    if (state == null) {
                        return;
                    }
                    // This state only ever matters as fail or success; success starts the
                    // permission request and reload in autoEnables.
                    switch (state.step) {
                        case fail:
                            defaultTipDialog
                                    .resetMetadata()
                                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                    .setMessageResource(
                                            GlobalTaskManager.getErrorMessage(state.error)
                                    )
                                    .show();
                            viewModel.showDialogState.setValue(null);
                            break;
                        case success:
                            autoEnables();
                            viewModel.showDialogState.setValue(null);
                            break;
                    }
                });


        // 订阅系统通知权限刷新
        viewModel
                .systemNotificationAppWrappers
                .observe(this, notificationAppWrappers -> {
                    // Each emission replaces the whole container, and the system list always goes
                    // into a single card.
                    binding
                            .systemNotificationContainer
                            .removeAllViews();
                    inflateNotificationAppWrappers(
                            binding.systemNotificationContainer,
                            notificationAppWrappers
                    );
                });

        // 订阅消息权限刷新
        viewModel
                .appNotificationAppWrappers
                .observe(this, notificationAppWrappers -> {
                    binding
                            .appNotificationContainer
                            .removeAllViews();
                    // App wrappers are grouped into cards of at most five; 12 wrappers give cards
                    // of 5, 5 and 2. The block after the loop adds the last partial group.
                    // Clearing temp is harmless because the row listeners capture each wrapper,
                    // not the list.
                    List<NotificationAppWrapper> temp = new ArrayList<>(5);
                    for (NotificationAppWrapper wrapper : notificationAppWrappers) {
                        temp.add(wrapper);
                        if (temp.size() < 5) {
                            continue;
                        }
                        inflateNotificationAppWrappers(
                                binding.appNotificationContainer,
                                temp
                        );
                        temp.clear();
                    }
                    if (!temp.isEmpty()) {
                        inflateNotificationAppWrappers(
                                binding.appNotificationContainer,
                                temp
                        );
                        temp.clear();
                    }
                });

        // 订阅通知权限
        viewModel
                .notificationAccessGranted
                .observe(this, granted -> {
                    // Updates that arrive during a load are ignored, so loads never overlap; the
                    // next update while idle triggers a quiet reload.
                    if (granted == null) {
                        return;
                    }
                    // 未在加载中时才刷新数据
                    if (viewModel.loadState.getValue() == null) {
                        viewModel.loadData(false, false);
                    }
                });

        // 加载数据
        viewModel.loadData(
                true,
                true
        );

        // The more-apps entry is hidden when the product config reports mcuIsLordanix.
        binding.moreApp.setVisibility(DeviceConfigManager.getProductConfigs().mcuIsLordanix() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds one rounded card holding a vertical list of switch rows and adds it to viewGroup. A
     * null or empty list adds nothing. Any exception is only logged, so the container may be left
     * without this card.
     */
    private void inflateNotificationAppWrappers(ViewGroup viewGroup, List<NotificationAppWrapper> notificationAppWrappers) {
        if (notificationAppWrappers == null || notificationAppWrappers.isEmpty()) {
            return;
        }
        try {
            LinearLayout listViewGroup = new LinearLayout(this);
            listViewGroup.setOrientation(LinearLayout.VERTICAL);
            int length = notificationAppWrappers.size();
            for (int i = 0; i < length; i++) {
                NotificationAppWrapper notificationAppWrapper = notificationAppWrappers.get(i);
                View view = LayoutInflater
                        .from(this)
                        .inflate(R.layout.view_notification_switch, listViewGroup, false);
                View viewDivider = view.findViewById(R.id.divider);
                ImageView imgIcon = view.findViewById(R.id.icon);
                TextView txtName = view.findViewById(R.id.name);
                SwitchButton swNotify = view.findViewById(R.id.switcher);
                // A resource icon wins over a URL; Glide is skipped once the activity is
                // finishing. Names likewise prefer the resource id over the plain string.
                if (notificationAppWrapper.notificationApp.iconResId != null) {
                    imgIcon.setImageResource(notificationAppWrapper.notificationApp.iconResId);
                } else if (notificationAppWrapper.notificationApp.iconUrl != null && !isFinishing()) {
                    Glide.with(this)
                            .load(notificationAppWrapper.notificationApp.iconUrl)
                            .into(imgIcon);
                }
                if (notificationAppWrapper.notificationApp.nameResId != null) {
                    txtName.setText(notificationAppWrapper.notificationApp.nameResId);
                } else if (notificationAppWrapper.notificationApp.nameStr != null) {
                    txtName.setText(notificationAppWrapper.notificationApp.nameStr);
                }
                // The listener is attached before setChecked, so the initial setChecked calls it
                // too. The guard returns when the value matches enabled, which makes that first
                // call a no-op.
                swNotify.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (notificationAppWrapper.enabled == isChecked) {
                        return;
                    }
                    switchNotification(notificationAppWrapper, isChecked)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    () -> {
                                    },
                                    e -> {
                                        Logger.Companion.error(null, e);
                                        // Reverting fires this listener again; the guard stops it
                                        // from starting a new sync when the restored value equals
                                        // enabled.
                                        buttonView.setChecked(!isChecked);
                                    }
                            );
                });
                swNotify.setChecked(notificationAppWrapper.enabled);
                // The last row hides its divider so the card does not end with a line.
                if (i == length - 1) {
                    viewDivider.setVisibility(View.GONE);
                }
                listViewGroup.addView(view);
            }
            AutoCardView cardView = new AutoCardView(this);
            cardView.setAutoCornerRadius(10);
            cardView.addView(listViewGroup);
            // 设置间距
            int gap = getResources().getDimensionPixelSize(R.dimen.dp_15);
            ViewGroup.MarginLayoutParams layoutParams;
            if (viewGroup instanceof LinearLayout) {
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = gap;
            } else if (viewGroup instanceof FrameLayout) {
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = gap;
            } else {
                layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = gap;
            }
            cardView.setLayoutParams(layoutParams);
            viewGroup.addView(cardView);
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void inflateNotificationAccessDesc(ActivityWatchNotificationBinding binding) {
        // Joins three strings: the first includes the app name, the middle one is bold, uses the
        // primary colour, is 12 dp (the true flag means dip) and is clickable, and the third
        // plain.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spannableString1 = new SpannableString(
                ResourceUtils.getString(
                        R.string.device_ui_module_notification_access_desc1,
                        getString(R.string.app_name)
                )
        );
        SpannableString spannableString2 = new SpannableString(ResourceUtils.getString(R.string.device_ui_module_notification_access_desc2));
        spannableString2.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.primary_color)), 0, spannableString2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new AbsoluteSizeSpan(12, true), 0, spannableString2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, spannableString2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The callback returns Unit.INSTANCE because the click handler is a Kotlin function type.
        // Overriding updateDrawState without calling super drops the link underline.
        spannableString2.setSpan(new ThrottledClickableSpan(v -> {
            startActivity(new Intent(this, PermissionSettingHelpActivity.class));
            return Unit.INSTANCE;
        }) {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, spannableString2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString spannableString3 = new SpannableString(ResourceUtils.getString(R.string.device_ui_module_notification_access_desc3));
        spannableStringBuilder.append(spannableString1);
        spannableStringBuilder.append(spannableString2);
        spannableStringBuilder.append(spannableString3);

        binding
                .actNotificationAccessDesc
                .setText(spannableStringBuilder);
        // Without LinkMovementMethod the span gets no clicks; the transparent highlight hides the
        // box otherwise drawn on press.
        binding
                .actNotificationAccessDesc
                .setMovementMethod(LinkMovementMethod.getInstance());
        binding
                .actNotificationAccessDesc
                .setHighlightColor(Color.TRANSPARENT);
    }

    @SuppressLint("CheckResult")
    private void otherSwitch() {
        // The field is flipped before the work starts so the UI reacts at once; on error it is
        // flipped back, restoring the previous value.
        WatchNotificationViewModel viewModel = getAc().getViewModel();
        viewModel.otherSwitch.set(!viewModel.otherSwitch.get());
        switchOther(viewModel.otherSwitch.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                        },
                        e -> {
                            Logger.Companion.error(null, e);
                            viewModel.otherSwitch.set(!viewModel.otherSwitch.get());
                        }
                );
    }

    /**
     * Runs on Schedulers.io so the blocking permission request and device sync stay off the main
     * thread. The granted flag is read before any request, so the sync depends on the access state
     * at the moment the switch was flipped. Turning the switch off requests nothing.
     */
    private Completable switchOther(boolean isChecked) {
        return Completable
                .create(emitter -> {
                    try {
                        WatchNotificationViewModel viewModel = getAc().getViewModel();
                        boolean isGranted = viewModel.notificationAccessGranted.getValue();
                        if (isChecked) {
                            // 先请求Android 原生通知权限
                            NotificationUtils.requestNotificationAccessPermission(this)
                                    .blockingAwait();
                        }
                        // 后同步数据到手环
                        if (isGranted) {
                            // 权限已被授予才需要同步数据
                            viewModel
                                    .switchOtherApps(isChecked)
                                    .blockingAwait();
                        }

                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same flow as switchOther. When enabling, it first requests notification access, then a
     * type-specific permission for incoming call, SMS, missed call or calendar; other types need
     * only notification access. Any failed request goes to onError, so the caller reverts the
     * switch.
     */
    private Completable switchNotification(NotificationAppWrapper notificationAppWrapper, boolean isChecked) {
        return Completable
                .create(emitter -> {
                    try {
                        WatchNotificationViewModel viewModel = getAc().getViewModel();
                        boolean isGranted = viewModel.notificationAccessGranted.getValue();
                        if (isChecked) {
                            // 先请求Android 原生通知权限
                            NotificationUtils.requestNotificationAccessPermission(this)
                                    .blockingAwait();
                            if (notificationAppWrapper.notificationApp.type == SocialType.IncomingCall.getValue()) {
                                NewPermissionUtils.requestForNotificationCall(this)
                                        .blockingAwait();
                            } else if (notificationAppWrapper.notificationApp.type == SocialType.SMS.getValue()) {
                                NewPermissionUtils.requestForNotificationSms(this)
                                        .blockingAwait();
                            } else if (notificationAppWrapper.notificationApp.type == SocialType.MissedCall.getValue()) {
                                NewPermissionUtils.requestForNotificationMissCall(this)
                                        .blockingAwait();
                            } else if (notificationAppWrapper.notificationApp.type == SocialType.Calendar.getValue()) {
                                NewPermissionUtils.requestForNotificationCalendar(this)
                                        .blockingAwait();
                            }
                        }
                        // 后同步数据到手环
                        if (isGranted) {
                            // 权限已被授予才需要同步数据
                            viewModel
                                    .switchNotification(notificationAppWrapper, isChecked)
                                    .blockingAwait();
                        }

                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    @SuppressLint("CheckResult")
    private void autoEnable() {
        // Asks for notification-listener access after each successful load. Completion sets
        // showDialogState to success, which the observer in onCreate turns into autoEnables; a
        // failure is only logged and the chain stops.
        NotificationUtils
                .requestNotificationAccessPermission(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            getAc()
                                    .getViewModel()
                                    .showDialogState
                                    .setValue(ProcessUiState.success());
                        },
                        e -> Logger.Companion.error(null, e)
                );
    }

    @SuppressLint("CheckResult")
    private void autoEnables() {
        // Without a bound device nothing is requested or reloaded.
        if (DeviceBindManager.getBindDevice() == null) {
            return;
        }
        NotificationUtils
                .requestNotificationPermission(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            // The reload happens whether the permission request succeeds or fails,
                            // and only while no load is running.
                            if (getAc().getViewModel().loadState.getValue() == null) {
                                getAc().getViewModel().loadData(false, false);
                            }
                        },
                        e -> {
                            Logger.Companion.error(null, e);
                            if (getAc().getViewModel().loadState.getValue() == null) {
                                getAc().getViewModel().loadData(false, false);
                            }
                        }
                );
    }

    @Override
    protected boolean isNoUseBlueActivity() {
        return true;
    }
}
