/*
 * Typed access to the activity_watch_notification_help layout, whose only view with an id is the
 * app bar and which declares no variables. Each inflate or bind overload ends in a ViewDataBinding
 * call keyed by the layout id, which picks the concrete subclass and hands the views it found to
 * the protected constructor. The overloads without a component use DataBindingUtil's default one.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.AppBarView;

/**
 * Base binding for activity_watch_notification_help.
 */
public abstract class ActivityWatchNotificationHelpBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it can be held for the binding's whole life.
   */
  @NonNull
  public final AppBarView appBar;

  /**
   * _localFieldCount is how many observable slots the concrete binding watches; here it is only
   * forwarded to ViewDataBinding.
   */
  protected ActivityWatchNotificationHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarView appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }

  @NonNull
  public static ActivityWatchNotificationHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchNotificationHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchNotificationHelpBinding>inflateInternal(inflater, R.layout.activity_watch_notification_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchNotificationHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchNotificationHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the root view comes back detached for the caller to
    // add.
    return ViewDataBinding.<ActivityWatchNotificationHelpBinding>inflateInternal(inflater, R.layout.activity_watch_notification_help, null, false, component);
  }

  @NonNull
  public static ActivityWatchNotificationHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchNotificationHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id decides which binding class is built for the view.
    return (ActivityWatchNotificationHelpBinding)bind(component, view, R.layout.activity_watch_notification_help);
  }
}
