/*
 * Declares the binding type for the activity_work_outs_lock_screen layout. It exposes no view
 * fields of its own, only the view-model variable that the layout's expressions read. The shorter
 * static inflate and bind overloads supply DataBindingUtil's default component and delegate to the
 * longer ones, which resolve the layout resource through ViewDataBinding. setVm is abstract, so
 * the subclass sets its own dirty bit and schedules the rebind.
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

/** Base binding for R.layout.activity_work_outs_lock_screen: views with ids and bindable variables. */
public abstract class ActivityWorkOutsLockScreenBinding extends ViewDataBinding {
  @Bindable
  protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel mVm;

  /**
   * Takes no view arguments because no views are exposed through this base type; _localFieldCount
   * is the number of observables the subclass may register.
   */
  protected ActivityWorkOutsLockScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel getVm() {
    // Null until setVm stores a model, and null again after setVm(null).
    return mVm;
  }

  @NonNull
  public static ActivityWorkOutsLockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkOutsLockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and it also becomes the parent when attachToRoot is true.
    return ViewDataBinding.<ActivityWorkOutsLockScreenBinding>inflateInternal(inflater, R.layout.activity_work_outs_lock_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkOutsLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkOutsLockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned tree is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityWorkOutsLockScreenBinding>inflateInternal(inflater, R.layout.activity_work_outs_lock_screen, null, false, component);
  }

  public static ActivityWorkOutsLockScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkOutsLockScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout resource; the result is cast to this binding type.
    return (ActivityWorkOutsLockScreenBinding)bind(component, view, R.layout.activity_work_outs_lock_screen);
  }
}
