/*
 * Declares the views, the two bound variables and the factory methods for one workout detail value
 * cell in R.layout.item_workouts_detail_value_start, whose value is shown in an AutoScaleTextView.
 * The concrete subclass supplies setItem and setVm and decides which of them refresh the views.
 * The inflate and bind overloads without a component fall back to DataBindingUtil's default
 * component.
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
import com.prisavan.module_interaction.ui.AutoScaleTextView;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutDetailItem;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel;

public abstract class ItemWorkoutsDetailValueStartBinding extends ViewDataBinding {

    @NonNull
    public final TextView centerTvSportDataType;
    @NonNull
    public final TextView centerTvSportDataUnit;
    @NonNull
    public final AutoScaleTextView centerTvSportDataValue;
    /**
     * layoutCenter is handed over like the text views, but no binding expression targets it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCenter;
    @Bindable
    protected WorkoutDetailItem mItem;
    @Bindable
    protected WorkoutsDetailViewModel mVm;

    /**
     * Passes _localFieldCount to ViewDataBinding unchanged; the four views arrive already cast to
     * their declared types.
     */
    protected ItemWorkoutsDetailValueStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView centerTvSportDataType, TextView centerTvSportDataUnit,
        AutoScaleTextView centerTvSportDataValue,
        androidx.constraintlayout.widget.ConstraintLayout layoutCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerTvSportDataType = centerTvSportDataType;
        this.centerTvSportDataUnit = centerTvSportDataUnit;
        this.centerTvSportDataValue = centerTvSportDataValue;
        this.layoutCenter = layoutCenter;
    }

    /**
     * Returns mVm as it is, null until assigned.
     */
    @Nullable
    public WorkoutsDetailViewModel getVm() {
        return mVm;
    }

    /**
     * The setter is abstract, so each subclass chooses whether a new model schedules a rebind.
     */
    public abstract void setVm(@Nullable WorkoutsDetailViewModel vm);

    @Nullable
    public WorkoutDetailItem getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable WorkoutDetailItem item);

    /**
     * root and attachToRoot keep their LayoutInflater meaning, and the default component is filled
     * in.
     */
    @NonNull
    public static ItemWorkoutsDetailValueStartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWorkoutsDetailValueStartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWorkoutsDetailValueStartBinding>inflateInternal(inflater, R.layout.item_workouts_detail_value_start, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWorkoutsDetailValueStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWorkoutsDetailValueStartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // There is no parent and nothing is attached, so the caller adds the returned root to a
        // container.
        return ViewDataBinding.<ItemWorkoutsDetailValueStartBinding>inflateInternal(inflater, R.layout.item_workouts_detail_value_start, null, false, component);
    }

    public static ItemWorkoutsDetailValueStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWorkoutsDetailValueStartBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Meant for a view inflated from item_workouts_detail_value_start; the result is cast to
        // this binding type.
        return (ItemWorkoutsDetailValueStartBinding)bind(component, view, R.layout.item_workouts_detail_value_start);
    }
}
