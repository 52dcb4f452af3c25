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
import com.prisavan.module_service.device_bean.MyWorldClockCity;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** S10 world clock: a city picked on the city list is added on the watch and listed; delete mode removes it again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class WorldClockTest {

    @After
    public void tearDown() {
        stop();
    }

    @Test
    public void pickedCityReachesWatchAndIsDeleted() {
        boundWatch();
        GeneralFunctionsSettingActivity hub = open(GeneralFunctionsSettingActivity.class, null);
        hub.getAc().getBinding().onWorldClock.performClick();
        WatchListContainerActivity list = open(WatchListContainerActivity.class, shadowOf(hub).getNextStartedActivity());
        WatchListContainerViewModel vm = list.getAc().getViewModel();
        idle(500);
        assertEquals(0, vm.worldClockModel.worldClockItems.size());

        list.getAc().getBinding().addButton.performClick();
        Intent picker = shadowOf(list).getNextStartedActivity();
        assertEquals(CityPickerActivity.class.getName(), picker.getComponent().getClassName());
        City city = new City();
        city.setName("Tokyo");
        city.setIdentify("Asia/Tokyo");
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("city", city));
        assertTrue(until(() -> vm.worldClockModel.worldClockItems.size() == 1));
        List<MyWorldClockCity> cached = get(DeviceManager.getCachedWorldClockCities());
        assertEquals("Asia/Tokyo", cached.get(0).timeZone.getID());
        assertTrue(WatchStandIn.get(0x35) != null);

        // delete mode from the app bar's edit, then the row's delete icon and the confirmation
        tap(list.getAc().getBinding().appBar.getAction1Icon());
        assertTrue(until(() -> list.getAc().getBinding().appBarEdit.getVisibility() == View.VISIBLE));
        RecyclerView rows = find(list.getAc().getBinding().getRoot(), RecyclerView.class); // the world clocks' list comes first
        tap(((ViewGroup) rows.getChildAt(0)).getChildAt(0));
        list.getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(until(() -> get(DeviceManager.getCachedWorldClockCities()).isEmpty()));
        assertTrue(until(() -> vm.worldClockModel.worldClockItems.isEmpty()));
        assertEquals(View.VISIBLE, list.getAc().getBinding().appBar.getVisibility()); // the reload leaves delete mode
    }
}
