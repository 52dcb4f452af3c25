/*
 * Exercises the weather page end to end against a local server whose weather and city list the
 * test fills in. The test declines the location request, so the page settles on a mode, and
 * switches to the chosen-city mode if needed. It then opens the city picker from the city row and
 * searches once with no match and once for "kun". It feeds the picked city back as the picker's
 * result and checks that the watch's weather body names Kunming. Last, it taps the unit row and
 * expects Fahrenheit's encoding under 0x5D.
 */
package com.prisavan.module_interaction.ui.page.weather;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SearchView;

import com.lxj.xpopup.core.BasePopupView;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.citylist.CityPickerActivity;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_interaction.ui.widget.DefaultSwitchView;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A city searched and picked on the weather page sends its weather to the watch (a search with no match says so); the unit switch reaches the watch. */
@RunWith(RobolectricTestRunner.class)
public class WatchWeatherTest {

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    @Test
    public void pickedCityWeatherAndUnitReachTheWatch() {
        LocalAppServer server = WatchPageSupport.boundWatch();
        // The server returns every figure as a string, including the weather type.
        Map<String, Object> weather = new HashMap<>();
        weather.put("currentTemperature", "21");
        weather.put("minimumTemperature", "15");
        weather.put("maximumTemperature", "25");
        weather.put("type", "1");
        server.weather = weather;
        WatchWeatherActivity activity = Robolectric.buildActivity(WatchWeatherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WatchWeatherActivity.class)).setup().get();
        WatchWeatherPresenter presenter = activity.getAc().getPresenter();
        View screen = activity.getWindow().getDecorView();
        // the page asks for the location the weather needs, and the user says no: the watch gets a chosen city's weather
        String no = activity.getString(R.string.base_permission_request_dialog_no);
        WatchPageSupport.idleUntil(() -> WatchScreens.shown(screen, no) != null);
        WatchScreens.tap(screen, no);
        // Either mode flag being set means the page has finished choosing a mode after the
        // refusal.
        WatchPageSupport.idleUntil(() -> presenter.auto.get() || presenter.manual.get());
        // Puts null in for 0x9D so that the Kunming check at the end can only pass on a send made
        // after the pick.
        WatchStandIn.put(0x9D, null);
        assertTrue(WatchScreens.shows(screen, activity.getString(R.string.layouts_weather_auto)) && WatchScreens.shows(screen, activity.getString(R.string.layouts_weather_manual)));

        // Two cities, so the "kun" search can show one match and one city left out.
        server.cities.add(LocalAppServer.map("id", "53.4", "name", "Kunming", "country", "China"));
        server.cities.add(LocalAppServer.map("id", "12.1", "name", "Lima", "country", "Peru"));
        // the row of the chosen city (Beijing until one is picked) shows once the chosen-city switch is on
        String cityRow = activity.getString(R.string.city_name_beijing);
        // No city row means the chosen-city mode is off, so its switch is turned on first.
        if (WatchScreens.shown(screen, cityRow) == null) {
            // A popup still over the page would take the tap meant for the switch.
            WatchPageSupport.idleUntil(() -> WatchPageSupport.find(screen, BasePopupView.class) == null);
            View manual = WatchScreens.shown(screen, activity.getString(R.string.layouts_weather_manual));
            while (!(manual instanceof DefaultSwitchView)) manual = (View) manual.getParent();
            WatchScreens.tap(WatchPageSupport.find(manual, CompoundButton.class));
            WatchPageSupport.idleUntil(() -> WatchScreens.shown(screen, cityRow) != null);
        }
        // the mode's wait popup is off the page before the finger comes
        WatchPageSupport.idleUntil(() -> WatchPageSupport.find(screen, BasePopupView.class) == null);
        WatchScreens.tap(screen, cityRow);
        // The tap only records the start; the picker is built by hand from that intent.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(CityPickerActivity.class.getName(), picker.getComponent().getClassName());
        CityPickerActivity cities = Robolectric.buildActivity(CityPickerActivity.class, picker).setup().get();
        // a search with no match says nothing was found (not the app's name)
        ((SearchView) cities.findViewById(R.id.act_city_picker_searchview)).setQuery("xyz", true);
        String none = cities.getString(R.string.no_result);
        WatchPageSupport.idleUntil(() -> WatchScreens.shown(cities.getWindow().getDecorView(), none) != null);
        assertTrue(WatchScreens.shown(cities.getWindow().getDecorView(), none) != null);
        ((SearchView) cities.findViewById(R.id.act_city_picker_searchview)).setQuery("kun", true);
        // The picker shows each match as name(country); Lima must not appear for "kun".
        WatchPageSupport.idleUntil(() -> !listed(cities, "Kunming(China)").isEmpty());
        assertTrue(listed(cities, "Lima").isEmpty());
        WatchPageSupport.idleUntil(() -> WatchPageSupport.find(cities.getWindow().getDecorView(), BasePopupView.class) == null);
        WatchScreens.tap(listed(cities, "Kunming(China)").get(0));
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        // Robolectric does not deliver the picker's result by itself, so it is handed to the
        // weather page here.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        WatchPageSupport.idleUntil(() -> WatchScreens.shows(screen, "Kunming"));
        assertTrue(WatchScreens.shows(screen, "Kunming"));
        // ISO-8859-1 maps every byte to one char, so the ASCII name is found however the rest of
        // the body is encoded.
        assertTrue(new String(WatchStandIn.get(0x9D), StandardCharsets.ISO_8859_1).contains("Kunming"));

        WatchPageSupport.idleUntil(() -> WatchPageSupport.find(screen, BasePopupView.class) == null);
        WatchScreens.tap(screen, activity.getString(R.string.layouts_weather_unit));
        WatchPageSupport.idleUntil(() -> java.util.Arrays.equals(OpCodec.encode(WeatherUnit.Fahrenheit), WatchStandIn.get(0x5D)));
        assertArrayEquals(OpCodec.encode(WeatherUnit.Fahrenheit), WatchStandIn.get(0x5D));
    }

    /**
     * findViewsWithText matches case-insensitively on text that contains the query. It returns an
     * empty list when nothing matches, which the checks above rely on.
     */
    private static List<View> listed(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }
}
