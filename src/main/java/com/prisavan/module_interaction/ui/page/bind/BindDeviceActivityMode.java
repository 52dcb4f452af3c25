package com.prisavan.module_interaction.ui.page.bind;

/**
 * Step of the bind flow shown by BindDeviceActivity; each mode has its own fragment.
 */
public enum BindDeviceActivityMode {
    ROOT,
    SEARCH,
    SCAN,
    PAIR,
    SUCCESS,
    QJSCONFIRM,
    FAILURE
}
