/*
 * Binds a WatchCameraViewModel to the camera screen: the gallery thumbnail URI goes into the
 * rounded thumbnail button, and the countdown integer sets both the countdown text and whether its
 * container is shown. setVm and the two observable callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the instance lock and
 * refreshes only the views whose bits are set. The static id table and mapBindings fill an
 * eight-slot view array, which the constructor splits between the base-class fields and three
 * private views.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityWatchCameraBindingImpl extends ActivityWatchCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array for views reached only by id (slots 4 to
        // 7); slots 0 to 3 are the root and the tagged views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.previewView, 5);
        sViewsWithIds.put(R.id.footer, 6);
        sViewsWithIds.put(R.id.tack_picture_button, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout countDownContainer;
    @NonNull
    private final android.widget.TextView countDownText;

    /**
     * Bit 0x1 means galleryThumbnail changed, 0x2 means takeCountDown changed, 0x4 means the vm
     * was replaced and 0x8 means everything must be rebound. The initial -1 holds only until the
     * constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityWatchCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the slot array, covering indices 0 through 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWatchCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields; ids 0 and 1 are the ones passed to
        // updateRegistration and handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.camera.view.PreviewView) bindings[5]
            , (android.widget.ImageView) bindings[7]
        );
        this.galleryThumbnailButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countDownContainer = (android.widget.RelativeLayout) bindings[2];
        this.countDownContainer.setTag(null);
        this.countDownText = (android.widget.TextView) bindings[3];
        this.countDownText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views reflect the vm before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 lies inside both masks 0xd and 0xe, so every bound
                // view is refreshed on the next pass.
                mDirtyFlags = 0x8L;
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

    /**
     * Returns false for any id other than BR.vm and leaves the binding unchanged in that case.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.camera.WatchCameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Listeners are not moved here; the next executeBindings reads the new vm's fields and
     * updateRegistration moves the listeners from the old observables onto them.
     */
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.camera.WatchCameraViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration: 0 for the thumbnail
        // field, 1 for the countdown.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGalleryThumbnail((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 1 :
                return onChangeVmTakeCountDown((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGalleryThumbnail(androidx.databinding.ObservableField<android.net.Uri> VmGalleryThumbnail, int fieldId) {
        // Only a whole-value change (BR._all) marks the thumbnail dirty; returning true tells the
        // base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTakeCountDown(androidx.databinding.ObservableInt VmTakeCountDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTakeCountDownJavaLangObjectNullVmTakeCountDownGet = null;
        androidx.databinding.ObservableInt vmTakeCountDown = null;
        int vmTakeCountDownInt0 = 0;
        int vmTakeCountDownGetInt0OrVmTakeCountDownGetVISIBLEGONE = 0;
        androidx.databinding.ObservableField<android.net.Uri> vmGalleryThumbnail = null;
        android.net.Uri vmGalleryThumbnailGet = null;
        com.prisavan.module_interaction.ui.page.camera.WatchCameraViewModel vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together: a new thumbnail, a new vm or a full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.galleryThumbnail
                    vmGalleryThumbnail = vm.galleryThumbnail;
                }
                // Called even when the field is null, so the listener on a previous vm's field is
                // released.
                updateRegistration(0, vmGalleryThumbnail);


                if (vmGalleryThumbnail != null) {
                    // read vm.galleryThumbnail.get()
                    vmGalleryThumbnailGet = vmGalleryThumbnail.get();
                }
            }
                // 0xe is 0x2, 0x4 and 0x8 together. For example, a countdown of 3 gives text "3"
                // and a VISIBLE container; 0, a negative value or a null vm leaves 0, giving text
                // "0" and a GONE container.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (vm != null) {
                            // read vm.takeCountDown
                            vmTakeCountDown = vm.takeCountDown;
                        }
                        updateRegistration(1, vmTakeCountDown);


                        if (vmTakeCountDown != null) {
                            // read vm.takeCountDown.get()
                            vmTakeCountDownInt0 = vmTakeCountDown.get();
                        }


                        // read ("") + (vm.takeCountDown.get())
                        vmTakeCountDownJavaLangObjectNullVmTakeCountDownGet = ("") + (vmTakeCountDownInt0);


                        // read (vm.takeCountDown.get()) > (0)
                        boolean vmTakeCountDownJavaLangObjectIntVmTakeCountDownGet0 = vmTakeCountDownInt0 > 0;
                        if((dirtyFlags & 0xeL) != 0) {
                            if(vmTakeCountDownJavaLangObjectIntVmTakeCountDownGet0) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }


                        // read (vm.takeCountDown.get()) > (0) ? VISIBLE : GONE
                        vmTakeCountDownGetInt0OrVmTakeCountDownGetVISIBLEGONE = ((vmTakeCountDownJavaLangObjectIntVmTakeCountDownGet0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null vm or a null field, null is passed to the adapter.
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUri(this.galleryThumbnailButton, vmGalleryThumbnailGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Visibility and text come from the same value read above, so the container and its
            // text always match.
            this.countDownContainer.setVisibility(vmTakeCountDownGetInt0OrVmTakeCountDownGetVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countDownText, vmTakeCountDownJavaLangObjectNullVmTakeCountDownGet);
        }
    }
}
