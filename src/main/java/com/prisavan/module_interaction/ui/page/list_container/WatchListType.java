package com.prisavan.module_interaction.ui.page.list_container;

/**
 * Which watch list WatchListContainerActivity edits; passed to it as a Serializable extra.
 */
public enum WatchListType {
    ALARM,
    REMINDER,
    WORLD_CLOCK
}
