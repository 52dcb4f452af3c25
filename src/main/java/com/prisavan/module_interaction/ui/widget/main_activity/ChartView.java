/*
 * A FrameLayout that hosts exactly one chart layout, chosen by the concrete ChartViewModel
 * subclass it is given. setViewModel decides whether the current layout can be reused; inflateView
 * swaps in the matching data-binding layout; bindView pushes the model into it. Callers only need
 * setViewModel, which may be called repeatedly with new models.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.databinding.ViewChartActiveTimeBinding;
import com.prisavan.module_interaction.databinding.ViewChartBloodPressureBinding;
import com.prisavan.module_interaction.databinding.ViewChartCaloriesBinding;
import com.prisavan.module_interaction.databinding.ViewChartDistanceBinding;
import com.prisavan.module_interaction.databinding.ViewChartHeartRateBinding;
import com.prisavan.module_interaction.databinding.ViewChartPaiBinding;
import com.prisavan.module_interaction.databinding.ViewChartSleepBinding;
import com.prisavan.module_interaction.databinding.ViewChartSpO2Binding;
import com.prisavan.module_interaction.databinding.ViewChartStepBinding;
import com.prisavan.module_interaction.databinding.ViewChartStressBinding;

public class ChartView extends FrameLayout {

    private ChartViewModel viewModel;
    private ViewDataBinding binding;

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewModel(ChartViewModel viewModel) {
        // The layout is rebuilt when nothing is inflated yet, when either the old or the new model
        // is null, or when the model class changes. For example, moving from one
        // StepChartViewModel to another only rebinds, while moving to a CaloriesChartViewModel
        // re-inflates.
        if (binding == null || this.viewModel == null || viewModel == null || this.viewModel.getClass() != viewModel.getClass()) {
            this.viewModel = viewModel;
            inflateView();
        } else {
            this.viewModel = viewModel;
        }
        bindView();
    }

    private void inflateView() {
        // Old children are removed first so switching chart types never stacks two layouts; a null
        // model leaves the view empty with no binding.
        removeAllViews();
        if (viewModel == null) {
            binding = null;
            return;
        }
        // Each ChartViewModel subclass maps to its own generated binding, inflated with
        // attachToParent true so its root becomes this FrameLayout's child.
        if (viewModel instanceof StepChartViewModel) {
            binding = ViewChartStepBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof CaloriesChartViewModel) {
            binding = ViewChartCaloriesBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof DistanceChartViewModel) {
            binding = ViewChartDistanceBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof ActiveTimeChartViewModel) {
            binding = ViewChartActiveTimeBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof HeartRateChartViewModel) {
            binding = ViewChartHeartRateBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof StressChartViewModel) {
            binding = ViewChartStressBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof SpO2ChartViewModel) {
            binding = ViewChartSpO2Binding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof SleepChartViewModel) {
            binding = ViewChartSleepBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof BloodPressureChartViewModel) {
            binding = ViewChartBloodPressureBinding.inflate(LayoutInflater.from(getContext()), this, true);
        } else if (viewModel instanceof PaiChartViewModel) {
            binding = ViewChartPaiBinding.inflate(LayoutInflater.from(getContext()), this, true);
        }
    }

    private void bindView() {
        // Without a binding (for example after a null model) there is nothing to update.
        if (binding == null) {
            return;
        }
        // Every chart layout must declare a variable named vm. executePendingBindings applies the
        // values right away instead of on the next frame, so the chart reflects the new model
        // before layout.
        binding.setVariable(BR.vm, viewModel);
        binding.executePendingBindings();
    }

}
