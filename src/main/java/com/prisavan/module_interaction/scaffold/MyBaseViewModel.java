package com.prisavan.module_interaction.scaffold;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * ViewModel基类: the screens' view models reach the Application through getApplication() and
 * release their work in onCleared.
 */
public class MyBaseViewModel extends AndroidViewModel {

    public MyBaseViewModel(@NonNull Application application) {
        super(application);
    }
}
