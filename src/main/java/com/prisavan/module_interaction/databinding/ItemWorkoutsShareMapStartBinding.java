/*
 * Declares the binding for the share-map start item layout. It holds the type, unit and value text
 * views, the center ConstraintLayout, and the item and vm variables that a concrete subclass
 * writes into them. Callers get an instance through inflate or bind, which resolve the layout
 * resource and return the subclass the data binding runtime chooses. setItem and setVm are left to
 * that subclass.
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

public abstract class ItemWorkoutsShareMapStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView centerTvSportDataType;

  @NonNull
  public final TextView centerTvSportDataUnit;

  @NonNull
  public final AutoScaleTextView centerTvSportDataValue;

  @NonNull
  public final ConstraintLayout layoutCenter;

  /**
   * Read only through getItem. The subclass setter writes this field and schedules the views to
   * refresh.
   */
  @Bindable
  protected WorkoutDetailItem mItem;

  @Bindable
  protected ShareWorkoutsGpsViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass listens to. The views arrive
   * already found and cast.
   */
  protected ItemWorkoutsShareMapStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView centerTvSportDataType, TextView centerTvSportDataUnit,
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
  public static ItemWorkoutsShareMapStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkoutsShareMapStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWorkoutsShareMapStartBinding>inflateInternal(inflater, R.layout.item_workouts_share_map_start, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkoutsShareMapStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkoutsShareMapStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is not added anywhere, and the
    // caller must attach it.
    return ViewDataBinding.<ItemWorkoutsShareMapStartBinding>inflateInternal(inflater, R.layout.item_workouts_share_map_start, null, false, component);
  }

  public static ItemWorkoutsShareMapStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorkoutsShareMapStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_workouts_share_map_start, because
    // bind looks up the binding by that layout id.
    return (ItemWorkoutsShareMapStartBinding)bind(component, view, R.layout.item_workouts_share_map_start);
  }
}
