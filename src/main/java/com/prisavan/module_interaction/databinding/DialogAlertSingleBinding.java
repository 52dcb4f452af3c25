/*
 * Gives typed access to the views of the single-alert dialog: an icon image and a select image, a
 * delete row, title, content, cancel and confirm texts, and two plain views named for the top and
 * bottom of the confirm area. The inflate overloads load R.layout.dialog_alert_single with
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * The forms without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * Object-typed forms. All nine fields are final and are set once in the protected constructor, in
 * the order of its parameters.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;

/**
 * Binding for dialog_alert_single with no variables.
 */
@SuppressWarnings("deprecation")
public abstract class DialogAlertSingleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View viewSingleConfirmBottom;

  @NonNull
  public final View viewSingleConfirmTop;

  protected DialogAlertSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      ImageView ivSelect,
      LinearLayout llDelete,
      TextView tvCancel,
      TextView tvConfirm,
      TextView tvContent,
      TextView tvTitle,
      View viewSingleConfirmBottom,
      View viewSingleConfirmTop) {
    // DialogAlertSingleBindingImpl passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.llDelete = llDelete;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewSingleConfirmBottom = viewSingleConfirmBottom;
    this.viewSingleConfirmTop = viewSingleConfirmTop;
  }

  @NonNull
  public static DialogAlertSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root lends layout parameters only and the caller adds the returned
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAlertSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAlertSingleBinding>inflateInternal(inflater, R.layout.dialog_alert_single, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlertSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAlertSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root is detached and gets no container layout parameters.
    return ViewDataBinding.<DialogAlertSingleBinding>inflateInternal(inflater, R.layout.dialog_alert_single, null, false, component);
  }

  public static DialogAlertSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAlertSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds for a view inflated from
    // dialog_alert_single.
    return (DialogAlertSingleBinding)bind(component, view, R.layout.dialog_alert_single);
  }
}
