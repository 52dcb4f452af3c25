/*
 * Shows the static menstrual help layout, backed only by a plain base view model. It turns off the
 * default system bar styling and closes when the app-bar back button is pressed.
 */
package com.prisavan.module_interaction.ui.page.menstrual;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityMenstrualHellpBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.cydetro.android.scaffold.framework.BMAC;

public class MenstrualHelpActivity extends MyBaseActivity<BMAC<ActivityMenstrualHellpBinding, MyBaseViewModel>> {

    @Override
    protected BMAC<ActivityMenstrualHellpBinding, MyBaseViewModel> newAC() {
        // The base view model only satisfies the binding's `vm` variable. This screen adds no
        // state of its own.
        return new BMAC<ActivityMenstrualHellpBinding, MyBaseViewModel>(this, R.layout.activity_menstrual_hellp, null, this, () -> new MyBaseViewModel(getApplication()), BR.vm);
    }

    @Override
    protected boolean useDefaultSystemBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAc().getBinding().appBar.setOnBackClickListener(view -> {
            finish();
        });
    }
}
