/*
 * Pushes WatchThingViewModel state into the watch-thing views and writes switch edits back into
 * vm.enabled. Each observable model field, the model itself and a full reset own one bit of
 * mDirtyFlags, and onFieldChange, setVm and invalidateAll set these bits under the object lock.
 * executeBindings takes and clears the mask, recomputes only the groups whose mask shares a bit
 * with it, then applies them to the views. The title feeds the app bar and the switch's center
 * text, and interval and start and end times become display strings. workingOn goes to the week
 * chooser, and enabled drives the switch plus the visibility of two layouts.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.binding.DefaultSwitchViewAdapter;
import com.prisavan.module_interaction.ui.page.thing.WatchThingViewModel;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;

public class ActivityWatchThingBindingImpl extends ActivityWatchThingBinding {

    /**
     * No included layouts are used, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // card and save carry ids but no expressions; this map tells mapBindings to store them in
        // slots 9 and 10 of the 11-slot array, after the nine tagged views in slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 9);
        sViewsWithIds.put(R.id.save, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Switch bound both ways to vm.enabled: executeBindings sets its value and center text, and
     * mboundView2valueAttrChanged copies user changes back into the model.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultSwitchView mboundView2;
    /**
     * This layout and mboundView7 are GONE unless vm.enabled is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Receives the model's workingOn list as read in executeBindings, or null when no model is
     * set.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.WeekChooseView mboundView8;
    // listeners
    private InverseBindingListener mboundView2valueAttrChanged = new InverseBindingListener() {
        // Reads the switch through DefaultSwitchViewAdapter and writes the value into vm.enabled;
        // when the model or its enabled field is null the new value is dropped. mVm is copied to a
        // local first so a concurrent setVm cannot change it between the null check and the write.
        @Override
        public void onChange() {
            // Inverse of vm.enabled.get
            //         is vm.enabled.set((Boolean) callbackArg_0)
            Boolean callbackArg_0 = DefaultSwitchViewAdapter.getValue(mboundView2);
            // localize variables for thread safety
            // vm
            WatchThingViewModel vm = mVm;
            // vm != null, then vm.enabled != null
            boolean vmEnabledJavaLangObjectNull = false;
            // vm.enabled
            androidx.databinding.ObservableBoolean vmEnabled = null;

            vmEnabledJavaLangObjectNull = (vm) != (null);
            if (vmEnabledJavaLangObjectNull) {

                vmEnabled = vm.enabled;

                vmEnabledJavaLangObjectNull = (vmEnabled) != (null);
                if (vmEnabledJavaLangObjectNull) {

                    vmEnabled.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityWatchThingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 11 slots: tagged views go to slots 0 to 8 and the
        // id-only views from sViewsWithIds go to 9 and 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityWatchThingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed model fields. The order title, interval, endHour,
        // startMinute, endMinute, startHour, workingOn, enabled fixes the local field ids used by
        // updateRegistration and onFieldChange. Each cast must match the view type placed in its
        // slot.
        super(bindingComponent, root, 8
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[9]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[6]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[5]
            );
        // Clears the tags that let mapBindings locate each view, now that the references are held
        // in fields.
        this.appBar.setTag(null);
        this.endTimeView.setTag(null);
        this.intervalView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.DefaultSwitchView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.prisavan.module_interaction.ui.widget.WeekChooseView) bindings[8];
        this.mboundView8.setTag(null);
        this.startTimeView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding on that root returns
        // it.
        setRootTag(root);
        // Sets the invalidate-all bit and requests a pass, so the first executeBindings fills
        // every view and registers listeners on the model fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 9 alone suffices because every group mask in
                // executeBindings includes 0x200, so any bits pending before are covered anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the field starts with all bits
            // set, so a fresh binding reports pending until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is handled; any other id returns false so the caller knows nothing
        // was set.
        if (BR.vm == variableId) {
            setVm((WatchThingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable WatchThingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 8 is part of every group mask except the 0x200 listener check. A new model
            // therefore recomputes all view values and moves the listeners from the old model's
            // fields to the new one's.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of the binding itself under BR.vm before scheduling the view update.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // marks the change as relevant so the framework schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmInterval((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmEndHour((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmStartMinute((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmEndMinute((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmStartHour((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmWorkingOn((androidx.databinding.ObservableArrayList<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVmEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // The observable wrappers report value changes as BR._all, and any other field id is
        // ignored. Each handler below follows this pattern and sets the bit for its own field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInterval(androidx.databinding.ObservableInt VmInterval, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) belongs to the end-time group 0x314 together with bit 4, since both parts form
     * one string.
     */
    private boolean onChangeVmEndHour(androidx.databinding.ObservableInt VmEndHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStartMinute(androidx.databinding.ObservableInt VmStartMinute, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEndMinute(androidx.databinding.ObservableInt VmEndMinute, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStartHour(androidx.databinding.ObservableInt VmStartHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 makes the next pass re-read vm.workingOn and send it to the week chooser again.
     */
    private boolean onChangeVmWorkingOn(androidx.databinding.ObservableArrayList<java.lang.Integer> VmWorkingOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnabled(androidx.databinding.ObservableBoolean VmEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock so bits set during this pass are not lost;
        // they trigger another pass instead.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitle = null;
        int vmEnabledViewVISIBLEViewGONE = 0;
        java.lang.String vmIntervalJavaLangStringMin = null;
        java.lang.String vmStartHourJavaLangStringVmStartMinuteJavaLangObjectNullJavaLangStringEmpty = null;
        java.lang.String vmEndHourJavaLangStringVmEndMinuteJavaLangObjectNullJavaLangStringEmpty = null;
        // mVm is read once so every group in this pass sees the same model.
        WatchThingViewModel vm = mVm;
        androidx.databinding.ObservableArrayList<java.lang.Integer> vmWorkingOn = null;
        java.lang.String vmIntervalJavaLangStringMinJavaLangStringText = null;
        androidx.databinding.ObservableInt vmInterval = null;
        androidx.databinding.ObservableBoolean vmEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle1 = null;
        int vmInterval1 = 0;
        androidx.databinding.ObservableInt vmEndHour = null;
        int vmEndHour1 = 0;
        androidx.databinding.ObservableInt vmStartMinute = null;
        int vmStartMinute1 = 0;
        boolean vmEnabled1 = false;
        androidx.databinding.ObservableInt vmEndMinute = null;
        int vmEndMinute1 = 0;
        androidx.databinding.ObservableInt vmStartHour = null;
        int vmStartHour1 = 0;
        java.lang.String androidContextContextDefaultGetStringDevice_ui_module_thing_min = null;

        // The min string is only read when the interval text will be rebuilt, which uses the same
        // mask 0x302.
        if ((dirtyFlags & 0x302L) != 0) {
            androidContextContextDefaultGetStringDevice_ui_module_thing_min = ResourceUtils.getString(R.string.device_ui_module_thing_min);
        }
        // 0x3ff covers bits 0 to 9, that is every field, the model and invalidate-all.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle1 = vm.title;
                    }
                    // Moves slot 0's listener to the current title observable. With a null model
                    // it is passed null and vmTitle stays null, which clears both title views.
                    updateRegistration(0, vmTitle1);


                    if (vmTitle1 != null) {
                        // read vm.title.get()
                        vmTitle = vmTitle1.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {


                    if (vm != null) {
                        // read vm.interval
                        vmInterval = vm.interval;
                    }
                    updateRegistration(1, vmInterval);




                    // Example: interval 15 gives 15 and a space followed by the min string; with
                    // no model vmInterval1 stays 0, so the text starts with 0.
                    if (vmInterval != null) {
                        // read vm.interval.get()
                        vmInterval1 = vmInterval.get();
                    }


                    // read (vm.interval.get()) + (" ")
                    vmIntervalJavaLangStringMin = (vmInterval1) + (" ");
                    // read ((vm.interval.get()) + (" ")) + (ResourceUtils.getString(R.string.device_ui_module_thing_min))
                    vmIntervalJavaLangStringMinJavaLangStringText = (vmIntervalJavaLangStringMin) + (androidContextContextDefaultGetStringDevice_ui_module_thing_min);
            }
            // 0x314 is bits 2 and 4 plus the model and invalidate bits. Both end parts are reread
            // whenever either changes because one formatted string uses both, and with no model
            // the call receives 0 and 0.
            if ((dirtyFlags & 0x314L) != 0) {


                    if (vm != null) {
                        // read vm.endHour
                        vmEndHour = vm.endHour;
                        // read vm.endMinute
                        vmEndMinute = vm.endMinute;
                    }
                    updateRegistration(2, vmEndHour);




                    if (vmEndHour != null) {
                        // read vm.endHour.get()
                        vmEndHour1 = vmEndHour.get();
                    }
                    updateRegistration(4, vmEndMinute);




                    if (vmEndMinute != null) {
                        // read vm.endMinute.get()
                        vmEndMinute1 = vmEndMinute.get();
                    }


                    // read DateUtils.formatDateHHmm(vm.endHour.get(), vm.endMinute.get())
                    vmEndHourJavaLangStringVmEndMinuteJavaLangObjectNullJavaLangStringEmpty = DateUtils.formatDateHHmm(vmEndHour1, vmEndMinute1);
            }
            // Same pattern for the start time under 0x328, bits 3 and 5; note that startMinute
            // owns slot 3 and startHour slot 5.
            if ((dirtyFlags & 0x328L) != 0) {


                    if (vm != null) {
                        // read vm.startMinute
                        vmStartMinute = vm.startMinute;
                        // read vm.startHour
                        vmStartHour = vm.startHour;
                    }
                    updateRegistration(3, vmStartMinute);




                    if (vmStartMinute != null) {
                        // read vm.startMinute.get()
                        vmStartMinute1 = vmStartMinute.get();
                    }
                    updateRegistration(5, vmStartHour);




                    if (vmStartHour != null) {
                        // read vm.startHour.get()
                        vmStartHour1 = vmStartHour.get();
                    }


                    // read DateUtils.formatDateHHmm(vm.startHour.get(), vm.startMinute.get())
                    vmStartHourJavaLangStringVmStartMinuteJavaLangObjectNullJavaLangStringEmpty = DateUtils.formatDateHHmm(vmStartHour1, vmStartMinute1);
            }
            // Only re-registers slot 6 here; the list itself goes to the week chooser below, null
            // if no model is set.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (vm != null) {
                        // read vm.workingOn
                        vmWorkingOn = vm.workingOn;
                    }
                    updateRegistration(6, vmWorkingOn);
            }
            // 0x380 covers the enabled field. Its value feeds the switch and, as VISIBLE or GONE,
            // both layouts; with no model it stays false, so both layouts become GONE.
            if ((dirtyFlags & 0x380L) != 0) {


                    if (vm != null) {
                        // read vm.enabled
                        vmEnabled = vm.enabled;
                    }
                    updateRegistration(7, vmEnabled);




                    if (vmEnabled != null) {
                        // read vm.enabled.get()
                        vmEnabled1 = vmEnabled.get();
                    }
                if((dirtyFlags & 0x380L) != 0) {
                    if(vmEnabled1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read vm.enabled.get() ? View.VISIBLE : View.GONE
                    vmEnabledViewVISIBLEViewGONE = (vmEnabled1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // Views are updated only after all values are computed, each block keyed by the same mask
        // as its computation block.
        if ((dirtyFlags & 0x301L) != 0) {

            this.appBar.setTitle(vmTitle);
            this.mboundView2.setCenterText(vmTitle);
        }
        if ((dirtyFlags & 0x314L) != 0) {

            this.endTimeView.setValue(vmEndHourJavaLangStringVmEndMinuteJavaLangObjectNullJavaLangStringEmpty);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.intervalView.setValue(vmIntervalJavaLangStringMinJavaLangStringText);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.mboundView2.setValue(vmEnabled1);
            this.mboundView3.setVisibility(vmEnabledViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(vmEnabledViewVISIBLEViewGONE);
        }
        // The inverse listener is attached only on invalidate-all passes; it reads mVm on every
        // change, so setVm does not need to attach it again.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView2.setValueAttrChanged(mboundView2valueAttrChanged);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView8.setSelectedDays(vmWorkingOn);
        }
        if ((dirtyFlags & 0x328L) != 0) {

            this.startTimeView.setValue(vmStartHourJavaLangStringVmStartMinuteJavaLangObjectNullJavaLangStringEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.interval
        flag 2 (0x4L): vm.endHour
        flag 3 (0x8L): vm.startMinute
        flag 4 (0x10L): vm.endMinute
        flag 5 (0x20L): vm.startHour
        flag 6 (0x40L): vm.workingOn
        flag 7 (0x80L): vm.enabled
        flag 8 (0x100L): vm
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): vm.enabled.get() ? View.VISIBLE : View.GONE, false branch
        flag 11 (0x800L): vm.enabled.get() ? View.VISIBLE : View.GONE, true branch
      flag mapping end*/
}
