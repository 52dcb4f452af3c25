/*
 * Declares the typed API of the rv_online_watchface_item layout. It holds a WatchfaceCollects item
 * and an OnLineViewModel vm, with getters that return the stored fields. Static factories inflate
 * or bind the layout. RvOnlineWatchfaceItemBindingImpl implements the abstract setters, which mark
 * dirty bits and request a rebind.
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
 * Holds direct references to the views of rv_online_watchface_item and the variables its expressions read.
 */
public abstract class RvOnlineWatchfaceItemBinding extends ViewDataBinding {
  /**
   * Assign through setItem, not directly; a direct write sets no dirty bit and the views are not
   * refreshed.
   */
  @Bindable
  protected com.prisavan.module_service.bean.WatchfaceCollects mItem;

  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.OnLineViewModel mVm;

  /**
   * _localFieldCount sizes the table of observables the subclass may register.
   */
  protected RvOnlineWatchfaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.prisavan.module_service.bean.WatchfaceCollects item);

  @Nullable
  public com.prisavan.module_service.bean.WatchfaceCollects getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.OnLineViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.OnLineViewModel getVm() {
    return mVm;
  }

  /**
   * DataBindingUtil.getDefaultComponent returns null unless a default component has been
   * installed.
   */
  @NonNull
  public static RvOnlineWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOnlineWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<RvOnlineWatchfaceItemBinding>inflateInternal(inflater, R.layout.rv_online_watchface_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvOnlineWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOnlineWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view has no parent and no parent-derived layout params.
    return ViewDataBinding.<RvOnlineWatchfaceItemBinding>inflateInternal(inflater, R.layout.rv_online_watchface_item, null, false, component);
  }

  public static RvOnlineWatchfaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvOnlineWatchfaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated rv_online_watchface_item layout.
    return (RvOnlineWatchfaceItemBinding)bind(component, view, R.layout.rv_online_watchface_item);
  }
}
