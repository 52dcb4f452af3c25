package com.prisavan.module_interaction.ui.page.thing;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.device_setting.ReminderSettingActivity;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_interaction.ui.page.list_container.AlarmTest;
import com.prisavan.module_interaction.ui.widget.android_picker.rebuild.MultiWheelPicker2;
import com.prisavan.module_service.device_bean.MyDrinkWaterReminder;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

/** Reminder hub and drink-water alert: the page reads the watch, refuses a day with equal start and end, sends a good change picked on its rows. */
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
        // The interval is kept in seconds, 30 * 60 = 1800, and the page shows minutes, so the view
        // model's interval should read 30.
        onWatch.interval = 30 * 60;
        onWatch.duration = 15;
        onWatch.week.addAll(Arrays.asList(1, 2, 3));
        // Writing the reminder before the page opens means the page's load reads these values from
        // the watch, not defaults.
        run(DeviceSDKProxy.setDrinkWaterReminder(onWatch));

        ActivityController<ReminderSettingActivity> hub = Robolectric.buildActivity(ReminderSettingActivity.class).setup();
        tap(hub.get().getWindow().getDecorView(), hub.get().getString(R.string.device_ui_module_thing_title_drink));
        Intent next = shadowOf(hub.get()).getNextStartedActivity();
        assertEquals(WatchThingActivity.class.getName(), next.getComponent().getClassName());
        WatchThingActivity page = open(WatchThingActivity.class, next);
        WatchThingViewModel vm = page.getAc().getViewModel();
        assertTrue(until(() -> vm.interval.get() == 30 && vm.startHour.get() == 8 && vm.endHour.get() == 20));

        // the load's wait popup over the page closes after it (taken off 500 ms after the load ends)
        assertTrue(until(() -> WatchPageSupport.find(page.getWindow().getDecorView(), BasePopupView.class) == null));
        // Start hour 8 from the watch and end 8:00 make an empty day, the case the page refuses.
        pick(page.getAc().getBinding().endTimeView, 8, 0); // same start and end
        assertTrue(vm.endHour.get() == 8);
        tap(page.getAc().getBinding().save);
        // After 600 ms the watch still holds 1800 seconds, which shows the refused save sent
        // nothing.
        idle(600);
        assertEquals(30 * 60, get(DeviceSDKProxy.getDrinkWaterReminder()).interval);

        pick(page.getAc().getBinding().endTimeView, 20, 0);
        // The interval picker's second wheel is left as it is; 45 minutes should reach the watch
        // as 45 * 60 = 2700 seconds.
        pick(page.getAc().getBinding().intervalView, 45, null);
        tap(page.getAc().getBinding().save);
        assertTrue(until(() -> get(DeviceSDKProxy.getDrinkWaterReminder()).interval == 45 * 60));

        // Pausing and resuming the hub makes it show the watch's new interval, "45" followed by
        // the minute unit.
        hub.pause().resume();
        String value = "45" + hub.get().getString(R.string.device_ui_module_thing_min);
        assertTrue(until(() -> shows(hub.get().getWindow().getDecorView(), value)));
    }

    /** Taps the row (shown while the reminder is on), turns its picker's wheels to these values and taps OK. */
    private static void pick(View row, int first, Integer second) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // a row takes one tap in half a second
        tap(row);
        // The wheels' values are set directly instead of scrolled, so the OK tap commits exactly
        // these numbers.
        MultiWheelPicker2 picker = AlarmTest.picker();
        picker.getFirstWheelView().setDefaultValue(first);
        if (second != null) picker.getSecondWheelView().setDefaultValue(second);
        tap(picker.getOkView());
    }
}
