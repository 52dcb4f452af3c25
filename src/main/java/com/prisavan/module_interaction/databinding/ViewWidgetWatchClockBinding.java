/*
 * Declares the binding for view_widget_watch_clock, exposing three String ObservableFields read by
 * the layout's text expressions. Each field is held by reference, so a caller can keep updating
 * the same ObservableField instances rather than calling a setter per change. The setters are
 * abstract and implemented by the concrete binding. The getters return the stored fields unchanged
 * and are null before any setter runs. Every factory reaches inflateInternal or bind with
 * R.layout.view_widget_watch_clock, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;

/**
 * Binding for view_widget_watch_clock: name, date and time of a world clock.
 */
@SuppressWarnings("deprecation")
public abstract class ViewWidgetWatchClockBinding extends ViewDataBinding {
  /**
   * Null until setDate runs; the ObservableField itself may also hold a null String, which the
   * layout then reads.
   */
  @Bindable
  protected ObservableField<String> mDate;

  @Bindable
  protected ObservableField<String> mName;

  @Bindable
  protected ObservableField<String> mTime;

  protected ViewWidgetWatchClockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Passing a different ObservableField replaces the reference the layout reads, so updates must
   * then go to the new instance.
   */
  public abstract void setDate(@Nullable ObservableField<String> date);

  @Nullable
  public ObservableField<String> getDate() {
    return mDate;
  }

  public abstract void setName(@Nullable ObservableField<String> name);

  @Nullable
  public ObservableField<String> getName() {
    return mName;
  }

  /**
   * Same contract as setDate and setName: a new reference, stored and bound by the concrete
   * subclass.
   */
  public abstract void setTime(@Nullable ObservableField<String> time);

  @Nullable
  public ObservableField<String> getTime() {
    return mTime;
  }

  @NonNull
  public static ViewWidgetWatchClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so this matches the deprecated four-argument form with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewWidgetWatchClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves adding the view to the caller, while root still provides layout
    // parameters.
    return ViewDataBinding.<ViewWidgetWatchClockBinding>inflateInternal(inflater, R.layout.view_widget_watch_clock, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetWatchClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewWidgetWatchClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<ViewWidgetWatchClockBinding>inflateInternal(inflater, R.layout.view_widget_watch_clock, null, false, component);
  }

  public static ViewWidgetWatchClockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewWidgetWatchClockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from view_widget_watch_clock.
    return (ViewWidgetWatchClockBinding)bind(component, view, R.layout.view_widget_watch_clock);
  }
}
