/*
 * Abstract binding for the phone-type permission dialog, declaring no view fields and no
 * variables, only factories. Each public overload without a component passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload. That overload either inflates
 * R.layout.layout_permission_setting_phone_type_dialog through ViewDataBinding.inflateInternal or
 * binds an existing view and casts the result. The concrete subclass passes 0 as the local field
 * count.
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

/**
 * Base binding for layout_permission_setting_phone_type_dialog. 
 */
public abstract class LayoutPermissionSettingPhoneTypeDialogBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected LayoutPermissionSettingPhoneTypeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutPermissionSettingPhoneTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPermissionSettingPhoneTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<LayoutPermissionSettingPhoneTypeDialogBinding>inflateInternal(inflater, R.layout.layout_permission_setting_phone_type_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPermissionSettingPhoneTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPermissionSettingPhoneTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the result is detached.
    return ViewDataBinding.<LayoutPermissionSettingPhoneTypeDialogBinding>inflateInternal(inflater, R.layout.layout_permission_setting_phone_type_dialog, null, false, component);
  }

  @NonNull
  public static LayoutPermissionSettingPhoneTypeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPermissionSettingPhoneTypeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already-inflated view of this layout.
    return (LayoutPermissionSettingPhoneTypeDialogBinding)bind(component, view, R.layout.layout_permission_setting_phone_type_dialog);
  }
}
