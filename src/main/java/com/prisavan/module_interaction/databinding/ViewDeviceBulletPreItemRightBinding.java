/*
 * Exposes the right pre-item bullet layout as three final fields assigned once in the constructor:
 * a RelativeLayout root, an ImageView and a SimpleScrollTextView. The text field carries the
 * SimpleScrollTextView type, so code using this binding gets that view's own API directly. The
 * inflate overloads all reach inflateInternal with view_device_bullet_pre_item_right, with or
 * without a parent, and bind wraps an existing root. Overloads lacking a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.bullet_comments.SimpleScrollTextView;

/**
 * Base binding for view_device_bullet_pre_item_right. 
 */
public abstract class ViewDeviceBulletPreItemRightBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final ImageView ivBulletImg;

  @NonNull
  public final SimpleScrollTextView tvBulletContent;

  /**
   * The subclass passes a local field count of 0; the base class sizes its field observers from
   * this count.
   */
  protected ViewDeviceBulletPreItemRightBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootview, ImageView ivBulletImg, SimpleScrollTextView tvBulletContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootview = rootview;
    this.ivBulletImg = ivBulletImg;
    this.tvBulletContent = tvBulletContent;
  }

  @NonNull
  public static ViewDeviceBulletPreItemRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceBulletPreItemRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDeviceBulletPreItemRightBinding>inflateInternal(inflater, R.layout.view_device_bullet_pre_item_right, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeviceBulletPreItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceBulletPreItemRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewDeviceBulletPreItemRightBinding>inflateInternal(inflater, R.layout.view_device_bullet_pre_item_right, null, false, component);
  }

  @NonNull
  public static ViewDeviceBulletPreItemRightBinding bind(@NonNull View view) {
    // Wraps a view that is already the root of view_device_bullet_pre_item_right instead of
    // inflating a new one; the layout id decides which binding class is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceBulletPreItemRightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDeviceBulletPreItemRightBinding)bind(component, view, R.layout.view_device_bullet_pre_item_right);
  }
}
