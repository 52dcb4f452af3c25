package com.prisavan.module_interaction.ui.page.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** A GPS workout's track is exported as a GPX file and handed from the share screen to a share intent. */
@RunWith(RobolectricTestRunner.class)
public class GpxShareTest {

    @Test
    public void trackIsWrittenAsGpxAndShared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.prisavan.logger.Logger.init(app, "test"); // what the Application does at start
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        GPXUtils.saveLocationsToGPX(screen, Arrays.asList(
                new GPXUtils.Location(22.5431, 114.0579, 12.5, "2024-05-01T08:00:00Z"),
                new GPXUtils.Location(22.5440, 114.0590, 0.0, "2024-05-01T08:00:10Z")), "run_1");
        String gpx = new String(Files.readAllBytes(new File(app.getCacheDir(), "run_1.gpx").toPath()));
        assertEquals(2, gpx.split("<trkpt ").length - 1);
        // a point at elevation 0.0 carries no <ele> element
        assertEquals(1, gpx.split("<ele>").length - 1);

        // the share is posted from a 2 s RxJava timer, which runs on real time
        Intent share = null;
        for (int i = 0; i < 300 && share == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            share = shadowOf(screen).getNextStartedActivity();
        }
        // the chooser that offers the apps to share with, around the file's send intent
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        share = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(uri);
        assertEquals("com.prisavan.hawofit.fileprovider", uri.getAuthority());
    }
}
