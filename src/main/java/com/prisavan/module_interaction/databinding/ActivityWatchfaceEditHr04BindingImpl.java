package com.prisavan.module_interaction.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds activity_watchface_edit_hr04: the colour list of the vm, the background-source buttons (vm.switchWatchfaceItem) and delete-background,
 * the part's title (vm.showTitle(vm.selectType)), the two colour pickers (vm.colorPickerViewListener, vm.colorPickerView2Listener, vm.pickerColor;
 * shown while vm.showColorPicker) and the colour switch (vm.colorSwitch, shown while vm.showColorSwitch); the pager and the arrows are driven by
 * WatchfaceEditHR04Activity. Dirty bits: 0x1 vm.itemViewFontModels, 0x2 vm.selectType, 0x4 vm.showColorPicker, 0x8 vm.showColorSwitch,
 * 0x10 vm.pickerColor, 0x20 vm, 0x40 full rebind.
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
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ColorPickerView mboundView21;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ColorPickerView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;

    public ActivityWatchfaceEditHr04BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityWatchfaceEditHr04BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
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
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.prisavan.module_interaction.ui.widget.ColorPickerView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.prisavan.module_interaction.ui.widget.ColorPickerView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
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
        if ((dirtyFlags & 0x61L) != 0) {
            if (vm != null) {
                // read vm.itemViewFontModels
                list0 = vm.itemViewFontModels;
                itemBinding0 = vm.itemViewFontModelItemBinding;
            }
            updateRegistration(0, list0);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.colorRv, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.colorRv, itemBinding0, list0, null, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView2.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.wallpaperCamera) : null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView3.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.wallpaperPhoto) : null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView4.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.wallpaperColor) : null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView5.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.wallpaperVideo) : null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView6.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.wallpaperAi) : null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView7.setOnClickListener(vm != null ? callbackArg_0 -> vm.removeBg() : null);
        }
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType> vmSelectType = null;
        com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType vmSelectTypeGet = null;
        java.lang.String vmShowTitleVmSelectTypeGet = null;
        androidx.databinding.ObservableBoolean vmShowColorPicker = null;
        boolean vmShowColorPickerGet = false;
        int vmShowColorPickerViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmShowColorSwitch = null;
        boolean vmShowColorSwitchGet = false;
        int vmShowColorSwitchViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<int[]> vmPickerColor = null;
        int[] vmPickerColorGet = null;
        com.prisavan.module_interaction.ui.widget.ColorPickerView.OnColorPickerChangeListener vmColorPickerViewListener = null;
        com.prisavan.module_interaction.ui.widget.ColorPickerView.OnColorPickerChangeListener vmColorPickerView2Listener = null;
        android.view.View.OnClickListener vmColorSwitch = null;

        if ((dirtyFlags & 0x7eL) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.selectType
                        vmSelectType = vm.selectType;
                    }
                    updateRegistration(1, vmSelectType);


                    if (vmSelectType != null) {
                        // read vm.selectType.get()
                        vmSelectTypeGet = vmSelectType.get();
                    }
                    if (vm != null) {
                        // read vm.showTitle(vm.selectType.get())
                        vmShowTitleVmSelectTypeGet = vm.showTitle(vmSelectTypeGet);
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.showColorPicker
                        vmShowColorPicker = vm.showColorPicker;
                    }
                    updateRegistration(2, vmShowColorPicker);


                    if (vmShowColorPicker != null) {
                        // read vm.showColorPicker.get()
                        vmShowColorPickerGet = vmShowColorPicker.get();
                    }


                    // read vm.showColorPicker.get() ? View.VISIBLE : View.GONE
                    vmShowColorPickerViewVISIBLEViewGONE = ((vmShowColorPickerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.showColorSwitch
                        vmShowColorSwitch = vm.showColorSwitch;
                    }
                    updateRegistration(3, vmShowColorSwitch);


                    if (vmShowColorSwitch != null) {
                        // read vm.showColorSwitch.get()
                        vmShowColorSwitchGet = vmShowColorSwitch.get();
                    }


                    // read vm.showColorSwitch.get() ? View.VISIBLE : View.GONE
                    vmShowColorSwitchViewVISIBLEViewGONE = ((vmShowColorSwitchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.pickerColor
                        vmPickerColor = vm.pickerColor;
                    }
                    updateRegistration(4, vmPickerColor);


                    if (vmPickerColor != null) {
                        // read vm.pickerColor.get()
                        vmPickerColorGet = vmPickerColor.get();
                    }
            }
            if ((dirtyFlags & 0x60L) != 0) {

                    if (vm != null) {
                        // read vm.colorPickerViewListener
                        vmColorPickerViewListener = vm.colorPickerViewListener;
                        // read vm.colorPickerView2Listener
                        vmColorPickerView2Listener = vm.colorPickerView2Listener;
                        // read vm.colorSwitch
                        vmColorSwitch = vm.colorSwitch;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, vmShowTitleVmSelectTypeGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView21.setOnColorPickerChangeListener(vmColorPickerViewListener);
            this.mboundView22.setOnColorPickerChangeListener(vmColorPickerView2Listener);
            this.mboundView23.setOnClickListener(vmColorSwitch);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView21.setVisibility(vmShowColorPickerViewVISIBLEViewGONE);
            this.mboundView22.setVisibility(vmShowColorPickerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView23.setVisibility(vmShowColorSwitchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Only the second picker takes pickerColor (black, the first picker's colour, white).
            if (vmPickerColorGet != null) {
                this.mboundView22.setColors(vmPickerColorGet);
            }
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
