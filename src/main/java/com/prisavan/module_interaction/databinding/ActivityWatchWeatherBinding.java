package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.weather.WatchWeatherPresenter;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;

/**
 * Binding for R.layout.activity_watch_weather. It exposes three views and a presenter variable.
 * The concrete subclass supplies setPresenter and the rebind logic.
 */
public abstract class ActivityWatchWeatherBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout celsiusView;

  @NonNull
  public final DefaultMenuView manualCityView;

  /**
   * Read by the layout's expressions; changed only through setPresenter.
   */
  @Bindable
  protected WatchWeatherPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected ActivityWatchWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, LinearLayout celsiusView, DefaultMenuView manualCityView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.celsiusView = celsiusView;
    this.manualCityView = manualCityView;
  }

  public abstract void setPresenter(@Nullable WatchWeatherPresenter presenter);

  @Nullable
  public WatchWeatherPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityWatchWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_watch_weather, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ActivityWatchWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchWeatherBinding>inflateInternal(inflater, R.layout.activity_watch_weather, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_watch_weather, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ActivityWatchWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchWeatherBinding>inflateInternal(inflater, R.layout.activity_watch_weather, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_watch_weather layout; the result is cast to
   * this type.
   */
  public static ActivityWatchWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityWatchWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id fixes which layout this view is expected to come from.
    return (ActivityWatchWeatherBinding)bind(component, view, R.layout.activity_watch_weather);
  }
}
