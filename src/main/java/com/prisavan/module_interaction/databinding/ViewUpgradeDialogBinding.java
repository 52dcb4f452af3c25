/*
 * Holds the four views with ids in the upgrade dialog layout (two buttons and two text views) and
 * exposes static inflate and bind entry points for that layout. The layout declares no variables,
 * so there is no setter or getter, and the views are filled in once at construction. Every
 * overload that does not take a component uses the default DataBindingComponent.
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
import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;

/**
 * Binding for view_upgrade_dialog with no variables.
 */
@SuppressWarnings("deprecation")
public abstract class ViewUpgradeDialogBinding extends ViewDataBinding {
  /**
   * Each field is final and non-null, set from the subclass's mapped view array.
   */
  @NonNull
  public final MaterialButton dialogUpgradeBtnCancel;

  @NonNull
  public final MaterialButton dialogUpgradeBtnUpdate;

  @NonNull
  public final TextView dialogUpgradeTvMsg;

  @NonNull
  public final TextView dialogUpgradeTvVersion;

  /**
   * _localFieldCount is passed through to the base, which uses it to size its observable slots.
   */
  protected ViewUpgradeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton dialogUpgradeBtnCancel,
      MaterialButton dialogUpgradeBtnUpdate,
      TextView dialogUpgradeTvMsg,
      TextView dialogUpgradeTvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogUpgradeBtnCancel = dialogUpgradeBtnCancel;
    this.dialogUpgradeBtnUpdate = dialogUpgradeBtnUpdate;
    this.dialogUpgradeTvMsg = dialogUpgradeTvMsg;
    this.dialogUpgradeTvVersion = dialogUpgradeTvVersion;
  }

  /**
   * Delegates to the four-argument overload. With attachToRoot true the new tree is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static ViewUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUpgradeDialogBinding>inflateInternal(inflater, R.layout.view_upgrade_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, leaving the caller to place the root view.
   */
  @NonNull
  public static ViewUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewUpgradeDialogBinding>inflateInternal(inflater, R.layout.view_upgrade_dialog, null, false, component);
  }

  /**
   * Expects the root view of an inflated view_upgrade_dialog tree and casts the result to this
   * type.
   */
  public static ViewUpgradeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewUpgradeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewUpgradeDialogBinding)bind(component, view, R.layout.view_upgrade_dialog);
  }
}
