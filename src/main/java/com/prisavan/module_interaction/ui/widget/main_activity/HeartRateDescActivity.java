/*
 * Shows a data-bound page from the activity_heart_rate_desc layout, with HeartRateDescViewMode
 * bound to the vm variable, and closes itself when that view model's state reports finish.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityHeartRateDescBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BMAC;

public class HeartRateDescActivity extends MyBaseActivity<BMAC<ActivityHeartRateDescBinding, HeartRateDescViewMode>> {

    @Override
    protected BMAC<ActivityHeartRateDescBinding, HeartRateDescViewMode> newAC() {
        return new BMAC<>(this,
                R.layout.activity_heart_rate_desc,
                null,
                this,
                () -> new HeartRateDescViewMode(getApplication()),
                BR.vm
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HeartRateDescViewMode vm = getAc().getViewModel();

        // Observed with the activity as lifecycle owner, so the observer is dropped when the
        // activity is destroyed; a null state and any other state are ignored.
        vm.state.observe(this, state -> {
            if (state != null) {
                switch (state) {
                    case finish:
                        //关闭界面
                        finish();
                        break;
                }
            }
        });
    }
}
