/*
 * Holds the watch setting type for a widget container page and the two progress streams shared by
 * its widgets and activity. The type fixed at construction picks the title, which widget is
 * visible, whether the page counts as a switch page and which widget loads data. Widgets post
 * running, success and fail states to loadState and saveState, and the activity resets them to
 * null once handled.
 */
package com.prisavan.module_interaction.ui.page.widget_container;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;

public class WatchWidgetContainerViewModel extends MyBaseViewModel {

    /**
     * Fixed for the life of the view model; every widget reads it to decide whether to load.
     */
    public final WatchWidgetType watchWidgetType;

    /**
     * Widgets post load progress here; the activity shows it and clears it to null.
     */
    public final MutableLiveData<ProcessUiState<?>> loadState = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> saveState = new MutableLiveData<>();

    public WatchWidgetContainerViewModel(Application application, WatchWidgetType watchWidgetType) {
        super(application);
        this.watchWidgetType = watchWidgetType;
    }

    /**
     * Returns null for any type not listed below, including a null type.
     */
    public String getTitle() {
        if (WatchWidgetType.STRESS == watchWidgetType) {
            return getApplication().getString(R.string.device_ui_module_widget_container_title_stress);
        } else if (WatchWidgetType.SPO2 == watchWidgetType) {
            return getApplication().getString(R.string.app_main_device_spO2);
        } else if (WatchWidgetType.LIFT_WRIST_AWAKEN == watchWidgetType) {
            return getApplication().getString(R.string.device_ui_module_widget_container_title_lift_wrist_awaken);
        } else if (WatchWidgetType.ALWAYS_ON_DISPLAY == watchWidgetType) {
            return getApplication().getString(R.string.device_ui_module_widget_container_title_always_on_display);
        } else if (WatchWidgetType.BRIGHTNESS == watchWidgetType) {
            return getApplication().getString(R.string.app_main_device_brightness);
        } else if (WatchWidgetType.DISPLAY_TIMEOUT == watchWidgetType) {
            return getApplication().getString(R.string.app_main_device_display_timeout);
        }
        return null;
    }

    // viewType 0: switch, 1: brightness, 2: display timeout
    public boolean isVisibility(int viewType) {
        // For example, BRIGHTNESS gives true only for viewType 1; an unlisted type hides all three
        // views.
        if (WatchWidgetType.STRESS == watchWidgetType
                || WatchWidgetType.SPO2 == watchWidgetType
                || WatchWidgetType.LIFT_WRIST_AWAKEN == watchWidgetType
                || WatchWidgetType.ALWAYS_ON_DISPLAY == watchWidgetType) {
            return viewType == 0;
        } else if (WatchWidgetType.BRIGHTNESS == watchWidgetType) {
            return 1 == viewType;
        } else if (WatchWidgetType.DISPLAY_TIMEOUT == watchWidgetType) {
            return 2 == viewType;
        }
        return false;
    }

    /**
     * The same four types that the switch widget handles; the activity closes after a successful
     * save for these.
     */
    public boolean isSwitcherModel() {
        return WatchWidgetType.STRESS == watchWidgetType
                || WatchWidgetType.SPO2 == watchWidgetType
                || WatchWidgetType.LIFT_WRIST_AWAKEN == watchWidgetType
                || WatchWidgetType.ALWAYS_ON_DISPLAY == watchWidgetType;
    }
}
