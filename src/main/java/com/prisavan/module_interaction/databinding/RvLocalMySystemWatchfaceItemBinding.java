/*
 * Abstract binding for one row of the my-system watch-face list. It has no view references, only
 * two @Bindable variables: mItem of type MyWatchfaceViewModel.Item and mVm of type
 * MyWatchfaceViewModel. Concrete subclasses implement setItem and setVm, while getItem and getVm
 * return the protected fields. Static factories forward DataBindingUtil.getDefaultComponent() to
 * deprecated overloads that inflate or bind R.layout.rv_local_my_system_watchface_item.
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
 * Holds direct references to the views of rv_local_my_system_watchface_item and the variables its expressions read.
 */
public abstract class RvLocalMySystemWatchfaceItemBinding extends ViewDataBinding {
  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel.Item mItem;

  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel mVm;

  /**
   * Passes no views, because this binding exposes none to callers.
   */
  protected RvLocalMySystemWatchfaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel.Item item);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel.Item getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RvLocalMySystemWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLocalMySystemWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and attachment happens only when attachToRoot is true.
    return ViewDataBinding.<RvLocalMySystemWatchfaceItemBinding>inflateInternal(inflater, R.layout.rv_local_my_system_watchface_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvLocalMySystemWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLocalMySystemWatchfaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent.
    return ViewDataBinding.<RvLocalMySystemWatchfaceItemBinding>inflateInternal(inflater, R.layout.rv_local_my_system_watchface_item, null, false, component);
  }

  public static RvLocalMySystemWatchfaceItemBinding bind(@NonNull View view) {
    // No @NonNull here, unlike the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLocalMySystemWatchfaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view to this row type.
    return (RvLocalMySystemWatchfaceItemBinding)bind(component, view, R.layout.rv_local_my_system_watchface_item);
  }
}
