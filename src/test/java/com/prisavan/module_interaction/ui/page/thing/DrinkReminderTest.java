package com.prisavan.module_interaction.ui.page.thing;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.device_setting.ReminderSettingActivity;
import com.prisavan.module_service.device_bean.MyDrinkWaterReminder;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** S1 reminder hub and S4 drink-water alert: the page reads the watch, refuses a day with equal start and end, sends a good change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class DrinkReminderTest {

    @After
    public void tearDown() {
        stop();
    }

    @Test
    public void drinkAlertReadRefusedAndSaved() {
        boundWatch();
        MyDrinkWaterReminder onWatch = new MyDrinkWaterReminder();
        onWatch.on = true;
        onWatch.startHour = 8;
        onWatch.endHour = 20;
        onWatch.interval = 30 * 60;
        onWatch.duration = 15;
        onWatch.week.addAll(Arrays.asList(1, 2, 3));
        run(DeviceSDKProxy.setDrinkWaterReminder(onWatch));

        ActivityController<ReminderSettingActivity> hub = Robolectric.buildActivity(ReminderSettingActivity.class).setup();
        tap(hub.get().getWindow().getDecorView(), hub.get().getString(R.string.device_ui_module_thing_title_drink));
        Intent next = shadowOf(hub.get()).getNextStartedActivity();
        assertEquals(WatchThingActivity.class.getName(), next.getComponent().getClassName());
        WatchThingActivity page = open(WatchThingActivity.class, next);
        WatchThingViewModel vm = page.getAc().getViewModel();
        assertTrue(until(() -> vm.interval.get() == 30 && vm.startHour.get() == 8 && vm.endHour.get() == 20));

        vm.endHour.set(8); // same start and end
        vm.saveData();
        idle(500);
        assertEquals(30 * 60, get(DeviceSDKProxy.getDrinkWaterReminder()).interval);

        vm.endHour.set(20);
        vm.interval.set(45);
        tap(page.getAc().getBinding().save);
        assertTrue(until(() -> get(DeviceSDKProxy.getDrinkWaterReminder()).interval == 45 * 60));

        hub.pause().resume();
        String value = "45" + hub.get().getString(R.string.device_ui_module_thing_min);
        assertTrue(until(() -> shows(hub.get().getWindow().getDecorView(), value)));
    }
}
