/*
 * Holds the date and title views and the vm field for the step card layout and offers static
 * inflate and bind entry points. setVm is left to a subclass; overloads without a component use
 * DataBindingUtil's default one, and every path resolves to R.layout.view_main_activity_step.
 */
package com.prisavan.hawofit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel;

public abstract class ViewMainActivityStepBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemHomeDate;

  @NonNull
  public final TextView itemHomeTitle;

  /**
   * Protected, so only subclasses assign it; getVm returns it as is, null until set.
   */
  @Bindable
  protected MainActivityViewModel mVm;

  /**
   * Unlike the SpO2 card, no value container is taken, only the date and title texts.
   */
  protected ViewMainActivityStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemHomeDate, TextView itemHomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHomeDate = itemHomeDate;
    this.itemHomeTitle = itemHomeTitle;
  }

  public abstract void setVm(@Nullable MainActivityViewModel vm);

  @Nullable
  public MainActivityViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewMainActivityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainActivityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMainActivityStepBinding>inflateInternal(inflater, R.layout.view_main_activity_step, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not attached anywhere.
   */
  @NonNull
  public static ViewMainActivityStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainActivityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMainActivityStepBinding>inflateInternal(inflater, R.layout.view_main_activity_step, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating one; the cast assumes it came from
   * view_main_activity_step.
   */
  public static ViewMainActivityStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMainActivityStepBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMainActivityStepBinding)bind(component, view, R.layout.view_main_activity_step);
  }
}
