/*
 * Gives typed access to the views of the watch upgrade layout and holds two bindable variables,
 * the view model and an upgrade content string. A concrete subclass implements their setters, and
 * the getters return the stored fields. All the inflate overloads reach
 * ViewDataBinding.inflateInternal with the layout id, using DataBindingUtil's default component
 * unless one is passed. bind wraps a view already inflated from that layout.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeNewViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.MyProgressBar1;

public abstract class ActivityWatchUpgradeNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final MyProgressBar1 bodyDoingProgressIndicator;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final ImageView ivUpgradeLogo;

  @NonNull
  public final ImageView ivVersionNew;

  /**
   * Types do not follow the prefix: llFailed and llWarnTips are LinearLayouts, llWatchface is an
   * ImageView, and the other ll fields are ConstraintLayouts.
   */
  @NonNull
  public final LinearLayout llFailed;

  @NonNull
  public final ConstraintLayout llMiddleInfo;

  @NonNull
  public final ConstraintLayout llTopInfo;

  @NonNull
  public final ConstraintLayout llUpdate;

  @NonNull
  public final ConstraintLayout llUpdateContent;

  @NonNull
  public final LinearLayout llWarnTips;

  @NonNull
  public final ImageView llWatchface;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvOtaFailed;

  @NonNull
  public final TextView tvUpgradeContent;

  @NonNull
  public final TextView tvUpgradeProgress;

  @NonNull
  public final TextView tvUpgradeResult;

  @NonNull
  public final TextView tvUpgradingTips;

  /**
   * tvWatchBatteryImg is an ImageView despite the tv prefix.
   */
  @NonNull
  public final ImageView tvWatchBatteryImg;

  @NonNull
  public final TextView tvWatchBatteryValue;

  @NonNull
  public final TextView tvWatchCurrentFirmwareVersionValue;

  @NonNull
  public final TextView tvWatchName;

  @NonNull
  public final TextView tvWatchNewFirmwareVersionValue;

  @NonNull
  public final TextView tvWatchVersion;

  /**
   * Declared as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Null until a setVm implementation stores a model here; read through getVm.
   */
  @Bindable
  protected WatchUpgradeNewViewModel mVm;

  /**
   * Kept apart from the model, so the content text can be set without one; null until stored by a
   * setUpgradeContent implementation.
   */
  @Bindable
  protected String mUpgradeContent;

  /**
   * Only stores views resolved by the subclass. The argument order must match the subclass call,
   * since many neighbouring parameters share a type and a swap would still compile.
   */
  protected ActivityWatchUpgradeNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, MyProgressBar1 bodyDoingProgressIndicator,
      MaterialButton btnUpdate, ImageView ivUpgradeLogo, ImageView ivVersionNew,
      LinearLayout llFailed, ConstraintLayout llMiddleInfo, ConstraintLayout llTopInfo,
      ConstraintLayout llUpdate, ConstraintLayout llUpdateContent, LinearLayout llWarnTips,
      ImageView llWatchface, TextView tvNewVersion, TextView tvOtaFailed,
      TextView tvUpgradeContent, TextView tvUpgradeProgress, TextView tvUpgradeResult,
      TextView tvUpgradingTips, ImageView tvWatchBatteryImg, TextView tvWatchBatteryValue,
      TextView tvWatchCurrentFirmwareVersionValue, TextView tvWatchName,
      TextView tvWatchNewFirmwareVersionValue, TextView tvWatchVersion, View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bodyDoingProgressIndicator = bodyDoingProgressIndicator;
    this.btnUpdate = btnUpdate;
    this.ivUpgradeLogo = ivUpgradeLogo;
    this.ivVersionNew = ivVersionNew;
    this.llFailed = llFailed;
    this.llMiddleInfo = llMiddleInfo;
    this.llTopInfo = llTopInfo;
    this.llUpdate = llUpdate;
    this.llUpdateContent = llUpdateContent;
    this.llWarnTips = llWarnTips;
    this.llWatchface = llWatchface;
    this.tvNewVersion = tvNewVersion;
    this.tvOtaFailed = tvOtaFailed;
    this.tvUpgradeContent = tvUpgradeContent;
    this.tvUpgradeProgress = tvUpgradeProgress;
    this.tvUpgradeResult = tvUpgradeResult;
    this.tvUpgradingTips = tvUpgradingTips;
    this.tvWatchBatteryImg = tvWatchBatteryImg;
    this.tvWatchBatteryValue = tvWatchBatteryValue;
    this.tvWatchCurrentFirmwareVersionValue = tvWatchCurrentFirmwareVersionValue;
    this.tvWatchName = tvWatchName;
    this.tvWatchNewFirmwareVersionValue = tvWatchNewFirmwareVersionValue;
    this.tvWatchVersion = tvWatchVersion;
    this.viewSpace = viewSpace;
  }

  /**
   * getVm returns mVm, so an implementation has to store the model in that field for the getter to
   * see it.
   */
  public abstract void setVm(@Nullable WatchUpgradeNewViewModel vm);

  @Nullable
  public WatchUpgradeNewViewModel getVm() {
    return mVm;
  }

  /**
   * getUpgradeContent returns mUpgradeContent, so an implementation has to store the text there
   * for the getter to see it.
   */
  public abstract void setUpgradeContent(@Nullable String upgradeContent);

  @Nullable
  public String getUpgradeContent() {
    return mUpgradeContent;
  }

  @NonNull
  public static ActivityWatchUpgradeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWatchUpgradeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id. root and attachToRoot act as in LayoutInflater.inflate, so with
    // attachToRoot false root only supplies layout parameters.
    return ViewDataBinding.<ActivityWatchUpgradeNewBinding>inflateInternal(inflater, R.layout.activity_watch_upgrade_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchUpgradeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWatchUpgradeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view is returned detached, and the layout parameters of the layout's
    // root element are not applied until it is added somewhere.
    return ViewDataBinding.<ActivityWatchUpgradeNewBinding>inflateInternal(inflater, R.layout.activity_watch_upgrade_new, null, false, component);
  }

  public static ActivityWatchUpgradeNewBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWatchUpgradeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for the layout id to this type.
    return (ActivityWatchUpgradeNewBinding)bind(component, view, R.layout.activity_watch_upgrade_new);
  }
}
