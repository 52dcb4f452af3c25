/*
 * Gives typed access to the fragment_watchface_collects layout: a RecyclerView, a
 * SwipeRefreshLayout and one vm variable of type CollectsWatchFaceViewModel. Callers get an
 * instance through the static inflate or bind methods, which pass the layout id to ViewDataBinding
 * and cast the result. The concrete subclass fills the view fields in its constructor and
 * implements setVm. getVm returns whatever setVm last stored.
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
 * Holds direct references to the views of fragment_watchface_collects and the variables its expressions read.
 */
public abstract class FragmentWatchfaceCollectsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView collectsRv;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh;

  /**
   * Backing field for the vm variable. It stays null until a subclass's setVm stores a model, so
   * getVm may return null.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.CollectsWatchFaceViewModel mVm;

  /**
   * Stores the two views once. _localFieldCount tells ViewDataBinding how many observable fields
   * the subclass may register.
   */
  protected FragmentWatchfaceCollectsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView collectsRv, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectsRv = collectsRv;
    this.swiperefresh = swiperefresh;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.CollectsWatchFaceViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.CollectsWatchFaceViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil's default binding component. root supplies the layout params, and
   * attachToRoot decides whether the new view is added to root.
   */
  @NonNull
  public static FragmentWatchfaceCollectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchfaceCollectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchfaceCollectsBinding>inflateInternal(inflater, R.layout.fragment_watchface_collects, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentWatchfaceCollectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchfaceCollectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchfaceCollectsBinding>inflateInternal(inflater, R.layout.fragment_watchface_collects, null, false, component);
  }

  /**
   * Builds the binding on a view hierarchy already inflated from fragment_watchface_collects
   * rather than inflating a new one.
   */
  public static FragmentWatchfaceCollectsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWatchfaceCollectsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWatchfaceCollectsBinding)bind(component, view, R.layout.fragment_watchface_collects);
  }
}
