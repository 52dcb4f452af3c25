/*
 * Holds the bind help rows as a fixed list of title and answer pairs, built from string resources
 * when the model is created.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.app.Application;

import androidx.annotation.NonNull;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Questions and answers of the bind help page, one HelpItemViewModel per row.
 */
public class BindDeviceHelpModel extends MyBaseViewModel {

    /**
     * Filled only in the constructor; the activity reads it once to inflate the rows, so later
     * changes to the list are not shown.
     */
    public final List<HelpItemViewModel> items = new ArrayList<>();

    public BindDeviceHelpModel(@NonNull Application application) {
        super(application);
        // The strings are resolved through the Application when the model is created; there are
        // three pairs, and each title matches the content with the same number.
        items.add(new HelpItemViewModel(application.getString(R.string.device_ui_module_bind_help_title1), application.getString(R.string.device_ui_module_bind_help_content1)));
        items.add(new HelpItemViewModel(application.getString(R.string.device_ui_module_bind_help_title2), application.getString(R.string.device_ui_module_bind_help_content2)));
        items.add(new HelpItemViewModel(application.getString(R.string.device_ui_module_bind_help_title3), application.getString(R.string.device_ui_module_bind_help_content3)));
    }

    public static class HelpItemViewModel {
        public final String title;
        public final String content;

        public HelpItemViewModel(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }
}
