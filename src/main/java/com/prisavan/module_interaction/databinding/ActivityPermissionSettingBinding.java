/*
 * Holds the views of the activity_permission_setting layout (an app bar, two
 * PermissionSettingMenuView entries, a LinearLayout row, a Button and two TextViews) beside a
 * bindable PermissionSettingViewModel. An instance is created by inflate, which builds the views
 * from the layout, or by bind, which wraps a view tree already inflated from it. The overloads
 * without a component fall back to the default component. How setVm stores the value and redraws
 * the views is left to the subclass.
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
 * Base binding for activity_permission_setting; ActivityPermissionSettingBindingImpl holds the views and variables.
 */
public abstract class ActivityPermissionSettingBinding extends ViewDataBinding {
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

  @NonNull
  public final com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView notifyClick;

  @NonNull
  public final android.widget.Button onceGuideMeNext;

  @NonNull
  public final android.widget.TextView permissionSettingTitle;

  @NonNull
  public final android.widget.TextView psState;

  @NonNull
  public final android.widget.LinearLayout runInBackgroundClick;

  @NonNull
  public final com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView statusAndNotifyClick;

  @Bindable
  protected com.prisavan.module_interaction.ui.page.permission.PermissionSettingViewModel mVm;

  /**
   * Every view is fixed here in a final field, so these references stay valid while the binding
   * lives; _localFieldCount tells the base how many observable slots it must track.
   */
  protected ActivityPermissionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.prisavan.module_interaction.ui.widget.AppBarView appBar,
      com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView notifyClick,
      android.widget.Button onceGuideMeNext,
      android.widget.TextView permissionSettingTitle,
      android.widget.TextView psState,
      android.widget.LinearLayout runInBackgroundClick,
      com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView statusAndNotifyClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.notifyClick = notifyClick;
    this.onceGuideMeNext = onceGuideMeNext;
    this.permissionSettingTitle = permissionSettingTitle;
    this.psState = psState;
    this.runInBackgroundClick = runInBackgroundClick;
    this.statusAndNotifyClick = statusAndNotifyClick;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.permission.PermissionSettingViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.permission.PermissionSettingViewModel getVm() {
    // Returns the stored field as is; reading it neither rebinds nor touches the views.
    return mVm;
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the new tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionSettingBinding>inflateInternal(inflater, R.layout.activity_permission_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned root has no parent layout parameters until the caller
    // adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionSettingBinding>inflateInternal(inflater, R.layout.activity_permission_setting, null, false, component);
  }

  public static ActivityPermissionSettingBinding bind(@NonNull View view) {
    // Creates no views: view must be the root of a tree already inflated from
    // activity_permission_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the general binding type; the cast narrows it to this class.
    return (ActivityPermissionSettingBinding)bind(component, view, R.layout.activity_permission_setting);
  }
}
