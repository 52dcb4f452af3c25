/*
 * Holds typed references to the views of the fragment_workouts_doing_map layout and to the bound
 * WorkoutsDoingGpsViewModel, and offers static factories that either inflate that layout or bind a
 * view already inflated from it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_workouts_doing_map, and uses
 * DataBindingUtil's default component when none is passed. The constructor only stores the views
 * it is given. A concrete subclass chooses which inflated view fills each field and implements
 * setVm, which writes the mVm that getVm returns.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel;
import com.cydetro.android.scaffold.ui.widget.SafeAreaWidget;

public abstract class FragmentWorkoutsDoingMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final SafeAreaWidget bottomSheetData;

  @NonNull
  public final LinearLayout bottomSheetMap;

  @NonNull
  public final ImageView ivSportType;

  @NonNull
  public final ImageView ivWorkoutType;

  /**
   * A nested binding object for the included foot layout rather than a plain view, so its own vm
   * and bindings can be driven through it.
   */
  @NonNull
  public final ViewWorkoutsDoingFootBinding layerDataFoot;

  @NonNull
  public final FragmentContainerView layerDataGnssSignContainer;

  @NonNull
  public final ImageView layerDataSettingBtn;

  @NonNull
  public final SafeAreaWidget layerMap;

  @NonNull
  public final FragmentContainerView layerMapGnssSignContainer;

  @NonNull
  public final ImageView layerMapLocateBtn;

  @NonNull
  public final ImageView layerMapSettingBtn;

  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  /**
   * Written by the subclass's setVm and read by getVm; stays null until a vm is set, so getVm may
   * return null.
   */
  @Bindable
  protected WorkoutsDoingGpsViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views must already
   * be the ones inflated for this layout, because they are stored as given.
   */
  protected FragmentWorkoutsDoingMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomSheet, SafeAreaWidget bottomSheetData, LinearLayout bottomSheetMap,
      ImageView ivSportType, ImageView ivWorkoutType, ViewWorkoutsDoingFootBinding layerDataFoot,
      FragmentContainerView layerDataGnssSignContainer, ImageView layerDataSettingBtn,
      SafeAreaWidget layerMap, FragmentContainerView layerMapGnssSignContainer,
      ImageView layerMapLocateBtn, ImageView layerMapSettingBtn, FragmentContainerView mapContainer,
      RecyclerView rv1, RecyclerView rv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.bottomSheetData = bottomSheetData;
    this.bottomSheetMap = bottomSheetMap;
    this.ivSportType = ivSportType;
    this.ivWorkoutType = ivWorkoutType;
    this.layerDataFoot = layerDataFoot;
    this.layerDataGnssSignContainer = layerDataGnssSignContainer;
    this.layerDataSettingBtn = layerDataSettingBtn;
    this.layerMap = layerMap;
    this.layerMapGnssSignContainer = layerMapGnssSignContainer;
    this.layerMapLocateBtn = layerMapLocateBtn;
    this.layerMapSettingBtn = layerMapSettingBtn;
    this.mapContainer = mapContainer;
    this.rv1 = rv1;
    this.rv2 = rv2;
  }

  /**
   * Implementations store the vm and schedule a rebind; null is accepted and clears what the
   * layout shows from the vm.
   */
  public abstract void setVm(@Nullable WorkoutsDoingGpsViewModel vm);

  @Nullable
  public WorkoutsDoingGpsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentWorkoutsDoingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutsDoingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkoutsDoingMapBinding>inflateInternal(inflater, R.layout.fragment_workouts_doing_map, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static FragmentWorkoutsDoingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutsDoingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkoutsDoingMapBinding>inflateInternal(inflater, R.layout.fragment_workouts_doing_map, null, false, component);
  }

  /**
   * The view must be the root of a fragment_workouts_doing_map hierarchy, because the layout id
   * passed on is fixed.
   */
  public static FragmentWorkoutsDoingMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkoutsDoingMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWorkoutsDoingMapBinding)bind(component, view, R.layout.fragment_workouts_doing_map);
  }
}
