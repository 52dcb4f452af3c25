/*
 * Switches the find-watch screen between two visual states from the vm's starting flag, and
 * mirrors the first image horizontally in right-to-left layouts. Bit 0x1 marks a change in
 * starting, 0x2 a new vm and 0x4 a full invalidate. Any of these bits refreshes all five
 * visibilities, but the mirroring is recomputed only on a full invalidate. The static id table and
 * mapBindings fill an eight-slot array that the constructor splits between base fields and three
 * private views.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;

public class ActivityWatchFindWatchBindingImpl extends ActivityWatchFindWatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 and 7 are reached by id; slots 0 to 5 are the root and the tagged views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.iv_watch_face, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView firstImage;
    @NonNull
    private final android.widget.ImageView secondImage;
    @NonNull
    private final android.widget.TextView statusText;

    private long mDirtyFlags = -1L;

    public ActivityWatchFindWatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, covering indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWatchFindWatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable, starting, is tracked under local id 0; the gif view comes from slot 3
        // and the find button from slot 5.
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
        );
        this.findButton.setTag(null);
        this.ivFindWatchGif.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstImage = (android.widget.ImageView) bindings[1];
        this.firstImage.setTag(null);
        this.secondImage = (android.widget.ImageView) bindings[2];
        this.secondImage.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 so the next pass refreshes the visibilities and also reapplies the
                // right-to-left mirroring.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.find_watch.WatchFindWatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.find_watch.WatchFindWatchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new vm refreshes the visibilities only; the mirroring is not recomputed for 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmStarting((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStarting(androidx.databinding.ObservableBoolean VmStarting, int fieldId) {
        // Only a whole-value change dirties starting; returning true asks the base class for a
        // rebind.
        if (fieldId == BR._all) {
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
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmStartingGet = false;
        int vmStartingViewINVISIBLEViewVISIBLE = 0;
        com.prisavan.module_interaction.ui.page.find_watch.WatchFindWatchViewModel vm = mVm;
        int firstImageViewVISIBLEViewGONE = 0;
        int vmStartingViewVISIBLEViewGONE = 0;
        int vmStartingViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean vmStarting = null;

        if ((dirtyFlags & 0x4L) != 0) {
            if (DeviceDifferenceManager.isRTL()) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // With a null vm or field, vmStartingGet stays false and the screen shows its idle state.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.starting
                    vmStarting = vm.starting;
                }
                // Runs even with a null field, so a listener on a previous vm's field is released.
                updateRegistration(0, vmStarting);


                if (vmStarting != null) {
                    // read vm.starting.get()
                    vmStartingGet = vmStarting.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmStartingGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            // read vm.starting ? View.INVISIBLE : VISIBLE
            vmStartingViewINVISIBLEViewVISIBLE = ((vmStartingGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            // read vm.starting ? VISIBLE : View.GONE
            vmStartingViewVISIBLEViewGONE = ((vmStartingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read vm.starting ? View.GONE : VISIBLE
            firstImageViewVISIBLEViewGONE = ((vmStartingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read vm.starting ? VISIBLE : View.INVISIBLE
            vmStartingViewVISIBLEViewINVISIBLE = ((vmStartingGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When starting is true, findButton is INVISIBLE, the gif, secondImage and statusText
            // are VISIBLE, and firstImage is GONE. When it is false, findButton and firstImage are
            // VISIBLE, the gif and secondImage are GONE, and statusText is INVISIBLE.
            this.findButton.setVisibility(vmStartingViewINVISIBLEViewVISIBLE);
            this.ivFindWatchGif.setVisibility(vmStartingViewVISIBLEViewGONE);
            this.firstImage.setVisibility(firstImageViewVISIBLEViewGONE);
            this.secondImage.setVisibility(vmStartingViewVISIBLEViewGONE);
            this.statusText.setVisibility(vmStartingViewVISIBLEViewINVISIBLE);
        }
        // Only a full invalidate reaches this branch, so a later change of layout direction is
        // applied only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            // setScaleX exists only from API level 11, so older platforms skip the mirroring.
            if (getBuildSdkInt() >= 11) {

                    // mirror the image for right-to-left layouts
                    this.firstImage.setScaleX(((DeviceDifferenceManager.isRTL()) ? (-1.0f) : (1.0f)));
            }
        }
    }
}
