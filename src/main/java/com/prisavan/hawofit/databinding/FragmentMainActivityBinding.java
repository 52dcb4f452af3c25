/*
 * Holds direct references to the views of the fragment_main_activity layout, plus the
 * MainActivityViewModel bound to it. Instances come from the static inflate and bind factories,
 * which pass that layout id to ViewDataBinding. A concrete subclass supplies the constructor
 * arguments and the setVm body. Every view field is final and set once in the constructor, so
 * callers can read them right after creation. The view model is the one mutable piece of state and
 * reads back through getVm.
 */
package com.prisavan.hawofit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so it is never created with new by callers; the factories below return an instance
 * whose runtime class implements setVm.
 */
public abstract class FragmentMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout activityComponentContainer;

  @NonNull
  public final FlexboxLayout activityComponentContainer1;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final TextView editCardButton;

  @NonNull
  public final ImageView firmwareUpgradeHintCloseButton;

  /**
   * The only field typed as another binding class of this package rather than as an Android
   * widget, so the views of that part of the screen are reached through this object.
   */
  @NonNull
  public final ViewActivitySportProgressBinding goALLActovotuButton;

  @NonNull
  public final ConstraintLayout goActiveTimeButton;

  @NonNull
  public final LinearLayout goBindButton;

  @NonNull
  public final ConstraintLayout goCalorieButton;

  @NonNull
  public final ConstraintLayout goDistanceButton;

  @NonNull
  public final LinearLayout goFirmwareUpgradeButton;

  @NonNull
  public final RelativeLayout goStepButton;

  @NonNull
  public final RoundedImageView onRivUser;

  @NonNull
  public final ImageView permissionWarnClose;

  @NonNull
  public final TextView permissionWarnSetup;

  @NonNull
  public final SmartRefreshLayout swiperefresh;

  @NonNull
  public final TextView tvFirstCardDistance;

  @NonNull
  public final TextView tvFirstCardDistanceValue;

  @NonNull
  public final TextView tvFirstCardKcal;

  @NonNull
  public final TextView tvFirstCardKmUnit;

  @NonNull
  public final TextView tvFirstTimeKcal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewVersion;

  @Bindable
  protected MainActivityViewModel mVm;

  /**
   * Views are matched to fields purely by position. Many arguments share a type (nine TextViews,
   * three ConstraintLayouts), so swapping two of them still compiles but stores the wrong view
   * under each name. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout activityComponentContainer, FlexboxLayout activityComponentContainer1,
      AppBarView appBar, TextView editCardButton, ImageView firmwareUpgradeHintCloseButton,
      ViewActivitySportProgressBinding goALLActovotuButton, ConstraintLayout goActiveTimeButton,
      LinearLayout goBindButton, ConstraintLayout goCalorieButton, ConstraintLayout goDistanceButton,
      LinearLayout goFirmwareUpgradeButton, RelativeLayout goStepButton,
      RoundedImageView onRivUser, ImageView permissionWarnClose, TextView permissionWarnSetup,
      SmartRefreshLayout swiperefresh, TextView tvFirstCardDistance,
      TextView tvFirstCardDistanceValue, TextView tvFirstCardKcal, TextView tvFirstCardKmUnit,
      TextView tvFirstTimeKcal, TextView tvName, TextView tvNewVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityComponentContainer = activityComponentContainer;
    this.activityComponentContainer1 = activityComponentContainer1;
    this.appBar = appBar;
    this.editCardButton = editCardButton;
    this.firmwareUpgradeHintCloseButton = firmwareUpgradeHintCloseButton;
    this.goALLActovotuButton = goALLActovotuButton;
    this.goActiveTimeButton = goActiveTimeButton;
    this.goBindButton = goBindButton;
    this.goCalorieButton = goCalorieButton;
    this.goDistanceButton = goDistanceButton;
    this.goFirmwareUpgradeButton = goFirmwareUpgradeButton;
    this.goStepButton = goStepButton;
    this.onRivUser = onRivUser;
    this.permissionWarnClose = permissionWarnClose;
    this.permissionWarnSetup = permissionWarnSetup;
    this.swiperefresh = swiperefresh;
    this.tvFirstCardDistance = tvFirstCardDistance;
    this.tvFirstCardDistanceValue = tvFirstCardDistanceValue;
    this.tvFirstCardKcal = tvFirstCardKcal;
    this.tvFirstCardKmUnit = tvFirstCardKmUnit;
    this.tvFirstTimeKcal = tvFirstTimeKcal;
    this.tvName = tvName;
    this.tvNewVersion = tvNewVersion;
  }

  /**
   * How the model is stored and applied to the views lives in the subclass; the annotation allows
   * null, for example to detach the model.
   */
  public abstract void setVm(@Nullable MainActivityViewModel vm);

  @Nullable
  public MainActivityViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a parent end here with the fixed layout id. The explicit type
    // argument lets the generic result come back as this class without a cast.
    return ViewDataBinding.<FragmentMainActivityBinding>inflateInternal(inflater, R.layout.fragment_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the top element's layout attributes are not resolved against
    // any container, and the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentMainActivityBinding>inflateInternal(inflater, R.layout.fragment_main_activity, null, false, component);
  }

  /**
   * For a view tree that already shows fragment_main_activity, for example one inflated elsewhere;
   * it uses the same default component as the inflate overloads.
   */
  public static FragmentMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, hence the cast; the layout id tells the
    // library which binding class to build for view.
    return (FragmentMainActivityBinding)bind(component, view, R.layout.fragment_main_activity);
  }
}
