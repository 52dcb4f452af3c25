/*
 * Declares the binding type for the rv_install_watchface_cente_detail_item layout, holding one
 * bindable LocalCenterItem whose setter a concrete subclass supplies. The static inflate and bind
 * overloads create a binding for that layout or attach one to an existing view, using
 * DataBindingUtil's default component when none is passed.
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
import com.prisavan.module_interaction.ui.page.customize.InstallViewModel;

public abstract class RvInstallWatchfaceCenteDetailItemBinding extends ViewDataBinding {
  /**
   * Returned by getItem; the subclass's setItem stores the bound item here.
   */
  @Bindable
  protected InstallViewModel.LocalCenterItem mItem;

  protected RvInstallWatchfaceCenteDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable InstallViewModel.LocalCenterItem item);

  @Nullable
  public InstallViewModel.LocalCenterItem getItem() {
    return mItem;
  }

  /**
   * Inflates with root as parent and adds the view to it only when attachToRoot is true.
   */
  @NonNull
  public static RvInstallWatchfaceCenteDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvInstallWatchfaceCenteDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvInstallWatchfaceCenteDetailItemBinding>inflateInternal(inflater, R.layout.rv_install_watchface_cente_detail_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root gets no layout params from
   * a parent.
   */
  @NonNull
  public static RvInstallWatchfaceCenteDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvInstallWatchfaceCenteDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvInstallWatchfaceCenteDetailItemBinding>inflateInternal(inflater, R.layout.rv_install_watchface_cente_detail_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the cast in the two-argument bind assumes the
   * view came from this layout id.
   */
  public static RvInstallWatchfaceCenteDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvInstallWatchfaceCenteDetailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RvInstallWatchfaceCenteDetailItemBinding)bind(component, view, R.layout.rv_install_watchface_cente_detail_item);
  }
}
