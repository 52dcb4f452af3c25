/*
 * Drives three ImageViews of the sport progress layout from MainActivityViewModel, setting each
 * one's background from an int resource id held in an ObservableInt. Changes to distanceImage,
 * durationImage or calorieImage reach onFieldChange and set bit 0x1, 0x2 or 0x4. setVm sets 0x8
 * and invalidateAll sets 0x10. executeBindings takes and clears these bits, resolves each marked
 * id through ResourceUtils.getDrawable, and applies only the backgrounds whose inputs changed.
 */
package com.prisavan.hawofit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewActivitySportProgressBindingImpl extends ViewActivitySportProgressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id alone, so every slot mapBindings fills is the root or a bound
     * view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 shows durationImage, mboundView2 shows calorieImage and mboundView3 shows
     * distanceImage. This order differs from the registration slots 0 distance, 1 duration, 2
     * calorie.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ViewActivitySportProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three images at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewActivitySportProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields, the three ObservableInt slots handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in all three masks 0x19, 0x1a and 0x1c, so the next pass redraws every
                // image.
                mDirtyFlags = 0x10L;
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
        // Only id 33 sets the vm; other ids return false so the caller knows the variable was not
        // taken.
        if (33 == variableId) {
            setVm((com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel Vm) {
        // 0x8 is also in every mask, so a new vm redraws all three images and moves the listeners
        // to its observables.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registrations in executeBindings: 0 distanceImage, 1 durationImage, 2
        // calorieImage.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDistanceImage((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmDurationImage((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmCalorieImage((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDistanceImage(androidx.databinding.ObservableInt VmDistanceImage, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the image dirty; other field ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDurationImage(androidx.databinding.ObservableInt VmDurationImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCalorieImage(androidx.databinding.ObservableInt VmCalorieImage, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and zeroing under the lock keeps bits set during the view updates for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel vm = mVm;
        androidx.databinding.ObservableInt vmDurationImage = null;
        int vmDistanceImageGet = 0;
        android.graphics.drawable.Drawable vmCalorieImageGetResourcesGetDrawableVmCalorieImageGetIntegerIntegerInt02 = null;
        int vmDurationImageGet = 0;
        androidx.databinding.ObservableInt vmCalorieImage = null;
        android.graphics.drawable.Drawable vmDistanceImageGetResourcesGetDrawableVmDistanceImageGetIntegerIntegerInt01 = null;
        int vmCalorieImageGet = 0;
        android.graphics.drawable.Drawable vmDurationImageGetResourcesGetDrawableVmDurationImageGetIntegerIntegerInt00 = null;
        androidx.databinding.ObservableInt vmDistanceImage = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers distance, vm and invalidate. Example: if only durationImage changed
            // (0x2), 0x2 & 0x19 is 0, so this block is skipped. 0x2 & 0x1a is 2, so only
            // mboundView1 gets a new background.
            if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read vm.distanceImage
                    vmDistanceImage = vm.distanceImage;
                }
                updateRegistration(0, vmDistanceImage);


                // With no vm or observable the id stays 0, and 0 is what ResourceUtils.getDrawable
                // receives.
                if (vmDistanceImage != null) {
                    // read vm.distanceImage.get()
                    vmDistanceImageGet = vmDistanceImage.get();
                }
                // read com.prisavan.module_service.util.ResourceUtils.getDrawable(vm.distanceImage.get())
                vmDistanceImageGetResourcesGetDrawableVmDistanceImageGetIntegerIntegerInt01 = com.prisavan.module_service.util.ResourceUtils.getDrawable(vmDistanceImageGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    // read vm.durationImage
                    vmDurationImage = vm.durationImage;
                }
                // Re-registering slot 1 on each pass moves the listener to the current vm's
                // durationImage.
                updateRegistration(1, vmDurationImage);


                if (vmDurationImage != null) {
                    // read vm.durationImage.get()
                    vmDurationImageGet = vmDurationImage.get();
                }
                // read com.prisavan.module_service.util.ResourceUtils.getDrawable(vm.durationImage.get())
                vmDurationImageGetResourcesGetDrawableVmDurationImageGetIntegerIntegerInt00 = com.prisavan.module_service.util.ResourceUtils.getDrawable(vmDurationImageGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (vm != null) {
                    // read vm.calorieImage
                    vmCalorieImage = vm.calorieImage;
                }
                updateRegistration(2, vmCalorieImage);


                if (vmCalorieImage != null) {
                    // read vm.calorieImage.get()
                    vmCalorieImageGet = vmCalorieImage.get();
                }
                // read com.prisavan.module_service.util.ResourceUtils.getDrawable(vm.calorieImage.get())
                vmCalorieImageGetResourcesGetDrawableVmCalorieImageGetIntegerIntegerInt02 = com.prisavan.module_service.util.ResourceUtils.getDrawable(vmCalorieImageGet);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, vmDurationImageGetResourcesGetDrawableVmDurationImageGetIntegerIntegerInt00);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, vmCalorieImageGetResourcesGetDrawableVmCalorieImageGetIntegerIntegerInt02);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, vmDistanceImageGetResourcesGetDrawableVmDistanceImageGetIntegerIntegerInt01);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
