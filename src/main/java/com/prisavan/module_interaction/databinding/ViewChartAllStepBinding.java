/*
 * Declares the binding for view_chart_all_step. It holds the rlJumpDetail view and the
 * StepALLChartViewModel in mVm, and offers static inflate and bind helpers that pass the layout id
 * to ViewDataBinding and return the typed binding. Subclasses must supply setVm.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.activity.all.StepALLChartViewModel;

public abstract class ViewChartAllStepBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlJumpDetail;
    @Bindable
    protected StepALLChartViewModel mVm;

    /**
     * _localFieldCount is the number of observable fields the subclass will register.
     */
    protected ViewChartAllStepBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlJumpDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlJumpDetail = rlJumpDetail;
    }

    public abstract void setVm(@Nullable StepALLChartViewModel vm);

    @Nullable
    public StepALLChartViewModel getVm() {
        return mVm;
    }

    /**
     * Both non-deprecated inflate forms use the default binding component. This one can attach to
     * root, while the single-argument form passes a null parent and attachToRoot false.
     */
    @NonNull
    public static ViewChartAllStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewChartAllStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_chart_all_step, root, attachToRoot, component);
    }

    @NonNull
    public static ViewChartAllStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewChartAllStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewChartAllStepBinding>inflateInternal(inflater, R.layout.view_chart_all_step, null, false, component);
    }

    /**
     * Wraps a view of this layout that is already inflated, instead of inflating a new one.
     */
    @NonNull
    public static ViewChartAllStepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChartAllStepBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewChartAllStepBinding)bind(component, view, R.layout.view_chart_all_step);
    }
}
