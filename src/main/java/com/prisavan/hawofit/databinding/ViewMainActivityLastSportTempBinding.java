/*
 * Declares the view references and the vm variable for the layout
 * view_main_activity_last_sport_temp. It also offers static factories that either inflate that
 * layout or wrap a view already inflated from it, and return the concrete binding. A subclass
 * fills the fields from its scan of the views and implements setVm. Callers reach the views
 * through the public final fields and the view model through getVm.
 */
package com.prisavan.hawofit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel;

public abstract class ViewMainActivityLastSportTempBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSportType;

  @NonNull
  public final ConstraintLayout layoutIconBg;

  @NonNull
  public final LinearLayout llBottomData;

  @NonNull
  public final LinearLayout llSportValue;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLastSportTime;

  @NonNull
  public final TextView tvLastSportType;

  @NonNull
  public final TextView tvSportRecord;

  @NonNull
  public final TextView tvSportRecord2;

  @NonNull
  public final TextView tvSportUnit;

  @NonNull
  public final TextView tvSportValue;

  /**
   * Written only by the subclass's setVm. getVm returns whatever was stored last, which is null
   * until the first call.
   */
  @Bindable
  protected MainActivityViewModel mVm;

  /**
   * Subclasses must pass the views in exactly this parameter order, because views of the same type
   * would otherwise land in the wrong field. _localFieldCount is the number of observable slots
   * the binding may watch.
   */
  protected ViewMainActivityLastSportTempBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSportType, ConstraintLayout layoutIconBg,
      LinearLayout llBottomData, LinearLayout llSportValue, TextView tvDuration,
      TextView tvLastSportTime, TextView tvLastSportType, TextView tvSportRecord,
      TextView tvSportRecord2, TextView tvSportUnit, TextView tvSportValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSportType = ivSportType;
    this.layoutIconBg = layoutIconBg;
    this.llBottomData = llBottomData;
    this.llSportValue = llSportValue;
    this.tvDuration = tvDuration;
    this.tvLastSportTime = tvLastSportTime;
    this.tvLastSportType = tvLastSportType;
    this.tvSportRecord = tvSportRecord;
    this.tvSportRecord2 = tvSportRecord2;
    this.tvSportUnit = tvSportUnit;
    this.tvSportValue = tvSportValue;
  }

  /**
   * The implementation stores the model in mVm, raises the property change and schedules a rebind.
   */
  public abstract void setVm(@Nullable MainActivityViewModel vm);

  @Nullable
  public MainActivityViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates without a parent and without attaching, using DataBindingUtil's default component.
   */
  @NonNull
  public static ViewMainActivityLastSportTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainActivityLastSportTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout resource and returns its binding. Because attachToRoot
    // is false, a null parent is allowed here.
    return ViewDataBinding.<ViewMainActivityLastSportTempBinding>inflateInternal(inflater, R.layout.view_main_activity_last_sport_temp, null, false, bindingComponent);
  }

  @NonNull
  public static ViewMainActivityLastSportTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainActivityLastSportTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewMainActivityLastSportTempBinding>inflateInternal(inflater, R.layout.view_main_activity_last_sport_temp, root, attachToRoot, bindingComponent);
  }

  /**
   * Returns the binding for a view that was already inflated from
   * view_main_activity_last_sport_temp. The cast relies on the view coming from that layout.
   */
  @NonNull
  public static ViewMainActivityLastSportTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainActivityLastSportTempBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ViewMainActivityLastSportTempBinding)bind(bindingComponent, view, R.layout.view_main_activity_last_sport_temp);
  }
}
