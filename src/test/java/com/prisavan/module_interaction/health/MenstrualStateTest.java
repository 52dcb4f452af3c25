package com.prisavan.module_interaction.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.MenstrualStateRes;
import com.prisavan.module_interaction.core.MenstrualStyle;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.menstrual.MenstrualActivity;
import com.prisavan.module_interaction.ui.page.menstrual.MenstrualNounsActivity;
import com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateActivity;
import com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel;
import com.prisavan.module_interaction.ui.page.menstrual.SettingMenstrualActivity;
import com.prisavan.module_interaction.ui.widget.android_picker.rebuild.MultiWheelPicker2;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_manager.PhysiologicalPeriodManager;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSetting;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Date;

import me.goldze.mvvmhabit.base.BaseApplication;

/** Menstrual cycle, by finger: a cycle set on the settings screen reaches the watch (month arrow and terms row on the way); a day's flow tapped and saved on its page is kept per user and shown again when the day is reopened. */
@RunWith(RobolectricTestRunner.class)
public class MenstrualStateTest {

    @Test
    public void cycleSetOnTheScreenReachesTheWatch() {
        HealthPages.boundWatch();
        try {
            // As the Health tab's menstrual card opens it: the first visit asks last period, cycle and length.
            MenstrualActivity page = Robolectric.buildActivity(MenstrualActivity.class).setup().get();
            for (int i = 0; i < 3; i++) {
                WatchScreens.tap(((ModalDialog) ShadowDialog.getLatestDialog()).getOkView());
            }
            // The month row's back arrow shows the month before; the terms row opens the terms.
            String month = page.getAc().getBinding().curMonth.getText().toString();
            WatchScreens.tap(page.findViewById(R.id.date_ic_arrow_left));
            assertTrue(WatchScreens.until(() -> !month.equals(page.getAc().getBinding().curMonth.getText().toString())));
            WatchScreens.tap(page.getWindow().getDecorView(), page.getString(R.string.health_menstrual_nouns));
            WatchScreens.started(page, MenstrualNounsActivity.class);
            // Then the settings button; the user picks a 35-day cycle.
            WatchScreens.tap(page.findViewById(R.id.action1));
            SettingMenstrualActivity settings = Robolectric.buildActivity(SettingMenstrualActivity.class, WatchScreens.started(page, SettingMenstrualActivity.class)).setup().get();
            WatchScreens.tap(settings.getWindow().getDecorView(), settings.getString(R.string.device_ui_module_menstrual_setting_cycle_duration));
            MultiWheelPicker2 picker = (MultiWheelPicker2) ShadowDialog.getLatestDialog();
            picker.getFirstWheelView().setDefaultValue(35);
            WatchScreens.tap(picker.getOkView());
            assertTrue(WatchScreens.until(() -> WatchStandIn.get(0x8A) != null
                    && OpCodec.decode(WatchStandIn.get(0x8A), 0, PhysiologicalPeriodSetting.class).getCycleDays() == 35));
            // Then a 6-day period: the setting kept on the phone still starts where the last period did and ends 6 days on.
            String user = SecurityContextHolder.getUser().userInfoId;
            long start = PhysiologicalPeriodManager.getInstance().getLocalSetting(user).getLastMenstrualPeriodStartDate();
            assertTrue(WatchScreens.until(() -> settings.getAc().getViewModel().state.getValue().step == ProcessUiState.Step.success));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the user's pause: taps within 1 s count as one
            WatchScreens.tap(settings.getWindow().getDecorView(), settings.getString(R.string.device_ui_module_menstrual_setting_duration_menstruation));
            MultiWheelPicker2 length = (MultiWheelPicker2) ShadowDialog.getLatestDialog();
            length.getFirstWheelView().setDefaultValue(6);
            WatchScreens.tap(length.getOkView());
            PhysiologicalPeriodSetting kept = PhysiologicalPeriodManager.getInstance().getLocalSetting(user);
            assertEquals(6, kept.getPeriodDays());
            assertEquals(start, kept.getLastMenstrualPeriodStartDate());
            assertEquals(DateUtils.addDay(new Date(start), 6).getTime(), kept.getLastMenstrualPeriodEndDate());
        } finally {
            HealthPages.stop();
        }
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void recordedFlowIsKeptForThatDay() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.setApplication(app);
        User user = new User();
        user.userInfoId = "u1";
        SecurityContextHolder.setUser(user);

        // As the calendar's day opens the day's page: a finger on "heavy" in the flow row, then save.
        MenstrualStateActivity page = Robolectric.buildActivity(MenstrualStateActivity.class, new Intent(app, MenstrualStateActivity.class)
                .putExtras(MenstrualStateActivity.newBundle(MenstrualStyle.MenstrualPeriodStart, "2026-03-05"))).setup().get();
        RecyclerView flow = firstList(page.getWindow().getDecorView());
        MenstrualStateViewModel.Item heavy = page.getAc().getViewModel().flowItemViewModels.get(MenstrualStateRes.Type.FLow.HEAVY_FLOW.ordinal());
        WatchScreens.tap(flow.findViewHolderForAdapterPosition(MenstrualStateRes.Type.FLow.HEAVY_FLOW.ordinal()).itemView);
        // isSelect is inverted: false means chosen.
        assertFalse(heavy.isSelect.get());
        WatchScreens.tap(page.findViewById(R.id.action1));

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
