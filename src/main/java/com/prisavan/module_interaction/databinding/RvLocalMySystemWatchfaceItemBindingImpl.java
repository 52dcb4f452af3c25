/*
 * Binds one watch-face row of a MyWatchfaceViewModel list to its Item. setItem and setVm OR bits
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears the bits and
 * derives from the item the visibilities, a corner radius and a preview URL. It pushes them to one
 * group of views shown when item.isRectangularScreen is true (mboundView1) and one shown when it
 * is false (mboundView5). Each of the four image views sends the current item to vm.onItemClick
 * when tapped. vm is read only at click time, so changing it alone updates no view.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.ui.binding.ImageViewAdapter;

/**
 * Implements the click Listener so that each of the four callbacks reports its source id to
 * _internalCallbackOnClick.
 */
public class RvLocalMySystemWatchfaceItemBindingImpl extends RvLocalMySystemWatchfaceItemBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so every one of the 8 slots filled
        // by mapBindings ends up in an mboundView field.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The CardView whose corner radius follows item.cornerRadius.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    private final View.OnClickListener mCallback134;
    /**
     * Source ids: mCallback131 is 1 on mboundView3, 132 is 2 on mboundView4, 133 is 3 on
     * mboundView6, and 134 is 4 on mboundView7.
     */
    private final View.OnClickListener mCallback132;
    private final View.OnClickListener mCallback133;
    private final View.OnClickListener mCallback131;

    public RvLocalMySystemWatchfaceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 8 views into slots 0 to 7 for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RvLocalMySystemWatchfaceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields: the row observes nothing, which is why onFieldChange never marks
        // a change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.makeramen.roundedimageview.RoundedImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback134 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 4);
        mCallback132 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        mCallback133 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 3);
        mCallback131 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind so that listeners and all item-derived values are set on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it overwrites pending bits and satisfies both the
                // 0x5 and the 0x4 tests in executeBindings.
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
        // Returns false for any variable id other than item and vm; a value of the wrong class
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel.Item) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 marks item; on its own it is enough to recompute every view value except the
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 marks vm, but no test in executeBindings includes 0x2, so a new vm takes effect
            // only at the next click; the bit still makes hasPendingBindings true until the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so there is never a field change to record.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so changes made during this pass set bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPreviewUrl = null;
        int itemIsRectangularScreenViewGONEViewVISIBLE = 0;
        boolean itemIsRectangularScreen = false;
        com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel.Item Item = mItem;
        float itemCornerRadiusDimensionUtilsApplyDimension2616 = 0f;
        int itemPreviewUrlLength = 0;
        int itemIsRectangularScreenViewVISIBLEViewGONE = 0;
        boolean itemUrlInt0 = false;
        boolean itemCornerRadiusInt108 = false;
        boolean itemPreviewUrlLengthInt1 = false;
        int itemUrlViewVISIBLEViewGONE = 0;
        int itemPreviewUrlViewVISIBLEViewGONE = 0;
        int itemUrl = 0;
        int itemCornerRadius = 0;
        com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel Vm = mVm;
        java.lang.String mboundView4ItemPreviewUrlLengthInt1EnvironmentServerBASEFILEURLItemPreviewUrl = null;

        // 0x5 is item or full rebind. With a null item every value keeps its default: previewUrl
        // null, url 0, cornerRadius 0 and not rectangular.
        if ((dirtyFlags & 0x5L) != 0) {

                if (Item != null) {
                    // read item.previewUrl
                    itemPreviewUrl = Item.previewUrl;
                    // read item.isRectangularScreen
                    itemIsRectangularScreen = Item.isRectangularScreen;
                    // read item.url
                    itemUrl = Item.url;
                    // read item.cornerRadius
                    itemCornerRadius = Item.cornerRadius;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsRectangularScreen) {
                        dirtyFlags |= 0x1010L;
                }
                else {
                        dirtyFlags |= 0x808L;
                }
            }
                // A null previewUrl counts as length 0, so it is treated like a too-short preview.
                if (itemPreviewUrl != null) {
                    // read item.previewUrl.length()
                    itemPreviewUrlLength = itemPreviewUrl.length();
                }
                // read item.isRectangularScreen ? View.GONE : View.VISIBLE
                itemIsRectangularScreenViewGONEViewVISIBLE = ((itemIsRectangularScreen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.isRectangularScreen ? View.VISIBLE : View.GONE
                itemIsRectangularScreenViewVISIBLEViewGONE = ((itemIsRectangularScreen) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read item.url > 0
                itemUrlInt0 = itemUrl > 0;
                // read item.cornerRadius == 108
                itemCornerRadiusInt108 = itemCornerRadius == 108;
            if((dirtyFlags & 0x5L) != 0) {
                if(itemUrlInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // cornerRadius exactly 108 selects 26, and any other value selects 16; for example,
            // 108 gives 26F and 100 gives 16F. Either value is passed with Unit.DIP to
            // DimensionUtils.applyDimension, and the result becomes the CardView radius.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemCornerRadiusInt108) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read item.previewUrl.length() > 1
                itemPreviewUrlLengthInt1 = itemPreviewUrlLength > 1;
                // read item.url > 0 ? View.VISIBLE : View.GONE
                itemUrlViewVISIBLEViewGONE = ((itemUrlInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read DimensionUtils.applyDimension(item.cornerRadius == 108 ? 26 : 16, DimensionUtils.Unit.DIP)
                itemCornerRadiusDimensionUtilsApplyDimension2616 = com.prisavan.module_service.util.DimensionUtils.applyDimension(((itemCornerRadiusInt108) ? (26F) : (16F)), com.prisavan.module_service.util.DimensionUtils.Unit.DIP);
            // The preview needs more than one character. For example, a previewUrl of length 1
            // leaves views 4 and 7 GONE, while a longer one shows them.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemPreviewUrlLengthInt1) {
                        dirtyFlags |= 0x4040L;
                }
                else {
                        dirtyFlags |= 0x2020L;
                }
            }
                // read item.previewUrl.length() > 1 ? View.VISIBLE : View.GONE
                itemPreviewUrlViewVISIBLEViewGONE = ((itemPreviewUrlLengthInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Only a path longer than one character is appended to
                // Environment.server().BASE_FILE_URL(); otherwise both preview image views receive
                // the empty string.
                if(itemPreviewUrlLengthInt1) {

                        // read Environment.server().BASE_FILE_URL() + item.previewUrl
                        mboundView4ItemPreviewUrlLengthInt1EnvironmentServerBASEFILEURLItemPreviewUrl = com.prisavan.module_service.app.Environment.server().BASE_FILE_URL() + itemPreviewUrl;
                }
                else {

                        // read ""
                        mboundView4ItemPreviewUrlLengthInt1EnvironmentServerBASEFILEURLItemPreviewUrl = "";
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // mboundView1 and mboundView5 are complementary: isRectangularScreen true shows 1
                // and hides 5, and false does the reverse.
                this.mboundView1.setVisibility(itemIsRectangularScreenViewVISIBLEViewGONE);
                this.mboundView2.setRadius(itemCornerRadiusDimensionUtilsApplyDimension2616);
                // Views 3 and 6 share the url visibility (url greater than 0), and views 4 and 7
                // share the preview visibility; 6 and 7 load through the Round variants of
                // ImageViewAdapter.
                this.mboundView3.setVisibility(itemUrlViewVISIBLEViewGONE);
                // item.url is passed on as an int unchanged, even when it is 0 and the view is
                // GONE.
                ImageViewAdapter.setImageNoCacheUri(this.mboundView3, itemUrl);
                this.mboundView4.setVisibility(itemPreviewUrlViewVISIBLEViewGONE);
                // The preview views are loaded even while hidden; in that case the URL is the
                // empty string.
                ImageViewAdapter.setImageUri(this.mboundView4, mboundView4ItemPreviewUrlLengthInt1EnvironmentServerBASEFILEURLItemPreviewUrl);
                this.mboundView5.setVisibility(itemIsRectangularScreenViewGONEViewVISIBLE);
                this.mboundView6.setVisibility(itemUrlViewVISIBLEViewGONE);
                ImageViewAdapter.setImageNoCacheUriRound(this.mboundView6, itemUrl);
                this.mboundView7.setVisibility(itemPreviewUrlViewVISIBLEViewGONE);
                ImageViewAdapter.setImageUriRound(this.mboundView7, mboundView4ItemPreviewUrlLengthInt1EnvironmentServerBASEFILEURLItemPreviewUrl);
        }
        // The callbacks read vm and item only when tapped, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback131);
            this.mboundView4.setOnClickListener(mCallback132);
            this.mboundView6.setOnClickListener(mCallback133);
            this.mboundView7.setOnClickListener(mCallback134);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four ids run the same code: the current mItem is sent to vm.onItemClick, so which
        // image was tapped is not passed on.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel vm = mVm;
                // vm.onItemClick != null
                boolean vmOnItemClickJavaLangObjectNull = false;
                // vm.onItemClick
                me.goldze.mvvmhabit.binding.command.BindingCommand<com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel.Item> vmOnItemClick = null;
                // item
                com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel.Item item = mItem;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmOnItemClick = vm.onItemClick;

                    vmOnItemClickJavaLangObjectNull = (vmOnItemClick) != (null);
                    // Only vm and onItemClick are checked; item is passed as it stands, so a null
                    // item reaches the command.
                    if (vmOnItemClickJavaLangObjectNull) {

                        vmOnItemClick.execute(item);
                    }
                }
                break;
            }
            // Tap on mboundView4; same as case 1.
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel vm = mVm;
                // vm.onItemClick
                me.goldze.mvvmhabit.binding.command.BindingCommand<com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel.Item> vmOnItemClick = null;
                // vm.onItemClick != null
                boolean vmOnItemClickJavaLangObjectNull = false;
                // item
                com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel.Item item = mItem;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmOnItemClick = vm.onItemClick;

                    vmOnItemClickJavaLangObjectNull = (vmOnItemClick) != (null);
                    if (vmOnItemClickJavaLangObjectNull) {

                        vmOnItemClick.execute(item);
                    }
                }
                break;
            }
            // Tap on mboundView6; same as case 1.
            case 3: {
                // localize variables for thread safety
                // item
                com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel.Item item = mItem;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.onItemClick
                me.goldze.mvvmhabit.binding.command.BindingCommand<com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel.Item> vmOnItemClick = null;
                // vm
                com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel vm = mVm;
                // vm.onItemClick != null
                boolean vmOnItemClickJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmOnItemClick = vm.onItemClick;

                    vmOnItemClickJavaLangObjectNull = (vmOnItemClick) != (null);
                    if (vmOnItemClickJavaLangObjectNull) {

                        vmOnItemClick.execute(item);
                    }
                }
                break;
            }
            // Tap on mboundView7; same as case 1.
            case 4: {
                // localize variables for thread safety
                // vm.onItemClick
                me.goldze.mvvmhabit.binding.command.BindingCommand<com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel.Item> vmOnItemClick = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.onItemClick != null
                boolean vmOnItemClickJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel vm = mVm;
                // item
                com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel.Item item = mItem;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmOnItemClick = vm.onItemClick;

                    vmOnItemClickJavaLangObjectNull = (vmOnItemClick) != (null);
                    if (vmOnItemClickJavaLangObjectNull) {

                        vmOnItemClick.execute(item);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): vm
        flag 2 (0x3L): null
    flag mapping end*/
}
