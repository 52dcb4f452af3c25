/*
 * Shows a screen of special-term explanations: the activity inflates its layout, binds it to a
 * plain base view model under the vm variable, and sets up only the app bar's back action.
 */
package com.prisavan.module_interaction.ui.page.menstrual;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityMenstrualNounsBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.cydetro.android.scaffold.framework.BMAC;

/**
 * 特殊术语介绍
 */
public class MenstrualNounsActivity extends MyBaseActivity<BMAC<ActivityMenstrualNounsBinding, MyBaseViewModel>> {

    @Override
    protected boolean useDefaultSystemBar() {
        return false;
    }

    @Override
    protected BMAC<ActivityMenstrualNounsBinding, MyBaseViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_menstrual_nouns, null, this, () ->
                new MyBaseViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMenstrualNounsBinding binding = getAc().getBinding();
        // The back button is the only listener set here, and it closes the screen.
        binding.appBar.setOnBackClickListener(v -> finish());
    }
}
