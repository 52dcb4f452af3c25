/*
 * Shows the AI analysis list bound to AIAnalysisListModel. It is registered on the default
 * EventBus from onCreate to onDestroy. When an ItemClickEvent is posted, this screen closes, and
 * the detail screen that opened it receives the same event and shows the chosen record.
 */
package com.prisavan.module_interaction.ui.page.ai;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityAiAnalysisListBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BMAC;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AIAnalysisListActivity extends MyBaseActivity<BMAC<ActivityAiAnalysisListBinding, AIAnalysisListModel>> {
    @Override
    protected BMAC<ActivityAiAnalysisListBinding, AIAnalysisListModel> newAC() {
        return new BMAC<>(this, R.layout.activity_ai_analysis_list, null, this,
                () -> new AIAnalysisListModel(getApplication()),BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAiAnalysisListBinding binding = getAc().getBinding();
        binding.appBar.setOnBackClickListener(v -> finish());

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. The event content is not read here, because the detail screen
     * underneath handles the record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClickEvent(AIAnalysisDetailActivity.ItemClickEvent event) {
        this.finish();
    }
}
