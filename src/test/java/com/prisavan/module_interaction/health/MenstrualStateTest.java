package com.prisavan.module_interaction.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.MenstrualStateRes;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.menstrual.MenstrualActivity;
import com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel;
import com.prisavan.module_interaction.ui.page.menstrual.SettingMenstrualActivity;
import com.prisavan.module_interaction.ui.widget.android_picker.rebuild.MultiWheelPicker2;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSetting;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import me.goldze.mvvmhabit.base.BaseApplication;

/** H9 menstrual cycle: a cycle set on the settings screen reaches the watch; a day's recorded flow is saved per user and shown again when the day is reopened. */
@RunWith(RobolectricTestRunner.class)
public class MenstrualStateTest {

    @Test
    public void cycleSetOnTheScreenReachesTheWatch() {
        HealthPages.boundWatch();
        try {
            // As the Health tab's menstrual card opens it: the first visit asks last period, cycle and length.
            MenstrualActivity page = Robolectric.buildActivity(MenstrualActivity.class).setup().get();
            for (int i = 0; i < 3; i++) {
                ((ModalDialog) ShadowDialog.getLatestDialog()).getOkView().performClick();
            }
            // Then the settings button; the user picks a 35-day cycle.
            page.findViewById(R.id.action1).performClick();
            SettingMenstrualActivity settings = Robolectric.buildActivity(SettingMenstrualActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
            settings.findViewById(R.id.duration_cycle).performClick();
            MultiWheelPicker2 picker = (MultiWheelPicker2) ShadowDialog.getLatestDialog();
            picker.getFirstWheelView().setDefaultValue(35);
            picker.getOkView().performClick();
            assertTrue(WatchScreens.until(() -> WatchStandIn.get(0x8A) != null
                    && OpCodec.decode(WatchStandIn.get(0x8A), 0, PhysiologicalPeriodSetting.class).getCycleDays() == 35));
        } finally {
            HealthPages.stop();
        }
    }

    @Test
    public void recordedFlowIsKeptForThatDay() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.setApplication(app);
        User user = new User();
        user.userInfoId = "u1";
        SecurityContextHolder.setUser(user);

        MenstrualStateViewModel vm = new MenstrualStateViewModel(app);
        vm.initData("2026-03-05");
        MenstrualStateViewModel.Item heavy = vm.flowItemViewModels.get(MenstrualStateRes.Type.FLow.HEAVY_FLOW.ordinal());
        vm.stateClickCommand.execute(heavy);
        // isSelect is inverted: false means chosen.
        assertFalse(heavy.isSelect.get());
        vm.saveClickCommand.onClick(null);
        assertEquals(MenstrualStateViewModel.ViewModelState.SAVE_SUCCESS, vm.state.getValue().result);

        MenstrualStateViewModel again = new MenstrualStateViewModel(app);
        again.initData("2026-03-05");
        assertFalse(again.flowItemViewModels.get(MenstrualStateRes.Type.FLow.HEAVY_FLOW.ordinal()).isSelect.get());
        assertTrue(again.flowItemViewModels.get(MenstrualStateRes.Type.FLow.LIGHT_FLOW.ordinal()).isSelect.get());
        // Another day of the same month keeps its own record.
        MenstrualStateViewModel otherDay = new MenstrualStateViewModel(app);
        otherDay.initData("2026-03-06");
        assertTrue(otherDay.flowItemViewModels.get(MenstrualStateRes.Type.FLow.HEAVY_FLOW.ordinal()).isSelect.get());
    }
}
