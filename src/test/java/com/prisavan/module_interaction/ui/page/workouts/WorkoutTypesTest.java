package com.prisavan.module_interaction.ui.page.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.prisavan.module_interaction.health.HealthPages;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choose workout types: a type added from a category goes first in "my sports" and is kept for the bound watch. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTypesTest {

    @After
    public void tearDown() {
        HealthPages.stop();
    }

    @Test
    public void addedTypeIsSavedFirst() {
        HealthPages.boundWatch();
        // As the GPS tab's "my sports" row opens it.
        WorkoutsGpsTypeActivity activity = Robolectric.buildActivity(WorkoutsGpsTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkoutsGpsTypeActivity.class)).setup().visible().get();
        WorkoutsGpsTypeViewModel vm = activity.getAc().getViewModel();
        assertEquals(6, vm.mySportItemViewModels.size());
        WorkoutsGpsTypeViewModel.OptionsSportsItem ballGames = vm.optionsSportItemViewModels.get(2);
        WorkoutsGpsTypeBean picked = ballGames.optionsSportListViewModels.get(0);

        // The category opens by its words; the type's add button puts it in "my sports".
        View root = activity.getWindow().getDecorView();
        WatchScreens.tap(root, ballGames.name);
        String name = DeviceWorkoutUtil.getWorkoutTypeName(picked.workoutType);
        assertTrue(WatchScreens.until(() -> WatchScreens.shown(root, name) != null));
        ViewGroup row = (ViewGroup) WatchScreens.shown(root, name).getParent();
        WatchScreens.tap(row.getChildAt(2));

        assertFalse(ballGames.optionsSportListViewModels.contains(picked));
        // Read back from storage, as the GPS tab does.
        assertEquals(7, WorkoutsGpsTypeCache.gpsWorkoutsTypeCache.getWorkoutType().size());
        assertEquals(picked.workoutType, WorkoutsGpsTypeCache.gpsWorkoutsTypeCache.getWorkoutType().get(0).workoutType);
    }
}
