/*
 * Gives typed access to the views of the watch-thing layout and holds the nullable view model that
 * the layout reads. All the static inflate overloads end in ViewDataBinding.inflateInternal with
 * the layout id, using DataBindingUtil's default component unless one is passed in. bind wraps a
 * view that is already inflated. A concrete subclass implements setVm and performs the actual view
 * updates.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.thing.WatchThingViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.AutoCardView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;

public abstract class ActivityWatchThingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AutoCardView card;

  @NonNull
  public final DefaultMenuView endTimeView;

  @NonNull
  public final DefaultMenuView intervalView;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final DefaultMenuView startTimeView;

  @Bindable
  protected WatchThingViewModel mVm;

  /**
   * Only stores the views the subclass resolved from the layout; _localFieldCount goes to
   * ViewDataBinding, which keeps that many slots for tracking observable fields.
   */
  protected ActivityWatchThingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, AutoCardView card, DefaultMenuView endTimeView,
      DefaultMenuView intervalView, MaterialButton save, DefaultMenuView startTimeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.card = card;
    this.endTimeView = endTimeView;
    this.intervalView = intervalView;
    this.save = save;
    this.startTimeView = startTimeView;
  }

  /**
   * getVm returns mVm, so an implementation has to store the model in that field for the getter to
   * reflect the value passed here; until then getVm returns null.
   */
  public abstract void setVm(@Nullable WatchThingViewModel vm);

  @Nullable
  public WatchThingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchThingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so the result matches calling the four-argument
    // overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWatchThingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchThingBinding>inflateInternal(inflater, R.layout.activity_watch_thing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchThingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWatchThingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityWatchThingBinding>inflateInternal(inflater, R.layout.activity_watch_thing, null, false, component);
  }

  public static ActivityWatchThingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWatchThingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the base bind returns for this layout id
    // to this type.
    return (ActivityWatchThingBinding)bind(component, view, R.layout.activity_watch_thing);
  }
}
