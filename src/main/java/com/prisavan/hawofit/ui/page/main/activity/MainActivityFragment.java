/*
 * Builds the home activity tab: it binds a view model to the layout, lays out a user-configurable
 * list of health cards in two columns, and keeps the shown data fresh. Refreshes come from
 * onStart, tab switches, device connect and bind changes, and are throttled to one per 5 seconds
 * unless asked for immediately. Pull-to-refresh and the first app-bar action start a device sync
 * instead, after a policy check. The instance is registered with EventBus in onCreateView and
 * unregistered in onDestroy. While registered, its handlers hide the firmware button, redraw
 * distance units and reset the last-workout card.
 */
package com.prisavan.hawofit.ui.page.main.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.hawofit.BR;
import com.prisavan.hawofit.R;
import com.prisavan.hawofit.databinding.FragmentMainActivityBinding;
import com.prisavan.hawofit.databinding.ViewHomeBpBinding;
import com.prisavan.hawofit.databinding.ViewHomeMenstrualBinding;
import com.prisavan.hawofit.databinding.ViewHomePaiBinding;
import com.prisavan.hawofit.databinding.ViewMainActivityHeartRateBinding;
import com.prisavan.hawofit.databinding.ViewMainActivityLastSportBinding;
import com.prisavan.hawofit.databinding.ViewMainActivitySleepBinding;
import com.prisavan.hawofit.databinding.ViewMainActivitySpo2Binding;
import com.prisavan.hawofit.databinding.ViewMainActivityStepBinding;
import com.prisavan.hawofit.databinding.ViewMainActivityStressBinding;
import com.prisavan.hawofit.ui.page.main.MainActivity;
import com.prisavan.module_interaction.app.AppPermissionsManager;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.core.ActivityCardManager;
import com.prisavan.module_interaction.core.PermissionWarnManager;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.device.PhoneWorkoutManager;
import com.prisavan.module_interaction.device.PhoneWorkoutState;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.ui.base.AlertDialogSingle;
import com.prisavan.module_interaction.ui.page.activity.ActivityALLDetailActivity;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailActivity;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailMode;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceActivity;
import com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter;
import com.prisavan.module_interaction.ui.page.pai.PaiActivity;
import com.prisavan.module_interaction.ui.page.permission.PermissionSettingHelpActivity;
import com.prisavan.module_interaction.ui.page.politiche.PoliticheActivity;
import com.prisavan.module_interaction.ui.page.system.ClearDataEvent;
import com.prisavan.module_interaction.ui.page.system.DeviceUnitActivity;
import com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeNewActivity;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsActivity;
import com.prisavan.module_interaction.util.CactusUtils;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.core.PoliticheManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.module_service.util.ResourceUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.framework.BMFC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Locale;
import java.util.Objects;

import me.goldze.mvvmhabit.http.NetworkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The generic parameter ties this fragment to FragmentMainActivityBinding and
 * MainActivityViewModel; newFC builds the pair and onCreateView caches both.
 */
public class MainActivityFragment extends MyBaseFragment<BMFC<FragmentMainActivityBinding, MainActivityViewModel>> {

    /**
     * SystemClock.elapsedRealtime() value of the last refresh that autoRefresh accepted. It starts
     * at 0, so the first check passes once the device has been up for more than 5 seconds.
     */
    private long               lastRefreshTime;
    private long               lastSyncTime;
    /**
     * Cached from getFc() in onCreateView and null before it; the card observer, the event
     * handlers and addEventListener all read these two fields.
     */
    private FragmentMainActivityBinding             binding;
    private MainActivityViewModel                   viewModel;
    /**
     * Spins the app-bar action1 icon while activity data is syncing; created in onCreateView and
     * ended in onDestroyView.
     */
    private ObjectAnimator                          appBarAction2Animator;
    /**
     * Replaced each time the card list is rebuilt and null until the first rebuild; onMyEvent and
     * resetSportRecord check for null before writing to it.
     */
    private ViewMainActivityLastSportBinding        lastSportBinding;

