/*
 * Holds typed references to the views of the activity_workouts_detail layout, together with the
 * bound WorkoutsDetailViewModel. The constructor only stores the views it is handed; a concrete
 * subclass supplies them and implements setVm. The static inflate overloads either build a new
 * view tree or, in the bind overloads, wrap an existing one. Every path ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so callers only choose the component when
 * they use the deprecated variants.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.MapContainer;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityWorkoutsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView actForgetTvVis;

  @NonNull
  public final TextView actWorkoutsDetailTvCadenceAverage;

  @NonNull
  public final TextView actWorkoutsDetailTvCadenceMax;

  @NonNull
  public final TextView actWorkoutsDetailTvHeartCadenceNum;

  @NonNull
  public final TextView actWorkoutsDetailTvHeartRateAverage;

  @NonNull
  public final TextView actWorkoutsDetailTvHeartRateAverageNum;

  @NonNull
  public final TextView actWorkoutsDetailTvHeartRateMax;

  @NonNull
  public final TextView actWorkoutsDetailTvMaxCadenceNum;

  @NonNull
  public final TextView actWorkoutsDetailTvMaxHeartRateNum;

  @NonNull
  public final TextView actWorkoutsDetailTvMaxHeartRateNumUnit;

  /**
   * Typed as the module's own AppBarView widget rather than a platform view, so its custom methods
   * can be called directly through the binding.
   */
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final TextView centerTvSportDataUnit;

  @NonNull
  public final TextView centerTvSportDataValue;

  @NonNull
  public final FrameLayout introduceLayout;

  @NonNull
  public final ImageView ivAerobic;

  @NonNull
  public final ImageView ivAnaerobic;

  @NonNull
  public final ImageView ivSportType;

  /**
   * Uses RoundedImageView from the makeramen library instead of a plain ImageView, so code that
   * needs its rounding API must go through this field's declared type.
   */
  @NonNull
  public final RoundedImageView ivUser1;

  @NonNull
  public final ImageView ivVo2Icon;

  @NonNull
  public final ImageView ivWorkoutType2;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final ConstraintLayout layoutDistance;

  @NonNull
  public final ConstraintLayout layoutVo2;

  /**
   * A FragmentContainerView that hosts a fragment. The similarly named mapContainerRl below is a
   * different type (MapContainer), so the two must not be swapped when editing.
   */
  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final MapContainer mapContainerRl;

  /**
   * The NestedScrollView is exposed so callers can control scrolling of the page content directly.
   */
  @NonNull
  public final NestedScrollView nsv;

  /**
   * The pace, realPace and realSpeed groups each hold six TextViews: a type, a unit and a value
   * label, each in a Start and an End variant. Code that fills one group usually has to touch all
   * six.
   */
  @NonNull
  public final TextView paceDataTypeEnd;

  @NonNull
  public final TextView paceDataTypeStart;

  @NonNull
  public final TextView paceDataUnitEnd;

  @NonNull
  public final TextView paceDataUnitStart;

  @NonNull
  public final TextView paceDataValueEnd;

  @NonNull
  public final TextView paceDataValueStart;

  @NonNull
  public final TextView realPaceDataTypeEnd;

  @NonNull
  public final TextView realPaceDataTypeStart;

  @NonNull
  public final TextView realPaceDataUnitEnd;

  @NonNull
  public final TextView realPaceDataUnitStart;

  @NonNull
  public final TextView realPaceDataValueEnd;

  @NonNull
  public final TextView realPaceDataValueStart;

  @NonNull
  public final TextView realSpeedDataTypeEnd;

  @NonNull
  public final TextView realSpeedDataTypeStart;

  @NonNull
  public final TextView realSpeedDataUnitEnd;

  @NonNull
  public final TextView realSpeedDataUnitStart;

  @NonNull
  public final TextView realSpeedDataValueEnd;

  @NonNull
  public final TextView realSpeedDataValueStart;

  /**
   * Typed as a plain View, since it is only a visual element with no text or image to set.
   */
  @NonNull
  public final View recoveryLine;

  @NonNull
  public final TextView swimmingStroke;

  @NonNull
  public final TextView tvActiveTime;

  @NonNull
  public final TextView tvAnaerobicTranningEffect;

  @NonNull
  public final TextView tvAnaerobicTranningEffectValue;

  @NonNull
  public final TextView tvAnaerobicTranningEffectVeryGood;

  @NonNull
  public final TextView tvMaxvo2Unit;

  @NonNull
  public final TextView tvMaxvo2Value;

  @NonNull
  public final TextView tvRecoveryTime;

  @NonNull
  public final TextView tvRecoverye;

  @NonNull
  public final TextView tvRestingTime;

  @NonNull
  public final TextView tvRestingTimeValue;

  @NonNull
  public final TextView tvSportType;

  @NonNull
  public final TextView tvSvo2Title;

  @NonNull
  public final TextView tvSwimmingTime;

  @NonNull
  public final TextView tvSwimmingTimeValue;

  @NonNull
  public final TextView tvTimeScope1;

  @NonNull
  public final TextView tvTranningEffect;

  @NonNull
  public final TextView tvTranningEffectValue;

  @NonNull
  public final TextView tvTranningEffectVeryGood;

  @NonNull
  public final TextView tvTranningTitle;

  @NonNull
  public final TextView tvUserName1;

  @Bindable
  protected WorkoutsDetailViewModel mVm;

  /**
   * After the superclass arguments, there is one view per public field, in the same order as the
   * fields are declared. Arguments are matched only by position, so reordering parameters of the
   * same type, such as the many TextViews, would silently swap views without a compile error.
   */
  protected ActivityWorkoutsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actForgetTvVis, TextView actWorkoutsDetailTvCadenceAverage,
      TextView actWorkoutsDetailTvCadenceMax, TextView actWorkoutsDetailTvHeartCadenceNum,
      TextView actWorkoutsDetailTvHeartRateAverage,
      TextView actWorkoutsDetailTvHeartRateAverageNum, TextView actWorkoutsDetailTvHeartRateMax,
      TextView actWorkoutsDetailTvMaxCadenceNum, TextView actWorkoutsDetailTvMaxHeartRateNum,
      TextView actWorkoutsDetailTvMaxHeartRateNumUnit, AppBarView appBar,
      TextView centerTvSportDataUnit, TextView centerTvSportDataValue, FrameLayout introduceLayout,
      ImageView ivAerobic, ImageView ivAnaerobic, ImageView ivSportType, RoundedImageView ivUser1,
      ImageView ivVo2Icon, ImageView ivWorkoutType2, LinearLayout layoutCenter,
      ConstraintLayout layoutDistance, ConstraintLayout layoutVo2,
      FragmentContainerView mapContainer, MapContainer mapContainerRl, NestedScrollView nsv,
      TextView paceDataTypeEnd, TextView paceDataTypeStart, TextView paceDataUnitEnd,
      TextView paceDataUnitStart, TextView paceDataValueEnd, TextView paceDataValueStart,
      TextView realPaceDataTypeEnd, TextView realPaceDataTypeStart, TextView realPaceDataUnitEnd,
      TextView realPaceDataUnitStart, TextView realPaceDataValueEnd, TextView realPaceDataValueStart,
      TextView realSpeedDataTypeEnd, TextView realSpeedDataTypeStart,
      TextView realSpeedDataUnitEnd, TextView realSpeedDataUnitStart,
      TextView realSpeedDataValueEnd, TextView realSpeedDataValueStart, View recoveryLine,
      TextView swimmingStroke, TextView tvActiveTime, TextView tvAnaerobicTranningEffect,
      TextView tvAnaerobicTranningEffectValue, TextView tvAnaerobicTranningEffectVeryGood,
      TextView tvMaxvo2Unit, TextView tvMaxvo2Value, TextView tvRecoveryTime,
      TextView tvRecoverye, TextView tvRestingTime, TextView tvRestingTimeValue,
      TextView tvSportType, TextView tvSvo2Title, TextView tvSwimmingTime,
      TextView tvSwimmingTimeValue, TextView tvTimeScope1, TextView tvTranningEffect,
      TextView tvTranningEffectValue, TextView tvTranningEffectVeryGood, TextView tvTranningTitle,
      TextView tvUserName1) {
    // The superclass must be set up first, because Java requires super() before any field
    // assignment. The local field count is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.actForgetTvVis = actForgetTvVis;
    this.actWorkoutsDetailTvCadenceAverage = actWorkoutsDetailTvCadenceAverage;
    this.actWorkoutsDetailTvCadenceMax = actWorkoutsDetailTvCadenceMax;
    this.actWorkoutsDetailTvHeartCadenceNum = actWorkoutsDetailTvHeartCadenceNum;
    this.actWorkoutsDetailTvHeartRateAverage = actWorkoutsDetailTvHeartRateAverage;
    this.actWorkoutsDetailTvHeartRateAverageNum = actWorkoutsDetailTvHeartRateAverageNum;
    this.actWorkoutsDetailTvHeartRateMax = actWorkoutsDetailTvHeartRateMax;
    this.actWorkoutsDetailTvMaxCadenceNum = actWorkoutsDetailTvMaxCadenceNum;
    this.actWorkoutsDetailTvMaxHeartRateNum = actWorkoutsDetailTvMaxHeartRateNum;
    this.actWorkoutsDetailTvMaxHeartRateNumUnit = actWorkoutsDetailTvMaxHeartRateNumUnit;
    this.appBar = appBar;
    this.centerTvSportDataUnit = centerTvSportDataUnit;
    this.centerTvSportDataValue = centerTvSportDataValue;
    this.introduceLayout = introduceLayout;
    this.ivAerobic = ivAerobic;
    this.ivAnaerobic = ivAnaerobic;
    this.ivSportType = ivSportType;
    this.ivUser1 = ivUser1;
    this.ivVo2Icon = ivVo2Icon;
    this.ivWorkoutType2 = ivWorkoutType2;
    this.layoutCenter = layoutCenter;
    this.layoutDistance = layoutDistance;
    this.layoutVo2 = layoutVo2;
    this.mapContainer = mapContainer;
    this.mapContainerRl = mapContainerRl;
    this.nsv = nsv;
    this.paceDataTypeEnd = paceDataTypeEnd;
    this.paceDataTypeStart = paceDataTypeStart;
    this.paceDataUnitEnd = paceDataUnitEnd;
    this.paceDataUnitStart = paceDataUnitStart;
    this.paceDataValueEnd = paceDataValueEnd;
    this.paceDataValueStart = paceDataValueStart;
    this.realPaceDataTypeEnd = realPaceDataTypeEnd;
    this.realPaceDataTypeStart = realPaceDataTypeStart;
    this.realPaceDataUnitEnd = realPaceDataUnitEnd;
    this.realPaceDataUnitStart = realPaceDataUnitStart;
    this.realPaceDataValueEnd = realPaceDataValueEnd;
    this.realPaceDataValueStart = realPaceDataValueStart;
    this.realSpeedDataTypeEnd = realSpeedDataTypeEnd;
    this.realSpeedDataTypeStart = realSpeedDataTypeStart;
    this.realSpeedDataUnitEnd = realSpeedDataUnitEnd;
    this.realSpeedDataUnitStart = realSpeedDataUnitStart;
    this.realSpeedDataValueEnd = realSpeedDataValueEnd;
    this.realSpeedDataValueStart = realSpeedDataValueStart;
    this.recoveryLine = recoveryLine;
    this.swimmingStroke = swimmingStroke;
    this.tvActiveTime = tvActiveTime;
    this.tvAnaerobicTranningEffect = tvAnaerobicTranningEffect;
    this.tvAnaerobicTranningEffectValue = tvAnaerobicTranningEffectValue;
    this.tvAnaerobicTranningEffectVeryGood = tvAnaerobicTranningEffectVeryGood;
    this.tvMaxvo2Unit = tvMaxvo2Unit;
    this.tvMaxvo2Value = tvMaxvo2Value;
    this.tvRecoveryTime = tvRecoveryTime;
    this.tvRecoverye = tvRecoverye;
    this.tvRestingTime = tvRestingTime;
    this.tvRestingTimeValue = tvRestingTimeValue;
    this.tvSportType = tvSportType;
    this.tvSvo2Title = tvSvo2Title;
    this.tvSwimmingTime = tvSwimmingTime;
    this.tvSwimmingTimeValue = tvSwimmingTimeValue;
    this.tvTimeScope1 = tvTimeScope1;
    this.tvTranningEffect = tvTranningEffect;
    this.tvTranningEffectValue = tvTranningEffectValue;
    this.tvTranningEffectVeryGood = tvTranningEffectVeryGood;
    this.tvTranningTitle = tvTranningTitle;
    this.tvUserName1 = tvUserName1;
  }

  /**
   * Abstract so the concrete binding decides what setting the model does, such as marking flags
   * dirty and requesting a rebind.
   */
  public abstract void setVm(@Nullable WorkoutsDetailViewModel vm);

  @Nullable
  public WorkoutsDetailViewModel getVm() {
    // Returns only the stored reference. Reading it does not trigger any binding work.
    return mVm;
  }

  /**
   * Builds a new view tree for this layout, optionally attached to root. It delegates to the
   * component-taking overload with the default component, so both share one path.
   */
  @NonNull
  public static ActivityWorkoutsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, but it is the overload the non-deprecated variants call. inflateInternal
   * inflates the layout and returns it cast to this binding type.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkoutsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkoutsDetailBinding>inflateInternal(inflater, R.layout.activity_workouts_detail, root, attachToRoot, component);
  }

  /**
   * The shortest form: the layout gets no parent and is not attached, as the delegate passes null
   * and false.
   */
  @NonNull
  public static ActivityWorkoutsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkoutsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself, for example through setContentView.
    return ViewDataBinding.<ActivityWorkoutsDetailBinding>inflateInternal(inflater, R.layout.activity_workouts_detail, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The default component is
   * supplied as in the inflate overloads.
   */
  @NonNull
  public static ActivityWorkoutsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkoutsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the given view tree was inflated from activity_workouts_detail. A view from
    // another layout would not yield this binding type.
    return (ActivityWorkoutsDetailBinding)bind(component, view, R.layout.activity_workouts_detail);
  }
}
