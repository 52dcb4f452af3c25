/*
 * Keeps the pay result screen in step with an AFlashPayResultViewModel that holds seven observable
 * strings and one ObservableBoolean. Each value has its own observer slot and dirty bit; setting
 * the model adds bit 0x100, and invalidateAll uses 0x200. executeBindings reads and clears the
 * mask. For each value whose own bit or either shared bit is set, it re-registers the observer,
 * reads the current value and writes it to its view, so a change to one value updates only that
 * view. The order number fills a text view, and the rest fill subtitles on six info menu rows, the
 * last of which also shows the connected state.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityAflashPayResultBindingImpl extends ActivityAflashPayResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 12 hold the views with ids, and slots 0 to 7 hold the tag-located views kept
        // as fields below; the array size of 13 passed to mapBindings must cover both ranges.
        sViewsWithIds.put(R.id.top, 8);
        sViewsWithIds.put(R.id.muslim_prayer_iv, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.app_bar, 11);
        sViewsWithIds.put(R.id.btn_ok, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultInfoMenuView mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultInfoMenuView mboundView3;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultInfoMenuView mboundView4;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultInfoMenuView mboundView5;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultInfoMenuView mboundView6;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultInfoMenuView mboundView7;

    public ActivityAflashPayResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAflashPayResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 observed fields: slots 0 to 7 match the localFieldId cases in onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 8
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.DefaultInfoMenuView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.DefaultInfoMenuView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prisavan.module_interaction.ui.widget.DefaultInfoMenuView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.prisavan.module_interaction.ui.widget.DefaultInfoMenuView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prisavan.module_interaction.ui.widget.DefaultInfoMenuView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.prisavan.module_interaction.ui.widget.DefaultInfoMenuView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x200 is enough because every per-value mask, 0x301 through 0x380,
                // includes it, so all eight values are re-read; this also replaces the all-ones
                // initial mask.
                mDirtyFlags = 0x200L;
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
        // Only BR.vm is accepted; other ids return false without side effects.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.aflash.AFlashPayResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.aflash.AFlashPayResultViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x100 is part of every per-value mask, so a new model, or null, makes all eight
            // values re-read and re-registered on the next pass.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: case 0 is bleName and case 7 is
        // price. The casts hold only while that pairing stays in step.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBleName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmValidUntil((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMac((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmConnectStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmOrderNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBleName(androidx.databinding.ObservableField<java.lang.String> VmBleName, int fieldId) {
        // ObservableField reports set() with BR._all; a true return lets the base class schedule a
        // rebind, and bit 0x1 selects only the bleName block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmValidUntil(androidx.databinding.ObservableField<java.lang.String> VmValidUntil, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMac(androidx.databinding.ObservableField<java.lang.String> VmMac, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCount(androidx.databinding.ObservableField<java.lang.String> VmCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConnectStatus(androidx.databinding.ObservableField<java.lang.String> VmConnectStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOrderNo(androidx.databinding.ObservableField<java.lang.String> VmOrderNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConnected(androidx.databinding.ObservableBoolean VmConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40 drives only the connected state of the last menu row, not its
                    // subtitle.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPrice(androidx.databinding.ObservableField<java.lang.String> VmPrice, int fieldId) {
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
        synchronized(this) {
            // Taking and zeroing the mask under the lock means a change arriving during this pass
            // sets a new bit and causes another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, or false for the boolean, which is what the views receive
        // when the model or one of its fields is null.
        androidx.databinding.ObservableField<java.lang.String> vmBleName = null;
        java.lang.String vmOrderNoGet = null;
        java.lang.String vmValidUntilGet = null;
        java.lang.String vmCountGet = null;
        java.lang.String vmBleNameGet = null;
        java.lang.String vmPriceGet = null;
        java.lang.String vmMacGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCount = null;
        androidx.databinding.ObservableField<java.lang.String> vmConnectStatus = null;
        androidx.databinding.ObservableField<java.lang.String> vmValidUntil = null;
        androidx.databinding.ObservableBoolean vmConnected = null;
        java.lang.String vmConnectStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPrice = null;
        boolean vmConnectedGet = false;
        com.prisavan.module_interaction.ui.page.aflash.AFlashPayResultViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmOrderNo = null;
        androidx.databinding.ObservableField<java.lang.String> vmMac = null;

        // 0x3ff is the union of all ten bits; a pass with none of them set skips every read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Example: 0x301 is bleName's bit 0x1 plus the model bit 0x100 and the invalidateAll
            // bit 0x200. After only a bleName change the mask is 0x1, so this block runs and the
            // other seven are skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (vm != null) {
                        // read vm.bleName
                        vmBleName = vm.bleName;
                    }
                    // Called before the read and even with null, so a listener on a previous
                    // model's field is dropped and only the current field is observed.
                    updateRegistration(0, vmBleName);


                    if (vmBleName != null) {
                        // read vm.bleName.get()
                        vmBleNameGet = vmBleName.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (vm != null) {
                        // read vm.validUntil
                        vmValidUntil = vm.validUntil;
                    }
                    updateRegistration(1, vmValidUntil);


                    if (vmValidUntil != null) {
                        // read vm.validUntil.get()
                        vmValidUntilGet = vmValidUntil.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (vm != null) {
                        // read vm.mac
                        vmMac = vm.mac;
                    }
                    updateRegistration(2, vmMac);


                    if (vmMac != null) {
                        // read vm.mac.get()
                        vmMacGet = vmMac.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (vm != null) {
                        // read vm.count
                        vmCount = vm.count;
                    }
                    updateRegistration(3, vmCount);


                    if (vmCount != null) {
                        // read vm.count.get()
                        vmCountGet = vmCount.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (vm != null) {
                        // read vm.connectStatus
                        vmConnectStatus = vm.connectStatus;
                    }
                    updateRegistration(4, vmConnectStatus);


                    if (vmConnectStatus != null) {
                        // read vm.connectStatus.get()
                        vmConnectStatusGet = vmConnectStatus.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (vm != null) {
                        // read vm.orderNo
                        vmOrderNo = vm.orderNo;
                    }
                    updateRegistration(5, vmOrderNo);


                    if (vmOrderNo != null) {
                        // read vm.orderNo.get()
                        vmOrderNoGet = vmOrderNo.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (vm != null) {
                        // read vm.connected
                        vmConnected = vm.connected;
                    }
                    updateRegistration(6, vmConnected);


                    // get() returns a primitive, so an unset ObservableBoolean reads as false.
                    if (vmConnected != null) {
                        // read vm.connected.get()
                        vmConnectedGet = vmConnected.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (vm != null) {
                        // read vm.price
                        vmPrice = vm.price;
                    }
                    updateRegistration(7, vmPrice);


                    if (vmPrice != null) {
                        // read vm.price.get()
                        vmPriceGet = vmPrice.get();
                    }
            }
        }
        // Each view write uses the same mask as the read that produced its value, so a view is
        // only touched when that value was just read.
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, vmOrderNoGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The six menu rows take, in order, price, count, validUntil, bleName, mac and
            // connectStatus as subtitles.
            this.mboundView2.setSubtitle(vmPriceGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView3.setSubtitle(vmCountGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.mboundView4.setSubtitle(vmValidUntilGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView5.setSubtitle(vmBleNameGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView6.setSubtitle(vmMacGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView7.setSubtitle(vmConnectStatusGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The last row gets both the connectStatus subtitle and this connected flag, each
            // under its own bit, so a status text change leaves the connected state alone and vice
            // versa.
            com.prisavan.module_interaction.ui.widget.DefaultInfoMenuView.setConnected(this.mboundView7, vmConnectedGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.bleName
        flag 1 (0x2L): vm.validUntil
        flag 2 (0x4L): vm.mac
        flag 3 (0x8L): vm.count
        flag 4 (0x10L): vm.connectStatus
        flag 5 (0x20L): vm.orderNo
        flag 6 (0x40L): vm.connected
        flag 7 (0x80L): vm.price
        flag 8 (0x100L): vm
        flag 9 (0x200L): null
    flag mapping end*/
}
