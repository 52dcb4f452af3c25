/*
 * Abstract binding for one row of the collected watch-face list. It holds a final MaterialButton
 * reference plus two @Bindable variables: mItem of type WatchfaceCollects and mVm of type
 * CollectsWatchFaceViewModel. The setters are abstract and left to a concrete subclass, while the
 * getters read the protected fields directly. Static inflate and bind overloads forward
 * DataBindingUtil.getDefaultComponent() to deprecated ones that use
 * R.layout.rv_collects_watchface_item and cast the result.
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
 * Holds direct references to the views of rv_collects_watchface_item and the variables its expressions read.
 */
public abstract class RvCollectsWatchfaceItemBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton actForgetTvBtn;

  @Bindable
  protected com.prisavan.module_service.bean.WatchfaceCollects mItem;

  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.CollectsWatchFaceViewModel mVm;

  /**
   * The button arrives from the subclass's mapped bindings array and is final, so it never changes
   * after construction.
   */
  protected RvCollectsWatchfaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton actForgetTvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actForgetTvBtn = actForgetTvBtn;
  }

  /**
   * Implementations decide how the value reaches mItem and when the row rebinds.
   */
  public abstract void setItem(@Nullable com.prisavan.module_service.bean.WatchfaceCollects item);

  @Nullable
  public com.prisavan.module_service.bean.WatchfaceCollects getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.CollectsWatchFaceViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.CollectsWatchFaceViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RvCollectsWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvCollectsWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the row view take that parent's layout parameters.
    return ViewDataBinding.<RvCollectsWatchfaceItemBinding>inflateInternal(inflater, R.layout.rv_collects_watchface_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvCollectsWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvCollectsWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvCollectsWatchfaceItemBinding>inflateInternal(inflater, R.layout.rv_collects_watchface_item, null, false, component);
  }

  public static RvCollectsWatchfaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvCollectsWatchfaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view to this row type.
    return (RvCollectsWatchfaceItemBinding)bind(component, view, R.layout.rv_collects_watchface_item);
  }
}
