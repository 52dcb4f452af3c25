/*
 * Base type for the rv_local_watchface_cente_detail_item binding, which holds one variable, item,
 * a WatchfaceCenterDetailViewModel.LocalCenterItem. Its static factories inflate the layout or
 * wrap an inflated view through ViewDataBinding with this layout id. The plain forms fill in
 * DataBindingUtil's default component and hand off to the deprecated forms.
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
 * Holds direct references to the views of rv_local_watchface_cente_detail_item and the variables its expressions read.
 */
public abstract class RvLocalWatchfaceCenteDetailItemBinding extends ViewDataBinding {
  /**
   * Face entry shown by this row; null until setItem. There is no view-model variable, so this
   * layout has no vm to call into.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem mItem;

  /**
   * Forwards the count of observable fields the subclass tracks.
   */
  protected RvLocalWatchfaceCenteDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses store the item and schedule the views to refresh on a later pass.
   */
  public abstract void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem item);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenterItem getItem() {
    return mItem;
  }

  /**
   * The default-component form. When attachToRoot is false, root only shapes layout params.
   */
  @NonNull
  public static RvLocalWatchfaceCenteDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit-component inflate that the others delegate to.
   */
  @NonNull
  @Deprecated
  public static RvLocalWatchfaceCenteDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvLocalWatchfaceCenteDetailItemBinding>inflateInternal(inflater, R.layout.rv_local_watchface_cente_detail_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent view.
   */
  @NonNull
  public static RvLocalWatchfaceCenteDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLocalWatchfaceCenteDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvLocalWatchfaceCenteDetailItemBinding>inflateInternal(inflater, R.layout.rv_local_watchface_cente_detail_item, null, false, component);
  }

  /**
   * For a view already inflated from rv_local_watchface_cente_detail_item.
   */
  public static RvLocalWatchfaceCenteDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for that view under this layout id, then casts it.
   */
  @Deprecated
  public static RvLocalWatchfaceCenteDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvLocalWatchfaceCenteDetailItemBinding)bind(component, view, R.layout.rv_local_watchface_cente_detail_item);
  }
}
