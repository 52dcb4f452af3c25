/*
 * Holds typed references to the views of the activity_share_gps_workouts layout, along with the
 * ShareWorkoutsGpsViewModel bound to it. The static inflate and bind methods create or attach an
 * instance through ViewDataBinding and then cast it to this type. The no-component overloads pass
 * DataBindingUtil's default component to their deprecated twins, so every path reaches
 * inflateInternal or the base bind with one layout id. Subclasses receive each view through the
 * constructor and must implement setVm, which stores the model into mVm that getVm returns.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.MapContainer;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityShareGpsWorkoutsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final TextView clockInDayNumber;

  @NonNull
  public final RecyclerView cyclerMap;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final RecyclerView items2;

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
  public final LinearLayout layoutCenter;

  @NonNull
  public final LinearLayout layoutCenter1;

  @NonNull
  public final LinearLayout layoutCenter3;

  @NonNull
  public final ShadowLayout layoutMapSport;

  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final ShadowLayout mapContainerOut;

  @NonNull
  public final MapContainer mapContainerRl;

  @NonNull
  public final LinearLayout mapDetailLayout;

  @NonNull
  public final NestedScrollView nsv;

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
  public final TextView swimmingStroke1;

  @NonNull
  public final TextView swimmingStroke3;

  @NonNull
  public final LinearLayout topSelect;

  @NonNull
  public final TextView tvDistanceLeft;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTimeScope1;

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

  @NonNull
  public final View viewMiddleLine;

  @Bindable
  protected ShareWorkoutsGpsViewModel mVm;

  /**
   * Every view reference is final and set only here, so a subclass must resolve all of them before
   * calling this constructor.
   */
  protected ActivityShareGpsWorkoutsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, LinearLayout bg, TextView clockInDayNumber, RecyclerView cyclerMap,
      RecyclerView items, RecyclerView items2, ImageView ivBg, ImageView ivPlay, ImageView ivSportType,
      ImageView ivSportType2, RoundedImageView ivUserIcon1, ImageView ivWorkoutType,
      ImageView ivWorkoutType2, LinearLayout layoutCenter, LinearLayout layoutCenter1,
      LinearLayout layoutCenter3, ShadowLayout layoutMapSport, FragmentContainerView mapContainer,
      ShadowLayout mapContainerOut, MapContainer mapContainerRl, LinearLayout mapDetailLayout,
      NestedScrollView nsv, LinearLayout pad, ImageView shareAlbumBg, ConstraintLayout shareBg,
      ImageView shareCameraBg, ImageView shareFacebook, ImageView shareIvBg,
      ImageView shareMapLocus, ImageView shareMapSwitch, ImageView sharePageNext,
      LinearLayout shareThumbnail, LinearLayout shareTopLl, ImageView shareWechat,
      ImageView shareWechatMoments, TextView swimmingStroke, TextView swimmingStroke1,
      TextView swimmingStroke3, LinearLayout topSelect, TextView tvDistanceLeft,
      TextView tvTimeLeft, TextView tvTimeScope1, TextView tvTypename, TextView tvUserName,
      LinearLayout tvWorkoutsDistance, TextView tvWorkoutsDuration,
      TextView tvWorkoutsDurationUnit, TextView tvWorkoutsType, View viewMiddleLine) {
    // _localFieldCount tells the base class how many observable registration slots the subclass
    // will use.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bg = bg;
    this.clockInDayNumber = clockInDayNumber;
    this.cyclerMap = cyclerMap;
    this.items = items;
    this.items2 = items2;
    this.ivBg = ivBg;
    this.ivPlay = ivPlay;
    this.ivSportType = ivSportType;
    this.ivSportType2 = ivSportType2;
    this.ivUserIcon1 = ivUserIcon1;
    this.ivWorkoutType = ivWorkoutType;
    this.ivWorkoutType2 = ivWorkoutType2;
    this.layoutCenter = layoutCenter;
    this.layoutCenter1 = layoutCenter1;
    this.layoutCenter3 = layoutCenter3;
    this.layoutMapSport = layoutMapSport;
    this.mapContainer = mapContainer;
    this.mapContainerOut = mapContainerOut;
    this.mapContainerRl = mapContainerRl;
    this.mapDetailLayout = mapDetailLayout;
    this.nsv = nsv;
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
    this.swimmingStroke1 = swimmingStroke1;
    this.swimmingStroke3 = swimmingStroke3;
    this.topSelect = topSelect;
    this.tvDistanceLeft = tvDistanceLeft;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTimeScope1 = tvTimeScope1;
    this.tvTypename = tvTypename;
    this.tvUserName = tvUserName;
    this.tvWorkoutsDistance = tvWorkoutsDistance;
    this.tvWorkoutsDuration = tvWorkoutsDuration;
    this.tvWorkoutsDurationUnit = tvWorkoutsDurationUnit;
    this.tvWorkoutsType = tvWorkoutsType;
    this.viewMiddleLine = viewMiddleLine;
  }

  /**
   * Implementations are expected to store the model in mVm and schedule a rebind so the views
   * reflect it.
   */
  public abstract void setVm(@Nullable ShareWorkoutsGpsViewModel Vm);

  @Nullable
  public ShareWorkoutsGpsViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates to the overload taking a component, supplying DataBindingUtil's default one.
   */
  @NonNull
  public static ActivityShareGpsWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareGpsWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout into root. When attachToRoot is false, root serves
    // only to supply layout parameters, as with LayoutInflater.
    return ViewDataBinding.<ActivityShareGpsWorkoutsBinding>inflateInternal(inflater, R.layout.activity_share_gps_workouts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareGpsWorkoutsBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: there is no parent, and the default component is supplied.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareGpsWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned binding's root view is not attached
    // anywhere.
    return ViewDataBinding.<ActivityShareGpsWorkoutsBinding>inflateInternal(inflater, R.layout.activity_share_gps_workouts, null, false, component);
  }

  @NonNull
  public static ActivityShareGpsWorkoutsBinding bind(@NonNull View view) {
    // Attaches to a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareGpsWorkoutsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind checks the view against this layout id and returns a binding, which is then
    // cast to this type.
    return (ActivityShareGpsWorkoutsBinding)bind(component, view, R.layout.activity_share_gps_workouts);
  }
}
