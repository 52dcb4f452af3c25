/*
 * Declares the binding for view_widget_watch_display_timeout. It keeps the displayed value in an
 * ObservableInt and a change command that takes an Integer, so showing the value and reporting a
 * change go through separate variables. Running the command does not by itself write mCurrentValue
 * in the code here. Setters are abstract for the concrete binding, and getters return the stored
 * references. All factories resolve to R.layout.view_widget_watch_display_timeout, and the shorter
 * ones pass DataBindingUtil.getDefaultComponent().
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
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Base binding for view_widget_watch_display_timeout.
 */
public abstract class ViewWidgetWatchDisplayTimeoutBinding extends ViewDataBinding {
  /**
   * The command receives the value chosen in the layout as an Integer; null until
   * setOnChangeValueCommand runs.
   */
  @Bindable
  protected BindingCommand<java.lang.Integer> mOnChangeValueCommand;

  /**
   * Held by reference, so later writes to the same ObservableInt can update the layout without a
   * new setCurrentValue call.
   */
  @Bindable
  protected ObservableInt mCurrentValue;

  protected ViewWidgetWatchDisplayTimeoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnChangeValueCommand(@Nullable BindingCommand<java.lang.Integer> onChangeValueCommand);

  @Nullable
  public BindingCommand<java.lang.Integer> getOnChangeValueCommand() {
    return mOnChangeValueCommand;
  }

  public abstract void setCurrentValue(@Nullable ObservableInt currentValue);

  @Nullable
  public ObservableInt getCurrentValue() {
    return mCurrentValue;
  }

  @NonNull
  public static ViewWidgetWatchDisplayTimeoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetWatchDisplayTimeoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the view detached, and root only supplies layout parameters.
    return ViewDataBinding.<ViewWidgetWatchDisplayTimeoutBinding>inflateInternal(inflater, R.layout.view_widget_watch_display_timeout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetWatchDisplayTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetWatchDisplayTimeoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root view gets no container layout parameters.
    return ViewDataBinding.<ViewWidgetWatchDisplayTimeoutBinding>inflateInternal(inflater, R.layout.view_widget_watch_display_timeout, null, false, component);
  }

  @NonNull
  public static ViewWidgetWatchDisplayTimeoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetWatchDisplayTimeoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from view_widget_watch_display_timeout.
    return (ViewWidgetWatchDisplayTimeoutBinding)bind(component, view, R.layout.view_widget_watch_display_timeout);
  }
}
