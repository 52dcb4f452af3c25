/*
 * Holds typed references to the views of the fragment_workouts_doing_normal layout, including a
 * nested binding for the foot layout, along with the bound WorkoutsDoingGpsViewModel. Static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_workouts_doing_normal, using DataBindingUtil's default component when none is
 * given. The constructor only stores the views it receives, while a concrete subclass implements
 * setVm and stores mVm for getVm to return.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel;

public abstract class FragmentWorkoutsDoingNormalBinding extends ViewDataBinding {
  /**
   * A nested binding for the included foot layout rather than a view, so its own variables can be
   * set through it.
   */
  @NonNull
  public final ViewWorkoutsDoingFootBinding foot;

  @NonNull
  public final ImageView ivSportType;

  @NonNull
  public final ImageView ivWorkoutType;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final TextView swimmingStroke;

  /**
   * Set only through the subclass's setVm; null until then, so getVm may return null.
   */
  @Bindable
  protected WorkoutsDoingGpsViewModel mVm;

  protected FragmentWorkoutsDoingNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewWorkoutsDoingFootBinding foot, ImageView ivSportType,
      ImageView ivWorkoutType, ConstraintLayout layoutCenter, ImageView settingBtn,
      TextView swimmingStroke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foot = foot;
    this.ivSportType = ivSportType;
    this.ivWorkoutType = ivWorkoutType;
    this.layoutCenter = layoutCenter;
    this.settingBtn = settingBtn;
    this.swimmingStroke = swimmingStroke;
  }

  /**
   * Implementations are expected to store the vm and schedule a rebind; null is allowed.
   */
  public abstract void setVm(@Nullable WorkoutsDoingGpsViewModel vm);

  @Nullable
  public WorkoutsDoingGpsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentWorkoutsDoingNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutsDoingNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkoutsDoingNormalBinding>inflateInternal(inflater, R.layout.fragment_workouts_doing_normal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutsDoingNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutsDoingNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkoutsDoingNormalBinding>inflateInternal(inflater, R.layout.fragment_workouts_doing_normal, null, false, component);
  }

  /**
   * The view must be the root of a fragment_workouts_doing_normal hierarchy, because the layout id
   * passed on is fixed.
   */
  public static FragmentWorkoutsDoingNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkoutsDoingNormalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWorkoutsDoingNormalBinding)bind(component, view, R.layout.fragment_workouts_doing_normal);
  }
}
