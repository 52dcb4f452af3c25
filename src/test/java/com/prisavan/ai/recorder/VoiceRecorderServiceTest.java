package com.prisavan.ai.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.prisavan.hawofit.AppHost;
import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.hawofit.ui.page.main.MainActivity;
import com.prisavan.module_service.standin.server.LocalAppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** With a watch that has AI, MainActivity's AiCenter runs the voice-recorder service in the foreground until MainActivity ends. */
@RunWith(AppHost.class)
public class VoiceRecorderServiceTest {

    @After
    public void tearDown() {
        // Stops the local server after each test, so the next test does not find one still
        // running.
        LocalAppServer.stop();
    }

    @Test
    public void runsInTheForegroundWhileMainActivityDoes() {
        AppTestSupport.boundWatch(AppTestSupport.standInProduct().setHasAI(true).setAiSupportedVersion("1.0.0").setAiSupportedBuild(1));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().visible();
        assertTrue(AppTestSupport.until(VoiceRecorderService::isServiceRunning));
        assertEquals(1, shadowOf(AppHost.service(VoiceRecorderService.class)).getLastForegroundNotificationId());

        controller.pause().stop().destroy();
        // Runs the main-looper work queued by destroy, so the stop is done before the flag is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(VoiceRecorderService.isServiceRunning());
    }
}
