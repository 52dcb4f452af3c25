/*
 * Declares the typed handle for the activity_watch_notification_app_edit layout: five view
 * references, the bindable model slot mVm and static factories. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_watch_notification_app_edit. All of them therefore yield the same concrete
 * binding, whose setVm pushes the model into the views. Callers inflate or bind first and then
 * call setVm; getVm only returns what was last stored.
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

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.notification.WatchNotificationAppEditViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarEditView;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

public abstract class ActivityWatchNotificationAppEditBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AppBarEditView appBarEdit;

  @NonNull
  public final FastScrollerThumbView fastScrollerThumbView;

  @NonNull
  public final FastScrollerView fastScrollerView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected WatchNotificationAppEditViewModel mVm;

  /**
   * The subclass passes in views it has already located in its bindings array. _localFieldCount
   * sizes the base class's table of observed fields, so every observable the subclass registers
   * needs a slot below that count.
   */
  protected ActivityWatchNotificationAppEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, AppBarEditView appBarEdit,
      FastScrollerThumbView fastScrollerThumbView, FastScrollerView fastScrollerView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appBarEdit = appBarEdit;
    this.fastScrollerThumbView = fastScrollerThumbView;
    this.fastScrollerView = fastScrollerView;
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable WatchNotificationAppEditViewModel vm);

  @Nullable
  public WatchNotificationAppEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchNotificationAppEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot false, root only supplies layout
    // parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchNotificationAppEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchNotificationAppEditBinding>inflateInternal(inflater, R.layout.activity_watch_notification_app_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchNotificationAppEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached and carries no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchNotificationAppEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchNotificationAppEditBinding>inflateInternal(inflater, R.layout.activity_watch_notification_app_edit, null, false, component);
  }

  @NonNull
  public static ActivityWatchNotificationAppEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWatchNotificationAppEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout. The cast relies on bind returning the binding
    // class mapped to this layout id.
    return (ActivityWatchNotificationAppEditBinding)bind(component, view, R.layout.activity_watch_notification_app_edit);
  }
}
