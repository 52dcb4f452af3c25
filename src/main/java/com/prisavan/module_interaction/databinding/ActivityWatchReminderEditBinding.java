/*
 * Typed access to the activity_watch_reminder_edit layout: the app bar, the EditText editView, the
 * MaterialButton saveButton, the TextView timeView, and the WatchReminderEditViewModel bound as
 * vm. Inflate overloads pass the layout id to ViewDataBinding.inflateInternal and bind overloads
 * pass it to ViewDataBinding.bind; either call creates the concrete subclass. The overloads
 * without a component fall back to DataBindingUtil's default one.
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

/** Base binding for R.layout.activity_watch_reminder_edit: views with ids and bindable variables. */
public abstract class ActivityWatchReminderEditBinding extends ViewDataBinding {
  /**
   * All four view fields are final and set once by the constructor.
   */
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

  @NonNull
  public final android.widget.EditText editView;

  @NonNull
  public final com.google.android.material.button.MaterialButton saveButton;

  @NonNull
  public final android.widget.TextView timeView;

  /**
   * Starts null, and getVm returns it without a check, so callers must allow for null.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel mVm;

  /**
   * The view arguments follow the order in which the concrete binding extracts them;
   * _localFieldCount says how many observables it tracks.
   */
  protected ActivityWatchReminderEditBinding(Object _bindingComponent, View _root, int _localFieldCount, com.prisavan.module_interaction.ui.widget.AppBarView appBar, android.widget.EditText editView, com.google.android.material.button.MaterialButton saveButton, android.widget.TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.editView = editView;
    this.saveButton = saveButton;
    this.timeView = timeView;
  }

  /**
   * Left abstract so the concrete binding decides how a new model triggers a rebind.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchReminderEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWatchReminderEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchReminderEditBinding>inflateInternal(inflater, R.layout.activity_watch_reminder_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchReminderEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWatchReminderEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ActivityWatchReminderEditBinding>inflateInternal(inflater, R.layout.activity_watch_reminder_edit, null, false, component);
  }

  public static ActivityWatchReminderEditBinding bind(@NonNull View view) {
    // Binds a root already inflated from activity_watch_reminder_edit, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchReminderEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id yields a subclass of this type.
    return (ActivityWatchReminderEditBinding)bind(component, view, R.layout.activity_watch_reminder_edit);
  }
}
