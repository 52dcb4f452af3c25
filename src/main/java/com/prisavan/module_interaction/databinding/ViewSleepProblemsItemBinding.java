/*
 * Declares the typed binding for the sleep-problems item layout, which has no bindable variable
 * and so no setter or getter. The inflate and bind overloads only pass
 * R.layout.view_sleep_problems_item to ViewDataBinding, and the binding they return adds nothing
 * beyond its base class.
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

/** Base binding for R.layout.view_sleep_problems_item: views with ids and bindable variables. */
public abstract class ViewSleepProblemsItemBinding extends ViewDataBinding {
  /**
   * The subclass passes zero here, so no observable listener slots are set aside.
   */
  protected ViewSleepProblemsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewSleepProblemsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSleepProblemsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout params.
    return ViewDataBinding.<ViewSleepProblemsItemBinding>inflateInternal(inflater, R.layout.view_sleep_problems_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSleepProblemsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSleepProblemsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is null and attachToRoot is false, so the view is returned unattached.
    return ViewDataBinding.<ViewSleepProblemsItemBinding>inflateInternal(inflater, R.layout.view_sleep_problems_item, null, false, component);
  }

  public static ViewSleepProblemsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSleepProblemsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from this layout.
    return (ViewSleepProblemsItemBinding)bind(component, view, R.layout.view_sleep_problems_item);
  }
}
