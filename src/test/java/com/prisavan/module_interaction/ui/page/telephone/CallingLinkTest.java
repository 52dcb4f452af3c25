package com.prisavan.module_interaction.ui.page.telephone;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityDeviceTelephoneBinding;
import com.prisavan.module_interaction.ui.page.device_setting.GeneralFunctionsSettingActivity;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** S6 Bluetooth calling link: the page shows the watch's call-audio link, switching it off reaches the watch, and "Pair" asks with the watch's name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class CallingLinkTest {

    @After
    public void tearDown() {
        stop();
    }

    @Test
    public void linkShownAndSwitchedOff() {
        boundWatch();
        WatchStandIn.put(0x19, new byte[]{2, 0, 1}); // the watch's call audio is linked

        GeneralFunctionsSettingActivity hub = open(GeneralFunctionsSettingActivity.class, null);
        hub.getAc().getBinding().onTelephone.performClick();
        DeviceTelephoneActivity page = open(DeviceTelephoneActivity.class, shadowOf(hub).getNextStartedActivity());
        ActivityDeviceTelephoneBinding binding = page.getAc().getBinding();
        assertTrue(until(() -> Boolean.TRUE.equals(binding.getDevicePaired()) && Boolean.TRUE.equals(binding.getTelephoneSwitch())));

        binding.getTelephoneSwitchChangeListener().onClick(binding.getRoot());
        assertTrue(until(() -> WatchStandIn.get(0x6C) != null));
        assertArrayEquals(OpCodec.encode(false), WatchStandIn.get(0x6C));
    }

    @Test
    public void pairAsksWithTheWatchsName() {
        boundWatch();
        GeneralFunctionsSettingActivity hub = open(GeneralFunctionsSettingActivity.class, null);
        hub.getAc().getBinding().onTelephone.performClick();
        DeviceTelephoneActivity page = open(DeviceTelephoneActivity.class, shadowOf(hub).getNextStartedActivity());
        page.getAc().getBinding().btnPair.performClick();
        String ask = page.getString(R.string.device_ui_module_telephone_dialog_open_title2, WatchStandIn.NAME);
        assertTrue(until(() -> shows(page.getWindow().getDecorView(), ask)));
    }
}
