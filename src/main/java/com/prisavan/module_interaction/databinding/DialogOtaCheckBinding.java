/*
 * Binding for the dialog_ota_check layout that exposes two ImageViews and a TextView as final
 * fields, so callers can reach them directly. A subclass passes the views into the protected
 * constructor in the fixed order battery state, check state, cancel. The static inflate overloads
 * create a new tree, and the bind overloads wrap one that already exists. Overloads without a
 * component argument forward to DataBindingUtil's default component.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;

/**
 * Base binding for dialog_ota_check. 
 */
public abstract class DialogOtaCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBatteryState;

  @NonNull
  public final ImageView ivOtaCheckState;

  @NonNull
  public final TextView tvCancel;

  /**
   * Positional parameters. ivBatteryState and ivOtaCheckState are both ImageViews, so swapping
   * them would compile yet bind the wrong view.
   */
  protected DialogOtaCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBatteryState, ImageView ivOtaCheckState, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBatteryState = ivBatteryState;
    this.ivOtaCheckState = ivOtaCheckState;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogOtaCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is looked up on every call. It is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOtaCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_ota_check and returns its binding. With attachToRoot true, the tree
    // is also added to root.
    return ViewDataBinding.<DialogOtaCheckBinding>inflateInternal(inflater, R.layout.dialog_ota_check, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOtaCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOtaCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attachment, the tree comes back detached for the caller to place.
    return ViewDataBinding.<DialogOtaCheckBinding>inflateInternal(inflater, R.layout.dialog_ota_check, null, false, component);
  }

  @NonNull
  public static DialogOtaCheckBinding bind(@NonNull View view) {
    // For a tree inflated elsewhere. The view must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOtaCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides the binding type. A view from another layout makes this cast fail.
    return (DialogOtaCheckBinding)bind(component, view, R.layout.dialog_ota_check);
  }
}
