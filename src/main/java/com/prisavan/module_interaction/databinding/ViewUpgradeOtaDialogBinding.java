/*
 * Holds the five views with ids in the OTA upgrade dialog layout and provides static inflate and
 * bind factories for it. The layout declares no variables, so the binding carries only final view
 * references that the subclass constructor sets once. Overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated ones. Those in turn call
 * ViewDataBinding with R.layout.view_upgrade_ota_dialog.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;

/**
 * Binding for view_upgrade_ota_dialog with no variables: the forced-update notice and its low-battery confirmation panel.
 */
@SuppressWarnings("deprecation")
public abstract class ViewUpgradeOtaDialogBinding extends ViewDataBinding {
  /**
   * The two fields are typed as plain TextView, unlike the MaterialButton field that follows.
   */
  @NonNull
  public final TextView confirmOtaCancel;

  @NonNull
  public final TextView confirmOtaConfirm;

  @NonNull
  public final MaterialButton dialogUpgradeBtnUpdate;

  @NonNull
  public final TextView dialogUpgradeTvVersion;

  /**
   * The only view field of a container type.
   */
  @NonNull
  public final LinearLayout otaConfirm;

  /**
   * The argument order matches the field order above; _localFieldCount goes to the base.
   */
  protected ViewUpgradeOtaDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmOtaCancel,
      TextView confirmOtaConfirm,
      MaterialButton dialogUpgradeBtnUpdate,
      TextView dialogUpgradeTvVersion,
      LinearLayout otaConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmOtaCancel = confirmOtaCancel;
    this.confirmOtaConfirm = confirmOtaConfirm;
    this.dialogUpgradeBtnUpdate = dialogUpgradeBtnUpdate;
    this.dialogUpgradeTvVersion = dialogUpgradeTvVersion;
    this.otaConfirm = otaConfirm;
  }

  /**
   * With attachToRoot true the tree joins root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ViewUpgradeOtaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewUpgradeOtaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUpgradeOtaDialogBinding>inflateInternal(inflater, R.layout.view_upgrade_ota_dialog, root, attachToRoot, component);
  }

  /**
   * No parent and not attached, so the caller must add the root view.
   */
  @NonNull
  public static ViewUpgradeOtaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewUpgradeOtaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewUpgradeOtaDialogBinding>inflateInternal(inflater, R.layout.view_upgrade_ota_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_upgrade_ota_dialog tree; the result is cast to
   * this type.
   */
  public static ViewUpgradeOtaDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewUpgradeOtaDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewUpgradeOtaDialogBinding)bind(component, view, R.layout.view_upgrade_ota_dialog);
  }
}
