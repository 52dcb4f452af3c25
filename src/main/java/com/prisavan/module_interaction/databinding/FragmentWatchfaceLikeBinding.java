/*
 * Gives typed access to the fragment_watchface_like layout: a RecyclerView, a SwipeRefreshLayout
 * and one vm variable of type LikeWatchFaceViewModel. The static inflate and bind methods pass the
 * layout id to ViewDataBinding and cast the binding it returns. The concrete subclass assigns the
 * view fields and implements setVm. getVm reads back the stored model.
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
 * Holds direct references to the views of fragment_watchface_like and the variables its expressions read.
 */
public abstract class FragmentWatchfaceLikeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView likeRv;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh;

  /**
   * Set by the subclass's setVm and null until then, which getVm passes straight through.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.LikeWatchFaceViewModel mVm;

  /**
   * Each view is stored once. _localFieldCount is the number of observable fields the subclass may
   * register.
   */
  protected FragmentWatchfaceLikeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView likeRv, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeRv = likeRv;
    this.swiperefresh = swiperefresh;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.LikeWatchFaceViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.LikeWatchFaceViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component from DataBindingUtil. attachToRoot decides whether the inflated
   * view is added to root or only sized by its params.
   */
  @NonNull
  public static FragmentWatchfaceLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchfaceLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchfaceLikeBinding>inflateInternal(inflater, R.layout.fragment_watchface_like, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static FragmentWatchfaceLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchfaceLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchfaceLikeBinding>inflateInternal(inflater, R.layout.fragment_watchface_like, null, false, component);
  }

  /**
   * Creates the binding over a view already inflated from fragment_watchface_like.
   */
  public static FragmentWatchfaceLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWatchfaceLikeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWatchfaceLikeBinding)bind(component, view, R.layout.fragment_watchface_like);
  }
}
