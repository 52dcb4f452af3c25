/*
 * Keeps the mode of the activity detail screen, fixed when the model is made, and turns a mode
 * into its title. getTitle reads string resources through the Scaffold context, not through the
 * Application passed to the constructor.
 */
package com.prisavan.module_interaction.ui.page.activity;

import android.app.Application;

import androidx.annotation.NonNull;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.cydetro.android.scaffold.app.Scaffold;

public class ActivityDetailViewModel extends MyBaseViewModel {

    public final ActivityDetailMode mode;

    public ActivityDetailViewModel(@NonNull Application application, ActivityDetailMode mode) {
        super(application);
        this.mode = mode;
    }

    /**
     * Uses its argument rather than the mode field. A null mode or any mode not listed returns
     * null. ACTIVE_TIME gets its title from a workout setting's duration string.
     */
    public String getTitle(ActivityDetailMode mode) {
        if (ActivityDetailMode.STEP == mode) {
            return Scaffold.getContext().getString(R.string._app_main_activity_steps);
        } else if (ActivityDetailMode.SLEEP == mode) {
            return Scaffold.getContext().getString(R.string._app_main_activity_sleep);
        } else if (ActivityDetailMode.CALORIE == mode) {
            return Scaffold.getContext().getString(R.string._app_main_activity_calorie);
        } else if (ActivityDetailMode.SPO2 == mode) {
            return Scaffold.getContext().getString(R.string.device_ui_module_widget_container_title_spo2);
        } else if (ActivityDetailMode.DISTANCE == mode) {
            return Scaffold.getContext().getString(R.string._app_main_activity_distance);
        } else if (ActivityDetailMode.HEART_RATE == mode) {
            return Scaffold.getContext().getString(R.string.device_ui_module_heart_rate_title);
        } else if (ActivityDetailMode.STRESS == mode) {
            return Scaffold.getContext().getString(R.string._app_main_activity_stress);
        } else if (ActivityDetailMode.ACTIVE_TIME == mode) {
            return Scaffold.getContext().getString(R.string.app_main_workouts_gps_setting_duration);
        } else if (ActivityDetailMode.BP == mode) {
            return Scaffold.getContext().getString(R.string.app_main_activity_bp);
        }
        return null;
    }
}
