/*
 * A FrameLayout that picks one of four data-binding layouts by the concrete class of the
 * ChartViewModel it receives and binds the model to the layout's vm variable. setViewModel
 * re-inflates only when nothing is bound yet or the model class changes; otherwise it swaps the
 * model and rebinds. Each layout's rl_jump_detail view opens the activity detail page in DAY range
 * for the current model's selectDate.
 */
package com.prisavan.module_interaction.ui.page.activity.all;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewChartAllActiveTimeBinding;
import com.prisavan.module_interaction.databinding.ViewChartAllCaloriesBinding;
import com.prisavan.module_interaction.databinding.ViewChartAllDistanceBinding;
import com.prisavan.module_interaction.databinding.ViewChartAllStepBinding;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailActivity;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailMode;
import com.prisavan.module_interaction.ui.widget.main_activity.ChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;

public class ChartView extends FrameLayout {

    private ViewDataBinding binding;
    private ChartViewModel viewModel;
    /**
     * Kept from the constructor and used by the click handlers to start the detail activity.
     */
    private Context context;

    public ChartView(Context context) {
        super(context);
        this.context = context;
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setViewModel(ChartViewModel vm) {

        // Example: a Step model followed by another Step model only rebinds; a Calories model
        // after a Step model clears the children and inflates the calorie layout. A null model
        // clears the view and the binding.
        if (binding == null || viewModel == null || vm == null || viewModel.getClass() != vm.getClass()) {
            viewModel = vm;
            inflateView();
        } else {
            viewModel = vm;
        }
        bindView();
    }

    private void inflateView() {
        // Clears the previous layout so only one is ever attached; a model of any other class
        // leaves binding null and the view empty.
        removeAllViews();
        if (viewModel == null) {
            binding = null;
        } else if (viewModel instanceof StepALLChartViewModel) {
            binding = ViewChartAllStepBinding.inflate(LayoutInflater.from(getContext()), ChartView.this, true);
            // The lambda reads the viewModel field at click time, so after a same-class swap it
            // opens the detail page for the newest model's date.
            binding.getRoot().findViewById(R.id.rl_jump_detail).setOnClickListener(v -> {
                context.startActivity(ActivityDetailActivity.newIntent(context, ActivityDetailMode.STEP, TimeRange.DAY, ((StepALLChartViewModel) viewModel).selectDate));
            });
        } else if (viewModel instanceof CaloriesALLChartViewModel) {
            binding = ViewChartAllCaloriesBinding.inflate(LayoutInflater.from(getContext()), ChartView.this, true);
            binding.getRoot().findViewById(R.id.rl_jump_detail).setOnClickListener(v -> {
                context.startActivity(ActivityDetailActivity.newIntent(context, ActivityDetailMode.CALORIE, TimeRange.DAY, ((CaloriesALLChartViewModel) viewModel).selectDate));
            });
        } else if (viewModel instanceof ActiveTimeALLChartViewModel) {
            binding = ViewChartAllActiveTimeBinding.inflate(LayoutInflater.from(getContext()), ChartView.this, true);
            binding.getRoot().findViewById(R.id.rl_jump_detail).setOnClickListener(v -> {
                context.startActivity(ActivityDetailActivity.newIntent(context, ActivityDetailMode.ACTIVE_TIME, TimeRange.DAY, ((ActiveTimeALLChartViewModel) viewModel).selectDate));
            });
        } else if (viewModel instanceof DistanceALLChartViewModel) {
            binding = ViewChartAllDistanceBinding.inflate(LayoutInflater.from(getContext()), ChartView.this, true);
            binding.getRoot().findViewById(R.id.rl_jump_detail).setOnClickListener(v -> {
                context.startActivity(ActivityDetailActivity.newIntent(context, ActivityDetailMode.DISTANCE, TimeRange.DAY, ((DistanceALLChartViewModel) viewModel).selectDate));
            });
        }
    }

    private void bindView() {
        if (binding == null) {
            return;
        }
        // executePendingBindings applies the new values at once rather than on the next frame.
        binding.setVariable(BR.vm, viewModel);
        binding.executePendingBindings();
    }
}
