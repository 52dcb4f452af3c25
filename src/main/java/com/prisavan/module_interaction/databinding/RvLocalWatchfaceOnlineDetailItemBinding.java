/*
 * Declares the typed API of the rv_local_watchface_online_detail_item layout. It holds a
 * WatchfaceOnlineDetailViewModel.LocalCenterItem and a LocalCenter as bindable variables, with
 * getters that return the stored fields. Static factories inflate or bind the layout.
 * RvLocalWatchfaceOnlineDetailItemBindingImpl implements the abstract setters: each records a
 * dirty bit and requests a rebind, so views change only after a binding pass runs.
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

/**
 * Holds direct references to the views of rv_local_watchface_online_detail_item and the variables its expressions read.
 */
public abstract class RvLocalWatchfaceOnlineDetailItemBinding extends ViewDataBinding {
  /**
   * Write it through setItem; assigning the field directly sets no dirty bit and schedules no
   * rebind, so the tile keeps showing the old item.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.WatchfaceOnlineDetailViewModel.LocalCenterItem mItem;

  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.WatchfaceOnlineDetailViewModel.LocalCenter mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register;
   * the subclass passes 0.
   */
  protected RvLocalWatchfaceOnlineDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceOnlineDetailViewModel.LocalCenterItem item);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.WatchfaceOnlineDetailViewModel.LocalCenterItem getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceOnlineDetailViewModel.LocalCenter vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.WatchfaceOnlineDetailViewModel.LocalCenter getVm() {
    return mVm;
  }

  /**
   * DataBindingUtil.getDefaultComponent returns null unless a default component has been
   * installed, and that value is passed through as is.
   */
  @NonNull
  public static RvLocalWatchfaceOnlineDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLocalWatchfaceOnlineDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<RvLocalWatchfaceOnlineDetailItemBinding>inflateInternal(inflater, R.layout.rv_local_watchface_online_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvLocalWatchfaceOnlineDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLocalWatchfaceOnlineDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the returned root view has no parent and no layout params taken from
    // one.
    return ViewDataBinding.<RvLocalWatchfaceOnlineDetailItemBinding>inflateInternal(inflater, R.layout.rv_local_watchface_online_detail_item, null, false, component);
  }

  public static RvLocalWatchfaceOnlineDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLocalWatchfaceOnlineDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated rv_local_watchface_online_detail_item
    // layout.
    return (RvLocalWatchfaceOnlineDetailItemBinding)bind(component, view, R.layout.rv_local_watchface_online_detail_item);
  }
}
