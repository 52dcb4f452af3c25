package com.prisavan.ai.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** B14: the AI voice-recorder service runs in the foreground once started and is gone after destroy. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecorderServiceTest {

    @Test
    public void foregroundWhileRunning() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VoiceRecorderService.class);
        ServiceController<VoiceRecorderService> controller = Robolectric.buildService(VoiceRecorderService.class, start).create().startCommand(0, 1);
        assertTrue(VoiceRecorderService.isServiceRunning());
        assertEquals(1, shadowOf(controller.get()).getLastForegroundNotificationId());
        controller.destroy();
        assertFalse(VoiceRecorderService.isServiceRunning());
    }
}
