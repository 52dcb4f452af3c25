/*
 * Declares the typed binding for the dark sports-options row layout. It holds two bindable
 * variables, an options-sports item and the WorkoutsGpsTypeViewModel, and exposes getters for
 * them. Their setters are abstract, so a subclass stores each value and schedules a rebind.
 * Instances come from the static inflate and bind methods. Each overload without a component
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which hands this layout's
 * id to ViewDataBinding and casts the result to this type.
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

/** Base binding for R.layout.view_gps_workout_type_options_sports_dark: views with ids and bindable variables. */
public abstract class ViewGpsWorkoutTypeOptionsSportsDarkBinding extends ViewDataBinding {
  /**
   * Row item read by the subclass's binding pass; it is null until setItem stores a value, and
   * getItem returns it as stored.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel.OptionsSportsItem mItem;

  @Bindable
  protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; it is forwarded to
   * ViewDataBinding unchanged.
   */
  protected ViewGpsWorkoutTypeOptionsSportsDarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel.OptionsSportsItem item);

  @Nullable
  public com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel.OptionsSportsItem getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewGpsWorkoutTypeOptionsSportsDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGpsWorkoutTypeOptionsSportsDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGpsWorkoutTypeOptionsSportsDarkBinding>inflateInternal(inflater, R.layout.view_gps_workout_type_options_sports_dark, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGpsWorkoutTypeOptionsSportsDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGpsWorkoutTypeOptionsSportsDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view comes back without a parent and the caller must
    // attach it.
    return ViewDataBinding.<ViewGpsWorkoutTypeOptionsSportsDarkBinding>inflateInternal(inflater, R.layout.view_gps_workout_type_options_sports_dark, null, false, component);
  }

  public static ViewGpsWorkoutTypeOptionsSportsDarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGpsWorkoutTypeOptionsSportsDarkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewGpsWorkoutTypeOptionsSportsDarkBinding)bind(component, view, R.layout.view_gps_workout_type_options_sports_dark);
  }
}
