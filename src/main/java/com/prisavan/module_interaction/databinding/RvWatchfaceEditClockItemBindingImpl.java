/*
 * Binds one row to a SelectItem and an OnItemClickListener. The item's iconUrl and iconBg
 * observable drawables become the ImageView's image and background, and a tap on the image reports
 * the item's id to the listener. Setters and field-change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits and writes only the view
 * properties whose bits are set. The click path reads mItem and mListener at tap time, so it needs
 * no rebind to see a new listener.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class RvWatchfaceEditClockItemBindingImpl extends RvWatchfaceEditClockItemBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null: mapBindings gets no included layouts and no extra id-to-index table, and it
     * fills only the two slots read in the constructor.
     */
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
    private final android.widget.RelativeLayout itemRoot;
    @NonNull
    private final android.widget.ImageView itemIcon;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RvWatchfaceEditClockItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 2 entries: index 0 is the RelativeLayout
        // root and index 1 is the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvWatchfaceEditClockItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 is item.iconUrl and slot 1 is
        // item.iconBg, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.itemRoot = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared once mapping is done, so the layout's binding markers do not remain on
        // the views.
        this.itemRoot.setTag(null);
        this.itemIcon = (android.widget.ImageView) bindings[1];
        this.itemIcon.setTag(null);
        // Ties this binding to root so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // mCallback1 is built just above with source id 1 and routes taps to
        // _internalCallbackOnClick. invalidateAll must follow it, because the first pass attaches
        // that callback to itemIcon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only 0x10, and every mask in executeBindings contains 0x10, so the
                // next pass rebinds the image, the background and the click handler. It also
                // replaces the all-ones starting value of mDirtyFlags before any pass runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8 from setListener.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not use returns false. A value of the wrong type for a known id
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.customize.SelectItem) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.prisavan.module_interaction.ui.page.customize.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.SelectItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 belongs to both 0x15 and 0x16, so a new item re-reads both drawables and
            // moves the observation to the new item's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.prisavan.module_interaction.ui.page.customize.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings contains 0x8, so a new listener redraws nothing; taps
            // read it from mListener directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the iconUrl field and 1 for
        // the iconBg field. Any other id is declined.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIconUrl((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeItemIconBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIconUrl(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ItemIconUrl, int fieldId) {
        // Only a whole-field change marks the image dirty. Returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIconBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ItemIconBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives during this pass
        // sets fresh bits and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.customize.SelectItem item = mItem;
        com.prisavan.module_interaction.ui.page.customize.OnItemClickListener listener = mListener;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> itemIconUrl = null;
        android.graphics.drawable.Drawable androidDatabindingObservableFieldItemIconUrlItemIcon = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> itemIconBg = null;
        android.graphics.drawable.Drawable androidDatabindingObservableFieldItemIconBgItemIconBgInt0 = null;

        // Example: after setItem alone the flags are 0x4. Both 0x4 & 0x15 and 0x4 & 0x16 are
        // non-zero, so both drawables are read, while 0x4 & 0x10 is zero and the click handler is
        // not set again. After only an iconBg change the flags are 0x2, so only the background
        // branch runs.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (item != null) {
                        // read item.iconUrl
                        itemIconUrl = item.iconUrl;
                    }
                    // This runs even when item is null. The slot then points at the current field,
                    // or at none, and the old item's field stops triggering rebinds.
                    updateRegistration(0, itemIconUrl);


                    // If the item or its field is null, the drawable stays null and the image is
                    // cleared below.
                    if (itemIconUrl != null) {
                        // read ObservableField<Drawable>.item.iconUrl()
                        androidDatabindingObservableFieldItemIconUrlItemIcon = itemIconUrl.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (item != null) {
                        // read item.iconBg
                        itemIconBg = item.iconBg;
                    }
                    updateRegistration(1, itemIconBg);


                    if (itemIconBg != null) {
                        // read ObservableField<Drawable>.item.iconBg()
                        androidDatabindingObservableFieldItemIconBgItemIconBgInt0 = itemIconBg.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemIcon, androidDatabindingObservableFieldItemIconBgItemIconBgInt0);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The handler is attached only on the 0x10 pass, since mCallback1 never changes.
            this.itemIcon.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.itemIcon, androidDatabindingObservableFieldItemIconUrlItemIcon);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prisavan.module_interaction.ui.page.customize.SelectItem item = mItem;
        com.prisavan.module_interaction.ui.page.customize.OnItemClickListener listener = mListener;
        // listener callback
        // item != null
        boolean itemJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The tap is dropped unless the item, the listener and item.id are all non-null. sourceId
        // is not checked because this binding creates only one callback.
        itemJavaLangObjectNull = (item) != (null);
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull && itemJavaLangObjectNull) {
            androidx.databinding.ObservableInt itemId = item.id;
            if (itemId != null) {
                listener.onItemClick(itemId.get());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.iconUrl
        flag 1 (0x2L): item.iconBg
        flag 2 (0x4L): item
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
