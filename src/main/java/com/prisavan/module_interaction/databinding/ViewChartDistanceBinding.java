/*
 * Declares the abstract binding type for the distance chart layout and holds its one variable, the
 * DistanceChartViewModel, in mVm. A subclass assigns mVm in setVm and does the actual view
 * updates. The static inflate and bind methods build or attach a binding for
 * R.layout.view_chart_distance, passing DataBindingUtil's default component when the caller gives
 * none.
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

/** Base binding for R.layout.view_chart_distance: views with ids and bindable variables. */
public abstract class ViewChartDistanceBinding extends ViewDataBinding {
  @Bindable
  protected com.prisavan.module_interaction.ui.widget.main_activity.DistanceChartViewModel mVm;

  protected ViewChartDistanceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.DistanceChartViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.widget.main_activity.DistanceChartViewModel getVm() {
    // Returns the last value passed to setVm; it is null until one is set.
    return mVm;
  }

  @NonNull
  public static ViewChartDistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChartDistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_chart_distance into root, attaching it only when
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<ViewChartDistanceBinding>inflateInternal(inflater, R.layout.view_chart_distance, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChartDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChartDistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the inflated view is returned detached.
    return ViewDataBinding.<ViewChartDistanceBinding>inflateInternal(inflater, R.layout.view_chart_distance, null, false, component);
  }

  public static ViewChartDistanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChartDistanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the library creates or finds for this view and the distance layout
    // id.
    return (ViewChartDistanceBinding)bind(component, view, R.layout.view_chart_distance);
  }
}
