package com.prisavan.module_interaction.ui.widget.android_picker;

import java.util.List;

/**
 * Data of a picker of up to three wheels. Each wheel's list may depend on what the wheels show
 * now (first, second, third: the current items, null before there are any).
 */
public interface WheelDataProvider {

    boolean isVisible(int wheel);

    List<?> provideData(int wheel, Object first, Object second, Object third);
}
