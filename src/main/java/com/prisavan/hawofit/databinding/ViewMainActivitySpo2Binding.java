/*
 * Holds the views and the vm field for the SpO2 card layout and offers static ways to inflate or
 * bind it. The subclass supplies setVm; overloads without a component pass DataBindingUtil's
 * default one, and every path resolves to R.layout.view_main_activity_spo2.
 */
package com.prisavan.hawofit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel;

public abstract class ViewMainActivitySpo2Binding extends ViewDataBinding {
  @NonNull
  public final TextView itemHomeDate;

  @NonNull
  public final TextView itemHomeTitle;

  @NonNull
  public final LinearLayout itemHomeValue;

  /**
   * Written by the implementation's setVm, which also schedules a rebind; getVm returns it as is,
   * null until set.
   */
  @Bindable
  protected MainActivityViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the three views
   * arrive already resolved from the layout.
   */
  protected ViewMainActivitySpo2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemHomeDate, TextView itemHomeTitle, LinearLayout itemHomeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHomeDate = itemHomeDate;
    this.itemHomeTitle = itemHomeTitle;
    this.itemHomeValue = itemHomeValue;
  }

  public abstract void setVm(@Nullable MainActivityViewModel vm);

  @Nullable
  public MainActivityViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates with the default component; the four-argument overload does the inflation.
   */
  @NonNull
  public static ViewMainActivitySpo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainActivitySpo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMainActivitySpo2Binding>inflateInternal(inflater, R.layout.view_main_activity_spo2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not attached anywhere.
   */
  @NonNull
  public static ViewMainActivitySpo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainActivitySpo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMainActivitySpo2Binding>inflateInternal(inflater, R.layout.view_main_activity_spo2, null, false, component);
  }

  /**
   * Binds to an already inflated view instead of inflating a new one; the cast assumes the view
   * came from view_main_activity_spo2.
   */
  public static ViewMainActivitySpo2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMainActivitySpo2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMainActivitySpo2Binding)bind(component, view, R.layout.view_main_activity_spo2);
  }
}
