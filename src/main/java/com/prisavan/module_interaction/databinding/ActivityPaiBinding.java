/*
 * Abstract binding for activity_pai that exposes sixteen views of that layout, including two
 * ViewPager2 pagers, a TabLayout, a progress bar, four dot views and five value text views, plus a
 * bindable PaiViewModel. Each static inflate or bind overload ends in ViewDataBinding with the
 * activity_pai layout id, and the overloads without a component pass DataBindingUtil's default
 * one. The concrete subclass implements setVm, and getVm returns the stored field.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.pai.PaiViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;
import com.prisavan.module_interaction.ui.widget.MyProgressBar2;

public abstract class ActivityPaiBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ViewPager2 chartViewPager;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MyProgressBar2 dialogProgress;

  /**
   * The four dots are typed as plain View, so only View methods are available on them through this
   * binding.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  /**
   * Typed as the project's DefaultMenuView, not as a standard layout class.
   */
  @NonNull
  public final DefaultMenuView rlPaiDescribe;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPaiValue;

  @NonNull
  public final TextView tvPaiValue1;

  @NonNull
  public final TextView tvPaiValue2;

  @NonNull
  public final TextView tvPaiValue3;

  @NonNull
  public final TextView tvPaiValue5;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Written by the subclass's setVm; it is null until a view model is assigned.
   */
  @Bindable
  protected PaiViewModel mVm;

  /**
   * Each view parameter is stored in the field of the same name; _localFieldCount goes to the base
   * class to size its observable-listener slots.
   */
  protected ActivityPaiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, ViewPager2 chartViewPager, ConstraintLayout constraintLayout,
      MyProgressBar2 dialogProgress, View dot1, View dot2, View dot3, View dot4,
      DefaultMenuView rlPaiDescribe, TabLayout tabLayout, TextView tvPaiValue, TextView tvPaiValue1,
      TextView tvPaiValue2, TextView tvPaiValue3, TextView tvPaiValue5, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.chartViewPager = chartViewPager;
    this.constraintLayout = constraintLayout;
    this.dialogProgress = dialogProgress;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.rlPaiDescribe = rlPaiDescribe;
    this.tabLayout = tabLayout;
    this.tvPaiValue = tvPaiValue;
    this.tvPaiValue1 = tvPaiValue1;
    this.tvPaiValue2 = tvPaiValue2;
    this.tvPaiValue3 = tvPaiValue3;
    this.tvPaiValue5 = tvPaiValue5;
    this.viewPager2 = viewPager2;
  }

  public abstract void setVm(@Nullable PaiViewModel vm);

  @Nullable
  public PaiViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true makes LayoutInflater add the hierarchy to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths reach this call with the activity_pai layout id, so the instance returned
    // is always built from that layout.
    return ViewDataBinding.<ActivityPaiBinding>inflateInternal(inflater, R.layout.activity_pai, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<ActivityPaiBinding>inflateInternal(inflater, R.layout.activity_pai, null, false, component);
  }

  public static ActivityPaiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaiBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for the activity_pai layout from the given root view and casts it to this
    // type.
    return (ActivityPaiBinding)bind(component, view, R.layout.activity_pai);
  }
}
