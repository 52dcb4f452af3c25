/*
 * Exposes two ShadowLayout containers and their text views from view_default_shadow_button, plus
 * three bindable variables: a text, a nullable Boolean selection flag and a click listener.
 * Callers change the variables through the abstract setters, which the concrete subclass
 * implements to record what changed and request a rebind. The getters return the stored fields
 * unchanged. The inflate and bind overloads delegate to ViewDataBinding helpers with
 * R.layout.view_default_shadow_button.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lihang.ShadowLayout;
import com.prisavan.module_interaction.R;

/**
 * Binding for view_default_shadow_button: value is the text of both layers, selected shows the selected layer, onClickListener takes the clicks of both.
 */
@SuppressWarnings("deprecation")
public abstract class ViewDefaultShadowButtonBinding extends ViewDataBinding {
  /**
   * Final and non-null like the other view fields, and assigned once in the constructor.
   */
  @NonNull
  public final ShadowLayout llNormal;

  @NonNull
  public final ShadowLayout llSelected;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvSelected;

  /**
   * The text shown in both text views. It stays null until setValue is called.
   */
  @Bindable
  protected String mValue;

  /**
   * Boxed so it can be null. The subclass in this package unboxes null as false, which shows
   * llNormal.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * One listener for both containers; the subclass sets it on llNormal and llSelected together.
   */
  @Bindable
  protected OnClickListener mOnClickListener;

  protected ViewDefaultShadowButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout llNormal,
      ShadowLayout llSelected,
      TextView tvNormal,
      TextView tvSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNormal = llNormal;
    this.llSelected = llSelected;
    this.tvNormal = tvNormal;
    this.tvSelected = tvSelected;
  }

  /**
   * Abstract so the subclass can raise its own dirty bit for value before rebinding.
   */
  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  /**
   * A null value is accepted and later read as not selected.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  /**
   * Passing null clears the click handling on both containers at the next rebind.
   */
  public abstract void setOnClickListener(@Nullable OnClickListener onClickListener);

  @Nullable
  public OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ViewDefaultShadowButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewDefaultShadowButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the button layout, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<ViewDefaultShadowButtonBinding>inflateInternal(inflater, R.layout.view_default_shadow_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDefaultShadowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewDefaultShadowButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the caller adds getRoot() itself.
    return ViewDataBinding.<ViewDefaultShadowButtonBinding>inflateInternal(inflater, R.layout.view_default_shadow_button, null, false, component);
  }

  public static ViewDefaultShadowButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewDefaultShadowButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a view_default_shadow_button layout; the result is
    // cast to this type.
    return (ViewDefaultShadowButtonBinding)bind(component, view, R.layout.view_default_shadow_button);
  }
}
