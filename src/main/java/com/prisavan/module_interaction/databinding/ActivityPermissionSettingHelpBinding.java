/*
 * Declares the typed view fields and the bindable model field for the
 * activity_permission_setting_help layout, leaving setVm and the binding work to a concrete
 * subclass. The constructor only stores the views it is given. Each static inflate or bind
 * overload forwards to ViewDataBinding.inflateInternal or bind with this layout's id, and uses
 * DataBindingUtil.getDefaultComponent when no component is passed.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.permission.PermissionSettingHelpViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.PermissionSettingHelpItemView;

public abstract class ActivityPermissionSettingHelpBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout currentPhone;

  @NonNull
  public final PermissionSettingHelpItemView goto1;

  @NonNull
  public final PermissionSettingHelpItemView goto2;

  @NonNull
  public final PermissionSettingHelpItemView goto3;

  @NonNull
  public final PermissionSettingHelpItemView goto4;

  @NonNull
  public final PermissionSettingHelpItemView goto5;

  @NonNull
  public final MaterialButton gotoSet;

  @NonNull
  public final TextView title;

  /**
   * The subclass's setVm writes this field; it stays null until then, so getVm can return null.
   */
  @Bindable
  protected PermissionSettingHelpViewModel mVm;

  protected ActivityPermissionSettingHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, LinearLayout currentPhone,
      PermissionSettingHelpItemView goto1, PermissionSettingHelpItemView goto2,
      PermissionSettingHelpItemView goto3, PermissionSettingHelpItemView goto4,
      PermissionSettingHelpItemView goto5, MaterialButton gotoSet, TextView title) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.currentPhone = currentPhone;
    this.goto1 = goto1;
    this.goto2 = goto2;
    this.goto3 = goto3;
    this.goto4 = goto4;
    this.goto5 = goto5;
    this.gotoSet = gotoSet;
    this.title = title;
  }

  /**
   * Implementations are expected to store the model in mVm and schedule a rebind.
   */
  public abstract void setVm(@Nullable PermissionSettingHelpViewModel vm);

  @Nullable
  public PermissionSettingHelpViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPermissionSettingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionSettingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the result this binding type; attachToRoot decides whether the inflated
    // view is added to root.
    return ViewDataBinding.<ActivityPermissionSettingHelpBinding>inflateInternal(inflater, R.layout.activity_permission_setting_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionSettingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionSettingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<ActivityPermissionSettingHelpBinding>inflateInternal(inflater, R.layout.activity_permission_setting_help, null, false, component);
  }

  public static ActivityPermissionSettingHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionSettingHelpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing this layout's id lets the base class build the binding for this layout, and the
    // result is then cast to this type.
    return (ActivityPermissionSettingHelpBinding)bind(component, view, R.layout.activity_permission_setting_help);
  }
}
