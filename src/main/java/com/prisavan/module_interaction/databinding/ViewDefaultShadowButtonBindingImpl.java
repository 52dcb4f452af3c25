/*
 * Concrete binding for view_default_shadow_button that turns three variables into view state. Each
 * setter stores its value, raises its own bit in mDirtyFlags, notifies observers and requests a
 * rebind. executeBindings then takes the mask and updates only the views whose bits are set. The
 * 0x8 bit, raised by invalidateAll, is part of every mask check, so a full invalidation refreshes
 * texts, visibility and listeners together.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

@SuppressWarnings("deprecation")
public class ViewDefaultShadowButtonBindingImpl extends ViewDefaultShadowButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow these ids; slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.ll_normal, 1);
        sViewsWithIds.put(R.id.tv_normal, 2);
        sViewsWithIds.put(R.id.ll_selected, 3);
        sViewsWithIds.put(R.id.tv_selected, 4);
    }

    public ViewDefaultShadowButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewDefaultShadowButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in parent-parameter order: llNormal (slot 1), llSelected (3), tvNormal (2),
        // tvSelected (4).
        super(bindingComponent, root, 0
            , (com.lihang.ShadowLayout) bindings[1]
            , (com.lihang.ShadowLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets only 0x8, which every check in executeBindings includes, so the first pass writes
        // all views even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Dispatches by BR id. An unknown id changes nothing and returns false, and a value of the
        // wrong type fails the cast with ClassCastException.
        if (BR.value == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setValue(@Nullable java.lang.String value) {
        // The value is stored before its bit is raised, so the pass that the bit triggers reads
        // the new value.
        this.mValue = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that BR.value changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    public void setSelected(@Nullable java.lang.Boolean selected) {
        // Null is stored as given; executeBindings turns it into false.
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        // The listener itself is not attached here; the 0x4 bit defers that to executeBindings.
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three fields are read whatever bits are set; the masks below decide which ones are
        // applied.
        java.lang.String value = mValue;
        java.lang.Boolean selected = mSelected;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x9 is the value bit 0x1 plus the refresh bit 0x8. Example: after only setSelected, the
        // mask is 0x2, and 0x2 & 0x9 is 0, so the texts are left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNormal, value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelected, value);
        }
        // 0xa is selected (0x2) plus 0x8. Exactly one container is shown: true shows llSelected
        // and hides llNormal, while false or null does the reverse, because safeUnbox turns null
        // into false.
        if ((dirtyFlags & 0xaL) != 0) {
            this.llSelected.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(selected) ? View.VISIBLE : View.GONE);
            this.llNormal.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(selected) ? View.GONE : View.VISIBLE);
        }
        // 0xc is the listener bit 0x4 plus 0x8. The same listener, or null, goes on both
        // containers, so either state handles clicks alike.
        if ((dirtyFlags & 0xcL) != 0) {
            this.llNormal.setOnClickListener(onClickListener);
            this.llSelected.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): value
        flag 1 (0x2L): selected
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
