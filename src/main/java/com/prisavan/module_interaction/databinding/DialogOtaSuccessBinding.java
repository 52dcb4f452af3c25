/*
 * Binding for the dialog_ota_success layout that exposes two TextViews, content and cancel, as
 * final fields. A subclass supplies both through the protected constructor. The static inflate
 * overloads create the tree from the layout, and the bind overloads wrap a tree that already
 * exists. Each overload without a component argument passes DataBindingUtil's default component to
 * its fuller counterpart.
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
 * Base binding for dialog_ota_success. 
 */
public abstract class DialogOtaSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCancel;

  /**
   * The two parameters share a type, so passing them in the wrong order would compile yet swap
   * tvContent and tvCancel.
   */
  protected DialogOtaSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogOtaSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is read at call time. It stays null until one is set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOtaSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_ota_success and binds its root. With attachToRoot true, the tree is
    // also added to root.
    return ViewDataBinding.<DialogOtaSuccessBinding>inflateInternal(inflater, R.layout.dialog_ota_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOtaSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOtaSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and nothing is attached, so the caller receives a detached tree.
    return ViewDataBinding.<DialogOtaSuccessBinding>inflateInternal(inflater, R.layout.dialog_ota_success, null, false, component);
  }

  @NonNull
  public static DialogOtaSuccessBinding bind(@NonNull View view) {
    // Wraps an existing tree whose root was inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOtaSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type. Views from other layouts make the cast fail.
    return (DialogOtaSuccessBinding)bind(component, view, R.layout.dialog_ota_success);
  }
}
