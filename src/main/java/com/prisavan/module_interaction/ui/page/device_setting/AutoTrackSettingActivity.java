/*
 * Shows the auto-tracking settings screen, whose three rows open the heart rate, stress and SpO2
 * screens, and reloads the row values from the view model each time the screen resumes. Every
 * row's screen is started through startMenuActivity, so DeviceInterceptor decides whether it
 * opens.
 */
package com.prisavan.module_interaction.ui.page.device_setting;

import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityAutoTrackSettingBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateActivity;
import com.prisavan.module_interaction.ui.page.widget_container.WatchWidgetContainerActivity;
import com.prisavan.module_interaction.ui.page.widget_container.WatchWidgetType;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

/**
 * 自动追踪设置
 */
public class AutoTrackSettingActivity extends MyBaseActivity<BMAC<ActivityAutoTrackSettingBinding, AutoTrackSettingViewModel>> {

    private ActivityAutoTrackSettingBinding binding;
    private AutoTrackSettingViewModel viewModel;

    @Override
    protected BMAC<ActivityAutoTrackSettingBinding, AutoTrackSettingViewModel> newAC() {
        // Pairs the layout with a view model created by the lambda and bound to the layout
        // variable BR.vm; onCreate reads both back through getAc().
        return new BMAC<>(this, R.layout.activity_auto_track_setting, null,
                this, () -> new AutoTrackSettingViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getAc().getBinding();
        viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(view -> finish());
        // Heart rate opens its own activity, while stress and SpO2 reuse
        // WatchWidgetContainerActivity with a WatchWidgetType telling it which widget to show.
        binding.onHeartRate.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(new Intent(this, WatchHeartrateActivity.class))));
        binding.onStress.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(WatchWidgetContainerActivity.newIntent(this, WatchWidgetType.STRESS))));
        binding.onSpo2.setOnClickListener(new ThrottledClickListener(view ->
                startMenuActivity(WatchWidgetContainerActivity.newIntent(this, WatchWidgetType.SPO2))));

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including a return from one of the row screens, so values changed
        // there are shown again.
        viewModel.refresh();
    }

    private void startMenuActivity(Intent intent) {
        // The start is wrapped in a callback handed to interceptIfNotConnect, so the screen opens
        // only if that callback is run.
        DeviceInterceptor.interceptIfNotConnect(this, () -> startActivity(intent));
    }

}
