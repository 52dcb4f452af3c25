/*
 * Binds a year-and-month picker layout to a YearMonthPickerViewModel: two arrow images, a title
 * text and twelve month texts. setVm and changes to the model's observable selectedYear field set
 * bits in mDirtyFlags and ask for a rebind; executeBindings then takes and clears those bits and
 * updates only the views that depend on them. Bit 0x1 marks a selectedYear change, 0x2 a new model
 * and 0x4 a full refresh, and 0x4 is inside every mask executeBindings tests, so a full refresh
 * redoes all work. Each click listener is a wrapper carrying a source id, and every click comes
 * back through _internalCallbackOnClick, which reads the current model and calls its previous,
 * next or monthClick command.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;

public class LayoutYearMonthPickerDialogBindingImpl extends LayoutYearMonthPickerDialogBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: the layout includes no other binding layouts, and every view used here
     * is found through its binding tag rather than a separate id table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback148;
    /**
     * Together with mCallback148 above, these are fourteen click wrappers, one per clickable view;
     * the number in a field name is not its source id, for example mCallback148 carries id 11 and
     * is attached to tv8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback144;
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    @Nullable
    private final android.view.View.OnClickListener mCallback145;
    @Nullable
    private final android.view.View.OnClickListener mCallback141;
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    @Nullable
    private final android.view.View.OnClickListener mCallback146;
    @Nullable
    private final android.view.View.OnClickListener mCallback142;
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    @Nullable
    private final android.view.View.OnClickListener mCallback139;
    @Nullable
    private final android.view.View.OnClickListener mCallback147;
    @Nullable
    private final android.view.View.OnClickListener mCallback143;
    @Nullable
    private final android.view.View.OnClickListener mCallback151;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree and returns an array of 16 views indexed by binding tag,
     * which the private constructor then casts into fields.
     */
    public LayoutYearMonthPickerDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutYearMonthPickerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can watch, matching slot 0 used for
        // selectedYear. Each view comes from its layout index, not its argument position: tv10 and
        // tv11 come from indices 14 and 15, ahead of tv2 at index 6.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Tags are cleared once the views are found, so the binding tags left by the layout do not
        // remain on the views.
        this.ivNext.setTag(null);
        this.ivPre.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectDataClick.setTag(null);
        this.tv0.setTag(null);
        this.tv1.setTag(null);
        this.tv10.setTag(null);
        this.tv11.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tv6.setTag(null);
        this.tv7.setTag(null);
        this.tv8.setTag(null);
        this.tv9.setTag(null);
        // setRootTag links the root view to this binding so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // listeners
        mCallback148 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 11);
        mCallback144 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 7);
        mCallback140 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 3);
        mCallback149 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 12);
        mCallback145 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 8);
        mCallback141 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 4);
        mCallback138 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        mCallback146 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 9);
        mCallback142 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 5);
        mCallback150 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 13);
        mCallback139 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback147 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 10);
        mCallback143 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 6);
        mCallback151 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 14);
        // invalidateAll runs last, after all fourteen listeners exist, so the first
        // executeBindings has them ready to attach; it also replaces the all-ones start value of
        // mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x4 instead of ORing it, which drops any pending 0x1 or 0x2 bit; nothing is lost
        // because every mask in executeBindings includes 0x4.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit, whether from a new model, a selectedYear change or a full refresh, counts as
     * pending.
     */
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
        // Only BR.vm is accepted; any other id returns false so the caller can tell the variable
        // does not belong here. An object of the wrong type for BR.vm fails at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.bind.WorkoutDataSelectPopup.YearMonthPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 redoes the month labels and, through the 0x7 mask, re-reads selectedYear from the
     * new model; the observer is moved to the new field later in executeBindings, not here.
     */
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.bind.WorkoutDataSelectPopup.YearMonthPickerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * localFieldId 0 is the slot executeBindings registers selectedYear in; there is no other
     * slot, so every other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedYear((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedYear(androidx.databinding.ObservableField<java.util.Date> VmSelectedYear, int fieldId) {
        // Only the whole-object change id marks the field dirty; returning true lets the base
        // class schedule a rebind.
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
        // The bits are copied and cleared under the lock, so a change arriving while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmPrevDateClickerVisibilityViewVISIBLEViewINVISIBLE = 0;
        com.prisavan.module_interaction.ui.page.bind.WorkoutDataSelectPopup.YearMonthPickerViewModel vm = mVm;
        int vmNextDateClickerVisibilityViewVISIBLEViewINVISIBLE = 0;
        java.lang.String vmMonth6 = null;
        java.lang.String vmMonth10 = null;
        java.lang.String vmMonth8 = null;
        java.lang.String vmMonth7 = null;
        java.lang.String vmMonth11 = null;
        java.lang.String vmMonth4 = null;
        java.lang.String vmMonth5 = null;
        java.lang.String vmMonth2 = null;
        java.lang.String vmMonth3 = null;
        java.lang.String vmMonth9 = null;
        java.lang.String vmMonth0 = null;
        java.lang.String vmMonth1 = null;
        boolean vmPrevDateClickerVisibilityVmSelectedYearGet = false;
        java.util.Date vmSelectedYearGet = null;
        androidx.databinding.ObservableField<java.util.Date> vmSelectedYear = null;
        boolean vmNextDateClickerVisibilityVmSelectedYearGet = false;
        java.lang.String vmFormatSelectedDateVmSelectedYearGet = null;

        // Runs for any of the three bits, since the arrows and the title depend on both the model
        // and its selectedYear value.
        if ((dirtyFlags & 0x7L) != 0) {

            // Month labels depend on the model alone, so a bare selectedYear change (dirty 0x1)
            // skips these twelve calls.
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null model all twelve labels stay null and are written as null texts
                // below.
                if (vm != null) {
                    // read vm.month(6)
                    vmMonth6 = vm.month(6);
                    // read vm.month(10)
                    vmMonth10 = vm.month(10);
                    // read vm.month(8)
                    vmMonth8 = vm.month(8);
                    // read vm.month(7)
                    vmMonth7 = vm.month(7);
                    // read vm.month(11)
                    vmMonth11 = vm.month(11);
                    // read vm.month(4)
                    vmMonth4 = vm.month(4);
                    // read vm.month(5)
                    vmMonth5 = vm.month(5);
                    // read vm.month(2)
                    vmMonth2 = vm.month(2);
                    // read vm.month(3)
                    vmMonth3 = vm.month(3);
                    // read vm.month(9)
                    vmMonth9 = vm.month(9);
                    // read vm.month(0)
                    vmMonth0 = vm.month(0);
                    // read vm.month(1)
                    vmMonth1 = vm.month(1);
                }
            }

                if (vm != null) {
                    // read vm.selectedYear
                    vmSelectedYear = vm.selectedYear;
                }


                // updateRegistration moves the slot-0 observer to the current selectedYear field,
                // or drops it when the model or field is null, so later changes to that field
                // reach onChangeVmSelectedYear.
                updateRegistration(0, vmSelectedYear);


                // A null model or null field leaves the date null, and that null date is what the
                // model's methods below receive.
                if (vmSelectedYear != null) {
                    // read vm.selectedYear.get()
                    vmSelectedYearGet = vmSelectedYear.get();
                }


                // With no model both flags stay false and the title stays null, so both arrows end
                // up INVISIBLE.
                if (vm != null) {
                    // read vm.prevDateClickerVisibility(vm.selectedYear.get())
                    vmPrevDateClickerVisibilityVmSelectedYearGet = vm.prevDateClickerVisibility(vmSelectedYearGet);
                    // read vm.nextDateClickerVisibility(vm.selectedYear.get())
                    vmNextDateClickerVisibilityVmSelectedYearGet = vm.nextDateClickerVisibility(vmSelectedYearGet);
                    // read vm.formatSelectedDate(vm.selectedYear.get())
                    vmFormatSelectedDateVmSelectedYearGet = vm.formatSelectedDate(vmSelectedYearGet);
                }

                if ((dirtyFlags & 0x7L) != 0) {
                    if (vmPrevDateClickerVisibilityVmSelectedYearGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (vmNextDateClickerVisibilityVmSelectedYearGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read (vm.nextDateClickerVisibility(vm.selectedYear.get())) ? (View.VISIBLE) : (View.INVISIBLE)
                vmNextDateClickerVisibilityViewVISIBLEViewINVISIBLE = ((vmNextDateClickerVisibilityVmSelectedYearGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read (vm.prevDateClickerVisibility(vm.selectedYear.get())) ? (View.VISIBLE) : (View.INVISIBLE)
                vmPrevDateClickerVisibilityViewVISIBLEViewINVISIBLE = ((vmPrevDateClickerVisibilityVmSelectedYearGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Listeners are attached only on a full refresh; they read mVm at click time, so a new
        // model needs no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivNext.setOnClickListener(mCallback139);
            this.ivPre.setOnClickListener(mCallback138);
            this.tv0.setOnClickListener(mCallback140);
            this.tv1.setOnClickListener(mCallback141);
            this.tv10.setOnClickListener(mCallback150);
            this.tv11.setOnClickListener(mCallback151);
            this.tv2.setOnClickListener(mCallback142);
            this.tv3.setOnClickListener(mCallback143);
            this.tv4.setOnClickListener(mCallback144);
            this.tv5.setOnClickListener(mCallback145);
            this.tv6.setOnClickListener(mCallback146);
            this.tv7.setOnClickListener(mCallback147);
            this.tv8.setOnClickListener(mCallback148);
            this.tv9.setOnClickListener(mCallback149);
        }
        // Example: a selectedYear change alone (dirty 0x1) passes this test and the outer 0x7 test
        // but fails 0x4 and 0x6, so only the two arrows and the title are rewritten.
        if ((dirtyFlags & 0x7L) != 0) {

            // A hidden arrow is INVISIBLE rather than GONE, so it keeps its space in the layout.
            this.ivNext.setVisibility(vmNextDateClickerVisibilityViewVISIBLEViewINVISIBLE);
            this.ivPre.setVisibility(vmPrevDateClickerVisibilityViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectDataClick, vmFormatSelectedDateVmSelectedYearGet);
        }
        // Runs on a new model or a full refresh, writing the labels computed in the 0x6 block
        // above.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv0, vmMonth0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, vmMonth1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv10, vmMonth10);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv11, vmMonth11);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, vmMonth2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv3, vmMonth3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv4, vmMonth4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv5, vmMonth5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv6, vmMonth6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv7, vmMonth7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv8, vmMonth8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv9, vmMonth9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mVm into a local once, so a concurrent setVm cannot swap the model
        // between the null check and the call; a null model makes the click do nothing. Id 1 is
        // ivPre and id 2 is ivNext.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.bind.WorkoutDataSelectPopup.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    // vm.prevDateCommand()
                    vm.prevDateCommand();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.bind.WorkoutDataSelectPopup.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    // vm.nextDateCommand()
                    vm.nextDateCommand();
                }
                break;
            }
            // Cases 3 to 14 belong to tv0 through tv11 and call monthClick with the source id
            // minus 3, so tv8 with id 11 calls monthClick(8).
            case 3: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.bind.WorkoutDataSelectPopup.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    // vm.monthClick(0)
                    vm.monthClick(0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.bind.WorkoutDataSelectPopup.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    // vm.monthClick(1)
                    vm.monthClick(1);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.bind.WorkoutDataSelectPopup.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    // vm.monthClick(2)
                    vm.monthClick(2);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.bind.WorkoutDataSelectPopup.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    // vm.monthClick(3)
                    vm.monthClick(3);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.bind.WorkoutDataSelectPopup.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    // vm.monthClick(4)
                    vm.monthClick(4);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.bind.WorkoutDataSelectPopup.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    // vm.monthClick(5)
                    vm.monthClick(5);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.bind.WorkoutDataSelectPopup.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    // vm.monthClick(6)
                    vm.monthClick(6);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.bind.WorkoutDataSelectPopup.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    // vm.monthClick(7)
                    vm.monthClick(7);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.bind.WorkoutDataSelectPopup.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    // vm.monthClick(8)
                    vm.monthClick(8);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.bind.WorkoutDataSelectPopup.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    // vm.monthClick(9)
                    vm.monthClick(9);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.bind.WorkoutDataSelectPopup.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    // vm.monthClick(10)
                    vm.monthClick(10);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                com.prisavan.module_interaction.ui.page.bind.WorkoutDataSelectPopup.YearMonthPickerViewModel vm = mVm;
                if (vm != null) {
                    // vm.monthClick(11)
                    vm.monthClick(11);
                }
                break;
            }
        }
    }
}
