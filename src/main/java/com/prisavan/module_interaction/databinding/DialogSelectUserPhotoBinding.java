/*
 * Holds typed references to the three views of the dialog_select_user_photo layout: a close
 * control and two option containers. Static inflate and bind methods pass this layout's resource
 * id to ViewDataBinding and return the narrowed binding, and the concrete subclass supplies the
 * views when it is built.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;

/**
 * Base binding for dialog_select_user_photo. 
 */
public abstract class DialogSelectUserPhotoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final ConstraintLayout llPhoto;

  @NonNull
  public final ConstraintLayout llPicture;

  /**
   * Subclass constructors must pass the views in this order; each one is stored as given in a
   * final field.
   */
  protected DialogSelectUserPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llClose, ConstraintLayout llPhoto, ConstraintLayout llPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llClose = llClose;
    this.llPhoto = llPhoto;
    this.llPicture = llPicture;
  }

  @NonNull
  public static DialogSelectUserPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the DataBindingComponent registered as the default in DataBindingUtil, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectUserPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: true adds the tree to root, and false
    // keeps root only for layout parameters.
    return ViewDataBinding.<DialogSelectUserPhotoBinding>inflateInternal(inflater, R.layout.dialog_select_user_photo, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectUserPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the result is detached and the caller must place it.
    return ViewDataBinding.<DialogSelectUserPhotoBinding>inflateInternal(inflater, R.layout.dialog_select_user_photo, null, false, component);
  }

  @NonNull
  public static DialogSelectUserPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectUserPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already the root of a dialog_select_user_photo layout instead of
    // inflating a new one.
    return (DialogSelectUserPhotoBinding)bind(component, view, R.layout.dialog_select_user_photo);
  }
}
