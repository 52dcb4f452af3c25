/*
 * Keeps the reminder edit screen in step with a WatchReminderEditViewModel: eight type buttons,
 * the time label, the content field, the weekday chooser and the save button. setVm and the four
 * observed model fields (reminder, content, canSave, workingOn) each set one bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, re-reads only the dirty
 * values and then writes them to the views. Input flows back the other way: a text watcher copies
 * editView's text into vm.content, and button clicks pass through numbered OnClickListener objects
 * to _internalCallbackOnClick, which calls vm.switchReminderType. The text watcher and click
 * listeners are attached only in the pass after invalidateAll, which the constructor calls.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Implements the Listener interface so that all eight shared OnClickListener objects can call back
 * into _internalCallbackOnClick with their own source id.
 */
public class ActivityWatchReminderEditBindingImpl extends ActivityWatchReminderEditBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only app_bar is looked up by resource id, into slot 13 of the bindings array; slots 0 to
        // 12 are filled from the markers in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 13);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    @NonNull
    private final android.widget.ImageButton mboundView6;
    @NonNull
    private final android.widget.ImageButton mboundView7;
    @NonNull
    private final android.widget.ImageButton mboundView8;
    /**
     * Weekday chooser that is fed vm.workingOn in executeBindings.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.WeekChooseView mboundView11;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback18;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener editViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text edit in editView once setTextWatcher has registered it in the 0x20
        // pass. If vm or vm.content is null, the typed text is dropped and not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.content
            //         is vm.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editView);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.content != null
            boolean vmContentJavaLangObjectNull = false;
            // vm
            com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmContentJavaLangObjectNull = (vm.content) != (null);
                if (vmContentJavaLangObjectNull) {




                    // This set() notifies onChangeVmContent, which marks bit 0x2, so the next pass
                    // writes the same string back into editView.
                    vm.content.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    /**
     * mapBindings fills a 14-slot array, one slot per bound view, using the tags for slots 0 to 12
     * and sViewsWithIds for slot 13.
     */
    public ActivityWatchReminderEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWatchReminderEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed fields, matching local field ids 0 to 3 in updateRegistration
        // and onFieldChange. The slot indices decide which view each base field holds: editView is
        // slot 9, timeView 10 and saveButton 12.
        super(bindingComponent, root, 4
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the markers that mapBindings used to locate each view.
        this.editView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.prisavan.module_interaction.ui.widget.WeekChooseView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageButton) bindings[8];
        this.mboundView8.setTag(null);
        this.saveButton.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 3);
        // Each listener carries the source id that _internalCallbackOnClick switches on. Ids 1 to
        // 8 follow the buttons mboundView1 to mboundView8, so mCallback13 is id 1 and mCallback20
        // is id 8; the field suffix is not the id.
        mCallback19 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 7);
        mCallback16 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 4);
        mCallback17 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 6);
        // Schedules the first full pass, which is also the only pass that attaches the listeners
        // created above.
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags are 0x1 reminder, 0x2 content, 0x4 canSave, 0x8 workingOn, 0x10 vm
     * replaced and 0x20 full refresh. Assigning 0x20 alone is enough because every mask in
     * executeBindings includes it. The assignment also replaces the initial all-ones value instead
     * of adding to it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a pass was requested but executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is handled; any other id changes nothing and returns false.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x10, which every section of executeBindings except the listener set-up tests. A
     * new model therefore has all four fields re-read and re-registered. The click and text
     * listeners need no change because they read mVm each time they fire.
     */
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding's vm property about the swap before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration: 0 reminder, 1
        // content, 2 canSave, 3 workingOn. Returning true makes the caller request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmReminder((androidx.databinding.ObservableField<com.prisavan.module_service.device_bean.MyReminder>) object, fieldId);
            case 1 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCanSave((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmWorkingOn((androidx.databinding.ObservableArrayList<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the reminder dirty. Any other property id returns
     * false and leaves the views as they are.
     */
    private boolean onChangeVmReminder(androidx.databinding.ObservableField<com.prisavan.module_service.device_bean.MyReminder> VmReminder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeVmReminder, applied to bit 0x2 for the content text.
     */
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, applied to bit 0x4 for the save button's enabled state.
     */
    private boolean onChangeVmCanSave(androidx.databinding.ObservableBoolean VmCanSave, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, applied to bit 0x8 for the selected weekdays.
     */
    private boolean onChangeVmWorkingOn(androidx.databinding.ObservableArrayList<java.lang.Integer> VmWorkingOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every dirty value is read first and the views are written afterwards. Each section is gated
     * by a mask made of its field's own bit plus 0x10 and 0x20, so a model swap or a full refresh
     * re-runs it too.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that lands during this pass
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmReminderDateHHmmJavaLangString = null;
        boolean vmCanSaveGet = false;
        androidx.databinding.ObservableArrayList<java.lang.Integer> vmWorkingOn = null;
        com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel vm = mVm;
        androidx.databinding.ObservableField<com.prisavan.module_service.device_bean.MyReminder> vmReminder = null;
        com.prisavan.module_service.device_bean.MyReminder vmReminderGet = null;
        com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType reminderType = null;
        java.lang.String vmContentGet = null;
        androidx.databinding.ObservableBoolean vmCanSave = null;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        boolean typeSleep = false;
        boolean typeCustom = false;
        boolean typeTakeExercises = false;
        boolean typeEat = false;
        boolean typeTakePills = false;
        boolean typeBillingDate = false;
        boolean typeMeet = false;
        boolean typePersonal = false;
        int vmReminderHour = 0;
        int vmReminderMinute = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is reminder (0x1), vm (0x10) and full (0x20). For example, a reminder change
            // alone gives 0x1 & 0x31 = 0x1, so this block runs while the canSave and content
            // blocks are skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.reminder
                        vmReminder = vm.reminder;
                    }
                    // Registers vm.reminder as local field 0 so that its set() reaches
                    // onChangeVmReminder; this runs even when vm is null.
                    updateRegistration(0, vmReminder);


                    if (vmReminder != null) {
                        // read vm.reminder.get()
                        vmReminderGet = vmReminder.get();
                    }


                    // With no vm or no reminder, the type stays null and hour and minute stay 0.
                    // Every type flag is then false, so all buttons go transparent, editView is
                    // disabled and the time label shows formatDateHHmm(0, 0).
                    if (vmReminderGet != null) {
                        // read vm.reminder.get().type
                        reminderType = vmReminderGet.type;
                        // read vm.reminder.get().hour
                        vmReminderHour = vmReminderGet.hour;
                        // read vm.reminder.get().minute
                        vmReminderMinute = vmReminderGet.minute;
                    }


                    // read vm.reminder.get().type == com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.Sleep
                    typeSleep = (reminderType) == (com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.Sleep);
                    // read vm.reminder.get().type == com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.Custom
                    typeCustom = (reminderType) == (com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.Custom);
                    // read vm.reminder.get().type == com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.TakeExercises
                    typeTakeExercises = (reminderType) == (com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.TakeExercises);
                    // read vm.reminder.get().type == com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.Eat
                    typeEat = (reminderType) == (com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.Eat);
                    // read vm.reminder.get().type == com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.TakePills
                    typeTakePills = (reminderType) == (com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.TakePills);
                    // read vm.reminder.get().type == com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.BillingDate
                    typeBillingDate = (reminderType) == (com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.BillingDate);
                    // read vm.reminder.get().type == com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.Meet
                    typeMeet = (reminderType) == (com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.Meet);
                    // read vm.reminder.get().type == com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.Personal
                    typePersonal = (reminderType) == (com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.Personal);

                // read com.prisavan.module_service.util.DateUtils.formatDateHHmm(vm.reminder.get().hour, vm.reminder.get().minute)
                vmReminderDateHHmmJavaLangString = com.prisavan.module_service.util.DateUtils.formatDateHHmm(vmReminderHour, vmReminderMinute);
            }
        }

        // 0x34 is canSave (0x4), vm and full. When vm or canSave is null, vmCanSaveGet stays false
        // and the save button ends up disabled.
        if ((dirtyFlags & 0x34L) != 0) {

                if (vm != null) {
                    // read vm.canSave
                    vmCanSave = vm.canSave;
                }
                updateRegistration(2, vmCanSave);


                if (vmCanSave != null) {
                    // read vm.canSave.get()
                    vmCanSaveGet = vmCanSave.get();
                }
        }
        // Only registers and reads the list; with a null vm, null is what reaches setSelectedDays.
        if ((dirtyFlags & 0x38L) != 0) {



                if (vm != null) {
                    // read vm.workingOn
                    vmWorkingOn = vm.workingOn;
                }
                updateRegistration(3, vmWorkingOn);
        }
        // 0x32 is content (0x2), vm and full; vmContentGet stays null if vm or content is missing.
        if ((dirtyFlags & 0x32L) != 0) {

                if (vm != null) {
                    // read vm.content
                    vmContent = vm.content;
                }
                updateRegistration(1, vmContent);


                if (vmContent != null) {
                    // read vm.content.get()
                    vmContentGet = vmContent.get();
                }
        }
        // reminderType holds a single value, so at most one of the eight buttons below gets
        // primary_color and the others get transparent.
        if ((dirtyFlags & 0x31L) != 0) {
            // only custom reminders have editable text

            this.editView.setEnabled(typeCustom);
            this.editView.setFocusableInTouchMode(typeCustom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, vmReminderDateHHmmJavaLangString);
            // setImageTintList needs API 21, so on older builds the buttons show no highlight for
            // the chosen type.
            if (getBuildSdkInt() >= 21) {

                // Button to type mapping is mboundView1 Meet, 2 Sleep, 3 Personal, 4
                // TakeExercises, 5 TakePills, 6 Eat, 7 BillingDate and 8 Custom, the same order as
                // click ids 1 to 8. For example, a Sleep reminder tints only mboundView2.
                this.mboundView1.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(getColorFromResource(this.mboundView1, (typeMeet) ? (R.color.primary_color) : (R.color.transparent))));
                this.mboundView2.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(getColorFromResource(this.mboundView2, (typeSleep) ? (R.color.primary_color) : (R.color.transparent))));
                this.mboundView3.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(getColorFromResource(this.mboundView3, (typePersonal) ? (R.color.primary_color) : (R.color.transparent))));
                this.mboundView4.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(getColorFromResource(this.mboundView4, (typeTakeExercises) ? (R.color.primary_color) : (R.color.transparent))));
                this.mboundView5.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(getColorFromResource(this.mboundView5, (typeTakePills) ? (R.color.primary_color) : (R.color.transparent))));
                this.mboundView6.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(getColorFromResource(this.mboundView6, (typeEat) ? (R.color.primary_color) : (R.color.transparent))));
                this.mboundView7.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(getColorFromResource(this.mboundView7, (typeBillingDate) ? (R.color.primary_color) : (R.color.transparent))));
                this.mboundView8.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(getColorFromResource(this.mboundView8, (typeCustom) ? (R.color.primary_color) : (R.color.transparent))));
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editView, vmContentGet);
        }
        // Only a full invalidation sets 0x20, so the watcher and click listeners are attached once
        // rather than on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            // This watcher carries editView's text back into vm.content through
            // editViewandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editViewandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback13);
            this.mboundView2.setOnClickListener(mCallback14);
            this.mboundView3.setOnClickListener(mCallback15);
            this.mboundView4.setOnClickListener(mCallback16);
            this.mboundView5.setOnClickListener(mCallback17);
            this.mboundView6.setOnClickListener(mCallback18);
            this.mboundView7.setOnClickListener(mCallback19);
            this.mboundView8.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Runs on workingOn changes and on a model swap, so the chooser always shows the
            // current model's list.
            this.mboundView11.setSelectedDays(vmWorkingOn);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Uses the value read in the 0x34 block above, which is false when there is no model.
            this.saveButton.setEnabled(vmCanSaveGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm when the click happens, so a click with no model does nothing and a
        // later setVm needs no new listeners. Case numbers match the button order given at the
        // tint mapping: 1 Meet up to 8 Custom.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.switchReminderType(com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.Meet);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.switchReminderType(com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.Sleep);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.switchReminderType(com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.Personal);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.switchReminderType(com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.TakeExercises);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.switchReminderType(com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.TakePills);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.switchReminderType(com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.Eat);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.switchReminderType(com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.BillingDate);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchReminderEditViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.switchReminderType(com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType.Custom);
                }
                break;
            }
        }
    }
}
