/*
 * Declares the binding for a selectable workout type item. It exposes a text view and a bottom
 * indicator image. It also holds the workout type this item shows and a MutableLiveData with the
 * currently checked type. Because the same LiveData instance can be set on several items, one
 * change to its value can restyle all of them. Instances come from the inflate overloads for
 * R.layout.view_selected_workout_type_item or from bind, and the setters are abstract so the
 * subclass can register the LiveData and mark state dirty.
 */
package com.prisavan.hawofit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.hawofit.R;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;

public abstract class ViewSelectedWorkoutTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final TextView textView;

  @Bindable
  protected WorkoutType mWorkoutType;

  /**
   * The subclass observes this LiveData, so a change to its value triggers a rebind without
   * calling the setter again.
   */
  @Bindable
  protected MutableLiveData<WorkoutType> mCheckedWorkoutType;

  /**
   * ivBottom and textView arrive already found, so they can be public final fields.
   * _localFieldCount sets how many observable sources may be registered.
   */
  protected ViewSelectedWorkoutTypeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBottom, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBottom = ivBottom;
    this.textView = textView;
  }

  public abstract void setWorkoutType(@Nullable WorkoutType workoutType);

  @Nullable
  public WorkoutType getWorkoutType() {
    return mWorkoutType;
  }

  public abstract void setCheckedWorkoutType(@Nullable MutableLiveData<WorkoutType> checkedWorkoutType);

  @Nullable
  public MutableLiveData<WorkoutType> getCheckedWorkoutType() {
    return mCheckedWorkoutType;
  }

  @NonNull
  public static ViewSelectedWorkoutTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on, so both three-argument paths load the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectedWorkoutTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSelectedWorkoutTypeItemBinding>inflateInternal(inflater, R.layout.view_selected_workout_type_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSelectedWorkoutTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectedWorkoutTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add the root view and no parent layout params
    // apply.
    return ViewDataBinding.<ViewSelectedWorkoutTypeItemBinding>inflateInternal(inflater, R.layout.view_selected_workout_type_item, null, false, component);
  }

  @NonNull
  public static ViewSelectedWorkoutTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectedWorkoutTypeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the layout id view_selected_workout_type_item on the view and casts
    // it to this type.
    return (ViewSelectedWorkoutTypeItemBinding)bind(component, view, R.layout.view_selected_workout_type_item);
  }
}
