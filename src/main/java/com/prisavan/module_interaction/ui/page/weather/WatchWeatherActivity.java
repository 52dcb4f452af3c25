/*
 * Hosts the watch weather settings screen: it builds the layout binding with a
 * WatchWeatherPresenter bound as the presenter variable, and wires the back, manual-city and
 * unit-switch clicks. The city and unit clicks are throttled and guarded by the device-connection
 * interceptor. A city chosen in CityPickerActivity comes back through onActivityResult and is
 * passed to the presenter's enableManual.
 */
package com.prisavan.module_interaction.ui.page.weather;

import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchWeatherBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.citylist.City;
import com.prisavan.module_interaction.ui.citylist.CityPickerActivity;
import com.cydetro.android.scaffold.framework.BPAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class WatchWeatherActivity extends MyBaseActivity<BPAC<ActivityWatchWeatherBinding, WatchWeatherPresenter>> {

    /**
     * Lets onActivityResult recognise the reply from the city picker started in pickCity.
     */
    private static final int REQUEST_CODE_CITY = 1;

    @Override
    protected BPAC<ActivityWatchWeatherBinding, WatchWeatherPresenter> newAC() {
        return new BPAC<>(this, R.layout.activity_watch_weather, null, this,
                () -> new WatchWeatherPresenter(this), this, BR.presenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWatchWeatherBinding binding = getAc().getBinding();
        WatchWeatherPresenter presenter = getAc().getPresenter();
        binding.appBar.setOnBackClickListener(v -> finish());
        // Each tap goes through ThrottledClickListener and then interceptIfNotConnect, so the
        // picker or unit switch runs only when the interceptor lets the action through.
        binding.manualCityView.setOnClickListener(new ThrottledClickListener(v
                -> DeviceInterceptor.interceptIfNotConnect(WatchWeatherActivity.this, this::pickCity)));
        binding.celsiusView.setOnClickListener(new ThrottledClickListener(v
                -> DeviceInterceptor.interceptIfNotConnect(WatchWeatherActivity.this, presenter::switchWeatherUnit)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so the current weather mode
        // stays unchanged.
        if (REQUEST_CODE_CITY == requestCode && RESULT_OK == resultCode && data != null) {
            try {
                // Failures while reading the city or starting manual mode are only logged here;
                // device-call failures from enableManual show a tip through the presenter's state
                // observer.
                City city = CityPickerActivity.getCity(data);
                getAc().getPresenter().enableManual(city.getIdentify(), city.getName());
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }
    }

    /**
     * Started for a result under REQUEST_CODE_CITY so that the chosen city is delivered back to
     * this activity.
     */
    private void pickCity() {
        Intent intent = CityPickerActivity.newIntent(this, 234);
        startActivityForResult(intent, REQUEST_CODE_CITY);
    }
}
