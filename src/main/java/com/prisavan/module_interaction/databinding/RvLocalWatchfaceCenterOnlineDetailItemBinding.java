/*
 * Base type for the rv_local_watchface_center_online_detail_item binding, typed against
 * WatchfaceCenter2ViewModel. Its item variable holds one face entry. Its vm variable holds a
 * WatchfaceCenter2ViewModel.LocalCenter, the category type, rather than the screen's model. A
 * subclass sets both through setItem and setVm. The static factories inflate the layout or attach
 * to an inflated view through ViewDataBinding with this layout id.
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
 * Holds direct references to the views of rv_local_watchface_center_online_detail_item and the variables its expressions read.
 */
public abstract class RvLocalWatchfaceCenterOnlineDetailItemBinding extends ViewDataBinding {
  /**
   * Face entry for this detail row; null until setItem.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenterItem mItem;

  /**
   * Despite its name, this holds a LocalCenter category, so layout expressions reach the category
   * and not WatchfaceCenter2ViewModel itself.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenter mVm;

  /**
   * Passes the subclass's observable-field count to ViewDataBinding.
   */
  protected RvLocalWatchfaceCenterOnlineDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses store the entry and schedule a refresh for the next binding pass.
   */
  public abstract void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenterItem item);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenterItem getItem() {
    return mItem;
  }

  /**
   * Takes a LocalCenter, matching the field type above; binding code must pass the category object
   * here.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenter vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenter getVm() {
    return mVm;
  }

  /**
   * Default-component form. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static RvLocalWatchfaceCenterOnlineDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the other inflate overloads delegate to.
   */
  @NonNull
  @Deprecated
  public static RvLocalWatchfaceCenterOnlineDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvLocalWatchfaceCenterOnlineDetailItemBinding>inflateInternal(inflater, R.layout.rv_local_watchface_center_online_detail_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static RvLocalWatchfaceCenterOnlineDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLocalWatchfaceCenterOnlineDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvLocalWatchfaceCenterOnlineDetailItemBinding>inflateInternal(inflater, R.layout.rv_local_watchface_center_online_detail_item, null, false, component);
  }

  /**
   * For a view already inflated from rv_local_watchface_center_online_detail_item.
   */
  public static RvLocalWatchfaceCenterOnlineDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for that view under this layout id, creating it if needed.
   */
  @Deprecated
  public static RvLocalWatchfaceCenterOnlineDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvLocalWatchfaceCenterOnlineDetailItemBinding)bind(component, view, R.layout.rv_local_watchface_center_online_detail_item);
  }
}
