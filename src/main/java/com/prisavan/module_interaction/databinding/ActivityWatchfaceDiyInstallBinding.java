/*
 * Abstract base for the binding of activity_watchface_diy_install. The inflate and bind factories
 * all go through ViewDataBinding, with the given layout id. They use DataBindingUtil's default
 * component unless a component is passed. The subclass supplies setVm. The three view fields are
 * set once in the constructor. mVm is written by the subclass's setVm and read back by getVm.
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
 * Holds direct references to the views of activity_watchface_diy_install and the variables its expressions read.
 */
public abstract class ActivityWatchfaceDiyInstallBinding extends ViewDataBinding {
  /**
   * Slot 4 of the mapped view array, found by R.id.app_bar.
   */
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

  /**
   * Slot 6 of the mapped view array, found by R.id.body_doing_progress_indicator.
   */
  @NonNull
  public final com.google.android.material.progressindicator.LinearProgressIndicator bodyDoingProgressIndicator;

  /**
   * Slot 5 of the mapped view array, found by R.id.riv_watchface_icon.
   */
  @NonNull
  public final cn.bingoogolapple.bgabanner.BGABanner rivWatchfaceIcon;

  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.WatchfaceDiyInstallModel mVm;

  /**
   * _localFieldCount is how many observables the subclass may register by local id. The views come
   * from the array that mapBindings fills.
   */
  protected ActivityWatchfaceDiyInstallBinding(Object _bindingComponent, View _root, int _localFieldCount, com.prisavan.module_interaction.ui.widget.AppBarView appBar, com.google.android.material.progressindicator.LinearProgressIndicator bodyDoingProgressIndicator, cn.bingoogolapple.bgabanner.BGABanner rivWatchfaceIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bodyDoingProgressIndicator = bodyDoingProgressIndicator;
    this.rivWatchfaceIcon = rivWatchfaceIcon;
  }

  /**
   * The implementing class stores vm, marks its vm bit dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceDiyInstallModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.WatchfaceDiyInstallModel getVm() {
    // Null until setVm is called with a model, and null again after setVm(null).
    return mVm;
  }

  @NonNull
  public static ActivityWatchfaceDiyInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceDiyInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityWatchfaceDiyInstallBinding>inflateInternal(inflater, R.layout.activity_watchface_diy_install, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchfaceDiyInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceDiyInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root element's layout_* params are not resolved against any
    // container.
    return ViewDataBinding.<ActivityWatchfaceDiyInstallBinding>inflateInternal(inflater, R.layout.activity_watchface_diy_install, null, false, component);
  }

  public static ActivityWatchfaceDiyInstallBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchfaceDiyInstallBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up or creates it for the given view, using this layout's id.
    return (ActivityWatchfaceDiyInstallBinding)bind(component, view, R.layout.activity_watchface_diy_install);
  }
}
