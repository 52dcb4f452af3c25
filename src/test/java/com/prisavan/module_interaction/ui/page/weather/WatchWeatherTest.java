package com.prisavan.module_interaction.ui.page.weather;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.prisavan.module_interaction.ui.citylist.City;
import com.prisavan.module_interaction.ui.citylist.CityPickerActivity;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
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

        City city = new City();
        city.setIdentify("53.4");
        city.setName("Kunming");
        Intent result = new Intent().putExtra("city", city);
        activity.getAc().getBinding().manualCityView.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(CityPickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        WatchPageSupport.idleUntil(() -> "Kunming".equals(presenter.manualValue.get()));
        assertEquals("Kunming", presenter.manualValue.get());
        assertTrue(new String(WatchStandIn.get(0x9D), StandardCharsets.ISO_8859_1).contains("Kunming"));

        activity.getAc().getBinding().celsiusView.performClick();
        WatchPageSupport.idleUntil(() -> !presenter.celsius.get());
        assertArrayEquals(OpCodec.encode(WeatherUnit.Fahrenheit), WatchStandIn.get(0x5D));
    }
}
