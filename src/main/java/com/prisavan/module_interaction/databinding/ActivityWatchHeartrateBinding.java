/*
 * Holds the app bar of the watch heart-rate screen and keeps the heart-rate view model as a
 * bindable variable. Instances come from the static inflate methods, which load
 * R.layout.activity_watch_heartrate through ViewDataBinding.inflateInternal, or from bind, which
 * wraps an already inflated view of that layout. The plain overloads fill in DataBindingUtil's
 * default component and delegate to the deprecated ones that take a component. Every path
 * therefore ends in one of two base-class calls, inflateInternal or bind.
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

/** Base binding for R.layout.activity_watch_heartrate: views with ids and bindable variables. */
public abstract class ActivityWatchHeartrateBinding extends ViewDataBinding {
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

  /**
   * Protected so that the concrete binding can assign it in setVm; getVm only reads it.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel mVm;

  /**
   * The one view reference is passed in ready-made; the base constructor records the binding
   * component, the root view and the count of observed fields.
   */
  protected ActivityWatchHeartrateBinding(Object _bindingComponent, View _root, int _localFieldCount, com.prisavan.module_interaction.ui.widget.AppBarView appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchHeartrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWatchHeartrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchHeartrateBinding>inflateInternal(inflater, R.layout.activity_watch_heartrate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchHeartrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWatchHeartrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityWatchHeartrateBinding>inflateInternal(inflater, R.layout.activity_watch_heartrate, null, false, component);
  }

  public static ActivityWatchHeartrateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchHeartrateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWatchHeartrateBinding)bind(component, view, R.layout.activity_watch_heartrate);
  }
}
