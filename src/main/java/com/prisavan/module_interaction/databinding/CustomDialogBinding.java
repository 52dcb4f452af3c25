/*
 * Typed binding for the custom dialog layout, holding an icon view and a tip text view and no
 * bindable variables. The inflate and bind overloads all end in ViewDataBinding calls carrying
 * R.layout.custom_dialog, with the short forms supplying DataBindingUtil's default component.
 * Since nothing is data-bound, callers set the image and text directly through the two fields.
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
 * Binding for custom_dialog with no variables: icon and tip text.
 */
@SuppressWarnings("deprecation")
public abstract class CustomDialogBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped view array.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tipStr;

  /**
   * Views are passed in the order img, then tipStr.
   */
  protected CustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img,
      TextView tipStr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.tipStr = tipStr;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomDialogBinding>inflateInternal(inflater, R.layout.custom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view has no parent layout params until the caller
    // adds it.
    return ViewDataBinding.<CustomDialogBinding>inflateInternal(inflater, R.layout.custom_dialog, null, false, component);
  }

  /**
   * Binds a view that is already inflated rather than creating one.
   */
  public static CustomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from custom_dialog.
    return (CustomDialogBinding)bind(component, view, R.layout.custom_dialog);
  }
}
