/*
 * Holds typed references to the views of the layout activity_share_gps_workouts_new, together with
 * the ShareWorkoutsGpsViewModel bound to it. The static inflate methods create that layout and its
 * binding. The bind methods wrap a view that was already inflated from it. Each route ends in
 * ViewDataBinding, which locates the views and passes them to the protected constructor. The model
 * goes in through the abstract setVm and comes back out through getVm.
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
import androidx.fragment.app.FragmentContainerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A concrete subclass must supply setVm and ViewDataBinding's abstract methods, such as
 * executeBindings, which writes model values into these views.
 */
public abstract class ActivityShareGpsWorkoutsNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final TextView clockInDayNumber;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSportType;

  @NonNull
  public final ImageView ivSportType2;

  @NonNull
  public final RoundedImageView ivUserIcon1;

  @NonNull
  public final ImageView ivWorkoutType;

  @NonNull
  public final ImageView ivWorkoutType2;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final LinearLayout pad;

  @NonNull
  public final ImageView shareAlbumBg;

  @NonNull
  public final ConstraintLayout shareBg;

  @NonNull
  public final ImageView shareCameraBg;

  @NonNull
  public final ImageView shareFacebook;

  @NonNull
  public final ImageView shareIvBg;

  @NonNull
  public final ImageView shareMapLocus;

  @NonNull
  public final ImageView shareMapSwitch;

  @NonNull
  public final ImageView sharePageNext;

  @NonNull
  public final LinearLayout shareThumbnail;

  @NonNull
  public final LinearLayout shareTopLl;

  @NonNull
  public final ImageView shareWechat;

  @NonNull
  public final ImageView shareWechatMoments;

  @NonNull
  public final TextView swimmingStroke;

  @NonNull
  public final LinearLayout topSelect;

  @NonNull
  public final TextView tvDistanceLeft;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTimeScope1;

  @NonNull
  public final TextView tvTodayTime;

  @NonNull
  public final TextView tvTypename;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout tvWorkoutsDistance;

  @NonNull
  public final TextView tvWorkoutsDuration;

  @NonNull
  public final TextView tvWorkoutsDurationUnit;

  @NonNull
  public final TextView tvWorkoutsType;

  @Bindable
  protected ShareWorkoutsGpsViewModel mVm;

  /**
   * Receives the views that a subclass found, and _localFieldCount is the number of observable
   * slots that subclass tracks for change listeners. The views must arrive in exactly this
   * parameter order, because many of them share a type and a swapped pair would compile and bind
   * the wrong view.
   */
  protected ActivityShareGpsWorkoutsNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, LinearLayout bg, TextView clockInDayNumber,
      ImageView ivBg, ImageView ivPlay, ImageView ivSportType, ImageView ivSportType2,
      RoundedImageView ivUserIcon1, ImageView ivWorkoutType, ImageView ivWorkoutType2,
      ConstraintLayout layoutCenter, FragmentContainerView mapContainer, LinearLayout pad,
      ImageView shareAlbumBg, ConstraintLayout shareBg, ImageView shareCameraBg,
      ImageView shareFacebook, ImageView shareIvBg, ImageView shareMapLocus,
      ImageView shareMapSwitch, ImageView sharePageNext, LinearLayout shareThumbnail,
      LinearLayout shareTopLl, ImageView shareWechat, ImageView shareWechatMoments,
      TextView swimmingStroke, LinearLayout topSelect, TextView tvDistanceLeft,
      TextView tvTimeLeft, TextView tvTimeScope1, TextView tvTodayTime, TextView tvTypename,
      TextView tvUserName, LinearLayout tvWorkoutsDistance, TextView tvWorkoutsDuration,
      TextView tvWorkoutsDurationUnit, TextView tvWorkoutsType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bg = bg;
    this.clockInDayNumber = clockInDayNumber;
    this.ivBg = ivBg;
    this.ivPlay = ivPlay;
    this.ivSportType = ivSportType;
    this.ivSportType2 = ivSportType2;
    this.ivUserIcon1 = ivUserIcon1;
    this.ivWorkoutType = ivWorkoutType;
    this.ivWorkoutType2 = ivWorkoutType2;
    this.layoutCenter = layoutCenter;
    this.mapContainer = mapContainer;
    this.pad = pad;
    this.shareAlbumBg = shareAlbumBg;
    this.shareBg = shareBg;
    this.shareCameraBg = shareCameraBg;
    this.shareFacebook = shareFacebook;
    this.shareIvBg = shareIvBg;
    this.shareMapLocus = shareMapLocus;
    this.shareMapSwitch = shareMapSwitch;
    this.sharePageNext = sharePageNext;
    this.shareThumbnail = shareThumbnail;
    this.shareTopLl = shareTopLl;
    this.shareWechat = shareWechat;
    this.shareWechatMoments = shareWechatMoments;
    this.swimmingStroke = swimmingStroke;
    this.topSelect = topSelect;
    this.tvDistanceLeft = tvDistanceLeft;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTimeScope1 = tvTimeScope1;
    this.tvTodayTime = tvTodayTime;
    this.tvTypename = tvTypename;
    this.tvUserName = tvUserName;
    this.tvWorkoutsDistance = tvWorkoutsDistance;
    this.tvWorkoutsDuration = tvWorkoutsDuration;
    this.tvWorkoutsDurationUnit = tvWorkoutsDurationUnit;
    this.tvWorkoutsType = tvWorkoutsType;
  }

  /**
   * Null is allowed, and the concrete subclass decides how the model is stored and applied.
   */
  public abstract void setVm(@Nullable ShareWorkoutsGpsViewModel vm);

  /**
   * Returns null while no model has been set.
   */
  @Nullable
  public ShareWorkoutsGpsViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToParent true the root is added to
   * parent; otherwise parent, if given, only supplies the root's layout parameters.
   */
  @NonNull
  public static ActivityShareGpsWorkoutsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_share_gps_workouts_new through ViewDataBinding.inflateInternal, which
   * returns the binding for that layout as this type.
   */
  @Deprecated
  @NonNull
  public static ActivityShareGpsWorkoutsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareGpsWorkoutsNewBinding>inflateInternal(inflater, R.layout.activity_share_gps_workouts_new, parent, attachToParent, component);
  }

  /**
   * Passes no parent and does not attach, so the root's layout parameters are not resolved against
   * a container, and the caller must place the returned root view itself.
   */
  @NonNull
  public static ActivityShareGpsWorkoutsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareGpsWorkoutsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShareGpsWorkoutsNewBinding>inflateInternal(inflater, R.layout.activity_share_gps_workouts_new, null, false, component);
  }

  /**
   * The view must come from the layout activity_share_gps_workouts_new, and the default component
   * is used.
   */
  public static ActivityShareGpsWorkoutsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding through ViewDataBinding.bind with this layout id and casts it to this
   * type.
   */
  @Deprecated
  public static ActivityShareGpsWorkoutsNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityShareGpsWorkoutsNewBinding)bind(component, view, R.layout.activity_share_gps_workouts_new);
  }
}
