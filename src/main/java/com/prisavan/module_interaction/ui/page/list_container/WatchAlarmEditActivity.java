/*
 * Lets the user create or edit one alarm. The alarm travels as a serializable extra built by
 * newIntent, and a null alarm means a new one. The view model factory reads the extra back. The
 * time and snooze rows open wheel pickers whose picks only change the model's working copy;
 * nothing reaches the device until the save button calls vm.save. The saveState observer shows a
 * wait dialog, an error tip, or a success tip that closes the screen when dismissed.
 */
package com.prisavan.module_interaction.ui.page.list_container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.github.gzuliyujiang.dialog.DialogConfig;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityWatchAlarmEditBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.rebuild.MultiWheelPicker2;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_bean.MyAlarm;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.UnitUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WatchAlarmEditActivity extends MyBaseActivity<BMAC<ActivityWatchAlarmEditBinding, WatchAlarmEditViewModel>> {

    /**
     * The same key is used to write the extra in newIntent and to read it in the factory in newAC.
     */
    private static final String BUNDLE_KEY_ALARM = "alarm";
    /**
     * Picker option lists are built once by NumberUtils.range. The snooze list starts at 2, the
     * snooze the model gives a new alarm.
     */
    private static final List<Integer> hourData = NumberUtils.range(0, 24);
    private static final List<Integer> minuteData = NumberUtils.range(0, 60);
    private static final List<Integer> snoozeData = NumberUtils.range(2, 60);

    /**
     * Pass null to open the screen for a new alarm. The alarm is read back with
     * getSerializableExtra and cast to MyAlarm.
     */
    public static Intent newIntent(Context context, MyAlarm alarm) {
        final Intent intent = new Intent(context, WatchAlarmEditActivity.class);
        intent.putExtra(BUNDLE_KEY_ALARM, alarm);
        return intent;
    }

    @Override
    protected BMAC<ActivityWatchAlarmEditBinding, WatchAlarmEditViewModel> newAC() {
        return new BMAC<>(this,
                R.layout.activity_watch_alarm_edit, null,
                this,
                () -> {
                    // A missing extra yields null, which puts the model into add mode.
                    MyAlarm alarm = (MyAlarm) getIntent().getSerializableExtra(BUNDLE_KEY_ALARM);
                    return new WatchAlarmEditViewModel(getApplication(), alarm);
                },
                BR.vm
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityWatchAlarmEditBinding binding = getAc().getBinding();
        final WatchAlarmEditViewModel vm = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.timeView.setOnClickListener(new ThrottledClickListener(v -> {
            // Sets a global dialog style of the picker library before each picker is built, so it
            // applies to the picker created next.
            DialogConfig.setDialogStyle(2);
            MultiWheelPicker2 picker2 = new MultiWheelPicker2(this);
            picker2.setTitle(R.string.device_ui_module_alarm_edit_alarm_time);
            // The picker opens on the working copy's current hour and minute. There is no third
            // wheel, hence null.
            picker2.setDefaultValue(vm.alarm.get().hour, vm.alarm.get().minute, null);
            MultiWheelDataProvider<Integer, Integer, String> dataProvider = new MultiWheelDataProvider<>(hourData, minuteData);
            picker2.setData(dataProvider);
            picker2.setOnLinkagePickedListener((data1, data2, data3) -> {
                // The picked values come from the Integer hour and minute lists, so the casts to
                // int hold.
                vm.changeAlarmTime((int) data1, (int) data2);
            });
            picker2.show();
        }));
        binding.llSnoozeTimeView.setOnClickListener(new ThrottledClickListener(v -> {
            DialogConfig.setDialogStyle(2);
            MultiWheelPicker2 picker2 = new MultiWheelPicker2(this);
            picker2.setTitle(R.string.device_ui_module_alarm_edit_remind_me_later);
            // The second wheel holds only the single minutes label, so only the first picked value
            // is used.
            picker2.setDefaultValue(vm.alarm.get().snooze, UnitUtils.formatUnit(UnitUtils.Unit.MIN), null);
            MultiWheelDataProvider<Integer, String, String> dataProvider = new MultiWheelDataProvider<>(snoozeData, Collections.singletonList(UnitUtils.formatUnit(UnitUtils.Unit.MIN)));
            picker2.setData(dataProvider);
            picker2.setOnLinkagePickedListener((data1, data2, data3) -> {
                vm.changeAlarmSnoozeTime((int) data1);
            });
            picker2.show();
        }));
        // The layout can disable this button through the model's canSave flag, which the model
        // recomputes on each change.
        binding.saveButton.setOnClickListener(new ThrottledClickListener(v -> {
            vm.save();
        }));
        // Unlike the heart-rate screen, success here also shows a tip, and the screen closes when
        // that tip is dismissed.
        vm.saveState.observe(this, state -> {
            if (state == null) {
                return;
            }

            switch (state.step) {
                case running:
                    if (!state.isMayFast()) {
                        defaultWaitDialog.show();
                    }
                    break;
                case fail:
                    // dismissNow is used before a tip is shown in both result branches.
                    defaultWaitDialog.dismissNow();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show();
                    // Resetting to null keeps a re-delivered failure from showing the tip again.
                    vm.saveState.setValue(null);
                    break;
                case success:
                    defaultWaitDialog.dismissNow();
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                            .setMessageResource(DialogSupport.defaultSuccessMessage())
                            .setOnDismissListener(new Function1<TipDialog, Unit>() {
                                @Override
                                public Unit invoke(TipDialog dialog) {
                                    finish();
                                    return Unit.INSTANCE;
                                }
                            })
                            .show();
                    vm.saveState.setValue(null);
                    break;
            }
        });
    }
}
