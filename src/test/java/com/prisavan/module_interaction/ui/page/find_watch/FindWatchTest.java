package com.prisavan.module_interaction.ui.page.find_watch;

import static org.junit.Assert.assertArrayEquals;

import android.content.Intent;

import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Control;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The find button makes the watch ring. */
@RunWith(RobolectricTestRunner.class)
public class FindWatchTest {

    @After
    public void tearDown() {
        // Stops the services started for this test so the next test starts fresh.
        ServiceTestSupport.stop();
    }

    @Test
    public void findButtonRingsTheWatch() {
        WatchPageSupport.boundWatch();
        ActivityController<WatchFindWatchActivity> c = Robolectric.buildActivity(WatchFindWatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WatchFindWatchActivity.class)).setup();
        WatchScreens.tap(c.get().getWindow().getDecorView(), c.get().getString(R.string.app_main_device_find_my_watch));
        // idleUntil returns quietly at its time limit. If nothing is ever sent, the assertion
        // below fails on null.
        WatchPageSupport.idleUntil(() -> WatchStandIn.get(0x20) != null);
        assertArrayEquals(OpCodec.encode(Control.FindDevice), WatchStandIn.get(0x20));
    }
}
