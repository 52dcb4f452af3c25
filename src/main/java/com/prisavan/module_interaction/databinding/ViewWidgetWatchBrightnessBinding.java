/*
 * Declares the binding for view_widget_watch_brightness. It exposes a level as an ObservableInt
 * and two click listeners for the minus and plus controls. The binding only hands these objects to
 * the layout: nothing shown here changes mLevel when a listener fires, so that is left to the
 * listeners' owner. Setters are abstract for the concrete binding, and the getters return the
 * stored references. Every factory resolves to R.layout.view_widget_watch_brightness, and the
 * short forms supply DataBindingUtil.getDefaultComponent().
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;

/**
 * Base binding for view_widget_watch_brightness.
 */
public abstract class ViewWidgetWatchBrightnessBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnMinusLevelClickListener;

  @Bindable
  protected View.OnClickListener mOnPlusLevelClickListener;

  /**
   * The field keeps a reference, so later writes to the same ObservableInt can reach the layout
   * without another setLevel call.
   */
  @Bindable
  protected ObservableInt mLevel;

  protected ViewWidgetWatchBrightnessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnMinusLevelClickListener(@Nullable View.OnClickListener onMinusLevelClickListener);

  @Nullable
  public View.OnClickListener getOnMinusLevelClickListener() {
    return mOnMinusLevelClickListener;
  }

  public abstract void setOnPlusLevelClickListener(@Nullable View.OnClickListener onPlusLevelClickListener);

  @Nullable
  public View.OnClickListener getOnPlusLevelClickListener() {
    return mOnPlusLevelClickListener;
  }

  /**
   * Replacing the ObservableInt swaps the object the layout reads; the old instance no longer
   * feeds the view once the concrete binding rebinds.
   */
  public abstract void setLevel(@Nullable ObservableInt level);

  @Nullable
  public ObservableInt getLevel() {
    return mLevel;
  }

  @NonNull
  public static ViewWidgetWatchBrightnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component so callers need not deal with the deprecated Object-typed parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetWatchBrightnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewWidgetWatchBrightnessBinding>inflateInternal(inflater, R.layout.view_widget_watch_brightness, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetWatchBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetWatchBrightnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root carries no container layout parameters until the caller
    // adds it somewhere.
    return ViewDataBinding.<ViewWidgetWatchBrightnessBinding>inflateInternal(inflater, R.layout.view_widget_watch_brightness, null, false, component);
  }

  @NonNull
  public static ViewWidgetWatchBrightnessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetWatchBrightnessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from view_widget_watch_brightness.
    return (ViewWidgetWatchBrightnessBinding)bind(component, view, R.layout.view_widget_watch_brightness);
  }
}
