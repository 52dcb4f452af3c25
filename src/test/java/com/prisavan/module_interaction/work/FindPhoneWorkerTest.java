package com.prisavan.module_interaction.work;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B10: a find-phone request from the watch rings the phone and shows the find-phone dialog. */
@RunWith(RobolectricTestRunner.class)
public class FindPhoneWorkerTest {

    private static boolean dialogShown(AppCompatActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void findRequestShowsDialogUntilStopped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FindPhoneWorker.FindPhoneDialogSupport.mount(activity);

        FindPhoneWorker.start(app);
        for (int i = 0; i < 250 && !dialogShown(activity); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(dialogShown(activity));

        FindPhoneWorker.stop(app);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
