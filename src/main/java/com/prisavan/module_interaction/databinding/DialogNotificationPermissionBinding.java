/*
 * Declares the typed binding for the notification permission dialog layout, with nine LinearLayout
 * rows and two MaterialButton views as final fields. The static factories either inflate that
 * layout or wrap a view already inflated from it. Every path reaches the base class's
 * inflateInternal or bind with the layout id, and overloads without a component argument pass the
 * default one.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;

/**
 * Base binding for dialog_notification_permission. It lists the permissions notification forwarding needs, one row each, and the no and yes buttons.
 */
public abstract class DialogNotificationPermissionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llReadPhoneStatus;

  @NonNull
  public final LinearLayout llAnswerPhoneCall;

  @NonNull
  public final LinearLayout llCallLog;

  @NonNull
  public final LinearLayout llReadContacts;

  @NonNull
  public final LinearLayout llReceiveSms;

  @NonNull
  public final LinearLayout llRendSms;

  @NonNull
  public final LinearLayout llSendSms;

  @NonNull
  public final LinearLayout llReceiveMms;

  @NonNull
  public final LinearLayout llAccessCalendar;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final MaterialButton yesButton;

  /**
   * The subclass passes the eleven views in this order, the nine rows first and then noButton and
   * yesButton; each field is assigned once here.
   */
  protected DialogNotificationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llReadPhoneStatus, LinearLayout llAnswerPhoneCall, LinearLayout llCallLog, LinearLayout llReadContacts, LinearLayout llReceiveSms, LinearLayout llRendSms, LinearLayout llSendSms, LinearLayout llReceiveMms, LinearLayout llAccessCalendar, MaterialButton noButton, MaterialButton yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llReadPhoneStatus = llReadPhoneStatus;
    this.llAnswerPhoneCall = llAnswerPhoneCall;
    this.llCallLog = llCallLog;
    this.llReadContacts = llReadContacts;
    this.llReceiveSms = llReceiveSms;
    this.llRendSms = llRendSms;
    this.llSendSms = llSendSms;
    this.llReceiveMms = llReceiveMms;
    this.llAccessCalendar = llAccessCalendar;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root supplies only layout parameters and
    // the inflated view stays detached.
    return ViewDataBinding.<DialogNotificationPermissionBinding>inflateInternal(inflater, R.layout.dialog_notification_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the overload with a null root and attachToRoot false.
    return ViewDataBinding.<DialogNotificationPermissionBinding>inflateInternal(inflater, R.layout.dialog_notification_permission, null, false, component);
  }

  @NonNull
  public static DialogNotificationPermissionBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated dialog_notification_permission
    // layout.
    return (DialogNotificationPermissionBinding)bind(component, view, R.layout.dialog_notification_permission);
  }
}
