/*
 * Pushes the values of a SpO2SummaryViewModel into the SpO2 summary card. Three observable string
 * fields each hold a listener slot: last time, its unit and last SpO2. A change in one of them, a
 * new view model or invalidateAll sets bits in mDirtyFlags, and requestRebind later runs
 * executeBindings. That method snapshots and clears the flags, then updates only the views whose
 * bits are set. The constructor maps the views, clears their tags and calls invalidateAll, so the
 * first pass writes every view, including the fixed card styling.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.AutoCardView;

public class ViewSummarySpO2BindingImpl extends ViewSummarySpO2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array. Slots 6 to 9 are views that are only looked
    // up; slots 0 to 5 are the tagged views that receive bound values.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_summary_tv_avg_hr_unit, 6);
    sViewsWithIds.put(R.id.rl_spo2_describe, 7);
    sViewsWithIds.put(R.id.icon, 8);
    sViewsWithIds.put(R.id.name, 9);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final AutoCardView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final AutoCardView mboundView5;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public ViewSummarySpO2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree under root and fills a 10-slot array, where index 0 to 9
    // matches the tag and id numbers.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ViewSummarySpO2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 is the number of watched observable fields, matching registration slots 0 to 2 used in
    // executeBindings.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tags only served to locate views during mapBindings, so they are cleared once each view
    // is stored.
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x10 is set. Every mask tested in executeBindings (0x1f, 0x19, 0x18, 0x1a,
        // 0x1c, 0x10) contains it, so this single bit refreshes every view.
        mDirtyFlags = 0x10L;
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
    // Only the vm variable id is accepted. Any other id returns false, so the caller knows nothing
    // was set.
    if (BR.vm == variableId) {
      setVm((com.prisavan.module_interaction.ui.widget.main_activity.SpO2SummaryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SpO2SummaryViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x8 lies in 0x19, 0x1a, 0x1c and 0x18 but not in 0x10. A new view model therefore
      // rereads all three texts and the click command, but leaves the card styling alone.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 lastTimeUnit, 1 lastTime, 2
    // lastSpo2. Returning true tells the base class to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeVmLastTimeUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeVmLastTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeVmLastSpo2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmLastTimeUnit(androidx.databinding.ObservableField<java.lang.String> VmLastTimeUnit, int fieldId) {
    // Only BR._all marks the field dirty. ObservableField.set notifies with property id 0, which
    // is BR._all.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmLastTime(androidx.databinding.ObservableField<java.lang.String> VmLastTime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmLastSpo2(androidx.databinding.ObservableField<java.lang.String> VmLastSpo2, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed under the lock, so a change arriving during this pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmLastTimeUnitGet = null;
    androidx.databinding.ObservableField<java.lang.String> vmLastTime = null;
    androidx.databinding.ObservableField<java.lang.String> vmLastSpo2 = null;
    com.prisavan.module_interaction.ui.widget.main_activity.SpO2SummaryViewModel vm = mVm;
    androidx.databinding.ObservableField<java.lang.String> vmLastTimeUnit = null;
    java.lang.String vmLastTimeGet = null;
    java.lang.String vmLastSpo2Get = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand vmOnSpo2ClickCommand = null;

    // 0x1f covers all five bits, so the view-model reads are skipped when nothing is dirty.
    if ((dirtyFlags & 0x1fL) != 0) {


      // Example: a lastTimeUnit change sets 0x1. Since 0x1 & 0x19 is nonzero, this block runs,
      // while 0x1 & 0x1a and 0x1 & 0x1c are zero, so lastTime and lastSpo2 are not reread.
      if ((dirtyFlags & 0x19L) != 0) {

        if (vm != null) {
          // read vm.lastTimeUnit
          vmLastTimeUnit = vm.lastTimeUnit;
        }
        // This call runs even when the field is null, so the slot follows the current view model's
        // field. Slot 0 must match case 0 in onFieldChange.
        updateRegistration(0, vmLastTimeUnit);


        if (vmLastTimeUnit != null) {
          // read vm.lastTimeUnit.get()
          vmLastTimeUnitGet = vmLastTimeUnit.get();
        }
      }
      if ((dirtyFlags & 0x18L) != 0) {

        if (vm != null) {
          // read vm.onSpo2ClickCommand
          vmOnSpo2ClickCommand = vm.onSpo2ClickCommand;
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

        if (vm != null) {
          // read vm.lastTime
          vmLastTime = vm.lastTime;
        }
        updateRegistration(1, vmLastTime);


        if (vmLastTime != null) {
          // read vm.lastTime.get()
          vmLastTimeGet = vmLastTime.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

        if (vm != null) {
          // read vm.lastSpo2
          vmLastSpo2 = vm.lastSpo2;
        }
        updateRegistration(2, vmLastSpo2);


        if (vmLastSpo2 != null) {
          // read vm.lastSpo2.get()
          vmLastSpo2Get = vmLastSpo2.get();
        }
      }
    }
    if ((dirtyFlags & 0x10L) != 0) {

      // These run only on the 0x10 bit from invalidateAll: corner radius 16 on the outer card, 10
      // on the inner card, and shadow limit 0 on the inner card.
      this.mboundView1.setAutoCornerRadius(16);
      this.mboundView5.setAutoCornerRadius(10);
      this.mboundView5.setAutoShadowLimit(0);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // vmLastTimeGet stays null when vm or vm.lastTime is null, and that null is passed to
      // setText.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmLastTimeGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmLastTimeUnitGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmLastSpo2Get);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // The inner card gets the view model's click command whenever vm changes or everything is
      // invalidated. A null vm passes a null command.
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, vmOnSpo2ClickCommand, false);
    }
  }
  /* flag mapping
      flag 0 (0x1L): vm.lastTimeUnit
      flag 1 (0x2L): vm.lastTime
      flag 2 (0x4L): vm.lastSpo2
      flag 3 (0x8L): vm
      flag 4 (0x10L): null
    flag mapping end*/
}
