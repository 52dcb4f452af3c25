/*
 * Provides typed handles to the six id'd views of view_file_ota_dialog: a cancel icon, two further
 * images, a status TextView, a MyProgressBar and a hint TextView. There are no bindable variables.
 * The caller inflates the layout with one of the static methods and then drives progress, text and
 * images directly through these fields. The concrete subclass finds the views and passes them to
 * the protected constructor.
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
import com.prisavan.module_interaction.ui.widget.MyProgressBar;

/**
 * Base binding for view_file_ota_dialog. 
 */
public abstract class ViewFileOtaDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivSrc;

  @NonNull
  public final TextView tvCurrentDoing;

  @NonNull
  public final MyProgressBar dialogProgress;

  @NonNull
  public final TextView tvHint;

  /**
   * Each view arrives already cast by the subclass from the mapBindings array; _localFieldCount is
   * 0 there, since nothing is observed.
   */
  protected ViewFileOtaDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCancel, ImageView ivGif, ImageView ivSrc, TextView tvCurrentDoing, MyProgressBar dialogProgress, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.ivGif = ivGif;
    this.ivSrc = ivSrc;
    this.tvCurrentDoing = tvCurrentDoing;
    this.dialogProgress = dialogProgress;
    this.tvHint = tvHint;
  }

  @NonNull
  public static ViewFileOtaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; with attachToRoot false, root supplies only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFileOtaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The resource id picks the binding class, so it must stay view_file_ota_dialog.
    return ViewDataBinding.<ViewFileOtaDialogBinding>inflateInternal(inflater, R.layout.view_file_ota_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFileOtaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFileOtaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<ViewFileOtaDialogBinding>inflateInternal(inflater, R.layout.view_file_ota_dialog, null, false, component);
  }

  @NonNull
  public static ViewFileOtaDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFileOtaDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_file_ota_dialog; the result is cast to this type.
    return (ViewFileOtaDialogBinding)bind(component, view, R.layout.view_file_ota_dialog);
  }
}
