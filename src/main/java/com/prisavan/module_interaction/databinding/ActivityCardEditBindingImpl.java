/*
 * Keeps the card edit screen in step with three observable fields of CardEditViewModel: value, id
 * and name. updateRegistration ties each field to a slot (0, 1 or 2), onFieldChange turns a change
 * in a slot into dirty bit 0x1, 0x2 or 0x4, setVm sets 0x8, and invalidateAll sets 0x10.
 * executeBindings snapshots these bits and re-reads only the fields whose masks match: 0x19 drives
 * the two container visibilities and the formatted image, 0x1a the app bar delete icon, and 0x1d
 * the save button. Higher bits are set only on the local copy, to record which side of each null
 * check was taken.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.card.CardEditViewModel;

public class ActivityCardEditBindingImpl extends ActivityCardEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get slots 6 to 9, after the views with
        // expressions in slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qrcode_container, 6);
        sViewsWithIds.put(R.id.ll_edit_name, 7);
        sViewsWithIds.put(R.id.name_text, 8);
        sViewsWithIds.put(R.id.name_icon, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;

    public ActivityCardEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the six views with expressions plus the four id-only views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCardEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for vm.value, 1 for vm.id and 2 for vm.name, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        // Tags are cleared once each view with expressions has been captured; the id-only views
        // are not touched.
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x10, which falls inside all three masks,
        // so the first pass reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including one set by a field change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.card.CardEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that the variable id does not belong to this layout.
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.card.CardEditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is part of masks 0x19, 0x1a and 0x1d, so a new model makes all three fields be
            // re-read and re-registered against the new model's observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        // requestRebind schedules a pass that runs executeBindings with the bit just set.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers here must match the updateRegistration calls in
                // executeBindings; changing a slot in one place requires the same change in the
                // other.
                return onChangeVmValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmValue(androidx.databinding.ObservableField<java.lang.String> VmValue, int fieldId) {
        // Only a notification whose fieldId equals BR._all marks the field dirty; any other
        // fieldId returns false and schedules nothing.
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeVmValue, for slot 1 and bit 0x2.
     */
    private boolean onChangeVmId(androidx.databinding.ObservableField<java.lang.Integer> VmId, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeVmValue, for slot 2 and bit 0x4.
     */
    private boolean onChangeVmName(androidx.databinding.ObservableField<java.lang.String> VmName, int fieldId) {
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
        // The flags are snapshotted and cleared under the lock, so a change arriving mid-pass sets
        // fresh bits and triggers another pass rather than being overwritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmIdGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmNameGet = false;
        java.lang.String vmValueGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIdGetInt0 = false;
        boolean vmValueVmValueNull = false;
        @androidx.annotation.Nullable android.graphics.drawable.Drawable vmDeleteDrawable = null;
        com.prisavan.module_interaction.ui.page.card.CardEditViewModel vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmNameGetVmValue = false;
        int vmValueVmValueGetInt8 = 0;
        int vmValueVmValueNullInt0 = 0;
        java.lang.String vmNameGet = null;

        android.graphics.drawable.Drawable formatValueVmValueJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.String> vmValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmId = null;
        androidx.databinding.ObservableField<java.lang.String> vmName = null;

        // 0x1f is the union of the five input bits (three fields, the model and full
        // invalidation).
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {

                        if (vm != null) {
                            // read vm.value
                            vmValue = vm.getValue();
                        }
                        // Registers the current vm.value observable in slot 0 so its later changes
                        // reach onChangeVmValue. With no model, vmValue stays null.
                        updateRegistration(0, vmValue);

                        if (vmValue != null) {
                            // read vm.value.get()
                            vmValueGet = vmValue.get();
                        }

                        // read vm.value.get() != null
                        vmValueVmValueNull = (vmValueGet) != (null);
                        // read CardEditViewModel.formatValue(vm.value.get())
                        formatValueVmValueJavaLangObjectNull = CardEditViewModel.formatValue(vmValueGet);
                    // These bits are recorded on the local copy only, following the flag mapping
                    // comment, and they never reach mDirtyFlags.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(vmValueVmValueNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(vmValueVmValueNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                        // read vm.value.get() != null ? View.VISIBLE : View.GONE
                        vmValueVmValueGetInt8 = ((vmValueVmValueNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read vm.value.get() == null ? View.VISIBLE : View.GONE
                        vmValueVmValueNullInt0 = ((vmValueVmValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (vm != null) {
                            // read vm.id
                            vmId = vm.getId();
                        }
                        // The slot 1 registration routes later id changes to onChangeVmId and bit
                        // 0x2.
                        updateRegistration(1, vmId);

                        if (vmId != null) {
                            // read vm.id.get()
                            vmIdGetValue = vmId.get();
                        }


                        // read vm.id.get() != null
                        androidxDatabindingViewDataBindingSafeUnboxVmIdGetInt0 = (vmIdGetValue) != (null);
                        // Marker bits 0x400 and 0x200 record whether an id is present, on the
                        // local copy only.
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxVmIdGetInt0) {
                                dirtyFlags |= 0x400L;
                            }
                            else {
                                dirtyFlags |= 0x200L;
                            }
                        }
                        // read vm.id.get() != null ? @drawable/ic_delete_card : @null
                        vmDeleteDrawable = ((androidxDatabindingViewDataBindingSafeUnboxVmIdGetInt0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(appBar.getContext(), R.drawable.ic_delete_card)) : (null));
                }
                if ((dirtyFlags & 0x1dL) != 0) {

                        if (vm != null) {
                            // read vm.name
                            vmName = vm.getName();
                        }
                        // The slot 2 registration; the name check below decides whether the save
                        // button also needs vm.value.
                        updateRegistration(2, vmName);

                        if (vmName != null) {
                            // read vm.name.get()
                            vmNameGet = vmName.get();
                        }


                        // read vm.name.get() != null
                        androidxDatabindingViewDataBindingSafeUnboxVmNameGet = (vmNameGet) != (null);
                        // Bit 0x100 (a name is present) triggers the vm.value read below, and 0x80
                        // marks a missing name.
                        if((dirtyFlags & 0x1dL) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxVmNameGet) {
                                dirtyFlags |= 0x100L;
                            }
                            else {
                                dirtyFlags |= 0x80L;
                            }
                        }
                }}
        // vm.value is only needed for the save button once vm.name is set
        if ((dirtyFlags & 0x100L) != 0) {

                // Example: only the name changes, setting bit 0x4. Mask 0x19 misses, so the first
                // block never read value and vmValueVmValueNull is still false. The name is now
                // non-null, so 0x100 is set, and this re-read supplies the real check. The save
                // button can then be enabled when value is also non-null.
                if (vm != null) {
                    // read vm.value
                    vmValue = vm.getValue();
                }
                // Registering slot 0 here keeps vm.value observed even on passes where the 0x19
                // block did not run.
                updateRegistration(0, vmValue);

                if (vmValue != null) {
                    // read vm.value.get()
                    vmValueGet = vmValue.get();
                }


                // read vm.value.get() != null
                vmValueVmValueNull = (vmValueGet) != (null);
            if((dirtyFlags & 0x19L) != 0) {
                if(vmValueVmValueNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Save is enabled only when both name and value are non-null. A null model leaves both
        // checks false, so the button is disabled.
        if ((dirtyFlags & 0x1dL) != 0) {

                // read vm.name.get() != null ? vm.value.get() != null : false
                androidxDatabindingViewDataBindingSafeUnboxVmNameGetVmValue = (androidxDatabindingViewDataBindingSafeUnboxVmNameGet) & (vmValueVmValueNull);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A non-null id passes the ic_delete_card drawable, loaded with the app bar's context;
            // a null id passes null to setAction1Icon.
            this.appBar.setAction1Icon(vmDeleteDrawable);
        }
        // Runs only when value, the model or a full invalidation changed, so a change to name or
        // id alone leaves these three views as they are.
        if ((dirtyFlags & 0x19L) != 0) {

            // mboundView2 and mboundView4 always have opposite visibility: a non-null value shows
            // 2 and hides 4, and a null value does the reverse.
            this.mboundView2.setVisibility((vmValueVmValueGetInt8));
            // Shows whatever CardEditViewModel.formatValue returns. formatValue is called whether
            // or not the value is null.
            this.mboundView3.setImageDrawable((android.graphics.drawable.Drawable) formatValueVmValueJavaLangObjectNull);
            this.mboundView4.setVisibility((vmValueVmValueNullInt0));
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.save.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmNameGetVmValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.value
        flag 1 (0x2L): vm.id
        flag 2 (0x4L): vm.name
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.value.get() != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.value.get() != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.name.get() != null ? vm.value.get() != null : false
        flag 8 (0x100L): vm.name.get() != null ? vm.value.get() != null : false
        flag 9 (0x200L): vm.id.get() != null ? @drawable/ic_delete_card : @null
        flag 10 (0x400L): vm.id.get() != null ? @drawable/ic_delete_card : @null
        flag 11 (0x800L): vm.value.get() == null ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): vm.value.get() == null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
