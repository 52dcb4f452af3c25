/*
 * Declares the typed handle for the activity_watchface_install layout: five non-null view fields
 * set once by the constructor, one bindable WatchfaceInstallModel variable, and static factories.
 * The overloads without a component pass DataBindingUtil's default component to their deprecated
 * counterparts, which hand the layout id to ViewDataBinding to create the concrete subclass. setVm
 * is left abstract so that subclass stores the model and schedules the rebind.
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
 * Holds direct references to the views of activity_watchface_install and the variables its expressions read.
 */
public abstract class ActivityWatchfaceInstallBinding extends ViewDataBinding {
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

  @NonNull
  public final com.google.android.material.progressindicator.LinearProgressIndicator bodyDoingProgressIndicator;

  @NonNull
  public final android.widget.LinearLayout llWatchface;

  @NonNull
  public final cn.bingoogolapple.bgabanner.BGABanner rivWatchfaceIcon;

  @NonNull
  public final android.widget.TextView tvBigSize;

  /**
   * Stays null until setVm is called, and getVm returns it as is, so callers must handle a missing
   * model.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.WatchfaceInstallModel mVm;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable fields it may track.
   */
  protected ActivityWatchfaceInstallBinding(Object _bindingComponent, View _root, int _localFieldCount, com.prisavan.module_interaction.ui.widget.AppBarView appBar, com.google.android.material.progressindicator.LinearProgressIndicator bodyDoingProgressIndicator, android.widget.LinearLayout llWatchface, cn.bingoogolapple.bgabanner.BGABanner rivWatchfaceIcon, android.widget.TextView tvBigSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bodyDoingProgressIndicator = bodyDoingProgressIndicator;
    this.llWatchface = llWatchface;
    this.rivWatchfaceIcon = rivWatchfaceIcon;
    this.tvBigSize = tvBigSize;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceInstallModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.WatchfaceInstallModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchfaceInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityWatchfaceInstallBinding>inflateInternal(inflater, R.layout.activity_watchface_install, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchfaceInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityWatchfaceInstallBinding>inflateInternal(inflater, R.layout.activity_watchface_install, null, false, component);
  }

  public static ActivityWatchfaceInstallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchfaceInstallBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one; the cast assumes the view was inflated from
    // activity_watchface_install.
    return (ActivityWatchfaceInstallBinding)bind(component, view, R.layout.activity_watchface_install);
  }
}
