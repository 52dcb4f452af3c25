/*
 * Shows three icons for an ActivityALLDetailViewModel. Its distanceImage, durationImage and
 * calorieImage ObservableInt fields hold values passed to ResourceUtils.getDrawable, and the
 * resulting drawables become the backgrounds of three ImageViews. setVm and field changes set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * re-reads and re-registers only the affected fields in slots 0 to 2, and then applies the
 * drawables.
 */
package com.prisavan.module_interaction.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.ui.page.activity.ActivityALLDetailViewModel;
import com.prisavan.module_service.util.ResourceUtils;

public class ViewActivitySportProgressAllDetailBindingImpl extends ViewActivitySportProgressAllDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ViewActivitySportProgressAllDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the RelativeLayout root at index 0 and the three ImageViews at
        // indexes 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewActivitySportProgressAllDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, one per ObservableInt field.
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
        // Marks everything dirty so the first pass resolves all three drawables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone lies inside each of the masks 0x19, 0x1a and 0x1c, so all three
                // groups are re-read.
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
        // Only the vm variable is accepted; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((ActivityALLDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ActivityALLDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 lies in all three group masks, so a new vm refreshes every icon and moves
            // each slot's registration to the new vm's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 distanceImage, 1 durationImage and 2
        // calorieImage; unknown slots return false.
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
        // Only a whole-value change (BR._all) marks the slot's bit, which is 0x1, 0x2 or 0x4 for
        // the three handlers; other ids return false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDurationImage(androidx.databinding.ObservableInt VmDurationImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCalorieImage(androidx.databinding.ObservableInt VmCalorieImage, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock means any change arriving during this pass sets new
            // bits and schedules another pass.
            mDirtyFlags = 0;
        }
        ActivityALLDetailViewModel vm = mVm;
        ObservableInt vmDistanceImage = null;
        ObservableInt vmDurationImage = null;
        ObservableInt vmCalorieImage = null;
        int vmDistanceImageGet = 0;
        int vmDurationImageGet = 0;
        int vmCalorieImageGet = 0;
        Drawable resourceUtilsGetDrawableVmDistanceImage = null;
        Drawable resourceUtilsGetDrawableVmDurationImage = null;
        Drawable resourceUtilsGetDrawableVmCalorieImage = null;

        // 0x1f is the union of the three group masks.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: a change to distanceImage sets 0x1; 0x19 matches, but 0x1a and 0x1c do not,
            // so only the distance drawable is fetched again and only mboundView3 is updated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.distanceImage
                        vmDistanceImage = vm.distanceImage;
                    }
                    updateRegistration(0, vmDistanceImage);

                    // With a null vm or field the value stays 0, and that 0 is still passed to
                    // ResourceUtils.getDrawable.
                    if (vmDistanceImage != null) {
                        // read vm.distanceImage.get()
                        vmDistanceImageGet = vmDistanceImage.get();
                    }

                    // read ResourceUtils.getDrawable(vm.distanceImage.get())
                    resourceUtilsGetDrawableVmDistanceImage = ResourceUtils.getDrawable(vmDistanceImageGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.durationImage
                        vmDurationImage = vm.durationImage;
                    }
                    // Re-registering moves slot 1 to the current vm's durationImage, or drops the
                    // observation when vm is null.
                    updateRegistration(1, vmDurationImage);

                    if (vmDurationImage != null) {
                        // read vm.durationImage.get()
                        vmDurationImageGet = vmDurationImage.get();
                    }

                    // read ResourceUtils.getDrawable(vm.durationImage.get())
                    resourceUtilsGetDrawableVmDurationImage = ResourceUtils.getDrawable(vmDurationImageGet);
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

                    // read ResourceUtils.getDrawable(vm.calorieImage.get())
                    resourceUtilsGetDrawableVmCalorieImage = ResourceUtils.getDrawable(vmCalorieImageGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // The pairing does not follow field order: durationImage goes to mboundView1,
            // calorieImage to mboundView2 and distanceImage to mboundView3.
            ViewBindingAdapter.setBackground(this.mboundView1, resourceUtilsGetDrawableVmDurationImage);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView2, resourceUtilsGetDrawableVmCalorieImage);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView3, resourceUtilsGetDrawableVmDistanceImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.distanceImage
        flag 1 (0x2L): vm.durationImage
        flag 2 (0x4L): vm.calorieImage
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
