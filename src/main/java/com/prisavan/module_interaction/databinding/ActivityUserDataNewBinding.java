/*
 * Declares the typed view handles and view-model slot for the activity_user_data_new layout, plus
 * static factories that inflate that layout or attach to an existing view. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, passing either the caller's
 * component or DataBindingUtil's default. bind likewise delegates and casts. A concrete subclass
 * must implement setVm, and getVm only returns the protected mVm field.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.account.UserDataViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityUserDataNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout birthdayView;

  @NonNull
  public final View cameraBackgroundView;

  @NonNull
  public final LinearLayout genderView;

  @NonNull
  public final LinearLayout heightView;

  @NonNull
  public final RoundedImageView ivUser;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView logoBack;

  @NonNull
  public final EditText nickNameEditText;

  @NonNull
  public final MaterialButton saveDataButton;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final View viewMidddle;

  @NonNull
  public final LinearLayout weightView;

  @Bindable
  protected UserDataViewModel mVm;

  /**
   * Stores each view handle once. _localFieldCount goes to ViewDataBinding as the number of
   * observable slots the subclass will register.
   */
  protected ActivityUserDataNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout birthdayView, View cameraBackgroundView, LinearLayout genderView,
      LinearLayout heightView, RoundedImageView ivUser, LinearLayout llBottom, ImageView logoBack,
      EditText nickNameEditText, MaterialButton saveDataButton, TextView tvHeight, TextView tvName,
      TextView tvWeight, View viewMidddle, LinearLayout weightView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayView = birthdayView;
    this.cameraBackgroundView = cameraBackgroundView;
    this.genderView = genderView;
    this.heightView = heightView;
    this.ivUser = ivUser;
    this.llBottom = llBottom;
    this.logoBack = logoBack;
    this.nickNameEditText = nickNameEditText;
    this.saveDataButton = saveDataButton;
    this.tvHeight = tvHeight;
    this.tvName = tvName;
    this.tvWeight = tvWeight;
    this.viewMidddle = viewMidddle;
    this.weightView = weightView;
  }

  public abstract void setVm(@Nullable UserDataViewModel vm);

  /**
   * Returns mVm as last written, which is null until a view model is set.
   */
  @Nullable
  public UserDataViewModel getVm() {
    return mVm;
  }

  /**
   * The two non-deprecated inflate overloads fill in DataBindingUtil's default component and
   * delegate to the deprecated ones, which call inflateInternal with
   * R.layout.activity_user_data_new.
   */
  @NonNull
  public static ActivityUserDataNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserDataNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDataNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserDataNewBinding>inflateInternal(inflater, R.layout.activity_user_data_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserDataNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout is inflated detached (null root, attachToRoot false).
    return ViewDataBinding.<ActivityUserDataNewBinding>inflateInternal(inflater, R.layout.activity_user_data_new, null, false, component);
  }

  /**
   * Attaches a binding to an already inflated activity_user_data_new view instead of inflating a
   * new one.
   */
  public static ActivityUserDataNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDataNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for view is a non-null binding of
    // another type.
    return (ActivityUserDataNewBinding)bind(component, view, R.layout.activity_user_data_new);
  }
}
