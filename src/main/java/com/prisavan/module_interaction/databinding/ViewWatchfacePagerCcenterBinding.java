/*
 * Declares the binding type for view_watchface_pager_ccenter. It keeps the layout's RecyclerView
 * as a final field and the LocalCenter view model in mVm. Every inflate and bind factory ends in
 * inflateInternal or bind with R.layout.view_watchface_pager_ccenter, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). setVm is abstract, so the concrete
 * subclass decides how a new view model marks the layout for rebinding.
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
 * Holds direct references to the views of view_watchface_pager_ccenter and the variables its expressions read.
 */
public abstract class ViewWatchfacePagerCcenterBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the concrete binding found in the inflated layout,
   * so it stays non-null for the binding's life.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Only the subclass's setVm writes this field, so getVm returns null until a view model has been
   * set.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenter mVm;

  protected ViewWatchfacePagerCcenterBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenter vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterDetailViewModel.LocalCenter getVm() {
    return mVm;
  }

  @NonNull
  public static ViewWatchfacePagerCcenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component makes this call the same as the deprecated overload given
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWatchfacePagerCcenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ViewWatchfacePagerCcenterBinding>inflateInternal(inflater, R.layout.view_watchface_pager_ccenter, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWatchfacePagerCcenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWatchfacePagerCcenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ViewWatchfacePagerCcenterBinding>inflateInternal(inflater, R.layout.view_watchface_pager_ccenter, null, false, component);
  }

  public static ViewWatchfacePagerCcenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWatchfacePagerCcenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from view_watchface_pager_ccenter.
    return (ViewWatchfacePagerCcenterBinding)bind(component, view, R.layout.view_watchface_pager_ccenter);
  }
}
