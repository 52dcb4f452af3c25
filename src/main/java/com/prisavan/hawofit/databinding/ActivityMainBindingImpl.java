/*
 * Concrete binding for activity_main. It maps the layout into a 39-slot array, passes the view
 * fields to the parent and takes over the included guide layout as a child binding. Eight click
 * listeners, numbered 1 to 8, route clicks to the MainViewModel: a click calls
 * _internalCallbackOnClick with the listener's number, which reads the current model and calls one
 * of four remove methods. Dirty bit 0x4, set by invalidateAll, makes executeBindings install the
 * listeners and the device-guide text, while the included binding is driven on every pass.
 */
package com.prisavan.hawofit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.hawofit.R;
import com.prisavan.module_service.util.ResourceUtils;

public class ActivityMainBindingImpl extends ActivityMainBinding implements com.prisavan.hawofit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 39 slots cover indexes 0 to 38. The include inside view 3 puts the
        // view_main_guide_workouts_d binding in slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(3, 
            new String[] {"view_main_guide_workouts_d"},
            new int[] {10},
            new int[] {R.layout.view_main_guide_workouts_d});
        // These ids fill slots 11 to 38. The lower slots hold the root, the views that receive
        // listeners or text, and the include at 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.body_fragment_container0, 11);
        sViewsWithIds.put(R.id.body_fragment_container1, 12);
        sViewsWithIds.put(R.id.body_fragment_container2, 13);
        sViewsWithIds.put(R.id.body_fragment_container3, 14);
        sViewsWithIds.put(R.id.footer, 15);
        sViewsWithIds.put(R.id.bottom_navigation_bar, 16);
        sViewsWithIds.put(R.id.once_guide_activity_a, 17);
        sViewsWithIds.put(R.id.once_guide_activity_b, 18);
        sViewsWithIds.put(R.id.once_guide_activity_c, 19);
        sViewsWithIds.put(R.id.once_guide_workouts_a, 20);
        sViewsWithIds.put(R.id.once_guide_workouts_b, 21);
        sViewsWithIds.put(R.id.once_guide_workouts_c, 22);
        sViewsWithIds.put(R.id.once_guide_workouts_e, 23);
        sViewsWithIds.put(R.id.once_guide_workouts_f, 24);
        sViewsWithIds.put(R.id.once_guide_device_a, 25);
        sViewsWithIds.put(R.id.once_guide_device_b, 26);
        sViewsWithIds.put(R.id.once_guide_device_c, 27);
        sViewsWithIds.put(R.id.once_guide_device_e, 28);
        sViewsWithIds.put(R.id.once_guide_device_f, 29);
        sViewsWithIds.put(R.id.once_guide_device_g, 30);
        sViewsWithIds.put(R.id.once_guide_me_a, 31);
        sViewsWithIds.put(R.id.once_guide_me_b, 32);
        sViewsWithIds.put(R.id.once_guide_me_c, 33);
        sViewsWithIds.put(R.id.once_guide_me_d, 34);
        sViewsWithIds.put(R.id.on_permission_settings, 35);
        sViewsWithIds.put(R.id.once_guide_me_e, 36);
        sViewsWithIds.put(R.id.once_guide_me_f, 37);
        sViewsWithIds.put(R.id.layout_before_sport, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The guide containers at slots 1, 3, 5 and 8 have no public field. They are kept here only to
     * receive click listeners 1, 3, 5 and 7.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each listener, including mCallback6 above, passes its own number back to
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback3;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array using the include table and the id table; the private
        // constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable field 0 for the included binding, which is
        // the only case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            , (androidx.fragment.app.FragmentContainerView) bindings[14]
            , (me.majiajie.pagerbottomtabstrip.PageNavigationView) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[35]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[2]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.Button) bindings[7]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (com.google.android.material.card.MaterialCardView) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.prisavan.module_interaction.databinding.ViewMainGuideWorkoutsDBinding) bindings[10]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.onceGuideActivityNext.setTag(null);
        this.onceGuideDeviceD.setTag(null);
        this.onceGuideDeviceNext.setTag(null);
        this.onceGuideMeNext.setTag(null);
        // Registers the included binding as contained in this one, whose executeBindings then
        // drives it through executeBindingsOn.
        setContainedBinding(this.onceGuideWorkoutsD);
        this.onceGuideWorkoutsNext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.prisavan.hawofit.generated.callback.OnClickListener(this, 6);
        // Like mCallback6 above, each listener holds this binding and its number. They must exist
        // before the first pass installs them.
        mCallback2 = new com.prisavan.hawofit.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.prisavan.hawofit.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.prisavan.hawofit.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.prisavan.hawofit.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.prisavan.hawofit.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.prisavan.hawofit.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.prisavan.hawofit.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones initial flags with 0x4 and also invalidates the included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending 0x1 or 0x2 bits are dropped. Bit
                // 0x4 alone already makes executeBindings do its full work.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child too means its own full pass runs when executeBindingsOn reaches
        // it.
        onceGuideWorkoutsD.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since this binding drives
        // its execution.
        if (onceGuideWorkoutsD.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is routed to setVm and is also the id that setVm announces through
        // notifyPropertyChanged. Any other id returns false.
        if (33 == variableId) {
            setVm((com.prisavan.hawofit.ui.page.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.hawofit.ui.page.main.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // executeBindings tests only bit 0x4, and the handlers read the model at click time,
            // so no view update depends on this bit.
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 33 are notified before the rebind is requested.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        onceGuideWorkoutsD.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the included binding, is handled. A change with field id 0
                // sets bit 0x1 and returns true; any other change returns false.
                return onChangeOnceGuideWorkoutsD((com.prisavan.module_interaction.databinding.ViewMainGuideWorkoutsDBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOnceGuideWorkoutsD(com.prisavan.module_interaction.databinding.ViewMainGuideWorkoutsDBinding OnceGuideWorkoutsD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setVm racing this pass sets
            // bits that schedule a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.hawofit.ui.page.main.MainViewModel vm = mVm;

        // Only a full invalidation reaches this block. Starting from the constructor's flags, it
        // runs on the first pass and again after any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            // Odd-numbered listeners go to the containers and even-numbered ones to the Next
            // buttons: 1 and 2 for Activity, 3 and 4 for Workouts, 5 and 6 for Device, 7 and 8 for
            // Me.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback7);
            this.onceGuideActivityNext.setOnClickListener(mCallback2);
            // The text is ResourceUtils.getString for the watch-faces-center string with ">"
            // appended. It is set only under bit 0x4, not from the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onceGuideDeviceD, ResourceUtils.getString(R.string.device_ui_module_watch_face_watch_faces_center) + ">");
            this.onceGuideDeviceNext.setOnClickListener(mCallback6);
            this.onceGuideMeNext.setOnClickListener(mCallback8);
            this.onceGuideWorkoutsNext.setOnClickListener(mCallback4);
        }
        // This runs on every pass whatever the flags, so the included binding's pending work is
        // done each time this one executes.
        executeBindingsOn(onceGuideWorkoutsD);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each pair of numbers calls the same model method. A null model turns any click into a
        // no-op.
        switch(sourceId) {
            case 1: {
                // mVm is read at click time, so a model set after the listeners were installed
                // still receives the click.
                com.prisavan.hawofit.ui.page.main.MainViewModel vm = mVm;
                if (vm != null) {
                    vm.removeOnceActivity();
                }
                break;
            }
            case 2: {
                com.prisavan.hawofit.ui.page.main.MainViewModel vm = mVm;
                if (vm != null) {
                    vm.removeOnceActivity();
                }
                break;
            }
            case 3: {
                com.prisavan.hawofit.ui.page.main.MainViewModel vm = mVm;
                if (vm != null) {
                    vm.removeOnceWorkouts();
                }
                break;
            }
            // Example: tapping onceGuideWorkoutsNext fires mCallback4, which arrives here with 4
            // and calls removeOnceWorkouts on the current model.
            case 4: {
                com.prisavan.hawofit.ui.page.main.MainViewModel vm = mVm;
                if (vm != null) {
                    vm.removeOnceWorkouts();
                }
                break;
            }
            case 5: {
                com.prisavan.hawofit.ui.page.main.MainViewModel vm = mVm;
                if (vm != null) {
                    vm.removeOnceDevice();
                }
                break;
            }
            case 6: {
                com.prisavan.hawofit.ui.page.main.MainViewModel vm = mVm;
                if (vm != null) {
                    vm.removeOnceDevice();
                }
                break;
            }
            case 7: {
                com.prisavan.hawofit.ui.page.main.MainViewModel vm = mVm;
                if (vm != null) {
                    vm.removeOnceMe();
                }
                break;
            }
            case 8: {
                com.prisavan.hawofit.ui.page.main.MainViewModel vm = mVm;
                if (vm != null) {
                    vm.removeOnceMe();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onceGuideWorkoutsD
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
