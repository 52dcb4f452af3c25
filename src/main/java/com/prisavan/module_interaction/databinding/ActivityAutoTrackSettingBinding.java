/*
 * Declares the typed binding for the activity_auto_track_setting layout. Its final fields expose
 * the app bar, a card, a LinearLayout and three DefaultMenuView rows, and mVm holds an
 * AutoTrackSettingViewModel set through the abstract setVm. Every inflate and bind method resolves
 * the layout by R.layout.activity_auto_track_setting through the library's inflateInternal or
 * bind.
 */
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
import com.prisavan.module_interaction.ui.page.device_setting.AutoTrackSettingViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.AutoCardView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;

public abstract class ActivityAutoTrackSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AutoCardView layoutSettingBind;

  @NonNull
  public final LinearLayout llReminder;

  @NonNull
  public final DefaultMenuView onHeartRate;

  @NonNull
  public final DefaultMenuView onSpo2;

  @NonNull
  public final DefaultMenuView onStress;

  @Bindable
  protected AutoTrackSettingViewModel mVm;

  /**
   * Stores the views resolved from the inflated layout; _localFieldCount is passed to the base
   * class as the number of observed slots.
   */
  protected ActivityAutoTrackSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, AutoCardView layoutSettingBind, LinearLayout llReminder,
      DefaultMenuView onHeartRate, DefaultMenuView onSpo2, DefaultMenuView onStress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.layoutSettingBind = layoutSettingBind;
    this.llReminder = llReminder;
    this.onHeartRate = onHeartRate;
    this.onSpo2 = onSpo2;
    this.onStress = onStress;
  }

  /**
   * Abstract so the concrete binding can mark its own flags and rebind; callers should use this
   * instead of writing mVm.
   */
  public abstract void setVm(@Nullable AutoTrackSettingViewModel vm);

  @Nullable
  public AutoTrackSettingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAutoTrackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overloads that take a component directly are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoTrackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAutoTrackSettingBinding>inflateInternal(inflater, R.layout.activity_auto_track_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutoTrackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoTrackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityAutoTrackSettingBinding>inflateInternal(inflater, R.layout.activity_auto_track_setting, null, false, component);
  }

  @NonNull
  public static ActivityAutoTrackSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoTrackSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if the view came from this layout.
    return (ActivityAutoTrackSettingBinding)bind(component, view, R.layout.activity_auto_track_setting);
  }
}
