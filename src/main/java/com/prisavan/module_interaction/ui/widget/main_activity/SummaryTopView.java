/*
 * FrameLayout showing the top part of a summary card, with a layout chosen by the view model's
 * concrete class. setViewModel decides whether to re-inflate, then bindView sets the model as the
 * vm variable and applies the bindings at once. Heart rate, stress and SpO2 models get their own
 * layouts; the other listed models share the plain one.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.databinding.ViewSummaryTopHeartRateBinding;
import com.prisavan.module_interaction.databinding.ViewSummaryTopNoBinding;
import com.prisavan.module_interaction.databinding.ViewSummaryTopSpo2Binding;
import com.prisavan.module_interaction.databinding.ViewSummaryTopStressBinding;

public class SummaryTopView extends FrameLayout {

    private ViewDataBinding binding;

    private SummaryViewModel viewModel;

    public SummaryTopView(Context context) {
        super(context);
    }

    public SummaryTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewModel(SummaryViewModel viewModel) {

        // Reuses the layout only when the classes match exactly; a subclass or a different type
        // re-inflates. A null model always takes the else branch.
        if (binding != null && this.viewModel != null && viewModel != null
                && this.viewModel.getClass() == viewModel.getClass()) {
            // same kind of view model: the inflated layout can be reused
            this.viewModel = viewModel;
        } else {
            this.viewModel = viewModel;
            inflateView();
        }

        bindView();
    }

    //--------------------------------------------------------------------------------------------------
    //NOTE: private method ...
    //--------------------------------------------------------------------------------------------------
    private void inflateView() {
        // Clears the old layout first so only one child is attached. With a null model, binding
        // becomes null, which makes bindView do nothing.
        removeAllViews();
        if (viewModel == null) {
            binding = null;
            return;
        }
        if (viewModel instanceof StepSummaryViewModel) {
            binding = ViewSummaryTopNoBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof CaloriesSummaryViewModel) {
            binding = ViewSummaryTopNoBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof DistanceSummaryViewModel) {
            binding = ViewSummaryTopNoBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof ActiveTimeSummaryViewModel) {
            binding = ViewSummaryTopNoBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof HeartRateSummaryViewModel) {
            binding = ViewSummaryTopHeartRateBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof StressSummaryViewModel) {
            binding = ViewSummaryTopStressBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof SpO2SummaryViewModel) {
            binding = ViewSummaryTopSpo2Binding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof SleepSummaryViewModel) {
            binding = ViewSummaryTopNoBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof BloodPressureSummaryViewModel) {
            binding = ViewSummaryTopNoBinding.inflate(LayoutInflater.from(getContext()), this, true);
        }
    }

    private void bindView() {
        if (binding == null) {
            return;
        }
        // executePendingBindings applies the new model immediately instead of at the next
        // scheduled binding pass, so a reused layout never shows the previous model's values.
        binding.setVariable(BR.vm, viewModel);
        binding.executePendingBindings();
    }
}
