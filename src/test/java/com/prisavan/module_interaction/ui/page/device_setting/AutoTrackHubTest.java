package com.prisavan.module_interaction.ui.page.device_setting;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.widget_container.WatchWidgetContainerActivity;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** S20 auto-tracking hub: shows the watch's heart-rate tracking and opens the stress page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class AutoTrackHubTest {

    @After
    public void tearDown() {
        stop();
    }

    @Test
    public void hubShowsTrackingAndOpensStress() {
        boundWatch();
        run(DeviceSDKProxy.setHeartrateMonitorInterval(10));
        // the heart-rate page reads the watch into the settings cache
        run(DeviceManager.refreshHeartRateCache());

        AutoTrackSettingActivity hub = open(AutoTrackSettingActivity.class, null);
        String value = "10" + hub.getString(R.string.device_ui_module_thing_min);
        assertTrue(until(() -> value.equals(hub.getAc().getViewModel().heartRateValue.get())));
        hub.getAc().getBinding().onStress.performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(WatchWidgetContainerActivity.class.getName(), next.getComponent().getClassName());
    }
}
