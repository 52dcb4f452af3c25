/*
 * Exposes the right-hand bullet item layout through three final fields assigned once by the
 * constructor: its RelativeLayout root, ImageView and TextView. The inflate overloads all call
 * inflateInternal with view_device_bullet_item_right, with or without a parent. The bind overloads
 * create the binding for a root already in the hierarchy. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;

/**
 * Base binding for view_device_bullet_item_right. 
 */
public abstract class ViewDeviceBulletItemRightBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final ImageView ivBulletImg;

  @NonNull
  public final TextView tvBulletContent;

  /**
   * Takes the views the subclass has already found; the fields are final, so a binding keeps the
   * same three views for its whole life.
   */
  protected ViewDeviceBulletItemRightBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootview, ImageView ivBulletImg, TextView tvBulletContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootview = rootview;
    this.ivBulletImg = ivBulletImg;
    this.tvBulletContent = tvBulletContent;
  }

  @NonNull
  public static ViewDeviceBulletItemRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceBulletItemRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDeviceBulletItemRightBinding>inflateInternal(inflater, R.layout.view_device_bullet_item_right, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeviceBulletItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false: the root's XML layout_
    // attributes are not turned into layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceBulletItemRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewDeviceBulletItemRightBinding>inflateInternal(inflater, R.layout.view_device_bullet_item_right, null, false, component);
  }

  @NonNull
  public static ViewDeviceBulletItemRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceBulletItemRightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDeviceBulletItemRightBinding)bind(component, view, R.layout.view_device_bullet_item_right);
  }
}
