/*
 * Declares the views, the two bound variables and the factory methods for one live workout value
 * cell in R.layout.item_workouts_doing_value_start, pairing a WorkoutDoingItem with the GPS
 * workout model. Unlike the detail cell, it exposes the value as a plain TextView. The concrete
 * subclass implements setItem and setVm. The overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutDoingItem;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel;

public abstract class ItemWorkoutsDoingValueStartBinding extends ViewDataBinding {

    @NonNull
    public final TextView centerTvSportDataType;
    @NonNull
    public final TextView centerTvSportDataUnit;
    @NonNull
    public final TextView centerTvSportDataValue;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCenter;
    @Bindable
    protected WorkoutDoingItem mItem;
    @Bindable
    protected WorkoutsDoingGpsViewModel mVm;

    /**
     * Stores the four views passed in, and _localFieldCount goes straight to ViewDataBinding.
     */
    protected ItemWorkoutsDoingValueStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView centerTvSportDataType, TextView centerTvSportDataUnit,
        TextView centerTvSportDataValue,
        androidx.constraintlayout.widget.ConstraintLayout layoutCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerTvSportDataType = centerTvSportDataType;
        this.centerTvSportDataUnit = centerTvSportDataUnit;
        this.centerTvSportDataValue = centerTvSportDataValue;
        this.layoutCenter = layoutCenter;
    }

    /**
     * Returns mVm as it is, null until something assigns it.
     */
    @Nullable
    public WorkoutsDoingGpsViewModel getVm() {
        return mVm;
    }

    /**
     * The setter is abstract, so whether a new model refreshes the views depends on the subclass.
     */
    public abstract void setVm(@Nullable WorkoutsDoingGpsViewModel vm);

    @Nullable
    public WorkoutDoingItem getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable WorkoutDoingItem item);

    @NonNull
    public static ItemWorkoutsDoingValueStartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root and attachToRoot keep their LayoutInflater meaning, and component selects the binding
     * component.
     */
    @NonNull
    @Deprecated
    public static ItemWorkoutsDoingValueStartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWorkoutsDoingValueStartBinding>inflateInternal(inflater, R.layout.item_workouts_doing_value_start, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWorkoutsDoingValueStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWorkoutsDoingValueStartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // There is no parent and nothing is attached, so the caller adds the returned root to a
        // container.
        return ViewDataBinding.<ItemWorkoutsDoingValueStartBinding>inflateInternal(inflater, R.layout.item_workouts_doing_value_start, null, false, component);
    }

    public static ItemWorkoutsDoingValueStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWorkoutsDoingValueStartBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Meant for a view inflated from item_workouts_doing_value_start; the result is cast to
        // this binding type.
        return (ItemWorkoutsDoingValueStartBinding)bind(component, view, R.layout.item_workouts_doing_value_start);
    }
}
