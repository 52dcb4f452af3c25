package com.prisavan.module_interaction.ui.page.third_party_program;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Bindable state for the Health Connect page. isBinding mirrors HealthConnectManager's enabled flag.
 */
public class FitnessViewModel extends BaseViewModel {

    public ObservableBoolean isBinding = new ObservableBoolean(Boolean.FALSE);

    public FitnessViewModel(@NonNull Application application) {
        super(application);
    }
}
