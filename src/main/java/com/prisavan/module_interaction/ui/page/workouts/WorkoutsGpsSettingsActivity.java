/*
 * Lets the user set up voice broadcasts for one workout type: how often to broadcast, the
 * heart-rate alert threshold, and the related switches. onCreate reads the workout type from the
 * intent and stores a default frequency type in WorkoutsGpsPlaySettingCache if none exists yet. It
 * then hands the type to the view model and wires the click handlers. Each picker or switch writes
 * its choice to the view model's observable fields and to the cache, keyed by workout type. The
 * heart-rate warning switch also sends a heart-rate goal to the device and flips back if that
 * fails. The view model's state LiveData drives the wait and error dialogs, and the screen closes
 * when a running phone workout's state becomes null.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.github.gzuliyujiang.dialog.DialogConfig;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityGpsWorkoutsSettingsBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.device.PhoneWorkoutManager;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.rebuild.MultiWheelPicker2;
import com.prisavan.module_interaction.ui.widget.linkage_picker.DefaultLinkagePicker;
import com.prisavan.module_interaction.ui.widget.linkage_picker.WorkoutsGpsSettingLinkPicker;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWorkoutAction;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkoutsGpsSettingsActivity extends MyBaseActivity<BMAC<ActivityGpsWorkoutsSettingsBinding, WorkoutsGpsSettingsViewModel>> {

    /**
     * Extra key written by newIntent and read back in onCreate; both must use this same constant.
     */
    private static final String BUNDLE_KEY_WORKOUT_TYPE = "BUNDLE_KEY_WORKOUT_TYPE";

    @Override
    protected BMAC<ActivityGpsWorkoutsSettingsBinding, WorkoutsGpsSettingsViewModel> newAC() {
        // Binds the layout to a WorkoutsGpsSettingsViewModel built from the application, and
        // exposes it to the layout through the vm variable.
        return new BMAC<>(this, R.layout.activity_gps_workouts_settings, null, this, () -> new WorkoutsGpsSettingsViewModel(getApplication()), BR.vm);
    }


    /**
     * WorkoutType is stored as a Serializable extra, because onCreate reads it back with
     * getSerializableExtra and a cast.
     */
    public static Intent newIntent(Context context, WorkoutType workoutType) {
        Intent intent = new Intent(context, WorkoutsGpsSettingsActivity.class);
        intent.putExtra(BUNDLE_KEY_WORKOUT_TYPE, workoutType);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup runs inside one try, so an exception is logged rather than crashing the
        // activity. Listeners attached before the failure stay active.
        try {
            ActivityGpsWorkoutsSettingsBinding binding = getAc().getBinding();
            WorkoutsGpsSettingsViewModel viewModel = getAc().getViewModel();
            // This is null if the extra is missing. The cache calls below still receive it, but
            // the view model is only initialised for a non-null type.
            WorkoutType workoutType = (WorkoutType) getIntent().getSerializableExtra(BUNDLE_KEY_WORKOUT_TYPE);
            WorkoutsGpsPlaySettingCache.frequencyType frequencyType = WorkoutsGpsPlaySettingCache.getFrequencyType(workoutType);
            // Seeds a first-visit default. Types for which isWorkoutTypeWithDistanceNew is true
            // start at distance frequency; all others start at duration.
            if (frequencyType == WorkoutsGpsPlaySettingCache.frequencyType.unknown) {
                if (DeviceWorkoutUtil.isWorkoutTypeWithDistanceNew(workoutType)) {
                    WorkoutsGpsPlaySettingCache.setFrequencyType(workoutType, WorkoutsGpsPlaySettingCache.frequencyType.distance);
                } else {
                    WorkoutsGpsPlaySettingCache.setFrequencyType(workoutType, WorkoutsGpsPlaySettingCache.frequencyType.duration);
                }
            }
            // initData runs only after the default frequency type above has been stored in the
            // cache.
            if (workoutType != null) {
                viewModel.workoutType.set(workoutType);
                viewModel.initData();
            }
            binding.appBar.setOnBackClickListener(v -> finish());
            // running shows the wait dialog unless the step is marked as possibly fast. fail and
            // success dismiss it, and fail also shows the error tip. Both then reset state to
            // null, so LiveData never replays a finished outcome to a new observer; the null
            // branch simply returns.
            viewModel.state.observe(this, stepValueState -> {
                if (stepValueState == null) {
                    return;
                }
                switch (stepValueState.step) {
                    case running:
                        if (!stepValueState.isMayFast()) {
                            defaultWaitDialog.show();
                        }
                        break;
                    case fail:
                        defaultWaitDialog.dismiss();
                        defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(GlobalTaskManager.getErrorMessage(stepValueState.error)).show();
                        viewModel.state.setValue(null);
                        break;
                    case success:
                        defaultWaitDialog.dismiss();
                        viewModel.state.setValue(null);
                        break;
                }
            });
            // Like the heart-rate controls below, this does nothing while the broadcast switch
            // (playSwitch) is off.
            binding.broadcastFrequency.setOnClickListener(new ThrottledClickListener(v -> {
                if (!viewModel.playSwitch.get()) {
                    return;
                }
                DialogConfig.setDialogStyle(2);
                DefaultLinkagePicker defaultLinkagePicker = new DefaultLinkagePicker(this);
                defaultLinkagePicker.setTitle(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_broadcast_frequency));
                // Distance-capable types get three first-column options (distance, time, calorie),
                // with a second column generated from 1, 100, 1 and the distance unit text. Other
                // types get only time and calorie, over a fixed list of minutes.
                if (DeviceWorkoutUtil.isWorkoutTypeWithDistanceNew(viewModel.workoutType.get())) {
                    WorkoutsGpsSettingLinkPicker workoutsGpsSettingLinkPicker = new WorkoutsGpsSettingLinkPicker(Arrays.asList(ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance),
                            ResourceUtils.getString(R.string.device_ui_module_watch_face_time),
                            ResourceUtils.getString(R.string._app_main_activity_calorie)),
                            WorkoutsGpsSettingLinkPicker.generateIntegerList(1, 100, 1, ResourceUtils.getDistanceShortText()));
                    defaultLinkagePicker.setData(workoutsGpsSettingLinkPicker);
                } else {
                    // Each entry is a number followed by the minute unit, e.g. 5 plus the minute
                    // string. The pick listener strips that suffix again to parse the integer
                    // back.
                    List<String> list = new ArrayList<>();
                    list.add(5 + ResourceUtils.getString(R.string.base_unit_format_min));
                    list.add(10 + ResourceUtils.getString(R.string.base_unit_format_min));
                    list.add(20 + ResourceUtils.getString(R.string.base_unit_format_min));
                    list.add(30 + ResourceUtils.getString(R.string.base_unit_format_min));
                    list.add(60 + ResourceUtils.getString(R.string.base_unit_format_min));
                    WorkoutsGpsSettingLinkPicker workoutsGpsSettingLinkPicker = new WorkoutsGpsSettingLinkPicker(Arrays.asList(ResourceUtils.getString(R.string.device_ui_module_watch_face_time),
                            ResourceUtils.getString(R.string._app_main_activity_calorie)), list);
                    defaultLinkagePicker.setData(workoutsGpsSettingLinkPicker);
                }
                // Preselects the values the view model currently shows; the third column is
                // unused.
                defaultLinkagePicker.setDefaultValue(viewModel.broadcastFrequency.get(), viewModel.broadcastSecond.get(), null);
                // Finds which setting was picked by comparing the first column with the same
                // localized labels used to build the picker. It then strips the unit suffix and
                // parses the number. Example: a distance pick of 5 plus the distance unit text
                // becomes 5.0f and sets the frequency type to distance.
                defaultLinkagePicker.setOnLinkagePickedListener((first, second, third) -> {
                    if (first.equals(ResourceUtils.getString(R.string.device_ui_module_workouts_detail_distance))) {
                        WorkoutsGpsPlaySettingCache.setDistance(workoutType, Float.parseFloat(second.toString().replace(ResourceUtils.getDistanceShortText(), "")));
                        WorkoutsGpsPlaySettingCache.setFrequencyType(workoutType, WorkoutsGpsPlaySettingCache.frequencyType.distance);
                    } else if (first.equals(ResourceUtils.getString(R.string.device_ui_module_watch_face_time))) {
                        WorkoutsGpsPlaySettingCache.setDuration(workoutType, Integer.parseInt(second.toString().replace(ResourceUtils.getString(R.string.base_unit_format_min), "")));
                        WorkoutsGpsPlaySettingCache.setFrequencyType(workoutType, WorkoutsGpsPlaySettingCache.frequencyType.duration);
                    } else if (first.equals(ResourceUtils.getString(R.string._app_main_activity_calorie))) {
                        // The calorie branch strips the kcal unit string before parsing; if the
                        // text still holds other characters, parseInt throws inside the listener.
                        WorkoutsGpsPlaySettingCache.setCalorie(workoutType, Integer.parseInt(second.toString().replace(ResourceUtils.getString(R.string.app_main_workouts_kcal), "")));
                        WorkoutsGpsPlaySettingCache.setFrequencyType(workoutType, WorkoutsGpsPlaySettingCache.frequencyType.calorie);
                    }
                    // The displayed label and value are updated whichever branch matched, even if
                    // none did.
                    viewModel.broadcastFrequency.set(first.toString());
                    viewModel.broadcastSecond.set(second.toString());
                });
                defaultLinkagePicker.show();
            }));
            binding.heartRateEarlyWarning.setOnClickListener(new ThrottledClickListener(v -> {
                if (!viewModel.playSwitch.get()) {
                    return;
                }
                DialogConfig.setDialogStyle(2);
                // The second wheel is filled from the view model's hearRateSecondInterval and
                // preselected to the current HearRateVal text.
                MultiWheelPicker2 twoDataWheelPickerDialog = new MultiWheelPicker2(this);
                twoDataWheelPickerDialog.getTitleView().setText(ResourceUtils.getString(R.string.app_main_workouts_gps_setting_heart_rate_alert));
                twoDataWheelPickerDialog.setDefaultValue(null, viewModel.HearRateVal.get(), null);
                MultiWheelDataProvider multiWheelDataProvider = new MultiWheelDataProvider(viewModel.hearRateSecondInterval);
                twoDataWheelPickerDialog.setData(multiWheelDataProvider);
                twoDataWheelPickerDialog.setOnLinkagePickedListener((first, second, third) -> {
                    // The view model keeps the raw text with its unit, while the cache stores the
                    // integer with the bpm suffix removed. Example: 150 plus the bpm text is
                    // stored as 150.
                    viewModel.setHearRateEarlyWarning(second.toString());
                    WorkoutsGpsPlaySettingCache.setHeartRate(workoutType, Integer.parseInt(second.toString().replace(ResourceUtils.getString(R.string.app_main_activity_bpm), "")));
                });
                twoDataWheelPickerDialog.show();
            }));
            // Listening to the test speech is not gated by playSwitch, unlike the other controls.
            binding.audition.setOnClickListener(new ThrottledClickListener(v -> viewModel.speakTest()));
            binding.heartRateSwitch.setOnClickListener(new ThrottledClickListener(v -> {
                if (!viewModel.playSwitch.get()) {
                    return;
                }
                // The toggle is passed as the callback to DeviceInterceptor.interceptIfNotConnect,
                // so it takes effect only when that call runs it. The flipped value is then saved
                // to the cache.
                DeviceInterceptor.interceptIfNotConnect(this, () -> {
                    viewModel.heartRateSwitch.set(!viewModel.heartRateSwitch.get());
                    WorkoutsGpsPlaySettingCache.setHeartRateSwitch(workoutType, viewModel.heartRateSwitch.get());
                });
            }));
            binding.heartRateEarlyWarningSwitch.setOnClickListener(new ThrottledClickListener(v -> {
                if (!viewModel.playSwitch.get()) {
                    return;
                }
                // Flips the switch and saves it to the cache before talking to the device; the
                // error path below undoes both.
                DeviceInterceptor.interceptIfNotConnect(this, () -> {
                    viewModel.heartRateWarningSwitch.set(!viewModel.heartRateWarningSwitch.get());
                    WorkoutsGpsPlaySettingCache.setHeartRateWarningSwitch(workoutType, viewModel.heartRateWarningSwitch.get());
                    try {
                        SetWorkoutAction.SetWorkoutActionParam params = new SetWorkoutAction.SetWorkoutActionParam();
                        params.setType(workoutType);
                        // Reads the threshold back from the displayed text. If the switch is now
                        // on and the text is 150 plus bpm, the goal sent is 150; if it was just
                        // turned off, the goal sent is 0.
                        int hearRate = Integer.parseInt(viewModel.HearRateVal.get().replace(ResourceUtils.getString(R.string.app_main_activity_bpm), ""));
                        hearRate = viewModel.heartRateWarningSwitch.get() ? hearRate : 0;
                        params.setHeartRateGoal(hearRate);
                        // Runs the device call on the io scheduler and returns to the main thread.
                        // LiveData.setValue in the error handler must run on the main thread.
                        DeviceSDKProxy.setWorkoutAction(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> {
                                    // Success only logs; it never touches state, so no dialog
                                    // follows.
                                    Logger.Companion.info("[WorkoutsGpsSettings]setHearRateEarlyWarning success" + params);
                                }, throwable -> {
                                    // On a device error the on-screen switch is flipped back and
                                    // the cached value is restored to match. The fail state then
                                    // shows the error tip dialog.
                                    viewModel.heartRateWarningSwitch.set(!viewModel.heartRateWarningSwitch.get());
                                    WorkoutsGpsPlaySettingCache.setHeartRateWarningSwitch(workoutType, viewModel.heartRateWarningSwitch.get());
                                    Logger.Companion.error(null, throwable);
                                    viewModel.state.setValue(ProcessUiState.fail(throwable));
                                });
                    } catch (Exception exception) {
                        // A parse or setup failure here is only logged. The switch and cache stay
                        // flipped, and nothing is sent to the device.
                        Logger.Companion.error(null, exception);
                    }
                });
            }));

            // Observes only when a phone workout already has a state at creation. A later null
            // means that workout ended, so the settings screen closes.
            if (PhoneWorkoutManager.INSTANCE.getStateLiveData().getValue() != null) {
                PhoneWorkoutManager.INSTANCE.getStateLiveData().observe(this, state -> {
                    if (state == null) {
                        finish();
                    }
                });
            }
        } catch (Exception e) {
            // Any setup failure ends here and is logged; the activity stays open with whatever was
            // wired before the failure.
            Logger.Companion.error(null, e);
        }
    }
}
