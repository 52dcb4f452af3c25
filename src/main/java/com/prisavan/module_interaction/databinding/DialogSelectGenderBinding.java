/*
 * Holds typed references to the eight views of the dialog_select_gender layout: a close control,
 * male and female choices that each have a container, an image and a text, and a confirm control.
 * Static inflate and bind methods pass this layout's resource id to ViewDataBinding, and the
 * concrete subclass fills the final fields from its mapped views when it is built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;

/**
 * Base binding for dialog_select_gender. 
 */
public abstract class DialogSelectGenderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final ConstraintLayout llMale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final ConstraintLayout llFemale;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final LinearLayout llConfirm;

  /**
   * Only subclasses call this. _localFieldCount is passed on to ViewDataBinding, and each view is
   * stored as given, so callers must supply the views in this parameter order.
   */
  protected DialogSelectGenderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llClose, ConstraintLayout llMale, ImageView ivMale, TextView tvMale, ConstraintLayout llFemale, ImageView ivFemale, TextView tvFemale, LinearLayout llConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llClose = llClose;
    this.llMale = llMale;
    this.ivMale = ivMale;
    this.tvMale = tvMale;
    this.llFemale = llFemale;
    this.ivFemale = ivFemale;
    this.tvFemale = tvFemale;
    this.llConfirm = llConfirm;
  }

  @NonNull
  public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the DataBindingComponent registered as the default through DataBindingUtil, which may
    // be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<DialogSelectGenderBinding>inflateInternal(inflater, R.layout.dialog_select_gender, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the inflated root unattached and without parent layout
    // parameters, so the caller must place it, for example as a dialog's content.
    return ViewDataBinding.<DialogSelectGenderBinding>inflateInternal(inflater, R.layout.dialog_select_gender, null, false, component);
  }

  @NonNull
  public static DialogSelectGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of an inflated dialog_select_gender layout; the cast
    // narrows the general binding that the base bind returns.
    return (DialogSelectGenderBinding)bind(component, view, R.layout.dialog_select_gender);
  }
}
