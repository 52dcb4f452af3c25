/*
 * Gives typed access to the SpO2 explanation layout and to the one variable it binds, a
 * SpO2ExplainViewModel kept in mVm. Callers get an instance through inflate or bind. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the forms that take one,
 * and those hand this layout's id to ViewDataBinding. Storing the model and scheduling the rebind
 * are left to the subclass's setVm.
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

/** Base binding for R.layout.activity_spo2_explain: an app bar whose back calls vm.finishActivity(); the rest is static text. */
public abstract class ActivitySpo2ExplainBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setVm and returned by getVm, which yields null until a model has
   * been set.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.widget.main_activity.SpO2ExplainViewModel mVm;

  protected ActivitySpo2ExplainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SpO2ExplainViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.widget.main_activity.SpO2ExplainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySpo2ExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpo2ExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing this layout's id makes the created binding match the type returned; with
    // attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<ActivitySpo2ExplainBinding>inflateInternal(inflater, R.layout.activity_spo2_explain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpo2ExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpo2ExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not added to
    // any ViewGroup.
    return ViewDataBinding.<ActivitySpo2ExplainBinding>inflateInternal(inflater, R.layout.activity_spo2_explain, null, false, component);
  }

  public static ActivitySpo2ExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpo2ExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an already inflated view of this layout and casts it to
    // this type.
    return (ActivitySpo2ExplainBinding)bind(component, view, R.layout.activity_spo2_explain);
  }
}