    public MainActivityFragment() {
        lastRefreshTime = 0L;
        lastSyncTime = 0L;
    }

    @Override
    protected BMFC<FragmentMainActivityBinding, MainActivityViewModel> newFC() {
        // The view model is built by the lambda from the host activity's Application and is bound
        // to the layout's vm variable.
        return new BMFC<>(this, R.layout.fragment_main_activity, null,
                this, () -> new MainActivityViewModel(requireActivity().getApplication()), BR.vm);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy, not in onDestroyView, so events keep
        // arriving while the view is torn down.
        EventBus.getDefault().register(this);

        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must follow super.onCreateView, which creates the binding and view model these two lines
        // read.
        binding     =   getFc().getBinding();
        viewModel   =   getFc().getViewModel();
        // One presenter serves whichever column gets the menstrual card. It observes the
        // fragment's lifecycle, not the view's.
        final HomeMenstrualPresenter presenter  =   new HomeMenstrualPresenter(getActivity());
        getLifecycle().addObserver(presenter);

        {
            // A non-null user makes ActivityCardManager reload its card list, which fires the
            // rebuild observer below; a null user leaves the cards as they are.
            SecurityContextHolder.getUserLiveData().observe(getViewLifecycleOwner(), user -> {
                if(user==null) return;
                ActivityCardManager.refreshLiveData();
            });

            // 卡片按顺序交替放入左右两列
            ActivityCardManager.getEnabledCardListLiveData().observe(getViewLifecycleOwner(), cardList -> {
                // Each emission rebuilds both columns from scratch. The step card always heads the
                // left column and the last-sport card heads the right one; listed cards then
                // alternate, even indexes to the left and odd to the right. For example, [SLEEP,
                // PAI, SPO2] gives left: step, sleep, spo2 and right: last sport, pai.
                binding.activityComponentContainer.removeAllViews();


                // Passing true for attachToParent appends the card to the column, so the inflate
                // order is the on-screen order.
                final ViewMainActivityStepBinding stepBinding =   ViewMainActivityStepBinding.inflate(inflater, binding.activityComponentContainer, true);
                stepBinding.setVm(viewModel);
                // Opens the STEP detail page through startActivityDetailActivity, which applies
                // the bind check.
                stepBinding.getRoot().setOnClickListener(new ThrottledClickListener((v) -> startActivityDetailActivity(ActivityDetailMode.STEP)));

                binding.activityComponentContainer1.removeAllViews();

                // The new binding replaces the old one, so later distance and clear-data events
                // write to the card now on screen.
                lastSportBinding =   ViewMainActivityLastSportBinding.inflate(inflater, binding.activityComponentContainer1, true);
                lastSportBinding.setVm(viewModel);
                // The workouts list only opens through interceptIfNotBind, the same gate the other
                // card clicks use.
                lastSportBinding.getRoot().setOnClickListener(new ThrottledClickListener((v) -> DeviceInterceptor.interceptIfNotBind(getActivity(), () ->{
                    final Intent intent = new Intent(getActivity(), WorkoutsListGpsActivity.class);
                    startActivity(intent);
                })));

                // With a null list only the two fixed cards remain.
                if(cardList != null) {
                    for (int i = 0; i < cardList.size(); i++) {
                        final ActivityCardManager.CardType card = cardList.get(i);
                        // Even positions (0, 2, 4 …) go to the left column; the else branch
                        // mirrors this switch for the right column.
                        if(i % 2 == 0) {
                            // There is no default case, so a card type not listed here adds no
                            // view and leaves a gap in the alternation.
                            switch (card) {
                                case HEART_RATE:
                                {
                                    final ViewMainActivityHeartRateBinding heartRateBinding =   ViewMainActivityHeartRateBinding.inflate(inflater, binding.activityComponentContainer, true);
                                    heartRateBinding.setVm(viewModel);
                                    heartRateBinding.getRoot().setOnClickListener(new ThrottledClickListener((v) -> startActivityDetailActivity(ActivityDetailMode.HEART_RATE)));
                                    break;
                                }
                                case PAI:
                                {
                                    final ViewHomePaiBinding paiBinding =   ViewHomePaiBinding.inflate(inflater, binding.activityComponentContainer, true);
                                    paiBinding.setVm(viewModel);
                                    // Unlike the other metric cards, PAI opens its own page rather
                                    // than the shared detail page, still through the bind check.
                                    paiBinding.getRoot().setOnClickListener(new ThrottledClickListener((v) -> DeviceInterceptor.interceptIfNotBind(getActivity(), () ->{
                                        final Intent intent = new Intent(this.getContext(), PaiActivity.class);
                                        startActivity(intent);
                                    })));
                                    break;
                                }
                                case SLEEP:
                                {
                                    final ViewMainActivitySleepBinding sleepBinding =   ViewMainActivitySleepBinding.inflate(inflater, binding.activityComponentContainer, true);
                                    sleepBinding.setVm(viewModel);
                                    sleepBinding.getRoot().setOnClickListener(new ThrottledClickListener((v) -> startActivityDetailActivity(ActivityDetailMode.SLEEP)));
                                    break;
                                }
                                case SPO2:
                                {
                                    final ViewMainActivitySpo2Binding spo2Binding =   ViewMainActivitySpo2Binding.inflate(inflater, binding.activityComponentContainer, true);
                                    spo2Binding.setVm(viewModel);
                                    spo2Binding.getRoot().setOnClickListener(new ThrottledClickListener((v) -> startActivityDetailActivity(ActivityDetailMode.SPO2)));
                                    break;
                                }
                                case BP:
                                {
                                    final ViewHomeBpBinding bpBinding =   ViewHomeBpBinding.inflate(inflater, binding.activityComponentContainer, true);
                                    bpBinding.setVm(viewModel);
                                    bpBinding.getRoot().setOnClickListener(new ThrottledClickListener((v) -> startActivityDetailActivity(ActivityDetailMode.BP)));
                                    break;
                                }
                                case STRESS:
                                {
                                    final ViewMainActivityStressBinding stressBinding =   ViewMainActivityStressBinding.inflate(inflater, binding.activityComponentContainer, true);
                                    stressBinding.setVm(viewModel);
                                    stressBinding.getRoot().setOnClickListener(new ThrottledClickListener((v) -> startActivityDetailActivity(ActivityDetailMode.STRESS)));
                                    break;
                                }
                                case MENSTRUAL:
                                {
                                    // The menstrual card gets the shared presenter instead of the
                                    // view model and has no click listener set here.
                                    final ViewHomeMenstrualBinding menstruationBinding =   ViewHomeMenstrualBinding.inflate(inflater, binding.activityComponentContainer, true);
                                    menstruationBinding.setPresenter(presenter);
                                    break;
                                }
                            }
                        }
                        else {
                            // Odd positions (1, 3, 5 …) land in the right column, under the
                            // last-sport card.
                            switch (card) {
                                case HEART_RATE:
                                {
                                    final ViewMainActivityHeartRateBinding heartRateBinding =   ViewMainActivityHeartRateBinding.inflate(inflater, binding.activityComponentContainer1, true);
                                    heartRateBinding.setVm(viewModel);
                                    heartRateBinding.getRoot().setOnClickListener(new ThrottledClickListener((v) -> startActivityDetailActivity(ActivityDetailMode.HEART_RATE)));
                                    break;
                                }
                                case PAI:
                                {
                                    final ViewHomePaiBinding paiBinding =   ViewHomePaiBinding.inflate(inflater, binding.activityComponentContainer1, true);
                                    paiBinding.setVm(viewModel);
                                    paiBinding.getRoot().setOnClickListener(new ThrottledClickListener((v) -> DeviceInterceptor.interceptIfNotBind(getActivity(), () ->{
                                        final Intent intent = new Intent(this.getContext(), PaiActivity.class);
                                        startActivity(intent);
                                    })));
                                    break;
                                }
                                case SLEEP:
                                {
                                    final ViewMainActivitySleepBinding sleepBinding =   ViewMainActivitySleepBinding.inflate(inflater, binding.activityComponentContainer1, true);
                                    sleepBinding.setVm(viewModel);
                                    sleepBinding.getRoot().setOnClickListener(new ThrottledClickListener((v) -> startActivityDetailActivity(ActivityDetailMode.SLEEP)));
                                    break;
                                }
                                case SPO2:
                                {
                                    final ViewMainActivitySpo2Binding spo2Binding =   ViewMainActivitySpo2Binding.inflate(inflater, binding.activityComponentContainer1, true);
                                    spo2Binding.setVm(viewModel);
                                    spo2Binding.getRoot().setOnClickListener(new ThrottledClickListener((v) -> startActivityDetailActivity(ActivityDetailMode.SPO2)));
                                    break;
                                }
                                case BP:
                                {
                                    final ViewHomeBpBinding bpBinding =   ViewHomeBpBinding.inflate(inflater, binding.activityComponentContainer1, true);
                                    bpBinding.setVm(viewModel);
                                    bpBinding.getRoot().setOnClickListener(new ThrottledClickListener((v) -> startActivityDetailActivity(ActivityDetailMode.BP)));
                                    break;
                                }
                                case STRESS:
                                {
                                    final ViewMainActivityStressBinding stressBinding =   ViewMainActivityStressBinding.inflate(inflater, binding.activityComponentContainer1, true);
                                    stressBinding.setVm(viewModel);
                                    stressBinding.getRoot().setOnClickListener(new ThrottledClickListener((v) -> startActivityDetailActivity(ActivityDetailMode.STRESS)));
                                    break;
                                }
                                case MENSTRUAL:
                                {
                                    // Same presenter as the left-column case, so only one
                                    // presenter instance exists no matter where the card lands.
                                    final ViewHomeMenstrualBinding menstruationBinding =   ViewHomeMenstrualBinding.inflate(inflater, binding.activityComponentContainer1, true);
                                    menstruationBinding.setPresenter(presenter);
                                    break;
                                }
                            }
                        }
                    }
                }
            });
        }

        // Runs after binding and viewModel are cached, because the listeners capture both.
        addEventListener(binding, viewModel);
        {
            // Rotates action1 to 360 degrees every 500 ms and repeats without end. Passing a null
            // interpolator makes ObjectAnimator use linear timing, so the spin has no easing at
            // the end of each turn.
            appBarAction2Animator = ObjectAnimator.ofFloat(binding.appBar.binding.action1, "rotation", 360f);
            appBarAction2Animator.setDuration(500);
            appBarAction2Animator.setInterpolator(null);
            appBarAction2Animator.setRepeatCount(Animation.INFINITE);
            // Objects.equals(true, syncing) treats a null value as not syncing. end() snaps the
            // icon to 360 degrees, which looks the same as the start. Any exception is logged
            // rather than thrown.
            DeviceSyncManager.getActivityDataSyncingLiveData().observe(getViewLifecycleOwner(), syncing -> {
                try {
                    if(Objects.equals(true, syncing)) appBarAction2Animator.start();
                    else appBarAction2Animator.end();
                } catch (Exception e) {
                    Logger.Companion.error(null, e);
                }
            });
            // Ignores the emitted value and reads DeviceConnectManager.getConnectDevice() instead.
            // Only a connected device triggers an immediate refresh, one that skips the 5-second
            // window, plus a card reload.
            DeviceConnectManager.getConnectDeviceLiveData().observe(getViewLifecycleOwner(), connectDevice -> {
                if(DeviceConnectManager.getConnectDevice() == null) return;
                autoRefresh(true);
                ActivityCardManager.refreshLiveData();
            });
            // Any bind change closes an open alert dialog, then requests a throttled refresh and a
            // card reload.
            DeviceBindManager.getBindDeviceLiveData().observe(getViewLifecycleOwner(), bindDeviceEntity -> {
                DialogSupport.dismissAlertDialog();
                autoRefresh(false);
                ActivityCardManager.refreshLiveData();
            });
        }

        {// 页面切换时尝试自动刷新（是否可见由 autoRefresh 判断）
            ((MainActivity) getActivity()).observeBodyIndex(this, currentTab -> autoRefresh(false));
        }

        // Returns the view made by the base class; the blocks above only wire observers and
        // listeners to it.
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every return to the foreground requests a refresh, subject to the 5-second throttle.
        autoRefresh(false);
    }

