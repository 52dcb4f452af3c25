/*
 * Gives typed access to the two ColorPickerView widgets of fragment_watchface_edit_clock and holds
 * one vm variable of type WatchfaceEditClockFViewModel. The static inflate and bind methods hand
 * the layout id to ViewDataBinding and cast what comes back. The object returned is therefore a
 * concrete subclass that fills both view fields and implements setVm. getVm only returns the
 * stored model.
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
import com.prisavan.module_interaction.R;

/**
 * Holds direct references to the views of fragment_watchface_edit_clock and the variables its expressions read.
 */
public abstract class FragmentWatchfaceEditClockBinding extends ViewDataBinding {
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.ColorPickerView fWatchfaceCpvColor;

  @NonNull
  public final com.prisavan.module_interaction.ui.widget.ColorPickerView fWatchfaceCpvGraduatedColor;

  /**
   * Null until setVm stores a model; getVm hands it back unchanged.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.WatchfaceEditClockFViewModel mVm;

  /**
   * Both pickers are assigned once here and are final afterwards. _localFieldCount is how many
   * observable fields a subclass may register.
   */
  protected FragmentWatchfaceEditClockBinding(Object _bindingComponent, View _root, int _localFieldCount, com.prisavan.module_interaction.ui.widget.ColorPickerView fWatchfaceCpvColor, com.prisavan.module_interaction.ui.widget.ColorPickerView fWatchfaceCpvGraduatedColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fWatchfaceCpvColor = fWatchfaceCpvColor;
    this.fWatchfaceCpvGraduatedColor = fWatchfaceCpvGraduatedColor;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditClockFViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.WatchfaceEditClockFViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil's default component. root lends its layout params, and attachToRoot
   * decides whether the inflated view is added to it.
   */
  @NonNull
  public static FragmentWatchfaceEditClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchfaceEditClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchfaceEditClockBinding>inflateInternal(inflater, R.layout.fragment_watchface_edit_clock, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root gets no layout params from a container, and the caller must
   * attach it.
   */
  @NonNull
  public static FragmentWatchfaceEditClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchfaceEditClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchfaceEditClockBinding>inflateInternal(inflater, R.layout.fragment_watchface_edit_clock, null, false, component);
  }

  /**
   * Expects a view already inflated from fragment_watchface_edit_clock and builds the binding on
   * it without inflating again.
   */
  public static FragmentWatchfaceEditClockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWatchfaceEditClockBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWatchfaceEditClockBinding)bind(component, view, R.layout.fragment_watchface_edit_clock);
  }
}
