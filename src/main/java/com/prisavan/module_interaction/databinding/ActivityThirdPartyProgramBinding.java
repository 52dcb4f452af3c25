/*
 * Gives typed access to the third-party program layout: its app bar and two DefaultMenuView rows,
 * with no bound variable. The subclass passes each view to the constructor from its mapped slot,
 * and the constructor stores them in public final fields. Instances come from inflate or bind. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), and the component
 * forms pass R.layout.activity_third_party_program to ViewDataBinding.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

/**
 * Base binding for activity_third_party_program. The third-party list: Strava and Health Connect rows.
 */
public abstract class ActivityThirdPartyProgramBinding extends ViewDataBinding {
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

  /**
   * Filled from slot 3 of the subclass's mapped array, while stravaClick below comes from slot 2,
   * so the two are easy to swap by mistake.
   */
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.DefaultMenuView fitnessClick;

  @NonNull
  public final com.prisavan.module_interaction.ui.widget.DefaultMenuView stravaClick;

  protected ActivityThirdPartyProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.prisavan.module_interaction.ui.widget.AppBarView appBar,
      com.prisavan.module_interaction.ui.widget.DefaultMenuView fitnessClick,
      com.prisavan.module_interaction.ui.widget.DefaultMenuView stravaClick) {
    // The subclass passes 0 local fields, so no observable field is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fitnessClick = fitnessClick;
    this.stravaClick = stravaClick;
  }

  @NonNull
  public static ActivityThirdPartyProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThirdPartyProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses this layout's id so the created binding has this type; with attachToRoot true the
    // inflated view joins root.
    return ViewDataBinding.<ActivityThirdPartyProgramBinding>inflateInternal(inflater, R.layout.activity_third_party_program, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThirdPartyProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThirdPartyProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root stays detached.
    return ViewDataBinding.<ActivityThirdPartyProgramBinding>inflateInternal(inflater, R.layout.activity_third_party_program, null, false, component);
  }

  public static ActivityThirdPartyProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdPartyProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an already inflated view of this layout and casts it to
    // this type.
    return (ActivityThirdPartyProgramBinding)bind(component, view, R.layout.activity_third_party_program);
  }
}
