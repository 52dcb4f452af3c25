/*
 * Declares the abstract binding for activity_sleep_problems. It holds the vm variable, leaves
 * setVm to the subclass, and routes each inflate and bind overload to ViewDataBinding with this
 * layout id. No views are exposed as fields.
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

/** Base binding for R.layout.activity_sleep_problems: an app bar whose back calls vm.finishActivity(); the rest is static text. */
public abstract class ActivitySleepProblemsBinding extends ViewDataBinding {
  @Bindable
  protected com.prisavan.module_interaction.ui.widget.main_activity.SleepProblemsViewModel mVm;

  /**
   * No views are passed here, because the subclass keeps the root and app bar itself.
   */
  protected ActivitySleepProblemsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value and schedules a rebind.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SleepProblemsViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.widget.main_activity.SleepProblemsViewModel getVm() {
    // This is null until setVm is called.
    return mVm;
  }

  @NonNull
  public static ActivitySleepProblemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySleepProblemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unless attachToRoot is true, root only lends its layout parameters.
    return ViewDataBinding.<ActivitySleepProblemsBinding>inflateInternal(inflater, R.layout.activity_sleep_problems, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySleepProblemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySleepProblemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySleepProblemsBinding>inflateInternal(inflater, R.layout.activity_sleep_problems, null, false, component);
  }

  public static ActivitySleepProblemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySleepProblemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_sleep_problems layout.
    return (ActivitySleepProblemsBinding)bind(component, view, R.layout.activity_sleep_problems);
  }
}
