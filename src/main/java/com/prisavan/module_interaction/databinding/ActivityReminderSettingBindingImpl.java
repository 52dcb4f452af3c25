/*
 * Binds a reminder settings screen to a ReminderSettingViewModel by pushing the view model's six
 * observable strings into six DefaultMenuView rows through setValue. Changes are tracked in one
 * bit mask: bits 0x01 to 0x20 each mark one observable field, 0x40 marks a new view model and 0x80
 * marks a full invalidation. setVm, onFieldChange and invalidateAll set bits and ask for a rebind.
 * executeBindings later takes and clears the mask, rereads only the affected fields, re-registers
 * listeners on them and updates only the matching rows.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.device_setting.ReminderSettingViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.AutoCardView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;

public class ActivityReminderSettingBindingImpl extends ActivityReminderSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by
     * binding tag; slots 7 to 9 hold the app bar, the bind card and the reminder layout, which are
     * passed to the superclass but never updated in this class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.layout_setting_bind, 8);
        sViewsWithIds.put(R.id.ll_reminder, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x80;
     * any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityReminderSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, the six menu rows at 1 to 6 and the id-mapped views at 7 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                10,
                sIncludes,
                sViewsWithIds));
    }

    private ActivityReminderSettingBindingImpl(DataBindingComponent bindingComponent, View root,
                                               @NonNull Object[] bindings)
    {
        // The 6 is the number of local observable slots, matching cases 0 to 5 in onFieldChange
        // and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 6,
                (AppBarView) bindings[7],
                (AutoCardView) bindings[8],
                (LinearLayout) bindings[9],
                (DefaultMenuView) bindings[3],
                (DefaultMenuView) bindings[4],
                (DefaultMenuView) bindings[6],
                (DefaultMenuView) bindings[1],
                (DefaultMenuView) bindings[2],
                (DefaultMenuView) bindings[5]);
        mboundView0 =  (LinearLayout) bindings[0];
        // Clears the tags that were used to locate the root and the bound rows while mapping.
        mboundView0.setTag(null);
        onAlarm.setTag(null);
        onDrink.setTag(null);
        onInactivityAlert.setTag(null);
        onNotification.setTag(null);
        onReminder.setTag(null);
        onWash.setTag(null);

        setRootTag(root);

        // Marks everything dirty so the first executeBindings fills all six rows.
        invalidateAll();
    }

    @Override
    public void  invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x80 alone is enough: every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0 ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int   variableId,  Object variable)  {
        boolean  variableSet = true;
        // Only the vm variable is accepted; any other id returns false and leaves the binding
        // unchanged, and a value of another type for vm throws ClassCastException.
        if (BR.vm == variableId) {
            setVm((ReminderSettingViewModel) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable ReminderSettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is in every field mask, so a new view model, or null, makes executeBindings
            // reread all six fields and move the listener registrations to the new model's
            // observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 alarm, 1 notification, 2 wash, 3
        // drink, 4 reminder, 5 inactivity alert; the return value says whether the change needs a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAlarmValue((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmNotificationValue((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmWashValue((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmDrinkValue((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVmReminderValue((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVmInactivityAlertValue((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAlarmValue(ObservableField<String> VmAlarmValue, int fieldId) {
        // Only a whole-field notification (BR._all, the id an ObservableField's set sends) dirties
        // bit 0x01 and returns true; any other property id is ignored. The five handlers below
        // follow the same pattern with bits 0x02 to 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotificationValue(ObservableField<String> VmNotificationValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWashValue(ObservableField<String> VmWashValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDrinkValue(ObservableField<String> VmDrinkValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReminderValue(ObservableField<String> VmReminderValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInactivityAlertValue(ObservableField<String> VmInactivityAlertValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change that arrives during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableField<String> vmReminderValue = null;
        ObservableField<String> vmInactivityAlertValue = null;
        ObservableField<String> vmNotificationValue = null;
        ObservableField<String> vmWashValue = null;
        ObservableField<String> vmAlarmValue = null;
        ObservableField<String> vmDrinkValue = null;

        ReminderSettingViewModel vm = mVm;
        String vmInactivityAlertValueGet = null;

        String vmReminderValueGet = null;

        String vmNotificationValueGet = null;

        String vmWashValueGet = null;

        String vmAlarmValueGet = null;

        String vmDrinkValueGet = null;

        // 0xff covers every bit, so nothing is read when the mask is empty.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0x40 and 0x80. Example: only alarmValue
            // changed, so dirtyFlags is 0x01; 0x01 & 0xc1 is nonzero but 0x01 & 0xc2 through 0xe0
            // are all zero, so only the alarm field is reread and only onAlarm is updated.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (vm != null) {
                    // read VmAlarmValue
                    vmAlarmValue = vm.alarmValue;
                }
                // Registering in slot 0 routes later changes of this field to
                // onChangeVmAlarmValue; when vm is null the field stays null, the previous
                // registration is dropped and the row later receives null.
                updateRegistration(0, vmAlarmValue);


                if (vmAlarmValue != null) {
                    // read VmAlarmValue.get()
                    vmAlarmValueGet = vmAlarmValue.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (vm != null) {
                    // read VmNotificationValue
                    vmNotificationValue = vm.notificationValue;
                }
                updateRegistration(1, vmNotificationValue);


                if (vmNotificationValue != null) {
                    // read VmNotificationValue.get()
                    vmNotificationValueGet = vmNotificationValue.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (vm != null) {
                    // read VmWashValue
                    vmWashValue = vm.washValue;
                }
                updateRegistration(2, vmWashValue);


                if (vmWashValue != null) {
                    // read VmWashValue.get()
                    vmWashValueGet = vmWashValue.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (vm != null) {
                    // read VmDrinkValue
                    vmDrinkValue = vm.drinkValue;
                }
                updateRegistration(3, vmDrinkValue);


                if (vmDrinkValue != null) {
                    // read VmDrinkValue.get()
                    vmDrinkValueGet = vmDrinkValue.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (vm != null) {
                    // read VmReminderValue
                    vmReminderValue = vm.reminderValue;
                }
                updateRegistration(4, vmReminderValue);


                if (vmReminderValue != null) {
                    // read VmReminderValue.get()
                    vmReminderValueGet = vmReminderValue.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (vm != null) {
                    // read VmInactivityAlertValue
                    vmInactivityAlertValue = vm.inactivityAlertValue;
                }
                updateRegistration(5, vmInactivityAlertValue);


                if (vmInactivityAlertValue != null) {
                    // read VmInactivityAlertValue.get()
                    vmInactivityAlertValueGet = vmInactivityAlertValue.get();
                }
            }
        }
        // Writes come after all reads and use the same masks, so a row is set only when its field,
        // the view model or the whole binding was dirty.
        if ((dirtyFlags & 0xc1L) != 0) {

            onAlarm.setValue(vmAlarmValueGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            onDrink.setValue(vmDrinkValueGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            onInactivityAlert.setValue(vmInactivityAlertValueGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            onNotification.setValue(vmNotificationValueGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            onReminder.setValue(vmReminderValueGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            onWash.setValue(vmWashValueGet);
        }
    }
}
