package com.prisavan.module_interaction.ui.page.thing;

/**
 * Reminder kind edited by WatchThingActivity.
 */
public enum ThingType {
    DRINK,
    WASH,
    INACTIVITY_ALERT
}
