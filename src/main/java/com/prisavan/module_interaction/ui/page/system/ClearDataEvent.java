/*
 * Three bare outcome constants with no fields, methods or behaviour of their own.
 */
package com.prisavan.module_interaction.ui.page.system;

public enum ClearDataEvent {

    SUCCESS,
    FAIL,
    CLEAR_DATA_SUCCESS;
}