    /**
     * 自动刷新
     * @param immediately 立即刷新，跳过时间间隔检查
     */
    private void autoRefresh(final boolean immediately) {
        // The whole body runs inside one try, so a missing or different host activity is logged
        // instead of crashing the caller.
        try {
            {// 若没有进行中的手机运动，则注销仍在运行的 Cactus
                // A null workout state counts as no phone workout. Only then, and only below API
                // 34 (UPSIDE_DOWN_CAKE), is a running Cactus unregistered.
                PhoneWorkoutState workoutState =   PhoneWorkoutManager.INSTANCE.getStateLiveData().getValue();
                if((workoutState == null) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) && CactusUtils.isCactusRunning(getActivity())) {
                    CactusUtils.cactusUnregister(getActivity());
                }
            }
            // Nothing refreshes unless MainActivity reports body index 0 as visible, so tab
            // switches to other pages are ignored.
            if(((MainActivity) getActivity()).isBodyVisible(0)) {
                final long nowTime  =   SystemClock.elapsedRealtime();
                // The difference must be strictly greater than 5000 ms. With lastRefreshTime
                // 10_000, a call at 15_000 is skipped and one at 15_001 passes.
                if(immediately || (nowTime - lastRefreshTime) > 5_000L) {// 5秒间隔
                    // The time is stamped before the refresh runs, so a refresh that fails still
                    // blocks retries for 5 seconds.
                    lastRefreshTime =   nowTime;
                    final AppPermissionsManager appPermissionsManager    =   AppPermissionsManager.getInstance();
                    appPermissionsManager.showPermisssionsRequestDialog(getActivity());
                    // The refresh goes through getFc()'s view model, the same object the viewModel
                    // field caches.
                    getFc().getViewModel().refresh(true);
                }
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    /**
     * The Completable subscription in the action1 listener returns a Disposable that is not kept,
     * which is what the CheckResult lint would flag.
     */
    @SuppressLint("CheckResult")
    private void addEventListener(FragmentMainActivityBinding binding, MainActivityViewModel viewModel) {

        ClassicsHeader header = new ClassicsHeader(this.getContext());
        // Swaps the header's arrow for the app's drop-down bitmap at an arrow size of 30.
        header.setDrawableArrowSize(30);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.home_ic_drop_down);
        header.setArrowBitmap(bitmap);

        binding.swiperefresh.setRefreshHeader(header);
        binding.swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The sync only runs through interceptIfNotConnect. If the device language is
                // English and policy T3 is not agreed, the policy page opens instead, and no
                // permission prompt or sync happens.
                DeviceInterceptor.interceptIfNotConnect(getActivity(), () ->{
                    if(Locale.ENGLISH.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage()) && PoliticheManager.isNotAgreed(PoliticheManager.PoliticheType.T3)){
                        startActivity(PoliticheActivity.newIntent(getContext(), PoliticheManager.PoliticheType.T3));
                    } else {
                        final AppPermissionsManager appPermissionsManager    =   AppPermissionsManager.getInstance();
                        appPermissionsManager.showPermisssionsRequestDialog(getActivity());
                        viewModel.syncData();
                    }
                });
                // Called right after the connect check, whatever that check or the sync does, so
                // the header always closes after a 500 ms delay.
                binding.swiperefresh.finishRefresh(500);
            }
        });

        // Follows the same connect and policy gate as pull-to-refresh. Here the sync waits for the
        // one-time weather permission request to finish.
        binding.appBar.setOnAction1ClickListener((x) ->{
            DeviceInterceptor.interceptIfNotConnect(getActivity(), () -> {
                if(Locale.ENGLISH.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage()) && PoliticheManager.isNotAgreed(PoliticheManager.PoliticheType.T3)){
                    startActivity(PoliticheActivity.newIntent(getContext(), PoliticheManager.PoliticheType.T3));
                } else {
                    // onErrorComplete turns a failed permission request into completion, so
                    // syncData still runs. observeOn makes that call happen on the main thread.
                    NewPermissionUtils.requestForWeatherOnlyOnce(getActivity())
                            .observeOn(AndroidSchedulers.mainThread()).onErrorComplete()
                            .subscribe(() -> viewModel.syncData());
                }
            });
        });

        // The second app-bar action and the warning's setup button open the same permission help
        // page.
        binding.appBar.setOnAction2ClickListener((x) -> {
            final Intent intent =   new Intent(this.getContext(), PermissionSettingHelpActivity.class);
            startActivity(intent);
        });

        // Closing the permission warning does not hide it directly; it asks for confirmation
        // through showPermissionHelpDialog.
        binding.permissionWarnClose.setOnClickListener(new ThrottledClickListener((v) -> this.showPermissionHelpDialog()));

        binding.permissionWarnSetup.setOnClickListener(new ThrottledClickListener((v) -> {
            final Intent intent =   new Intent(this.getContext(), PermissionSettingHelpActivity.class);
            startActivity(intent);
        }));

        // 跳转到绑定手表
        binding.goBindButton.setOnClickListener(new ThrottledClickListener(v -> {
            // The second argument is true; what it means is decided by BindDeviceActivity.
            BindDeviceActivity.startActivity(getActivity(), true);
        }));

        // 跳转到新固件界面
        binding.goFirmwareUpgradeButton.setOnClickListener(new ThrottledClickListener(v -> checkNetWorkBefore()));

        // 关闭固件升级提示
        binding.firmwareUpgradeHintCloseButton.setOnClickListener(new ThrottledClickListener(v -> viewModel.closeFirmwareUpgradeHint()));

        // 跳转到全部活动统计界面
        binding.goALLActovotuButton.getRoot().setOnClickListener(new ThrottledClickListener(v -> DeviceInterceptor.interceptIfNotBind(getActivity(), () ->{
            // The all-activity page opens in STEP mode with both extra arguments null, behind the
            // same bind check as the cards.
            final Intent intent = ActivityALLDetailActivity.newIntent(getActivity(), ActivityDetailMode.STEP, null, null);
            startActivity(intent);
        })));

        // 跳转到步数统计
        binding.goStepButton.setOnClickListener(new ThrottledClickListener(v -> startActivityDetailActivity(ActivityDetailMode.STEP)));

        // 跳转到卡路里统计
        binding.goCalorieButton.setOnClickListener(new ThrottledClickListener(v -> startActivityDetailActivity(ActivityDetailMode.CALORIE)));

        // 跳转到距离统计
        binding.goDistanceButton.setOnClickListener(new ThrottledClickListener(v -> startActivityDetailActivity(ActivityDetailMode.DISTANCE)));

        // 跳转到活跃时间统计
        binding.goActiveTimeButton.setOnClickListener(new ThrottledClickListener(v -> startActivityDetailActivity(ActivityDetailMode.ACTIVE_TIME)));

        // 编辑卡片
        binding.editCardButton.setOnClickListener(new ThrottledClickListener(v -> {
            // Editing changes the enabled card list, and the observer in onCreateView redraws the
            // columns when it changes.
            final Intent intent =   new Intent(this.getContext(), EditCardActivity.class);
            startActivity(intent);
        }));
    }

    /**
     * Checks the network with the application context from Scaffold. With no network it shows the
     * inherited defaultTipDialog with a failure icon, after resetMetadata clears what the dialog
     * showed before.
     */
    private void checkNetWorkBefore(){
        if(!NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
            defaultTipDialog
                    .resetMetadata()
                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                    .setMessageResource(R.string.base_network_unavailable)
                    .show();
        } else {
            // Reached only when NetworkUtil reports a network available.
            Intent intent   = new Intent(this.getContext(), WatchUpgradeNewActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 跳转到详细统计界面
     * @param mode 统计类型
     */
    private void startActivityDetailActivity(ActivityDetailMode mode) {
        // Every detail page shares this bind check and passes null for both extra arguments; only
        // the mode differs.
        DeviceInterceptor.interceptIfNotBind(getActivity(), () ->{
            final Intent intent = ActivityDetailActivity.newIntent(getActivity(), mode, null, null);
            startActivity(intent);
        });
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that was never created. Ending the infinite animator stops
        // it from running on a detached view.
        if (appBarAction2Animator != null) {
            appBarAction2Animator.end();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreateView; after this no subscriber method below is
        // called.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMainActivityUI(final String methodName) {
        // Only the "refresh_ota_dialog" message matters; any other String posted on the bus is
        // ignored. The firmware button is hidden with GONE, so it takes no space.
        if ("refresh_ota_dialog".equals(methodName)) {
            if (getFc().getBinding().goFirmwareUpgradeButton != null) {
                getFc().getBinding().goFirmwareUpgradeButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The content is two strings separated by a blank line. Cancel does nothing; confirm sets
     * PermissionWarnManager's disabled value to true.
     */
    public void showPermissionHelpDialog(){
        DialogSupport.ConfirmDialog(getActivity(), DialogSupport.AlertDialogType.NORMAL)
                .setTitleResource(R.string.scaffold_permission_setting_help_set_dialog_title)
                .setContent(getString(R.string.scaffold_permission_setting_help_set_dialog_is_complete)+"\n\n"+getString(R.string.scaffold_permission_setting_help_set_dialog_step))
                .setNegativeButtonTextResource(R.string.scaffold_permission_setting_help_set_dialog_cancel, new AlertDialogSingle.OnCancelListener() {
                    @Override
                    public void onCancel() {}
                })
                .setPositiveButtonTextResource(R.string.scaffold_permission_setting_help_set_dialog_ok, new AlertDialogSingle.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // This is the only place in the class that sets the warning's disabled
                        // value.
                        PermissionWarnManager.instance().setDisabledValue(true);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(DeviceUnitActivity.DistanceEvent distanceEvent) {
        // The event's payload is not read. The handler reformats the view model's current distance
        // and workout with whatever unit is now set, and the last-sport card is only updated if it
        // has been built.
        binding.tvFirstCardDistanceValue.setText(MainActivityViewModel.formatDistance(viewModel.distance.get()));
        binding.tvFirstCardKmUnit.setText(ResourceUtils.getDistanceShortText());
        if(lastSportBinding != null) {
            lastSportBinding.tvSportUnit.setText(MainActivityViewModel.formatLastWorkoutDistanceOrCaloriesUnit(viewModel.lastWorkout.get()));
            lastSportBinding.tvSportValue.setText(MainActivityViewModel.formatLastWorkoutDistanceOrCalories(viewModel.lastWorkout.get()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearDataEvent(ClearDataEvent clearDataEvent) {
        // Only SUCCESS and CLEAR_DATA_SUCCESS pass; every other ClearDataEvent returns without
        // touching the view model or views.
        if (ClearDataEvent.SUCCESS != clearDataEvent && ClearDataEvent.CLEAR_DATA_SUCCESS != clearDataEvent) {
            return;
        }
        // The view model handles the clear first, then the last-sport card's text is reset.
        viewModel.onClearDataEvent(clearDataEvent);
        resetSportRecord();
    }

    /** 重置运动记录 */
    private void resetSportRecord(){
        // Resets the last-sport card to its empty state: "--" as the value and blank unit, type
        // and time. Does nothing before the first card rebuild.
        if(lastSportBinding != null) {
            lastSportBinding.tvSportUnit.setText("");
            lastSportBinding.tvSportValue.setText("--");
            lastSportBinding.tvLastSportType.setText("");
            lastSportBinding.tvLastSportTime.setText("");
        }
    }
}
