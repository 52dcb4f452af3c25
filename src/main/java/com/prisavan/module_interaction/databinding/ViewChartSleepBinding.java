/*
 * Declares the bound fields and the inflate and bind entry points for the view_chart_sleep layout.
 * It holds a horizontal RecyclerView reference and a SleepChartViewModel slot that a concrete
 * subclass fills through setVm.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public abstract class ViewChartSleepBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and final after that.
     */
    public final androidx.recyclerview.widget.RecyclerView rvHorizontal;

    @Bindable
    protected com.prisavan.module_interaction.ui.widget.main_activity.SleepChartViewModel mVm;

    protected ViewChartSleepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvHorizontal
    ) {
        // _localFieldCount is passed unchanged to ViewDataBinding as the number of observable
        // registrations the subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvHorizontal = rvHorizontal;
    }
    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SleepChartViewModel vm);
    @Nullable
    public com.prisavan.module_interaction.ui.widget.main_activity.SleepChartViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ViewChartSleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewChartSleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewChartSleepBinding>inflateInternal(inflater, R.layout.view_chart_sleep, root, attachToRoot, component);
    }
    @NonNull
    public static ViewChartSleepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewChartSleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewChartSleepBinding>inflateInternal(inflater, R.layout.view_chart_sleep, null, false, component);
    }
    /**
     * Wraps an already inflated view; the cast assumes the view came from view_chart_sleep.
     */
    public static ViewChartSleepBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewChartSleepBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewChartSleepBinding)bind(component, view, R.layout.view_chart_sleep);
    }
}
