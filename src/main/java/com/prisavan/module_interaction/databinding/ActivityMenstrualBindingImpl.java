/*
 * Binds a MenstrualViewModel to the menstrual screen's views: a calendar, a month header with
 * neighbouring-month labels and arrows, a status switch, style and cycle-day text, and a list of
 * state items. Each observable field read from the model owns one bit of a long dirty mask. A
 * field notification or setVm sets bits and schedules a rebind, and executeBindings later rereads
 * only the flagged fields and pushes the results to their views. Two more bits mean "the vm
 * reference changed" and "everything is invalid", and every block's mask includes both. The switch
 * is two-way, writing its checked state back into vm.menstrualSwitch, and two clickable rows call
 * back into the model through numbered click listeners.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Implementing the Listener interface lets both arrow click listeners route into
 * _internalCallbackOnClick, which tells them apart by the integer id each was built with.
 */
public class ActivityMenstrualBindingImpl extends ActivityMenstrualBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts that would need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that have an id but no bound expression to their slot in the
     * bindings array filled by mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 20 to 23 come after the slots 0 to 19 used by bound views, which is why the
        // constructor asks mapBindings for 24 slots and reads these four to fill base-class
        // fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 20);
        sViewsWithIds.put(R.id.date_ic_arrow_left, 21);
        sViewsWithIds.put(R.id.date_ic_arrow_right, 22);
        sViewsWithIds.put(R.id.act_menstrual_nouns, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row whose click runs vm.onMonthChangedDe through mCallback5 (id 1).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows vm.menstrualStatus. It is updated only when bit 0x100, the vm bit or the invalidate
     * bit is set.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Its click listener is the model's menstrualSwitchListener, reassigned whenever the vm
     * reference changes.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    /**
     * Two-way bound: the model value is pushed in with setChecked, and user toggles flow back
     * through mboundView12androidCheckedAttrChanged.
     */
    @NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView12;
    /**
     * Shown only when vm.showFutureTime(selectDate) is true, sharing that visibility value with
     * mboundView9, while mboundView18 gets the opposite.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Receives its layout manager and divider once on full invalidate, and its adapter whenever
     * the state-item list or the vm changes.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView17;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Row whose click runs vm.onMonthChangedIn through mCallback6 (id 2).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Click target for vm.todayClickCommand. It turns INVISIBLE, keeping its space, when
     * vm.showToday(selectMonth) is true.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Previous-side month label. Its text comes from leftMonth and its visibility from
     * hideIndicatorStart.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Next-side month label. Its text comes from rightMonth and its visibility from
     * hideIndicatorEnd.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView9;
    // Inverse Binding Event Handlers

    private InverseBindingListener mboundView12androidCheckedAttrChanged = new InverseBindingListener() {
        // Called when the switch's checked state changes. It is attached only during a full
        // invalidate. If vm or vm.menstrualSwitch is null, the toggle is not stored anywhere.
        // Otherwise setting the ObservableBoolean fires its notification, which sets bit 0x4 and
        // schedules a rebind that pushes the same value back into the switch.
        @Override
        public void onChange() {
            // writes the switch state back into vm.menstrualSwitch
            boolean isChecked = mboundView12.isChecked();
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel vm = mVm;
            // vm.menstrualSwitch
            androidx.databinding.ObservableBoolean vmMenstrualSwitch = null;
            // vm.menstrualSwitch != null
            boolean vmMenstrualSwitchJavaLangObjectNull = false;



            // mVm is read at call time, so a model installed later with setVm is the one that
            // receives the write.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmMenstrualSwitch = vm.menstrualSwitch;

                vmMenstrualSwitchJavaLangObjectNull = (vmMenstrualSwitch) != (null);
                if (vmMenstrualSwitchJavaLangObjectNull) {




                    // Writes the switch's current state into the model without touching
                    // mDirtyFlags directly. The rebind is driven only by the field's own
                    // notification.
                    vmMenstrualSwitch.set(((boolean) (isChecked)));
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x4000 belong to field slots 0 to 14 (bit = 1 << slot), 0x8000 marks a new vm,
     * and 0x10000 means invalidate everything. Starting at -1L sets every bit, so
     * hasPendingBindings reports true until the constructor's invalidateAll replaces the value
     * with 0x10000. All reads and writes hold the lock on this.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and returns a 24-slot array. Bound views land at
     * their own index, and id-only views land at the slot given by sViewsWithIds.
     */
    public ActivityMenstrualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityMenstrualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable slots handled by onFieldChange (0 to 14). The base class
        // also receives the id-only views from slots 20 to 23 and the bound calendarView (slot 4)
        // and curMonth (slot 2).
        super(bindingComponent, root, 15
            , (android.widget.LinearLayout) bindings[23]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[20]
            , (com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            );
        // Each bound view's tag is cleared once mapBindings has located it through that tag,
        // leaving the tag free for other use.
        this.calendarView.setTag(null);
        this.curMonth.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.kyleduo.switchbutton.SwitchButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.recyclerview.widget.RecyclerView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[9];
        this.mboundView9.setTag(null);
        // Records this binding on the root view so that it can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. Until it runs, the views show only their layout defaults.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing. Pending bits are not lost, because every mask tested in
     * executeBindings includes 0x10000, so that one bit alone makes every block run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Only schedules the rebind. The views change when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, including the -1L value present before the
     * constructor finishes.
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

    /**
     * Only BR.vm is accepted. Any other id returns false and changes nothing. A value that is not
     * a MenstrualViewModel makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed. The next executeBindings then reads no fields, calls
     * updateRegistration with null for every slot it reaches, and pushes null texts, null
     * listeners and default visibilities to the views.
     */
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel Vm) {
        // The reference is stored outside the lock, and only the dirty bit is set under it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Lets anything observing this binding's vm property know it changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings. For example, slot
     * 6 is vm.selectMonth and slot 14 is vm.stateItemViewModels. A true result asks the base class
     * to schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectDateName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSelectDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMenstrualSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmForecast((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmIsRTL((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmSchemeDate((androidx.databinding.ObservableField<java.util.Map<java.lang.String, com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar>>) object, fieldId);
            case 6 :
                return onChangeVmSelectMonth((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVmHideIndicatorStart((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmMenstrualStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmStyle((androidx.databinding.ObservableField<com.prisavan.module_interaction.core.MenstrualStyle>) object, fieldId);
            case 10 :
                return onChangeVmSelectYearMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmJumpToDay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeVmHideIndicatorEnd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeVmCycleDays((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmStateItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel.Item>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler ORs in bit 1 << slot only when the notification carries BR._all, which
     * ObservableField and ObservableBoolean send on set. Here slot 0 gives 0x1. Any other property
     * id is ignored and returns false.
     */
    private boolean onChangeVmSelectDateName(androidx.databinding.ObservableField<java.lang.String> VmSelectDateName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectDate(androidx.databinding.ObservableField<java.lang.String> VmSelectDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 gives 0x4. It fires both for model-side changes and after the switch writes back
     * through the inverse listener.
     */
    private boolean onChangeVmMenstrualSwitch(androidx.databinding.ObservableBoolean VmMenstrualSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmForecast(androidx.databinding.ObservableBoolean VmForecast, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRTL(androidx.databinding.ObservableBoolean VmIsRTL, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 gives 0x20. Replacing the map in the field triggers the calendar update, and a change
     * made inside the same map object sends no notification.
     */
    private boolean onChangeVmSchemeDate(androidx.databinding.ObservableField<java.util.Map<java.lang.String, com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar>> VmSchemeDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 gives 0x40, which drives the neighbour labels, the centre label and the today button
     * together.
     */
    private boolean onChangeVmSelectMonth(androidx.databinding.ObservableField<java.lang.Integer> VmSelectMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHideIndicatorStart(androidx.databinding.ObservableBoolean VmHideIndicatorStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMenstrualStatus(androidx.databinding.ObservableField<java.lang.String> VmMenstrualStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 gives 0x200. It refreshes both the style title and the style colour, while a forecast
     * change (0x8) refreshes only the title.
     */
    private boolean onChangeVmStyle(androidx.databinding.ObservableField<com.prisavan.module_interaction.core.MenstrualStyle> VmStyle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectYearMonth(androidx.databinding.ObservableField<java.lang.String> VmSelectYearMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmJumpToDay(androidx.databinding.ObservableBoolean VmJumpToDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHideIndicatorEnd(androidx.databinding.ObservableBoolean VmHideIndicatorEnd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCycleDays(androidx.databinding.ObservableField<java.lang.String> VmCycleDays, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 gives 0x4000. It fires on the notification the base class sends for the list.
     */
    private boolean onChangeVmStateItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel.Item> VmStateItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and cleared under the lock, and the rest of the method works on the copy.
     * A notification arriving mid-pass therefore sets fresh bits for the next rebind. The first
     * phase reads model values for the flagged fields, and the second pushes them to views.
     */
    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm
        com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel vm = mVm;
        // vm.isRTL.get()
        boolean vmIsRTLGet = false;
        // vm.isRTL.get()?-1:1
        int vmIsRTLGet1 = 0;
        // vm.isRTL.get()?1:-1
        int vmIsRTLGetInt1n1 = 0;
        // safeUnbox(vm.selectMonth.get())
        int selectMonth = 0;
        // leftMonth
        int leftMonth = 0;
        // vm.stateItemViewModelItemBinding
        me.tatarka.bindingcollectionadapter2.ItemBinding stateItemViewModelViewModelStateItemViewModelsViewModelBinding = null;
        // vm.selectMonth
        androidx.databinding.ObservableField<java.lang.Integer> vmSelectMonth = null;
        // vm.forecast.get()
        boolean vmForecastGet = false;
        // rightMonth
        int rightMonth = 0;
        // vm.selectDateName.get()
        java.lang.String vmSelectDateNameGet = null;
        // vm.selectDate.get()
        java.lang.String vmSelectDateGet = null;
        // vm.schemeDate.get()
        java.util.Map<java.lang.String, com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar> vmSchemeDateGet = null;
        // vm.OnCalendarSelectListener
        com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarView.OnCalendarSelectListener vmOnCalendarSelectListener = null;
        // vm.forecast
        androidx.databinding.ObservableBoolean vmForecast = null;
        // vm.onMonthChangeListener
        com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarView.OnMonthChangeListener vmOnMonthChangeListener = null;
        // vm.todayClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand vmTodayClickCommand = null;
        // vm.showFutureTime(vm.selectDate.get())
        boolean vmShowFutureTimeVmSelectDateGet = false;
        // vm.jumpToDay.get()
        boolean vmJumpToDayGet = false;
        // vm.menstrualSwitchListener
        android.view.View.OnClickListener vmMenstrualSwitchListener = null;
        // vm.menstrualSwitch.get()
        boolean vmMenstrualSwitchGet = false;
        // vm.selectMonth.get()
        java.lang.Integer vmSelectMonthGet = null;
        // vm.schemeDate
        androidx.databinding.ObservableField<java.util.Map<java.lang.String, com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar>> vmSchemeDate = null;
        // vm.dateFormat(leftMonth)
        java.lang.String vmDateFormatLeftMonth = null;
        // vm.selectDate
        androidx.databinding.ObservableField<java.lang.String> vmSelectDate = null;
        // vm.menstrualStatus
        androidx.databinding.ObservableField<java.lang.String> vmMenstrualStatus = null;
        // vm.dateFormat(rightMonth)
        java.lang.String vmDateFormatRightMonth = null;
        // vm.dateFormat(selectMonth)
        java.lang.String vmDateFormatSelectMonth = null;
        // vm.showToday(selectMonth)
        boolean vmShowTodaySelectMonth = false;
        // vm.jumpToDay
        androidx.databinding.ObservableBoolean vmJumpToDay = null;
        // vm.style
        androidx.databinding.ObservableField<com.prisavan.module_interaction.core.MenstrualStyle> vmStyle = null;
        // vm.selectYearMonth
        androidx.databinding.ObservableField<java.lang.String> vmSelectYearMonth = null;
        // vm.selectYearMonth.get()
        java.lang.String vmSelectYearMonthGet = null;
        // vm.menstrualStatus.get()
        java.lang.String vmMenstrualStatusGet = null;
        // vm.selectStyleColor(vm.style.get())
        int vmSelectStyleColorVmStyleGet = 0;
        // vm.selectStyleTitle(vm.style.get(),vm.forecast.get())
        java.lang.String vmSelectStyleTitleVmStyleGetVmForecastGet = null;
        // vm.showFutureTime(vm.selectDate.get())?View.GONE:View.VISIBLE
        int vmShowFutureTimeVmSelectDateGetViewGONEViewVISIBLE = 0;
        // vm.showToday(selectMonth)?View.INVISIBLE:View.VISIBLE
        int vmShowTodaySelectMonthViewINVISIBLEViewVISIBLE = 0;
        // vm.cycleDays
        androidx.databinding.ObservableField<java.lang.String> vmCycleDays = null;
        // vm.cycleDays.get()
        java.lang.String vmCycleDaysGet = null;
        // vm.selectDateName
        androidx.databinding.ObservableField<java.lang.String> vmSelectDateName = null;
        // vm.hideIndicatorEnd
        androidx.databinding.ObservableBoolean vmHideIndicatorEnd = null;
        // vm.hideIndicatorEnd.get()
        boolean vmHideIndicatorEndGet = false;
        // vm.hideIndicatorEnd.get()?View.GONE:View.VISIBLE
        int vmHideIndicatorEndGetViewGONEViewVISIBLE = 0;
        // vm.menstrualSwitch
        androidx.databinding.ObservableBoolean vmMenstrualSwitch = null;
        // vm.isRTL
        androidx.databinding.ObservableBoolean vmIsRTL = null;
        // vm.style.get()
        com.prisavan.module_interaction.core.MenstrualStyle vmStyleGet = null;
        // vm.hideIndicatorStart.get()
        boolean vmHideIndicatorStartGet = false;
        // vm.hideIndicatorStart.get()?View.GONE:View.VISIBLE
        int vmHideIndicatorStartGetViewGONEViewVISIBLE = 0;
        // vm.stateItemViewModels
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel.Item> vmStateItemViewModels = null;
        // vm.hideIndicatorStart
        androidx.databinding.ObservableBoolean vmHideIndicatorStart = null;
        // vm.showFutureTime(vm.selectDate.get())?View.VISIBLE:View.GONE
        int vmShowFutureTimeVmSelectDateGetViewVISIBLEViewGONE = 0;

        // 0x1ffff covers every bit from slot 0 up to the invalidate bit. With none of them set, no
        // model values are read.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // These listeners and the command are plain fields, not observables. They are reread
            // only when the vm reference changes or on full invalidate (0x18000).
            if ((dirtyFlags & 0x18000L) != 0) {

                    if (vm != null) {
                        // read vm.OnCalendarSelectListener
                        vmOnCalendarSelectListener = vm.OnCalendarSelectListener;
                        // read vm.menstrualSwitchListener
                        vmMenstrualSwitchListener = vm.menstrualSwitchListener;
                        // read vm.todayClickCommand
                        vmTodayClickCommand = vm.todayClickCommand;
                        // read vm.onMonthChangeListener
                        vmOnMonthChangeListener = vm.onMonthChangeListener;
                    }
            }
            // Each observable block follows the same order: read the field from vm, re-register
            // its slot so the listener moves to the current object (or is removed if null), then
            // read its value. With a null vm the slot is unregistered and the value stays null.
            if ((dirtyFlags & 0x18001L) != 0) {


                    if (vm != null) {
                        // read vm.selectDateName
                        vmSelectDateName = vm.selectDateName;
                    }
                    updateRegistration(0, vmSelectDateName);


                    if (vmSelectDateName != null) {
                        // read vm.selectDateName.get()
                        vmSelectDateNameGet = vmSelectDateName.get();
                    }
            }
            // showFutureTime is evaluated only for a non-null vm. With a null vm it stays false,
            // so mboundView13 and mboundView9 end up GONE and mboundView18 VISIBLE.
            if ((dirtyFlags & 0x18002L) != 0) {


                    if (vm != null) {
                        // read vm.selectDate
                        vmSelectDate = vm.selectDate;
                    }
                    updateRegistration(1, vmSelectDate);


                    if (vmSelectDate != null) {
                        // read vm.selectDate.get()
                        vmSelectDateGet = vmSelectDate.get();
                    }


                    if (vm != null) {
                        // read vm.showFutureTime(vm.selectDate.get())
                        vmShowFutureTimeVmSelectDateGet = vm.showFutureTime(vmSelectDateGet);
                    }
                if((dirtyFlags & 0x18002L) != 0) {
                    if(vmShowFutureTimeVmSelectDateGet) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read vm.showFutureTime(vm.selectDate.get())?View.GONE:View.VISIBLE
                    vmShowFutureTimeVmSelectDateGetViewGONEViewVISIBLE = ((vmShowFutureTimeVmSelectDateGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.showFutureTime(vm.selectDate.get())?View.VISIBLE:View.GONE
                    vmShowFutureTimeVmSelectDateGetViewVISIBLEViewGONE = ((vmShowFutureTimeVmSelectDateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1c000 is list slot 14 plus the vm and invalidate bits. The item binding is
            // reread alongside the list even though it is not observable itself.
            if ((dirtyFlags & 0x1c000L) != 0) {


                    if (vm != null) {
                        // read vm.stateItemViewModelItemBinding
                        stateItemViewModelViewModelStateItemViewModelsViewModelBinding = vm.stateItemViewModelItemBinding;
                        // read vm.stateItemViewModels
                        vmStateItemViewModels = vm.stateItemViewModels;
                    }
                    updateRegistration(14, vmStateItemViewModels);
            }
            // Mask 0x18004 means the switch value is refreshed for its own slot or a vm change.
            // The inverse listener's write-back also lands here.
            if ((dirtyFlags & 0x18004L) != 0) {


                    if (vm != null) {
                        // read vm.menstrualSwitch
                        vmMenstrualSwitch = vm.menstrualSwitch;
                    }
                    updateRegistration(2, vmMenstrualSwitch);


                    if (vmMenstrualSwitch != null) {
                        // read vm.menstrualSwitch.get()
                        vmMenstrualSwitchGet = vmMenstrualSwitch.get();
                    }
            }
            // Forecast (0x8) and style (0x200) share one block because the title depends on both.
            // Both slots are re-registered even when only one of them changed.
            if ((dirtyFlags & 0x18208L) != 0) {


                    if (vm != null) {
                        // read vm.forecast
                        vmForecast = vm.forecast;
                    }
                    updateRegistration(3, vmForecast);
                    if (vm != null) {
                        // read vm.style
                        vmStyle = vm.style;
                    }
                    updateRegistration(9, vmStyle);


                    if (vmForecast != null) {
                        // read vm.forecast.get()
                        vmForecastGet = vmForecast.get();
                    }
                    if (vmStyle != null) {
                        // read vm.style.get()
                        vmStyleGet = vmStyle.get();
                    }


                    // The colour depends only on style. For example, if only forecast toggles,
                    // dirtyFlags holds 0x8, and 0x8 & 0x18200 is 0. The colour is then neither
                    // recomputed nor reapplied at the matching step below, so the views keep their
                    // last colour.
                    if ((dirtyFlags & 0x18200L) != 0 && vm != null) {
                        // read vm.selectStyleColor(vm.style.get())
                        vmSelectStyleColorVmStyleGet = vm.selectStyleColor(vmStyleGet);
                    }
                    if (vm != null) {
                        // read vm.selectStyleTitle(vm.style.get(),vm.forecast.get())
                        vmSelectStyleTitleVmStyleGetVmForecastGet = vm.selectStyleTitle(vmStyleGet, vmForecastGet);
                    }
            }
            // Entered for isRTL (0x10) or selectMonth (0x40), since the neighbour months depend on
            // both the month and the layout direction.
            if ((dirtyFlags & 0x18050L) != 0) {


                    if (vm != null) {
                        // read vm.isRTL
                        vmIsRTL = vm.isRTL;
                        // read vm.selectMonth
                        vmSelectMonth = vm.selectMonth;
                    }
                    updateRegistration(4, vmIsRTL);
                    updateRegistration(6, vmSelectMonth);


                    if (vmIsRTL != null) {
                        // read vm.isRTL.get()
                        vmIsRTLGet = vmIsRTL.get();
                    }
                if((dirtyFlags & 0x18050L) != 0) {
                    if(vmIsRTLGet) {
                            dirtyFlags |= 0x40100000L;
                    }
                    else {
                            dirtyFlags |= 0x20080000L;
                    }
                }
                    // A null selectMonth value is unboxed by safeUnbox to 0. The direction sets
                    // the offsets: with isRTL false, leftMonth = addMonth(selectMonth, -1) and
                    // rightMonth = addMonth(selectMonth, 1). With isRTL true the two offsets swap,
                    // so each label keeps its month on the matching side of a mirrored layout.
                    if (vmSelectMonth != null) {
                        // read vm.selectMonth.get()
                        vmSelectMonthGet = vmSelectMonth.get();
                    }


                    // read vm.isRTL.get()?-1:1
                    vmIsRTLGet1 = ((vmIsRTLGet) ? (-1) : (1));
                    // read vm.isRTL.get()?1:-1
                    vmIsRTLGetInt1n1 = ((vmIsRTLGet) ? (1) : (-1));
                    // read safeUnbox(vm.selectMonth.get())
                    selectMonth = androidx.databinding.ViewDataBinding.safeUnbox(vmSelectMonthGet);

                    // read com.prisavan.module_service.util.DateUtils.addMonth(selectMonth,vm.isRTL.get()?1:-1)
                    leftMonth = com.prisavan.module_service.util.DateUtils.addMonth(selectMonth, vmIsRTLGetInt1n1);
                    // read com.prisavan.module_service.util.DateUtils.addMonth(selectMonth,vm.isRTL.get()?-1:1)
                    rightMonth = com.prisavan.module_service.util.DateUtils.addMonth(selectMonth, vmIsRTLGet1);


                    // Both neighbour labels are formatted by the model. With a null vm they stay
                    // null, and the labels are cleared.
                    if (vm != null) {
                        // read vm.dateFormat(rightMonth)
                        vmDateFormatRightMonth = vm.dateFormat(rightMonth);
                        // read vm.dateFormat(leftMonth)
                        vmDateFormatLeftMonth = vm.dateFormat(leftMonth);
                    }
                // Only selectMonth or a vm change recomputes showToday and the centre label. An
                // isRTL-only change (0x10) skips this, and the apply step for mboundView5 and
                // mboundView7 uses the same 0x18040 mask.
                if ((dirtyFlags & 0x18040L) != 0) {

                    // showToday receives the unboxed month, so a null selectMonth value arrives
                    // here as 0.
                    if (vm != null) {
                        // read vm.showToday(selectMonth)
                        vmShowTodaySelectMonth = vm.showToday(selectMonth);
                        // read vm.dateFormat(selectMonth)
                        vmDateFormatSelectMonth = vm.dateFormat(selectMonth);
                    }

                    // read vm.showToday(selectMonth)?View.INVISIBLE:View.VISIBLE
                    vmShowTodaySelectMonthViewINVISIBLEViewVISIBLE = ((vmShowTodaySelectMonth) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    if(vmShowTodaySelectMonth) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // Only the map reference is passed on, and the calendar receives null when vm or the
            // field is null.
            if ((dirtyFlags & 0x18020L) != 0) {


                    if (vm != null) {
                        // read vm.schemeDate
                        vmSchemeDate = vm.schemeDate;
                    }
                    updateRegistration(5, vmSchemeDate);


                    if (vmSchemeDate != null) {
                        // read vm.schemeDate.get()
                        vmSchemeDateGet = vmSchemeDate.get();
                    }
            }
            // A true hideIndicatorStart makes the previous-side label GONE, and false makes it
            // VISIBLE.
            if ((dirtyFlags & 0x18080L) != 0) {


                    if (vm != null) {
                        // read vm.hideIndicatorStart
                        vmHideIndicatorStart = vm.hideIndicatorStart;
                    }
                    updateRegistration(7, vmHideIndicatorStart);


                    if (vmHideIndicatorStart != null) {
                        // read vm.hideIndicatorStart.get()
                        vmHideIndicatorStartGet = vmHideIndicatorStart.get();
                    }
                if((dirtyFlags & 0x18080L) != 0) {
                    if(vmHideIndicatorStartGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read vm.hideIndicatorStart.get()?View.GONE:View.VISIBLE
                    vmHideIndicatorStartGetViewGONEViewVISIBLE = ((vmHideIndicatorStartGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Feeds mboundView10's text. It becomes null when vm or the field is null.
            if ((dirtyFlags & 0x18100L) != 0) {


                    if (vm != null) {
                        // read vm.menstrualStatus
                        vmMenstrualStatus = vm.menstrualStatus;
                    }
                    updateRegistration(8, vmMenstrualStatus);


                    if (vmMenstrualStatus != null) {
                        // read vm.menstrualStatus.get()
                        vmMenstrualStatusGet = vmMenstrualStatus.get();
                    }
            }
            // Feeds the curMonth header text.
            if ((dirtyFlags & 0x18400L) != 0) {


                    if (vm != null) {
                        // read vm.selectYearMonth
                        vmSelectYearMonth = vm.selectYearMonth;
                    }
                    updateRegistration(10, vmSelectYearMonth);


                    if (vmSelectYearMonth != null) {
                        // read vm.selectYearMonth.get()
                        vmSelectYearMonthGet = vmSelectYearMonth.get();
                    }
            }
            // The boolean is handed to calendarView.scrollToCurrent every time slot 11 or the vm
            // changes, including when the value is false.
            if ((dirtyFlags & 0x18800L) != 0) {


                    if (vm != null) {
                        // read vm.jumpToDay
                        vmJumpToDay = vm.jumpToDay;
                    }
                    updateRegistration(11, vmJumpToDay);


                    if (vmJumpToDay != null) {
                        // read vm.jumpToDay.get()
                        vmJumpToDayGet = vmJumpToDay.get();
                    }
            }
            // A true hideIndicatorEnd makes the next-side label GONE.
            if ((dirtyFlags & 0x19000L) != 0) {


                    if (vm != null) {
                        // read vm.hideIndicatorEnd
                        vmHideIndicatorEnd = vm.hideIndicatorEnd;
                    }
                    updateRegistration(12, vmHideIndicatorEnd);


                    if (vmHideIndicatorEnd != null) {
                        // read vm.hideIndicatorEnd.get()
                        vmHideIndicatorEndGet = vmHideIndicatorEnd.get();
                    }
                if((dirtyFlags & 0x19000L) != 0) {
                    if(vmHideIndicatorEndGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read vm.hideIndicatorEnd.get()?View.GONE:View.VISIBLE
                    vmHideIndicatorEndGetViewGONEViewVISIBLE = ((vmHideIndicatorEndGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Feeds mboundView16. Mask 0x1a000 is slot 13 plus the vm and invalidate bits.
            if ((dirtyFlags & 0x1a000L) != 0) {


                    if (vm != null) {
                        // read vm.cycleDays
                        vmCycleDays = vm.cycleDays;
                    }
                    updateRegistration(13, vmCycleDays);


                    if (vmCycleDays != null) {
                        // read vm.cycleDays.get()
                        vmCycleDaysGet = vmCycleDays.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18000L) != 0) {

            // From here on, each view is touched only if its mask matches. Values read as null
            // because vm was null are still applied, which clears listeners and texts.
            this.calendarView.setOnCalendarSelectListener(vmOnCalendarSelectListener);
            this.calendarView.setOnMonthChangeListener(vmOnMonthChangeListener);
            this.mboundView11.setOnClickListener(vmMenstrualSwitchListener);
            // The today command is attached through the mvvmhabit click adapter with false as its
            // third argument.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, vmTodayClickCommand, false);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            // Gated on schemeDate (0x20), so a month or selection change does not resend the map.
            this.calendarView.setSchemeDate(vmSchemeDateGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            // Runs on a jumpToDay change, passing the current boolean to the calendar.
            this.calendarView.scrollToCurrent(vmJumpToDayGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.curMonth, vmSelectYearMonthGet);
        }
        // Only full invalidate sets 0x10000, and setVm does not. These listeners and RecyclerView
        // settings are therefore installed once and survive model swaps, and the click callbacks
        // read mVm when clicked.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.mboundView1.setOnClickListener(mCallback5);
            // No plain change listener is passed. The inverse listener is the one that reports
            // checked-state changes back to the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView12, null, mboundView12androidCheckedAttrChanged);
            // Installs the layout manager built from the arguments 0 and false, and the horizontal
            // line manager on the next line, once for the list.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView17, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(0, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.FALSE)));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView17, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
            this.mboundView3.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmMenstrualStatusGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            // Pushes the model's switch state. When vm or the field is null, the switch is set to
            // false.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView12, vmMenstrualSwitchGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // One boolean drives three cards: the VISIBLE-when-true value goes to mboundView13 and
            // mboundView9, and the opposite to mboundView18.
            this.mboundView13.setVisibility(vmShowFutureTimeVmSelectDateGetViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(vmShowFutureTimeVmSelectDateGetViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(vmShowFutureTimeVmSelectDateGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmSelectDateNameGet);
        }
        if ((dirtyFlags & 0x18208L) != 0) {

            // The same style title is shown in two places, so both texts always change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmSelectStyleTitleVmStyleGetVmForecastGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, vmSelectStyleTitleVmStyleGetVmForecastGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // Applied only when style changed (0x200) or on a vm or full refresh, matching the
            // narrower computation above.
            this.mboundView15.setTextColor(vmSelectStyleColorVmStyleGet);
            this.mboundView19.setTextColor(vmSelectStyleColorVmStyleGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, vmCycleDaysGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            // Rebinds the list adapter with the model's item binding and list. The four trailing
            // nulls are the optional arguments that are not used here.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView17, stateItemViewModelViewModelStateItemViewModelsViewModelBinding, vmStateItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            // INVISIBLE rather than GONE, so hiding the today button keeps its space in the
            // header.
            this.mboundView5.setVisibility(vmShowTodaySelectMonthViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmDateFormatSelectMonth);
        }
        if ((dirtyFlags & 0x18050L) != 0) {

            // Both neighbour labels are reapplied whenever isRTL or selectMonth changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmDateFormatLeftMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmDateFormatRightMonth);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // Visibility of the previous-side label comes from hideIndicatorStart alone.
            this.mboundView6.setVisibility(vmHideIndicatorStartGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            // Visibility of the next-side label comes from hideIndicatorEnd alone.
            this.mboundView8.setVisibility(vmHideIndicatorEndGetViewGONEViewVISIBLE);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Final, and assigned in the constructor before the first rebind that attaches it to
     * mboundView1.
     */
    private final android.view.View.OnClickListener mCallback5;

    /**
     * sourceId is the number each listener was constructed with: 2 comes from mboundView3 and runs
     * onMonthChangedIn, and 1 comes from mboundView1 and runs onMonthChangedDe. Other ids fall
     * through and do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // vm.onMonthChangedIn
                com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // The model is read at click time. With no model set, the click is ignored.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onMonthChangedIn();
                }
                break;
            }
            case 1: {
                // vm.onMonthChangedDe
                com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // The same null check as case 2 applies here, so a click with no model set does
                // nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onMonthChangedDe();
                }
                break;
            }
        }
    }
}
