/*
 * Declares the binding for the view_chart_all_active_time layout. It holds the bound
 * ActiveTimeALLChartViewModel in mVm and exposes rlJumpDetail, the layout's one view reached by
 * id. Its static inflate and bind overloads fill in the default DataBindingComponent and hand off
 * to ViewDataBinding.inflateInternal or bind, which build the concrete subclass; that subclass
 * supplies setVm.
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
import com.prisavan.module_interaction.ui.page.activity.all.ActiveTimeALLChartViewModel;

public abstract class ViewChartAllActiveTimeBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ActiveTimeALLChartViewModel mVm;
    /**
     * The subclass fills this from slot 8 of its bindings array. It is the only view the layout
     * gives an id.
     */
    public final RelativeLayout rlJumpDetail;
    /**
     * _localFieldCount is the number of observable fields the subclass can register listeners on.
     */
    protected ViewChartAllActiveTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlJumpDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlJumpDetail = rlJumpDetail;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind. A null model leaves
     * the bound views empty on the next pass.
     */
    public abstract void setVm(@Nullable ActiveTimeALLChartViewModel ActiveTimeALLChartViewModel);

    @Nullable
    public ActiveTimeALLChartViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ViewChartAllActiveTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both parameterless-component overloads fall through to the deprecated ones using
        // DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewChartAllActiveTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewChartAllActiveTimeBinding>inflateInternal(inflater, R.layout.view_chart_all_active_time, root, attachToRoot, component);
    }
    @NonNull
    public static ViewChartAllActiveTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewChartAllActiveTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is not attached to any view group.
        return ViewDataBinding.<ViewChartAllActiveTimeBinding>inflateInternal(inflater, R.layout.view_chart_all_active_time, null, false, component);
    }
    @NonNull
    public static ViewChartAllActiveTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewChartAllActiveTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree already inflated from this layout rather than inflating a
        // new one.
        return (ViewChartAllActiveTimeBinding)bind(component, view, R.layout.view_chart_all_active_time);
    }
}
