/*
 * Declares the typed binding for the calories summary layout, with one bindable
 * CaloriesSummaryViewModel. The inflate overloads build R.layout.view_summary_calories, and the
 * bind overloads wrap an existing view of it, each going through ViewDataBinding with that id. A
 * subclass supplies setVm and, with it, the way the model is shown.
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

/** Base binding for R.layout.view_summary_calories: views with ids and bindable variables. */
public abstract class ViewSummaryCaloriesBinding extends ViewDataBinding {
  /**
   * Stored by setVm and returned as is by getVm, including null.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.widget.main_activity.CaloriesSummaryViewModel mVm;

  /**
   * The number of observables the subclass watches, handed to ViewDataBinding unchanged.
   */
  protected ViewSummaryCaloriesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.CaloriesSummaryViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.widget.main_activity.CaloriesSummaryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewSummaryCaloriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSummaryCaloriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ViewSummaryCaloriesBinding>inflateInternal(inflater, R.layout.view_summary_calories, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSummaryCaloriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSummaryCaloriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the view is returned unattached.
    return ViewDataBinding.<ViewSummaryCaloriesBinding>inflateInternal(inflater, R.layout.view_summary_calories, null, false, component);
  }

  public static ViewSummaryCaloriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSummaryCaloriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from this layout.
    return (ViewSummaryCaloriesBinding)bind(component, view, R.layout.view_summary_calories);
  }
}
