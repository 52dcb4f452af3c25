/*
 * Supplies the auto-tracking screen with feature flags and display strings: refresh sets both
 * flags synchronously, then subscribes to three cached device values and writes their text into
 * the bound fields on the main thread.
 */
package com.prisavan.module_interaction.ui.page.device_setting;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AutoTrackSettingViewModel extends MyBaseViewModel {

    /**
     * Display text per row; it is null when a value could not be read, since the error and
     * completion callbacks in refresh set it to null.
     */
    public final ObservableField<String> heartRateValue = new ObservableField<>();
    public final ObservableField<String> stressValue = new ObservableField<>();
    public final ObservableField<String> sp02Value = new ObservableField<>();

    public final ObservableBoolean hasSPO2Feature = new ObservableBoolean();
    public final ObservableBoolean hasStressFeature = new ObservableBoolean();

    public AutoTrackSettingViewModel(final Application application) {
        super(application);
    }

    /**
     * Results arrive asynchronously, so just after the flags change the text fields may still hold
     * values from an earlier refresh.
     */
    public void refresh() {
        hasSPO2Feature.set(DeviceDifferenceManager.hasSpo2Feature());
        hasStressFeature.set(DeviceDifferenceManager.hasStressFeature());

        DeviceManager.getCachedHeartRate().observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
            // A first value of 0 or below shows the off string; otherwise the number is joined
            // with the unit string, so a value of 10 gives 10 followed by the unit text.
            if (value.first <= 0) {
                heartRateValue.set(getApplication().getString(R.string.app_main_device_menu_value_off));
            } else {
                heartRateValue.set(value.first + ResourceUtils.getString(R.string.device_ui_module_thing_min));
            }
        }, error -> heartRateValue.set(null), () -> heartRateValue.set(null));

        // true shows the on string and false the off string; the SpO2 row below follows the same
        // rule.
        DeviceManager.getCachedDeviceBooleanProperty(DeviceManager.DeviceBooleanProperty.STRESS).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
            if (value) {
                stressValue.set(getApplication().getString(R.string.app_main_device_menu_value_on));
            } else {
                stressValue.set(getApplication().getString(R.string.app_main_device_menu_value_off));
            }
        }, error -> stressValue.set(null), () -> stressValue.set(null));

        DeviceManager.getCachedDeviceBooleanProperty(DeviceManager.DeviceBooleanProperty.SPO2).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
            if (value) {
                sp02Value.set(getApplication().getString(R.string.app_main_device_menu_value_on));
            } else {
                sp02Value.set(getApplication().getString(R.string.app_main_device_menu_value_off));
            }
        }, error -> sp02Value.set(null), () -> sp02Value.set(null));
    }

}
