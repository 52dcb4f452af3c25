/*
 * Shows the blood-pressure explanation layout bound to BloodPressureExplainViewModel as vm, and
 * closes the screen when the view model posts finish.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityBloodPressureExplainBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BMAC;

public class BloodPressureExplainActivity extends MyBaseActivity<BMAC<ActivityBloodPressureExplainBinding, BloodPressureExplainViewModel>> {


    @Override
    protected BMAC<ActivityBloodPressureExplainBinding, BloodPressureExplainViewModel> newAC() {
        // The factory lambda builds the view model from the Application rather than from the
        // activity.
        return new BMAC<>(
                this, R.layout.activity_blood_pressure_explain, null,
                this,
                () -> new BloodPressureExplainViewModel(getApplication()),
                BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observing with the activity as lifecycle owner ties updates to its lifecycle. Only
        // finish is acted on, and a null value is ignored.
        getAc().getViewModel().state.observe(this, state -> {
            if (state == null) return;
            switch (state) {
                case finish:
                    finish();
                    break;
            }
        });
    }

    @Override
    protected boolean useDefaultSystemBar() {
        return false;
    }

}
