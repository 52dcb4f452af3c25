/*
 * Checks that the heart-rate page reads the watch's monitor interval and alarm limits into its
 * view model, and that tapping a new upper limit writes it back to the watch. The test first
 * stores known values on a bound watch. It then opens the activity, waits for the asynchronous
 * read, and taps a limit button by its text. It verifies the write by reading the alarm from the
 * watch itself rather than from the view model.
 */
package com.prisavan.module_interaction.ui.page.heartrate;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The heart-rate page shows the watch's interval and alarm limits and sends a new upper limit. */
@RunWith(RobolectricTestRunner.class)
public class WatchHeartrateTest {

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    @Test
    public void showsAndSetsTheWatchAlarm() {
        WatchPageSupport.boundWatch();
        // The watch must hold these values before the page starts, because the page reads them as
        // it opens. toSingleDefault turns the finished write into a single value that get can wait
        // on.
        WatchPageSupport.get(DeviceSDKProxy.setHeartrateMonitorInterval(10).toSingleDefault(0));
        WatchPageSupport.get(DeviceSDKProxy.setHeartrateAlarm(true, 50, 150).toSingleDefault(0));
        WatchHeartrateActivity activity = Robolectric.buildActivity(WatchHeartrateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WatchHeartrateActivity.class)).setup().get();
        WatchHeartrateViewModel vm = activity.getAc().getViewModel();
        // The read runs in the background, so the test idles until the last limit arrives before
        // it asserts on all three values.
        WatchPageSupport.idleUntil(() -> vm.maxiValue.get() == 150);
        assertEquals(10, vm.autoValue.get());
        assertEquals(50, vm.miniValue.get());
        assertEquals(150, vm.maxiValue.get());

        WatchScreens.tap(activity.getWindow().getDecorView(), "170"); // the upper limit's button, scrolled into sight
        WatchPageSupport.idleUntil(() -> vm.maxiValue.get() == 170);
        // The limit is read from the watch, not the view model, so this proves the new value
        // reached the watch.
        assertEquals(170, WatchPageSupport.get(DeviceSDKProxy.getHeartrateAlarm()).upperLimit);
    }
}
