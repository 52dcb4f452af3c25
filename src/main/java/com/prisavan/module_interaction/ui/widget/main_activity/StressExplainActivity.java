/*
 * Screen that explains stress levels. newBundle packs a stress value for the launch extras, and
 * newAC wires the layout to a StressExplainViewModel under the vm binding variable. onCreate
 * watches the view model's state and closes the screen when it reports finish.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityStressExplainBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BMAC;

public class StressExplainActivity extends MyBaseActivity<BMAC<ActivityStressExplainBinding, StressExplainViewModel>> {

    private static final String BUNDLE_KEY_STRESS = "BUNDLE_KEY_STRESS";

    public static Bundle newBundle(Integer stress) {
        Bundle bundle = new Bundle();
        // The Integer is unboxed here, so a null stress throws NullPointerException.
        bundle.putInt(BUNDLE_KEY_STRESS, stress);
        return bundle;
    }

    @Override
    protected BMAC<ActivityStressExplainBinding, StressExplainViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_stress_explain, null, this
                , () -> new StressExplainViewModel(getApplication())
                , BR.vm);
    }

    @Override
    protected boolean useDefaultSystemBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the finish state acts; null and every other state are ignored.
        getAc().getViewModel().state.observe(StressExplainActivity.this, value -> {
            if (value != null) {
                switch (value) {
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
