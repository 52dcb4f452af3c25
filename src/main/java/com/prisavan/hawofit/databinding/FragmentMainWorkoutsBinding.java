/*
 * Abstract data binding for the workouts screen layout, holding final references to eight of its
 * views and the bindable view model. All static factories end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the fragment_main_workouts layout id, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setVm.
 */
package com.prisavan.hawofit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartNew;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultCardView;

public abstract class FragmentMainWorkoutsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final BarChartNew barchart;

  @NonNull
  public final DefaultCardView consumeSwitcher;

  @NonNull
  public final DefaultCardView durationSwitcher;

  @NonNull
  public final DefaultCardView mileageSwitcher;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvTotalDistanceValue;

  @Bindable
  protected MainWorkoutsViewModel mVm;

  /**
   * _localFieldCount goes to the superclass to size its observed-field slots, and the view
   * references are stored exactly as given.
   */
  protected FragmentMainWorkoutsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, BarChartNew barchart, DefaultCardView consumeSwitcher,
      DefaultCardView durationSwitcher, DefaultCardView mileageSwitcher,
      SwipeRefreshLayout swiperefresh, TextView tvTotalDistance, TextView tvTotalDistanceValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.barchart = barchart;
    this.consumeSwitcher = consumeSwitcher;
    this.durationSwitcher = durationSwitcher;
    this.mileageSwitcher = mileageSwitcher;
    this.swiperefresh = swiperefresh;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalDistanceValue = tvTotalDistanceValue;
  }

  /**
   * The subclass implementation stores the view model and schedules a rebind.
   */
  public abstract void setVm(@Nullable MainWorkoutsViewModel vm);

  @Nullable
  public MainWorkoutsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMainWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component for the three-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMainWorkoutsBinding>inflateInternal(inflater, R.layout.fragment_main_workouts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainWorkoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<FragmentMainWorkoutsBinding>inflateInternal(inflater, R.layout.fragment_main_workouts, null, false, component);
  }

  public static FragmentMainWorkoutsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainWorkoutsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_main_workouts, whose layout id is
    // passed here.
    return (FragmentMainWorkoutsBinding)bind(component, view, R.layout.fragment_main_workouts);
  }
}
