/*
 * Adds nothing to the base view model; it is only built from the application.
 */
package com.prisavan.hawofit.ui.page.main.activity;

import android.app.Application;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;

public class EditCardViewModel extends MyBaseViewModel {

    public EditCardViewModel(Application application) {
        super(application);
    }
}
