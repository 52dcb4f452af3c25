/*
 * Declares the typed views and the bindable view model of the fragment_main_workouts_gps layout,
 * and leaves setVm to a subclass. The static inflate and bind methods are the ways to obtain an
 * instance. The non-deprecated overloads add the default binding component and delegate to the
 * deprecated ones, which pass the layout id to the library so it builds the concrete binding.
 */
package com.prisavan.hawofit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsGpsViewModel;
import com.cydetro.android.scaffold.ui.widget.SimpleCardWidget;

public abstract class FragmentMainWorkoutsGpsBinding extends ViewDataBinding {
  @NonNull
    public final SimpleCardWidget goBtn;

  @NonNull
    public final ImageView goalBtn;

  @NonNull
    public final RelativeLayout goalBtnSwimming;

  @NonNull
    public final ImageView ivGoLoading;

  @NonNull
    public final ImageView ivGps;

  @NonNull
    public final ImageView ivMainWorkouts1;

  @NonNull
    public final ImageView ivSportGif;

  @NonNull
    public final ImageView ivUnbindBg;

  @NonNull
    public final TextView locChina;

  @NonNull
    public final TextView locYuenan;

  @NonNull
    public final FragmentContainerView mapContainer;

  @NonNull
    public final ImageView settingsBtn;

  @NonNull
    public final FragmentContainerView slectedWorkoutType;

  @NonNull
    public final TextView tvGo;

  @NonNull
    public final TextView tvSwimmingValue;

  /**
   * Holds the model; only the subclass's setVm assigns it, and getVm returns it as is, possibly
   * null.
   */
  @Bindable
  protected MainWorkoutsGpsViewModel mVm;

  /**
   * Receives the views already located by the subclass and stores them in the public final fields;
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected FragmentMainWorkoutsGpsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleCardWidget goBtn, ImageView goalBtn,
      RelativeLayout goalBtnSwimming, ImageView ivGoLoading, ImageView ivGps,
      ImageView ivMainWorkouts1, ImageView ivSportGif, ImageView ivUnbindBg, TextView locChina,
      TextView locYuenan, FragmentContainerView mapContainer, ImageView settingsBtn,
      FragmentContainerView slectedWorkoutType, TextView tvGo, TextView tvSwimmingValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goBtn = goBtn;
    this.goalBtn = goalBtn;
    this.goalBtnSwimming = goalBtnSwimming;
    this.ivGoLoading = ivGoLoading;
    this.ivGps = ivGps;
    this.ivMainWorkouts1 = ivMainWorkouts1;
    this.ivSportGif = ivSportGif;
    this.ivUnbindBg = ivUnbindBg;
    this.locChina = locChina;
    this.locYuenan = locYuenan;
    this.mapContainer = mapContainer;
    this.settingsBtn = settingsBtn;
    this.slectedWorkoutType = slectedWorkoutType;
    this.tvGo = tvGo;
    this.tvSwimmingValue = tvSwimmingValue;
  }

  public abstract void setVm(@Nullable MainWorkoutsGpsViewModel vm);

  @Nullable
  public MainWorkoutsGpsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMainWorkoutsGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, so callers need no component of their own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainWorkoutsGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainWorkoutsGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form below; parent and
    // attachToParent keep LayoutInflater's meaning, and the binding is built for
    // R.layout.fragment_main_workouts_gps.
    return ViewDataBinding.<FragmentMainWorkoutsGpsBinding>inflateInternal(inflater, R.layout.fragment_main_workouts_gps, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainWorkoutsGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentMainWorkoutsGpsBinding>inflateInternal(inflater, R.layout.fragment_main_workouts_gps, null, false, component);
  }

  @NonNull
  public static FragmentMainWorkoutsGpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainWorkoutsGpsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding for the given layout id; the cast narrows it to this
    // type and throws ClassCastException if a different binding type comes back.
    return (FragmentMainWorkoutsGpsBinding)bind(component, view, R.layout.fragment_main_workouts_gps);
  }
}
