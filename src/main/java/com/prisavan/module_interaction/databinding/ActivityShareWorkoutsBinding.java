/*
 * Holds typed references to the views of activity_share_workouts, together with the
 * ShareWorkoutsViewModel bound to it, and ActivityShareWorkoutsBindingImpl fills these fields and
 * implements setVm. The static inflate methods create the layout and its binding. The bind methods
 * wrap a view that was already inflated from it. Every route produces its instance through
 * ViewDataBinding.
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

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.share.ShareWorkoutsViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityShareWorkoutsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final TextView clockInDayNumber;

  @NonNull
  public final RoundedImageView ivUserIcon;

  @NonNull
  public final ImageView shareAlbumBg;

  @NonNull
  public final ConstraintLayout shareBg;

  @NonNull
  public final TextView shareCalorie;

  @NonNull
  public final ImageView shareCameraBg;

  @NonNull
  public final TextView shareDistance;

  @NonNull
  public final TextView shareDuration;

  @NonNull
  public final ImageView shareFacebook;

  @NonNull
  public final TextView shareHeartRate;

  @NonNull
  public final ImageView sharePageNext;

  @NonNull
  public final TextView shareStep;

  @NonNull
  public final LinearLayout shareThumbnail;

  @NonNull
  public final LinearLayout shareTopLl;

  @NonNull
  public final ImageView shareTwitter;

  @NonNull
  public final ImageView shareWechat;

  @NonNull
  public final ImageView shareWechatMoments;

  @NonNull
  public final TextView tv;

  /**
   * Starts as null and is set only through setVm, which ActivityShareWorkoutsBindingImpl
   * implements.
   */
  @Bindable
  protected ShareWorkoutsViewModel mVm;

  /**
   * ActivityShareWorkoutsBindingImpl calls this with _localFieldCount 9, one slot for each local
   * field id 0 to 8 it handles, and with views cast from its lookup array. That argument order
   * must match this parameter order, because many parameters share TextView or ImageView and a
   * swap would compile.
   */
  protected ActivityShareWorkoutsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, TextView clockInDayNumber,
      RoundedImageView ivUserIcon, ImageView shareAlbumBg, ConstraintLayout shareBg,
      TextView shareCalorie, ImageView shareCameraBg, TextView shareDistance, TextView shareDuration,
      ImageView shareFacebook, TextView shareHeartRate, ImageView sharePageNext, TextView shareStep,
      LinearLayout shareThumbnail, LinearLayout shareTopLl, ImageView shareTwitter,
      ImageView shareWechat, ImageView shareWechatMoments, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clockInDayNumber = clockInDayNumber;
    this.ivUserIcon = ivUserIcon;
    this.shareAlbumBg = shareAlbumBg;
    this.shareBg = shareBg;
    this.shareCalorie = shareCalorie;
    this.shareCameraBg = shareCameraBg;
    this.shareDistance = shareDistance;
    this.shareDuration = shareDuration;
    this.shareFacebook = shareFacebook;
    this.shareHeartRate = shareHeartRate;
    this.sharePageNext = sharePageNext;
    this.shareStep = shareStep;
    this.shareThumbnail = shareThumbnail;
    this.shareTopLl = shareTopLl;
    this.shareTwitter = shareTwitter;
    this.shareWechat = shareWechat;
    this.shareWechatMoments = shareWechatMoments;
    this.tv = tv;
  }

  /**
   * ActivityShareWorkoutsBindingImpl implements this: it stores the model, marks every
   * model-driven view for rewriting and requests a rebind. Null is accepted.
   */
  public abstract void setVm(@Nullable ShareWorkoutsViewModel vm);

  /**
   * Null before the first setVm and after setVm(null).
   */
  @Nullable
  public ShareWorkoutsViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil's default component. When parent is given and attachToParent is false,
   * the root still gets layout parameters sized for parent.
   */
  @NonNull
  public static ActivityShareWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareWorkoutsBinding>inflateInternal(inflater, R.layout.activity_share_workouts, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityShareWorkoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_share_workouts with no parent and without attaching, so the caller must
   * place the returned root view itself.
   */
  @Deprecated
  @NonNull
  public static ActivityShareWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShareWorkoutsBinding>inflateInternal(inflater, R.layout.activity_share_workouts, null, false, component);
  }

  /**
   * The view must come from activity_share_workouts. The two-argument form casts the result of
   * ViewDataBinding.bind to this type.
   */
  public static ActivityShareWorkoutsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareWorkoutsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShareWorkoutsBinding)bind(component, view, R.layout.activity_share_workouts);
  }
}
