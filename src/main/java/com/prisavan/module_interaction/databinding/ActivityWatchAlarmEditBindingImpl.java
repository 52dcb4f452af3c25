/*
 * Keeps the alarm edit screen's views in step with a WatchAlarmEditViewModel: the alarm's time and
 * snooze go to text views, the content field and the list of selected days go to custom widgets,
 * and canSave enables the save button. Four observables on the model are registered under local
 * ids 0 to 3; a change to one of them, a new model or invalidateAll sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits under the lock and rewrites only
 * the views whose masks match, writing the fixed minute unit on full refresh alone.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityWatchAlarmEditBindingImpl extends ActivityWatchAlarmEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two views used only by id, the app bar and the snooze row, slots 7 and 8 of the
     * mapped array; slots 0 to 6 are tagged views, and these numbers must match the constructor's
     * casts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.ll_snooze_time_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 is a custom edit widget that receives vm.content, and slot 3 a week chooser that
     * receives vm.workingOn.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultEditText mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.WeekChooseView mboundView3;

    public ActivityWatchAlarmEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 to 8: seven tagged views plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWatchAlarmEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable fields, ids 0 to 3 in onFieldChange; the base class
        // takes its views from slots 7, 8, 6, 4, 5 and 2 in that order.
        super(bindingComponent, root, 4
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.DefaultEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.WeekChooseView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags are cleared only on tagged views; appBar and llSnoozeTimeView, found by id, are
        // left alone.
        this.saveButton.setTag(null);
        this.snoozeTimeView.setTag(null);
        this.snoozeTimeViewUnit.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x20 and schedules the first pass; with no view
        // model yet that pass shows "0" as snooze, disables the save button and writes the minute
        // unit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every view mask in executeBindings, so it alone refreshes everything,
                // and it is the only bit that rewrites the snooze unit text.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.list_container.WatchAlarmEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchAlarmEditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x10 is in every mask except the unit-only 0x20 check, so a new or null model
            // refreshes all model-driven views and moves the listeners to its observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls: 0 alarm, 1 content, 2 canSave, 3 workingOn; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAlarm((androidx.databinding.ObservableField<com.prisavan.module_service.device_bean.MyAlarm>) object, fieldId);
            case 1 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCanSave((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmWorkingOn((androidx.databinding.ObservableArrayList<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets flag 0x1 and returns true; the other three handlers keep the same rule
     * with 0x2, 0x4 and 0x8.
     */
    private boolean onChangeVmAlarm(androidx.databinding.ObservableField<com.prisavan.module_service.device_bean.MyAlarm> VmAlarm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanSave(androidx.databinding.ObservableBoolean VmCanSave, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWorkingOn(androidx.databinding.ObservableArrayList<java.lang.Integer> VmWorkingOn, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set while views are being written trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_service.device_bean.MyAlarm vmAlarmGet = null;
        int vmAlarmMinute = 0;
        java.lang.String vmContentGet = null;
        int vmAlarmHour = 0;
        androidx.databinding.ObservableField<com.prisavan.module_service.device_bean.MyAlarm> vmAlarm = null;
        androidx.databinding.ObservableArrayList<java.lang.Integer> vmWorkingOn = null;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        java.lang.String vmAlarmHourVmAlarmMinuteDateFormatFormatDateHHmm = null;
        com.prisavan.module_interaction.ui.page.list_container.WatchAlarmEditViewModel vm = mVm;
        int vmAlarmSnooze = 0;
        boolean vmCanSave = false;
        androidx.databinding.ObservableBoolean vmCanSave1 = null;
        java.lang.String vmAlarmSnoozeToString = null;

        if ((dirtyFlags & 0x3fL) != 0) {


                // Mask 0x31 runs this on an alarm change (0x1), a new model (0x10) or a full
                // refresh (0x20). Example: an alarm with snooze 10 yields "10" for snoozeTimeView,
                // while a null alarm leaves snooze, hour and minute at 0, giving "0" and
                // formatDateHHmm(0, 0).
                if ((dirtyFlags & 0x31L) != 0) {

                        if (vm != null) {
                            // read vm.alarm
                            vmAlarm = vm.alarm;
                        }
                    androidx.databinding.Observable vmAlarm1 = vmAlarm;
                    updateRegistration(0, vmAlarm1);


                        if (vmAlarm != null) {
                            // read vm.alarm.get()
                            vmAlarmGet = vmAlarm.get();
                        }


                        if (vmAlarmGet != null) {
                            // read vm.alarm.get().snooze
                            vmAlarmSnooze = vmAlarmGet.snooze;
                            // read vm.alarm.get().minute
                            vmAlarmMinute = vmAlarmGet.minute;
                            // read vm.alarm.get().hour
                            vmAlarmHour = vmAlarmGet.hour;
                        }


                        // read String.valueOf(vm.alarm.get().snooze)
                        vmAlarmSnoozeToString = java.lang.String.valueOf(vmAlarmSnooze);


                        // read DateUtils.formatDateHHmm(vm.alarm.get().hour, vm.alarm.get().minute)
                        vmAlarmHourVmAlarmMinuteDateFormatFormatDateHHmm = com.prisavan.module_service.util.DateUtils.formatDateHHmm(vmAlarmHour, vmAlarmMinute);
                }
                // The ObservableField object itself, not its string value, is what mboundView1
                // receives below.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (vm != null) {
                            // read vm.content
                            vmContent = vm.content;
                        }
                    androidx.databinding.Observable vmContent1 = vmContent;
                    updateRegistration(1, vmContent1);


                        if (vmContent != null) {
                            // read vm.content.get()
                            vmContentGet = vmContent.get();
                        }
                }
                // With no model or no canSave field, vmCanSave stays false and the save button is
                // disabled.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (vm != null) {
                            // read vm.canSave
                            vmCanSave1 = vm.canSave;
                        }
                    androidx.databinding.Observable vmCanSave2 = vmCanSave1;
                    updateRegistration(2, vmCanSave2);


                        if (vmCanSave1 != null) {
                            // read vm.canSave.get()
                            vmCanSave = vmCanSave1.get();
                        }
                }
                // The list is registered through the ObservableList overload of
                // updateRegistration; no value is read here, since the list itself goes to the
                // week chooser.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (vm != null) {
                            // read vm.workingOn
                            vmWorkingOn = vm.workingOn;
                        }
                    androidx.databinding.ObservableList vmWorkingOn1 = vmWorkingOn;
                    updateRegistration(3, vmWorkingOn1);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // The widget gets the field object, which is null when there is no model.
            this.mboundView1.setTextValue(vmContent);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView3.setSelectedDays(vmWorkingOn);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.saveButton.setEnabled(vmCanSave);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snoozeTimeView, vmAlarmSnoozeToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, vmAlarmHourVmAlarmMinuteDateFormatFormatDateHHmm);
        }
        // Only the full-refresh bit rewrites the unit, since formatUnit(MIN) depends on nothing in
        // the model.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snoozeTimeViewUnit, com.prisavan.module_service.util.UnitUtils.formatUnit(com.prisavan.module_service.util.UnitUtils.Unit.MIN));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.alarm
        flag 1 (0x2L): vm.content
        flag 2 (0x4L): vm.canSave
        flag 3 (0x8L): vm.workingOn
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
