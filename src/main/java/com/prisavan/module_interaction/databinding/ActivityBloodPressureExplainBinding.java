/*
 * Defines the abstract binding type for the activity_blood_pressure_explain layout, holding the
 * bindable vm reference and the static factory methods. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_blood_pressure_explain, and each bind
 * overload ends in ViewDataBinding.bind; DataBindingUtil's default component is used when no
 * component is passed. The concrete subclass supplies setVm and the view updates.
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
import com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureExplainViewModel;

public abstract class ActivityBloodPressureExplainBinding extends ViewDataBinding {
  /**
   * Written only through setVm in the subclass, and getVm returns this reference as is, so it is
   * null until a view model is set.
   */
  @Bindable
  protected BloodPressureExplainViewModel mVm;

  protected ActivityBloodPressureExplainBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable BloodPressureExplainViewModel vm);

  @Nullable
  public BloodPressureExplainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBloodPressureExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params and the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodPressureExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBloodPressureExplainBinding>inflateInternal(inflater, R.layout.activity_blood_pressure_explain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBloodPressureExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodPressureExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, with no layout
    // params from a container.
    return ViewDataBinding.<ActivityBloodPressureExplainBinding>inflateInternal(inflater, R.layout.activity_blood_pressure_explain, null, false, component);
  }

  public static ActivityBloodPressureExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBloodPressureExplainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for this layout id being of this type.
    return (ActivityBloodPressureExplainBinding)bind(component, view, R.layout.activity_blood_pressure_explain);
  }
}
