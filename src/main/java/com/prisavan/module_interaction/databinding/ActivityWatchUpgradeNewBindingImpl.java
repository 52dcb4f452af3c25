/*
 * Binds the watch-upgrade screen's views to a view model. The constructor maps 26 inflated views
 * into the base binding's fields. Seven observable view-model fields, plus the view model itself,
 * are tracked as bits in a dirty-flag mask. Setters and field-change callbacks only set bits and
 * ask for a rebind. executeBindings later takes and clears the bits under the lock, reads each
 * group whose mask matches, re-registers listeners, and then writes five text views, one image and
 * one container's visibility.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Concrete binding for the upgrade layout; the base class declares the view fields that the
 * private constructor fills by slot index.
 */
public class ActivityWatchUpgradeNewBindingImpl extends ActivityWatchUpgradeNewBinding  {

    /**
     * Set to null in the static block because the layout maps no included sub-layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array, filling
     * slots 8 to 25. Slots 0 to 7 hold the root and the views that carry expressions, and those
     * have their tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.ll_top_info, 9);
        sViewsWithIds.put(R.id.ll_watchface, 10);
        sViewsWithIds.put(R.id.tv_watch_version, 11);
        sViewsWithIds.put(R.id.iv_version_new, 12);
        sViewsWithIds.put(R.id.ll_middle_info, 13);
        sViewsWithIds.put(R.id.tv_new_version, 14);
        sViewsWithIds.put(R.id.ll_failed, 15);
        sViewsWithIds.put(R.id.tv_ota_failed, 16);
        sViewsWithIds.put(R.id.iv_upgrade_logo, 17);
        sViewsWithIds.put(R.id.ll_warn_tips, 18);
        sViewsWithIds.put(R.id.tv_upgrading_tips, 19);
        sViewsWithIds.put(R.id.view_space, 20);
        sViewsWithIds.put(R.id.ll_update, 21);
        sViewsWithIds.put(R.id.body_doing_progress_indicator, 22);
        sViewsWithIds.put(R.id.tv_upgrade_result, 23);
        sViewsWithIds.put(R.id.tv_upgrade_progress, 24);
        sViewsWithIds.put(R.id.btn_update, 25);
    }
    /**
     * Root LinearLayout taken from slot 0; it is held so its binding tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;

    public ActivityWatchUpgradeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into a 26-slot array (indices 0 to 25) and hands that array to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityWatchUpgradeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of local observable fields, matching registration ids 0 to 6 in
        // executeBindings and onFieldChange. Each cast picks a view by slot, so the argument order
        // must line up with the base constructor's parameters.
        super(bindingComponent, root, 7
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[8]
            , (com.prisavan.module_interaction.ui.widget.MyProgressBar1) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[20]
            );
        // Clears the tags that mapBindings used to locate the expression views, so they do not
        // linger on the views after mapping.
        this.llUpdateContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUpgradeContent.setTag(null);
        this.tvWatchBatteryImg.setTag(null);
        this.tvWatchBatteryValue.setTag(null);
        this.tvWatchCurrentFirmwareVersionValue.setTag(null);
        this.tvWatchName.setTag(null);
        this.tvWatchNewFirmwareVersionValue.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, yet loses no work: 0x200 is bit 9, and every mask in
                // executeBindings includes it, so this one bit makes every view group refresh.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from setters or field changes not yet
            // flushed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true for the two known variables and becomes false for any other id, telling the
        // caller this layout has no such variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // The cast throws ClassCastException if the object is not this view model type.
            setVm((com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeNewViewModel) variable);
        }
        else if (BR.upgradeContent == variableId) {
            setUpgradeContent((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 7 (0x80) is inside all seven group masks, so swapping the view model rereads every field
     * and moves every listener registration to the new model's observables.
     */
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeNewViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Only stores the string; no dirty bit is set, no rebind is requested, and executeBindings
     * reads no field for it.
     */
    public void setUpgradeContent(@Nullable java.lang.String UpgradeContent) {
        this.mUpgradeContent = UpgradeContent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable. Each case sets
        // the matching low bit, so id 0 sets 0x1 and id 6 sets 0x40. A true return makes the
        // framework schedule a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsShowUpdateContent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmBatteryInt((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmUpdateContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmFirmwareVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmBatteryString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmNewFirmwareVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsShowUpdateContent(androidx.databinding.ObservableField<java.lang.Boolean> VmIsShowUpdateContent, int fieldId) {
        // A change to the whole ObservableField arrives as BR._all, so only that id marks bit 0;
        // any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 feeds only the battery image group (mask 0x282).
     */
    private boolean onChangeVmBatteryInt(androidx.databinding.ObservableField<java.lang.Integer> VmBatteryInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 feeds only the upgrade content text (mask 0x284).
     */
    private boolean onChangeVmUpdateContent(androidx.databinding.ObservableField<java.lang.String> VmUpdateContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 feeds only the current firmware text (mask 0x288).
     */
    private boolean onChangeVmFirmwareVersion(androidx.databinding.ObservableField<java.lang.String> VmFirmwareVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 feeds only the battery text (mask 0x290).
     */
    private boolean onChangeVmBatteryString(androidx.databinding.ObservableField<java.lang.String> VmBatteryString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 feeds only the watch name text (mask 0x2a0).
     */
    private boolean onChangeVmDeviceName(androidx.databinding.ObservableField<java.lang.String> VmDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 feeds only the new firmware text (mask 0x2c0).
     */
    private boolean onChangeVmNewFirmwareVersion(androidx.databinding.ObservableField<java.lang.String> VmNewFirmwareVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local. When it is null every value below stays null
        // or false, which empties the texts and hides the content area.
        com.prisavan.module_interaction.ui.page.upgrade.WatchUpgradeNewViewModel vm = mVm;

        int vmIsShowUpdateContentVmUtilsViewGoneViewVisible = 0;
        java.lang.Boolean vmIsShowUpdateContent = null;
        android.graphics.drawable.Drawable vmUtilsBatteryResourceVmBatteryInt = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsShowUpdateContent1 = null;
        java.lang.String vmUpdateContent = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmBatteryInt = null;
        androidx.databinding.ObservableField<java.lang.String> vmUpdateContent1 = null;
        java.lang.String vmFirmwareVersion = null;
        androidx.databinding.ObservableField<java.lang.String> vmFirmwareVersion1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmBatteryString = null;
        java.lang.String vmDeviceName = null;
        java.lang.String vmBatteryString1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmDeviceName1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmNewFirmwareVersion = null;
        java.lang.String vmNewFirmwareVersion1 = null;

        // Mask 0x281 combines bit 0 (the observable), bit 7 (a new view model) and bit 9
        // (invalidate all).
        if ((dirtyFlags & 0x281L) != 0) {


                if (vm != null) {
                    // read vm.isShowUpdateContent
                    vmIsShowUpdateContent1 = vm.isShowUpdateContent;
                }
                // Registers a listener on the current observable under id 0, replacing any earlier
                // one. With a null observable the previous listener is dropped, so an old model
                // stops triggering updates.
                updateRegistration(0, vmIsShowUpdateContent1);


                if (vmIsShowUpdateContent1 != null) {
                    // read vm.isShowUpdateContent.get()
                    vmIsShowUpdateContent = vmIsShowUpdateContent1.get();
                }

                boolean androidxDatabindingViewDataBindingSafeUnboxVmIsShowUpdateContent = false;
                // safeUnbox turns a null Boolean into false; for example, a field holding null
                // gives false and the container becomes GONE.
                androidxDatabindingViewDataBindingSafeUnboxVmIsShowUpdateContent = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowUpdateContent);
            if((dirtyFlags & 0x281L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmIsShowUpdateContent) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read vm.isShowUpdateContent.get() ? View.VISIBLE : View.GONE
                vmIsShowUpdateContentVmUtilsViewGoneViewVisible = ((androidxDatabindingViewDataBindingSafeUnboxVmIsShowUpdateContent) ? (0) : (8));
        }

        // Every later group mask follows the same pattern of bit 9, bit 7 and the field's own bit,
        // e.g. 0x282 = 0x200 + 0x80 + 0x2 for batteryInt.
        if ((dirtyFlags & 0x282L) != 0) {


                if (vm != null) {
                    // read vm.batteryInt
                    vmBatteryInt = vm.batteryInt;
                }
                updateRegistration(1, vmBatteryInt);


                // getBatteryResource receives the ObservableField itself, not its value.
                // Registering id 1 on that same field is what reruns this call when the battery
                // level changes.
                if (vm != null) {
                    // read vm.getBatteryResource(vm.batteryInt)
                    vmUtilsBatteryResourceVmBatteryInt = vm.getBatteryResource(vmBatteryInt);
                }
        }
        if ((dirtyFlags & 0x284L) != 0) {


                if (vm != null) {
                    // read vm.updateContent
                    vmUpdateContent1 = vm.updateContent;
                }
                updateRegistration(2, vmUpdateContent1);


                if (vmUpdateContent1 != null) {
                    // read vm.updateContent.get()
                    vmUpdateContent = vmUpdateContent1.get();
                }
        }
        if ((dirtyFlags & 0x288L) != 0) {


                if (vm != null) {
                    // read vm.firmwareVersion
                    vmFirmwareVersion1 = vm.firmwareVersion;
                }
                updateRegistration(3, vmFirmwareVersion1);


                if (vmFirmwareVersion1 != null) {
                    // read vm.firmwareVersion.get()
                    vmFirmwareVersion = vmFirmwareVersion1.get();
                }
        }
        // Example trace: a batteryString update sets only 0x10, so 0x290 is the only mask that
        // matches. This group and the tvWatchBatteryValue write are then the only work in that
        // pass.
        if ((dirtyFlags & 0x290L) != 0) {


                if (vm != null) {
                    // read vm.batteryString
                    vmBatteryString = vm.batteryString;
                }
                updateRegistration(4, vmBatteryString);


                if (vmBatteryString != null) {
                    // read vm.batteryString.get()
                    vmBatteryString1 = vmBatteryString.get();
                }
        }
        // 0x2a0 = 0x200 + 0x80 + 0x20: invalidate all, a new view model, or a deviceName change.
        if ((dirtyFlags & 0x2a0L) != 0) {


                if (vm != null) {
                    // read vm.deviceName
                    vmDeviceName1 = vm.deviceName;
                }
                updateRegistration(5, vmDeviceName1);


                if (vmDeviceName1 != null) {
                    // read vm.deviceName.get()
                    vmDeviceName = vmDeviceName1.get();
                }
        }
        // 0x2c0 = 0x200 + 0x80 + 0x40, covering the newFirmwareVersion field.
        if ((dirtyFlags & 0x2c0L) != 0) {


                if (vm != null) {
                    // read vm.newFirmwareVersion
                    vmNewFirmwareVersion = vm.newFirmwareVersion;
                }
                updateRegistration(6, vmNewFirmwareVersion);


                if (vmNewFirmwareVersion != null) {
                    // read vm.newFirmwareVersion.get()
                    vmNewFirmwareVersion1 = vmNewFirmwareVersion.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x281L) != 0) {

            // The value is 0 (View.VISIBLE) or 8 (View.GONE), as computed in the first group.
            this.llUpdateContent.setVisibility(vmIsShowUpdateContentVmUtilsViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            // The writes run in a different order from the reads above; each depends only on its
            // own mask, so the order between groups does not matter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpgradeContent, vmUpdateContent);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // A null drawable, for example when the view model is null, clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tvWatchBatteryImg, vmUtilsBatteryResourceVmBatteryInt);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWatchBatteryValue, vmBatteryString1);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWatchCurrentFirmwareVersionValue, vmFirmwareVersion);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWatchName, vmDeviceName);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWatchNewFirmwareVersionValue, vmNewFirmwareVersion1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isShowUpdateContent
        flag 1 (0x2L): vm.batteryInt
        flag 2 (0x4L): vm.updateContent
        flag 3 (0x8L): vm.firmwareVersion
        flag 4 (0x10L): vm.batteryString
        flag 5 (0x20L): vm.deviceName
        flag 6 (0x40L): vm.newFirmwareVersion
        flag 7 (0x80L): vm
        flag 8 (0x100L): upgradeContent
        flag 9 (0x200L): null
        flag 10 (0x400L): vm.isShowUpdateContent.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vm.isShowUpdateContent.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
