/*
 * Drives the device tab of the main screen: it binds a layout to a view model, wires each tile to
 * start a binding, scan, watch-face, settings, GPS, meeting, fitness, analysis or upgrade screen,
 * and keeps the shown device state current. Refreshes come from three sources: the main activity's
 * body-index changes, bind-device changes and connect-device changes. All three go through
 * refresh, which reloads the view model only when this tab is visible or the caller forces it.
 * Battery level is pushed into the view model by an observer that outlives the view, so it is
 * added in onCreateView and removed in onDestroyView.
 */
package com.prisavan.hawofit.ui.page.main.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.prisavan.hawofit.BR;
import com.prisavan.hawofit.R;
import com.prisavan.hawofit.databinding.FragmentMainDeviceBinding;
import com.prisavan.hawofit.ui.page.main.MainActivity;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.core.MessageEvent;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseFragment;
import com.prisavan.module_interaction.ui.page.ai.AIAnalysisDetailActivity;
import com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingListActivity;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceActivity;
import com.prisavan.module_interaction.ui.page.bind.BindScanActivity;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2Activity;
import com.prisavan.module_interaction.ui.page.device_setting.AutoTrackSettingActivity;
import com.prisavan.module_interaction.ui.page.device_setting.GeneralFunctionsSettingActivity;
import com.prisavan.module_interaction.ui.page.device_setting.ReminderSettingActivity;
import com.prisavan.module_interaction.ui.page.device_setting.ScreenSettingActivity;
import com.prisavan.module_interaction.ui.page.gps.GpsInfoActivity;
import com.prisavan.module_interaction.ui.page.third_party_program.FitnessActivity;
import com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeNewActivity;
import com.prisavan.module_interaction.util.DeviceSportDrawableUtil;
import com.prisavan.module_interaction.util.PermissionUtils;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.SM;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.framework.BMFC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.http.NetworkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainDeviceFragment extends MyBaseFragment<BMFC<FragmentMainDeviceBinding, MainDeviceNewViewModel>> {

    private FragmentMainDeviceBinding binding;
    private MainDeviceNewViewModel viewModel;

    /**
     * Registered with observeForever, so it keeps firing while no view exists until onDestroyView
     * removes it. A level is shown only while a device is connected: a value of 85 sets the text
     * to "85%" and the int field to 85, while a null value or no connection leaves both unchanged.
     */
    private final Observer<Integer> batteryObserver =integer -> {
        DeviceLogger.info("MDF batteryObserver value " + integer);
        if (integer != null && DeviceConnectManager.getConnectDevice() != null) {
            viewModel.getBattery().set(integer + "%");
            viewModel.getBatteryInt().set(integer);
        }
    };

    /**
     * Time of the last body-index refresh, used to drop repeated calls: with events at 0, 300 and
     * 600 ms, only the first and the third refresh.
     */
    private long lastExecutionTime = 0;

    @Override
    protected BMFC<FragmentMainDeviceBinding, MainDeviceNewViewModel> newFC() {
        // Builds the container that inflates fragment_main_device, creates the view model from the
        // host activity's application and sets it as the layout's vm variable; getActivity must be
        // non-null when the factory runs.
        return new BMFC<>(this, R.layout.fragment_main_device, null, this, () -> new MainDeviceNewViewModel(getActivity().getApplication()), BR.vm);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The binding comes from the container that super.onCreateView filled, so this must follow
        // that call.
        binding = getFc().getBinding();


        ((MainActivity) getActivity()).observeBodyIndex(this, index -> {
            // Body-index callbacks can arrive in bursts; the 500 ms gap collapses them into one
            // unforced refresh, which still does nothing unless this tab is visible.
            if (System.currentTimeMillis() - lastExecutionTime >= 500) { // 500ms
                lastExecutionTime = System.currentTimeMillis();
                refresh(false);
            }
        });
        // A null bind device, as after unbinding, triggers no refresh here; only a non-null
        // binding does.
        DeviceBindManager.getBindDeviceLiveData().observe(getViewLifecycleOwner(), bindDevice -> {
            DeviceLogger.info("MDF bind observe");
            if (bindDevice != null) {
                refresh(false);
            }
        });

        // A connection change forces the refresh even while this tab is hidden, so the connected
        // or disconnected state is already current when the user returns.
        DeviceConnectManager.getConnectDeviceLiveData().observe(getViewLifecycleOwner(), connectDevice -> {
            DeviceLogger.info("MDF connectDevice observe");
            refresh(true);
        });

        binding.layoutScan.setOnClickListener(new ThrottledClickListener(v -> {
            // The scanner opens only after the QR-code permission request completes, and a refusal
            // only logs. SCAN_COME_FROM is stored as 0 just before each launch from this tile.
            PermissionUtils.requestForScanQRCode(getActivity(), permissionRequester).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                SM.spSaveInt(getContext(),"SCAN_COME_FROM",0);
                Intent intent = new Intent(getContext(), BindScanActivity.class);
                startMenuActivity(intent);
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    DeviceLogger.info("拒绝摄像头权限");
                }
            });
        }));

        binding.layoutAdd.setOnClickListener(new ThrottledClickListener(v -> {
            Intent intent = new Intent(getContext(), BindDeviceActivity.class);
            startMenuActivity(intent);
        }));

        // Assigned before the battery observer is added, because observeForever can deliver the
        // current value at once and that observer writes into viewModel.
        viewModel = getFc().getViewModel();

        DeviceManager.deviceBatteryLiveData.observeForever(batteryObserver);

        binding.llMyMore.setOnClickListener(new ThrottledClickListener(v -> {
            Intent intent = new Intent(getContext(), WatchfaceCenter2Activity.class);
            startMenuActivity(intent);
        }));

        binding.onReminderBind.setOnClickListener(new ThrottledClickListener(v -> {
            Intent intent = new Intent(getContext(), ReminderSettingActivity.class);
            startMenuActivity(intent);
        }));

        binding.onGeneralBind.setOnClickListener(new ThrottledClickListener(v -> {
            Intent intent = new Intent(getContext(), GeneralFunctionsSettingActivity.class);
            startMenuActivity(intent);
        }));

        binding.onAutoBind.setOnClickListener(new ThrottledClickListener(v -> {
            Intent intent = new Intent(getContext(), AutoTrackSettingActivity.class);
            startMenuActivity(intent);
        }));

        binding.onSettingBind.setOnClickListener(new ThrottledClickListener(v -> {
            Intent intent = new Intent(getContext(), ScreenSettingActivity.class);
            startMenuActivity(intent);
        }));

        binding.llGps.setOnClickListener(new ThrottledClickListener(v -> {

            // The GPS screen is started from a callback handed to
            // DeviceInterceptor.interceptIfNotConnect rather than directly, so whether it opens
            // depends on the check made there.
            DeviceInterceptor.interceptIfNotConnect(getActivity(), () -> {
                Intent intent = new Intent(getContext(), GpsInfoActivity.class);
                startMenuActivity(intent);
            });

        }));

        binding.thirdFitness.setOnClickListener(new ThrottledClickListener(v -> {
            Intent intent = new Intent(getContext(), FitnessActivity.class);
            startMenuActivity(intent);
        }));

        binding.llMeeting.setOnClickListener(new ThrottledClickListener(v -> {
            Intent intent = new Intent(getContext(), AIMeetingListActivity.class);
            startMenuActivity(intent);
        }));

        binding.llExcerise.setOnClickListener(new ThrottledClickListener(v -> {

            // Looks up local AI health records for the signed-in user, their user-info id and the
            // bound device id on the IO thread, then handles the result on the main thread. Any
            // record opens the analysis screen, while an empty list or a failed query shows the
            // same no-records tip.
            DatabaseManager.database().aiHealthLocal().select(SecurityContextHolder.getUser().id, SecurityContextHolder.getUser().userInfoId, DeviceBindManager.getBindDevice().getDeviceId())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aiHealthLocals -> {
                            if (aiHealthLocals.size() > 0) {
                                Intent intent = new Intent(getContext(), AIAnalysisDetailActivity.class);
                                startMenuActivity(intent);
                            } else {
                                defaultTipDialog.resetMetadata().setMessageResource(R.string.app_main_workouts_gps_detail_no_records).show();
                            }
                    }, e -> {
                        defaultTipDialog.resetMetadata().setMessageResource(R.string.app_main_workouts_gps_detail_no_records).show();
                        DeviceLogger.error("MDF error", e);
                    });
        }));

        binding.ivVersionNew.setOnClickListener(new ThrottledClickListener(v -> {
            // The upgrade screen opens only when an upgrade is reported and the network is up;
            // without a network, a tip with the fail icon is shown instead.
            if(viewModel.getFirmwareUpgradeable().getValue()) {
                //拿不到版本信息检查网络
                if (!NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
                    defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(R.string.base_network_unavailable).show();
                    return;
                }

                Intent intent = new Intent(getContext(), WatchUpgradeNewActivity.class);
                startMenuActivity(intent);
            }
        }));

        binding.tvWatchFirmwareVersionValue.setOnClickListener(new ThrottledClickListener(v -> {
            if(viewModel.getFirmwareUpgradeable().getValue()) {
                if (!NetworkUtil.isNetworkAvailable(Scaffold.getContext())) {
                    defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(R.string.base_network_unavailable).show();
                    return;
                }

                // Unlike the icon above, the version text also needs a connected device before it
                // opens the upgrade screen.
                if (viewModel.getFirmwareUpgradeable().getValue() && viewModel.isConnect().get())
                    {
                    Intent intent = new Intent(getContext(), WatchUpgradeNewActivity.class);
                    startMenuActivity(intent);
                }
                }
            }));

        EventBus.getDefault().register(this);

        // The corner radius is cast to int, so a radius of 12.7 becomes 12. refreshWatchFace
        // repeats this and the background call below on each refresh.
        binding.watchEditPreviewRectangle.setCornerRadius((int) viewModel.getRectangularRadio());

        // Plays the add-device animation as a GIF with a cross-fade, and shows load_img_error if
        // it fails to load.
        Glide.with(binding.ivGif).asGif().load(R.drawable.add_device_gif).error(R.drawable.load_img_error).transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivGif);

        DeviceSportDrawableUtil.setWatchFaceBg_Big(binding.ivWatchFace, DeviceConfigManager.getProductConfigs());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh(false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the forever observer added in onCreateView, so it stops writing to this view's
        // model and binding. Every battery state listener on BluetoothSDK is cleared too, not only
        // ones added here.
        DeviceManager.deviceBatteryLiveData.removeObserver(batteryObserver);
        BluetoothSDK.removeAllBatteryStateChangedListeners();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    private void refresh(boolean force) {
        try {
            // Reloads only while MainActivity reports body 2 as visible, or when force is set. The
            // cast, or a null activity after detaching, can throw; any exception is logged here
            // instead of propagating.
            if (((MainActivity) getActivity()).isBodyVisible(2) || force) {
                getFc().getViewModel().refresh();
                refreshWatchFace();
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    private void refreshWatchFace() {
        binding.watchEditPreviewRectangle.setCornerRadius((int) viewModel.getRectangularRadio());

        DeviceSportDrawableUtil.setWatchFaceBg_Big(binding.ivWatchFace, DeviceConfigManager.getProductConfigs());
    }

    private void startMenuActivity(Intent intent) {
        // Every tile launches through this one method, so launch behaviour shared by all of them
        // belongs here.
        startActivity(intent);
    }
}
