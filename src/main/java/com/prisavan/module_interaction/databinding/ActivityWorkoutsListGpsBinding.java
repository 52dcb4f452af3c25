/*
 * Declares the typed holder for the activity_workouts_list_gps layout. It keeps final references
 * to the layout's app bar, four summary tiles with their icons and texts, the date stepper
 * controls, a pull-to-refresh container and the workout RecyclerView, plus the
 * WorkoutsListGpsViewModel they show. The static inflate methods create the view tree and the
 * binding together, while bind attaches to a view tree that already exists. Both paths hand off to
 * ViewDataBinding, which returns a concrete subclass that fills these fields through the protected
 * constructor. Callers then pass a model to setVm, which the subclass turns into a pending rebind.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityWorkoutsListGpsBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, so the constructor sets it once and callers can
   * use it without null checks for the life of the binding.
   */
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final ImageView ivTotalCalorie;

  @NonNull
  public final ImageView ivTotalCount;

  @NonNull
  public final ImageView ivTotalDistance;

  @NonNull
  public final ConstraintLayout llDuration;

  @NonNull
  public final ConstraintLayout llTotalCalorie;

  @NonNull
  public final ConstraintLayout llTotalCount;

  @NonNull
  public final ConstraintLayout llTotalDistance;

  /**
   * The implementation shows or hides this arrow from the view model's nextDateClickerVisibility
   * for the selected date; preDateClick follows prevDateClickerVisibility in the same way.
   */
  @NonNull
  public final ImageView nextDateClick;

  @NonNull
  public final ImageView preDateClick;

  /**
   * Gets its adapter from the view model's itemBinding and items each time the item list or the
   * model changes.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView selectDataClick;

  @NonNull
  public final SmartRefreshLayout swiperefresh;

  @NonNull
  public final TextView tvCaloriesText;

  @NonNull
  public final TextView tvCaloriesValue;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final TextView tvDurationValueText;

  /**
   * This view shows the workout count, or "--" when the list is empty; tvTotalCountValue gets no
   * bound text.
   */
  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalCountValue;

  @Bindable
  protected WorkoutsListGpsViewModel mVm;

  /**
   * Only a subclass calls this, with views it has already found in the inflated tree;
   * _localFieldCount is the number of observable slots that subclass registers, five in the
   * implementation here.
   */
  protected ActivityWorkoutsListGpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, ImageView ivDuration, ImageView ivTotalCalorie, ImageView ivTotalCount,
      ImageView ivTotalDistance, ConstraintLayout llDuration, ConstraintLayout llTotalCalorie,
      ConstraintLayout llTotalCount, ConstraintLayout llTotalDistance, ImageView nextDateClick,
      ImageView preDateClick, RecyclerView rvList, TextView selectDataClick,
      SmartRefreshLayout swiperefresh, TextView tvCaloriesText, TextView tvCaloriesValue,
      TextView tvDistanceValue, TextView tvDuration, TextView tvDurationValue,
      TextView tvDurationValueText, TextView tvTotalCount, TextView tvTotalCountValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.ivDuration = ivDuration;
    this.ivTotalCalorie = ivTotalCalorie;
    this.ivTotalCount = ivTotalCount;
    this.ivTotalDistance = ivTotalDistance;
    this.llDuration = llDuration;
    this.llTotalCalorie = llTotalCalorie;
    this.llTotalCount = llTotalCount;
    this.llTotalDistance = llTotalDistance;
    this.nextDateClick = nextDateClick;
    this.preDateClick = preDateClick;
    this.rvList = rvList;
    this.selectDataClick = selectDataClick;
    this.swiperefresh = swiperefresh;
    this.tvCaloriesText = tvCaloriesText;
    this.tvCaloriesValue = tvCaloriesValue;
    this.tvDistanceValue = tvDistanceValue;
    this.tvDuration = tvDuration;
    this.tvDurationValue = tvDurationValue;
    this.tvDurationValueText = tvDurationValueText;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalCountValue = tvTotalCountValue;
  }

  /**
   * The implementation here stores the model in mVm and schedules a rebind instead of updating the
   * views at once.
   */
  public abstract void setVm(@Nullable WorkoutsListGpsViewModel vm);

  @Nullable
  public WorkoutsListGpsViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the app-wide default binding component; root may be null, and attachToRoot has its usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static ActivityWorkoutsListGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own binding component; the other inflate overloads delegate to this
   * method or to the two-argument variant below.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkoutsListGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkoutsListGpsBinding>inflateInternal(inflater, R.layout.activity_workouts_list_gps, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static ActivityWorkoutsListGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkoutsListGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means no parent layout params are applied and nothing is
    // attached.
    return ViewDataBinding.<ActivityWorkoutsListGpsBinding>inflateInternal(inflater, R.layout.activity_workouts_list_gps, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_workouts_list_gps instead of
   * creating a new one.
   */
  public static ActivityWorkoutsListGpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkoutsListGpsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityWorkoutsListGpsBinding)bind(component, view, R.layout.activity_workouts_list_gps);
  }
}
