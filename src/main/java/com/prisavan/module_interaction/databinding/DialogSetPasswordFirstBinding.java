/*
 * Holds typed references to three text views of the dialog_set_password_first layout. Static
 * inflate and bind methods pass this layout's resource id to ViewDataBinding, and the concrete
 * subclass fills the fields when it is built. The overloads that take the component as Object are
 * deprecated, and the ones without a component use DataBindingUtil's default.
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
 * Binding for dialog_set_password_first with no variables.
 */
@SuppressWarnings("deprecation")
public abstract class DialogSetPasswordFirstBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToSet;

  @NonNull
  public final TextView tvUnpair;

  /**
   * Views are stored in the order tvTitle, tvToSet, tvUnpair, and the subclass must cast its
   * mapped slots to match that order.
   */
  protected DialogSetPasswordFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      TextView tvToSet,
      TextView tvUnpair) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvToSet = tvToSet;
    this.tvUnpair = tvUnpair;
  }

  @NonNull
  public static DialogSetPasswordFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSetPasswordFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root, if given, only for layout
    // parameters.
    return ViewDataBinding.<DialogSetPasswordFirstBinding>inflateInternal(inflater, R.layout.dialog_set_password_first, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetPasswordFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSetPasswordFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is supplied, so the returned root is unattached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<DialogSetPasswordFirstBinding>inflateInternal(inflater, R.layout.dialog_set_password_first, null, false, component);
  }

  public static DialogSetPasswordFirstBinding bind(@NonNull View view) {
    // Binds an existing root view of dialog_set_password_first using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogSetPasswordFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id; the view must be the root
    // of this layout.
    return (DialogSetPasswordFirstBinding)bind(component, view, R.layout.dialog_set_password_first);
  }
}
