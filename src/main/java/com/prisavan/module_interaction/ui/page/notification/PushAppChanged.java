package com.prisavan.module_interaction.ui.page.notification;

/**
 * EventBus signal that the list of apps whose notifications go to the watch changed.
 */
public enum PushAppChanged {
    ANY
}
