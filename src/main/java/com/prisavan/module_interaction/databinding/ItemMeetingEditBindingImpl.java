/*
 * Binds the editable meeting row. The item supplies the title, the summary, an uploaded flag shown
 * as a selection icon, and a time that the edit model formats; clicks on the row go to the edit
 * model. Nothing here is observable, so only setItem, setVm and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose inputs changed. Bit 0x4 is the full-refresh bit and falls inside every mask
 * used there.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ItemMeetingEditBindingImpl extends ItemMeetingEditBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view needs lookup by id, because every bound view is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback197;

    public ItemMeetingEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the date text, the icon and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMeetingEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange returns false. Slot 2 is
        // ivSelectStatus, slot 4 is tvContent and slot 3 is tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivSelectStatus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback197 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside 0x7, 0x5 and 0x4, so this one bit makes every block in
                // executeBindings run.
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
        if (BR.item == variableId) {
            setItem((com.prisavan.module_service.bean.AiMeeting) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingEditModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_service.bean.AiMeeting Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 reaches the date (mask 0x7) and the icon, title and summary (mask 0x5).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingEditModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 reaches only the date text (mask 0x7), the one binding that reads vm.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered in this binding, so no change notification can call
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bits a setter sets during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.prisavan.module_service.bean.AiMeeting item = mItem;
        android.graphics.drawable.Drawable ivSelectStatusSelectAll = null;
        boolean itemUploaded = false;
        java.lang.Long itemTime = null;
        java.lang.String itemSummary = null;
        java.lang.String vmFormatDate_MM_HH_mm = null;
        com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingEditModel vm = mVm;

        // With a null item, itemTime stays null and is still handed to the formatter; with a null
        // vm the date text becomes null.
        if ((dirtyFlags & 0x7L) != 0) {



                // read item != null
                boolean itemJavaLangObjectNull = false;
                // read item
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    // read item.time
                    itemTime = item.time;
                }


                // read vm != null
                boolean vmJavaLangObjectNull = false;
                // read vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmFormatDate_MM_HH_mm = vm.formatDate_MM_HH_mm(itemTime);
                }
        }
        // With a null item, uploaded stays false and the texts stay null. For example, uploaded
        // true picks photo_select_status_all and false picks photo_select_status_none, both loaded
        // through AppCompatResources with the icon's own context.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.uploaded
                    itemUploaded = item.uploaded;
                    // read item.summary
                    itemSummary = item.summary;
                    // read item.title
                    itemTitle = item.title;
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemUploaded) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read item.uploaded ? @drawable/photo_select_status_all : @drawable/photo_select_status_none
                ivSelectStatusSelectAll = itemUploaded ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSelectStatus.getContext(), R.drawable.photo_select_status_all)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSelectStatus.getContext(), R.drawable.photo_select_status_none));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The icon, title and summary depend only on the item, so a vm change skips them.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSelectStatus, ivSelectStatusSelectAll);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is fixed for the life of the binding, so it is attached only on a full
            // refresh.
            this.mboundView0.setOnClickListener(mCallback197);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmFormatDate_MM_HH_mm);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prisavan.module_service.bean.AiMeeting item = mItem;
        // vm
        com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingEditModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Item and model are read at click time. Without a model the click does nothing, and a
        // null item is still passed on.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            // vm.clickItem(item)
            vm.clickItem(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): item.uploaded false
        flag 4 (0x10L): item.uploaded true
    flag mapping end*/
}
