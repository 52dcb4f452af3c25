/*
 * Edits five device goals: steps, active time, distance, calories and sleep. On creation it calls
 * downloadGoal and, once that completes, copies each goal from DeviceGoalPreferences into the view
 * model's observable fields. Each row opens a single-column wheel picker built from that goal's
 * interval data and a unit label. A pick, once DeviceInterceptor runs its callback, sets the field
 * and the preference straight away. It then uploads that goal kind and writes the earlier value
 * back to both if the upload fails. The screen also closes when the view model's state turns to
 * finish.
 */
package com.prisavan.module_interaction.ui.page.goals;

import android.os.Bundle;

import com.github.gzuliyujiang.dialog.DialogConfig;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityGoalsBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.rebuild.MultiWheelPicker2;
import com.prisavan.module_service.device_manager.DeviceGoalPreferences;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;

public class GoalsActivity extends MyBaseActivity<BMAC<ActivityGoalsBinding, GoalsViewModel>> {

    @Override
    protected BMAC<ActivityGoalsBinding, GoalsViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_goals, null, this, () ->
                new GoalsViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoalsViewModel viewModel = getAc().getViewModel();
        ActivityGoalsBinding binding = getAc().getBinding();

        // The fields are filled from DeviceGoalPreferences only in the completion callback, on the
        // main thread. If downloadGoal errors, the fields keep whatever values they held and only
        // a log entry is written.
        DeviceSDKProxy.downloadGoal().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            viewModel.stepsInterval.set(DeviceGoalPreferences.getStepGoal());
            viewModel.activeTimeInterval.set(DeviceGoalPreferences.getActiveTimeGoal());
            viewModel.distanceInterval.set(DeviceGoalPreferences.getDistanceGoal());
            viewModel.calorieInterval.set(DeviceGoalPreferences.getCalorieGoal());
            viewModel.sleepInterval.set(DeviceGoalPreferences.getSleepGoal());
        }, throwable -> {
            Logger.Companion.error(null, throwable);
        });

        binding.stepsClick.setOnClickListener(new ThrottledClickListener(view -> {
            // This sets the picker library's dialog style through a static call before the picker
            // is constructed; each of the five handlers repeats it.
            DialogConfig.setDialogStyle(2);
            final MultiWheelPicker2 picker = new MultiWheelPicker2(this);
            picker.setTitle(R.string.device_ui_module_goals_steps_unit);
            // The wheel starts at the goal currently in the view model; the second and third
            // values are null because the picker has a single column.
            picker.setDefaultValue(viewModel.stepsInterval.get(), null, null);
            // One data list paired with a one-element unit list gives one wheel, labelled with the
            // steps unit.
            picker.setData(new MultiWheelDataProvider(
                    viewModel.stepsIntervalData, Arrays.asList(getString(R.string.device_ui_module_goals_steps_unit))
            ));
            // Only first, the picked item, is used; it is cast to Integer, so the interval data
            // must hold Integer values or the cast throws.
            picker.setOnLinkagePickedListener((first, second, third) -> {
                // All local changes and the upload happen inside interceptIfNotConnect's callback,
                // so nothing changes when that helper does not call it.
                DeviceInterceptor.interceptIfNotConnect(this, () -> {
                    // The old value is captured before it is overwritten. For example, with a goal
                    // of 8000 and a pick of 10000, a failed upload of "step" sets both the field
                    // and the preference back to 8000.
                    final Integer previous = viewModel.stepsInterval.get();
                    viewModel.stepsInterval.set((Integer) first);
                    DeviceGoalPreferences.setStepGoal((Integer) first);
                    // On upload failure the local value and preference are rolled back, so the
                    // app keeps the goal the device still holds.
                    DeviceSDKProxy.uploadGoal("step").observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                        Logger.Companion.info(null);
                    }, throwable -> {
                        Logger.Companion.error(null, throwable);
                        viewModel.stepsInterval.set(previous);
                        DeviceGoalPreferences.setStepGoal(previous);
                    });

                });
            });
            picker.show();
        }));

        binding.actionTimeClick.setOnClickListener(new ThrottledClickListener(view -> {
            DialogConfig.setDialogStyle(2);
            final MultiWheelPicker2 picker = new MultiWheelPicker2(this);
            picker.setTitle(R.string.device_ui_module_goals_active_time);
            picker.setDefaultValue(viewModel.activeTimeInterval.get(), null, null);
            picker.setData(new MultiWheelDataProvider(
                    viewModel.activeTimeIntervalData, Arrays.asList(getString(R.string._app_main_activity_min))
            ));
            picker.setOnLinkagePickedListener((first, second, third) -> {
                // Same write, upload and rollback as for steps, using the active-time field, its
                // preference and the "active_time" goal key.
                DeviceInterceptor.interceptIfNotConnect(this, () -> {
                    final Integer previous = viewModel.activeTimeInterval.get();
                    viewModel.activeTimeInterval.set((Integer) first);
                    DeviceGoalPreferences.setActiveTimeGoal((Integer) first);
                    DeviceSDKProxy.uploadGoal("active_time").observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                        Logger.Companion.info(null);
                    }, throwable -> {
                        Logger.Companion.error(null, throwable);
                        viewModel.activeTimeInterval.set(previous);
                        DeviceGoalPreferences.setActiveTimeGoal(previous);
                    });
                });
            });
            picker.show();
        }));

        binding.distanceClick.setOnClickListener(new ThrottledClickListener(view -> {
            DialogConfig.setDialogStyle(2);
            final MultiWheelPicker2 picker = new MultiWheelPicker2(this);
            picker.setTitle(R.string.device_ui_module_goals_distance);
            picker.setDefaultValue(viewModel.distanceInterval.get(), null, null);
            picker.setData(new MultiWheelDataProvider(
                    viewModel.distanceIntervalData, Arrays.asList(ResourceUtils.getDistanceShortText())
            ));
            picker.setOnLinkagePickedListener((first, second, third) -> {
                // Same write, upload and rollback as for steps, using the distance field, its
                // preference and the "distance" goal key.
                DeviceInterceptor.interceptIfNotConnect(this, () -> {
                    final Integer previous = viewModel.distanceInterval.get();
                    viewModel.distanceInterval.set((Integer) first);
                    DeviceGoalPreferences.setDistanceGoal((Integer) first);
                    DeviceSDKProxy.uploadGoal("distance").observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                        Logger.Companion.info(null);
                    }, throwable -> {
                        Logger.Companion.error(null, throwable);
                        viewModel.distanceInterval.set(previous);
                        DeviceGoalPreferences.setDistanceGoal(previous);
                    });
                });
            });
            picker.show();
        }));

        binding.calorieClick.setOnClickListener(new ThrottledClickListener(view -> {
            DialogConfig.setDialogStyle(2);
            final MultiWheelPicker2 picker = new MultiWheelPicker2(this);
            picker.setTitle(R.string.device_ui_module_goals_calorie);
            picker.setDefaultValue(viewModel.calorieInterval.get(), null, null);
            picker.setData(new MultiWheelDataProvider(
                    viewModel.calorieIntervalData, Arrays.asList(getString(R.string._app_main_activity_kcal))
            ));
            picker.setOnLinkagePickedListener((first, second, third) -> {
                // Same write, upload and rollback as for steps, using the calorie field, its
                // preference and the "calorie" goal key.
                DeviceInterceptor.interceptIfNotConnect(this, () -> {
                    final Integer previous = viewModel.calorieInterval.get();
                    viewModel.calorieInterval.set((Integer) first);
                    DeviceGoalPreferences.setCalorieGoal((Integer) first);
                    DeviceSDKProxy.uploadGoal("calorie").observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                        Logger.Companion.info(null);
                    }, throwable -> {
                        Logger.Companion.error(null, throwable);
                        viewModel.calorieInterval.set(previous);
                        DeviceGoalPreferences.setCalorieGoal(previous);
                    });
                });
            });
            picker.show();
        }));

        binding.sleepClick.setOnClickListener(new ThrottledClickListener(view -> {
            DialogConfig.setDialogStyle(2);
            final MultiWheelPicker2 picker = new MultiWheelPicker2(this);
            picker.setTitle(R.string.device_ui_module_goals_sleep);
            picker.setDefaultValue(viewModel.sleepInterval.get(), null, null);
            picker.setData(new MultiWheelDataProvider(
                    viewModel.sleepIntervalData, Arrays.asList(getString(R.string._app_main_activity_hour))
            ));
            picker.setOnLinkagePickedListener((first, second, third) -> {
                // Same write, upload and rollback as for steps, using the sleep field, its
                // preference and the "sleep" goal key.
                DeviceInterceptor.interceptIfNotConnect(this, () -> {
                    final Integer previous = viewModel.sleepInterval.get();
                    viewModel.sleepInterval.set((Integer) first);
                    DeviceGoalPreferences.setSleepGoal((Integer) first);
                    DeviceSDKProxy.uploadGoal("sleep").observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                        Logger.Companion.info(null);
                    }, throwable -> {
                        Logger.Companion.error(null, throwable);
                        viewModel.sleepInterval.set(previous);
                        DeviceGoalPreferences.setSleepGoal(previous);
                    });
                });
            });
            picker.show();
        }));


        // Only the finish state acts, closing the screen; null and any other state are ignored.
        viewModel.state.observe(this, appState -> {
            if (appState == null) {
                return;
            }
            switch (appState) {
                case finish: {
                    finish();
                }
            }
        });

    }
}
