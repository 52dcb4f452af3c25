/*
 * Declares the typed handle for one dialog layout: three final TextView references supplied
 * through the protected constructor, plus static factories. The public inflate and bind overloads
 * that take no component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 * Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_permission_exercise_setting_dialog and cast the result to this type.
 * LayoutPermissionExerciseSettingDialogBindingImpl supplies the three views from its mapped
 * bindings array.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

/**
 * Binding of R.layout.layout_permission_exercise_setting_dialog: the three id-carrying texts that
 * the workouts tab's permission sheet looks up.
 */
public abstract class LayoutPermissionExerciseSettingDialogBinding extends ViewDataBinding {

  @NonNull
  public final TextView gotoSet;

  @NonNull
  public final TextView tvNoTodo;

  @NonNull
  public final TextView tvNoticeContent;

  /**
   * Parameter order is fixed. The subclass passes bindings slots 3, 2 and 1, which its id map ties
   * to goto_set, tv_no_todo and tv_notice_content, so reordering here would swap the views.
   */
  protected LayoutPermissionExerciseSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gotoSet, TextView tvNoTodo, TextView tvNoticeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotoSet = gotoSet;
    this.tvNoTodo = tvNoTodo;
    this.tvNoticeContent = tvNoticeContent;
  }

  @NonNull
  public static LayoutPermissionExerciseSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPermissionExerciseSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the inflated view's layout parameters even when attachToRoot is false, and the
    // view is added to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutPermissionExerciseSettingDialogBinding>inflateInternal(inflater, R.layout.layout_permission_exercise_setting_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPermissionExerciseSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPermissionExerciseSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is left detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<LayoutPermissionExerciseSettingDialogBinding>inflateInternal(inflater, R.layout.layout_permission_exercise_setting_dialog, null, false, component);
  }

  @NonNull
  public static LayoutPermissionExerciseSettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPermissionExerciseSettingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to this layout's type.
    return (LayoutPermissionExerciseSettingDialogBinding)bind(component, view, R.layout.layout_permission_exercise_setting_dialog);
  }
}
