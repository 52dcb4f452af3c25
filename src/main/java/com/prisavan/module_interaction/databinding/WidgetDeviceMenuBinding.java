/*
 * Declares the binding for widget_device_menu. It has no variables, only direct references to an
 * icon ImageView and name and value TextViews, so the binding itself sets nothing on them. Any
 * content beyond what the layout defines must be set on these fields by callers. The constructor
 * stores the views the concrete binding found. Every inflate and bind overload resolves to
 * R.layout.widget_device_menu, and the short forms use DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for widget_device_menu with no variables.
 */
@SuppressWarnings("deprecation")
public abstract class WidgetDeviceMenuBinding extends ViewDataBinding {
  /**
   * Final and NonNull, set once from the views mapped by id, so these references stay valid for
   * the binding's life.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  /**
   * The view parameters arrive in icon, name, value order; the concrete binding supplies them from
   * mapped slots 1, 2 and 3.
   */
  protected WidgetDeviceMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView name,
      TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.value = value;
  }

  @NonNull
  public static WidgetDeviceMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the default component makes this the same as the deprecated overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static WidgetDeviceMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the view detached, and root only supplies layout parameters.
    return ViewDataBinding.<WidgetDeviceMenuBinding>inflateInternal(inflater, R.layout.widget_device_menu, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDeviceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static WidgetDeviceMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so no container layout parameters are applied to the root view.
    return ViewDataBinding.<WidgetDeviceMenuBinding>inflateInternal(inflater, R.layout.widget_device_menu, null, false, component);
  }

  public static WidgetDeviceMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static WidgetDeviceMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from widget_device_menu.
    return (WidgetDeviceMenuBinding)bind(component, view, R.layout.widget_device_menu);
  }
}
