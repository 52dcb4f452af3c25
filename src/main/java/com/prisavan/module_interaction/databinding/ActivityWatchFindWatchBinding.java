/*
 * Declares the view fields and the vm slot of the find-watch screen, along with static factories
 * that inflate or bind that layout. Every inflate overload ends in inflateInternal with the layout
 * id. The overloads without a component use the default component, and bind casts the binding
 * obtained for an existing view.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.find_watch.WatchFindWatchViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityWatchFindWatchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final MaterialButton findButton;

  @NonNull
  public final ImageView ivFindWatchGif;

  @NonNull
  public final ImageView ivWatchFace;

  /**
   * Written only by the concrete setVm; getVm returns the last stored value, which may be null.
   */
  @Bindable
  protected WatchFindWatchViewModel mVm;

  /**
   * _localFieldCount is the number of observables the concrete subclass tracks, and the four views
   * come from that subclass's slot array.
   */
  protected ActivityWatchFindWatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, MaterialButton findButton,
      ImageView ivFindWatchGif, ImageView ivWatchFace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.findButton = findButton;
    this.ivFindWatchGif = ivFindWatchGif;
    this.ivWatchFace = ivWatchFace;
  }

  public abstract void setVm(@Nullable WatchFindWatchViewModel vm);

  @Nullable
  public WatchFindWatchViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchFindWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; only the deprecated overload lets the caller supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchFindWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchFindWatchBinding>inflateInternal(inflater, R.layout.activity_watch_find_watch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchFindWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchFindWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is returned unattached, and the caller must add it to
    // a hierarchy.
    return ViewDataBinding.<ActivityWatchFindWatchBinding>inflateInternal(inflater, R.layout.activity_watch_find_watch, null, false, component);
  }

  @NonNull
  public static ActivityWatchFindWatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchFindWatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_watch_find_watch.
    return (ActivityWatchFindWatchBinding) bind(component, view, R.layout.activity_watch_find_watch);
  }
}
