package com.prisavan.module_interaction.ui.page.password;

/**
 * Which passcode action WatchPasswordInputActivity performs.
 */
public enum WatchPasswordInputMode {
    SET,
    CHANGE,
    CLEAR
}
