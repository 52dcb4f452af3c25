/*
 * Holds the Uri of the photo as an observable field; WatchImageActivity fills it from its intent
 * and the layout binds to it.
 */
package com.prisavan.module_interaction.ui.page.camera;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;

/**
 * Holds the photo shown by WatchImageActivity.
 */
public class WatchImageViewModel extends MyBaseViewModel {

    public final ObservableField<Uri> image = new ObservableField<>();

    public WatchImageViewModel(@NonNull Application application) {
        super(application);
    }
}
