/*
 * Declares the abstract binding for the watchface install layout, holding its RecyclerView
 * onlineRv, its SwipeRefreshLayout swiperefresh and the bindable InstallViewModel. The static
 * inflate and bind methods pass R.layout.fragment_watchface_install to the data-binding runtime,
 * which returns the concrete binding for that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.InstallViewModel;

public abstract class FragmentWatchfaceInstallBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView onlineRv;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Changed only through the subclass's setVm; getVm may return null before any model is bound.
   */
  @Bindable
  protected InstallViewModel mVm;

  /**
   * _localFieldCount is how many observables the subclass can register; both views arrive already
   * located.
   */
  protected FragmentWatchfaceInstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView onlineRv, SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineRv = onlineRv;
    this.swiperefresh = swiperefresh;
  }

  public abstract void setVm(@Nullable InstallViewModel vm);

  @Nullable
  public InstallViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static FragmentWatchfaceInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchfaceInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchfaceInstallBinding>inflateInternal(inflater, R.layout.fragment_watchface_install, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWatchfaceInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchfaceInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout parameters from a container.
    return ViewDataBinding.<FragmentWatchfaceInstallBinding>inflateInternal(inflater, R.layout.fragment_watchface_install, null, false, component);
  }

  @NonNull
  public static FragmentWatchfaceInstallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchfaceInstallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_watchface_install.
    return (FragmentWatchfaceInstallBinding)bind(component, view, R.layout.fragment_watchface_install);
  }
}
