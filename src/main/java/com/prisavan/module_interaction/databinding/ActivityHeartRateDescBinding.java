/*
 * Lets callers inflate R.layout.activity_heart_rate_desc or wrap a view already inflated from it,
 * and holds the vm variable that the subclass reads. The overloads without a component argument
 * fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those pass the
 * layout id to inflateInternal or to the base bind.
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

import com.prisavan.module_interaction.R;

/** Base binding for R.layout.activity_heart_rate_desc: an app bar whose back calls vm.finishActivity(); the rest is static text. */
public abstract class ActivityHeartRateDescBinding extends ViewDataBinding {
  /**
   * Set through setVm; getVm returns null until a view model has been set.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.widget.main_activity.HeartRateDescViewMode mVm;

  protected ActivityHeartRateDescBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value, sets a dirty bit and schedules a rebind, so the views change on
   * the next binding pass rather than inside this call.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.HeartRateDescViewMode vm);

  @Nullable
  public com.prisavan.module_interaction.ui.widget.main_activity.HeartRateDescViewMode getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityHeartRateDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; a null root gives the tree no
    // parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHeartRateDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHeartRateDescBinding>inflateInternal(inflater, R.layout.activity_heart_rate_desc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeartRateDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHeartRateDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityHeartRateDescBinding>inflateInternal(inflater, R.layout.activity_heart_rate_desc, null, false, component);
  }

  public static ActivityHeartRateDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeartRateDescBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHeartRateDescBinding)bind(component, view, R.layout.activity_heart_rate_desc);
  }
}
