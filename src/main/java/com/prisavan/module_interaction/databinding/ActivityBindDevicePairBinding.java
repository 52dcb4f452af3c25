/*
 * Declares the app bar and MaterialButton of the activity_bind_device_pair layout, a bindable
 * device-name string, and the static factories that inflate or bind that layout. Factories without
 * a component add DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * which pass R.layout.activity_bind_device_pair to ViewDataBinding. setDeviceName is left to the
 * concrete subclass.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.AppBarView;

/**
 * Base binding for activity_bind_device_pair. It shows the bound watch name and the pair button.
 */
public abstract class ActivityBindDevicePairBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final MaterialButton pairButton;

  /**
   * Holds the last name given to setDeviceName; it is null until one is set, and getDeviceName
   * returns it unchanged.
   */
  @Bindable
  protected String mDeviceName;

  protected ActivityBindDevicePairBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarView appBar, MaterialButton pairButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.pairButton = pairButton;
  }

  /**
   * The implementation stores the name and schedules a rebind, so the displayed text follows each
   * call.
   */
  public abstract void setDeviceName(@Nullable String deviceName);

  @Nullable
  public String getDeviceName() {
    return mDeviceName;
  }

  @NonNull
  public static ActivityBindDevicePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindDevicePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindDevicePairBinding>inflateInternal(inflater, R.layout.activity_bind_device_pair, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindDevicePairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindDevicePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityBindDevicePairBinding>inflateInternal(inflater, R.layout.activity_bind_device_pair, null, false, component);
  }

  @NonNull
  public static ActivityBindDevicePairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindDevicePairBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_bind_device_pair.
    return (ActivityBindDevicePairBinding)bind(component, view, R.layout.activity_bind_device_pair);
  }
}
