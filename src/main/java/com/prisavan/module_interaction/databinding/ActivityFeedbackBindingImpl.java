/*
 * Binds the feedback screen's views to a FeedbackViewModel and keeps them in step with four of its
 * observable fields. A change to the view model or to an observed field sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits and updates only the
 * views whose inputs changed. Text typed into the EditText flows back into vm.content through an
 * inverse listener, and the app bar's back button calls vm.finishActivity. The constructor calls
 * invalidateAll, so the first pass fills every view and attaches the one-time listeners.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.generated.callback.OnClickListener;

/**
 * Also acts as the listener behind mCallback12, so the back-button click arrives in
 * _internalCallbackOnClick with the source id it was created with.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding implements OnClickListener.Listener {

    /**
     * Both tables are null: the layout includes no other layout and mapBindings needs no
     * id-to-slot map to find the twelve views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The bound views are named by their slot in the bindings array; slot 1, the app bar, is held
     * by the superclass as appBar.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ImagePickView mboundView6;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText's text changes and copies the text into vm.content; it does
        // nothing while vm or vm.content is null. Setting vm.content reports a whole-object
        // change, which reaches onChangeVmContent and schedules a rebind that pushes the same text
        // back to the EditText.
        @Override
        public void onChange() {
            // Inverse of vm.content
            //         is vm.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // vm.content
            androidx.databinding.ObservableField<java.lang.String> vmContent = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.prisavan.module_interaction.ui.page.feedback.FeedbackViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmContent = vm.content;

                if (vmContent != null) {
                    // read vm.content.set(callbackArg_0)
                    vmContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings collects the views from the root into a twelve-slot array, indices 0 to 11,
     * which the private constructor unpacks.
     */
    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 sizes the base class's table of observed fields, matching registration
        // ids 0 to 3 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            );
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.button.MaterialButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prisavan.module_interaction.ui.widget.ImagePickView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.button.MaterialButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.button.MaterialButton) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        // Leaves only bit 0x20 set, so the first executeBindings fills every view and installs the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them. Bit 0x20 is inside every mask
                // executeBindings tests except 0x5000, and the 0x33 branch adds 0x5000 itself when
                // it is needed, so this one bit forces a full pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to consume it.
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
     * Only BR.vm is accepted; any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 falls inside the 0x30, 0x33, 0x34 and 0x38 masks, so a new view model re-reads its
     * click handlers and all four observed fields. notifyPropertyChanged(BR.vm) tells anyone
     * observing this binding that vm was replaced.
     */
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.feedback.FeedbackViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Routes a change from a registered observable to its handler by the local id given to
     * updateRegistration: 0 feedBackSuccess, 1 isFeedbackPage, 2 content, 3 images. Returning true
     * makes the base class schedule a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFeedBackSuccess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIsFeedbackPage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmImages((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its own bit (0x1 here) only for a whole-object change, BR._all; any other
     * field id returns false and leaves the flags alone.
     */
    private boolean onChangeVmFeedBackSuccess(androidx.databinding.ObservableBoolean VmFeedBackSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the visibility of mboundView2, mboundView8 and mboundView10.
     */
    private boolean onChangeVmIsFeedbackPage(androidx.databinding.ObservableBoolean VmIsFeedbackPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the EditText text and the length counter in mboundView5.
     */
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the picker's list and its addable state.
     */
    private boolean onChangeVmImages(androidx.databinding.ObservableArrayList<java.lang.String> VmImages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and clears them under the lock, so a change arriving during this pass
     * sets fresh bits for the next one. Bits 0x1 to 0x20 come from the fields; the higher bits
     * exist only in the local copy and record which branch of a conditional needs which value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.feedback.FeedbackViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmFeedBackSuccess = null;
        boolean vmFeedBackSuccessGet = false;
        androidx.databinding.ObservableBoolean vmIsFeedbackPage = null;
        boolean vmIsFeedbackPageGet = false;
        int vmIsFeedbackPageViewVISIBLEViewGONE = 0;
        int vmFeedBackSuccessViewVISIBLEViewGONE = 0;
        int vmFeedBackSuccessViewGONEViewVISIBLE = 0;
        int vmIsFeedbackPageViewGONEVmFeedBackSuccessViewVISIBLEViewGONE = 0;
        int vmIsFeedbackPageViewGONEVmFeedBackSuccessViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener vmOnAddImageClickListener = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand vmOnSubmitClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.String> vmOnRemoveImageClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand vmOnDoneClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        java.lang.String vmContentGet = null;
        java.lang.String vmContentLengthJavaLangString255 = null;
        androidx.databinding.ObservableArrayList<java.lang.String> vmImages = null;
        boolean vmImagesSizeInt4 = false;

        // 0x3f covers all six input bits. The feedBackSuccess block sits outside this one because
        // its trigger bits, 0x5000, are only set inside it.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x30, a new vm or a full rebind, re-reads the four click handlers; with vm null they
            // stay null and are bound as null.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (vm != null) {
                        // read vm.onAddImageClickListener
                        vmOnAddImageClickListener = vm.onAddImageClickListener;
                        // read vm.onSubmitClickCommand
                        vmOnSubmitClickCommand = vm.onSubmitClickCommand;
                        // read vm.onRemoveImageClickCommand
                        vmOnRemoveImageClickCommand = vm.onRemoveImageClickCommand;
                        // read vm.onDoneClickCommand
                        vmOnDoneClickCommand = vm.onDoneClickCommand;
                    }
            }
            // 0x33: panel visibility depends on isFeedbackPage and, through it, on
            // feedBackSuccess, so a change to either field, to vm, or a full rebind recomputes it.
            if ((dirtyFlags & 0x33L) != 0) {


                    if (vm != null) {
                        // read vm.isFeedbackPage
                        vmIsFeedbackPage = vm.isFeedbackPage;
                    }
                    // Registers id 1 on the current isFeedbackPage so its later set() calls reach
                    // onChangeVmIsFeedbackPage; passing null drops the previous registration.
                    updateRegistration(1, vmIsFeedbackPage);


                    if (vmIsFeedbackPage != null) {
                        // read vm.isFeedbackPage.get()
                        vmIsFeedbackPageGet = vmIsFeedbackPage.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(vmIsFeedbackPageGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // the result panels read vm.feedBackSuccess only while the feedback page is hidden
                if((dirtyFlags & 0x33L) != 0) {
                    // Example: isFeedbackPage false sets 0x5000, the bits 0x1000 and 0x4000, one
                    // per panel value below; true sets 0xa000 and the feedBackSuccess block is
                    // skipped.
                    if(vmIsFeedbackPageGet) {
                            dirtyFlags |= 0xa000L;
                    }
                    else {
                            dirtyFlags |= 0x5000L;
                    }
                }

                // 0x32 leaves out 0x1, since a feedBackSuccess change alone cannot alter
                // mboundView2's visibility.
                if((dirtyFlags & 0x32L) != 0) {
                    // read vm.isFeedbackPage.get() ? View.VISIBLE : View.GONE
                    vmIsFeedbackPageViewVISIBLEViewGONE = ((vmIsFeedbackPageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // 0x34 re-reads vm.content and rebuilds the counter text.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (vm != null) {
                        // read vm.content
                        vmContent = vm.content;
                    }
                    // Registration id 2 ties the current content field to onChangeVmContent.
                    updateRegistration(2, vmContent);


                    // A null vm, field or text leaves the length at 0: "hello" gives "5/255", null
                    // gives "0/255".
                    if (vmContent != null) {
                        // read vm.content.get()
                        vmContentGet = vmContent.get();
                    }


                    // read (vm.content.get().length()) + "/255"
                    vmContentLengthJavaLangString255 = (vmContentGet != null ? vmContentGet.length() : 0) + "/255";
            }
            // 0x38 re-reads vm.images. The picker stays addable below four entries: 3 images give
            // true, 4 give false, and a null list counts as 0 and gives true.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (vm != null) {
                        // read vm.images
                        vmImages = vm.images;
                    }
                    updateRegistration(3, vmImages);


                    // read vm.images.size() < 4
                    vmImagesSizeInt4 = (vmImages != null ? vmImages.size() : 0) < 4;
            }
        }
        // Runs only when the 0x33 branch chose 0x5000, and registers id 0 on feedBackSuccess so
        // its set() calls come back through onChangeVmFeedBackSuccess.
        if ((dirtyFlags & 0x5000L) != 0) {


                if (vm != null) {
                    // read vm.feedBackSuccess
                    vmFeedBackSuccess = vm.feedBackSuccess;
                }
                updateRegistration(0, vmFeedBackSuccess);


                if (vmFeedBackSuccess != null) {
                    // read vm.feedBackSuccess.get()
                    vmFeedBackSuccessGet = vmFeedBackSuccess.get();
                }
            if((dirtyFlags & 0x1000L) != 0) {
                if(vmFeedBackSuccessGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x4000L) != 0) {
                if(vmFeedBackSuccessGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // 0x1000 yields VISIBLE on success and 0x4000 yields VISIBLE on failure; both come
            // from the same 0x5000, so one value shows where the other hides.
            if((dirtyFlags & 0x1000L) != 0) {
                // read vm.feedBackSuccess.get() ? View.VISIBLE : View.GONE
                vmFeedBackSuccessViewVISIBLEViewGONE = ((vmFeedBackSuccessGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x4000L) != 0) {
                // read vm.feedBackSuccess.get() ? View.GONE : View.VISIBLE
                vmFeedBackSuccessViewGONEViewVISIBLE = ((vmFeedBackSuccessGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // With isFeedbackPage true both panels get GONE, and the unread feedBackSuccess values,
        // still 0 (View.VISIBLE), are discarded by the ternary. Example: false with success true
        // makes mboundView8 VISIBLE and mboundView10 GONE; success false reverses them.
        if ((dirtyFlags & 0x33L) != 0) {
                // read vm.isFeedbackPage.get() ? View.GONE : (vm.feedBackSuccess.get() ? View.VISIBLE : View.GONE)
                vmIsFeedbackPageViewGONEVmFeedBackSuccessViewVISIBLEViewGONE = vmIsFeedbackPageGet ? android.view.View.GONE : vmFeedBackSuccessViewVISIBLEViewGONE;
                // read vm.isFeedbackPage.get() ? View.GONE : (vm.feedBackSuccess.get() ? View.GONE : View.VISIBLE)
                vmIsFeedbackPageViewGONEVmFeedBackSuccessViewGONEViewVISIBLE = vmIsFeedbackPageGet ? android.view.View.GONE : vmFeedBackSuccessViewGONEViewVISIBLE;
        }
        // Bit 0x20 comes only from invalidateAll, so the back callback, the card's corner radius
        // of 10 and the text watcher are attached on a full rebind, not on each field change. The
        // watcher is what calls mboundView4androidTextAttrChanged.
        if ((dirtyFlags & 0x20L) != 0) {

            this.appBar.setOnBackClickListener(mCallback12);
            this.mboundView3.setAutoCornerRadius(10);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        // mboundView10 is visible only when feedBackSuccess is false, mboundView8 only when it is
        // true, and both hide on the feedback page.
        if ((dirtyFlags & 0x33L) != 0) {

            this.mboundView10.setVisibility(vmIsFeedbackPageViewGONEVmFeedBackSuccessViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(vmIsFeedbackPageViewGONEVmFeedBackSuccessViewVISIBLEViewGONE);
        }
        // The done command is bound to both mboundView11 and mboundView9; mboundView7 gets the
        // submit command, and the picker gets the add listener and remove command.
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, vmOnDoneClickCommand, false);
            this.mboundView6.setOnAddClickListener(vmOnAddImageClickListener);
            this.mboundView6.setOnRemoveClickCommand(vmOnRemoveImageClickCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, vmOnSubmitClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, vmOnDoneClickCommand, false);
        }
        // mboundView2 is visible only while isFeedbackPage is true.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView2.setVisibility(vmIsFeedbackPageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // TextViewBindingAdapter.setText leaves the EditText untouched when its text already
            // equals the new value, so text written back by the inverse listener does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmContentGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmContentLengthJavaLangString255);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Both values come from the same vm.images read, so the addable flag matches the list
            // being shown.
            this.mboundView6.setAddable(vmImagesSizeInt4);
            this.mboundView6.setImages(vmImages);
        }
    }
    /**
     * Handles mCallback12, the only callback, without checking the source id. A click on the app
     * bar's back button calls vm.finishActivity and does nothing while vm is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.prisavan.module_interaction.ui.page.feedback.FeedbackViewModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.finishActivity();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
