/*
 * Binding base for activity_bind_device. It holds the three views, the app bar and the two
 * FrameLayout containers, and the BindDeviceViewModel that a subclass binds through setVm. The
 * static inflate and bind methods all pass the layout id to ViewDataBinding, and the overloads
 * without a component use DataBindingUtil's default component.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

/**
 * Base binding for activity_bind_device. It holds the app bar, the container that takes the bind fragments and the once-only guide.
 */
public abstract class ActivityBindDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final FrameLayout fragmentContainerView;

  @NonNull
  public final FrameLayout onceGuideContainer;

  @Bindable
  protected BindDeviceViewModel mVm;

  /**
   * _localFieldCount is the number of observables the subclass watches, and it is handed to
   * ViewDataBinding. The three views come from the subclass once it has mapped the layout.
   */
  protected ActivityBindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarView appBar, FrameLayout fragmentContainerView, FrameLayout onceGuideContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fragmentContainerView = fragmentContainerView;
    this.onceGuideContainer = onceGuideContainer;
  }

  /**
   * The subclass stores the view model in mVm and requests a rebind. The getter below only returns
   * mVm.
   */
  public abstract void setVm(@Nullable BindDeviceViewModel vm);

  @Nullable
  public BindDeviceViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_bind_device. With attachToRoot true the new views are added to
    // root, and with it false root only supplies layout parameters.
    return ViewDataBinding.<ActivityBindDeviceBinding>inflateInternal(inflater, R.layout.activity_bind_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the views are not attached anywhere and layout parameters come from
    // the layout alone.
    return ViewDataBinding.<ActivityBindDeviceBinding>inflateInternal(inflater, R.layout.activity_bind_device, null, false, component);
  }

  @NonNull
  public static ActivityBindDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from
    // activity_bind_device.
    return (ActivityBindDeviceBinding)bind(component, view, R.layout.activity_bind_device);
  }
}
