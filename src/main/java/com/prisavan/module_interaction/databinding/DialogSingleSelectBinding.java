/*
 * Holds typed references to the views of the dialog_single_select layout: title and content text,
 * a plain View named viewSpace, and cancel and confirm text. Static inflate and bind methods pass
 * this layout's resource id to ViewDataBinding, and the concrete subclass fills the fields from
 * its mapped views.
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
 * Base binding for dialog_single_select. 
 */
public abstract class DialogSingleSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * viewSpace is typed as plain View, so only View methods are available on it without a cast.
   */
  protected DialogSingleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvContent, View viewSpace, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.viewSpace = viewSpace;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogSingleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSingleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: false keeps the tree detached but gives it
    // layout parameters from root.
    return ViewDataBinding.<DialogSingleSelectBinding>inflateInternal(inflater, R.layout.dialog_single_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSingleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the caller must attach the returned root, for instance as a dialog's
    // content.
    return ViewDataBinding.<DialogSingleSelectBinding>inflateInternal(inflater, R.layout.dialog_single_select, null, false, component);
  }

  @NonNull
  public static DialogSingleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSingleSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of this layout; the result is narrowed from the general
    // binding.
    return (DialogSingleSelectBinding)bind(component, view, R.layout.dialog_single_select);
  }
}
