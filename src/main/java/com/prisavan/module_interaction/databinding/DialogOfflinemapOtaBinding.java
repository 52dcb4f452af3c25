/*
 * Binding for the dialog_offlinemap_ota layout that exposes seven views: a MyProgressBar1, two
 * ImageViews, two LinearLayouts and two TextViews. Holding them as final fields lets callers reach
 * them without searching the tree. The protected constructor stores views that a subclass passes
 * in positional order. The static inflate and bind methods create or wrap the view tree and return
 * that subclass through this base type. Overloads without a component argument use
 * DataBindingUtil's default one.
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
import com.prisavan.module_interaction.ui.widget.MyProgressBar1;

/**
 * Binding for dialog_offlinemap_ota with no variables.
 */
@SuppressWarnings("deprecation")
public abstract class DialogOfflinemapOtaBinding extends ViewDataBinding {
  /**
   * Typed as the module's own widget class. The layout's dialog_progress element must be a
   * MyProgressBar1 or a subclass of it, otherwise the cast made while building the binding throws.
   */
  @NonNull
  public final MyProgressBar1 dialogProgress;

  @NonNull
  public final ImageView imgGif;

  @NonNull
  public final ImageView ivCancel;

  /**
   * The two LinearLayouts are containers inside the dialog. Their contents are defined by the
   * layout, not by this class.
   */
  @NonNull
  public final LinearLayout llInstallDoing;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvPrgressTextName;

  @NonNull
  public final TextView tvPrgressValue;

  /**
   * Views arrive by position. The two ImageViews, two LinearLayouts and two TextViews each share a
   * type, so swapping a pair here or in a subclass would compile yet attach the wrong view.
   */
  protected DialogOfflinemapOtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyProgressBar1 dialogProgress,
      ImageView imgGif,
      ImageView ivCancel,
      LinearLayout llInstallDoing,
      LinearLayout llLoading,
      TextView tvPrgressTextName,
      TextView tvPrgressValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogProgress = dialogProgress;
    this.imgGif = imgGif;
    this.ivCancel = ivCancel;
    this.llInstallDoing = llInstallDoing;
    this.llLoading = llLoading;
    this.tvPrgressTextName = tvPrgressTextName;
    this.tvPrgressValue = tvPrgressValue;
  }

  @NonNull
  public static DialogOfflinemapOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is looked up now, not cached, so a later DataBindingUtil change
    // affects later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogOfflinemapOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_offlinemap_ota and binds its root in one call. With attachToRoot
    // true, the tree is also added to root.
    return ViewDataBinding.<DialogOfflinemapOtaBinding>inflateInternal(inflater, R.layout.dialog_offlinemap_ota, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOfflinemapOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogOfflinemapOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree for the caller to place.
    return ViewDataBinding.<DialogOfflinemapOtaBinding>inflateInternal(inflater, R.layout.dialog_offlinemap_ota, null, false, component);
  }

  public static DialogOfflinemapOtaBinding bind(@NonNull View view) {
    // Wraps a tree inflated elsewhere. The view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogOfflinemapOtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type. Passing a view from another layout makes this cast
    // fail.
    return (DialogOfflinemapOtaBinding)bind(component, view, R.layout.dialog_offlinemap_ota);
  }
}
