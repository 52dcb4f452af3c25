package com.prisavan.module_interaction.ui.page.goals;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_interaction.ui.widget.android_picker.rebuild.ModalDialogNew;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.module_service.WatchRxFacadeTest;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.DeviceGoalPreferences;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GoalType;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A daily goal picked on the goals page is stored and sent to the watch (stand-in), and read back from it. */
@RunWith(RobolectricTestRunner.class)
public class GoalsTest {

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    @Test
    public void pickedStepGoalReachesTheWatch() {
        WatchPageSupport.boundWatch();
        GoalsActivity page = Robolectric.buildActivity(GoalsActivity.class).setup().get();
        GoalsViewModel vm = page.getAc().getViewModel();
        WatchPageSupport.idleFor(500); // the watch's goals are read first
        vm.stepsInterval.set(12000);
        WatchScreens.tap(page.getAc().getBinding().stepsClick);
        shadowOf(Looper.getMainLooper()).idle();
        WatchScreens.tap(((ModalDialogNew) ShadowDialog.getLatestDialog()).getOkView());
        WatchPageSupport.idleFor(1500);
        assertEquals(12000, DeviceGoalPreferences.getStepGoal());

        // the watch keeps the set-goal command's body: step goal in hundreds
        assertArrayEquals(OpCodec.encode(GoalType.Step, 120), WatchStandIn.get(0x50));

        // read back from the watch: the step goal it keeps, defaults for the goals it holds none of
        DeviceGoalPreferences.setStepGoal(5000);
        WatchRxFacadeTest.await(DeviceSDKProxy.downloadGoal().test()).assertComplete();
        assertEquals(12000, DeviceGoalPreferences.getStepGoal());
        assertEquals(350, DeviceGoalPreferences.getCalorieGoal());
    }
}
