/*
 * Implements the bullet-preview binding. The public constructor maps the root and seven id'd views
 * into an eight-slot array, and the private one hands slots 1 to 7 to the base class. setVm or
 * setVariable stores the view model. Two dirty bits track state, bit 0 for vm and bit 1 for
 * invalidate-all, both read and written under the instance lock, and executeBindings takes and
 * clears them.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class DialogBulletPerviewBindingImpl extends DialogBulletPerviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_cancel, 1);
        sViewsWithIds.put(R.id.rl_bullet_big_text_round, 2);
        sViewsWithIds.put(R.id.scrollTextView_round, 3);
        sViewsWithIds.put(R.id.rl_bullet_big_text_fang, 4);
        sViewsWithIds.put(R.id.recyclerView3, 5);
        sViewsWithIds.put(R.id.recyclerView4, 6);
        // The numbers are bindings indices; recyclerView4, given 6, is the sixth view passed to
        // the base constructor.
        sViewsWithIds.put(R.id.button_generate, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogBulletPerviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers the root in slot 0 plus seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogBulletPerviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.prisavan.module_interaction.ui.page.bullet_comments.SimpleScrollTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 alone, the invalidate-all flag, which also drops a pending vm bit,
                // since a full rebind covers vm anyway.
                mDirtyFlags = 0x2L;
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
        // Only the id BR.vm is accepted; any other id leaves variableSet false so the caller knows
        // nothing was bound.
        if (BR.vm == variableId) {
            // The cast throws ClassCastException if variable is not a BulletCommentsViewModel;
            // null passes through.
            setVm((com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs bit 0 so a pending invalidate-all bit survives; for example, flags of 0x2 become
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that vm changed before the rebind is scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing both bits under the lock lets hasPendingBindings report false until the
            // next setter or invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel vm = mVm;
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
