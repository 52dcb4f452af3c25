/*
 * Lets callers inflate R.layout.activity_heart_rate_detail or bind to a view already inflated from
 * it, and keeps the HeartRateDetailViewModel that the subclass reads. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 * Those pass the layout id to inflateInternal or to the base bind.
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

/** Base binding for R.layout.activity_heart_rate_detail: views with ids and bindable variables. */
public abstract class ActivityHeartRateDetailBinding extends ViewDataBinding {
  /**
   * Assigned by setVm; getVm gives null before any model is set.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.widget.main_activity.HeartRateDetailViewModel mVm;

  protected ActivityHeartRateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model and marks it dirty; its observable fields are re-registered on
   * the next binding pass, not during this call.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.HeartRateDetailViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.widget.main_activity.HeartRateDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityHeartRateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; a null root means no parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHeartRateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHeartRateDetailBinding>inflateInternal(inflater, R.layout.activity_heart_rate_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeartRateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHeartRateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller adds the returned root to a container itself.
    return ViewDataBinding.<ActivityHeartRateDetailBinding>inflateInternal(inflater, R.layout.activity_heart_rate_detail, null, false, component);
  }

  public static ActivityHeartRateDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeartRateDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // For this cast to hold, view must be the root of a tree inflated from
    // activity_heart_rate_detail.
    return (ActivityHeartRateDetailBinding)bind(component, view, R.layout.activity_heart_rate_detail);
  }
}
