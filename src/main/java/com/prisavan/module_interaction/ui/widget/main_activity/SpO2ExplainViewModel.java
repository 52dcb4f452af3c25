package com.prisavan.module_interaction.ui.widget.main_activity;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;

/**
 * Model of the blood-oxygen explainer (SpO2ExplainActivity): static text; the app bar's back posts finish.
 */
public class SpO2ExplainViewModel extends MyBaseViewModel {

    public enum ViewModelState {
        finish,
    }

    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();


    public SpO2ExplainViewModel(Application application) {
        super(application);
    }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    public void finishActivity() {
        state.setValue(ViewModelState.finish);
    }
}
