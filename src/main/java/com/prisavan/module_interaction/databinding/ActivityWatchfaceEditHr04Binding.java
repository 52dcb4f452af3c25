/*
 * Exposes the views of the activity_watchface_edit_hr04 layout as final typed fields and links
 * that layout to a WatchfaceEditHR04ViewModel through the bindable mVm field. The static inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, while bind attaches to a
 * view that is already inflated. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that do. The class is
 * abstract, so setVm is left to a concrete subclass, and callers obtain instances only through
 * these static factories.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityWatchfaceEditHr04Binding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final FrameLayout flWatchfaceeditHr04;

  @NonNull
  public final HorizontalScrollView horizontalScrollview;

  @NonNull
  public final ImageView nextClick;

  @NonNull
  public final ImageView prevClick;

  @NonNull
  public final HorizontalScrollView scrollviewBattery;

  @NonNull
  public final HorizontalScrollView scrollviewCalories;

  @NonNull
  public final HorizontalScrollView scrollviewHeartRate;

  @NonNull
  public final HorizontalScrollView scrollviewSteps;

  @NonNull
  public final HorizontalScrollView scrollviewWeather;

  @NonNull
  public final ImageView textGif;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected WatchfaceEditHR04ViewModel mVm;

  protected ActivityWatchfaceEditHr04Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, FrameLayout flWatchfaceeditHr04, HorizontalScrollView horizontalScrollview,
      ImageView nextClick, ImageView prevClick, HorizontalScrollView scrollviewBattery,
      HorizontalScrollView scrollviewCalories, HorizontalScrollView scrollviewHeartRate,
      HorizontalScrollView scrollviewSteps, HorizontalScrollView scrollviewWeather, ImageView textGif,
      ViewPager2 viewPager) {
    // _localFieldCount goes to ViewDataBinding so it can size its tracking of observable fields;
    // after that call, each view argument is stored once in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.flWatchfaceeditHr04 = flWatchfaceeditHr04;
    this.horizontalScrollview = horizontalScrollview;
    this.nextClick = nextClick;
    this.prevClick = prevClick;
    this.scrollviewBattery = scrollviewBattery;
    this.scrollviewCalories = scrollviewCalories;
    this.scrollviewHeartRate = scrollviewHeartRate;
    this.scrollviewSteps = scrollviewSteps;
    this.scrollviewWeather = scrollviewWeather;
    this.textGif = textGif;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable final WatchfaceEditHR04ViewModel vm);

  @Nullable
  public WatchfaceEditHR04ViewModel getVm() {
    // Returns null when no view model has been set, so callers must handle that case.
    return mVm;
  }

  @NonNull
  public static ActivityWatchfaceEditHr04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceEditHr04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchfaceEditHr04Binding>inflateInternal(inflater, R.layout.activity_watchface_edit_hr04, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchfaceEditHr04Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself, for example with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceEditHr04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchfaceEditHr04Binding>inflateInternal(inflater, R.layout.activity_watchface_edit_hr04, null, false, component);
  }

  public static ActivityWatchfaceEditHr04Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchfaceEditHr04Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already holds this layout, and casts the generic binding result to this
    // type.
    return (ActivityWatchfaceEditHr04Binding)bind(component, view, R.layout.activity_watchface_edit_hr04);
  }
}
