/*
 * Keeps a screen-settings layout in sync with a ScreenSettingViewModel. Five observable view-model
 * values set the value text of three menu rows and the unit row, and whether the always-on-display
 * row is visible. The product config's language count decides whether the language row and one
 * more view are shown. The mDirtyFlags bitmask is the shared state: setVm, invalidateAll and the
 * field-change callbacks set bits in it under the instance lock. executeBindings takes a snapshot
 * of the mask, clears it, and refreshes only the views whose masks overlap the snapshot.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityScreenSettingBindingImpl extends ActivityScreenSettingBinding  {

    /**
     * Null because the layout includes no other layouts through include tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding expressions to slots 9–14 of the bindings array,
        // so mapBindings can place them there. The private constructor casts exactly these
        // indices, so the two must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.on_brightness, 10);
        sViewsWithIds.put(R.id.clear_view, 11);
        sViewsWithIds.put(R.id.restart_view, 12);
        sViewsWithIds.put(R.id.reset_view, 13);
        sViewsWithIds.put(R.id.unbind_button, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView1;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView8;

    public ActivityScreenSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the total slot count: indices 0–8 hold tagged views and 9–14 hold the id-only
        // views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityScreenSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots and must match onFieldChange cases 0–4. The bindings
        // indices passed here must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 5
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[9]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[11]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[5]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[7]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[4]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[10]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[3]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[2]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[13]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            );
        // Clears the tags that mapBindings used to find these views, so the tags do not stay on
        // the views after binding.
        this.deviceLanguage.setTag(null);
        this.deviceUnit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[8];
        this.mboundView8.setTag(null);
        this.onAlwaysOnDisplay.setTag(null);
        this.onDisplayTimeout.setTag(null);
        this.onLiftWristAwaken.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; without it no view would get its initial values until the
        // view model changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x40 is enough because every refresh mask in executeBindings
                // includes 0x40. For example, 0x61 = 0x40 | 0x20 | 0x1.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings to clear the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable exists in this layout. Any other id returns false so the caller
        // knows it was not applied.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.device_setting.ScreenSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.device_setting.ScreenSettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is in every view-model mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new vm
            // makes each observable be re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of the bindable vm property, then requests a rebind on the base
        // class.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones given to updateRegistration in executeBindings. Each maps to
        // one dirty bit: slot 0 → 0x1 up to slot 4 → 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiftWristAwakenValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmAlwaysDisplayValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmDisplayTimeoutValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmHasOffScreenDisplayFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmDeviceUnitValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLiftWristAwakenValue(androidx.databinding.ObservableField<java.lang.String> VmLiftWristAwakenValue, int fieldId) {
        // ObservableField and ObservableBoolean report a set() with BR._all. Returning true tells
        // the base class a rebind is needed; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAlwaysDisplayValue(androidx.databinding.ObservableField<java.lang.String> VmAlwaysDisplayValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDisplayTimeoutValue(androidx.databinding.ObservableField<java.lang.String> VmDisplayTimeoutValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasOffScreenDisplayFeature(androidx.databinding.ObservableBoolean VmHasOffScreenDisplayFeature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeviceUnitValue(androidx.databinding.ObservableField<java.lang.String> VmDeviceUnitValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask in one locked step means changes made during binding
            // set fresh bits and lead to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLiftWristAwakenValueGet = null;
        java.lang.String vmAlwaysDisplayValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmLiftWristAwakenValue = null;
        int vmHasOffScreenDisplayFeatureViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> vmAlwaysDisplayValue = null;
        java.lang.String vmDisplayTimeoutValueGet = null;
        com.prisavan.module_interaction.ui.page.device_setting.ScreenSettingViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmDisplayTimeoutValue = null;
        boolean vmHasOffScreenDisplayFeatureGet = false;
        androidx.databinding.ObservableBoolean vmHasOffScreenDisplayFeature = null;
        java.lang.String vmDeviceUnitValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmDeviceUnitValue = null;

        // 0x7f covers bits 0–6, meaning every observable, vm and full invalidation. If none of
        // these is set, no view-model value is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.liftWristAwakenValue
                        vmLiftWristAwakenValue = vm.liftWristAwakenValue;
                    }
                    // Registers this binding as a listener on the current observable in slot 0, or
                    // drops the old listener if vm or the field is null. That way a later set()
                    // reaches onFieldChange.
                    updateRegistration(0, vmLiftWristAwakenValue);


                    if (vmLiftWristAwakenValue != null) {
                        // read vm.liftWristAwakenValue.get()
                        vmLiftWristAwakenValueGet = vmLiftWristAwakenValue.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.alwaysDisplayValue
                        vmAlwaysDisplayValue = vm.alwaysDisplayValue;
                    }
                    updateRegistration(1, vmAlwaysDisplayValue);


                    if (vmAlwaysDisplayValue != null) {
                        // read vm.alwaysDisplayValue.get()
                        vmAlwaysDisplayValueGet = vmAlwaysDisplayValue.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.displayTimeoutValue
                        vmDisplayTimeoutValue = vm.displayTimeoutValue;
                    }
                    updateRegistration(2, vmDisplayTimeoutValue);


                    if (vmDisplayTimeoutValue != null) {
                        // read vm.displayTimeoutValue.get()
                        vmDisplayTimeoutValueGet = vmDisplayTimeoutValue.get();
                    }
            }
            // When vm or the field is null, the flag stays false and the row becomes INVISIBLE,
            // which keeps its layout space unlike GONE.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.hasOffScreenDisplayFeature
                        vmHasOffScreenDisplayFeature = vm.hasOffScreenDisplayFeature;
                    }
                    updateRegistration(3, vmHasOffScreenDisplayFeature);


                    if (vmHasOffScreenDisplayFeature != null) {
                        // read vm.hasOffScreenDisplayFeature.get()
                        vmHasOffScreenDisplayFeatureGet = vmHasOffScreenDisplayFeature.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(vmHasOffScreenDisplayFeatureGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read vm.hasOffScreenDisplayFeature.get() ? View.VISIBLE : View.INVISIBLE
                    vmHasOffScreenDisplayFeatureViewVISIBLEViewINVISIBLE = ((vmHasOffScreenDisplayFeatureGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.deviceUnitValue
                        vmDeviceUnitValue = vm.deviceUnitValue;
                    }
                    updateRegistration(4, vmDeviceUnitValue);


                    if (vmDeviceUnitValue != null) {
                        // read vm.deviceUnitValue.get()
                        vmDeviceUnitValueGet = vmDeviceUnitValue.get();
                    }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                if(com.prisavan.module_service.device_manager.DeviceConfigManager.getProductConfigs().languageSupportCount() <= 1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

                // With a language count of 1, both this row and mboundView6 become GONE. With a
                // count of 3, both become VISIBLE. The count is read each time this runs.
                this.deviceLanguage.setVisibility(com.prisavan.module_service.device_manager.DeviceConfigManager.getProductConfigs().languageSupportCount() <= 1? android.view.View.GONE: android.view.View.VISIBLE);
                // These constant card settings are applied only on a full invalidation (0x40), not
                // on later view-model changes.
                this.mboundView1.setAutoCornerRadius(20);
                this.mboundView1.setAutoShadowLimit(1);
                this.mboundView6.setVisibility(com.prisavan.module_service.device_manager.DeviceConfigManager.getProductConfigs().languageSupportCount() > 1? android.view.View.VISIBLE: android.view.View.GONE);
                this.mboundView8.setAutoCornerRadius(20);
                this.mboundView8.setAutoShadowLimit(1);
        }
        // Passes null to the unit row when vm or deviceUnitValue is null.
        if ((dirtyFlags & 0x70L) != 0) {

            this.deviceUnit.setValueUnit(vmDeviceUnitValueGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.onAlwaysOnDisplay.setVisibility(vmHasOffScreenDisplayFeatureViewVISIBLEViewINVISIBLE);
        }
        // The always-on-display row's text (0x62) and its visibility (0x68) refresh separately, so
        // a change to one observable leaves the other property alone.
        if ((dirtyFlags & 0x62L) != 0) {

            this.onAlwaysOnDisplay.setValue(vmAlwaysDisplayValueGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.onDisplayTimeout.setValue(vmDisplayTimeoutValueGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.onLiftWristAwaken.setValue(vmLiftWristAwakenValueGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liftWristAwakenValue
        flag 1 (0x2L): vm.alwaysDisplayValue
        flag 2 (0x4L): vm.displayTimeoutValue
        flag 3 (0x8L): vm.hasOffScreenDisplayFeature
        flag 4 (0x10L): vm.deviceUnitValue
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): languageSupportCount() <= 1 ? View.GONE : View.VISIBLE
        flag 8 (0x100L): languageSupportCount() <= 1 ? View.GONE : View.VISIBLE
        flag 9 (0x200L): vm.hasOffScreenDisplayFeature.get() ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): vm.hasOffScreenDisplayFeature.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
