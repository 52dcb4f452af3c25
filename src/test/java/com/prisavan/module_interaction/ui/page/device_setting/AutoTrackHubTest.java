package com.prisavan.module_interaction.ui.page.device_setting;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.prisavan.hawofit.AppTestSupport;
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

/** Auto-tracking hub: shows its words, the watch's heart-rate tracking and SpO2 state, and opens the stress page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class AutoTrackHubTest {

    @After
    public void tearDown() {
        stop();
    }

    @Test
    public void hubShowsTrackingAndOpensStress() {
        // the server lists the watch with its SpO2 and stress features
        AppTestSupport.boundWatch(AppTestSupport.standInProduct().setHasSpO2(true).setSpO2SupportedVersion("1.0.0").setSpO2SupportedBuild(1)
                .setHasStress(true).setStressSupportedVersion("1.0.0").setStressSupportedBuild(1));
        run(DeviceSDKProxy.setHeartrateMonitorInterval(10));
        // the heart-rate page reads the watch into the settings cache
        run(DeviceManager.refreshHeartRateCache());
        run(DeviceSDKProxy.setSpO2MonitorEnable(true));
        // the SpO2 page reads the watch into the settings cache
        run(DeviceManager.refreshDeviceBooleanProperty(DeviceManager.DeviceBooleanProperty.SPO2));

        AutoTrackSettingActivity hub = open(AutoTrackSettingActivity.class, null);
        String value = "10" + hub.getString(R.string.device_ui_module_thing_min);
        assertTrue(until(() -> value.equals(hub.getAc().getViewModel().heartRateValue.get())));
        View page = hub.getWindow().getDecorView();
        assertTrue(shows(page, hub.getString(R.string.app_device_auto_tracking)));
        assertTrue(shows(page, hub.getString(R.string.device_ui_module_heart_rate_title)));
        // the SpO2 row shows its name and the watch's state
        View spo2 = hub.getAc().getBinding().onSpo2;
        assertTrue(until(() -> shows(spo2, hub.getString(R.string.app_main_device_menu_value_on))));
        assertTrue(shows(spo2, hub.getString(R.string.app_main_device_spO2)));
        tap(page, hub.getString(R.string.device_ui_module_widget_container_title_stress));
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(WatchWidgetContainerActivity.class.getName(), next.getComponent().getClassName());
    }
}
