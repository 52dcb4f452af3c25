/*
 * Declares the binding type for the menstrual-cycle settings layout: four non-null view fields, a
 * bindable SettingMenstrualViewModel, and factory methods. Subclasses supply setVm. Every inflate
 * overload ends in inflateInternal with activity_setting_menstrual, and bind casts the binding
 * made for an existing view.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.menstrual.SettingMenstrualViewModel;

public abstract class ActivitySettingMenstrualBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout durationCycle;

  @NonNull
  public final RelativeLayout durationMenstruation;

  @NonNull
  public final ImageView ivArrowCycle;

  @NonNull
  public final ImageView ivArrowMenstruation;

  /**
   * Holds the view model that getVm returns. Only a subclass's setVm writes it.
   */
  @Bindable
  protected SettingMenstrualViewModel mVm;

  protected ActivitySettingMenstrualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout durationCycle, RelativeLayout durationMenstruation, ImageView ivArrowCycle,
      ImageView ivArrowMenstruation) {
    // _localFieldCount is the number of observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.durationCycle = durationCycle;
    this.durationMenstruation = durationMenstruation;
    this.ivArrowCycle = ivArrowCycle;
    this.ivArrowMenstruation = ivArrowMenstruation;
  }

  public abstract void setVm(@Nullable SettingMenstrualViewModel vm);

  @Nullable
  public SettingMenstrualViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySettingMenstrualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingMenstrualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingMenstrualBinding>inflateInternal(inflater, R.layout.activity_setting_menstrual, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingMenstrualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingMenstrualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must attach the returned root view.
    return ViewDataBinding.<ActivitySettingMenstrualBinding>inflateInternal(inflater, R.layout.activity_setting_menstrual, null, false, component);
  }

  public static ActivitySettingMenstrualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingMenstrualBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_setting_menstrual.
    return (ActivitySettingMenstrualBinding)bind(component, view, R.layout.activity_setting_menstrual);
  }
}
