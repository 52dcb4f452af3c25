/*
 * Fills the pace row from a PaceItem. maxPace and paceProgress drive the ProgressAndText bar,
 * titlePace goes to the left text and paceTime to the right text. setItem sets bit 0x2 and
 * requests a rebind, and executeBindings writes all four values together whenever that bit or the
 * initial 0x4 bit is set. No field of the item is observed, so edits inside an existing PaceItem
 * appear only after setItem or invalidateAll runs again.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class RvWorkoutsDetailPaceItemBindingImpl extends RvWorkoutsDetailPaceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout itemRoot;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ProgressAndText progressView;

    public RvWorkoutsDetailPaceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are, in order: the LinearLayout root, the left text, the progress view
        // and the right text. The super call below takes slots 1 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvWorkoutsDetailPaceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots are reserved, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.itemRoot = (android.widget.LinearLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.progressView = (com.prisavan.module_interaction.ui.widget.ProgressAndText) bindings[2];
        this.progressView.setTag(null);
        this.viewProgressLeftText.setTag(null);
        this.viewProgressRightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so the first pass after this writes every view.
                mDirtyFlags = 0x4L;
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
        // Returns false for any other id; a value of the wrong type throws ClassCastException at
        // the cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.workouts.datahandler.PaceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel Vm) {
        this.mVm = Vm;
    }
    @Override
    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.workouts.datahandler.PaceItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 is inside 0x6, so the next pass pushes all four values from the new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched fields there is no slot to dispatch, so every change report is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and reset under the lock, so an item set during this pass triggers another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.workouts.datahandler.PaceItem item = mItem;
        int itemPaceProgress = 0;
        java.lang.String itemTitlePace = null;
        int itemMaxPace = 0;
        java.lang.String itemPaceTime = null;

        // Example: after setItem the flags are 0x2, and 0x2 & 0x6 is non-zero, so all four fields
        // are read. A pass with only bit 0x1 set would match neither branch.
        if ((dirtyFlags & 0x6L) != 0) {



                // If item is null, the defaults remain: max and progress are 0 and both texts are
                // null.
                if (item != null) {
                    // read item.paceProgress
                    itemPaceProgress = item.paceProgress;
                    // read item.titlePace
                    itemTitlePace = item.titlePace;
                    // read item.maxPace
                    itemMaxPace = item.maxPace;
                    // read item.paceTime
                    itemPaceTime = item.paceTime;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Both blocks test the same 0x6 mask, so these writes always use the values just read.
            this.progressView.setMax(itemMaxPace);
            this.progressView.setProgress(itemPaceProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewProgressLeftText, itemTitlePace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewProgressRightText, itemPaceTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
