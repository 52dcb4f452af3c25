/*
 * Binds a heart-rate settings screen to a WatchHeartrateViewModel. The screen has twenty-two
 * mapped views, including three groups of DefaultShadowButton choices that show and set the view
 * model's autoValue, miniValue and maxiValue ObservableInt fields. Changes come in through setVm
 * or onFieldChange: each ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears the flags, re-reads only the observables whose bits are set, and pushes
 * selection state and card visibility to the views. Clicks go the other way: each button holds one
 * of seventeen OnClickListener objects, and each listener's source id is routed through
 * _internalCallbackOnClick to a switch method on the view model. mDirtyFlags is the state these
 * paths share, and the code only reads or writes it while holding the instance lock.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Implements the Listener interface so the OnClickListener objects built in the constructor can
 * call back into _internalCallbackOnClick with their numeric source id.
 */
public class ActivityWatchHeartrateBindingImpl extends ActivityWatchHeartrateBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout binds no included layouts.
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // The app bar carries no binding expression here, but this entry puts it in slot 21 of the
        // bindings array so the constructor can pass it to the base class.
        sViewsWithIds.put(R.id.app_bar, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView10;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView11;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView12;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView13;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView14;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView15;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView16;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView17;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView18;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView19;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView20;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView3;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView4;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView5;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView6;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView7;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView8;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultShadowButton mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback217;
    @Nullable
    private final android.view.View.OnClickListener mCallback225;
    @Nullable
    private final android.view.View.OnClickListener mCallback221;
    @Nullable
    private final android.view.View.OnClickListener mCallback229;
    @Nullable
    private final android.view.View.OnClickListener mCallback226;
    @Nullable
    private final android.view.View.OnClickListener mCallback222;
    @Nullable
    private final android.view.View.OnClickListener mCallback230;
    @Nullable
    private final android.view.View.OnClickListener mCallback218;
    @Nullable
    private final android.view.View.OnClickListener mCallback227;
    @Nullable
    private final android.view.View.OnClickListener mCallback223;
    @Nullable
    private final android.view.View.OnClickListener mCallback231;
    @Nullable
    private final android.view.View.OnClickListener mCallback219;
    @Nullable
    private final android.view.View.OnClickListener mCallback216;
    @Nullable
    private final android.view.View.OnClickListener mCallback228;
    @Nullable
    private final android.view.View.OnClickListener mCallback224;
    @Nullable
    private final android.view.View.OnClickListener mCallback232;
    @Nullable
    private final android.view.View.OnClickListener mCallback220;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings scans the inflated tree into a 22-slot array: tagged views fill slots 0 to 20,
     * and the app bar found through sViewsWithIds fills slot 21.
     */
    public ActivityWatchHeartrateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityWatchHeartrateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots, matching ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; every bound view below gets the
        // same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.prisavan.module_interaction.ui.widget.DefaultShadowButton) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback217 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        // Each listener carries a source id from 1 to 17, and _internalCallbackOnClick switches on
        // that id. The number in the field name does not match the id: for example, mCallback225
        // has id 10.
        mCallback225 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 10);
        mCallback221 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 6);
        mCallback229 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 14);
        mCallback226 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 11);
        mCallback222 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 7);
        mCallback230 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 15);
        mCallback218 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 3);
        mCallback227 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 12);
        mCallback223 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 8);
        mCallback231 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 16);
        mCallback219 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 4);
        mCallback216 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        mCallback228 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 13);
        mCallback224 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 9);
        mCallback232 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 17);
        mCallback220 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 5);
        // Starts with a full refresh, so the first executeBindings pass sets both the constant
        // attributes and the view model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 autoValue, 0x2 maxiValue, 0x4 miniValue, 0x8 vm, 0x10 full
                // refresh. Assigning 0x10 wipes any other pending bits, which loses nothing
                // because every mask tested in executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is recognised; any other id returns false, so the caller can tell
        // the value was not taken.
        if (BR.vm == variableId) {
            // An object of any other type fails this cast with a ClassCastException.
            setVm((com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is part of all three observable masks, so a new view model makes the next pass
            // re-read and re-register autoValue, maxiValue and miniValue.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding's vm property; the views themselves are refreshed by
        // the rebind requested next.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is autoValue, 1 is maxiValue
        // and 2 is miniValue. A true result asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAutoValue((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmMaxiValue((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmMiniValue((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAutoValue(androidx.databinding.ObservableInt VmAutoValue, int fieldId) {
        // ObservableInt.set reports its change with BR._all, so a plain value change lands here
        // and marks only the autoValue bit; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMaxiValue(androidx.databinding.ObservableInt VmMaxiValue, int fieldId) {
        // Same rule as autoValue, marking only the maxiValue bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMiniValue(androidx.databinding.ObservableInt VmMiniValue, int fieldId) {
        // Same rule again, marking only the miniValue bit 0x4.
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
            // The flags are taken and zeroed under the lock, so a change that arrives during this
            // pass sets a fresh bit and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when vm or an observable is null. For example, with no
        // view model autoValue reads as 0, so the close choice is selected and both cards are
        // hidden.
        int vmAutoValueGet = 0;
        boolean vmAutoValueEqualsFifteen = false;
        boolean vmAutoValueEqualsFive = false;
        boolean vmAutoValueEqualsTen = false;
        boolean vmAutoValueEqualsThirty = false;
        // Read once so the whole pass works against one view model even if setVm runs meanwhile.
        com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;
        int vmMaxiValueGet = 0;
        int vmMiniValueGet = 0;
        int vmAutoValueLessThanOrEqualsZeroInt8Int0 = 0;
        androidx.databinding.ObservableInt vmAutoValue = null;
        androidx.databinding.ObservableInt vmMaxiValue = null;
        boolean vmMaxiValueEqualsOneHundredAndThirty = false;
        boolean vmMaxiValueEqualsOneHundredAndForty = false;
        androidx.databinding.ObservableInt vmMiniValue = null;
        boolean vmAutoValueLessThanOrEqualsZero = false;
        boolean vmMaxiValueEqualsOneHundredAndSixty = false;
        boolean vmMaxiValueGreaterThanOrEqualsTwoHundredAndFiftyFive = false;
        boolean vmMiniValueEqualsForty = false;
        boolean vmMiniValueEqualsFifty = false;
        boolean vmMaxiValueEqualsOneHundredAndTwenty = false;
        boolean vmMiniValueLessThanOrEqualsZero = false;
        boolean vmMaxiValueEqualsOneHundredAndEighty = false;
        boolean vmMaxiValueEqualsOneHundredAndSeventy = false;
        boolean vmMaxiValueEqualsOneHundredAndFifty = false;
        boolean vmMaxiValueEqualsOneHundredAndNinety = false;

        // 0x1f covers every bit, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the full-refresh, vm or autoValue bit; any of them forces autoValue to be
            // re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.autoValue
                        vmAutoValue = vm.autoValue;
                    }
                    // Keeps the change listener in slot 0 on whichever autoValue observable is
                    // current, dropping it from any earlier one; passing null just removes the
                    // registration.
                    updateRegistration(0, vmAutoValue);


                    if (vmAutoValue != null) {
                        // read vm.autoValue.get()
                        vmAutoValueGet = vmAutoValue.get();
                    }


                    // read vm.autoValue.get() == 15
                    vmAutoValueEqualsFifteen = (vmAutoValueGet) == (15);
                    // read vm.autoValue.get() == 5
                    vmAutoValueEqualsFive = (vmAutoValueGet) == (5);
                    // read vm.autoValue.get() == 10
                    vmAutoValueEqualsTen = (vmAutoValueGet) == (10);
                    // read vm.autoValue.get() == 30
                    vmAutoValueEqualsThirty = (vmAutoValueGet) == (30);

                    // read vm.autoValue.get() <= 0
                    vmAutoValueLessThanOrEqualsZero = (vmAutoValueGet) <= (0);
                // Records which branch the visibility choice took, but only in the local copy of
                // the flags; mDirtyFlags is not touched.
                if((dirtyFlags & 0x19L) != 0) {
                    if(vmAutoValueLessThanOrEqualsZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read (vm.autoValue.get() <= 0) ? 8 : 0
                    vmAutoValueLessThanOrEqualsZeroInt8Int0 = ((vmAutoValueLessThanOrEqualsZero) ? (8) : (0));
            }
            // 0x1a is the full-refresh, vm or maxiValue bit.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.maxiValue
                        vmMaxiValue = vm.maxiValue;
                    }
                    // Slot 1 follows the current maxiValue observable, as slot 0 does for
                    // autoValue.
                    updateRegistration(1, vmMaxiValue);


                    if (vmMaxiValue != null) {
                        // read vm.maxiValue.get()
                        vmMaxiValueGet = vmMaxiValue.get();
                    }


                    // read vm.maxiValue.get() >= 255
                    vmMaxiValueGreaterThanOrEqualsTwoHundredAndFiftyFive = (vmMaxiValueGet) >= (255);
                    // read vm.maxiValue.get() == 150
                    vmMaxiValueEqualsOneHundredAndFifty = (vmMaxiValueGet) == (150);
                    // read vm.maxiValue.get() == 140
                    vmMaxiValueEqualsOneHundredAndForty = (vmMaxiValueGet) == (140);
                    // read vm.maxiValue.get() == 130
                    vmMaxiValueEqualsOneHundredAndThirty = (vmMaxiValueGet) == (130);
                    // read vm.maxiValue.get() == 170
                    vmMaxiValueEqualsOneHundredAndSeventy = (vmMaxiValueGet) == (170);
                    // read vm.maxiValue.get() == 180
                    vmMaxiValueEqualsOneHundredAndEighty = (vmMaxiValueGet) == (180);
                    // read vm.maxiValue.get() == 190
                    vmMaxiValueEqualsOneHundredAndNinety = (vmMaxiValueGet) == (190);
                    // read vm.maxiValue.get() == 120
                    vmMaxiValueEqualsOneHundredAndTwenty = (vmMaxiValueGet) == (120);
                    // read vm.maxiValue.get() == 160
                    vmMaxiValueEqualsOneHundredAndSixty = (vmMaxiValueGet) == (160);
            }
            // 0x1c is the full-refresh, vm or miniValue bit.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.miniValue
                        vmMiniValue = vm.miniValue;
                    }
                    // Slot 2 follows the current miniValue observable.
                    updateRegistration(2, vmMiniValue);


                    if (vmMiniValue != null) {
                        // read vm.miniValue.get()
                        vmMiniValueGet = vmMiniValue.get();
                    }


                    // read vm.miniValue.get() == 40
                    vmMiniValueEqualsForty = (vmMiniValueGet) == (40);
                    // read vm.miniValue.get() <= 0
                    vmMiniValueLessThanOrEqualsZero = (vmMiniValueGet) <= (0);
                    // read vm.miniValue.get() == 50
                    vmMiniValueEqualsFifty = (vmMiniValueGet) == (50);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Values that never depend on the view model are set only on a full refresh: card
            // corner radius and shadow, button labels and click listeners.
            this.mboundView1.setAutoCornerRadius(16);
            this.mboundView1.setAutoShadowLimit(3);
            this.mboundView10.setMyOnClickListener(mCallback223);
            this.mboundView10.setMyValue("50");
            this.mboundView11.setAutoCornerRadius(16);
            this.mboundView11.setAutoShadowLimit(3);
            this.mboundView12.setMyOnClickListener(mCallback224);
            // In each of the three groups, the first button shows the localized close label
            // instead of a number.
            this.mboundView12.setMyValue(this.mboundView12.getResources().getString(R.string.device_ui_module_heart_rate_close));
            this.mboundView13.setMyOnClickListener(mCallback225);
            this.mboundView13.setMyValue("120");
            this.mboundView14.setMyOnClickListener(mCallback226);
            this.mboundView14.setMyValue("130");
            this.mboundView15.setMyOnClickListener(mCallback227);
            this.mboundView15.setMyValue("140");
            this.mboundView16.setMyOnClickListener(mCallback228);
            this.mboundView16.setMyValue("150");
            this.mboundView17.setMyOnClickListener(mCallback229);
            this.mboundView17.setMyValue("160");
            this.mboundView18.setMyOnClickListener(mCallback230);
            this.mboundView18.setMyValue("170");
            this.mboundView19.setMyOnClickListener(mCallback231);
            this.mboundView19.setMyValue("180");
            this.mboundView2.setMyOnClickListener(mCallback216);
            this.mboundView2.setMyValue(this.mboundView2.getResources().getString(R.string.device_ui_module_heart_rate_close));
            this.mboundView20.setMyOnClickListener(mCallback232);
            this.mboundView20.setMyValue("190");
            this.mboundView3.setMyOnClickListener(mCallback217);
            this.mboundView3.setMyValue("5");
            this.mboundView4.setMyOnClickListener(mCallback218);
            this.mboundView4.setMyValue("10");
            this.mboundView5.setMyOnClickListener(mCallback219);
            this.mboundView5.setMyValue("15");
            this.mboundView6.setMyOnClickListener(mCallback220);
            this.mboundView6.setMyValue("30");
            this.mboundView7.setAutoCornerRadius(16);
            this.mboundView7.setAutoShadowLimit(3);
            this.mboundView8.setMyOnClickListener(mCallback221);
            this.mboundView8.setMyValue(this.mboundView8.getResources().getString(R.string.device_ui_module_heart_rate_close));
            this.mboundView9.setMyOnClickListener(mCallback222);
            this.mboundView9.setMyValue("40");
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // At most one mini button is selected: close for 0 or below, or the 40 or 50 button.
            // Any other value, such as 45, leaves all three unselected.
            this.mboundView10.setMySelected(vmMiniValueEqualsFifty);
            this.mboundView8.setMySelected(vmMiniValueLessThanOrEqualsZero);
            this.mboundView9.setMySelected(vmMiniValueEqualsForty);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // 8 and 0 are View.GONE and View.VISIBLE, so an autoValue of 0 or below hides both
            // cards. For example, 0 hides them while 15 shows them.
            this.mboundView11.setVisibility(vmAutoValueLessThanOrEqualsZeroInt8Int0);
            // Selection mirrors the click values: close for 0 or below, then exact matches for 5,
            // 10, 15 and 30.
            this.mboundView2.setMySelected(vmAutoValueLessThanOrEqualsZero);
            this.mboundView3.setMySelected(vmAutoValueEqualsFive);
            this.mboundView4.setMySelected(vmAutoValueEqualsTen);
            this.mboundView5.setMySelected(vmAutoValueEqualsFifteen);
            this.mboundView6.setMySelected(vmAutoValueEqualsThirty);
            this.mboundView7.setVisibility(vmAutoValueLessThanOrEqualsZeroInt8Int0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // In the maxi group, 255 or more selects close; each other button needs an exact
            // match, so 125 selects none.
            this.mboundView12.setMySelected(vmMaxiValueGreaterThanOrEqualsTwoHundredAndFiftyFive);
            this.mboundView13.setMySelected(vmMaxiValueEqualsOneHundredAndTwenty);
            this.mboundView14.setMySelected(vmMaxiValueEqualsOneHundredAndThirty);
            this.mboundView15.setMySelected(vmMaxiValueEqualsOneHundredAndForty);
            this.mboundView16.setMySelected(vmMaxiValueEqualsOneHundredAndFifty);
            this.mboundView17.setMySelected(vmMaxiValueEqualsOneHundredAndSixty);
            this.mboundView18.setMySelected(vmMaxiValueEqualsOneHundredAndSeventy);
            this.mboundView19.setMySelected(vmMaxiValueEqualsOneHundredAndEighty);
            this.mboundView20.setMySelected(vmMaxiValueEqualsOneHundredAndNinety);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prisavan.module_interaction.ui.page.heartrate.WatchHeartrateViewModel vm = mVm;
        // sourceId is the id given to each OnClickListener in the constructor. Ids 1 to 5 set
        // autoValue to 0, 5, 10, 15 or 30; ids 6 to 8 set miniValue to 0, 40 or 50; ids 9 to 17
        // set maxiValue to 255, then 120 through 190 in steps of 10. With a null vm the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                if (vm != null) {
                    // 0 is the value for the auto group's close button, the case the <= 0
                    // selection check matches.
                    vm.switchAutoValue(0);
                }
                break;
            }
            case 2: {
                if (vm != null) {
                    vm.switchAutoValue(5);
                }
                break;
            }
            case 3: {
                if (vm != null) {
                    vm.switchAutoValue(10);
                }
                break;
            }
            case 4: {
                if (vm != null) {
                    vm.switchAutoValue(15);
                }
                break;
            }
            case 5: {
                if (vm != null) {
                    vm.switchAutoValue(30);
                }
                break;
            }
            case 6: {
                if (vm != null) {
                    // 0 is the mini group's close value, again matched by a <= 0 check.
                    vm.switchMiniValue(0);
                }
                break;
            }
            case 7: {
                if (vm != null) {
                    vm.switchMiniValue(40);
                }
                break;
            }
            case 8: {
                if (vm != null) {
                    vm.switchMiniValue(50);
                }
                break;
            }
            case 9: {
                if (vm != null) {
                    // 255 is the maxi group's close value, matched by the >= 255 selection check.
                    vm.switchMaxiValue(255);
                }
                break;
            }
            case 10: {
                if (vm != null) {
                    vm.switchMaxiValue(120);
                }
                break;
            }
            case 11: {
                if (vm != null) {
                    vm.switchMaxiValue(130);
                }
                break;
            }
            case 12: {
                if (vm != null) {
                    vm.switchMaxiValue(140);
                }
                break;
            }
            case 13: {
                if (vm != null) {
                    vm.switchMaxiValue(150);
                }
                break;
            }
            case 14: {
                if (vm != null) {
                    vm.switchMaxiValue(160);
                }
                break;
            }
            case 15: {
                if (vm != null) {
                    vm.switchMaxiValue(170);
                }
                break;
            }
            case 16: {
                if (vm != null) {
                    vm.switchMaxiValue(180);
                }
                break;
            }
            case 17: {
                if (vm != null) {
                    vm.switchMaxiValue(190);
                }
                break;
            }
        }
    }
}
