/*
 * Implements the activity_faq_details_special1 binding for a layout with no variables or
 * expressions. The public constructor has mapBindings collect the views into a 34-slot array using
 * the id table sViewsWithIds. The private constructor then casts the slots and hands them to the
 * base class in its parameter order. invalidateAll, hasPendingBindings and executeBindings share
 * the mDirtyFlags word under the object's lock: the first sets it, the second tests it and the
 * third clears it.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

/**
 * Binds activity_faq_details_special1.
 */
public class ActivityFaqDetailsSpecial1BindingImpl extends ActivityFaqDetailsSpecial1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. Each slot listed here must
        // match the index the private constructor reads; for example, R.id.tv_faq_special91 at 24
        // feeds tvFaqSpecial91.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tv_faq_desc, 4);
        sViewsWithIds.put(R.id.ll_faq_special1, 5);
        sViewsWithIds.put(R.id.ll_faq_special2, 8);
        sViewsWithIds.put(R.id.ll_faq_special4, 11);
        sViewsWithIds.put(R.id.ll_faq_special6, 14);
        sViewsWithIds.put(R.id.tv_faq_special61, 16);
        sViewsWithIds.put(R.id.tv_faq_special62, 17);
        sViewsWithIds.put(R.id.tv_faq_special63, 18);
        sViewsWithIds.put(R.id.ll_faq_special7, 19);
        sViewsWithIds.put(R.id.ll_faq_special9, 22);
        sViewsWithIds.put(R.id.tv_faq_special91, 24);
        sViewsWithIds.put(R.id.ll_faq_special10, 25);
        sViewsWithIds.put(R.id.ll_faq_special15, 28);
        sViewsWithIds.put(R.id.ll_faq_special18, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFaqDetailsSpecial1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array size, so every slot in sViewsWithIds must stay below it; the highest is
        // 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityFaqDetailsSpecial1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared, then setRootTag links root to this
        // binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a pending rebind, so hasPendingBindings stays true until the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag; the mapping below lists it as null, so it is tied to no
                // variable.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is no case because the base class got a local field count of 0. No observable is
        // registered, so every change report gets false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the word under the lock, so hasPendingBindings returns false after
            // this pass until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
