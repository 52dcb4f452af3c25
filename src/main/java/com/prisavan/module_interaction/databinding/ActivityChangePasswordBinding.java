/*
 * Exposes the change-password layout's id'd views, three edit texts and an app bar, together with
 * a bindable view model slot. It also offers the static factories that build a binding from a
 * LayoutInflater or from an existing view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_change_password, and every bind overload
 * ends in ViewDataBinding.bind with the same layout id. Overloads without a component parameter
 * fill it from DataBindingUtil.getDefaultComponent, and the concrete subclass supplies setVm and
 * the binding pass.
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
 * Base binding for activity_change_password; ActivityChangePasswordBindingImpl holds the views and variables.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText actChangePwdNew1;

  @NonNull
  public final android.widget.EditText actChangePwdNew2;

  @NonNull
  public final android.widget.EditText actChangePwdOld;

  @NonNull
  public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

  /**
   * Written by the subclass's setVm and returned unchanged by getVm. It stays null until a view
   * model is set.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.account.ChangePasswordViewModel mVm;

  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText actChangePwdNew1,
      android.widget.EditText actChangePwdNew2,
      android.widget.EditText actChangePwdOld,
      com.prisavan.module_interaction.ui.widget.AppBarView appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actChangePwdNew1 = actChangePwdNew1;
    this.actChangePwdNew2 = actChangePwdNew2;
    this.actChangePwdOld = actChangePwdOld;
    this.appBar = appBar;
  }

  /**
   * Besides storing vm, the subclass is expected to mark the binding dirty so the next pass reads
   * the new model.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.account.ChangePasswordViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.account.ChangePasswordViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was installed through
    // DataBindingUtil.setDefaultComponent, or null when none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, it supplies the layout parameters for the inflated root even if
    // attachToRoot is false. Only a true flag adds the view to root.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the inflated root receives no layout parameters from a container.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_change_password layout.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
