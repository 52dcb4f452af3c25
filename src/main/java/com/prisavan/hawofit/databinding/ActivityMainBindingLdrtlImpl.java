/*
 * Binds the main screen layout to a MainViewModel: the integer held in vm.bodyIndex picks which of
 * four fragment containers is visible, and the same value shows one matching guide overlay.
 * Setting the model, or a change to the observed LiveData, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then reads those bits, re-registers the LiveData observer and applies
 * the visibilities. Click listeners on the overlays and their next buttons are created once and
 * routed through _internalCallbackOnClick, which reads mVm at click time and calls one of the
 * removeOnce methods. An included workouts guide binding is invalidated, rebound and given the
 * lifecycle owner together with this one.
 */
package com.prisavan.hawofit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prisavan.hawofit.R;

public class ActivityMainBindingLdrtlImpl extends ActivityMainBinding implements  com.prisavan.hawofit.generated.callback.OnClickListener.Listener {

    /**
     * Layout slot 7 includes view_main_guide_workouts_d, whose binding is placed in slot 14 of the
     * bindings array; 38 is the slot count also passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(7, 
            new String[] {"view_main_guide_workouts_d"},
            new int[] {14},
            new int[] {com.prisavan.hawofit.R.layout.view_main_guide_workouts_d});
        // These are views that have an id but no binding expression; each id is mapped to a slot
        // from 15 to 37 so mapBindings can place that view where the constructor reads it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisavan.hawofit.R.id.footer, 15);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.bottom_navigation_bar, 16);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.once_guide_activity_a, 17);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.once_guide_activity_b, 18);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.once_guide_activity_c, 19);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.once_guide_workouts_a, 20);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.once_guide_workouts_b, 21);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.once_guide_workouts_c, 22);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.once_guide_workouts_e, 23);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.once_guide_workouts_f, 24);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.once_guide_device_a, 25);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.once_guide_device_b, 26);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.once_guide_device_c, 27);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.once_guide_device_e, 28);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.once_guide_device_f, 29);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.once_guide_device_g, 30);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.once_guide_me_a, 31);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.once_guide_me_b, 32);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.once_guide_me_c, 33);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.once_guide_me_d, 34);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.on_permission_settings, 35);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.once_guide_me_e, 36);
        sViewsWithIds.put(com.prisavan.hawofit.R.id.once_guide_me_f, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These are the guide overlays: mboundView5, 7, 9 and 12 are shown for bodyIndex 0, 1, 2 and 3
     * respectively, and a click on each one clears that guide through the view model.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView12;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // dirty flags
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each callback wraps this binding with a source id from 1 to 8 that _internalCallbackOnClick
     * switches on; the fields are final, so they are built once in the constructor.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the inflated view tree and fills a 38-slot array using the tagged views,
     * sIncludes and sViewsWithIds; the private constructor then picks each view out of it by slot.
     */
    public ActivityMainBindingLdrtlImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingLdrtlImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is vm.bodyIndex and slot 1 is the
        // included workouts binding, which matches the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (me.majiajie.pagerbottomtabstrip.PageNavigationView) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , null
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[35]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[6]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.Button) bindings[11]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (com.google.android.material.card.MaterialCardView) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.prisavan.module_interaction.databinding.ViewMainGuideWorkoutsDBinding) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Button) bindings[8]
            );
        // The layout tags that let mapBindings find these views are cleared once the views are
        // held in fields.
        this.bodyFragmentContainer0.setTag(null);
        this.bodyFragmentContainer1.setTag(null);
        this.bodyFragmentContainer2.setTag(null);
        this.bodyFragmentContainer3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.onceGuideActivityNext.setTag(null);
        this.onceGuideDeviceD.setTag(null);
        this.onceGuideDeviceNext.setTag(null);
        this.onceGuideMeNext.setTag(null);
        // The included binding is registered as contained by this one instead of having a tag
        // cleared, so its rebinds are driven from this binding's executeBindings.
        setContainedBinding(this.onceGuideWorkoutsD);
        this.onceGuideWorkoutsNext.setTag(null);
        // Stores this binding on the root view so that later lookups through DataBindingUtil
        // return it.
        setRootTag(root);
        // listeners
        mCallback15 = new com.prisavan.hawofit.generated.callback.OnClickListener(this, 7);
        // Source ids pair with the views wired up in executeBindings: 1 mboundView5, 2
        // onceGuideActivityNext, 3 mboundView7, 4 onceGuideWorkoutsNext, 5 mboundView9, 6
        // onceGuideDeviceNext, 7 mboundView12, 8 onceGuideMeNext.
        mCallback11 = new com.prisavan.hawofit.generated.callback.OnClickListener(this, 3);
        mCallback16 = new com.prisavan.hawofit.generated.callback.OnClickListener(this, 8);
        mCallback12 = new com.prisavan.hawofit.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.prisavan.hawofit.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.prisavan.hawofit.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.prisavan.hawofit.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.prisavan.hawofit.generated.callback.OnClickListener(this, 2);
        // Starts with the full-rebind bit set, so the first executeBindings applies the
        // visibilities, the label text and all eight listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x8 is the full-rebind bit. It is tested alone for the one-time listeners and text, and
        // it is part of the 0xd mask together with 0x1 (bodyIndex changed) and 0x4 (vm replaced)
        // for the visibility work.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so both bindings refresh in the same pass.
        onceGuideWorkoutsD.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any of this binding's dirty bits is set or if the included binding
     * still has work; the lock is released before the included binding is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (onceGuideWorkoutsD.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 33, the same id setVm announces through notifyPropertyChanged, is accepted;
     * any other id returns false, and a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setVm((com.prisavan.hawofit.ui.page.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x4 so the next pass re-reads vm.bodyIndex and moves the
     * LiveData observer, then notifies property listeners and schedules the rebind. Passing null
     * is accepted, and bodyIndex then reads as 0.
     */
    @Override
    public void setVm(@Nullable com.prisavan.hawofit.ui.page.main.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * The owner is forwarded to the included binding so that any LiveData it observes follows the
     * same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        onceGuideWorkoutsD.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes; true means a dirty bit was set and a rebind is
     * wanted, and any slot other than 0 or 1 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmBodyIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeOnceGuideWorkoutsD((com.prisavan.module_interaction.databinding.ViewMainGuideWorkoutsDBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole LiveData value changed; bit 0x1 falls inside the 0xd mask, so the
     * next pass recomputes all eight visibilities.
     */
    private boolean onChangeVmBodyIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmBodyIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change reported by the included binding sets bit 0x2 and asks for a rebind;
     * other field ids are ignored.
     */
    private boolean onChangeOnceGuideWorkoutsD(com.prisavan.module_interaction.databinding.ViewMainGuideWorkoutsDBinding OnceGuideWorkoutsD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty bits are copied and cleared under the lock, so a change that arrives while views
     * are being updated sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer VmBodyIndexGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> VmBodyIndex = null;
        int androidxDatabindingsafeUnboxVmBodyIndexGetValue = 0;
        boolean VmBodyIndexInt0 = false;
        boolean VmBodyIndexInt1 = false;
        boolean VmBodyIndexInt2 = false;
        boolean VmBodyIndexInt3 = false;
        int VmBodyIndexInt0ViewVISIBLEViewGONE = 0;
        int VmBodyIndexInt1ViewVISIBLEViewGONE = 0;
        int VmBodyIndexInt2ViewVISIBLEViewGONE = 0;
        int VmBodyIndexInt3ViewVISIBLEViewGONE = 0;
        com.prisavan.hawofit.ui.page.main.MainViewModel vm = mVm;
        java.lang.String ResourceUtilsGetStringRStringDeviceUiModuleWatchFaceWatchFacesCenter = null;

        // 0xd covers bodyIndex changed (0x1), vm replaced (0x4) and full rebind (0x8); in each
        // case the observer is re-registered and the index is recomputed.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.bodyIndex
                    VmBodyIndex = vm.bodyIndex;
                }
                // Observes the current LiveData as local field 0, replacing any earlier
                // registration; with a null vm, null is passed and nothing stays observed.
                updateLiveDataRegistration(0, VmBodyIndex);


                // A null vm, a null LiveData or a null value all leave VmBodyIndexGetValue null,
                // and safeUnbox turns that into 0, so container 0 and its guide are then shown.
                if (VmBodyIndex != null) {
                    // read vm.bodyIndex.getValue()
                    VmBodyIndexGetValue = VmBodyIndex.getValue();
                }


                // read safeUnbox(vm.bodyIndex.getValue())
                androidxDatabindingsafeUnboxVmBodyIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(VmBodyIndexGetValue);


                // read safeUnbox(vm.bodyIndex.getValue()) == 1
                VmBodyIndexInt1 = (androidxDatabindingsafeUnboxVmBodyIndexGetValue) == (1);
                // read safeUnbox(vm.bodyIndex.getValue()) == 2
                VmBodyIndexInt2 = (androidxDatabindingsafeUnboxVmBodyIndexGetValue) == (2);
                // read safeUnbox(vm.bodyIndex.getValue()) == 3
                VmBodyIndexInt3 = (androidxDatabindingsafeUnboxVmBodyIndexGetValue) == (3);
                // read safeUnbox(vm.bodyIndex.getValue()) == 0
                VmBodyIndexInt0 = (androidxDatabindingsafeUnboxVmBodyIndexGetValue) == (0);
            if((dirtyFlags & 0xdL) != 0) {
                if(VmBodyIndexInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(VmBodyIndexInt2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(VmBodyIndexInt3) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(VmBodyIndexInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read safeUnbox(vm.bodyIndex.getValue()) == 1 ? View.VISIBLE : View.GONE
                VmBodyIndexInt1ViewVISIBLEViewGONE = ((VmBodyIndexInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(vm.bodyIndex.getValue()) == 2 ? View.VISIBLE : View.GONE
                VmBodyIndexInt2ViewVISIBLEViewGONE = ((VmBodyIndexInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(vm.bodyIndex.getValue()) == 3 ? View.VISIBLE : View.GONE
                VmBodyIndexInt3ViewVISIBLEViewGONE = ((VmBodyIndexInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(vm.bodyIndex.getValue()) == 0 ? View.VISIBLE : View.GONE
                VmBodyIndexInt0ViewVISIBLEViewGONE = ((VmBodyIndexInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Index i shows container i and its guide and hides the rest. For example, bodyIndex 2
        // makes bodyFragmentContainer2 and mboundView9 VISIBLE and the other six views GONE, while
        // a value outside 0 to 3, such as 5, hides all eight.
        if ((dirtyFlags & 0xdL) != 0) {

            this.bodyFragmentContainer0.setVisibility(VmBodyIndexInt0ViewVISIBLEViewGONE);
            this.bodyFragmentContainer1.setVisibility(VmBodyIndexInt1ViewVISIBLEViewGONE);
            this.bodyFragmentContainer2.setVisibility(VmBodyIndexInt2ViewVISIBLEViewGONE);
            this.bodyFragmentContainer3.setVisibility(VmBodyIndexInt3ViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(VmBodyIndexInt3ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(VmBodyIndexInt0ViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(VmBodyIndexInt1ViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(VmBodyIndexInt2ViewVISIBLEViewGONE);
        }
        // Runs only on a full rebind: the listeners and label don't depend on vm, because the
        // callbacks read mVm when clicked, so setting a new model does not re-attach them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView12.setOnClickListener(mCallback15);
            this.mboundView5.setOnClickListener(mCallback9);
            this.mboundView7.setOnClickListener(mCallback11);
            this.mboundView9.setOnClickListener(mCallback13);
            this.onceGuideActivityNext.setOnClickListener(mCallback10);
            // read ResourceUtils.getString(R.string.device_ui_module_watch_face_watch_faces_center)
            ResourceUtilsGetStringRStringDeviceUiModuleWatchFaceWatchFacesCenter = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_watch_face_watch_faces_center);
            // The label is set once per full rebind, so a later change to the string resource
            // shows only after invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onceGuideDeviceD, ResourceUtilsGetStringRStringDeviceUiModuleWatchFaceWatchFacesCenter + ">");
            this.onceGuideDeviceNext.setOnClickListener(mCallback14);
            this.onceGuideMeNext.setOnClickListener(mCallback16);
            this.onceGuideWorkoutsNext.setOnClickListener(mCallback12);
        }
        // Runs any pending work in the included binding on every pass, after this binding's own
        // views have been set.
        executeBindingsOn(onceGuideWorkoutsD);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each pair of source ids clears one guide: 1 and 2 call removeOnceActivity, 3 and 4 call
        // removeOnceWorkouts, 5 and 6 call removeOnceDevice, and 7 and 8 call removeOnceMe. mVm is
        // read at click time, so a click while no model is set does nothing.
        switch(sourceId) {
            case 7: {
                // vm
                com.prisavan.hawofit.ui.page.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.removeOnceMe();
                }
                break;
            }
            case 3: {
                // vm
                com.prisavan.hawofit.ui.page.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.removeOnceWorkouts();
                }
                break;
            }
            case 8: {
                // vm
                com.prisavan.hawofit.ui.page.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.removeOnceMe();
                }
                break;
            }
            case 4: {
                // vm
                com.prisavan.hawofit.ui.page.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.removeOnceWorkouts();
                }
                break;
            }
            case 1: {
                // vm
                com.prisavan.hawofit.ui.page.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.removeOnceActivity();
                }
                break;
            }
            case 5: {
                // vm
                com.prisavan.hawofit.ui.page.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.removeOnceDevice();
                }
                break;
            }
            case 6: {
                // vm
                com.prisavan.hawofit.ui.page.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.removeOnceDevice();
                }
                break;
            }
            case 2: {
                // vm
                com.prisavan.hawofit.ui.page.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.removeOnceActivity();
                }
                break;
            }
        }
    }
}
