/*
 * Robolectric tests of the voice-broadcast settings. The first test binds a watch and opens the
 * GPS settings screen for outdoor running. It turns the voice switch on if it is off, then taps
 * the pace row, and checks that the cached pace setting flipped for running but not for cycling.
 * It then rebuilds the screen and checks that the view model reads the flipped value. The second
 * test checks the English number words for 100, and the two helpers walk the view tree to reach
 * the voice switch.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.prisavan.module_interaction.health.HealthPages;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.widget.DefaultSwitchView;
import com.prisavan.module_service.util.VoiceNumberFormatUtil;
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Locale;

/** Voice-broadcast settings: a prompt switched off for one workout type is stored for it and shown when reopened. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSettingsTest {

    @After
    public void tearDown() {
        // Runs after every test, so the boundWatch call made in the pace test is matched by a stop
        // even when an assertion fails.
        HealthPages.stop();
    }

    @Test
    public void paceSwitchIsKeptPerType() {
        HealthPages.boundWatch();
        // The stored value is captured first, so the later asserts compare against it and pass
        // whichever value an earlier run left behind.
        boolean before = WorkoutsGpsPlaySettingCache.getPaceSwitch(WorkoutType.OutdoorRuning);
        // As the GPS tab's settings icon opens it for the selected type.
        ActivityController<WorkoutsGpsSettingsActivity> screen = Robolectric.buildActivity(WorkoutsGpsSettingsActivity.class,
                WorkoutsGpsSettingsActivity.newIntent(RuntimeEnvironment.getApplication(), WorkoutType.OutdoorRuning)).setup().visible();
        WorkoutsGpsSettingsActivity activity = screen.get();
        // The screen binds its listeners on the next frame.
        shadowOf(Looper.getMainLooper()).idle();
        // The view model is read only after the looper idles, once the screen has bound its
        // listeners.
        WorkoutsGpsSettingsViewModel vm = activity.getAc().getViewModel();
        // The voice switch on, then the pace row.
        if (!vm.playSwitch.get()) {
            // The tap happens only when playSwitch is off, because tapping a switch that is
            // already on would turn it off.
            WatchScreens.tap(firstSwitch(find(activity.getWindow().getDecorView())));
        }
        // The cache must report voice on for running before the pace row is tapped.
        assertTrue(WorkoutsGpsPlaySettingCache.getPlaySwitch(WorkoutType.OutdoorRuning));
        WatchScreens.tap(activity.getWindow().getDecorView(), activity.getString(com.prisavan.module_interaction.R.string.app_main_workouts_gps_setting_pace));

        // One tap flips the stored pace value: before true gives false, and before false gives
        // true.
        assertNotEquals(before, WorkoutsGpsPlaySettingCache.getPaceSwitch(WorkoutType.OutdoorRuning));
        // Another type keeps its own setting.
        assertEquals(before, WorkoutsGpsPlaySettingCache.getPaceSwitch(WorkoutType.OutdoorCycling));
        // The user leaves the screen and opens it again.
        screen.pause().stop().destroy();
        // A new activity built from the same intent reads the setting back from the cache, so its
        // paceSwitch must equal !before.
        WorkoutsGpsSettingsActivity again = Robolectric.buildActivity(WorkoutsGpsSettingsActivity.class,
                WorkoutsGpsSettingsActivity.newIntent(RuntimeEnvironment.getApplication(), WorkoutType.OutdoorRuning)).setup().get();
        assertEquals(!before, again.getAc().getViewModel().paceSwitch.get());
    }

    /** A goal of 100 kcal is announced in English as "one hundred", with no "zero" after it. */
    @Test
    public void wholeHundredIsSpokenWithoutZero() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.ENGLISH);
        try {
            // The list must hold exactly these two words, so a third word after them, such as a
            // zero, makes the equality fail.
            assertEquals(Arrays.asList(VoiceNumberFormatUtil.enNum[1], VoiceNumberFormatUtil.enUnit[0]),
                    VoiceNumberFormatUtil.formatFractionalPart(100));
        } finally {
            // The default locale is restored in finally, so later tests run with the original
            // locale even if the assert throws.
            Locale.setDefault(before);
        }
    }

    /** The voice-broadcast row, the screen's first DefaultSwitchView. */
    private static View find(View view) {
        // The walk is depth-first in child-index order, so the first match in layout order wins.
        if (view instanceof DefaultSwitchView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no DefaultSwitchView exists under this view.
        return null;
    }

    /**
     * Uses the same depth-first walk as find; when it is given find's result, it returns the first
     * CompoundButton inside the voice row, or null.
     */
    private static CompoundButton firstSwitch(View view) {
        if (view instanceof CompoundButton) {
            return (CompoundButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CompoundButton found = firstSwitch(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
