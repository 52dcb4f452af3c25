/*
 * Styles one workout type item as selected or not by comparing its own type with the value held in
 * checkedWorkoutType. setCheckedWorkoutType registers the LiveData as local field 0, so later
 * value changes arrive in onFieldChange and set the same dirty bit as the setter. executeBindings
 * takes and clears the bits under the lock. It then recomputes background, text size, text style
 * and indicator visibility on any pending bit. The name text is redone only when the workout type
 * changed or a full invalidate is pending.
 */
package com.prisavan.hawofit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavan.hawofit.R;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_service.util.ResourceUtils;

public class ViewSelectedWorkoutTypeItemBindingImpl extends ViewSelectedWorkoutTypeItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No views are looked up by id; all three are found by binding tag, so mapBindings is asked
    // for three slots.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewSelectedWorkoutTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewSelectedWorkoutTypeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the number of observable local fields: the single LiveData slot used by
    // updateLiveDataRegistration(0, ...). bindings[2] is the indicator and bindings[1] the text
    // view.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.ivBottom.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone passes both the 0x7 and 0x6 masks, so a full pass runs from whatever type and
        // LiveData are set, possibly null.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 34: workoutType
    if (34 == variableId) {
      setWorkoutType((com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType) variable);
    }
    // 1: checkedWorkoutType
    else if (1 == variableId) {
      setCheckedWorkoutType((androidx.lifecycle.MutableLiveData<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setWorkoutType(@Nullable com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType WorkoutType) {
    this.mWorkoutType = WorkoutType;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
  public void setCheckedWorkoutType(@Nullable androidx.lifecycle.MutableLiveData<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> CheckedWorkoutType) {
    // Registering before storing replaces any observer on the previous LiveData, and null removes
    // it. LiveData changes reach this binding only after a lifecycle owner has been set on it.
    updateLiveDataRegistration(0, CheckedWorkoutType);
    this.mCheckedWorkoutType = CheckedWorkoutType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the checked type LiveData. Changes from any other id are ignored and
        // return false.
        return onChangeCheckedWorkoutType((androidx.lifecycle.MutableLiveData<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCheckedWorkoutType(androidx.lifecycle.MutableLiveData<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> CheckedWorkoutType, int fieldId) {
    // 0: any property changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType workoutType = mWorkoutType;
    androidx.lifecycle.MutableLiveData<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> checkedWorkoutType = mCheckedWorkoutType;

    java.lang.String workoutTypeGetWorkoutTypeNameWorkoutType = null;
    android.graphics.drawable.Drawable textviewBgTextIsSelectedDrawableGetDrawableWorkoutTypeImgWorkoutTypeWorkoutTypeImgWorkoutTypeC = null;
    int ivBottomVisitableGONEIVISIBLE = 0;
    boolean textIsSelected = false;
    com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType checkedWorkoutTypeGetValue = null;
    boolean workoutTypeCheckedWorkoutTypeGetValue = false;
    float textViewResourcesGetDimensionCheckedWorkoutTypeTextIsSelected = 0;
    android.content.res.Resources textViewResources = null;
    int textViewBgTextIsSelectedDrawableGetDrawableWorkoutTypeImgWorkoutTypeWorkoutTypeImgWorkoutTypeCWorkoutTypeImgWorkoutTypeD = 0;

    if ((dirtyFlags & 0x7L) != 0) {

      if ((dirtyFlags & 0x6L) != 0) {

          // The name is looked up for whatever workoutType holds, including null.
          workoutTypeGetWorkoutTypeNameWorkoutType = DeviceWorkoutUtil.getWorkoutTypeName(workoutType);
      }
      // With no LiveData the checked value stays null. An item whose workoutType is also null then
      // counts as selected.
      if (checkedWorkoutType != null) {

              // read checkedWorkoutType.value
              checkedWorkoutTypeGetValue = checkedWorkoutType.getValue();
      }

      if ((dirtyFlags & 0x7L) != 0) {
              // read (workoutType) == (checkedWorkoutType.value)
              workoutTypeCheckedWorkoutTypeGetValue = (workoutType) == (checkedWorkoutTypeGetValue);
          if((dirtyFlags & 0x7L) != 0) {
              if(workoutTypeCheckedWorkoutTypeGetValue) {
                  // Bits 0x8 to 0x100 record which branch each conditional took. They are set only
                  // on the local copy and are not tested again later in this method.
                  dirtyFlags |= 0x100L;
                  dirtyFlags |= 0x40L;
                  dirtyFlags |= 0x10L;
              }
              else {
                  dirtyFlags |= 0x80L;
                  dirtyFlags |= 0x20L;
                  dirtyFlags |= 0x8L;
              }
          }
        textIsSelected = workoutTypeCheckedWorkoutTypeGetValue;
          // read DeviceWorkoutUtil.getSelectTypeImg(textIsSelected, workoutType)
        textViewBgTextIsSelectedDrawableGetDrawableWorkoutTypeImgWorkoutTypeWorkoutTypeImgWorkoutTypeCWorkoutTypeImgWorkoutTypeD = DeviceWorkoutUtil.getSelectTypeImg(textIsSelected, workoutType);
          // read textView.resources
        textViewResources = textView.getResources();
          // read textView.resources.getDimension((textIsSelected) ? R.dimen.margin_16dp : R.dimen.m3_alert_dialog_corner_size)
        textViewResourcesGetDimensionCheckedWorkoutTypeTextIsSelected = textViewResources.getDimension(textIsSelected ? R.dimen.margin_16dp : R.dimen.m3_alert_dialog_corner_size);
          // read ResourceUtils.getDrawable(DeviceWorkoutUtil.getSelectTypeImg(textIsSelected, workoutType))
        textviewBgTextIsSelectedDrawableGetDrawableWorkoutTypeImgWorkoutTypeWorkoutTypeImgWorkoutTypeC = ResourceUtils.getDrawable(textViewBgTextIsSelectedDrawableGetDrawableWorkoutTypeImgWorkoutTypeWorkoutTypeImgWorkoutTypeCWorkoutTypeImgWorkoutTypeD);
          // read (textIsSelected) ? (View.VISIBLE) : (View.INVISIBLE)
        ivBottomVisitableGONEIVISIBLE = ((textIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
      }
    }
      // batch finished
      if ((dirtyFlags & 0x7L) != 0) {

          // The style updates run when any of 0x1, 0x2 or 0x4 is set. A change to the checked
          // value alone restyles the item without touching its text.
          this.ivBottom.setVisibility(ivBottomVisitableGONEIVISIBLE);
          androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textView, textviewBgTextIsSelectedDrawableGetDrawableWorkoutTypeImgWorkoutTypeWorkoutTypeImgWorkoutTypeC);
          TextViewBindingAdapter.setTextSize(this.textView, textViewResourcesGetDimensionCheckedWorkoutTypeTextIsSelected);
          com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setTextStyle(this.textView, textIsSelected);
      }
      if ((dirtyFlags & 0x6L) != 0) {

          // Runs only for 0x2 or 0x4, so a new checked value leaves the name as it is.
          TextViewBindingAdapter.setText(this.textView, workoutTypeGetWorkoutTypeNameWorkoutType);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): checkedWorkoutType
    flag 1 (0x2L): workoutType
    flag 2 (0x4L): null
    flags 3-8 (0x8L-0x100L): workoutType == checkedWorkoutType.value
  flag mapping end*/
}
