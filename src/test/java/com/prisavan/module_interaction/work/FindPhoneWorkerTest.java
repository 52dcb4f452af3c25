/*
 * Drives the find-phone flow with a bound watch and a visible MainActivity, then sends watch
 * messages that start and stop the ringing. The observed effects are the alarm stream volume and
 * whether a dialog fragment is showing. Both arrive asynchronously, so every check polls with
 * AppTestSupport.until instead of asserting at once.
 */
package com.prisavan.module_interaction.work;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.AudioManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.hawofit.ui.page.main.MainActivity;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The watch's "looking for phone" event rings the phone with the find-phone dialog on MainActivity until the watch stops. */
@RunWith(RobolectricTestRunner.class)
public class FindPhoneWorkerTest {

    /**
     * Held so tearDown can take the activity through pause, stop and destroy; it stays null if the
     * test failed before building it.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        LocalAppServer.stop();
    }

    /**
     * True when any fragment on the activity is a DialogFragment whose dialog exists and is
     * showing; a dialog fragment still attached but dismissed counts as not shown.
     */
    private static boolean dialogShown(AppCompatActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void watchLooksForThePhoneUntilItStops() {
        AppTestSupport.boundWatch();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().visible();
        MainActivity activity = controller.get();

        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        // Starts from volume 1 rather than the maximum, so both the raise to the loudest level and
        // the later restore are visible changes.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 1, 0);
        int loudest = audio.getStreamMaxVolume(AudioManager.STREAM_ALARM);

        WatchStandIn.send(0xD2, 0x70, new byte[]{0}); // the watch looks for the phone
        // it rings at the loudest alarm volume, with the dialog shown
        assertTrue(AppTestSupport.until(() -> audio.getStreamVolume(AudioManager.STREAM_ALARM) == loudest));
        assertTrue(AppTestSupport.until(() -> dialogShown(activity)));

        WatchStandIn.send(0xD2, 0x70, new byte[]{1}); // and stops looking
        assertTrue(AppTestSupport.until(() -> !dialogShown(activity)));
        // the user's alarm volume is back
        assertTrue(AppTestSupport.until(() -> audio.getStreamVolume(AudioManager.STREAM_ALARM) == 1));
    }
}
