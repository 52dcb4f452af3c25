package com.prisavan.module_interaction.ui.binding;

import com.prisavan.module_interaction.ui.widget.DefaultSwitchView;

/**
 * Binding adapter of DefaultSwitchView's two-way "value".
 */
public class DefaultSwitchViewAdapter {

    public static Boolean getValue(DefaultSwitchView view) {
        return view.getValue();
    }
}
