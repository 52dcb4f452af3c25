/*
 * Keeps the menstrual settings screen in step with a SettingMenstrualViewModel. It shows the
 * menstruation and cycle durations as text with a day unit, and it mirrors two switch buttons in
 * both directions with the model's ObservableBoolean fields. It also hands the model's click
 * listeners to the two switch rows and sends back-button clicks to vm.finishActivity(). Every
 * change (a new model, an observed field firing, or a full invalidation) sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the same lock and
 * refreshes only the views whose mask overlaps them. User toggles travel the other way through the
 * two inverse listeners, which write into the model and so return as a field change.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.generated.callback.OnClickListener;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.ResourceUtils;

@SuppressWarnings({"unchecked","RedundantCast"})
public class ActivitySettingMenstrualBindingImpl extends ActivitySettingMenstrualBinding implements OnClickListener.Listener {

  // Null because this layout pulls in no included layouts for mapBindings to resolve.
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  // Maps the two row ids that carry no binding expressions to slots 10 and 11 of the bindings
  // array, which the private constructor reads as the two RelativeLayouts.
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.prisavan.module_interaction.R.id.duration_menstruation, 10);
    sViewsWithIds.put(com.prisavan.module_interaction.R.id.duration_cycle, 11);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final com.prisavan.module_interaction.ui.widget.AppBarView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView3;

  @NonNull
  private final android.widget.TextView mboundView5;

  @NonNull
  private final android.widget.FrameLayout mboundView6;

  @NonNull
  private final com.kyleduo.switchbutton.SwitchButton mboundView7;

  @NonNull
  private final android.widget.FrameLayout mboundView8;

  @NonNull
  private final com.kyleduo.switchbutton.SwitchButton mboundView9;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback36;

  // state field
  private long mDirtyFlags = -1;

  // mapBindings walks the view tree into a 12-slot array: slots 0 to 9 come from views tagged in
  // the layout, and slots 10 and 11 come from sViewsWithIds.
  public ActivitySettingMenstrualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivitySettingMenstrualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange and the four
    // updateRegistration calls.
    super(bindingComponent, root, 4
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        );
    // Clearing each tag removes the marker mapBindings used to find the view, so it no longer
    // carries layout data.
    this.ivArrowCycle.setTag(null);
    this.ivArrowMenstruation.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.FrameLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (com.kyleduo.switchbutton.SwitchButton) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.FrameLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (com.kyleduo.switchbutton.SwitchButton) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    // listeners
    mCallback36 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
    // Ensures the first executeBindings pass fills every view and installs the one-time listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment is enough because 0x20 is part of every mask tested in
        // executeBindings (for example 0x31 and 0x38), so this single bit reruns every branch.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit still set means executeBindings has work left, whether from a field change, a
        // new model or an invalidation.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // Only BR.vm is accepted. For any other id, the value is ignored and false tells the caller this
  // layout has no such variable.
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((com.prisavan.module_interaction.ui.page.menstrual.SettingMenstrualViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // Bit 0x10 is in every mask except the plain 0x20 one, so a new model re-reads all fields and
  // listeners but does not repeat the one-time setup.
  public void setVm(@Nullable com.prisavan.module_interaction.ui.page.menstrual.SettingMenstrualViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Informs observers of the binding's own vm property, separate from the view refresh requested
    // next.
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  // localFieldId is the slot number given to updateRegistration in executeBindings, so 0 is
  // durationCycle and 3 is menstrualPeriodStartSwitch. Returning true asks the base class to
  // schedule a rebind.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmDurationCycle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeVmDurationM((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeVmFertilePeriodStartSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeVmMenstrualPeriodStartSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmDurationCycle(androidx.databinding.ObservableField<java.lang.Integer> VmDurationCycle, int fieldId) {
    // Only BR._all is handled, since ObservableField and ObservableBoolean report a set with that
    // id; any other id returns false and leaves the flags alone.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmDurationM(androidx.databinding.ObservableField<java.lang.Integer> VmDurationM, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmFertilePeriodStartSwitch(androidx.databinding.ObservableBoolean VmFertilePeriodStartSwitch, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmMenstrualPeriodStartSwitch(androidx.databinding.ObservableBoolean VmMenstrualPeriodStartSwitch, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags in one locked step means a change that arrives while views are
    // being updated sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.Integer> vmDurationCycle = null;
    java.lang.Integer vmDurationCycleGet = null;
    java.lang.String javaLangStringValueOfVmDurationCycleGetPlus = null;
    androidx.databinding.ObservableBoolean vmFertilePeriodStartSwitch = null;
    boolean vmFertilePeriodStartSwitchGet = false;
    android.view.View.OnClickListener vmFertilePeriodStartSwitchListener = null;
    java.lang.String vmDurationCycleValue = null;
    java.lang.String dayUnit = null;
    java.lang.String javaLangStringValueOfVmDurationMGetPlus = null;
    androidx.databinding.ObservableField<java.lang.Integer> vmDurationM = null;
    java.lang.Integer vmDurationMGet = null;
    com.prisavan.module_interaction.ui.page.menstrual.SettingMenstrualViewModel vm = mVm;
    java.lang.String vmDurationMValue = null;
    android.view.View.OnClickListener vmMenstrualPeriodStartSwitchListener = null;
    androidx.databinding.ObservableBoolean vmMenstrualPeriodStartSwitch = null;
    boolean vmMenstrualPeriodStartSwitchGet = false;

    // 0x3f covers bits 0 to 5, that is, every field, the model and the invalidation bit.
    if ((dirtyFlags & 0x3fL) != 0) {


        // 0x31 combines the durationCycle bit, the vm bit and the invalidation bit. For example,
        // setting durationCycle to 28 sets 0x1, this branch runs, and it builds "28 " for the text
        // step below.
        if ((dirtyFlags & 0x31L) != 0) {
                if (vm != null) {
                  // read vm.durationCycle
                  vmDurationCycle = vm.durationCycle;
                }
                // Moves the slot-0 listener to the current field, so a replaced or null model no
                // longer drives this binding through the old field.
                updateRegistration(0, vmDurationCycle);

                if (vmDurationCycle != null) {
                  // read vm.durationCycle.get()
                  vmDurationCycleGet = vmDurationCycle.get();
                }

                // read (vm.durationCycle.get()) + (" ")
                javaLangStringValueOfVmDurationCycleGetPlus = (java.lang.String.valueOf(vmDurationCycleGet)) + (" ");
        }
            // The two listeners depend only on the model reference, so only a new model or a full
            // invalidation (0x30) re-reads them.
            if (((dirtyFlags & 0x30L) != 0) && vm != null) {
              // read vm.menstrualPeriodStartSwitchListener
              vmMenstrualPeriodStartSwitchListener = vm.menstrualPeriodStartSwitchListener;
              // read vm.fertilePeriodStartSwitchListener
              vmFertilePeriodStartSwitchListener = vm.fertilePeriodStartSwitchListener;
            }
        // Same pattern as the cycle branch, using slot 1 and bit 0x2 for the menstruation
        // duration.
        if ((dirtyFlags & 0x32L) != 0) {
                if (vm != null) {
                  // read vm.durationM
                  vmDurationM = vm.durationM;
                }
                updateRegistration(1, vmDurationM);

                if (vmDurationM != null) {
                  // read vm.durationM.get()
                  vmDurationMGet = vmDurationM.get();
                }

                // read (vm.durationM.get()) + (" ")
                javaLangStringValueOfVmDurationMGetPlus = (java.lang.String.valueOf(vmDurationMGet)) + (" ");
        }
        // Slot 2 and bit 0x4 track the fertile-period switch; with no model the switch value stays
        // false.
        if ((dirtyFlags & 0x34L) != 0) {
                if (vm != null) {
                  // read vm.fertilePeriodStartSwitch
                  vmFertilePeriodStartSwitch = vm.fertilePeriodStartSwitch;
                }
                updateRegistration(2, vmFertilePeriodStartSwitch);

                if (vmFertilePeriodStartSwitch != null) {
                  // read vm.fertilePeriodStartSwitch.get()
                  vmFertilePeriodStartSwitchGet = vmFertilePeriodStartSwitch.get();
                }
        }
        // Slot 3 and bit 0x8 track the menstrual-period switch; with no model the switch value
        // stays false.
        if ((dirtyFlags & 0x38L) != 0) {
                if (vm != null) {
                  // read vm.menstrualPeriodStartSwitch
                  vmMenstrualPeriodStartSwitch = vm.menstrualPeriodStartSwitch;
                }
                updateRegistration(3, vmMenstrualPeriodStartSwitch);

                if (vmMenstrualPeriodStartSwitch != null) {
                  // read vm.menstrualPeriodStartSwitch.get()
                  vmMenstrualPeriodStartSwitchGet = vmMenstrualPeriodStartSwitch.get();
                }
        }
    }
    // batch finished
        if ((dirtyFlags & 0x33L) != 0) {

              // read ResourceUtils.getString(R.string.device_ui_module_menstrual_setting_day_unit)
              dayUnit = ResourceUtils.getString(R.string.device_ui_module_menstrual_setting_day_unit);

              // The unit string is read once and shared by both texts. If durationCycle holds 28,
              // the cycle text becomes "28 " followed by the unit string.
              if ((dirtyFlags & 0x31L) != 0) {
                // read (vm.durationCycle.get()) + (" ") + (ResourceUtils.getString(R.string.device_ui_module_menstrual_setting_day_unit))
                vmDurationCycleValue = (javaLangStringValueOfVmDurationCycleGetPlus) + (dayUnit);
              }
              if ((dirtyFlags & 0x32L) != 0) {
                // read (vm.durationM.get()) + (" ") + (ResourceUtils.getString(R.string.device_ui_module_menstrual_setting_day_unit))
                vmDurationMValue = (javaLangStringValueOfVmDurationMGetPlus) + (dayUnit);
              }
      }
    if ((dirtyFlags & 0x20L) != 0) {

            // read DeviceDifferenceManager.isRTL()
            dirtyFlags |= DeviceDifferenceManager.isRTL() ? 0x80L : 0x40L;
    }
    // Runs only on a full invalidation, such as the first pass from the constructor. This is where
    // the back-click callback and the two switch listeners are installed.
    if ((dirtyFlags & 0x20L) != 0) {
      // View.setScaleX exists from API 11 on, so older builds skip the arrow mirroring.
      if (getBuildSdkInt() >= 11) {

            // mirror the arrows in right-to-left layouts
            this.ivArrowCycle.setScaleX(DeviceDifferenceManager.isRTL() ? -1 : 1);
            this.ivArrowMenstruation.setScaleX(DeviceDifferenceManager.isRTL() ? -1 : 1);
      }

      this.mboundView1.setOnBackClickListener(mCallback36);
      // With no plain change listener given, the adapter installs one that only calls the inverse
      // listener, which copies the switch state into the model.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, (android.widget.CompoundButton.OnCheckedChangeListener) null, mboundView7androidCheckedAttrChanged);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView9, (android.widget.CompoundButton.OnCheckedChangeListener) null, mboundView9androidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      // The menstruation duration goes to mboundView3 and the cycle duration to mboundView5, each
      // only when its own bit, the model or an invalidation is dirty.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmDurationMValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmDurationCycleValue);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      // Without a model, both listeners are null, which removes any click handler from the two
      // rows.
      this.mboundView6.setOnClickListener(vmMenstrualPeriodStartSwitchListener);
      this.mboundView8.setOnClickListener(vmFertilePeriodStartSwitchListener);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      // The adapter calls setChecked only when the value differs, so writing the model value back
      // does not trigger the inverse listener again and cause a loop.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, vmMenstrualPeriodStartSwitchGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView9, vmFertilePeriodStartSwitchGet);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // vm
    com.prisavan.module_interaction.ui.page.menstrual.SettingMenstrualViewModel vm = mVm;
    // vm != null
    boolean vmJavaLangObjectNull = false;



    // With no model bound, a back click does nothing.
    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {


      vm.finishActivity();
    }
  }
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener mboundView7androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Copies the menstrual switch's checked state into vm.menstrualPeriodStartSwitch. That set
    // fires onFieldChange slot 3, and the rebind it causes leaves the switch alone because the
    // value already matches.
    @Override
    public void onChange() {
            // Inverse of vm.menstrualPeriodStartSwitch.get()
            //         is vm.menstrualPeriodStartSwitch.set((boolean) callbackArg_0)
            boolean originalValue = mboundView7.isChecked();
            // vm
            com.prisavan.module_interaction.ui.page.menstrual.SettingMenstrualViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm != null ? vm.menstrualPeriodStartSwitch : null
            androidx.databinding.ObservableBoolean vmMenstrualPeriodStartSwitch = null;
            // vm.menstrualPeriodStartSwitch != null
            boolean vmMenstrualPeriodStartSwitchJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMenstrualPeriodStartSwitch = vm.menstrualPeriodStartSwitch;

                vmMenstrualPeriodStartSwitchJavaLangObjectNull = (vmMenstrualPeriodStartSwitch) != (null);
                if (vmMenstrualPeriodStartSwitchJavaLangObjectNull) {




                    // Skipped when the model or its field is null, so a toggle then changes only
                    // the view.
                    vmMenstrualPeriodStartSwitch.set(((boolean) (originalValue)));
                }
            }
    }
  };
  // Mirror of the listener above, for the fertile-period switch: it reads mboundView9 and writes
  // vm.fertilePeriodStartSwitch, which comes back through slot 2.
  private androidx.databinding.InverseBindingListener mboundView9androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
            // Inverse of vm.fertilePeriodStartSwitch.get()
            //         is vm.fertilePeriodStartSwitch.set((boolean) callbackArg_0)
            boolean originalValue = mboundView9.isChecked();
            // vm
            com.prisavan.module_interaction.ui.page.menstrual.SettingMenstrualViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm != null ? vm.fertilePeriodStartSwitch : null
            androidx.databinding.ObservableBoolean vmFertilePeriodStartSwitch = null;
            // vm.fertilePeriodStartSwitch != null
            boolean vmFertilePeriodStartSwitchJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmFertilePeriodStartSwitch = vm.fertilePeriodStartSwitch;

                vmFertilePeriodStartSwitchJavaLangObjectNull = (vmFertilePeriodStartSwitch) != (null);
                if (vmFertilePeriodStartSwitchJavaLangObjectNull) {




                    // Skipped when the model or its field is null, leaving the toggle only in the
                    // view.
                    vmFertilePeriodStartSwitch.set(((boolean) (originalValue)));
                }
            }
    }
  };
  /* flag mapping
      flag 0 (0x1L): vm.durationCycle
      flag 1 (0x2L): vm.durationM
      flag 2 (0x4L): vm.fertilePeriodStartSwitch
      flag 3 (0x8L): vm.menstrualPeriodStartSwitch
      flag 4 (0x10L): vm
      flag 5 (0x20L): null
      flag 6 (0x40L): DeviceDifferenceManager.isRTL() == false
      flag 7 (0x80L): DeviceDifferenceManager.isRTL() == true
    flag mapping end*/
}
