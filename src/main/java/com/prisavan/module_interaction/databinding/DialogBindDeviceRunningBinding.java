/*
 * Gives typed access to four views of dialog_bind_device_running: a title text, a watch image, a
 * progress bar and a phone image. The inflate overloads go through ViewDataBinding.inflateInternal
 * and the bind overloads through ViewDataBinding.bind, both with that layout id, and the short
 * forms supply DataBindingUtil.getDefaultComponent(). The fields are final and are set only by the
 * protected constructor.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;

/**
 * Base binding for dialog_bind_device_running. 
 */
public abstract class DialogBindDeviceRunningBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogConnectTitle;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final ProgressBar spinKit;

  @NonNull
  public final ImageView ivPhone;

  /**
   * The parameter order is title, watch, progress bar, phone, and the implementing class must
   * match it slot by slot.
   */
  protected DialogBindDeviceRunningBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dialogConnectTitle, ImageView ivWatch, ProgressBar spinKit, ImageView ivPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogConnectTitle = dialogConnectTitle;
    this.ivWatch = ivWatch;
    this.spinKit = spinKit;
    this.ivPhone = ivPhone;
  }

  @NonNull
  public static DialogBindDeviceRunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller attaches the
    // result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindDeviceRunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBindDeviceRunningBinding>inflateInternal(inflater, R.layout.dialog_bind_device_running, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBindDeviceRunningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindDeviceRunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is returned detached and without a container's layout
    // parameters.
    return ViewDataBinding.<DialogBindDeviceRunningBinding>inflateInternal(inflater, R.layout.dialog_bind_device_running, null, false, component);
  }

  @NonNull
  public static DialogBindDeviceRunningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindDeviceRunningBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view, so the cast holds for views
    // from this layout.
    return (DialogBindDeviceRunningBinding)bind(component, view, R.layout.dialog_bind_device_running);
  }
}
