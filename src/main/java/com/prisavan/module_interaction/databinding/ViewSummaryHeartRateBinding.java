/*
 * Declares the heart rate summary binding's base type: a bindable vm slot, an abstract setVm that
 * the implementing class fills in, and static factories. The factories inflate
 * R.layout.view_summary_heart_rate or bind an existing view of that layout. The plain overloads
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which hand the layout id to
 * ViewDataBinding.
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

/** Base binding for R.layout.view_summary_heart_rate: views with ids and bindable variables. */
public abstract class ViewSummaryHeartRateBinding extends ViewDataBinding {
  /**
   * Holds the view model last given to setVm and is read by getVm. It stays null until one is set.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.widget.main_activity.HeartRateSummaryViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the implementing class uses.
   */
  protected ViewSummaryHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.HeartRateSummaryViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.widget.main_activity.HeartRateSummaryViewModel getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root.
   */
  @NonNull
  public static ViewSummaryHeartRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSummaryHeartRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSummaryHeartRateBinding>inflateInternal(inflater, R.layout.view_summary_heart_rate, root, attachToRoot, component);
  }

  /**
   * With no parent passed, the returned root view is not attached anywhere and the caller must add
   * it.
   */
  @NonNull
  public static ViewSummaryHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSummaryHeartRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewSummaryHeartRateBinding>inflateInternal(inflater, R.layout.view_summary_heart_rate, null, false, component);
  }

  /**
   * Expects a view inflated from R.layout.view_summary_heart_rate. The looked-up binding is cast
   * to this type.
   */
  public static ViewSummaryHeartRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSummaryHeartRateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSummaryHeartRateBinding)bind(component, view, R.layout.view_summary_heart_rate);
  }
}
