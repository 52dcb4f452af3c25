/*
 * Copies view-model state into the workouts list views lazily. setVm and the change callbacks from
 * five observables only set bits in mDirtyFlags and request a rebind. Later, executeBindings reads
 * those bits to decide which values to recompute and which views to update. The observables are
 * totalDistance, totalCalories, totalDuration, items and selectedDate on WorkoutsListGpsViewModel,
 * each tied to a fixed local slot 0 to 4 through updateRegistration and onFieldChange. Text and
 * visibility come from the model's format and visibility helpers, while unit labels come from
 * ResourceUtils and are written only on a full rebind.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.Date;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityWorkoutsListGpsBindingImpl extends ActivityWorkoutsListGpsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Maps layout view ids to fixed indexes 14 to 27 in the bindings array that mapBindings
        // fills; the constructor reads each view back from the same index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 14);
        sViewsWithIds.put(R.id.swiperefresh, 15);
        sViewsWithIds.put(R.id.ll_duration, 16);
        sViewsWithIds.put(R.id.iv_duration, 17);
        sViewsWithIds.put(R.id.tv_duration, 18);
        sViewsWithIds.put(R.id.ll_total_count, 19);
        sViewsWithIds.put(R.id.iv_total_count, 20);
        sViewsWithIds.put(R.id.tv_total_count_value, 21);
        sViewsWithIds.put(R.id.ll_total_distance, 22);
        sViewsWithIds.put(R.id.iv_total_distance, 23);
        sViewsWithIds.put(R.id.tv_duration_value_text, 24);
        sViewsWithIds.put(R.id.ll_total_calorie, 25);
        sViewsWithIds.put(R.id.iv_total_calorie, 26);
        sViewsWithIds.put(R.id.tv_calories_text, 27);
    }
    /**
     * The root view and the expression-bound views that the base class does not expose are held
     * here because only this class updates them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView11 and mboundView12 are visible only while the item list is empty or missing, and
     * gone once it has entries.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * mboundView2, mboundView5 and mboundView7 receive the labels from app_main_workouts_min,
     * ResourceUtils.getDistanceShortText() and _app_main_activity_kcal.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityWorkoutsListGpsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the bindings array, which covers indexes 0 to 27 used by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityWorkoutsListGpsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots and matches local field ids 0 to 4 in onFieldChange;
        // each cast takes a base-class view from its fixed index, so those indexes must match
        // sViewsWithIds and the layout.
        super(bindingComponent, root, 5
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tags only marked these views for lookup; clearing them leaves getTag() free
        // for other uses.
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.nextDateClick.setTag(null);
        this.preDateClick.setTag(null);
        this.rvList.setTag(null);
        this.selectDataClick.setTag(null);
        this.tvCaloriesValue.setTag(null);
        this.tvDistanceValue.setTag(null);
        this.tvDurationValue.setTag(null);
        this.tvTotalCount.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Schedules the first pass with only the full-rebind bit set, which is enough to run every
        // section of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so pending per-observable bits are replaced;
                // 0x40 alone is enough because every mask tested against the stored flags includes
                // that bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means the views are behind the model until executeBindings clears the flags.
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
        // Only BR.vm belongs to this layout; any other id returns false so the caller knows the
        // variable was not taken.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel Vm) {
        // The model is stored before its bit is raised, so a rebind that sees 0x20 reads the new
        // model.
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is part of each per-observable mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new
            // model recomputes all five sections and moves the listeners to its fields; the unit
            // labels, which need 0x40, are not rewritten.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that the vm property changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so these case
        // numbers must match those calls; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTotalDistance((androidx.databinding.ObservableLong) object, fieldId);
            case 1 :
                return onChangeVmTotalCalories((androidx.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangeVmTotalDuration((androidx.databinding.ObservableLong) object, fieldId);
            case 3 :
                return onChangeVmItems((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel.WorkoutItem>) object, fieldId);
            case 4 :
                return onChangeVmSelectedDate((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTotalDistance(androidx.databinding.ObservableLong VmTotalDistance, int fieldId) {
        // Only a whole-object change (BR._all) raises bit 0x1 and returns true; any other field id
        // is ignored. The handlers below follow the same pattern with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalCalories(androidx.databinding.ObservableLong VmTotalCalories, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalDuration(androidx.databinding.ObservableLong VmTotalDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmItems(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.workouts.WorkoutsListGpsViewModel.WorkoutItem> VmItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedDate(androidx.databinding.ObservableField<java.util.Date> VmSelectedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets new bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if setVm runs during it.
        WorkoutsListGpsViewModel vm = mVm;
        String appMainActivityKcal = null;
        String appMainWorkoutsMin = null;
        ObservableLong vmTotalDistance = null;
        String vmTmpTotalDistance = null;
        ObservableLong vmTotalCalories = null;
        String vmTmpTotalCalories = null;
        ObservableLong vmTotalDuration = null;
        String vmTmpTotalDuration = null;
        ItemBinding vmItemBinding = null;
        MyObservableArrayList vmItems = null;
        int vmItemsSize = 0;
        boolean vmTmpItemsSizeGt = false;
        int boundView11AndroidViewViewGoneVmItemsSizeGreat = 0;
        String valueOfVmItemsSize = null;
        String tvTotalCountText = null;
        ObservableField<Date> vmSelectedDate = null;
        Date vmSelectedDateGet = null;
        boolean vmNextDateClickerVisibilityVmTmpSelectedDate = false;
        boolean vmPrevDateClickerVisibilityVmTmpSelectedDate = false;
        String vmFormatSelectedDateTmpSelectedDate = null;
        int nextDateClickAndroidViewViewVisibleVmNextDate = 0;
        int preDateClickAndroidViewViewVisibleVmPrevDate = 0;

        // Resource strings are read only on a full rebind; a model change (0x20 alone) does not
        // reload them.
        if ((dirtyFlags & 0x40L) != 0) {
                // read ResourceUtils.getString(R.string._app_main_activity_kcal)
                appMainActivityKcal = ResourceUtils.getString(R.string._app_main_activity_kcal);
                // read ResourceUtils.getString(R.string.app_main_workouts_min)
                appMainWorkoutsMin = ResourceUtils.getString(R.string.app_main_workouts_min);
        }

        // 0x7f covers the observable bits, the model bit and the full-rebind bit. With a null vm,
        // every observable stays null, numbers read as 0L, counts as 0, and formatted texts stay
        // null.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                    if (vm != null) {
                        // read vm.totalDistance
                        vmTotalDistance = vm.totalDistance;
                    }
                    // Registering null detaches the listener from the previous model's field, so
                    // changes to an old model no longer reach this binding.
                    updateRegistration(0, vmTotalDistance);
                    // read vm.totalDistance.get()
                    long vmTotalDistanceGet = vmTotalDistance != null ? vmTotalDistance.get() : 0L;
                    // The formatter is skipped when vm is null, so the distance text is set to
                    // null instead of a formatted zero.
                    if (vm != null) {
                        // read vm.formatTotalDistance(vm.totalDistance.get())
                        vmTmpTotalDistance = vm.formatTotalDistance(vmTotalDistanceGet);
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (vm != null) {
                        // read vm.totalCalories
                        vmTotalCalories = vm.totalCalories;
                    }
                    updateRegistration(1, vmTotalCalories);
                    // read vm.totalCalories.get()
                    long vmTotalCaloriesGet = vmTotalCalories != null ? vmTotalCalories.get() : 0L;
                    if (vm != null) {
                        // read vm.formatTotalCalories(vm.totalCalories.get())
                        vmTmpTotalCalories = vm.formatTotalCalories(vmTotalCaloriesGet);
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (vm != null) {
                        // read vm.totalDuration
                        vmTotalDuration = vm.totalDuration;
                    }
                    updateRegistration(2, vmTotalDuration);
                    // read vm.totalDuration.get()
                    long vmTotalDurationGet = vmTotalDuration != null ? vmTotalDuration.get() : 0L;
                    if (vm != null) {
                        // read vm.formatTotalDuration(vm.totalDuration.get())
                        vmTmpTotalDuration = vm.formatTotalDuration(vmTotalDurationGet);
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (vm != null) {
                    // read vm.itemBinding
                    vmItemBinding = vm.itemBinding;
                    // read vm.items
                    vmItems = vm.items;
                }
                // Registering the list means changes to it mark bit 0x8 through onChangeVmItems.
                updateRegistration(3, vmItems);
                // read vm.items.size()
                vmItemsSize = vmItems != null ? vmItems.size() : 0;
                // read vm.items.size() > 0
                vmTmpItemsSizeGt = vmItemsSize > 0;
                // These extra bits only record which branch was taken; of them, only 0x400 is
                // tested later, so the count string is built only when there are items.
                if (vmTmpItemsSizeGt) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                // read vm.items.size() > 0 ? View.GONE : View.VISIBLE
                boundView11AndroidViewViewGoneVmItemsSizeGreat = vmTmpItemsSizeGt ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (vm != null) {
                        // read vm.selectedDate
                        vmSelectedDate = vm.selectedDate;
                    }
                    updateRegistration(4, vmSelectedDate);
                    // The date stays null when the model, its field or the stored value is null,
                    // and that null is passed to all three helpers.
                    if (vmSelectedDate != null) {
                        // read vm.selectedDate.get()
                        vmSelectedDateGet = vmSelectedDate.get();
                    }
                    // With no vm, both visibility flags stay false, so both arrows end GONE and
                    // the date text is null.
                    if (vm != null) {
                        vmNextDateClickerVisibilityVmTmpSelectedDate = vm.nextDateClickerVisibility(vmSelectedDateGet);
                        vmPrevDateClickerVisibilityVmTmpSelectedDate = vm.prevDateClickerVisibility(vmSelectedDateGet);
                        vmFormatSelectedDateTmpSelectedDate = vm.formatSelectedDate(vmSelectedDateGet);
                    }
                    // The bits set in these branches are not tested again; only the two visibility
                    // values below are used.
                    if (vmNextDateClickerVisibilityVmTmpSelectedDate) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                    if (vmPrevDateClickerVisibilityVmTmpSelectedDate) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    // read vm.nextDateClickerVisibility(vm.selectedDate.get()) ? View.VISIBLE : View.GONE
                    nextDateClickAndroidViewViewVisibleVmNextDate = vmNextDateClickerVisibilityVmTmpSelectedDate ? View.VISIBLE : View.GONE;
                    // read vm.prevDateClickerVisibility(vm.selectedDate.get()) ? View.VISIBLE : View.GONE
                    preDateClickAndroidViewViewVisibleVmPrevDate = vmPrevDateClickerVisibilityVmTmpSelectedDate ? View.VISIBLE : View.GONE;
            }
        }

        // Example: 3 items set 0x400 and build "3"; with no items the string stays null because it
        // is not used.
        if ((dirtyFlags & 0x400L) != 0) {
                // read "" + vm.items.size()
                valueOfVmItemsSize = "" + vmItemsSize;
        }
        if ((dirtyFlags & 0x68L) != 0) {
                // read vm.items.size() > 0 ? ("" + vm.items.size()) : "--"
                tvTotalCountText = vmTmpItemsSizeGt ? valueOfVmItemsSize : "--";
        }

        // The adapter, the count text and the list-dependent visibility are refreshed together,
        // because the items list and the model are the only inputs they share.
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView11.setVisibility(boundView11AndroidViewViewGoneVmItemsSizeGreat);
            this.mboundView12.setVisibility(boundView11AndroidViewViewGoneVmItemsSizeGreat);
            BindingRecyclerViewAdapters.setAdapter(this.rvList, vmItemBinding, vmItems, null, null, null, null);
            TextViewBindingAdapter.setText(this.tvTotalCount, tvTotalCountText);
        }
        // getDistanceShortText is called here rather than earlier, so like the other labels it is
        // read only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, appMainWorkoutsMin);
            TextViewBindingAdapter.setText(this.mboundView5, ResourceUtils.getDistanceShortText());
            TextViewBindingAdapter.setText(this.mboundView7, appMainActivityKcal);
        }
        // Arrow visibility and the date text are written together whenever the selected date or
        // the model changes.
        if ((dirtyFlags & 0x70L) != 0) {
            this.nextDateClick.setVisibility(nextDateClickAndroidViewViewVisibleVmNextDate);
            this.preDateClick.setVisibility(preDateClickAndroidViewViewVisibleVmPrevDate);
            TextViewBindingAdapter.setText(this.selectDataClick, vmFormatSelectedDateTmpSelectedDate);
        }
        // Each total is written under the same mask that computed it, so a change to one
        // ObservableLong updates only its own TextView.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.tvCaloriesValue, vmTmpTotalCalories);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.tvDistanceValue, vmTmpTotalDistance);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.tvDurationValue, vmTmpTotalDuration);
        }
    }
    // bits 0-4: vm observables, bit 5: vm, bit 6: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
