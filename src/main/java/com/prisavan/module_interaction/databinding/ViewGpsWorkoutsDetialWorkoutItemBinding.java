/*
 * Declares the typed binding for a workout list row layout. It carries a WorkoutItem and the
 * WorkoutsListGpsViewModel as bindable variables with getters. The matching setters are abstract
 * and left to a subclass that records the change and schedules a rebind. Instances come only from
 * the static inflate and bind methods; the short overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass this
 * layout's id to ViewDataBinding.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

/** Base binding for R.layout.view_gps_workouts_detial_workout_item: views with ids and bindable variables. */
public abstract class ViewGpsWorkoutsDetialWorkoutItemBinding extends ViewDataBinding {
  /**
   * Row data shown by the subclass's binding pass; null until setItem is called, and getItem
   * returns it as stored.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel.WorkoutItem mItem;

  /**
   * View model that receives the row's click in the implementation; also null until set.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel mVm;

  protected ViewGpsWorkoutsDetialWorkoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation stores the value, marks it dirty and requests a rebind; the views change
   * only on the later pass.
   */
  public abstract void setItem(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel.WorkoutItem item);

  @Nullable
  public com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel.WorkoutItem getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewGpsWorkoutsDetialWorkoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGpsWorkoutsDetialWorkoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewGpsWorkoutsDetialWorkoutItemBinding>inflateInternal(inflater, R.layout.view_gps_workouts_detial_workout_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGpsWorkoutsDetialWorkoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGpsWorkoutsDetialWorkoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return a detached view that the caller must add itself.
    return ViewDataBinding.<ViewGpsWorkoutsDetialWorkoutItemBinding>inflateInternal(inflater, R.layout.view_gps_workouts_detial_workout_item, null, false, component);
  }

  public static ViewGpsWorkoutsDetialWorkoutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGpsWorkoutsDetialWorkoutItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewGpsWorkoutsDetialWorkoutItemBinding)bind(component, view, R.layout.view_gps_workouts_detial_workout_item);
  }
}
