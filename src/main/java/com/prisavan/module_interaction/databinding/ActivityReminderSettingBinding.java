/*
 * Declares the views of activity_reminder_setting (an app bar, a card, a linear layout and six
 * menu views) plus a bindable ReminderSettingViewModel slot. A concrete subclass supplies setVm
 * and resolves the views, then hands them to the protected constructor. That constructor passes
 * the component, root and observable-slot count to ViewDataBinding and then only stores the
 * references. Each inflate factory ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_reminder_setting, and bind casts the base bind result. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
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
import com.prisavan.module_interaction.ui.page.device_setting.ReminderSettingViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.AutoCardView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;

/**
 * Base binding for activity_reminder_setting.
 */
public abstract class ActivityReminderSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AutoCardView layoutSettingBind;

  @NonNull
  public final LinearLayout llReminder;

  @NonNull
  public final DefaultMenuView onAlarm;

  @NonNull
  public final DefaultMenuView onDrink;

  @NonNull
  public final DefaultMenuView onInactivityAlert;

  @NonNull
  public final DefaultMenuView onNotification;

  @NonNull
  public final DefaultMenuView onReminder;

  @NonNull
  public final DefaultMenuView onWash;

  /**
   * Protected so the subclass setter can write it directly. getVm just returns whatever the
   * subclass last stored.
   */
  @Bindable
  protected ReminderSettingViewModel mVm;

  /**
   * The nine view references are stored as given. Nothing here attaches listeners or reads the
   * model, so all such wiring happens in the subclass or in the caller.
   */
  protected ActivityReminderSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarView appBar, AutoCardView layoutSettingBind, LinearLayout llReminder, DefaultMenuView onAlarm, DefaultMenuView onDrink, DefaultMenuView onInactivityAlert, DefaultMenuView onNotification, DefaultMenuView onReminder, DefaultMenuView onWash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.layoutSettingBind = layoutSettingBind;
    this.llReminder = llReminder;
    this.onAlarm = onAlarm;
    this.onDrink = onDrink;
    this.onInactivityAlert = onInactivityAlert;
    this.onNotification = onNotification;
    this.onReminder = onReminder;
    this.onWash = onWash;
  }

  /**
   * Abstract, so the subclass chooses which dirty bits a new model sets and which views change.
   */
  public abstract void setVm(@Nullable ReminderSettingViewModel vm);

  @Nullable
  public ReminderSettingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityReminderSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReminderSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params and the view stays detached.
    return ViewDataBinding.<ActivityReminderSettingBinding>inflateInternal(inflater, R.layout.activity_reminder_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReminderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReminderSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach means the root comes back detached and without parent layout
    // params.
    return ViewDataBinding.<ActivityReminderSettingBinding>inflateInternal(inflater, R.layout.activity_reminder_setting, null, false, component);
  }

  @NonNull
  public static ActivityReminderSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReminderSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for R.layout.activity_reminder_setting to this type.
    return (ActivityReminderSettingBinding)bind(component, view, R.layout.activity_reminder_setting);
  }
}
