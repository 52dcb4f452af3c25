/*
 * Declares the activity_gps_workouts_type binding: one app bar field and a
 * WorkoutsGpsTypeViewModel variable. The inflate and bind overloads create or wrap the view tree.
 * A subclass such as ActivityGpsWorkoutsTypeBindingImpl then implements setVm, which stores the
 * model, marks it dirty and schedules a rebind that fills two RecyclerViews from it.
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

/** Base binding for R.layout.activity_gps_workouts_type: views with ids and bindable variables. */
public abstract class ActivityGpsWorkoutsTypeBinding extends ViewDataBinding {
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

  /**
   * Holds the model for getVm. In ActivityGpsWorkoutsTypeBindingImpl, setVm writes it and
   * executeBindings reads it.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel mVm;

  /**
   * ActivityGpsWorkoutsTypeBindingImpl passes 2 as _localFieldCount, one slot for each observed
   * list of the model.
   */
  protected ActivityGpsWorkoutsTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.prisavan.module_interaction.ui.widget.AppBarView appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }

  /**
   * Null is allowed. In ActivityGpsWorkoutsTypeBindingImpl, a null model still clears the list
   * registrations but sets no adapters.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsTypeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityGpsWorkoutsTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; the tree attaches to root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGpsWorkoutsTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGpsWorkoutsTypeBinding>inflateInternal(inflater, R.layout.activity_gps_workouts_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGpsWorkoutsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGpsWorkoutsTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityGpsWorkoutsTypeBinding>inflateInternal(inflater, R.layout.activity_gps_workouts_type, null, false, component);
  }

  public static ActivityGpsWorkoutsTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGpsWorkoutsTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGpsWorkoutsTypeBinding)bind(component, view, R.layout.activity_gps_workouts_type);
  }
}
