/*
 * Declares the binding type for the activity_device_unit layout. It holds the id-bearing views as
 * public final fields and a bindable view-model reference, while a subclass supplies setVm and the
 * binding pass. Every inflate and bind factory ends in ViewDataBinding. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.system.DeviceUnitViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityDeviceUnitBinding extends ViewDataBinding {
    @NonNull
    public final AppBarView appBar;
    @NonNull
    public final ImageView ivInches;
    @NonNull
    public final ImageView ivMetric;
    @NonNull
    public final LinearLayout llInches;
    @NonNull
    public final LinearLayout llMetric;
    /**
     * Holds whatever setVm last stored; getVm returns it as is, so it is null until a model is
     * set.
     */
    @Bindable
    protected DeviceUnitViewModel mVm;

    protected ActivityDeviceUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarView appBar, ImageView ivInches, ImageView ivMetric, LinearLayout llInches,
        LinearLayout llMetric) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.ivInches = ivInches;
        this.ivMetric = ivMetric;
        this.llInches = llInches;
        this.llMetric = llMetric;
    }

    /**
     * The subclass decides whether setting the model marks anything dirty or triggers a rebind.
     */
    public abstract void setVm(@Nullable DeviceUnitViewModel vm);

    @Nullable
    public DeviceUnitViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityDeviceUnitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeviceUnitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through to inflation of activity_device_unit, so attaching
        // is decided by the caller.
        return ViewDataBinding.<ActivityDeviceUnitBinding>inflateInternal(inflater, R.layout.activity_device_unit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDeviceUnitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeviceUnitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attaching, so the returned root view has no parent until
        // the caller adds it.
        return ViewDataBinding.<ActivityDeviceUnitBinding>inflateInternal(inflater, R.layout.activity_device_unit, null, false, component);
    }

    @NonNull
    public static ActivityDeviceUnitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeviceUnitBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from an activity_device_unit layout, since the cast assumes the
        // binding found for it is of this type.
        return (ActivityDeviceUnitBinding)bind(component, view, R.layout.activity_device_unit);
    }
}
