/*
 * Declares the binding for a workout list item layout. It holds one view looked up by id and two
 * bindable variables, a view model and a workout item. Callers get an instance from the inflate
 * overloads, which load R.layout.view_main_workout_item, or from bind on a view that already
 * exists. The overloads without a component argument pass the default binding component to the
 * deprecated ones. The setters are abstract, so the subclass decides how each write marks state
 * dirty and schedules a rebind.
 */
package com.prisavan.hawofit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel;

public abstract class ViewMainWorkoutItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutIcon;

  /**
   * Read by getVm, but written only through the subclass's setVm, so every write also flags a
   * rebind.
   */
  @Bindable
  protected MainWorkoutsViewModel mVm;

  @Bindable
  protected MainWorkoutsViewModel.WorkoutItem mItem;

  /**
   * The local field count tells the base class how many observable sources this binding may track.
   * layoutIcon arrives already found, so it can be a public final field.
   */
  protected ViewMainWorkoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutIcon = layoutIcon;
  }

  public abstract void setVm(@Nullable MainWorkoutsViewModel vm);

  @Nullable
  public MainWorkoutsViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable MainWorkoutsViewModel.WorkoutItem item);

  @Nullable
  public MainWorkoutsViewModel.WorkoutItem getItem() {
    return mItem;
  }

  @NonNull
  public static ViewMainWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload and the one below load the same layout by the
    // same path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMainWorkoutItemBinding>inflateInternal(inflater, R.layout.view_main_workout_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMainWorkoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so no parent layout params are applied and the
    // caller must add the root view itself.
    return ViewDataBinding.<ViewMainWorkoutItemBinding>inflateInternal(inflater, R.layout.view_main_workout_item, null, false, component);
  }

  @NonNull
  public static ViewMainWorkoutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainWorkoutItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the layout id view_main_workout_item on the given view and casts
    // the result to this type.
    return (ViewMainWorkoutItemBinding)bind(component, view, R.layout.view_main_workout_item);
  }
}
