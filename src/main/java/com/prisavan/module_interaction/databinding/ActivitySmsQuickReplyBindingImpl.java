/*
 * Wires the activity_sms_quick_reply layout to an SMSQuickReplyViewModel by handing its three
 * reply ObservableFields to three DefaultEditText boxes. The constructor maps the inflated view
 * tree into a six-slot array and passes the app bar and save button up to the base binding. It
 * keeps the root and the three edit boxes itself, then marks everything dirty so the first pass
 * binds. setVm stores the model, sets its dirty bit and asks for a rebind; executeBindings later
 * takes and clears the bits under the lock and hands the fields to the boxes. No observable is
 * registered here, so a change inside a reply field does not schedule a pass of this binding; the
 * boxes receive the field objects rather than their strings.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivitySmsQuickReplyBindingImpl extends ActivitySmsQuickReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: the app bar goes to slot 1 and the save button
     * to slot 5. Slots 0 and 2 to 4 are read in the constructor without an entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.save, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultEditText mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultEditText mboundView3;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultEditText mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySmsQuickReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count, one for each index 0 to 5 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySmsQuickReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this binding registers no observables, which matches
        // onFieldChange below always returning false.
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag left on each kept view once mapBindings has found it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.DefaultEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.DefaultEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prisavan.module_interaction.ui.widget.DefaultEditText) bindings[4];
        this.mboundView4.setTag(null);
        // Tags the root with this binding so later lookups on the root view find this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than OR-ing it in; executeBindings treats 0x2 like a new
     * vm, since both lie in mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any bit not yet consumed by executeBindings means a pass is still due; this binding has no
     * child bindings to ask.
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
     * Only BR.vm is accepted, and the cast throws ClassCastException if a non-null object of
     * another type arrives under that id. Every other id returns false, so the caller knows the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.notification.SMSQuickReplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set and the rebind requested, so the scheduled
     * executeBindings reads the new model; notifyPropertyChanged informs listeners on this binding
     * that vm changed.
     */
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.notification.SMSQuickReplyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock, so a setVm that races with this pass sets
        // a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.notification.SMSQuickReplyViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmReply1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmReply2 = null;
        androidx.databinding.ObservableField<java.lang.String> vmReply3 = null;

        // Mask 0x3 covers both bits: a new vm (0x1) or invalidateAll (0x2). With a null vm the
        // three locals stay null and each box is handed null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.reply1, vm.reply2, vm.reply3 (the edit boxes observe them themselves)
                    vmReply1 = vm.reply1;
                    vmReply2 = vm.reply2;
                    vmReply3 = vm.reply3;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setTextValue(vmReply1);
            this.mboundView3.setTextValue(vmReply2);
            this.mboundView4.setTextValue(vmReply3);
        }
    }

    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
