/*
 * Binds one pager page of the HR04 watch-face editor. An item supplies six observable fields and a
 * plain event listener, which drive two WatchfaceHR04DecalView instances, two gif image views and
 * mboundView7. The vm is used only when mboundView7 is clicked. Setters and field callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the
 * lock, re-reads only the groups whose mask matches, re-registers each observed field in slots 0
 * to 5, and then applies the values. The round-screen layout choice and the click listener are
 * applied only on a full invalidation.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class ViewActivityPagerWatchfaceEditHr04ContainerBindingImpl extends ViewActivityPagerWatchfaceEditHr04ContainerBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.CircleRelativeLayout mboundView1;
    /**
     * mboundView3 and mboundView6 receive the same values in every group of executeBindings, as do
     * ivGif and mboundView5.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.WatchfaceHR04DecalView mboundView3;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.WatchfaceHR04DecalView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public ViewActivityPagerWatchfaceEditHr04ContainerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the eight tagged views into bindings[0..7]; bindings[2] becomes
        // ivGif in the base class, and the others are kept in the fields of this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewActivityPagerWatchfaceEditHr04ContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching the six cases of onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[2]
            );
        this.ivGif.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.CircleRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.WatchfaceHR04DecalView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prisavan.module_interaction.ui.widget.WatchfaceHR04DecalView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x100, the only bit that triggers the round-screen check, sets the visibility
        // of the two containers and attaches mCallback21 (source id 1) to mboundView7.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x100 also lies within every item mask below, so all
                // six item fields are re-read as well.
                mDirtyFlags = 0x100L;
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
        // Accepts item and vm; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel.ViewpagerItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel.ViewpagerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x40 is in every item mask (0x140 to 0x160 and 0x17f), so a new item refreshes
            // all its fields and re-registers each slot on the new item's observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x80 is in no mask in executeBindings, so a new vm causes no view updates; mVm
            // is read only when mboundView7 is clicked.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0 vpIndex, 1
        // saveId, 2 deleteBgTag, 3 decalItem, 4 decalBackground and 5 decalGif; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemVpIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeItemSaveId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeItemDeleteBgTag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemDecalItem((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.customize.HR04DecalItem>) object, fieldId);
            case 4 :
                return onChangeItemDecalBackground((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 5 :
                return onChangeItemDecalGif((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemVpIndex(androidx.databinding.ObservableField<java.lang.Integer> ItemVpIndex, int fieldId) {
        // Each handler below reacts only to a whole-value change (BR._all) and sets its own bit,
        // from 0x1 here up to 0x20 for decalGif; other ids return false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSaveId(androidx.databinding.ObservableField<java.lang.Integer> ItemSaveId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDeleteBgTag(androidx.databinding.ObservableBoolean ItemDeleteBgTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDecalItem(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.customize.HR04DecalItem> ItemDecalItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDecalBackground(androidx.databinding.ObservableField<android.graphics.Bitmap> ItemDecalBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDecalGif(androidx.databinding.ObservableField<java.lang.String> ItemDecalGif, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so changes arriving during this pass set
            // fresh bits and lead to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel.ViewpagerItem item = mItem;
        int androidxDatabindingViewDataBindingSafeUnboxItemVpIndexGet = 0;
        com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel vm = mVm;
        int androidxDatabindingViewDataBindingSafeUnboxItemSaveIdGet = 0;
        int itemDecalBackgroundVisibilityInt = 0;
        androidx.databinding.ObservableBoolean itemDeleteBgTag = null;
        android.graphics.Bitmap itemDecalBackgroundGet = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.customize.HR04DecalItem> itemDecalItem = null;
        com.prisavan.module_interaction.ui.widget.WatchfaceHR04DecalView.OnEventClickListener itemDecalViewEventClick = null;
        androidx.databinding.ObservableField<java.lang.Integer> itemVpIndex = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> itemDecalBackground = null;
        java.lang.String itemDecalGifGet = null;
        boolean itemDeleteBgTagGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> itemSaveId = null;
        androidx.databinding.ObservableField<java.lang.String> itemDecalGif = null;
        com.prisavan.module_interaction.ui.page.customize.HR04DecalItem itemDecalItemGet = null;

        // 0x17f covers the six field bits, the item bit and the full-invalidate bit; the vm bit
        // 0x80 is left out because no view reads vm.
        if ((dirtyFlags & 0x17fL) != 0) {


            // The event listener is a plain field and is not observed, so only a new item or a
            // full invalidation (0x140) makes the code read it again.
            if ((dirtyFlags & 0x140L) != 0) {

                    if (item != null) {
                        // read item.decalViewEventClick
                        itemDecalViewEventClick = item.decalViewEventClick;
                    }
            }
            // Example: a change to vpIndex alone sets 0x1; among the field masks only 0x141
            // matches, so just this group is re-read and only setStyle runs below.
            if ((dirtyFlags & 0x141L) != 0) {


                    if (item != null) {
                        // read item.vpIndex
                        itemVpIndex = item.vpIndex;
                    }
                    updateRegistration(0, itemVpIndex);


                    // A null item or field leaves the int at 0, and unboxing also turns a null
                    // Integer into 0, so setStyle then receives 0.
                    if (itemVpIndex != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(item.vpIndex.get())
                        androidxDatabindingViewDataBindingSafeUnboxItemVpIndexGet = androidx.databinding.ViewDataBinding.safeUnbox(itemVpIndex.get());
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {


                    if (item != null) {
                        // read item.saveId
                        itemSaveId = item.saveId;
                    }
                    updateRegistration(1, itemSaveId);


                    // saveId is handled the same way: setSaveId receives 0 when the item, the
                    // field or its value is null.
                    if (itemSaveId != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(item.saveId.get())
                        androidxDatabindingViewDataBindingSafeUnboxItemSaveIdGet = androidx.databinding.ViewDataBinding.safeUnbox(itemSaveId.get());
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {


                    if (item != null) {
                        // read item.deleteBgTag
                        itemDeleteBgTag = item.deleteBgTag;
                    }
                    updateRegistration(2, itemDeleteBgTag);


                    if (itemDeleteBgTag != null) {
                        // read item.deleteBgTag.get()
                        itemDeleteBgTagGet = itemDeleteBgTag.get();
                    }
                if((dirtyFlags & 0x144L) != 0) {
                    if(itemDeleteBgTagGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read item.deleteBgTag.get() ? View.VISIBLE : View.GONE
                    itemDecalBackgroundVisibilityInt = (itemDeleteBgTagGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x148L) != 0) {


                    if (item != null) {
                        // read item.decalItem
                        itemDecalItem = item.decalItem;
                    }
                    // Re-registering moves slot 3 to the current item's decalItem, or drops the
                    // observation when the item is null.
                    updateRegistration(3, itemDecalItem);


                    if (itemDecalItem != null) {
                        // read item.decalItem.get()
                        itemDecalItemGet = itemDecalItem.get();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {


                    if (item != null) {
                        // read item.decalBackground
                        itemDecalBackground = item.decalBackground;
                    }
                    updateRegistration(4, itemDecalBackground);


                    if (itemDecalBackground != null) {
                        // read item.decalBackground.get()
                        itemDecalBackgroundGet = itemDecalBackground.get();
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {


                    if (item != null) {
                        // read item.decalGif
                        itemDecalGif = item.decalGif;
                    }
                    updateRegistration(5, itemDecalGif);


                    if (itemDecalGif != null) {
                        // read item.decalGif.get()
                        itemDecalGifGet = itemDecalGif.get();
                    }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if(com.prisavan.module_service.device_manager.DeviceConfigManager.getProductConfigs().isRound()) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x160L) != 0) {

            // Both image views show the same gif source and are refreshed only when decalGif
            // (0x20), the item or a full invalidation changes.
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUriRound(this.ivGif, itemDecalGifGet);
            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUriRound(this.mboundView5, itemDecalGifGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // isRound is read here rather than observed, so a later change in product config
            // appears only after invalidateAll. A round screen shows mboundView1 and hides
            // mboundView4; otherwise the reverse applies.
            this.mboundView1.setVisibility(com.prisavan.module_service.device_manager.DeviceConfigManager.getProductConfigs().isRound() ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView4.setVisibility(com.prisavan.module_service.device_manager.DeviceConfigManager.getProductConfigs().isRound() ? android.view.View.GONE : android.view.View.VISIBLE);
            // mCallback21 is attached once per full invalidation and stays in place across later
            // passes.
            this.mboundView7.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.mboundView3.setAddDecal(itemDecalItemGet);
            this.mboundView6.setAddDecal(itemDecalItemGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.mboundView3.setDecalBackground(itemDecalBackgroundGet);
            this.mboundView6.setDecalBackground(itemDecalBackgroundGet);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.mboundView3.setOnEventClickListener(itemDecalViewEventClick);
            this.mboundView6.setOnEventClickListener(itemDecalViewEventClick);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.mboundView3.setSaveId(androidxDatabindingViewDataBindingSafeUnboxItemSaveIdGet);
            this.mboundView6.setSaveId(androidxDatabindingViewDataBindingSafeUnboxItemSaveIdGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.mboundView3.setStyle(androidxDatabindingViewDataBindingSafeUnboxItemVpIndexGet);
            this.mboundView6.setStyle(androidxDatabindingViewDataBindingSafeUnboxItemVpIndexGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // Follows deleteBgTag: VISIBLE when true, GONE otherwise.
            this.mboundView7.setVisibility(itemDecalBackgroundVisibilityInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm is read when the click happens, so the vm that is current at that moment is used;
        // with a null vm the click does nothing. sourceId is not checked, since this binding has a
        // single callback.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.removeBg();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.vpIndex
        flag 1 (0x2L): item.saveId
        flag 2 (0x4L): item.deleteBgTag
        flag 3 (0x8L): item.decalItem
        flag 4 (0x10L): item.decalBackground
        flag 5 (0x20L): item.decalGif
        flag 6 (0x40L): item
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
        flags 9, 10, 13, 14 (0x200L, 0x400L, 0x2000L, 0x4000L): DeviceConfigManager.getProductConfigs().isRound() branches
        flags 11, 12 (0x800L, 0x1000L): item.deleteBgTag.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
