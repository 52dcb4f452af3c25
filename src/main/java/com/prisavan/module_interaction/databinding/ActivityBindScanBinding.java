/*
 * Declares the views of the activity_bind_scan layout (a FrameLayout named rim and two
 * ImageViews), a bindable BindDeviceViewModel, and the static factories for that layout. Factories
 * without a component add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, which hand R.layout.activity_bind_scan to ViewDataBinding. setVm is implemented by
 * the concrete subclass.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceViewModel;

/**
 * Base binding for activity_bind_scan. It holds the scanner frame and the back and help buttons laid over it.
 */
public abstract class ActivityBindScanBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView action2;

  /**
   * Holds the model last given to setVm; getVm returns it, and it is null until set.
   */
  @Bindable
  protected BindDeviceViewModel mVm;

  /**
   * The subclass passes views it located in the inflated tree, in the order rim, back, action2.
   */
  protected ActivityBindScanBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rim, ImageView back, ImageView action2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rim = rim;
    this.back = back;
    this.action2 = action2;
  }

  public abstract void setVm(@Nullable BindDeviceViewModel vm);

  @Nullable
  public BindDeviceViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBindScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityBindScanBinding>inflateInternal(inflater, R.layout.activity_bind_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the returned root view is detached, and the caller must place it.
    return ViewDataBinding.<ActivityBindScanBinding>inflateInternal(inflater, R.layout.activity_bind_scan, null, false, component);
  }

  @NonNull
  public static ActivityBindScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_bind_scan.
    return (ActivityBindScanBinding)bind(component, view, R.layout.activity_bind_scan);
  }
}
