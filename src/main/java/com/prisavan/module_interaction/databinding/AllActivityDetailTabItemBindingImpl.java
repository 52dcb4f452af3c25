/*
 * Binds a seven-day strip to a ViewPagerViewModel. Each day gets a fixed label from
 * ResourceUtils.getWeekAbbr, a data marker (tab_yes or tab_no) and, when its date is the same day
 * as the selected date, the _shape_tab_bottom_19dp background on a second marker. The model is
 * reached through vm.chartViewModel, an ObservableField whose value holds three more
 * ObservableFields: nearWeek, selectedDate and nearWeekHasData. All four fields are watched
 * through slots 0–3 registered in executeBindings. Setters and field callbacks only set bits in
 * mDirtyFlags under the instance lock and ask for a rebind; executeBindings later takes and clears
 * those bits and recomputes only the groups they touch. Day n (0–6) uses view 1+3n as its label,
 * 2+3n as its data marker and 3+3n as its selection marker.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.helper.DateHelper;

/**
 * Keeps the bound ViewPagerViewModel in mVm and holds 21 bound views: seven TextView labels and
 * fourteen ImageView markers. The seven tab LinearLayouts and the root layout are handed to the
 * parent constructor instead.
 */
public class AllActivityDetailTabItemBindingImpl extends AllActivityDetailTabItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings is given null for included layouts.
        sIncludes = null;
        // Maps the seven tab container ids to binding slots 22–28. These come after slots 0–21,
        // which the constructor reads as the root (0) and the 21 bound children (1–21).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_activity_tab_01, 22);
        sViewsWithIds.put(R.id.ll_activity_tab_02, 23);
        sViewsWithIds.put(R.id.ll_activity_tab_03, 24);
        sViewsWithIds.put(R.id.ll_activity_tab_04, 25);
        sViewsWithIds.put(R.id.ll_activity_tab_05, 26);
        sViewsWithIds.put(R.id.ll_activity_tab_06, 27);
        sViewsWithIds.put(R.id.ll_activity_tab_07, 28);
    }
    /**
     * Day 0 label. The other labels (10, 13, 16, 19, 4, 7) follow the same 1+3n pattern, and all
     * are set only on a full rebind.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Day 0 data marker; its background is tab_yes or tab_no depending on nearWeekHasData.get(0).
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView21;
    /**
     * Day 0 selection marker; it gets the shape when nearWeek.get(0) is the same day as
     * selectedDate, and no background otherwise.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;

    public AllActivityDetailTabItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 29-slot array (indices 0–28). That count must stay
        // one above the highest index in sViewsWithIds, or slot 28 would not exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private AllActivityDetailTabItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding registers, 0–3 as handled in
        // onFieldChange. Slots 22–28 are the tab containers, and slot 0 is the root LinearLayout
        // that is later referred to as weelView.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Each view is cast from its fixed slot and its tag is reset to null once captured; later
        // passes reach the view only through its field.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.weelView.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Starts with everything dirty, so the first pass sets the labels and all seven data
        // markers even before a vm is set. With vm null, nearWeekHasData unboxes to false
        // everywhere and every data marker gets tab_no.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 (0x20) lies inside every mask executeBindings tests (0x3f, 0x3d, 0x3a and
                // the label check 0x20), so this one bit forces a full recompute.
                mDirtyFlags = 0x20L;
        }
        // The rebind is requested outside the lock; the flags alone tell executeBindings what work
        // to do.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet run for the latest change, since that
            // method resets mDirtyFlags to 0 as its first step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm belongs to this layout. Any other id returns false so the caller can tell the
        // variable was not taken, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.activity.ActivityALLDetailViewModel.ViewPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.activity.ActivityALLDetailViewModel.ViewPagerViewModel Vm) {
        // mVm is stored before the flag is set, so the rebind that follows reads the new model.
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in both group masks (0x3d and 0x3a), so every marker is recomputed. The
            // labels are tested against 0x20 alone, so they are left as they are.
            mDirtyFlags |= 0x10L;
        }
        // Lets callbacks registered on this binding hear about the BR.vm property change.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is nearWeek,
        // 1 nearWeekHasData, 2 selectedDate and 3 chartViewModel. Any other slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmChartViewModelNearWeek((androidx.databinding.ObservableField<java.util.ArrayList<java.util.Date>>) object, fieldId);
            case 1 :
                return onChangeVmChartViewModelNearWeekHasData((androidx.databinding.ObservableField<java.util.ArrayList<java.lang.Boolean>>) object, fieldId);
            case 2 :
                return onChangeVmChartViewModelSelectedDate((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
            case 3 :
                return onChangeVmChartViewModel((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.activity.all.ALLTabViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmChartViewModelNearWeek(androidx.databinding.ObservableField<java.util.ArrayList<java.util.Date>> VmChartViewModelNearWeek, int fieldId) {
        // An ObservableField reports set() under BR._all, so only that id marks nearWeek dirty
        // (0x1). Returning true tells the caller a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChartViewModelNearWeekHasData(androidx.databinding.ObservableField<java.util.ArrayList<java.lang.Boolean>> VmChartViewModelNearWeekHasData, int fieldId) {
        // nearWeekHasData sets 0x2, which falls only in the 0x3a group, so just the seven data
        // markers are redrawn.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChartViewModelSelectedDate(androidx.databinding.ObservableField<java.util.Date> VmChartViewModelSelectedDate, int fieldId) {
        // selectedDate sets 0x4, which is in 0x3d but not 0x3a, so a new selected date redraws
        // only the seven selection markers.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChartViewModel(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.activity.all.ALLTabViewModel> VmChartViewModel, int fieldId) {
        // A new chartViewModel value sets 0x8, which is in both groups, because each nested field
        // must be re-read and re-registered from the new object.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost. All later tests use the local
        // copy, which also gains branch bits from 0x40 upward that are never written back.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.activity.ActivityALLDetailViewModel.ViewPagerViewModel vm = mVm;
        // Locals start as null or false, so any missing link in vm → chartViewModel → field → list
        // leaves null dates and false hasData values.
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.activity.all.ALLTabViewModel> vmChartViewModel = null;
        com.prisavan.module_interaction.ui.page.activity.all.ALLTabViewModel vmChartViewModelGet = null;
        androidx.databinding.ObservableField<java.util.ArrayList<java.util.Date>> vmChartViewModelNearWeek = null;
        androidx.databinding.ObservableField<java.util.Date> vmChartViewModelSelectedDate = null;
        androidx.databinding.ObservableField<java.util.ArrayList<java.lang.Boolean>> vmChartViewModelNearWeekHasData = null;
        java.util.ArrayList<java.util.Date> vmChartViewModelNearWeekGet = null;
        java.util.Date vmChartViewModelSelectedDateGet = null;
        java.util.ArrayList<java.lang.Boolean> vmChartViewModelNearWeekHasDataGet = null;
        java.util.Date nearWeekDay0 = null;
        java.util.Date nearWeekDay1 = null;
        java.util.Date nearWeekDay2 = null;
        java.util.Date nearWeekDay3 = null;
        java.util.Date nearWeekDay4 = null;
        java.util.Date nearWeekDay5 = null;
        java.util.Date nearWeekDay6 = null;
        java.lang.Boolean nearWeekHasData0 = null;
        java.lang.Boolean nearWeekHasData1 = null;
        java.lang.Boolean nearWeekHasData2 = null;
        java.lang.Boolean nearWeekHasData3 = null;
        java.lang.Boolean nearWeekHasData4 = null;
        java.lang.Boolean nearWeekHasData5 = null;
        java.lang.Boolean nearWeekHasData6 = null;
        boolean sameDay0 = false;
        boolean sameDay1 = false;
        boolean sameDay2 = false;
        boolean sameDay3 = false;
        boolean sameDay4 = false;
        boolean sameDay5 = false;
        boolean sameDay6 = false;
        boolean hasData0 = false;
        boolean hasData1 = false;
        boolean hasData2 = false;
        boolean hasData3 = false;
        boolean hasData4 = false;
        boolean hasData5 = false;
        boolean hasData6 = false;

        // 0x3f covers flags 0–5, so any change re-reads chartViewModel first, because both groups
        // below start from its value.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (vm != null) {
                    // read vm.chartViewModel
                    vmChartViewModel = vm.chartViewModel;
                }
                // Moves slot 3's listener to the current field and drops any listener on a
                // previous one; a null field just removes the registration.
                updateRegistration(3, vmChartViewModel);

                if (vmChartViewModel != null) {
                    // read vm.chartViewModel.get()
                    vmChartViewModelGet = vmChartViewModel.get();
                }

            // Group 0x3d covers nearWeek, selectedDate, chartViewModel, vm and the full flag. A
            // change to nearWeekHasData alone (0x2) skips this block, so the selection markers
            // keep their backgrounds.
            if ((dirtyFlags & 0x3dL) != 0) {

                    if (vmChartViewModelGet != null) {
                        // read vm.chartViewModel.get().nearWeek
                        vmChartViewModelNearWeek = vmChartViewModelGet.nearWeek;
                        // read vm.chartViewModel.get().selectedDate
                        vmChartViewModelSelectedDate = vmChartViewModelGet.selectedDate;
                    }
                    // Slots 0 and 2 are re-registered on each pass through this group, so they
                    // follow whichever chartViewModel value is current.
                    updateRegistration(0, vmChartViewModelNearWeek);
                    updateRegistration(2, vmChartViewModelSelectedDate);

                    if (vmChartViewModelNearWeek != null) {
                        // read vm.chartViewModel.get().nearWeek.get()
                        vmChartViewModelNearWeekGet = vmChartViewModelNearWeek.get();
                    }
                    if (vmChartViewModelSelectedDate != null) {
                        // read vm.chartViewModel.get().selectedDate.get()
                        vmChartViewModelSelectedDateGet = vmChartViewModelSelectedDate.get();
                    }

                    // The list must hold at least seven entries, or ArrayList.get throws
                    // IndexOutOfBoundsException; entries past index 6 are ignored.
                    if (vmChartViewModelNearWeekGet != null) {
                        nearWeekDay0 = vmChartViewModelNearWeekGet.get(0);
                        nearWeekDay1 = vmChartViewModelNearWeekGet.get(1);
                        nearWeekDay2 = vmChartViewModelNearWeekGet.get(2);
                        nearWeekDay3 = vmChartViewModelNearWeekGet.get(3);
                        nearWeekDay4 = vmChartViewModelNearWeekGet.get(4);
                        nearWeekDay5 = vmChartViewModelNearWeekGet.get(5);
                        nearWeekDay6 = vmChartViewModelNearWeekGet.get(6);
                    }

                    // read nearWeek.get(n) is the same day as selectedDate.get()
                    sameDay0 = DateHelper.INSTANCE.isSameDay(nearWeekDay0, vmChartViewModelSelectedDateGet);
                    // Null reaches DateHelper here whenever nearWeek, one of its entries, or
                    // selectedDate is missing.
                    sameDay1 = DateHelper.INSTANCE.isSameDay(nearWeekDay1, vmChartViewModelSelectedDateGet);
                    sameDay2 = DateHelper.INSTANCE.isSameDay(nearWeekDay2, vmChartViewModelSelectedDateGet);
                    sameDay3 = DateHelper.INSTANCE.isSameDay(nearWeekDay3, vmChartViewModelSelectedDateGet);
                    sameDay4 = DateHelper.INSTANCE.isSameDay(nearWeekDay4, vmChartViewModelSelectedDateGet);
                    sameDay5 = DateHelper.INSTANCE.isSameDay(nearWeekDay5, vmChartViewModelSelectedDateGet);
                    sameDay6 = DateHelper.INSTANCE.isSameDay(nearWeekDay6, vmChartViewModelSelectedDateGet);
                // mark which branch of each conditional drawable is needed
                if((dirtyFlags & 0x3dL) != 0) {
                    if(sameDay3) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x3dL) != 0) {
                    if(sameDay0) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x3dL) != 0) {
                    if(sameDay5) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3dL) != 0) {
                    if(sameDay2) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3dL) != 0) {
                    if(sameDay1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3dL) != 0) {
                    if(sameDay4) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x3dL) != 0) {
                    if(sameDay6) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            // Group 0x3a covers nearWeekHasData, chartViewModel, vm and the full flag. A change to
            // nearWeek (0x1) or selectedDate (0x4) alone skips it, so the data markers keep their
            // backgrounds.
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (vmChartViewModelGet != null) {
                        // read vm.chartViewModel.get().nearWeekHasData
                        vmChartViewModelNearWeekHasData = vmChartViewModelGet.nearWeekHasData;
                    }
                    // Slot 1 is registered here rather than beside slots 0 and 2 because its field
                    // belongs only to the 0x3a group.
                    updateRegistration(1, vmChartViewModelNearWeekHasData);

                    if (vmChartViewModelNearWeekHasData != null) {
                        // read vm.chartViewModel.get().nearWeekHasData.get()
                        vmChartViewModelNearWeekHasDataGet = vmChartViewModelNearWeekHasData.get();
                    }

                    // Needs the same seven entries as nearWeek. A null list leaves all seven
                    // values null.
                    if (vmChartViewModelNearWeekHasDataGet != null) {
                        nearWeekHasData0 = vmChartViewModelNearWeekHasDataGet.get(0);
                        nearWeekHasData1 = vmChartViewModelNearWeekHasDataGet.get(1);
                        nearWeekHasData2 = vmChartViewModelNearWeekHasDataGet.get(2);
                        nearWeekHasData3 = vmChartViewModelNearWeekHasDataGet.get(3);
                        nearWeekHasData4 = vmChartViewModelNearWeekHasDataGet.get(4);
                        nearWeekHasData5 = vmChartViewModelNearWeekHasDataGet.get(5);
                        nearWeekHasData6 = vmChartViewModelNearWeekHasDataGet.get(6);
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(nearWeekHasData.get(n))
                    hasData0 = androidx.databinding.ViewDataBinding.safeUnbox(nearWeekHasData0);
                    // safeUnbox maps a null Boolean to false, so a missing list or entry shows
                    // tab_no for that day.
                    hasData1 = androidx.databinding.ViewDataBinding.safeUnbox(nearWeekHasData1);
                    hasData2 = androidx.databinding.ViewDataBinding.safeUnbox(nearWeekHasData2);
                    hasData3 = androidx.databinding.ViewDataBinding.safeUnbox(nearWeekHasData3);
                    hasData4 = androidx.databinding.ViewDataBinding.safeUnbox(nearWeekHasData4);
                    hasData5 = androidx.databinding.ViewDataBinding.safeUnbox(nearWeekHasData5);
                    hasData6 = androidx.databinding.ViewDataBinding.safeUnbox(nearWeekHasData6);
                // Each hasData result sets a true bit (0x200, 0x8000, 0x20000, 0x80000, 0x200000,
                // 0x800000, 0x80000000) or a false bit (0x100, 0x4000, 0x10000, 0x40000, 0x100000,
                // 0x400000, 0x40000000). These match the tab_yes mask 0x80aa8200 and the tab_no
                // mask 0x40554100 below.
                if((dirtyFlags & 0x3aL) != 0) {
                    if(hasData1) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x3aL) != 0) {
                    if(hasData3) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x3aL) != 0) {
                    if(hasData5) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3aL) != 0) {
                    if(hasData0) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x3aL) != 0) {
                    if(hasData2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3aL) != 0) {
                    if(hasData4) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x3aL) != 0) {
                    if(hasData6) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
        }

        android.graphics.drawable.Drawable shapeTabBottomDrawable = null;
        android.graphics.drawable.Drawable tabNoDrawable = null;
        android.graphics.drawable.Drawable tabYesDrawable = null;
        android.graphics.drawable.Drawable selectedDrawable0 = null;
        android.graphics.drawable.Drawable selectedDrawable1 = null;
        android.graphics.drawable.Drawable selectedDrawable2 = null;
        android.graphics.drawable.Drawable selectedDrawable3 = null;
        android.graphics.drawable.Drawable selectedDrawable4 = null;
        android.graphics.drawable.Drawable selectedDrawable5 = null;
        android.graphics.drawable.Drawable selectedDrawable6 = null;
        android.graphics.drawable.Drawable hasDataDrawable0 = null;
        android.graphics.drawable.Drawable hasDataDrawable1 = null;
        android.graphics.drawable.Drawable hasDataDrawable2 = null;
        android.graphics.drawable.Drawable hasDataDrawable3 = null;
        android.graphics.drawable.Drawable hasDataDrawable4 = null;
        android.graphics.drawable.Drawable hasDataDrawable5 = null;
        android.graphics.drawable.Drawable hasDataDrawable6 = null;

        // A drawable is loaded only if some day will use it. For example, if only day 2 matches
        // the selected date, bit 0x800 is set and the shape loads; the six false bits, such as
        // 0x400, are outside the mask.
        if ((dirtyFlags & 0x22a002880L) != 0) {
                shapeTabBottomDrawable = ResourceUtils.getDrawable(R.drawable._shape_tab_bottom_19dp);
        }
        // tab_no loads only when at least one day lacks data, and tab_yes only when at least one
        // has data. When all seven have data, tabNoDrawable stays null and is never picked.
        if ((dirtyFlags & 0x40554100L) != 0) {
                tabNoDrawable = ResourceUtils.getDrawable(R.drawable.activity_all_details_tab_no);
        }
        if ((dirtyFlags & 0x80aa8200L) != 0) {
                tabYesDrawable = ResourceUtils.getDrawable(R.drawable.activity_all_details_tab_yes);
        }

        // Unselected days get a null background, which clears the shape from a day that was
        // selected before. For example, selectedDate on nearWeek.get(2)'s day gives the shape to
        // mboundView9 and null to the other six selection markers.
        if ((dirtyFlags & 0x3dL) != 0) {

                // read sameDayN ? @drawable/_shape_tab_bottom_19dp : null
                selectedDrawable0 = sameDay0 ? shapeTabBottomDrawable : null;
                selectedDrawable1 = sameDay1 ? shapeTabBottomDrawable : null;
                selectedDrawable2 = sameDay2 ? shapeTabBottomDrawable : null;
                selectedDrawable3 = sameDay3 ? shapeTabBottomDrawable : null;
                selectedDrawable4 = sameDay4 ? shapeTabBottomDrawable : null;
                selectedDrawable5 = sameDay5 ? shapeTabBottomDrawable : null;
                selectedDrawable6 = sameDay6 ? shapeTabBottomDrawable : null;
        }
        // Both drawables may be null here only on the side the flags showed no day needs, so each
        // ternary picks one that was loaded.
        if ((dirtyFlags & 0x3aL) != 0) {

                // read hasDataN ? @drawable/activity_all_details_tab_yes : @drawable/activity_all_details_tab_no
                hasDataDrawable0 = hasData0 ? tabYesDrawable : tabNoDrawable;
                hasDataDrawable1 = hasData1 ? tabYesDrawable : tabNoDrawable;
                hasDataDrawable2 = hasData2 ? tabYesDrawable : tabNoDrawable;
                hasDataDrawable3 = hasData3 ? tabYesDrawable : tabNoDrawable;
                hasDataDrawable4 = hasData4 ? tabYesDrawable : tabNoDrawable;
                hasDataDrawable5 = hasData5 ? tabYesDrawable : tabNoDrawable;
                hasDataDrawable6 = hasData6 ? tabYesDrawable : tabNoDrawable;
        }

        // The labels read no variable, so only the full flag sets them, never setVm or a field
        // change. Views 1, 4, 7, 10, 13, 16 and 19 get arguments 1 through 7 in that order.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, ResourceUtils.getWeekAbbr(1));
            TextViewBindingAdapter.setText(this.mboundView10, ResourceUtils.getWeekAbbr(4));
            TextViewBindingAdapter.setText(this.mboundView13, ResourceUtils.getWeekAbbr(5));
            TextViewBindingAdapter.setText(this.mboundView16, ResourceUtils.getWeekAbbr(6));
            TextViewBindingAdapter.setText(this.mboundView19, ResourceUtils.getWeekAbbr(7));
            TextViewBindingAdapter.setText(this.mboundView4, ResourceUtils.getWeekAbbr(2));
            TextViewBindingAdapter.setText(this.mboundView7, ResourceUtils.getWeekAbbr(3));
        }
        // Data markers are views 2+3n: day 0 is mboundView2, day 3 is mboundView11 and day 6 is
        // mboundView20.
        if ((dirtyFlags & 0x3aL) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView11, hasDataDrawable3);
            ViewBindingAdapter.setBackground(this.mboundView14, hasDataDrawable4);
            ViewBindingAdapter.setBackground(this.mboundView17, hasDataDrawable5);
            ViewBindingAdapter.setBackground(this.mboundView2, hasDataDrawable0);
            ViewBindingAdapter.setBackground(this.mboundView20, hasDataDrawable6);
            ViewBindingAdapter.setBackground(this.mboundView5, hasDataDrawable1);
            ViewBindingAdapter.setBackground(this.mboundView8, hasDataDrawable2);
        }
        // Selection markers are views 3+3n: day 0 is mboundView3, day 3 is mboundView12 and day 6
        // is mboundView21.
        if ((dirtyFlags & 0x3dL) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView12, selectedDrawable3);
            ViewBindingAdapter.setBackground(this.mboundView15, selectedDrawable4);
            ViewBindingAdapter.setBackground(this.mboundView18, selectedDrawable5);
            ViewBindingAdapter.setBackground(this.mboundView21, selectedDrawable6);
            ViewBindingAdapter.setBackground(this.mboundView3, selectedDrawable0);
            ViewBindingAdapter.setBackground(this.mboundView6, selectedDrawable1);
            ViewBindingAdapter.setBackground(this.mboundView9, selectedDrawable2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.chartViewModel.nearWeek
        flag 1 (0x2L): vm.chartViewModel.nearWeekHasData
        flag 2 (0x4L): vm.chartViewModel.selectedDate
        flag 3 (0x8L): vm.chartViewModel
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
