/*
 * Gives typed access to the user data layout. Its public final view fields cover the app bar, the
 * avatar and its backdrop, the nickname text and editor, the birthday, gender, height and weight
 * rows, the bottom bar and the save button. The subclass supplies each view to the constructor,
 * which stores it once. A bindable UserDataViewModel is kept in mVm and set through the subclass's
 * setVm. Instances come from inflate or bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the component forms pass R.layout.activity_user_data
 * to ViewDataBinding.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

/**
 * Base binding for activity_user_data; ActivityUserDataBindingImpl holds the views and variables.
 */
public abstract class ActivityUserDataBinding extends ViewDataBinding {
  /**
   * Each view field below is final and is assigned exactly once, from the matching constructor
   * argument.
   */
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

  @NonNull
  public final android.widget.LinearLayout birthdayView;

  /**
   * A plain View rather than a widget, so only View methods such as click listeners or visibility
   * apply to it.
   */
  @NonNull
  public final android.view.View cameraBackgroundView;

  @NonNull
  public final android.widget.LinearLayout genderView;

  @NonNull
  public final android.widget.LinearLayout heightView;

  /**
   * A RoundedImageView from the makeramen library; it extends ImageView, so ordinary image setters
   * work on it.
   */
  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView ivUser;

  @NonNull
  public final android.widget.LinearLayout llBottom;

  /**
   * An EditText, so its getText() returns an Editable and can be read before saving.
   */
  @NonNull
  public final android.widget.EditText nickNameEditText;

  /**
   * A Material MaterialButton, which is a Button subclass.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton saveDataButton;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.view.View viewHeadMiddle;

  /**
   * Held apart from weightView, so the whole weight section and the weight row itself can be
   * reached separately.
   */
  @NonNull
  public final android.widget.LinearLayout weightRegion;

  @NonNull
  public final android.widget.LinearLayout weightView;

  /**
   * Written by the subclass's setVm and returned by getVm, which yields null until a model has
   * been set.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.account.UserDataViewModel mVm;

  protected ActivityUserDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.prisavan.module_interaction.ui.widget.AppBarView appBar,
      android.widget.LinearLayout birthdayView,
      android.view.View cameraBackgroundView,
      android.widget.LinearLayout genderView,
      android.widget.LinearLayout heightView,
      com.makeramen.roundedimageview.RoundedImageView ivUser,
      android.widget.LinearLayout llBottom,
      android.widget.EditText nickNameEditText,
      com.google.android.material.button.MaterialButton saveDataButton,
      android.widget.TextView tvName,
      android.view.View viewHeadMiddle,
      android.widget.LinearLayout weightRegion,
      android.widget.LinearLayout weightView) {
    // _localFieldCount is the number of observed local fields the subclass declares.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.birthdayView = birthdayView;
    this.cameraBackgroundView = cameraBackgroundView;
    this.genderView = genderView;
    this.heightView = heightView;
    this.ivUser = ivUser;
    this.llBottom = llBottom;
    this.nickNameEditText = nickNameEditText;
    this.saveDataButton = saveDataButton;
    this.tvName = tvName;
    this.viewHeadMiddle = viewHeadMiddle;
    this.weightRegion = weightRegion;
    this.weightView = weightView;
  }

  /**
   * The implementation stores the model and schedules a rebind.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.account.UserDataViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.account.UserDataViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses this layout's id so the created binding has this type; with attachToRoot true the
    // inflated view joins root.
    return ViewDataBinding.<ActivityUserDataBinding>inflateInternal(inflater, R.layout.activity_user_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root stays detached.
    return ViewDataBinding.<ActivityUserDataBinding>inflateInternal(inflater, R.layout.activity_user_data, null, false, component);
  }

  public static ActivityUserDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an already inflated view of this layout and casts it to
    // this type.
    return (ActivityUserDataBinding)bind(component, view, R.layout.activity_user_data);
  }
}
