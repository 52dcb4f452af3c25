/*
 * Concrete binding for the notification-settings screen. It shows an on or off status string from
 * the model's notificationAccessGranted LiveData, keeps a switch in two-way sync with otherSwitch,
 * and sets two visibilities from a device configuration query. Each source owns a bit of
 * mDirtyFlags: 0x1 otherSwitch, 0x2 access LiveData, 0x4 new model, 0x8 full refresh.
 * executeBindings snapshots those bits and updates only the views whose masks they hit. The
 * switch's inverse listener is installed only in the full-refresh pass, which the constructor's
 * closing invalidateAll requests.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_service.device_manager.DeviceConfigManager;

public class ActivityWatchNotificationBindingImpl extends ActivityWatchNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are reached only by id. Their numbers are slots 5 to 10 of the bindings
        // array, after slots 0 to 4, which hold views with expressions.
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.notificationAccess, 6);
        sViewsWithIds.put(R.id.act_notification_access_desc, 7);
        sViewsWithIds.put(R.id.systemNotificationContainer, 8);
        sViewsWithIds.put(R.id.appNotificationContainer, 9);
        sViewsWithIds.put(R.id.otherSwitchFlameLayout, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.otherSwitch
            //         is vm.otherSwitch.set((boolean) callbackArg_0)
            boolean callbackArg0 = mboundView2.isChecked();
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.otherSwitch
            androidx.databinding.ObservableBoolean vmOtherSwitch = null;
            // vm.otherSwitch != null
            boolean vmOtherSwitchJavaLangObjectNull = false;
            // vm
            com.prisavan.module_interaction.ui.page.notification.WatchNotificationViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmOtherSwitchJavaLangObjectNull = (vm.otherSwitch) != (null);
                if (vmOtherSwitchJavaLangObjectNull) {
                    vmOtherSwitch = vm.otherSwitch;

                    // Setting the ObservableBoolean notifies this binding through slot 0, so a
                    // rebind follows and hands the same value back to the switch.
                    vmOtherSwitch.set(callbackArg0);
                }
            }
        }
    };

    public ActivityWatchNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityWatchNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots: 0 for otherSwitch and 1 for the access
        // LiveData.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.kyleduo.switchbutton.SwitchButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.moreApp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in 0xf, 0xd and 0xe, so a full refresh rebuilds every view. It is also
                // the only bit that reruns the device check and the listener setup.
                mDirtyFlags = 0x8L;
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
        // Only vm is accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.notification.WatchNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.notification.WatchNotificationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new vm re-reads both observed fields. The Lordanix
            // check under 0x8 is not repeated.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match the updateRegistration and updateLiveDataRegistration calls in
        // executeBindings, which is what makes the casts hold.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOtherSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmNotificationAccessGranted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOtherSwitch(androidx.databinding.ObservableBoolean VmOtherSwitch, int fieldId) {
        // 0x1 selects only the 0xd block, so a switch change refreshes just the switch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotificationAccessGranted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotificationAccessGranted, int fieldId) {
        // 0x2 selects only the 0xe block, so just the status text is reread.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a notification during the pass schedules
            // another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        int vmNotificationAccessGrantedStatusOnStatusOff = 0;
        boolean vmNotificationAccessGrantedValue = false;
        MutableLiveData<Boolean> vmNotificationAccessGranted = null;
        ObservableBoolean vmOtherSwitch = null;
        boolean vmOtherSwitchGet = false;
        boolean deviceConfigManagerGetProductConfigsMcuIsLordanix = false;
        com.prisavan.module_interaction.ui.page.notification.WatchNotificationViewModel vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.otherSwitch
                        vmOtherSwitch = vm.otherSwitch;
                    }
                    // Passing null releases any previous observer on slot 0, as happens when the
                    // model is replaced by null.
                    updateRegistration(0, vmOtherSwitch);

                    if (vmOtherSwitch != null) {
                        // read vm.otherSwitch.get()
                        vmOtherSwitchGet = vmOtherSwitch.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.notificationAccessGranted
                        vmNotificationAccessGranted = vm.notificationAccessGranted;
                    }
                    // Slot 1 tracks the LiveData. ViewDataBinding observes it only while a
                    // lifecycle owner is set on this binding.
                    updateLiveDataRegistration(1, vmNotificationAccessGranted);


                        // read ((vm.notificationAccessGranted) != (null)) ? (vm.notificationAccessGranted.value) : (null)
                        vmNotificationAccessGrantedValue = androidx.databinding.ViewDataBinding.safeUnbox(vmNotificationAccessGranted != null ? vmNotificationAccessGranted.getValue() : null);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(vmNotificationAccessGrantedValue) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read vm.notificationAccessGranted.value ? R.string.device_ui_module_notification_access_status_on : R.string.device_ui_module_notification_access_status_off
                        vmNotificationAccessGrantedStatusOnStatusOff = ((vmNotificationAccessGrantedValue) ? (R.string.device_ui_module_notification_access_status_on) : (R.string.device_ui_module_notification_access_status_off));
            }
        }
        // Only a full refresh reaches this query, so its result holds until invalidateAll runs
        // again.
        if ((dirtyFlags & 0x8L) != 0) {

                // read DeviceConfigManager.getProductConfigs().mcuIsLordanix()
                deviceConfigManagerGetProductConfigsMcuIsLordanix = DeviceConfigManager.getProductConfigs().mcuIsLordanix();
            if((dirtyFlags & 0x8L) != 0) {
                if(deviceConfigManagerGetProductConfigsMcuIsLordanix) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: setVm with otherSwitch true and access false leaves flags 0x4. Both 0xd and
            // 0xe match, so the switch is checked and the off string shows. The visibilities keep
            // their last computed values.
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, vmOtherSwitchGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setText(vmNotificationAccessGrantedStatusOnStatusOff);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The inverse listener is installed with no separate change listener, so switch
            // toggles flow only into vm.otherSwitch.
            CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
            // the divider is shown and the "more apps" button hidden on Lordanix devices
            this.mboundView3.setVisibility(deviceConfigManagerGetProductConfigsMcuIsLordanix ? View.VISIBLE : View.GONE);
            this.moreApp.setVisibility(deviceConfigManagerGetProductConfigsMcuIsLordanix ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
