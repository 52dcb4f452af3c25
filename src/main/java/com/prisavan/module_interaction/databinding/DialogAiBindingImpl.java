/*
 * Concrete binding for the AI dialog that resolves its eight id'd views and its root once, then
 * keeps only a dirty-flag word. The public constructor walks the hierarchy with mapBindings into
 * nine slots. The private one casts them into the parent's fields, keeps the root LinearLayout in
 * mboundView0, tags the root with this binding and calls invalidateAll. The rebind that follows
 * reaches executeBindings, which copies and zeroes the flags; no variables are accepted.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Views of the AI picture popup (AiDiyBottomPopup looks them up by id).
 */
public class DialogAiBindingImpl extends DialogAiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_cancel_ai, 1);
        sViewsWithIds.put(R.id.ll_step1, 2);
        sViewsWithIds.put(R.id.ll_voice_before, 3);
        sViewsWithIds.put(R.id.ll_voice_after, 4);
        sViewsWithIds.put(R.id.voice_output_text, 5);
        sViewsWithIds.put(R.id.record_voice_btn, 6);
        sViewsWithIds.put(R.id.button_generate, 7);
        // With the root at slot 0, the highest slot, 8 (ll_step2), sets the array size of 9 used
        // below.
        sViewsWithIds.put(R.id.ll_step2, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogAiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogAiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order: slot 7 (button_generate) first, slots 2 and 8
        // for the two step layouts, and slot 5 (voice_output_text) last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.prisavan.module_interaction.ui.widget.VoiceLongClickView) bindings[6]
            , (android.widget.EditText) bindings[5]
            );
        // The root is kept in a private field; its tag is cleared before setRootTag puts this
        // binding there.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones start value to 0x1L and requests a rebind, so
                // executeBindings runs on a later pass.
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
        {
            // No variable is accepted here, so setVariable returns false for every variableId.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId < 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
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
            // Once zeroed, hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
