/*
 * Declares the typed holder for the activity_workouts_list_gps_new layout. It keeps final
 * references to that layout's app bar, toolbar, date stepper arrows and date label, and
 * pull-to-refresh container, along with the same WorkoutsListGpsViewModel type used by the other
 * workouts list binding. The static inflate and bind methods go through ViewDataBinding with this
 * layout's id and return a concrete subclass that fills the fields through the protected
 * constructor; setVm is left to that subclass.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityWorkoutsListGpsNewBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, assigned once in the constructor.
   */
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ImageView nextDateClick;

  @NonNull
  public final ImageView preDateClick;

  @NonNull
  public final TextView selectDataClick;

  @NonNull
  public final SmartRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the model last given to setVm; it is null until the first call.
   */
  @Bindable
  protected WorkoutsListGpsViewModel mVm;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
   * subclass can register.
   */
  protected ActivityWorkoutsListGpsNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, ImageView nextDateClick, ImageView preDateClick,
      TextView selectDataClick, SmartRefreshLayout swiperefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.nextDateClick = nextDateClick;
    this.preDateClick = preDateClick;
    this.selectDataClick = selectDataClick;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable WorkoutsListGpsViewModel vm);

  @Nullable
  public WorkoutsListGpsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWorkoutsListGpsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the same default-component delegation as the other binding; only the layout id
    // differs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkoutsListGpsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkoutsListGpsNewBinding>inflateInternal(inflater, R.layout.activity_workouts_list_gps_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkoutsListGpsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkoutsListGpsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no parent layout params are applied to the inflated view.
    return ViewDataBinding.<ActivityWorkoutsListGpsNewBinding>inflateInternal(inflater, R.layout.activity_workouts_list_gps_new, null, false, component);
  }

  public static ActivityWorkoutsListGpsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkoutsListGpsNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_workouts_list_gps_new.
    return (ActivityWorkoutsListGpsNewBinding)bind(component, view, R.layout.activity_workouts_list_gps_new);
  }
}
