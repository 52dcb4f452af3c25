/*
 * Binding for dialog_offlinemap_ota_success that exposes eight views as final fields: a cancel
 * ImageView, two LinearLayout groups named for light and dark mode that each pair with two
 * ImageViews, and a MaterialButton. Callers get typed access to these views without a lookup. A
 * subclass supplies all eight through the protected constructor in positional order. The static
 * inflate and bind overloads create or wrap the tree for this layout, and those without a
 * component argument fall back to DataBindingUtil's default.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;

/**
 * Base binding for dialog_offlinemap_ota_success. 
 */
public abstract class DialogOfflinemapOtaSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  /**
   * Holds the light-mode group. ivLight1 and ivLight2 are separate fields, so they can be changed
   * without going through this container.
   */
  @NonNull
  public final LinearLayout llLightMode;

  @NonNull
  public final ImageView ivLight1;

  @NonNull
  public final ImageView ivLight2;

  /**
   * The dark-mode counterpart of llLightMode, paired with ivDark1 and ivDark2.
   */
  @NonNull
  public final LinearLayout llDarkMode;

  @NonNull
  public final ImageView ivDark1;

  @NonNull
  public final ImageView ivDark2;

  /**
   * Comes from the Material Components library. The layout's btn_confirm element must be a
   * MaterialButton or a subclass of it, otherwise the cast made while building the binding fails.
   */
  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Parameter order matches the field order above. Five ImageViews and two LinearLayouts share
   * types here, so a swapped argument would compile yet bind the wrong view.
   */
  protected DialogOfflinemapOtaSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCancel, LinearLayout llLightMode, ImageView ivLight1, ImageView ivLight2, LinearLayout llDarkMode, ImageView ivDark1, ImageView ivDark2, MaterialButton btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.llLightMode = llLightMode;
    this.ivLight1 = ivLight1;
    this.ivLight2 = ivLight2;
    this.llDarkMode = llDarkMode;
    this.ivDark1 = ivDark1;
    this.ivDark2 = ivDark2;
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static DialogOfflinemapOtaSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is read at call time, so it is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOfflinemapOtaSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. With attachToRoot true, the tree is also added
    // to root.
    return ViewDataBinding.<DialogOfflinemapOtaSuccessBinding>inflateInternal(inflater, R.layout.dialog_offlinemap_ota_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOfflinemapOtaSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOfflinemapOtaSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree, because the parent is null and nothing is attached.
    return ViewDataBinding.<DialogOfflinemapOtaSuccessBinding>inflateInternal(inflater, R.layout.dialog_offlinemap_ota_success, null, false, component);
  }

  @NonNull
  public static DialogOfflinemapOtaSuccessBinding bind(@NonNull View view) {
    // For a tree that was already inflated. The view must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOfflinemapOtaSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding type. A view from any other layout makes the cast fail.
    return (DialogOfflinemapOtaSuccessBinding)bind(component, view, R.layout.dialog_offlinemap_ota_success);
  }
}
