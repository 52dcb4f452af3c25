/*
 * Binds the lastWorkout field of MainActivityViewModel to the temporary last-sport card, including
 * its sport-type icon. A change can come from setVm, from a change event on the observed
 * lastWorkout field, or from invalidateAll; each one sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and reads the current
 * workout. It calls each static format method of the view model once and writes texts, an image
 * resource and four visibilities. Every check uses the mask 0x7, so any pending bit refreshes all
 * bound views.
 */
package com.prisavan.hawofit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.hawofit.R;

public class ViewMainActivityLastSportTempBindingImpl extends ViewMainActivityLastSportTempBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 to 14 hold views with ids but no binding expression. The constructor hands them
        // to the base as tvSportRecord, tvSportRecord2, llSportValue and llBottomData.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sport_record, 11);
        sViewsWithIds.put(R.id.tv_sport_record2, 12);
        sViewsWithIds.put(R.id.ll_sport_value, 13);
        sViewsWithIds.put(R.id.ll_bottom_data, 14);
    }
    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardHomeView mboundView0;
    /**
     * mboundView1 to mboundView3 have bound visibilities but no public field in the base class, so
     * they are kept here with the root card from slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    /**
     * mapBindings fills a 15-slot array: slots 0 to 10 come from binding tags and slots 11 to 14
     * come from sViewsWithIds.
     */
    public ViewMainActivityLastSportTempBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewMainActivityLastSportTempBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order. Slot 8 becomes ivSportType, 6
        // layoutIconBg, 7 tvDuration, 9 tvLastSportTime, 10 tvLastSportType, 5 tvSportUnit and 4
        // tvSportValue. Reordering them would put same-typed views in the wrong fields, or throw
        // ClassCastException for the others.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags used during the scan, now that every view is held in a field.
        this.ivSportType.setTag(null);
        this.layoutIconBg.setTag(null);
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.DefaultCardHomeView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDuration.setTag(null);
        this.tvLastSportTime.setTag(null);
        this.tvLastSportType.setTag(null);
        this.tvSportUnit.setTag(null);
        this.tvSportValue.setTag(null);
        setRootTag(root);
        // Sets only bit 0x4 in place of the all-ones starting value and schedules the first pass,
        // so the card is filled once even before setVm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to no observable and exists only to force a full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit has not yet been cleared by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 33 is stored; any other id returns false. A value of another type fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        // 33 is the id of the "vm" variable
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
        // mVm is written before the flag. executeBindings reads mVm after clearing the flags, so
        // the requested pass uses this model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, holding vm.lastWorkout; any other id is ignored with
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLastWorkout((androidx.databinding.ObservableField<com.prisavan.module_service.bean.DeviceWorkoutWithPoint>) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (field id 0) sets bit 0x1 and returns true so that a rebind follows.
     * Other field ids return false.
     */
    private boolean onChangeVmLastWorkout(androidx.databinding.ObservableField<com.prisavan.module_service.bean.DeviceWorkoutWithPoint> VmLastWorkout, int fieldId) {
        // field id 0 means the whole object changed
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
            // Snapshotting and zeroing the bits together lets a change made during the pass
            // schedule a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmFormatLastWorkoutTimeDurationVmLastWorkout = null;
        java.lang.String vmFormatLastWorkoutTimeVmLastWorkout = null;
        java.lang.Integer vmFormatLastWorkoutTypeID = null;
        java.lang.String vmFormatLastWorkoutDistanceOrCaloriesUnitVmLastWorkout = null;
        java.lang.String vmFormatLastWorkoutDistanceOrCaloriesVmLastWorkout = null;
        int vmFormatLastWorkoutDistanceOrCaloriesTopNoData8On = 0;
        androidx.databinding.ObservableField<com.prisavan.module_service.bean.DeviceWorkoutWithPoint> vmLastWorkout = null;
        int ivSportTypeAndroidIntegerInteger0 = 0;
        int vmFormatLastWorkoutDistanceOrCaloriesTopNoData20 = 0;
        java.lang.String vmFormatLastWorkoutTypeVmLastWorkout = null;
        boolean vmFormatLastWorkoutHasDataVmLastWorkout = false;
        // A single read of mVm keeps the whole pass on one view model.
        com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel vm = mVm;
        com.prisavan.module_service.bean.DeviceWorkoutWithPoint vmLastWorkoutGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.lastWorkout
                    vmLastWorkout = vm.lastWorkout;
                }
                // Re-points slot 0 at the current field. With a null vm the slot gets null, so an
                // earlier model's field stops triggering rebinds here.
                updateRegistration(0, vmLastWorkout);


                // When vm or its field is missing, every format method is called with null and
                // their null results are what the views display.
                if (vmLastWorkout != null) {
                    // read vm.lastWorkout.get()
                    vmLastWorkoutGet = vmLastWorkout.get();
                }
                // read MainActivityViewModel.formatLastWorkoutTimeDuration(vm.lastWorkout.get())
                vmFormatLastWorkoutTimeDurationVmLastWorkout = com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel.formatLastWorkoutTimeDuration(vmLastWorkoutGet);
                // read MainActivityViewModel.formatLastWorkoutTime(vm.lastWorkout.get())
                vmFormatLastWorkoutTimeVmLastWorkout = com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel.formatLastWorkoutTime(vmLastWorkoutGet);
                // read MainActivityViewModel.formatLastWorkoutTypeID(vm.lastWorkout.get())
                vmFormatLastWorkoutTypeID = com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel.formatLastWorkoutTypeID(vmLastWorkoutGet);
                // read MainActivityViewModel.formatLastWorkoutDistanceOrCaloriesUnit(vm.lastWorkout.get())
                vmFormatLastWorkoutDistanceOrCaloriesUnitVmLastWorkout = com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel.formatLastWorkoutDistanceOrCaloriesUnit(vmLastWorkoutGet);
                // read MainActivityViewModel.formatLastWorkoutHasData(vm.lastWorkout.get())
                vmFormatLastWorkoutHasDataVmLastWorkout = com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel.formatLastWorkoutHasData(vmLastWorkoutGet);
                // read MainActivityViewModel.formatLastWorkoutDistanceOrCalories(vm.lastWorkout.get())
                vmFormatLastWorkoutDistanceOrCaloriesVmLastWorkout = com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel.formatLastWorkoutDistanceOrCalories(vmLastWorkoutGet);
                // read MainActivityViewModel.formatLastWorkoutType(vm.lastWorkout.get())
                vmFormatLastWorkoutTypeVmLastWorkout = com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel.formatLastWorkoutType(vmLastWorkoutGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmFormatLastWorkoutHasDataVmLastWorkout) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewDataBinding.safeUnbox(MainActivityViewModel.formatLastWorkoutTypeID(vm.lastWorkout.get()))
                ivSportTypeAndroidIntegerInteger0 = androidx.databinding.ViewDataBinding.safeUnbox(vmFormatLastWorkoutTypeID);
                // read MainActivityViewModel.formatLastWorkoutHasData(vm.lastWorkout.get()) ? 0 : android.view.View.GONE
                vmFormatLastWorkoutDistanceOrCaloriesTopNoData20 = ((vmFormatLastWorkoutHasDataVmLastWorkout) ? (0) : (8));
                // read MainActivityViewModel.formatLastWorkoutHasData(vm.lastWorkout.get()) ? 8 : 0
                vmFormatLastWorkoutDistanceOrCaloriesTopNoData8On = ((vmFormatLastWorkoutHasDataVmLastWorkout) ? (8) : (0));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: if formatLastWorkoutHasData returns true, layoutIconBg and mboundView3 get
            // 0 (View.VISIBLE) while mboundView1 and mboundView2 get 8 (View.GONE). If it returns
            // false, the two groups swap.
            this.ivSportType.setImageResource(ivSportTypeAndroidIntegerInteger0);
            this.layoutIconBg.setVisibility(vmFormatLastWorkoutDistanceOrCaloriesTopNoData20);
            this.mboundView1.setVisibility(vmFormatLastWorkoutDistanceOrCaloriesTopNoData8On);
            this.mboundView2.setVisibility(vmFormatLastWorkoutDistanceOrCaloriesTopNoData8On);
            this.mboundView3.setVisibility(vmFormatLastWorkoutDistanceOrCaloriesTopNoData20);
            // The adapter's setText skips a TextView whose current text already equals the new
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, vmFormatLastWorkoutTimeDurationVmLastWorkout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastSportTime, vmFormatLastWorkoutTimeVmLastWorkout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastSportType, vmFormatLastWorkoutTypeVmLastWorkout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSportUnit, vmFormatLastWorkoutDistanceOrCaloriesUnitVmLastWorkout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSportValue, vmFormatLastWorkoutDistanceOrCaloriesVmLastWorkout);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.lastWorkout
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
