/*
 * Declares the binding type for layout view_watchface_pager_ccenter_online. It exposes the
 * layout's RecyclerView and holds the bound LocalCenter as mVm, and its static inflate and bind
 * methods create or attach the binding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and inflate without a parent inflates unattached, passing
 * null and false.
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
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel;

public abstract class ViewWatchfacePagerCcenterOnlineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read through getVm; a subclass assigns it in setVm.
   */
  @Bindable
  protected WatchfaceCenter2ViewModel.LocalCenter mVm;

  /**
   * _localFieldCount is how many observable fields the subclass watches; recyclerView is the view
   * already found in the layout.
   */
  protected ViewWatchfacePagerCcenterOnlineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract, so each subclass decides how to store vm and when to rebind.
   */
  public abstract void setVm(@Nullable WatchfaceCenter2ViewModel.LocalCenter vm);

  @Nullable
  public WatchfaceCenter2ViewModel.LocalCenter getVm() {
    return mVm;
  }

  @NonNull
  public static ViewWatchfacePagerCcenterOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWatchfacePagerCcenterOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns its binding, attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ViewWatchfacePagerCcenterOnlineBinding>inflateInternal(inflater, R.layout.view_watchface_pager_ccenter_online, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWatchfacePagerCcenterOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWatchfacePagerCcenterOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWatchfacePagerCcenterOnlineBinding>inflateInternal(inflater, R.layout.view_watchface_pager_ccenter_online, null, false, component);
  }

  public static ViewWatchfacePagerCcenterOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWatchfacePagerCcenterOnlineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Obtains the binding for an already-inflated view of this layout and casts it to this type.
    return (ViewWatchfacePagerCcenterOnlineBinding)bind(component, view, R.layout.view_watchface_pager_ccenter_online);
  }
}
