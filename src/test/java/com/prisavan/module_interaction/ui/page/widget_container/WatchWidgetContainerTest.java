package com.prisavan.module_interaction.ui.page.widget_container;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CompoundButton;

import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Each switch page shows the watch's value for its own switch, and a tap sets it on the watch. */
@RunWith(RobolectricTestRunner.class)
public class WatchWidgetContainerTest {

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    @Test
    public void eachSwitchKeepsItsOwnState() {
        WatchPageSupport.boundWatch();
        ActivityController<WatchWidgetContainerActivity> c = open(WatchWidgetType.STRESS);
        CompoundButton stress = WatchPageSupport.find(c.get().getAc().getBinding().getRoot(), CompoundButton.class);
        assertFalse(stress.isChecked()); // a fresh watch: off

        WatchScreens.tap(stress);
        WatchPageSupport.idleUntil(() -> c.get().isFinishing());
        assertTrue(c.get().isFinishing());
        assertFalse(WatchPageSupport.find(open(WatchWidgetType.SPO2).get().getAc().getBinding().getRoot(), CompoundButton.class).isChecked());
        assertTrue(WatchPageSupport.find(open(WatchWidgetType.STRESS).get().getAc().getBinding().getRoot(), CompoundButton.class).isChecked());
    }

    /** Always-on display turned on while the watch is out of reach: nothing is saved, so the switch shows off. */
    @Test
    public void alwaysOnDisplayTurnedOnWithTheWatchAwayStaysOff() {
        WatchPageSupport.boundWatch();
        WatchStandIn.dropLink();
        // the drop is taken in (it is posted to the main looper) before the page's read is sent on another thread,
        // so that read finds the link gone
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<WatchWidgetContainerActivity> c = open(WatchWidgetType.ALWAYS_ON_DISPLAY);
        WatchPageSupport.idleUntil(() -> DeviceConnectManager.getConnectDevice() == null);
        assertNull(DeviceConnectManager.getConnectDevice());
        CompoundButton aod = WatchPageSupport.find(c.get().getAc().getBinding().getRoot(), CompoundButton.class);
        assertFalse(aod.isChecked());

        WatchScreens.tap(aod);
        assertFalse(aod.isChecked());
    }

    /** The switch page of this type, once it has read the watch. */
    private static ActivityController<WatchWidgetContainerActivity> open(WatchWidgetType type) {
        ActivityController<WatchWidgetContainerActivity> c = Robolectric.buildActivity(WatchWidgetContainerActivity.class,
                WatchWidgetContainerActivity.newIntent(RuntimeEnvironment.getApplication(), type)).setup();
        WatchPageSupport.idleUntil(() -> c.get().getAc().getViewModel().loadState.getValue() == null);
        return c;
    }

    @Test
    public void switchPageOpensOnAFreshWatch() {
        WatchPageSupport.boundWatch();
        // the watch answers an empty body (it holds no such switch): the read fails, the page stays
        WatchStandIn.put(0x44, new byte[0]);
        ActivityController<WatchWidgetContainerActivity> c = Robolectric.buildActivity(WatchWidgetContainerActivity.class,
                WatchWidgetContainerActivity.newIntent(RuntimeEnvironment.getApplication(), WatchWidgetType.SPO2)).setup();
        WatchPageSupport.idleUntil(() -> c.get().getAc().getViewModel().loadState.getValue() == null);
        assertFalse(c.get().isFinishing());
        assertFalse(WatchPageSupport.find(c.get().getAc().getBinding().getRoot(), CompoundButton.class).isChecked());
    }
}
