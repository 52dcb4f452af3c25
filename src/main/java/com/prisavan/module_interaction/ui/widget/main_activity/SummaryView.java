/*
 * Shows one summary card whose layout is picked from the runtime class of the view model it is
 * given. setViewModel inflates a new layout only when there is no binding yet, either the old or
 * the new model is null, or the model's exact class changes. Otherwise it keeps the current child
 * views and just rebinds them. inflateView clears the frame and maps each concrete view model type
 * to its data-binding layout, attached to this frame. bindView then pushes the model into that
 * layout's vm variable and applies it at once.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.databinding.ViewSummaryActiveTimeBinding;
import com.prisavan.module_interaction.databinding.ViewSummaryBloodPressureBinding;
import com.prisavan.module_interaction.databinding.ViewSummaryCaloriesBinding;
import com.prisavan.module_interaction.databinding.ViewSummaryDistanceBinding;
import com.prisavan.module_interaction.databinding.ViewSummaryHeartRateBinding;
import com.prisavan.module_interaction.databinding.ViewSummarySleepBinding;
import com.prisavan.module_interaction.databinding.ViewSummarySpO2Binding;
import com.prisavan.module_interaction.databinding.ViewSummaryStepBinding;
import com.prisavan.module_interaction.databinding.ViewSummaryStressBinding;

public class SummaryView extends FrameLayout {

    /**
     * Binding of the layout currently inflated into this frame; it is null before the first model
     * and after a null model, and bindView does nothing while it is null.
     */
    private ViewDataBinding binding;
    /**
     * The model last passed in; inflateView reads it to choose a layout, so it must be assigned
     * before inflateView runs.
     */
    private SummaryViewModel viewModel;

    public SummaryView(@NonNull Context context) {
        super(context);
    }

    public SummaryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewModel(SummaryViewModel viewModel) {
        // The compare uses exact classes: passing a second StepSummaryViewModel after a first
        // reuses the step layout, while passing a CaloriesSummaryViewModel tears it down and
        // inflates the calories layout.
        if (binding == null
                || this.viewModel == null
                || viewModel == null
                || this.viewModel.getClass() != viewModel.getClass()) {
            this.viewModel = viewModel;
            inflateView();
        } else {
            this.viewModel = viewModel;
        }
        bindView();
    }

    private void inflateView() {
        // Old views are removed first so the frame never holds two summary layouts at once.
        removeAllViews();
        if (viewModel == null) {
            binding = null;
        } else if (viewModel instanceof StepSummaryViewModel) {
            // Types are tested in this order and the first match wins; inflate with attachToParent
            // true adds the new layout as this frame's child.
            binding = ViewSummaryStepBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof CaloriesSummaryViewModel) {
            binding = ViewSummaryCaloriesBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof DistanceSummaryViewModel) {
            binding = ViewSummaryDistanceBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof ActiveTimeSummaryViewModel) {
            binding = ViewSummaryActiveTimeBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof HeartRateSummaryViewModel) {
            binding = ViewSummaryHeartRateBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof StressSummaryViewModel) {
            binding = ViewSummaryStressBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof SpO2SummaryViewModel) {
            binding = ViewSummarySpO2Binding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof SleepSummaryViewModel) {
            binding = ViewSummarySleepBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof BloodPressureSummaryViewModel) {
            binding = ViewSummaryBloodPressureBinding.inflate(LayoutInflater.from(getContext()), this, true);
        }
    }

    private void bindView() {
        if (binding == null) {
            return;
        }
        // Every summary layout is bound through the same vm variable, and executePendingBindings
        // applies the values now instead of on the next frame, so the card shows the new model as
        // soon as setViewModel returns.
        binding.setVariable(BR.vm, viewModel);
        binding.executePendingBindings();
    }

}
