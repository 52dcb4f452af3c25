/*
 * Binds one meeting row. An AiMeeting item supplies the title, the summary and a time that the
 * list model formats, and the model's deletable ObservableBoolean switches between two sibling
 * containers; row clicks go to the model. Setters and the observable callback only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits and updates only the
 * views whose inputs changed. Bit 0x8 means a full refresh and is inside every mask used there, so
 * invalidateAll redraws the whole row.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ItemMeetingBindingImpl extends ItemMeetingBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // iv_select_status has an id but no binding expression, so mapBindings places it by id
        // into slot 6 instead of finding it by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_select_status, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public ItemMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indexes 0 to 5 hold the tagged views and slot 6 holds the id-only image
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observable slot, which executeBindings fills with vm.deletable
        // through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback30 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones field initializer with 0x8 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces a full redraw because it falls inside 0xe, 0xd, 0xa and 0x8, so
                // every block in executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 refresh bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.prisavan.module_service.bean.AiMeeting) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_service.bean.AiMeeting Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 reaches the date text (mask 0xe) and the title and summary (mask 0xa), but
            // not the visibility pair.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        // This only schedules the rebind; the views change when executeBindings runs.
        super.requestRebind();
    }
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingListModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 reaches the date text (0xe) and the deletable visibility (0xd), the two
            // bindings that read vm.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the vm.deletable registration made in executeBindings, and no other
        // field is observed, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDeletable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDeletable(androidx.databinding.ObservableBoolean VmDeletable, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 0x1, and returning true makes the
        // framework request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmDeletableInvisible = 0;
        com.prisavan.module_service.bean.AiMeeting item = mItem;
        java.lang.Long itemTime = null;
        int vmDeletableVisible = 0;
        androidx.databinding.ObservableBoolean vmDeletable = null;
        java.lang.String itemSummary = null;
        java.lang.String vmFormatDate_MM_HH_mm = null;
        com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingListModel vm = mVm;
        java.lang.String itemTitle = null;

        // Mask 0xe means item, vm or full refresh. With a null item, itemTime stays null and is
        // still passed to the formatter; with a null vm the date text becomes null.
        if ((dirtyFlags & 0xeL) != 0) {



                // read item != null
                boolean itemJavaLangObjectNull = false;
                // read item
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    // read item.time
                    itemTime = item.time;
                    // read item.summary
                    itemSummary = item.summary;
                    // read item.title
                    itemTitle = item.title;
                }


                // read vm != null
                boolean vmJavaLangObjectNull = false;
                // read vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmFormatDate_MM_HH_mm = vm.formatDate_MM_HH_mm(itemTime);
                }
        }

        // Mask 0xd means vm.deletable, vm or full refresh, so both a new model and a toggle of its
        // flag land here.
        if ((dirtyFlags & 0xdL) != 0) {

                boolean vmDeletableGet = false;

                if (vm != null) {
                    // read vm.deletable
                    vmDeletable = vm.deletable;
                }
                // Moves observable slot 0 to the current model's deletable, or clears it when vm
                // or the field is null, so toggles on a replaced model stop triggering rebinds.
                updateRegistration(0, vmDeletable);


                // A null vm or deletable counts as false. For example, deletable true gives
                // mboundView2 VISIBLE and mboundView3 GONE, while false or missing gives the
                // reverse.
                if (vmDeletable != null) {
                    // read vm.deletable.get()
                    vmDeletableGet = vmDeletable.get();
                }


                if((dirtyFlags & 0xdL) != 0) {
                    if(vmDeletableGet) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }

                // read vm.deletable.get() ? View.GONE : View.VISIBLE
                vmDeletableInvisible = ((vmDeletableGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.deletable.get() ? View.VISIBLE : View.GONE
                vmDeletableVisible = ((vmDeletableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object never changes, so it is attached only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmFormatDate_MM_HH_mm);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The two containers are exclusive: one is always VISIBLE and the other GONE.
            this.mboundView2.setVisibility(vmDeletableVisible);
            this.mboundView3.setVisibility(vmDeletableInvisible);
        }
        // Mask 0xa means item or full refresh; title and summary depend only on the item, so a
        // model change leaves them alone.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prisavan.module_service.bean.AiMeeting item = mItem;
        // vm
        com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingListModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Item and model are read at click time, not bind time. With no model the click is
        // dropped, while a null item is still passed to clickItem.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            // vm.clickItem(item)
            vm.clickItem(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.deletable
        flag 1 (0x2L): item
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.deletable.get() false
        flag 5 (0x20L): vm.deletable.get() true
        flag 6 (0x40L): vm.deletable.get() false
        flag 7 (0x80L): vm.deletable.get() true
    flag mapping end*/
}
