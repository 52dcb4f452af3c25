/*
 * Shows the AI analysis screen bound to AIAnalysisModel. Back closes it, and the app bar's first
 * action opens AIAnalysisDetailActivity.
 */
package com.prisavan.module_interaction.ui.page.ai;

import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityAiAnalysisBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BMAC;

public class AIAnalysisActivity extends MyBaseActivity<BMAC<ActivityAiAnalysisBinding,AIAnalysisModel>> {
    @Override
    protected BMAC<ActivityAiAnalysisBinding, AIAnalysisModel> newAC() {
        return new BMAC<>(this, R.layout.activity_ai_analysis, null, this,
                () -> new AIAnalysisModel(getApplication()),BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAiAnalysisBinding binding = getAc().getBinding();
        binding.appBar.setOnBackClickListener(v -> finish());
        // Starts the detail screen on top of this one, so back on the detail screen returns here.
        binding.appBar.setOnAction1ClickListener(view -> {
            Intent intent = new Intent(AIAnalysisActivity.this, AIAnalysisDetailActivity.class);
            startActivity(intent);
        });

    }

}
