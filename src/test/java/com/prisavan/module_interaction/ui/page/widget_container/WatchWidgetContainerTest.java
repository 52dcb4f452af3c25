package com.prisavan.module_interaction.ui.page.widget_container;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** S22: the stress switch shows the watch's value and a tap turns it off on the watch. */
@RunWith(RobolectricTestRunner.class)
public class WatchWidgetContainerTest {

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    @Test
    public void stressSwitchReadsAndSetsTheWatch() {
        WatchPageSupport.boundWatch();
        WatchPageSupport.get(DeviceSDKProxy.setStressMonitorEnable(true).toSingleDefault(true));
        ActivityController<WatchWidgetContainerActivity> c = Robolectric.buildActivity(WatchWidgetContainerActivity.class,
                WatchWidgetContainerActivity.newIntent(RuntimeEnvironment.getApplication(), WatchWidgetType.STRESS)).setup();
        CompoundButton sw = WatchPageSupport.find(c.get().getAc().getBinding().getRoot(), CompoundButton.class);
        WatchPageSupport.idleUntil(sw::isChecked);
        assertTrue(sw.isChecked());

        sw.performClick();
        WatchPageSupport.idleUntil(() -> c.get().isFinishing());
        assertTrue(c.get().isFinishing());
        assertFalse(WatchPageSupport.get(DeviceSDKProxy.getStressMonitorEnable()));
    }

    @Test
    public void switchPageOpensOnAFreshWatch() {
        WatchPageSupport.boundWatch();
        // the watch answers an empty body for a switch never set: the read fails, the page stays
        ActivityController<WatchWidgetContainerActivity> c = Robolectric.buildActivity(WatchWidgetContainerActivity.class,
                WatchWidgetContainerActivity.newIntent(RuntimeEnvironment.getApplication(), WatchWidgetType.SPO2)).setup();
        WatchPageSupport.idleUntil(() -> c.get().getAc().getViewModel().loadState.getValue() == null);
        assertFalse(c.get().isFinishing());
        assertFalse(WatchPageSupport.find(c.get().getAc().getBinding().getRoot(), CompoundButton.class).isChecked());
    }
}
