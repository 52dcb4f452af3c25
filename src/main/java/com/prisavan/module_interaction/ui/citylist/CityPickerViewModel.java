/*
 * Publishes a finish state through LiveData so the observing activity can close itself.
 */
package com.prisavan.module_interaction.ui.citylist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;

public class CityPickerViewModel extends MyBaseViewModel {

    public enum ViewModelState {
        /**
         * This is the only state value; LiveData notifies observers on every setValue, even when
         * finish is already set.
         */
        finish
    }

    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();

    public CityPickerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Makes the observing activity finish. setValue must run on the main thread.
     */
    public void finishActivity() {
        state.setValue(ViewModelState.finish);
    }
}
