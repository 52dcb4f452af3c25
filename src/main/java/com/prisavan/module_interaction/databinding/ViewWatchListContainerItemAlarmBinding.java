/*
 * Declares the binding contract for the alarm list item layout. It has two bindable variables, the
 * alarm item and the list container model, and exposes no views by id. Subclasses implement
 * setItem and setVm; getItem and getVm return whatever was last set, or null before that. The
 * static inflate and bind overloads reach ViewDataBinding with
 * R.layout.view_watch_list_container_item_alarm, using the default component when none is given.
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

/** Base binding for R.layout.view_watch_list_container_item_alarm: views with ids and bindable variables. */
public abstract class ViewWatchListContainerItemAlarmBinding extends ViewDataBinding {
  /**
   * Per-row data. The Bindable mark lets listeners be notified under the item id when the subclass
   * sets it.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem mItem;

  /**
   * The list container model, held alongside the per-row item.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel mVm;

  /**
   * Takes no view arguments because the layout exposes no views by id.
   */
  protected ViewWatchListContainerItemAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem item);

  @Nullable
  public com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewWatchListContainerItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWatchListContainerItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWatchListContainerItemAlarmBinding>inflateInternal(inflater, R.layout.view_watch_list_container_item_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWatchListContainerItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWatchListContainerItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewWatchListContainerItemAlarmBinding>inflateInternal(inflater, R.layout.view_watch_list_container_item_alarm, null, false, component);
  }

  /**
   * Expects the root of an inflated alarm item tree and casts the result to this type.
   */
  public static ViewWatchListContainerItemAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWatchListContainerItemAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewWatchListContainerItemAlarmBinding)bind(component, view, R.layout.view_watch_list_container_item_alarm);
  }
}
