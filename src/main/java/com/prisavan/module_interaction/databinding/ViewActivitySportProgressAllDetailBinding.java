/*
 * Declares the typed binding for the view_activity_sport_progress_all_detail layout. It holds the
 * bound ActivityALLDetailViewModel in the @Bindable mVm field, leaves setVm to the implementing
 * subclass, and offers static inflate and bind factories. Every factory resolves to
 * ViewDataBinding.inflateInternal or bind with this layout id and casts the result. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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
import com.prisavan.module_interaction.ui.page.activity.ActivityALLDetailViewModel;

public abstract class ViewActivitySportProgressAllDetailBinding extends ViewDataBinding {

  @Bindable
  protected ActivityALLDetailViewModel mVm;

  protected ViewActivitySportProgressAllDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores vm in mVm and schedules a rebind; getVm returns whatever was last
   * stored, possibly null.
   */
  public abstract void setVm(@Nullable ActivityALLDetailViewModel vm);

  @Nullable
  public ActivityALLDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewActivitySportProgressAllDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActivitySportProgressAllDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ViewActivitySportProgressAllDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_activity_sport_progress_all_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ViewActivitySportProgressAllDetailBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActivitySportProgressAllDetailBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ViewActivitySportProgressAllDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_activity_sport_progress_all_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewActivitySportProgressAllDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActivitySportProgressAllDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ViewActivitySportProgressAllDetailBinding)bind(bindingComponent, view, R.layout.view_activity_sport_progress_all_detail);
  }
}
