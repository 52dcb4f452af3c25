/*
 * Declares the binding type for the activity_watchface_online_detail layout. It holds final
 * references to a tab strip, a ViewPager2, an app bar and a refresh layout, plus the view-model
 * variable the layout's expressions may read. The static inflate and bind methods create
 * instances. The four-argument inflate, the two-argument inflate and the two-argument bind resolve
 * the layout resource and delegate to ViewDataBinding; the shorter overloads only add
 * DataBindingUtil's default component before calling them. setVm is abstract, so the concrete
 * subclass decides which dirty bit it raises and when it schedules a rebind.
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
 * Holds direct references to the views of activity_watchface_online_detail and the variables its expressions read.
 */
public abstract class ActivityWatchfaceOnlineDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout actWatchfaceStl;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 actWatchfaceViewPage;

  @NonNull
  public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout swiperefresh;

  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.WatchfaceOnlineDetailViewModel mVm;

  /**
   * Receives views the subclass has already located in the inflated tree and stores them
   * unchanged. _localFieldCount tells the base class how many observables the subclass may
   * register listeners for.
   */
  protected ActivityWatchfaceOnlineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout actWatchfaceStl, androidx.viewpager2.widget.ViewPager2 actWatchfaceViewPage, com.prisavan.module_interaction.ui.widget.AppBarView appBar, com.scwang.smart.refresh.layout.SmartRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actWatchfaceStl = actWatchfaceStl;
    this.actWatchfaceViewPage = actWatchfaceViewPage;
    this.appBar = appBar;
    this.swiperefresh = swiperefresh;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceOnlineDetailViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.WatchfaceOnlineDetailViewModel getVm() {
    // Returns whatever setVm last stored, which is null before the first call or after
    // setVm(null).
    return mVm;
  }

  @NonNull
  public static ActivityWatchfaceOnlineDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceOnlineDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true it also becomes the parent of
    // the inflated tree.
    return ViewDataBinding.<ActivityWatchfaceOnlineDetailBinding>inflateInternal(inflater, R.layout.activity_watchface_online_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchfaceOnlineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceOnlineDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the tree is inflated detached and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<ActivityWatchfaceOnlineDetailBinding>inflateInternal(inflater, R.layout.activity_watchface_online_detail, null, false, component);
  }

  public static ActivityWatchfaceOnlineDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchfaceOnlineDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this same layout resource; the result is cast to this binding
    // type.
    return (ActivityWatchfaceOnlineDetailBinding)bind(component, view, R.layout.activity_watchface_online_detail);
  }
}
