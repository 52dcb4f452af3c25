/*
 * Binds the gallery thumbnail URI of a WatchCameraWithPreviewViewModel to the rounded thumbnail
 * button. The other views are only located and exposed. Bit 0x1 marks a thumbnail change, 0x2 a
 * new vm and 0x4 a full invalidate. executeBindings reloads the image whenever any of these bits
 * is set.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityWatchCameraWithPreviewBindingImpl extends ActivityWatchCameraWithPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 are views reached by id; slot 0 is the root and slot 1 is the tagged
        // thumbnail button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.camera, 3);
        sViewsWithIds.put(R.id.footer, 4);
        sViewsWithIds.put(R.id.tack_picture_button, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivityWatchCameraWithPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, covering indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWatchCameraWithPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable is tracked: galleryThumbnail, under local id 0.
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[2]
            , (com.otaliastudios.cameraview.CameraView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
        );
        this.galleryThumbnailButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind with bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of ORing it, discarding any finer bits, because a full
                // rebind covers them.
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
            setVm((com.prisavan.module_interaction.ui.page.camera.WatchCameraWithPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.camera.WatchCameraWithPreviewViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // After marking the vm dirty, notifies observers of the vm property and schedules a
            // rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only one registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGalleryThumbnail((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGalleryThumbnail(androidx.databinding.ObservableField<android.net.Uri> VmGalleryThumbnail, int fieldId) {
        // Only a whole-value change dirties the thumbnail; returning true asks the base class for
        // a rebind.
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
            // The flags are taken and cleared under the lock, so changes that arrive during the
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<android.net.Uri> vmGalleryThumbnail = null;
        android.net.Uri vmGalleryThumbnailGet = null;
        com.prisavan.module_interaction.ui.page.camera.WatchCameraWithPreviewViewModel vm = mVm;

        // 0x7 covers all three bits; with only one bound view, there is no finer mask than this.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.galleryThumbnail
                    vmGalleryThumbnail = vm.galleryThumbnail;
                }
                // Runs even when the field is null, so a listener left on a previous vm's field is
                // dropped.
                updateRegistration(0, vmGalleryThumbnail);


                if (vmGalleryThumbnail != null) {
                    // read vm.galleryThumbnail.get()
                    vmGalleryThumbnailGet = vmGalleryThumbnail.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null vm or field passes null to the adapter.
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.galleryThumbnailButton, vmGalleryThumbnailGet);
        }
    }
}
