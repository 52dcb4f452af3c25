package com.prisavan.module_interaction.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds activity_watchface_edit_hr04: the colour list of the vm, the background-source buttons (vm.switchWatchfaceItem) and delete-background; the pager and the arrows are driven by WatchfaceEditHR04Activity.
 */
public class ActivityWatchfaceEditHr04BindingImpl extends ActivityWatchfaceEditHr04Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.fl_watchfaceedit_hr04, 9);
        sViewsWithIds.put(R.id.horizontal_scrollview, 10);
        sViewsWithIds.put(R.id.next_click, 11);
        sViewsWithIds.put(R.id.prev_click, 12);
        sViewsWithIds.put(R.id.scrollview_battery, 13);
        sViewsWithIds.put(R.id.scrollview_calories, 14);
        sViewsWithIds.put(R.id.scrollview_heart_rate, 15);
        sViewsWithIds.put(R.id.scrollview_steps, 16);
        sViewsWithIds.put(R.id.scrollview_weather, 17);
        sViewsWithIds.put(R.id.text_gif, 18);
        sViewsWithIds.put(R.id.view_pager, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView colorRv;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;

    public ActivityWatchfaceEditHr04BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityWatchfaceEditHr04BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.HorizontalScrollView) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[14]
            , (android.widget.HorizontalScrollView) bindings[15]
            , (android.widget.HorizontalScrollView) bindings[16]
            , (android.widget.HorizontalScrollView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.colorRv = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.colorRv.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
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
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel vm = mVm;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem> list0 = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.customize.SelectItem> itemBinding0 = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.itemViewFontModels
                list0 = vm.itemViewFontModels;
                itemBinding0 = vm.itemViewFontModelItemBinding;
            }
            updateRegistration(0, list0);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.colorRv, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.colorRv, itemBinding0, list0, null, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.wallpaperCamera) : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView3.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.wallpaperPhoto) : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView4.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.wallpaperColor) : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView5.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.wallpaperVideo) : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView6.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.wallpaperAi) : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView7.setOnClickListener(vm != null ? callbackArg_0 -> vm.removeBg() : null);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
