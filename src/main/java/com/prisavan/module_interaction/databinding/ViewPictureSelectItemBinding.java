/*
 * Holds the root ConstraintLayout and the two ImageViews of the view_picture_select_item layout,
 * and offers static factories that inflate or bind that layout. The layout has no data variables,
 * so the binding is only a typed view holder. Each inflate and bind overload forwards to
 * ViewDataBinding with this layout's id, using DataBindingUtil's default component when none is
 * given.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;

/**
 * Base binding for view_picture_select_item. 
 */
public abstract class ViewPictureSelectItemBinding extends ViewDataBinding {
  /**
   * The implementation fills this field from binding slot 0, the slot holding the root view.
   */
  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivSelectPicture;

  protected ViewPictureSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootview, ImageView ivPicture, ImageView ivSelectPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootview = rootview;
    this.ivPicture = ivPicture;
    this.ivSelectPicture = ivSelectPicture;
  }

  @NonNull
  public static ViewPictureSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPictureSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPictureSelectItemBinding>inflateInternal(inflater, R.layout.view_picture_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPictureSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPictureSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is detached.
    return ViewDataBinding.<ViewPictureSelectItemBinding>inflateInternal(inflater, R.layout.view_picture_select_item, null, false, component);
  }

  @NonNull
  public static ViewPictureSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPictureSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if view was inflated from a different layout.
    return (ViewPictureSelectItemBinding)bind(component, view, R.layout.view_picture_select_item);
  }
}
