/*
 * Shows one AI health analysis through AIAnalysisDetailModel, which loads the newest stored record
 * by itself. The first app bar action opens the list screen. While this screen is alive it is
 * registered on the default EventBus, and each ItemClickEvent replaces the shown record with the
 * event's AiHealth. When such an event is posted, the list screen also finishes, so this screen
 * comes back showing the chosen record.
 */
package com.prisavan.module_interaction.ui.page.ai;

import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityAiAnalysisDetailBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.bean.AiHealth;
import com.cydetro.android.scaffold.framework.BMAC;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AIAnalysisDetailActivity extends MyBaseActivity<BMAC<ActivityAiAnalysisDetailBinding, AIAnalysisDetailModel>> {
    @Override
    protected BMAC<ActivityAiAnalysisDetailBinding, AIAnalysisDetailModel> newAC() {
        return new BMAC<>(this, R.layout.activity_ai_analysis_detail, null, this,
                () -> new AIAnalysisDetailModel(getApplication()),BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAiAnalysisDetailBinding binding = getAc().getBinding();
        binding.appBar.setOnBackClickListener(v -> finish());
        binding.appBar.setOnAction1ClickListener(view -> {
            Intent intent = new Intent(AIAnalysisDetailActivity.this, AIAnalysisListActivity.class);
            startActivity(intent);
        });

        // Paired with unregister in onDestroy; the screen receives events only between these two
        // calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean useDefaultSystemBar() {
        return false;
    }

    /**
     * Delivered on the main thread because dealData sets observable fields that are bound to
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClickEvent(ItemClickEvent event) {
        getAc().getViewModel().dealData(event.aiHealth);
    }

    /**
     * Carries the selected record to both this screen and the list screen. Only aiHealth is read
     * by the shown handlers.
     */
    public static class ItemClickEvent {
        public final int id;
        public final AiHealth aiHealth;

        public ItemClickEvent(int id, AiHealth aiHealth) {
            this.id = id;
            this.aiHealth = aiHealth;
        }
    }
}
