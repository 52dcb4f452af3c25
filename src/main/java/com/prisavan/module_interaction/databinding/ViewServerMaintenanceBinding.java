/*
 * Typed holder for the view_server_maintenance layout's message TextView and MaterialButton, with
 * no data variables. Callers fill in the message and handle the button directly on these fields.
 * The static factories inflate or bind by this layout's id through ViewDataBinding, defaulting the
 * component from DataBindingUtil. The two-argument inflate gives no parent, so the root is not
 * attached.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;

/**
 * Binding for view_server_maintenance with no variables.
 */
@SuppressWarnings("deprecation")
public abstract class ViewServerMaintenanceBinding extends ViewDataBinding {
  /**
   * The implementation fills this field from binding slot 2.
   */
  @NonNull
  public final MaterialButton dialogVersionBtnUpdate;

  @NonNull
  public final TextView dialogVersionTvMsg;

  /**
   * The button comes before the message here, the reverse of their slot order (message at 1,
   * button at 2), so the implementation passes slot 2 first.
   */
  protected ViewServerMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton dialogVersionBtnUpdate,
      TextView dialogVersionTvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogVersionBtnUpdate = dialogVersionBtnUpdate;
    this.dialogVersionTvMsg = dialogVersionTvMsg;
  }

  @NonNull
  public static ViewServerMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewServerMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewServerMaintenanceBinding>inflateInternal(inflater, R.layout.view_server_maintenance, root, attachToRoot, component);
  }

  @NonNull
  public static ViewServerMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewServerMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewServerMaintenanceBinding>inflateInternal(inflater, R.layout.view_server_maintenance, null, false, component);
  }

  public static ViewServerMaintenanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewServerMaintenanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException unless view was inflated from this layout.
    return (ViewServerMaintenanceBinding)bind(component, view, R.layout.view_server_maintenance);
  }
}
