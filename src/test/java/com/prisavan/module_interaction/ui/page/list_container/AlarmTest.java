package com.prisavan.module_interaction.ui.page.list_container;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.ui.page.device_setting.ReminderSettingActivity;
import com.prisavan.module_service.device_bean.MyAlarm;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** S3 alarms: from the reminder hub an alarm without a text cannot be saved; a named one is added on the watch and listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class AlarmTest {

    @After
    public void tearDown() {
        stop();
    }

    @Test
    public void alarmAddedOnWatch() {
        boundWatch();
        WatchStandIn.put(0x4E, OpCodec.encode(3)); // the watch's next free alarm id

        ReminderSettingActivity hub = open(ReminderSettingActivity.class, null);
        hub.getAc().getBinding().onAlarm.performClick();
        WatchListContainerActivity list = open(WatchListContainerActivity.class, shadowOf(hub).getNextStartedActivity());
        idle(500);
        list.getAc().getBinding().addButton.performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(WatchAlarmEditActivity.class.getName(), edit.getComponent().getClassName());
        WatchAlarmEditActivity page = open(WatchAlarmEditActivity.class, edit);
        WatchAlarmEditViewModel vm = page.getAc().getViewModel();

        vm.content.set("");
        assertFalse(vm.canSave.get());
        vm.content.set("Wake up");
        vm.changeAlarmTime(7, 30);
        assertTrue(vm.canSave.get());
        page.getAc().getBinding().saveButton.performClick();
        assertTrue(until(() -> WatchStandIn.get(0x36) != null));
        assertTrue(new String(WatchStandIn.get(0x36), StandardCharsets.UTF_8).contains("Wake up"));
        assertTrue(until(() -> get(DeviceManager.getCachedAlarms()).size() == 1)); // kept once the watch acknowledges
        List<MyAlarm> cached = get(DeviceManager.getCachedAlarms());
        assertEquals(7, cached.get(0).hour);
    }
}
