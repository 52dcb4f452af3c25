/*
 * Declares the binding type for the view_watchface_pager_online layout, exposing its RecyclerView
 * and SmartRefreshLayout and holding a WatchfaceOnlineDetailViewModel.LocalCenter as the bindable
 * vm. Every static inflate and bind overload resolves to that same layout id. The concrete
 * subclass supplies setVm and the view updates.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceOnlineDetailViewModel;

public abstract class ViewWatchfacePagerOnlineBinding extends ViewDataBinding {

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @Bindable
  protected WatchfaceOnlineDetailViewModel.LocalCenter mVm;

  protected ViewWatchfacePagerOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
      ) {
    // _localFieldCount is the number of observable slots the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /** MVVM - ViewModel */
  public WatchfaceOnlineDetailViewModel.LocalCenter getVm() {
      return mVm;
  }
  public abstract void setVm(@Nullable WatchfaceOnlineDetailViewModel.LocalCenter Vm);

  @NonNull
  public static ViewWatchfacePagerOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewWatchfacePagerOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id under root; the view is attached to root only when attachToRoot is
    // true.
    return androidx.databinding.ViewDataBinding.<ViewWatchfacePagerOnlineBinding>inflateInternal(inflater, R.layout.view_watchface_pager_online, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWatchfacePagerOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewWatchfacePagerOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attaching, the caller must add the returned root view to a
    // container itself.
    return androidx.databinding.ViewDataBinding.<ViewWatchfacePagerOnlineBinding>inflateInternal(inflater, R.layout.view_watchface_pager_online, null, false, component);
  }

  @NonNull
  public static ViewWatchfacePagerOnlineBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewWatchfacePagerOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes the view was inflated from this layout.
    return (ViewWatchfacePagerOnlineBinding)bind(component, view, R.layout.view_watchface_pager_online);
  }

}
