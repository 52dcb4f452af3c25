package com.prisavan.module_interaction.ui.page.notification;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.ui.page.device_setting.ReminderSettingActivity;
import com.prisavan.module_service.device_manager.DeviceNotificationManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialAppSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** S2 notification forwarding: the page opens from the reminder hub and forwarding of other apps is switched on the watch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class NotificationForwardingTest {

    @After
    public void tearDown() {
        stop();
    }

    @Test
    public void otherAppsSwitchedOnWatch() {
        boundWatch();
        ReminderSettingActivity hub = open(ReminderSettingActivity.class, null);
        hub.getAc().getBinding().onNotification.performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(WatchNotificationActivity.class.getName(), next.getComponent().getClassName());
        WatchNotificationActivity page = open(WatchNotificationActivity.class, next);
        WatchNotificationViewModel vm = page.getAc().getViewModel();

        // what the page's "other apps" switch runs once notification access is granted
        run(vm.switchOtherApps(true));
        assertArrayEquals(OpCodec.encode(new SocialAppSwitch(SocialType.Other.getValue(), true)), WatchStandIn.get(0x97));
        assertTrue(get(DeviceNotificationManager.getCachedNotificationOther()));
    }
}
