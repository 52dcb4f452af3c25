/*
 * Gives typed, final access to the views of the fragment_main_me layout, and carries the
 * MainMeViewModel bound to it. Callers get an instance from inflate, which creates the view tree,
 * or from bind, which wraps an existing one; both pass the fixed layout id to ViewDataBinding, and
 * a concrete subclass fills the fields. The view model is the only mutable state, set through
 * setVm and read back through getVm.
 */
package com.prisavan.hawofit.databinding;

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

import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.me.MainMeViewModel;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentMainMeBinding extends ViewDataBinding {
  /**
   * Despite its ll prefix, this is an ImageView, not a layout.
   */
  @NonNull
  public final ImageView llAcount;

  @NonNull
  public final ConstraintLayout llMeTop;

  @NonNull
  public final DefaultMenuView onAbout;

  @NonNull
  public final DefaultMenuView onAgreement;

  /**
   * Typed as a plain View, unlike the DefaultMenuView entries around it, so only base View methods
   * are available without a cast.
   */
  @NonNull
  public final View onBackgroundPermissionSetting;

  @NonNull
  public final DefaultMenuView onFAQ;

  @NonNull
  public final DefaultMenuView onFeedback;

  @NonNull
  public final DefaultMenuView onGoals;

  @NonNull
  public final DefaultMenuView onPermissionSettings;

  @NonNull
  public final DefaultMenuView onPrivacy;

  @NonNull
  public final RoundedImageView onRivUser;

  @NonNull
  public final DefaultMenuView thirdStrava;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGoalTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSetGoal;

  @Bindable
  protected MainMeViewModel mVm;

  /**
   * Arguments map to fields by position. Same-typed neighbours, such as the eight DefaultMenuViews
   * or the four TextViews, can be swapped silently, and the wrong view would then sit under each
   * name.
   */
  protected FragmentMainMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView llAcount, ConstraintLayout llMeTop, DefaultMenuView onAbout,
      DefaultMenuView onAgreement, View onBackgroundPermissionSetting, DefaultMenuView onFAQ,
      DefaultMenuView onFeedback, DefaultMenuView onGoals, DefaultMenuView onPermissionSettings,
      DefaultMenuView onPrivacy, RoundedImageView onRivUser, DefaultMenuView thirdStrava,
      TextView tvEmail, TextView tvGoalTips, TextView tvName, TextView tvSetGoal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAcount = llAcount;
    this.llMeTop = llMeTop;
    this.onAbout = onAbout;
    this.onAgreement = onAgreement;
    this.onBackgroundPermissionSetting = onBackgroundPermissionSetting;
    this.onFAQ = onFAQ;
    this.onFeedback = onFeedback;
    this.onGoals = onGoals;
    this.onPermissionSettings = onPermissionSettings;
    this.onPrivacy = onPrivacy;
    this.onRivUser = onRivUser;
    this.thirdStrava = thirdStrava;
    this.tvEmail = tvEmail;
    this.tvGoalTips = tvGoalTips;
    this.tvName = tvName;
    this.tvSetGoal = tvSetGoal;
  }

  /**
   * The subclass decides how the model is stored and applied; null is permitted.
   */
  public abstract void setVm(@Nullable MainMeViewModel vm);

  @Nullable
  public MainMeViewModel getVm() {
    return mVm;
  }

  /**
   * Supplies the default component. With attachToRoot false, root only provides layout parameters.
   */
  @NonNull
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path that takes a parent ends here, fixed to the fragment_main_me layout.
    return ViewDataBinding.<FragmentMainMeBinding>inflateInternal(inflater, R.layout.fragment_main_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false match the one-argument overload above.
    return ViewDataBinding.<FragmentMainMeBinding>inflateInternal(inflater, R.layout.fragment_main_me, null, false, component);
  }

  /**
   * For a view that is already the root of a fragment_main_me tree.
   */
  public static FragmentMainMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMainMeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited bind result, which is a plain ViewDataBinding, to this type.
    return (FragmentMainMeBinding)bind(component, view, R.layout.fragment_main_me);
  }
}
