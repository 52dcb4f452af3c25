package com.prisavan.module_interaction.ui.page.widget_container;

/**
 * Setting shown by WatchWidgetContainerActivity; the first four are on/off switches.
 */
public enum WatchWidgetType {
    STRESS,
    SPO2,
    LIFT_WRIST_AWAKEN,
    ALWAYS_ON_DISPLAY,
    BRIGHTNESS,
    DISPLAY_TIMEOUT
}
