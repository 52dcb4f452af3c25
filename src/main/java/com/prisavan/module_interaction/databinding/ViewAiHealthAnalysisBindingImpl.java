/*
 * Binds an AiHealth item and an AIAnalysisListModel to a row with a title text, a card and a menu
 * view. Setting either variable raises its dirty bit and asks for a rebind; executeBindings then
 * takes and clears the bits under the lock, asks the model for the title visibility, title text
 * and menu name, and applies them. The card's click listener and corner radius are set only on a
 * full invalidation, and a card click goes through the shared callback to vm.clickAiHealthItem
 * with the current item.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

@SuppressWarnings("deprecation")
public class ViewAiHealthAnalysisBindingImpl extends ViewAiHealthAnalysisBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ids mapped, mapBindings collects only the views that carry binding expressions,
        // filling slots 0 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultMenuView mboundView3;
    /**
     * A single listener created once and reused across rebinds; it forwards clicks to
     * _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback214;

    public ViewAiHealthAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, title text, card and menu view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewAiHealthAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback214 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and also falls inside the 0x7 mask, so the first
                // pass both computes the texts and sets up the card.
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
        // Unknown ids return false, so the caller learns that this binding has no such variable.
        if (BR.item == variableId) {
            setItem((com.prisavan.module_service.bean.AiHealth) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.ai.AIAnalysisListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.prisavan.module_service.bean.AiHealth Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 falls inside the 0x7 mask, so the next pass recomputes the title text,
            // visibility and menu name, but does not redo the card setup guarded by 0x4.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners of this binding, and requestRebind schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.ai.AIAnalysisListModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 marks the model as changed and has the same effect on the next pass as a new
            // item.
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setter that runs during this
            // pass sets bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so a concurrent setter cannot swap it partway
        // through the pass.
        com.prisavan.module_service.bean.AiHealth item = mItem;
        com.prisavan.module_interaction.ui.page.ai.AIAnalysisListModel vm = mVm;
        java.lang.String vmFormatDate_MM_HH_mmItemTime = null;
        java.lang.Boolean vmShowTitleItem = null;
        java.lang.String vmGetTimeItemTitleItemTime = null;
        java.lang.Long itemTime = null;
        int vmShowTitleItemInt_0 = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null item, itemTime stays null and is still handed to the model's
                // formatters.
                if (item != null) {
                    // read item.time
                    itemTime = item.time;
                }
                // With a null vm, every derived value keeps its default: null texts and a null
                // title flag, which hides the title.
                if (vm != null) {
                    // read vm.showTitle(item)
                    vmShowTitleItem = vm.showTitle(item);
                }
                if (vm != null) {
                    // read vm.formatDate_MM_HH_mm(itemTime)
                    vmFormatDate_MM_HH_mmItemTime = vm.formatDate_MM_HH_mm(itemTime);
                    // read vm.getTimeItemTitle(itemTime)
                    vmGetTimeItemTitleItemTime = vm.getTimeItemTitle(itemTime);
                }


                // read ViewDataBinding.safeUnbox(vm.showTitle(item))
                boolean vmShowTitleItemBoolean = false;
                // safeUnbox turns a null Boolean into false, so a null from showTitle also hides
                // the title.
                vmShowTitleItemBoolean = ViewDataBinding.safeUnbox(vmShowTitleItem);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmShowTitleItemBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewDataBinding.safeUnbox(vm.showTitle(item)) ? View.VISIBLE : View.GONE
                vmShowTitleItemInt_0 = ((vmShowTitleItemBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: showTitle returns true, so the title is VISIBLE and shows
            // getTimeItemTitle(time); false or null gives GONE, which also frees its space in the
            // row.
            this.mboundView1.setVisibility(vmShowTitleItemInt_0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmGetTimeItemTitleItemTime);
            this.mboundView3.setName(vmFormatDate_MM_HH_mmItemTime);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback214);
            // The listener and the radius depend on neither item nor vm, so they are applied only
            // under the 0x4 full-refresh bit and not on every variable change.
            this.mboundView2.setAutoCornerRadius(16);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // vm
        com.prisavan.module_interaction.ui.page.ai.AIAnalysisListModel vm = mVm;
        // item
        com.prisavan.module_service.bean.AiHealth item = mItem;

        // Reads the fields at click time, so a click after setItem uses the new item; with no vm
        // the click does nothing, while a null item is still passed on.
        if ((vm) != null) {
            vm.clickAiHealthItem(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.showTitle(item) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): vm.showTitle(item) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
