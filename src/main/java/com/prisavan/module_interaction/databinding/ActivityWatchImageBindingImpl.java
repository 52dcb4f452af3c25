/*
 * Binds a screen with a single ImageView to a WatchImageViewModel, showing the Uri held in the
 * view model's image ObservableField. Setting vm, or a change to the image field, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then re-reads the Uri, keeps the change
 * listener on the current field and hands the value to ImageViewAdapter.setImageUri.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityWatchImageBindingImpl extends ActivityWatchImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the app bar in slot 2 of the bindings array so the constructor can pass it to the
        // base class.
        sViewsWithIds.put(R.id.app_bar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWatchImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A 3-slot array: the root layout in slot 0, the image in slot 1 and the app bar in slot
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWatchImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the image field.
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 image field, 0x2 vm, 0x4 full refresh. Assigning 0x4 replaces
                // any pending bits, and every test in executeBindings covers it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than vm returns false, so the caller knows it was not taken.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.camera.WatchImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.camera.WatchImageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks the vm bit so the next pass re-reads and re-registers the image field from the
            // new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmImage((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmImage(androidx.databinding.ObservableField<android.net.Uri> VmImage, int fieldId) {
        // ObservableField.set notifies with BR._all, so only such a change marks the image bit
        // 0x1.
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
            // Snapshotting and clearing under the lock lets a change during the pass schedule
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.net.Uri vmImageGet = null;
        com.prisavan.module_interaction.ui.page.camera.WatchImageViewModel vm = mVm;
        androidx.databinding.ObservableField<android.net.Uri> vmImage = null;

        // Any of the three bits triggers a re-read; a null vm or a null image field leaves the Uri
        // null.
        if ((dirtyFlags & 0x7L) != 0) {


                    if (vm != null) {
                        // read vm.image
                        vmImage = vm.image;
                    }
                    // Moves the slot 0 listener onto the current image field, or removes it when
                    // the field is null.
                    updateRegistration(0, vmImage);


                    if (vmImage != null) {
                        // read vm.image.get()
                        vmImageGet = vmImage.get();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The Uri, possibly null, is handed to the adapter on every dirty pass, including the
            // first full refresh.
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.mboundView1, vmImageGet);
        }
    }
}
