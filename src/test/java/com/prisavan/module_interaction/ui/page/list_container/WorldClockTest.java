/*
 * Checks that world-clock cities chosen from the city list are kept on the watch and that delete
 * mode removes one. The list is opened through AlarmTest.openList, so each open waits for the
 * watch's cities to load. City picking doesn't run the picker screen. The test asserts that the
 * picker was started, then delivers a City as its result.
 */
package com.prisavan.module_interaction.ui.page.list_container;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.*;
import static com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.citylist.City;
import com.prisavan.module_interaction.ui.citylist.CityPickerActivity;
import com.prisavan.module_interaction.ui.page.device_setting.GeneralFunctionsSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** World clock: cities picked on the city list are kept on the watch, read back when the list reopens; delete mode removes one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class WorldClockTest {

    @After
    public void tearDown() {
        stop();
    }

    @Test
    public void pickedCitiesKeptOnWatchAndOneDeleted() {
        boundWatch();
        GeneralFunctionsSettingActivity hub = open(GeneralFunctionsSettingActivity.class, null);
        WatchListContainerActivity list = openList(hub);
        // A fresh bound watch starts with no world clocks, which gives the base for the counts
        // below.
        assertEquals(0, list.getAc().getViewModel().worldClockModel.worldClockItems.size());
        pick(list, "Tokyo", "Asia/Tokyo");
        pick(list, "New York", "America/New_York");

        list = openList(hub); // read back from the watch
        WatchListContainerViewModel vm = list.getAc().getViewModel();
        assertEquals(2, vm.worldClockModel.worldClockItems.size());
        // Cities are read back in the order they were added, so Tokyo comes first.
        assertEquals("Asia/Tokyo", vm.worldClockModel.worldClockItems.get(0).worldClockCity.timeZone.getID());

        // delete mode from the app bar's edit, then the row's delete icon and the confirmation
        WatchListContainerActivity page = list;
        tap(page.getAc().getBinding().appBar.getAction1Icon());
        assertTrue(until(() -> page.getAc().getBinding().appBarEdit.getVisibility() == View.VISIBLE));
        RecyclerView rows = find(page.getAc().getBinding().getRoot(), RecyclerView.class); // the world clocks' list comes first
        // Child 0 of the first row is its delete icon. Tokyo is removed, so New York is expected
        // to remain.
        tap(((ViewGroup) rows.getChildAt(0)).getChildAt(0));
        tap(page.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        assertTrue(until(() -> vm.worldClockModel.worldClockItems.size() == 1));
        // The app bar shows again after the delete because the list reloads and that reload ends
        // delete mode.
        assertEquals(View.VISIBLE, page.getAc().getBinding().appBar.getVisibility()); // the reload leaves delete mode

        // Opening the list again reads from the watch, so this checks the delete reached the
        // watch.
        List<WatchListContainerViewModel.WorldClockItem> kept = openList(hub).getAc().getViewModel().worldClockModel.worldClockItems;
        assertEquals(1, kept.size());
        assertEquals("America/New_York", kept.get(0).worldClockCity.timeZone.getID());
    }

    /** The hub's row opens the list, which reads the watch's cities before it settles. */
    private static WatchListContainerActivity openList(GeneralFunctionsSettingActivity hub) {
        return AlarmTest.openList(hub, hub.getAc().getBinding().onWorldClock);
    }

    private static void pick(WatchListContainerActivity list, String name, String zone) {
        int before = list.getAc().getViewModel().worldClockModel.worldClockItems.size();
        AlarmTest.click(list.getAc().getBinding().addButton);
        Intent picker = shadowOf(list).getNextStartedActivity();
        // The add button must start the city picker. The picker page itself is not opened.
        assertEquals(CityPickerActivity.class.getName(), picker.getComponent().getClassName());
        City city = new City();
        city.setName(name);
        city.setIdentify(zone);
        // The city goes back under the "city" extra as an OK result, as the picker would return
        // it. The name and time-zone id are set on it.
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("city", city));
        // The item count grows only once the list has taken the result in and stored the city.
        assertTrue(until(() -> list.getAc().getViewModel().worldClockModel.worldClockItems.size() == before + 1));
    }
}
