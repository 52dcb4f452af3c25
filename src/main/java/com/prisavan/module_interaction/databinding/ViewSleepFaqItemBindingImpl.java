/*
 * Concrete binding for the FAQ row: it copies the question text and expand command from vm into
 * the row's TextView and LinearLayout. It watches no observables, so setVm and invalidateAll are
 * the only triggers; each raises a bit in mDirtyFlags and asks for a rebind. executeBindings takes
 * the bits under the lock and, when either bit is set, reads both vm fields once and writes both
 * views.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds view_sleep_faq_item: the question text and the row click.
 */
public class ViewSleepFaqItemBindingImpl extends ViewSleepFaqItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ViewSleepFaqItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root LinearLayout and the question TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewSleepFaqItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: vm.question and vm.onExpandClickCommand are read as plain fields, so
        // later changes to them reach the views only after setVm or invalidateAll runs again.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer, which runs before this body;
        // invalidateAll narrows it to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the 0x3 mask in executeBindings covers it together
                // with the vm bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until the first pass, and after any later setVm or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; other ids return false, and a value of the wrong type fails the
        // cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.faq.SleepFaqItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.faq.SleepFaqItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is the vm bit in the flag mapping below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so there is no case to handle and every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock means a setVm during the pass leaves
            // new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        // Both stay null when vm is null, so clearing vm blanks the text and passes null as the
        // click command.
        java.lang.String vmQuestion = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand vmOnExpandClickCommand = null;
        com.prisavan.module_interaction.ui.page.faq.SleepFaqItemViewModel vm = mVm;

        // Example: after setVm alone dirtyFlags is 0x1, and after invalidateAll it is 0x2; either
        // one ANDed with 0x3 is non-zero, so the reads run.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.question
                    vmQuestion = vm.question;
                    // read vm.onExpandClickCommand
                    vmOnExpandClickCommand = vm.onExpandClickCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Unlike the sleep-day binding, the views are written even when vm is null, using the
            // null values above.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, vmOnExpandClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmQuestion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
