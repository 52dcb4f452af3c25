/*
 * Gives typed access to the left-hand bullet item layout: its RelativeLayout root, ImageView and
 * TextView are final fields filled once by the constructor. All inflate overloads end in
 * inflateInternal with view_device_bullet_item_left. The bind overloads attach this binding to a
 * root that was inflated without one. The component-free overloads forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
 * Base binding for view_device_bullet_item_left. 
 */
public abstract class ViewDeviceBulletItemLeftBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final ImageView ivBulletImg;

  @NonNull
  public final TextView tvBulletContent;

  protected ViewDeviceBulletItemLeftBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootview, ImageView ivBulletImg, TextView tvBulletContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootview = rootview;
    this.ivBulletImg = ivBulletImg;
    this.tvBulletContent = tvBulletContent;
  }

  @NonNull
  public static ViewDeviceBulletItemLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot true also adds the root under the given parent; the binding is returned
    // either way, and its root is reached through getRoot().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceBulletItemLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDeviceBulletItemLeftBinding>inflateInternal(inflater, R.layout.view_device_bullet_item_left, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeviceBulletItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceBulletItemLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewDeviceBulletItemLeftBinding>inflateInternal(inflater, R.layout.view_device_bullet_item_left, null, false, component);
  }

  @NonNull
  public static ViewDeviceBulletItemLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceBulletItemLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id: that id decides which binding class is built for the view,
    // so it must be the root of view_device_bullet_item_left.
    return (ViewDeviceBulletItemLeftBinding)bind(component, view, R.layout.view_device_bullet_item_left);
  }
}
