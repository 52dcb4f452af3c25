/*
 * Binds a four-character passcode entry screen to a WatchPasswordInputViewModel with two-way text
 * binding. The vm's title, hint and value observable fields each own a dirty bit and an observer
 * slot, and executeBindings recomputes only the parts whose bits are set: the title goes to the
 * app bar, the hint to a text view, and the value to the edit text and four indicator icons.
 * Typing flows back through editTextandroidTextAttrChanged into vm.value, whose change
 * notification sets the value bit and triggers a rebind that redraws the indicators. The edit
 * text's length limit and text listener are set only on a full invalidation.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityWatchPasswordInputBindingImpl extends ActivityWatchPasswordInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 8 is found by view id; slots 0 to 7 come from view tags, including the app bar at 1
        // and the edit text at 7.
        sViewsWithIds.put(R.id.input_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final net.steamcrafted.materialiconlib.MaterialIconView mboundView2;
    @NonNull
    private final net.steamcrafted.materialiconlib.MaterialIconView mboundView3;
    @NonNull
    private final net.steamcrafted.materialiconlib.MaterialIconView mboundView4;
    @NonNull
    private final net.steamcrafted.materialiconlib.MaterialIconView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when the edit text's text changes; copies the current text into vm.value. If the
        // vm or its value field is null, the typed text is not written anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.value
            //         is vm.value.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // vm.value
            androidx.databinding.ObservableField<java.lang.String> vmValue = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.prisavan.module_interaction.ui.page.password.WatchPasswordInputViewModel vm = mVm;
            // vm.value != null
            boolean vmValueJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmValue = vm.value;

                vmValueJavaLangObjectNull = (vmValue) != (null);
                if (vmValueJavaLangObjectNull) {




                    // Setting the field notifies the observer in slot 2, which sets bit 0x4 and
                    // schedules a rebind; the adapter's setText returns early when the text is
                    // already the same, so the round trip does not repeat.
                    vmValue.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActivityWatchPasswordInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 7 for tagged views, 8 for the input container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWatchPasswordInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed field slots: 0 title, 1 hint, 2 value, matching the cases in onFieldChange
        // and the updateRegistration calls.
        super(bindingComponent, root, 3
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        // The app bar and edit text also carry mapping tags, so theirs are cleared here as well.
        this.appBar.setTag(null);
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (net.steamcrafted.materialiconlib.MaterialIconView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (net.steamcrafted.materialiconlib.MaterialIconView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (net.steamcrafted.materialiconlib.MaterialIconView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (net.steamcrafted.materialiconlib.MaterialIconView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; 0x1, 0x2 and 0x4 mark title, hint and value
                // changes, and 0x8 a new vm.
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
        // Any other id returns false, telling the caller this binding has no such variable.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.password.WatchPasswordInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.password.WatchPasswordInputViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new vm can change every vm-derived view, so 0x8 is part of the title, hint and
            // value masks in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers must stay in step with the updateRegistration calls; a
                // mismatch would route a change to the wrong dirty bit.
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // Only whole-object notifications mark the title dirty; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHint(androidx.databinding.ObservableField<java.lang.String> VmHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmValue(androidx.databinding.ObservableField<java.lang.String> VmValue, int fieldId) {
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
            // Bits are taken and cleared atomically, so a change arriving during the pass leads to
            // another pass.
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.password.WatchPasswordInputViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmTitle1 = null;
        java.lang.String vmTitleInt1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmHint1 = null;
        java.lang.String vmHintInt1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmValue1 = null;
        java.lang.String vmValueInt1 = null;
        int vmValueLength = 0;
        boolean vmValueGetLengthOne = false;
        boolean vmValueGetLengthTwo = false;
        boolean vmValueGetLengthThree = false;
        boolean vmValueGetLengthFour = false;
        int vmValueGetLengthOneColor = 0;
        int vmValueGetLengthTwoColor = 0;
        int vmValueGetLengthThreeColor = 0;
        int vmValueGetLengthFourColor = 0;
        net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue vmValueGetLengthOneIcon = null;
        net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue vmValueGetLengthTwoIcon = null;
        net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue vmValueGetLengthThreeIcon = null;
        net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue vmValueGetLengthFourIcon = null;
        // The same listener instance is installed on each full bind.
        androidx.databinding.InverseBindingListener editTextAttrChanged = editTextandroidTextAttrChanged;

        // 0x1f covers all five bits; when none is set, nothing is read from the vm.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = full (0x10) | vm (0x8) | title (0x1).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle1 = vm.title;
                    }
                    // register change callback
                    updateRegistration(0, vmTitle1);


                    if (vmTitle1 != null) {
                        // read vm.title.get()
                        vmTitleInt1 = vmTitle1.get();
                    }
            }
            // 0x1a = full (0x10) | vm (0x8) | hint (0x2).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.hint
                        vmHint1 = vm.hint;
                    }
                    // register change callback
                    updateRegistration(1, vmHint1);


                    if (vmHint1 != null) {
                        // read vm.hint.get()
                        vmHintInt1 = vmHint1.get();
                    }
            }
            // 0x1c = full (0x10) | vm (0x8) | value (0x4). A null vm or null value field drops the
            // slot 2 registration and gives a length of 0, so every indicator shows as empty.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.value
                        vmValue1 = vm.value;
                    }
                    // register change callback
                    updateRegistration(2, vmValue1);


                    if (vmValue1 != null) {
                        // read vm.value.get()
                        vmValueInt1 = vmValue1.get();
                    }


                    // read vm.value.get().length()
                    vmValueLength = ((vmValueInt1) != (null)) ? (vmValueInt1.length()) : (0);
                    // read (vm.value.get().length()) >= (2)
                    vmValueGetLengthTwo = (vmValueLength) >= (2);
                    // read (vm.value.get().length()) >= (4)
                    vmValueGetLengthFour = (vmValueLength) >= (4);
                    // read (vm.value.get().length()) >= (3)
                    vmValueGetLengthThree = (vmValueLength) >= (3);
                    // read (vm.value.get().length()) >= (1)
                    vmValueGetLengthOne = (vmValueLength) >= (1);
                // These OR-ed bits only record the branch taken in this pass; nothing reads them
                // afterwards.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(vmValueGetLengthTwo) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(vmValueGetLengthFour) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(vmValueGetLengthThree) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(vmValueGetLengthOne) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read vm.value.get().length() >= 2 ? 0xff1e87ff : 0xff999999
                vmValueGetLengthTwoColor = ((vmValueGetLengthTwo) ? (0xff1e87ff) : (0xff999999));
                // Indicator n is filled once at least n characters are entered. Example: the value
                // "12" has length 2, so indicators one and two get CIRCLE and the first color
                // constant, while three and four get CIRCLE_OUTLINE and the second.
                if (vmValueGetLengthTwo) {
                    // read vm.value.get().length() >= 2 ? IconValue.CIRCLE : IconValue.CIRCLE_OUTLINE
                    vmValueGetLengthTwoIcon = net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CIRCLE;
                }
                else {
                    // read vm.value.get().length() >= 2 ? IconValue.CIRCLE : IconValue.CIRCLE_OUTLINE
                    vmValueGetLengthTwoIcon = net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CIRCLE_OUTLINE;
                }
                // Threshold 4 means only a four-character value fills the last indicator; the max
                // length of 4 set on the edit text keeps typed input from going past that.
                if (vmValueGetLengthFour) {
                    // read vm.value.get().length() >= 4 ? IconValue.CIRCLE : IconValue.CIRCLE_OUTLINE
                    vmValueGetLengthFourIcon = net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CIRCLE;
                }
                else {
                    // read vm.value.get().length() >= 4 ? IconValue.CIRCLE : IconValue.CIRCLE_OUTLINE
                    vmValueGetLengthFourIcon = net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CIRCLE_OUTLINE;
                }
                // read vm.value.get().length() >= 4 ? 0xff1e87ff : 0xff999999
                vmValueGetLengthFourColor = ((vmValueGetLengthFour) ? (0xff1e87ff) : (0xff999999));
                // read vm.value.get().length() >= 3 ? 0xff1e87ff : 0xff999999
                vmValueGetLengthThreeColor = ((vmValueGetLengthThree) ? (0xff1e87ff) : (0xff999999));
                if (vmValueGetLengthThree) {
                    // read vm.value.get().length() >= 3 ? IconValue.CIRCLE : IconValue.CIRCLE_OUTLINE
                    vmValueGetLengthThreeIcon = net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CIRCLE;
                }
                else {
                    // read vm.value.get().length() >= 3 ? IconValue.CIRCLE : IconValue.CIRCLE_OUTLINE
                    vmValueGetLengthThreeIcon = net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CIRCLE_OUTLINE;
                }
                // read vm.value.get().length() >= 1 ? 0xff1e87ff : 0xff999999
                vmValueGetLengthOneColor = ((vmValueGetLengthOne) ? (0xff1e87ff) : (0xff999999));
                if (vmValueGetLengthOne) {
                    // read vm.value.get().length() >= 1 ? IconValue.CIRCLE : IconValue.CIRCLE_OUTLINE
                    vmValueGetLengthOneIcon = net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CIRCLE;
                }
                else {
                    // read vm.value.get().length() >= 1 ? IconValue.CIRCLE : IconValue.CIRCLE_OUTLINE
                    vmValueGetLengthOneIcon = net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CIRCLE_OUTLINE;
                }
            }
        }
        // The title is pushed only when its own bit, the vm bit or the full bit is set.
        if ((dirtyFlags & 0x19L) != 0) {

            this.appBar.setTitle(vmTitleInt1);
        }
        // Applied only on a full invalidation: limits input to 4 characters and installs the
        // inverse listener with no before, on or after text callbacks. Replacing the vm does not
        // reinstall it.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.editText, 4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextAttrChanged);
        }
        // The edit text and the four indicators mboundView2 to mboundView5 (thresholds 1 to 4) are
        // always updated together from the same length.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, vmValueInt1);
            this.mboundView2.setColor(vmValueGetLengthOneColor);
            this.mboundView2.setIcon(vmValueGetLengthOneIcon);
            this.mboundView3.setColor(vmValueGetLengthTwoColor);
            this.mboundView3.setIcon(vmValueGetLengthTwoIcon);
            this.mboundView4.setColor(vmValueGetLengthThreeColor);
            this.mboundView4.setIcon(vmValueGetLengthThreeIcon);
            this.mboundView5.setColor(vmValueGetLengthFourColor);
            this.mboundView5.setIcon(vmValueGetLengthFourIcon);
        }
        // The hint text view updates on its own bit, the vm bit or the full bit; a null hint field
        // leaves it set to null.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmHintInt1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
