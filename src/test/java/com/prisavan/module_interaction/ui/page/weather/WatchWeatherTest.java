package com.prisavan.module_interaction.ui.page.weather;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.citylist.City;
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
import java.util.HashMap;
import java.util.Map;

/** S9: a city picked on the weather page sends its weather to the watch; the unit switch reaches the watch. */
@RunWith(RobolectricTestRunner.class)
public class WatchWeatherTest {

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    @Test
    public void pickedCityWeatherAndUnitReachTheWatch() {
        LocalAppServer server = WatchPageSupport.boundWatch();
        Map<String, Object> weather = new HashMap<>();
        weather.put("currentTemperature", "21");
        weather.put("minimumTemperature", "15");
        weather.put("maximumTemperature", "25");
        weather.put("type", "1");
        server.weather = weather;
        WatchWeatherActivity activity = Robolectric.buildActivity(WatchWeatherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WatchWeatherActivity.class)).setup().get();
        WatchWeatherPresenter presenter = activity.getAc().getPresenter();
        WatchPageSupport.idleUntil(() -> presenter.auto.get() || presenter.manual.get());
        WatchStandIn.put(0x9D, null);
        View screen = activity.getWindow().getDecorView();
        assertTrue(WatchScreens.shows(screen, activity.getString(R.string.layouts_weather_auto)) && WatchScreens.shows(screen, activity.getString(R.string.layouts_weather_manual)));

        City city = new City();
        city.setIdentify("53.4");
        city.setName("Kunming");
        Intent result = new Intent().putExtra("city", city);
        // the row of the chosen city (Beijing until one is picked) shows once the chosen-city switch is on
        String cityRow = activity.getString(R.string.city_name_beijing);
        if (WatchScreens.shown(screen, cityRow) == null) {
            View manual = WatchScreens.shown(screen, activity.getString(R.string.layouts_weather_manual));
            while (!(manual instanceof DefaultSwitchView)) manual = (View) manual.getParent();
            WatchPageSupport.find(manual, CompoundButton.class).performClick();
            WatchPageSupport.idleUntil(() -> WatchScreens.shown(screen, cityRow) != null);
        }
        WatchScreens.tap(screen, cityRow);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(CityPickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        WatchPageSupport.idleUntil(() -> WatchScreens.shows(screen, "Kunming"));
        assertTrue(WatchScreens.shows(screen, "Kunming"));
        assertTrue(new String(WatchStandIn.get(0x9D), StandardCharsets.ISO_8859_1).contains("Kunming"));

        WatchScreens.tap(screen, activity.getString(R.string.layouts_weather_unit));
        WatchPageSupport.idleUntil(() -> java.util.Arrays.equals(OpCodec.encode(WeatherUnit.Fahrenheit), WatchStandIn.get(0x5D)));
        assertArrayEquals(OpCodec.encode(WeatherUnit.Fahrenheit), WatchStandIn.get(0x5D));
    }
}
