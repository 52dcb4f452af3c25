/*
 * Binding for the dialog_user_detail_header_picture layout that exposes no view fields, only the
 * root reached through ViewDataBinding. Static inflate overloads pass this layout's resource id to
 * ViewDataBinding's inflateInternal, and bind wraps an already inflated root. The overloads
 * without a component use DataBindingUtil's default.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;

/**
 * Base binding for dialog_user_detail_header_picture. 
 */
public abstract class DialogUserDetailHeaderPictureBinding extends ViewDataBinding {
  /**
   * With no view fields, the constructor only forwards the component, the root and the local field
   * count.
   */
  protected DialogUserDetailHeaderPictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogUserDetailHeaderPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null if none was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserDetailHeaderPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<DialogUserDetailHeaderPictureBinding>inflateInternal(inflater, R.layout.dialog_user_detail_header_picture, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserDetailHeaderPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserDetailHeaderPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no layout parameters from a parent.
    return ViewDataBinding.<DialogUserDetailHeaderPictureBinding>inflateInternal(inflater, R.layout.dialog_user_detail_header_picture, null, false, component);
  }

  @NonNull
  public static DialogUserDetailHeaderPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserDetailHeaderPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result is narrowed from the general binding.
    return (DialogUserDetailHeaderPictureBinding)bind(component, view, R.layout.dialog_user_detail_header_picture);
  }
}
