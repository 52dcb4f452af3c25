/*
 * Declares the typed handle for the activity_watch_notification layout: seven view fields, the
 * bindable mVm slot and static factories. The inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_watch_notification. The result is
 * the concrete binding, whose setVm drives the access status text, the other-apps switch and the
 * device-dependent visibilities. Callers obtain the binding and then call setVm; getVm returns the
 * stored model.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.notification.WatchNotificationViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityWatchNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView actNotificationAccessDesc;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout appNotificationContainer;

  @NonNull
  public final MaterialButton moreApp;

  @NonNull
  public final LinearLayout notificationAccess;

  @NonNull
  public final FrameLayout otherSwitchFlameLayout;

  @NonNull
  public final FrameLayout systemNotificationContainer;

  /**
   * Set only through the subclass's setVm, which also announces BR.vm to observers of this
   * binding.
   */
  @Bindable
  protected WatchNotificationViewModel mVm;

  /**
   * The subclass passes views taken from fixed slots of its bindings array. _localFieldCount must
   * cover every observed field it registers.
   */
  protected ActivityWatchNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actNotificationAccessDesc, AppBarView appBar,
      LinearLayout appNotificationContainer, MaterialButton moreApp, LinearLayout notificationAccess,
      FrameLayout otherSwitchFlameLayout, FrameLayout systemNotificationContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actNotificationAccessDesc = actNotificationAccessDesc;
    this.appBar = appBar;
    this.appNotificationContainer = appNotificationContainer;
    this.moreApp = moreApp;
    this.notificationAccess = notificationAccess;
    this.otherSwitchFlameLayout = otherSwitchFlameLayout;
    this.systemNotificationContainer = systemNotificationContainer;
  }

  public abstract void setVm(@Nullable WatchNotificationViewModel vm);

  @Nullable
  public WatchNotificationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchNotificationBinding>inflateInternal(inflater, R.layout.activity_watch_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchNotificationBinding>inflateInternal(inflater, R.layout.activity_watch_notification, null, false, component);
  }

  @NonNull
  public static ActivityWatchNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWatchNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root. The cast relies on bind returning the binding mapped to
    // this layout id.
    return (ActivityWatchNotificationBinding)bind(component, view, R.layout.activity_watch_notification);
  }
}
