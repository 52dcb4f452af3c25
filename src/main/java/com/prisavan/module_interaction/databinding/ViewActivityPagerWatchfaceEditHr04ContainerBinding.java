/*
 * Typed binding for one page of the HR04 watch-face editor pager. It keeps the page's ImageView as
 * a final field and two bindable variables: the page entry of type ViewpagerItem and the
 * WatchfaceEditHR04ViewModel that owns it. Static factories inflate
 * R.layout.view_activity_pager_watchface_edit_hr04_container or wrap a view inflated from it. The
 * concrete subclass looks up the image view, passes it to the constructor and implements both
 * setters, which store a value and schedule a rebind.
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
 * Holds direct references to the views of view_activity_pager_watchface_edit_hr04_container and the variables its expressions read.
 */
public abstract class ViewActivityPagerWatchfaceEditHr04ContainerBinding extends ViewDataBinding {
  /**
   * Image view found by id; being final, the reference stays valid for the binding's lifetime, so
   * callers can keep and load images into it directly.
   */
  @NonNull
  public final android.widget.ImageView ivGif;

  /**
   * Entry for this pager page; null until setItem runs.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel.ViewpagerItem mItem;

  /**
   * Editor view model shared with the page; null until setVm runs.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel mVm;

  /**
   * The constructor only stores the image view the subclass found.
   */
  protected ViewActivityPagerWatchfaceEditHr04ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivGif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGif = ivGif;
  }

  /**
   * Implementations save the entry and flag it dirty so the next pass reads it.
   */
  public abstract void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel.ViewpagerItem item);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel.ViewpagerItem getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewActivityPagerWatchfaceEditHr04ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, null unless installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActivityPagerWatchfaceEditHr04ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewActivityPagerWatchfaceEditHr04ContainerBinding>inflateInternal(inflater, R.layout.view_activity_pager_watchface_edit_hr04_container, root, attachToRoot, component);
  }

  @NonNull
  public static ViewActivityPagerWatchfaceEditHr04ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActivityPagerWatchfaceEditHr04ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is supplied, so the page root comes back detached for the pager to add.
    return ViewDataBinding.<ViewActivityPagerWatchfaceEditHr04ContainerBinding>inflateInternal(inflater, R.layout.view_activity_pager_watchface_edit_hr04_container, null, false, component);
  }

  public static ViewActivityPagerWatchfaceEditHr04ContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewActivityPagerWatchfaceEditHr04ContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this container layout.
    return (ViewActivityPagerWatchfaceEditHr04ContainerBinding)bind(component, view, R.layout.view_activity_pager_watchface_edit_hr04_container);
  }
}
