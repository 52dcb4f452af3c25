/*
 * Declares the binding for the share-value start item layout. It holds the type, unit and value
 * text views, the center ConstraintLayout, and the item and vm variables that a concrete subclass
 * pushes into them. inflate creates the views from item_workouts_share_value_start, and bind wraps
 * an existing view. Both return the subclass the data binding runtime picks, and that subclass
 * implements setItem and setVm.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.AutoScaleTextView;
import com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsViewModel;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutDetailItem;

public abstract class ItemWorkoutsShareValueStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView centerTvSportDataType;

  @NonNull
  public final TextView centerTvSportDataUnit;

  /**
   * Typed as AutoScaleTextView, so the layout's value view must be that class.
   */
  @NonNull
  public final AutoScaleTextView centerTvSportDataValue;

  @NonNull
  public final ConstraintLayout layoutCenter;

  /**
   * getItem returns this field as is. Only the subclass setter changes it and marks the views
   * dirty.
   */
  @Bindable
  protected WorkoutDetailItem mItem;

  @Bindable
  protected ShareWorkoutsGpsViewModel mVm;

  /**
   * The views are passed in already resolved from the inflated layout. _localFieldCount tells the
   * base class how many observable fields the subclass tracks.
   */
  protected ItemWorkoutsShareValueStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView centerTvSportDataType, TextView centerTvSportDataUnit,
      AutoScaleTextView centerTvSportDataValue, ConstraintLayout layoutCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTvSportDataType = centerTvSportDataType;
    this.centerTvSportDataUnit = centerTvSportDataUnit;
    this.centerTvSportDataValue = centerTvSportDataValue;
    this.layoutCenter = layoutCenter;
  }

  public abstract void setItem(@Nullable WorkoutDetailItem Item);

  public abstract void setVm(@Nullable ShareWorkoutsGpsViewModel Vm);

  @Nullable
  public ShareWorkoutsGpsViewModel getVm() {
    return mVm;
  }

  @Nullable
  public WorkoutDetailItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemWorkoutsShareValueStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkoutsShareValueStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWorkoutsShareValueStartBinding>inflateInternal(inflater, R.layout.item_workouts_share_value_start, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkoutsShareValueStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkoutsShareValueStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is neither given a parent nor attached, so the caller must add it to a
    // container.
    return ViewDataBinding.<ItemWorkoutsShareValueStartBinding>inflateInternal(inflater, R.layout.item_workouts_share_value_start, null, false, component);
  }

  public static ItemWorkoutsShareValueStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorkoutsShareValueStartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding by the item_workouts_share_value_start layout id, so the cast
    // holds only for views inflated from that layout.
    return (ItemWorkoutsShareValueStartBinding)bind(component, view, R.layout.item_workouts_share_value_start);
  }
}
