/*
 * Declares the views and variables of the workouts pace row layout: two text views, plus a
 * WorkoutsDetailViewModel and a PaceItem that subclasses bind through the abstract setters. The
 * static inflate and bind methods produce an instance for that layout resource. Each overload
 * without a component argument forwards to its deprecated twin, passing DataBindingUtil's default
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

import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel;

/**
 * This class is ViewDataBinding class for rv_workouts_detail_pace_item layout.
 */
public abstract class RvWorkoutsDetailPaceItemBinding extends ViewDataBinding {

@NonNull
public final TextView viewProgressLeftText;

@NonNull
public final TextView viewProgressRightText;

/**
 * Read by getVm and getItem; only a subclass's setters assign these.
 */
@Bindable
protected WorkoutsDetailViewModel mVm;
@Bindable
protected com.prisavan.module_interaction.ui.page.workouts.datahandler.PaceItem mItem;

/**
 * _localFieldCount is how many observable slots the subclass watches. The two text views arrive
 * already located in the inflated tree.
 */
protected RvWorkoutsDetailPaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
, TextView viewProgressLeftText, TextView viewProgressRightText) {
super((Object) _bindingComponent, _root, _localFieldCount);
this.viewProgressLeftText = viewProgressLeftText;
this.viewProgressRightText = viewProgressRightText;
}
public abstract void setVm(@Nullable WorkoutsDetailViewModel vm);
@Nullable
public WorkoutsDetailViewModel getVm() {
return mVm;
}
public abstract void setItem(@Nullable com.prisavan.module_interaction.ui.page.workouts.datahandler.PaceItem item);
@Nullable
public com.prisavan.module_interaction.ui.page.workouts.datahandler.PaceItem getItem() {
return mItem;
}

/**
 * root, when given, serves as the parent for layout parameters; the row is added to it only if
 * attachToRoot is true.
 */
@NonNull
public static RvWorkoutsDetailPaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static RvWorkoutsDetailPaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
return (RvWorkoutsDetailPaceItemBinding) ViewDataBinding.<RvWorkoutsDetailPaceItemBinding>inflateInternal(inflater, com.prisavan.module_interaction.R.layout.rv_workouts_detail_pace_item, root, attachToRoot, component);
}

/**
 * Inflates with no parent and no attaching, so the caller must add the returned root view itself.
 */
@NonNull
public static RvWorkoutsDetailPaceItemBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static RvWorkoutsDetailPaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
return (RvWorkoutsDetailPaceItemBinding) ViewDataBinding.<RvWorkoutsDetailPaceItemBinding>inflateInternal(inflater, com.prisavan.module_interaction.R.layout.rv_workouts_detail_pace_item, null, false, component);
}

/**
 * Wraps a view already inflated from rv_workouts_detail_pace_item instead of inflating a new one.
 */
@NonNull
public static RvWorkoutsDetailPaceItemBinding bind(@NonNull View view) {
return bind(view, DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static RvWorkoutsDetailPaceItemBinding bind(@NonNull View view, @Nullable Object component) {
// The cast assumes the binding found for view belongs to this layout.
return (RvWorkoutsDetailPaceItemBinding)bind(component, view, com.prisavan.module_interaction.R.layout.rv_workouts_detail_pace_item);
}
}
