/*
 * Screen that shows the sleep problems layout bound to a SleepProblemsViewModel, and closes itself
 * when that view model's state reports finish.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivitySleepProblemsBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BMAC;

public class SleepProblemsActivity extends MyBaseActivity<BMAC<ActivitySleepProblemsBinding, SleepProblemsViewModel>> {

    @Override
    protected BMAC<ActivitySleepProblemsBinding, SleepProblemsViewModel> newAC() {
        // The lambda creates the view model from the application, and BR.vm names the layout
        // variable it is bound to.
        return new BMAC<>(this, R.layout.activity_sleep_problems, null, this,
                () -> new SleepProblemsViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only finish acts; null and any other state are ignored. The observer is registered with
        // this activity as lifecycle owner.
        getAc().getViewModel().state.observe(this, state -> {
            if (state != null) {
                switch (state) {
                    case finish:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

    }

}
