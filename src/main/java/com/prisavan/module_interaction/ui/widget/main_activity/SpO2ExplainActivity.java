/*
 * Screen bound to an SpO2ExplainViewModel that turns off the default system bar and closes itself
 * when the view model's state becomes finish.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivitySpo2ExplainBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BMAC;

public class SpO2ExplainActivity extends MyBaseActivity<BMAC<ActivitySpo2ExplainBinding,SpO2ExplainViewModel>> {

    @Override
    protected boolean useDefaultSystemBar() {
        return false;
    }

    @Override
    protected BMAC<ActivitySpo2ExplainBinding, SpO2ExplainViewModel> newAC() {
        // The lambda creates the view model from the application, and BR.vm names the layout
        // variable it is bound to.
        return new BMAC<>(this, R.layout.activity_spo2_explain, null, this,
                () -> new SpO2ExplainViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any state other than finish, and null, is ignored.
        getAc().getViewModel().state.observe(this, state -> {
            if (state != null) {
                switch (state) {
                    case finish:finish();break;
                }
            }
        });
    }
}
