/*
 * Screen that edits one reminder setting (drink, wash or inactivity alert), chosen by the
 * ThingType passed in through newIntent. newAC builds the WatchThingViewModel from that type and
 * binds it as BR.vm. onCreate wires three wheel pickers that write the interval, start time and
 * end time back into the view model, and a save button. It then observes loadState and saveState
 * to show wait and tip dialogs. loadData is called last, after both observers exist, so its first
 * running state is seen.
 */
package com.prisavan.module_interaction.ui.page.thing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.github.gzuliyujiang.dialog.DialogConfig;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityWatchThingBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.rebuild.MultiWheelPicker2;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.util.NumberUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public class WatchThingActivity extends MyBaseActivity<BMAC<ActivityWatchThingBinding, WatchThingViewModel>> {

    /**
     * Extra key that is written by newIntent and read back by the view model factory in newAC.
     */
    private static final String BUNDLE_KEY_TYPE = "type";

    /**
     * Interval choices in minutes, in steps of 15 from 15 to 120; this matches the range the view
     * model clamps loaded intervals into.
     */
    private static final List<Integer> intervalData = Arrays.asList(15, 30, 45, 60, 75, 90, 105, 120);
    /**
     * Hour and minute wheels shared by the start and end pickers; they are static because they
     * never change.
     */
    private static final List<Integer> hourData = NumberUtils.range(0, 24);
    private static final List<Integer> minuteData = NumberUtils.range(0, 60);

    /**
     * The type is stored as a Serializable extra and read back with getSerializableExtra when the
     * view model is created.
     */
    public static Intent newIntent(Context context, ThingType type) {
        Intent intent = new Intent(context, WatchThingActivity.class);
        intent.putExtra(BUNDLE_KEY_TYPE, type);
        return intent;
    }

    @Override
    protected BMAC<ActivityWatchThingBinding, WatchThingViewModel> newAC() {
        // The factory lambda reads the type from the launching intent, so the view model always
        // gets the type this screen was opened with.
        return new BMAC<>(this, R.layout.activity_watch_thing, null, this, () -> {
            Intent intent = getIntent();
            ThingType type = (ThingType) intent.getSerializableExtra(BUNDLE_KEY_TYPE);
            return new WatchThingViewModel(getApplication(), type);
        }, BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityWatchThingBinding binding = getAc().getBinding();
        final WatchThingViewModel viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(v -> finish());
        binding.intervalView.setOnClickListener(new ThrottledClickListener(v -> {
            // This dialog style is a static setting, so it is applied again right before each
            // picker is created.
            DialogConfig.setDialogStyle(2);
            MultiWheelPicker2 picker = new MultiWheelPicker2(this);
            picker.setTitle(R.string.device_ui_module_interval_time);
            // The picker opens on the current interval; the nulls mean there is no second or third
            // wheel.
            picker.setDefaultValue(viewModel.interval.get(), null, null);
            picker.setData(new MultiWheelDataProvider(intervalData, Collections.singletonList(getString(R.string.device_ui_module_thing_min))));
            picker.setOnLinkagePickedListener((first, second, third) -> {
                // A null pick leaves the interval unchanged.
                if (first == null) {
                    return;
                }
                viewModel.interval.set((Integer) first);
            });
            picker.show();
        }));
        binding.startTimeView.setOnClickListener(new ThrottledClickListener(v -> {
            DialogConfig.setDialogStyle(2);
            MultiWheelPicker2 picker = new MultiWheelPicker2(this);
            picker.setTitle(R.string.device_ui_module_start_time);
            picker.setDefaultValue(viewModel.startHour.get(), viewModel.startMinute.get(), null);
            picker.setData(new MultiWheelDataProvider(hourData, minuteData));
            picker.setOnLinkagePickedListener((first, second, third) -> {
                // The start time is updated only when both hour and minute were picked, so it is
                // never half changed.
                if (first == null || second == null) {
                    return;
                }
                viewModel.startHour.set((Integer) first);
                viewModel.startMinute.set((Integer) second);
            });
            picker.show();
        }));
        binding.endTimeView.setOnClickListener(new ThrottledClickListener(v -> {
            DialogConfig.setDialogStyle(2);
            MultiWheelPicker2 picker = new MultiWheelPicker2(this);
            picker.setTitle(R.string.device_ui_module_end_time);
            picker.setDefaultValue(viewModel.endHour.get(), viewModel.endMinute.get(), null);
            picker.setData(new MultiWheelDataProvider(hourData, minuteData));
            picker.setOnLinkagePickedListener((first, second, third) -> {
                // This uses the same rule as the start picker: both wheels are needed before the
                // end time changes.
                if (first == null || second == null) {
                    return;
                }
                viewModel.endHour.set((Integer) first);
                viewModel.endMinute.set((Integer) second);
            });
            picker.show();
        }));
        binding.save.setOnClickListener(new ThrottledClickListener(v -> {
            // Validation happens inside saveData; a rejected save arrives as a fail state on
            // saveState.
            viewModel.saveData();
        }));

        viewModel.loadState.observe(this, state -> {
            // Null is the reset value each case below writes back after it is handled.
            if (state == null) {
                return;
            }
            switch (state.step) {
                case running: {
                    // When the operation may be fast, no wait dialog is shown, to avoid a brief
                    // flash.
                    if (!state.isMayFast()) {
                        defaultWaitDialog.show();
                    }
                } break;
                case success: {
                    defaultWaitDialog.dismiss();
                    // Resetting to null keeps a re-created observer from handling the same
                    // finished state again.
                    viewModel.loadState.setValue(null);
                } break;
                case fail: {
                    defaultWaitDialog.dismiss();
                    // A failed load shows the error but keeps the screen open, showing whatever
                    // values were already applied.
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show();
                    viewModel.loadState.setValue(null);
                } break;
            }
        });
        viewModel.saveState.observe(this, state -> {
            if (state == null) {
                return;
            }
            switch (state.step) {
                case running: {
                    if (!state.isMayFast()) {
                        defaultWaitDialog.show();
                    }
                } break;
                case success: {
                    defaultWaitDialog.dismiss();
                    // After a save succeeds, the screen closes only when the tip dialog is
                    // dismissed; the listener returns Unit because it is a Kotlin function type.
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                            .setMessageResource(DialogSupport.defaultSuccessMessage())
                            .setOnDismissListener(dialog -> {
                                finish();
                                return Unit.INSTANCE;
                            })
                            .show();
                    viewModel.saveState.setValue(null);
                } break;
                case fail: {
                    defaultWaitDialog.dismiss();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show();
                    viewModel.saveState.setValue(null);
                } break;
            }
        });

        viewModel.loadData();
    }

}
