/*
 * Gives typed access to the eight id-bearing views of dialog_notification_access_permission. These
 * are two LinearLayouts, llBefore and llAfter; four button TextViews in a plain pair (yes/no) and
 * a denied pair; a title; and an ImageView. Every static factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout id and casts the
 * result to this type. Whichever subclass that produces passes the located views to the protected
 * constructor, which stores them in final public fields. Callers get an instance from a factory
 * and then read the fields to attach listeners or toggle visibility.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public abstract class DialogNotificationAccessPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView deniedNoButton;

  @NonNull
  public final TextView deniedYesButton;

  @NonNull
  public final ImageView dialogNotificationAccessSwitch;

  @NonNull
  public final LinearLayout llAfter;

  @NonNull
  public final LinearLayout llBefore;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView yesButton;

  /**
   * Parameters are in alphabetical field order, from deniedNoButton to yesButton. A subclass must
   * pass views of matching types, in this order.
   */
  protected DialogNotificationAccessPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deniedNoButton, TextView deniedYesButton,
      ImageView dialogNotificationAccessSwitch, LinearLayout llAfter, LinearLayout llBefore,
      TextView noButton, TextView tvTitle, TextView yesButton) {
    // Registers the root and the number of observed fields before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.deniedNoButton = deniedNoButton;
    this.deniedYesButton = deniedYesButton;
    this.dialogNotificationAccessSwitch = dialogNotificationAccessSwitch;
    this.llAfter = llAfter;
    this.llBefore = llBefore;
    this.noButton = noButton;
    this.tvTitle = tvTitle;
    this.yesButton = yesButton;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is false, a non-null root still
   * supplies layout parameters.
   */
  @NonNull
  public static DialogNotificationAccessPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and passes it, with root and attachToRoot, to inflateInternal for
   * this layout.
   */
  @Deprecated
  @NonNull
  public static DialogNotificationAccessPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNotificationAccessPermissionBinding>inflateInternal(inflater, R.layout.dialog_notification_access_permission, root, attachToRoot, component);
  }

  /**
   * Produces a tree with no parent, for callers that attach the view themselves, such as a dialog.
   */
  @NonNull
  public static DialogNotificationAccessPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null for root and false for attachToRoot, so the result has no parent and no layout
   * parameters from one.
   */
  @Deprecated
  @NonNull
  public static DialogNotificationAccessPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNotificationAccessPermissionBinding>inflateInternal(inflater, R.layout.dialog_notification_access_permission, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  @NonNull
  public static DialogNotificationAccessPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of dialog_notification_access_permission, because bind's result is
   * cast to this type.
   */
  @Deprecated
  @NonNull
  public static DialogNotificationAccessPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogNotificationAccessPermissionBinding)bind(component, view, R.layout.dialog_notification_access_permission);
  }
}
