/*
 * Declares the binding for view_week_choose, which keeps no view fields and exposes two variables:
 * an observable list of Integer days and a BindingCommand that takes an Integer. The concrete
 * subclass implements both abstract setters, so it decides how a new list or command marks the
 * layout dirty. The getters return the stored references unchanged, and they are null before any
 * setter runs. Every inflate and bind overload resolves to R.layout.view_week_choose, and the
 * shorter ones pass DataBindingUtil.getDefaultComponent().
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Binding for view_week_choose: the seven day buttons show days and report taps to onDayClickCommand.
 */
@SuppressWarnings("deprecation")
public abstract class ViewWeekChooseBinding extends ViewDataBinding {
  /**
   * As an ObservableArrayList it can report element additions and removals to a binding registered
   * on it, not only a whole new list from setDays.
   */
  @Bindable
  protected ObservableArrayList<Integer> mDays;

  /**
   * Holds the command the layout's expressions run with an Integer argument; getOnDayClickCommand
   * returns the stored instance.
   */
  @Bindable
  protected BindingCommand<Integer> mOnDayClickCommand;

  protected ViewWeekChooseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding can store the list and request a rebind; getDays only reads
   * the stored field.
   */
  public abstract void setDays(@Nullable ObservableArrayList<Integer> days);

  @Nullable
  public ObservableArrayList<Integer> getDays() {
    return mDays;
  }

  public abstract void setOnDayClickCommand(@Nullable BindingCommand<Integer> onDayClickCommand);

  @Nullable
  public BindingCommand<Integer> getOnDayClickCommand() {
    return mOnDayClickCommand;
  }

  @NonNull
  public static ViewWeekChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewWeekChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWeekChooseBinding>inflateInternal(inflater, R.layout.view_week_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWeekChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewWeekChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewWeekChooseBinding>inflateInternal(inflater, R.layout.view_week_choose, null, false, component);
  }

  /**
   * Uses the default component, like the one-argument inflate overload.
   */
  public static ViewWeekChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewWeekChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from view_week_choose.
    return (ViewWeekChooseBinding)bind(component, view, R.layout.view_week_choose);
  }
}
