package com.prisavan.module_interaction.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** B12: the screen-record service keeps the recording in the foreground and hands itself out by binding. */
@RunWith(RobolectricTestRunner.class)
public class ScreenServiceTest {

    @Test
    public void goesForegroundAndBinds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ServiceController<ScreenService> controller = Robolectric.buildService(ScreenService.class).create().startCommand(0, 1);
        assertEquals(28256, shadowOf(controller.get()).getLastForegroundNotificationId());
        ScreenService.RecordBinder binder = (ScreenService.RecordBinder) controller.get().onBind(new Intent());
        assertSame(controller.get(), binder.getRecordService());
    }
}
