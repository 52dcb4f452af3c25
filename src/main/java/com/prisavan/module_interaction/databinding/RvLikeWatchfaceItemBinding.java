/*
 * Declares the binding type for the rv_like_watchface_item layout, holding a
 * LikeWatchFaceViewModel and a WatchfaceCollects item that a subclass applies to the views. The
 * static inflate and bind methods create a binding for that layout or attach one to an existing
 * view, using DataBindingUtil's default component unless one is passed in.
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
import com.prisavan.module_interaction.ui.page.customize.LikeWatchFaceViewModel;
import com.prisavan.module_service.bean.WatchfaceCollects;

public abstract class RvLikeWatchfaceItemBinding extends ViewDataBinding {
  protected RvLikeWatchfaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Written through setVm in the subclass, which also schedules a rebind; getVm returns the last
   * value set, which may be null.
   */
  @Bindable
  protected LikeWatchFaceViewModel mVm;

  @Bindable
  protected WatchfaceCollects mItem;

  public abstract void setVm(@Nullable LikeWatchFaceViewModel vm);

  @Nullable
  public LikeWatchFaceViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable WatchfaceCollects Item);

  @Nullable
  public WatchfaceCollects getItem() {
    return mItem;
  }

  @NonNull
  public static RvLikeWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads pass the given component straight to inflateInternal, while the
   * non-deprecated forms supply DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static RvLikeWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvLikeWatchfaceItemBinding>inflateInternal(inflater, R.layout.rv_like_watchface_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvLikeWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLikeWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated unattached, and the caller must add it to a container.
    return ViewDataBinding.<RvLikeWatchfaceItemBinding>inflateInternal(inflater, R.layout.rv_like_watchface_item, null, false, component);
  }

  public static RvLikeWatchfaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLikeWatchfaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to rv_like_watchface_item, the layout id passed to bind.
    return (RvLikeWatchfaceItemBinding)bind(component, view, R.layout.rv_like_watchface_item);
  }
}
