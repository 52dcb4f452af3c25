/*
 * Holds the explanation screen's text and a finish signal: finishActivity sets state to finish,
 * which WorkoutsIllustrateActivity observes to close itself.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.util.ResourceUtils;

public class WorkoutsIllustrateViewModel extends MyBaseViewModel {
    public final MutableLiveData<WorkoutsIllustrateViewModel.ViewModelState> state = new MutableLiveData<>();

    public WorkoutsIllustrateViewModel(Application application) {
        super(application);

    }

    public void finishActivity() {
        state.setValue(ViewModelState.finish);
    }

    public static enum ViewModelState {
        finish
    }

    /**
     * Joins two string resources, the description followed by the example text, with no separator
     * between them.
     */
    public String getDesAddExample() {
        return ResourceUtils.getString(R.string.hw_illustrate_7) + ResourceUtils.getString(R.string.hw_illustrate_example);
    }
}
