/*
 * Declares the typed binding for the sleep-day row layout, with one bindable DaySleepTimeItem
 * variable. Its static factories either inflate R.layout.view_sleep_day_item or attach to a view
 * already inflated from it, and every one of them ends in a ViewDataBinding call that carries this
 * layout id. setVm is left abstract, so a subclass decides how a new item reaches the views.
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

/** Base binding for R.layout.view_sleep_day_item: views with ids and bindable variables. */
public abstract class ViewSleepDayItemBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setVm; getVm returns it exactly as last set, null included.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.widget.main_activity.DaySleepTimeItem mVm;

  /**
   * _localFieldCount is how many observables the subclass will watch; ViewDataBinding sizes its
   * listener slots from it.
   */
  protected ViewSleepDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.DaySleepTimeItem vm);

  @Nullable
  public com.prisavan.module_interaction.ui.widget.main_activity.DaySleepTimeItem getVm() {
    return mVm;
  }

  @NonNull
  public static ViewSleepDayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless the app installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSleepDayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ViewSleepDayItemBinding>inflateInternal(inflater, R.layout.view_sleep_day_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSleepDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSleepDayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached and the layout params of its XML root
    // are not applied.
    return ViewDataBinding.<ViewSleepDayItemBinding>inflateInternal(inflater, R.layout.view_sleep_day_item, null, false, component);
  }

  public static ViewSleepDayItemBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSleepDayItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ViewSleepDayItemBinding)bind(component, view, R.layout.view_sleep_day_item);
  }
}
