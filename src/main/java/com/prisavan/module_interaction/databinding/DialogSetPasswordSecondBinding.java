/*
 * Holds typed references to four text views of the dialog_set_password_second layout. The
 * constructor takes them in the order confirm, password, title, unpair, which differs from the id
 * order used when the tree is mapped, so the subclass casts its slots out of sequence. Static
 * inflate and bind methods pass this layout's resource id to ViewDataBinding, and the ones without
 * a component use DataBindingUtil's default.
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
 * Binding for dialog_set_password_second with no variables.
 */
@SuppressWarnings("deprecation")
public abstract class DialogSetPasswordSecondBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnpair;

  /**
   * Each argument goes straight into the matching final field. All four share the TextView type,
   * so passing two views in swapped order would swap the fields without any error.
   */
  protected DialogSetPasswordSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm,
      TextView tvPassword,
      TextView tvTitle,
      TextView tvUnpair) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvPassword = tvPassword;
    this.tvTitle = tvTitle;
    this.tvUnpair = tvUnpair;
  }

  @NonNull
  public static DialogSetPasswordSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSetPasswordSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the tree stays unattached.
    return ViewDataBinding.<DialogSetPasswordSecondBinding>inflateInternal(inflater, R.layout.dialog_set_password_second, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetPasswordSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSetPasswordSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<DialogSetPasswordSecondBinding>inflateInternal(inflater, R.layout.dialog_set_password_second, null, false, component);
  }

  public static DialogSetPasswordSecondBinding bind(@NonNull View view) {
    // Wraps an existing root view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogSetPasswordSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for this layout id to this type.
    return (DialogSetPasswordSecondBinding)bind(component, view, R.layout.dialog_set_password_second);
  }
}
