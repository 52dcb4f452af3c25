package com.prisavan.module_interaction.ui.page.telephone;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.*;
import static com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.kyleduo.switchbutton.SwitchButton;
import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityDeviceTelephoneBinding;
import com.prisavan.module_interaction.ui.page.device_setting.GeneralFunctionsSettingActivity;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Bluetooth calling link: the page shows the watch's call-audio link, pairing links it, switching it off reaches the watch, and "Pair" asks with the watch's name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class CallingLinkTest {

    @After
    public void tearDown() {
        stop();
    }

    @Test
    public void linkPairedShownAndSwitchedOff() {
        boundWatch();
        GeneralFunctionsSettingActivity hub = open(GeneralFunctionsSettingActivity.class, null);
        tap(hub.getAc().getBinding().onTelephone);
        DeviceTelephoneActivity page = open(DeviceTelephoneActivity.class, shadowOf(hub).getNextStartedActivity());
        ActivityDeviceTelephoneBinding binding = page.getAc().getBinding();
        assertTrue(until(() -> Boolean.FALSE.equals(binding.getTelephoneSwitch()))); // the watch's call audio is not linked

        // pairing, as the page's pair dialog answers yes: the watch's Bluetooth goes on and the phone bonds with it
        run(DeviceComplexWorkflow.createPair());
        assertTrue(until(() -> Boolean.TRUE.equals(binding.getDevicePaired()) && Boolean.TRUE.equals(binding.getTelephoneSwitch())));

        tap(find(binding.getRoot(), SwitchButton.class)); // the switch is only shown: its row takes the tap
        assertTrue(until(() -> Boolean.FALSE.equals(binding.getTelephoneSwitch())));
        assertArrayEquals(OpCodec.encode(false), WatchStandIn.get(0x6C));
    }

    @Test
    public void pairingSeenAfterTheUserComesBackFromHelp() {
        boundWatch();
        GeneralFunctionsSettingActivity hub = open(GeneralFunctionsSettingActivity.class, null);
        tap(hub.getAc().getBinding().onTelephone);
        ActivityController<DeviceTelephoneActivity> controller = Robolectric.buildActivity(DeviceTelephoneActivity.class, shadowOf(hub).getNextStartedActivity()).setup();
        DeviceTelephoneActivity page = controller.get();
        ActivityDeviceTelephoneBinding binding = page.getAc().getBinding();
        assertTrue(until(() -> Boolean.FALSE.equals(binding.getTelephoneSwitch())));

        // the user reads the help page (app bar) and comes back: the page goes on following the watch's link
        tap(page.findViewById(R.id.action1));
        assertEquals(DeviceTelephoneHelpActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop();
        controller.restart().resume();
        run(DeviceComplexWorkflow.createPair());
        assertTrue(until(() -> Boolean.TRUE.equals(binding.getDevicePaired()) && Boolean.TRUE.equals(binding.getTelephoneSwitch())));
    }

    @Test
    public void pairAsksWithTheWatchsName() {
        boundWatch();
        GeneralFunctionsSettingActivity hub = open(GeneralFunctionsSettingActivity.class, null);
        tap(hub.getAc().getBinding().onTelephone);
        DeviceTelephoneActivity page = open(DeviceTelephoneActivity.class, shadowOf(hub).getNextStartedActivity());
        tap(page.getAc().getBinding().btnPair);
        String ask = page.getString(R.string.device_ui_module_telephone_dialog_open_title2, WatchStandIn.NAME);
        assertTrue(until(() -> shows(page.getWindow().getDecorView(), ask)));
    }
}
