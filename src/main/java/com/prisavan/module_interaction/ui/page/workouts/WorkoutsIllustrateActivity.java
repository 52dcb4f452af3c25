/*
 * Shows the workouts explanation screen, with a WorkoutsIllustrateViewModel bound as vm, and
 * closes itself when the view model reports finish.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWorkoutsIllustrateBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BMAC;

public class WorkoutsIllustrateActivity extends MyBaseActivity<BMAC<ActivityWorkoutsIllustrateBinding, WorkoutsIllustrateViewModel>> {


    @Override
    protected boolean useDefaultSystemBar() {
        return false;
    }

    @Override
    protected BMAC<ActivityWorkoutsIllustrateBinding, WorkoutsIllustrateViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_workouts_illustrate, null, this,
                () -> new WorkoutsIllustrateViewModel(getApplication()),  BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WorkoutsIllustrateViewModel viewModel = getAc().getViewModel();

        // Null values are skipped, and only the finish state closes the activity. That state is
        // set by finishActivity in the view model, so any button bound to that method can close
        // the screen.
        viewModel.state.observe(this, viewModelState -> {
            if (viewModelState == null) {
                return;
            }
            if (viewModelState == WorkoutsIllustrateViewModel.ViewModelState.finish)
                finish();
        });
    }


}
