/*
 * Exposes the detail screen's fragment container and tab layout, together with a bindable
 * ActivityDetailViewModel slot. The inflate overloads inflate R.layout.activity_detail_activity
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing root through
 * ViewDataBinding.bind. Overloads without a component parameter use
 * DataBindingUtil.getDefaultComponent. The concrete subclass implements setVm and performs the
 * binding pass.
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

/** Base binding for R.layout.activity_detail_activity: views with ids and bindable variables. */
public abstract class ActivityDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView fragmentContainer;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @Bindable
  protected com.prisavan.module_interaction.ui.page.activity.ActivityDetailViewModel mVm;

  /**
   * The runtime calls this only from the subclass, after mapping the view tree. The two views
   * arrive already cast and are fixed for the binding's lifetime.
   */
  protected ActivityDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.fragment.app.FragmentContainerView fragmentContainer, com.google.android.material.tabs.TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
  }

  /**
   * The subclass keeps vm in mVm and schedules a rebind.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.activity.ActivityDetailViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.activity.ActivityDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to null when no default component has been installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated view its layout parameters. Whether the view is also
    // added to root depends on attachToRoot.
    return ViewDataBinding.<ActivityDetailActivityBinding>inflateInternal(inflater, R.layout.activity_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root has no container layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityDetailActivityBinding>inflateInternal(inflater, R.layout.activity_detail_activity, null, false, component);
  }

  public static ActivityDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of an inflated activity_detail_activity layout.
    return (ActivityDetailActivityBinding)bind(component, view, R.layout.activity_detail_activity);
  }
}
