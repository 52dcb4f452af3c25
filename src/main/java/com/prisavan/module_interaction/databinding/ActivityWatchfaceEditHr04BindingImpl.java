/*
 * Keeps the HR04 watch-face editor screen in step with its view model. setVm and observable
 * changes mark bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits under the lock and reruns only the blocks whose masks they hit. Each such pass also
 * re-registers the touched observables by local id 0 to 4, so a replaced or nulled vm drops its
 * old listeners. Observable-backed parts follow live changes: the colour list, selected type,
 * picker and switch visibility, and picker colours. Plain vm fields, such as the picker listeners,
 * the colour switch and the item binding, are read again only when the vm is set or everything is
 * invalidated.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds activity_watchface_edit_hr04: the colour list of the vm, the background-source buttons (vm.switchWatchfaceItem) and delete-background,
 * the part's title (vm.showTitle(vm.selectType)), the two colour pickers (vm.colorPickerViewListener, vm.colorPickerView2Listener, vm.pickerColor;
 * shown while vm.showColorPicker) and the colour switch (vm.colorSwitch, shown while vm.showColorSwitch); the small-widget types (vm.switchWatchfaceType,
 * shown while vm.showSmallWidget(vm.selectType)), each type's items (vm.switchWatchfaceItem, shown while vm.selectType is that type), the hands
 * (vm.switchWatchfaceType, vm.switchWatchfaceItem) and the page's reset (vm.refreshLayout()); the pager and the arrows are driven by
 * WatchfaceEditHR04Activity. Dirty bits: 0x1 vm.itemViewFontModels, 0x2 vm.selectType, 0x4 vm.showColorPicker, 0x8 vm.showColorSwitch,
 * 0x10 vm.pickerColor, 0x20 vm, 0x40 full rebind.
 */
public class ActivityWatchfaceEditHr04BindingImpl extends ActivityWatchfaceEditHr04Binding {

    /**
     * Always null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag get fixed slots here. The constructor's casts
     * rely on them; for example, slot 8 must hold the AppBarView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fills slots 8, 9, 11, 12, 18 and 19. Slots 10 and 13 to 17 are tagged views, whose tags
        // the constructor clears like the other bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.fl_watchfaceedit_hr04, 9);
        sViewsWithIds.put(R.id.next_click, 11);
        sViewsWithIds.put(R.id.prev_click, 12);
        sViewsWithIds.put(R.id.text_gif, 18);
        sViewsWithIds.put(R.id.view_pager, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Colour list. Its layout manager is set only on a full rebind, and its adapter whenever the
     * list, the vm or everything is dirty.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView colorRv;
    /**
     * mboundView2 to mboundView6 each call switchWatchfaceItem with one fixed wallpaper item.
     * mboundView7 calls removeBg instead.
     */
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
    /**
     * Title text, taken from vm.showTitle applied to the current selectType value.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * First colour picker. It takes vm.colorPickerViewListener and shares its visibility
     * (vm.showColorPicker) with mboundView22.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ColorPickerView mboundView21;
    /**
     * Second colour picker. It takes vm.colorPickerView2Listener and the same visibility as
     * mboundView21.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ColorPickerView mboundView22;
    /**
     * Colour switch. Its click listener is vm.colorSwitch, and it is visible only while
     * vm.showColorSwitch is true.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * mboundView24 to mboundView30 are the small-widget type buttons, each calling
     * switchWatchfaceType with one type.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.ImageView mboundView32;
    @NonNull
    private final android.widget.ImageView mboundView33;
    @NonNull
    private final android.widget.ImageView mboundView34;
    @NonNull
    private final android.widget.ImageView mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.ImageView mboundView37;
    @NonNull
    private final android.widget.ImageView mboundView38;
    @NonNull
    private final android.widget.ImageView mboundView39;
    @NonNull
    private final android.widget.ImageView mboundView40;
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.widget.ImageView mboundView42;
    @NonNull
    private final android.widget.ImageView mboundView43;
    @NonNull
    private final android.widget.ImageView mboundView44;
    @NonNull
    private final android.widget.ImageView mboundView45;
    @NonNull
    private final android.widget.TextView mboundView46;
    @NonNull
    private final android.widget.ImageView mboundView47;
    @NonNull
    private final android.widget.ImageView mboundView48;
    @NonNull
    private final android.widget.ImageView mboundView49;
    @NonNull
    private final android.widget.ImageView mboundView50;
    @NonNull
    private final android.widget.TextView mboundView51;
    @NonNull
    private final android.widget.ImageView mboundView52;
    @NonNull
    private final android.widget.ImageView mboundView53;
    @NonNull
    private final android.widget.ImageView mboundView54;
    @NonNull
    private final android.widget.ImageView mboundView55;
    /**
     * Item row for activeTime, visible only while the selected type is activeTime.
     */
    @NonNull
    private final android.widget.HorizontalScrollView mboundView56;
    @NonNull
    private final android.widget.TextView mboundView57;
    @NonNull
    private final android.widget.ImageView mboundView58;
    @NonNull
    private final android.widget.ImageView mboundView59;
    @NonNull
    private final android.widget.ImageView mboundView60;
    @NonNull
    private final android.widget.ImageView mboundView61;
    /**
     * Item row for distance, visible only while the selected type is distance.
     */
    @NonNull
    private final android.widget.HorizontalScrollView mboundView62;
    @NonNull
    private final android.widget.TextView mboundView63;
    @NonNull
    private final android.widget.ImageView mboundView64;
    @NonNull
    private final android.widget.ImageView mboundView65;
    @NonNull
    private final android.widget.ImageView mboundView66;
    @NonNull
    private final android.widget.ImageView mboundView67;
    /**
     * Item row for date, visible only while the selected type is date.
     */
    @NonNull
    private final android.widget.HorizontalScrollView mboundView68;
    @NonNull
    private final android.widget.TextView mboundView69;
    @NonNull
    private final android.widget.ImageView mboundView70;
    /**
     * Visible while the selected type is clockHour, clockMinute or clockSecond, and gone for every
     * other type or null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView71;
    @NonNull
    private final android.widget.TextView mboundView72;
    @NonNull
    private final android.widget.TextView mboundView73;
    @NonNull
    private final android.widget.TextView mboundView74;
    /**
     * Hour-hand item row, visible only for clockHour.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView75;
    @NonNull
    private final android.widget.TextView mboundView76;
    @NonNull
    private final android.widget.ImageView mboundView77;
    /**
     * Minute-hand item row, visible only for clockMinute.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView78;
    @NonNull
    private final android.widget.TextView mboundView79;
    @NonNull
    private final android.widget.ImageView mboundView80;
    /**
     * Second-hand item row, visible only for clockSecond.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView81;
    @NonNull
    private final android.widget.TextView mboundView82;
    @NonNull
    private final android.widget.ImageView mboundView83;
    /**
     * Reset control that calls vm.refreshLayout().
     */
    @NonNull
    private final android.widget.TextView mboundView84;

    public ActivityWatchfaceEditHr04BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 85-slot array, indices 0 to 84,
        // with one slot per bound or id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 85, sIncludes, sViewsWithIds));
    }
    private ActivityWatchfaceEditHr04BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local ids (0 to 4). It matches the five updateRegistration
        // ids and the range that onFieldChange checks.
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
        // Each setTag(null) clears the binding tag that mapBindings matched, so the view's tag is
        // free again.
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
        // These scroll views are held in base-class fields. Only their tags are cleared here.
        this.horizontalScrollview.setTag(null);
        this.scrollviewBattery.setTag(null);
        this.scrollviewCalories.setTag(null);
        this.scrollviewHeartRate.setTag(null);
        this.scrollviewSteps.setTag(null);
        this.scrollviewWeather.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.ImageView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.ImageView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.ImageView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.ImageView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.ImageView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.ImageView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.ImageView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (android.widget.ImageView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.ImageView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.ImageView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.ImageView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.ImageView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.ImageView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.ImageView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.ImageView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView50 = (android.widget.ImageView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.ImageView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.ImageView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.ImageView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (android.widget.ImageView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (android.widget.HorizontalScrollView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (android.widget.TextView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (android.widget.ImageView) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView59 = (android.widget.ImageView) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView60 = (android.widget.ImageView) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView61 = (android.widget.ImageView) bindings[61];
        this.mboundView61.setTag(null);
        this.mboundView62 = (android.widget.HorizontalScrollView) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView63 = (android.widget.TextView) bindings[63];
        this.mboundView63.setTag(null);
        this.mboundView64 = (android.widget.ImageView) bindings[64];
        this.mboundView64.setTag(null);
        this.mboundView65 = (android.widget.ImageView) bindings[65];
        this.mboundView65.setTag(null);
        this.mboundView66 = (android.widget.ImageView) bindings[66];
        this.mboundView66.setTag(null);
        this.mboundView67 = (android.widget.ImageView) bindings[67];
        this.mboundView67.setTag(null);
        this.mboundView68 = (android.widget.HorizontalScrollView) bindings[68];
        this.mboundView68.setTag(null);
        this.mboundView69 = (android.widget.TextView) bindings[69];
        this.mboundView69.setTag(null);
        this.mboundView70 = (android.widget.ImageView) bindings[70];
        this.mboundView70.setTag(null);
        this.mboundView71 = (android.widget.LinearLayout) bindings[71];
        this.mboundView71.setTag(null);
        this.mboundView72 = (android.widget.TextView) bindings[72];
        this.mboundView72.setTag(null);
        this.mboundView73 = (android.widget.TextView) bindings[73];
        this.mboundView73.setTag(null);
        this.mboundView74 = (android.widget.TextView) bindings[74];
        this.mboundView74.setTag(null);
        this.mboundView75 = (android.widget.LinearLayout) bindings[75];
        this.mboundView75.setTag(null);
        this.mboundView76 = (android.widget.TextView) bindings[76];
        this.mboundView76.setTag(null);
        this.mboundView77 = (android.widget.ImageView) bindings[77];
        this.mboundView77.setTag(null);
        this.mboundView78 = (android.widget.LinearLayout) bindings[78];
        this.mboundView78.setTag(null);
        this.mboundView79 = (android.widget.TextView) bindings[79];
        this.mboundView79.setTag(null);
        this.mboundView80 = (android.widget.ImageView) bindings[80];
        this.mboundView80.setTag(null);
        this.mboundView81 = (android.widget.LinearLayout) bindings[81];
        this.mboundView81.setTag(null);
        this.mboundView82 = (android.widget.TextView) bindings[82];
        this.mboundView82.setTag(null);
        this.mboundView83 = (android.widget.ImageView) bindings[83];
        this.mboundView83.setTag(null);
        this.mboundView84 = (android.widget.TextView) bindings[84];
        this.mboundView84.setTag(null);
        // Stores this binding on the root view, so a later bind on that root finds it.
        setRootTag(root);
        // Comes last, so every view field is assigned before the scheduled rebind touches it. It
        // replaces the all-ones starting flags with just 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x40 is in every mask that executeBindings tests
                // (0x61, 0x40, 0x60, 0x7e, 0x62, 0x64, 0x68, 0x70), so finer bits would add
                // nothing.
                mDirtyFlags = 0x40L;
        }
        // Only schedules executeBindings. Bits from several calls before it runs merge into one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writers, so a bit set on another thread is seen.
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
        // Only BR.vm is accepted. Any other id returns false and leaves the binding unchanged.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel Vm) {
        // Stored before the bit is set, so the pass it triggers reads the new model.
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is in every vm-dependent mask, so the next pass re-reads each vm field and
            // re-registers all five observables. Only the 0x40-only layout-manager step is
            // skipped.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding hear that vm changed. The view update itself waits for the
        // scheduled pass.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 to 4 with BR._all count. For example, vm.pickerColor.set(c) arrives as id 4
        // and sets 1 << 4 = 0x10. Returning true makes the base class request a rebind, and any
        // other id or field returns false with no rebind.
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
        // Snapshot and clear in one locked step. A change arriving during the pass sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block of this pass sees the same model even if setVm runs meanwhile.
        com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04ViewModel vm = mVm;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.customize.SelectItem> list0 = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.customize.SelectItem> itemBinding0 = null;
        // 0x61 covers the list changing, vm or full. With a null vm, list0 and itemBinding0 stay
        // null, and updateRegistration drops the listener on the previous list.
        if ((dirtyFlags & 0x61L) != 0) {
            if (vm != null) {
                // read vm.itemViewFontModels
                list0 = vm.itemViewFontModels;
                // A plain field, so assigning a new item binding later has no effect until setVm
                // or invalidateAll.
                itemBinding0 = vm.itemViewFontModelItemBinding;
            }
            // Watching the list means item adds, removes and changes set bit 0x1 and rerun the
            // adapter step.
            updateRegistration(0, list0);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // A horizontal, non-reversed linear layout. It does not depend on the vm, so only the
            // full rebind sets it.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.colorRv, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Reruns with the same mask as the read above, so it always gets this pass's list and
            // item binding. The four nulls leave the remaining adapter options to the library.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.colorRv, itemBinding0, list0, null, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Each click listener here is a new lambda that captures this pass's vm and calls it
            // at click time. With a null vm the listener is cleared, so clicks do nothing.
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
            // Unlike its neighbours, this one removes the background instead of switching to an
            // item.
            this.mboundView7.setOnClickListener(vm != null ? callbackArg_0 -> vm.removeBg() : null);
        }
        // The defaults below stand when a block is skipped. Each value is applied to views only
        // under the same mask it is computed under, so a default never reaches a view by itself.
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType> vmSelectType = null;
        com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType vmSelectTypeGet = null;
        java.lang.String vmShowTitleVmSelectTypeGet = null;
        boolean vmShowSmallWidgetVmSelectTypeGet = false;
        int vmShowSmallWidgetVmSelectTypeGetViewVISIBLEViewGONE = 0;
        int vmSelectTypeGetHR04WatchfaceTypeBatteryViewVISIBLEViewGONE = 0;
        int vmSelectTypeGetHR04WatchfaceTypeCaloriesViewVISIBLEViewGONE = 0;
        int vmSelectTypeGetHR04WatchfaceTypeHearRateViewVISIBLEViewGONE = 0;
        int vmSelectTypeGetHR04WatchfaceTypeStepsViewVISIBLEViewGONE = 0;
        int vmSelectTypeGetHR04WatchfaceTypeWeatherViewVISIBLEViewGONE = 0;
        int vmSelectTypeGetHR04WatchfaceTypeActiveTimeViewVISIBLEViewGONE = 0;
        int vmSelectTypeGetHR04WatchfaceTypeDistanceViewVISIBLEViewGONE = 0;
        int vmSelectTypeGetHR04WatchfaceTypeDateViewVISIBLEViewGONE = 0;
        int vmSelectTypeGetHR04WatchfaceTypeClockHourViewVISIBLEViewGONE = 0;
        int vmSelectTypeGetHR04WatchfaceTypeClockMinuteViewVISIBLEViewGONE = 0;
        int vmSelectTypeGetHR04WatchfaceTypeClockSecondViewVISIBLEViewGONE = 0;
        int vmSelectTypeGetHR04WatchfaceTypeClockHourVmSelectTypeGetHR04WatchfaceTypeClockMinuteVmSelectTypeGetHR04WatchfaceTypeClockSecondViewVISIBLEViewGONE = 0;
        // An absent ObservableBoolean counts as false, which makes the matching views GONE.
        androidx.databinding.ObservableBoolean vmShowColorPicker = null;
        boolean vmShowColorPickerGet = false;
        int vmShowColorPickerViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmShowColorSwitch = null;
        boolean vmShowColorSwitchGet = false;
        int vmShowColorSwitchViewVISIBLEViewGONE = 0;
        // Stays null unless the 0x70 block reads a non-null array.
        androidx.databinding.ObservableField<int[]> vmPickerColor = null;
        int[] vmPickerColorGet = null;
        // Plain vm fields, read only under 0x60 (vm or full). Replacing them on the vm later has
        // no effect until setVm or invalidateAll.
        com.prisavan.module_interaction.ui.widget.ColorPickerView.OnColorPickerChangeListener vmColorPickerViewListener = null;
        com.prisavan.module_interaction.ui.widget.ColorPickerView.OnColorPickerChangeListener vmColorPickerView2Listener = null;
        android.view.View.OnClickListener vmColorSwitch = null;

        // 0x7e is every bit except the list's 0x1, which is handled above. A change to the list
        // alone skips this whole section.
        if ((dirtyFlags & 0x7eL) != 0) {


            // 0x62 covers selectType, vm or full.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.selectType
                        vmSelectType = vm.selectType;
                    }
                    // Re-registering on each pass follows a replaced selectType object. A later
                    // set() on it raises bit 0x2.
                    updateRegistration(1, vmSelectType);


                    // A null observable or a null value leaves vmSelectTypeGet null. Every type
                    // comparison below is then false, so all per-type rows become GONE.
                    if (vmSelectType != null) {
                        // read vm.selectType.get()
                        vmSelectTypeGet = vmSelectType.get();
                    }
                    // showTitle and showSmallWidget get the value, not the observable, and are
                    // called again on each selectType change. A null vm yields a null title and a
                    // false showSmallWidget, which hides the widget row.
                    if (vm != null) {
                        // read vm.showTitle(vm.selectType.get())
                        vmShowTitleVmSelectTypeGet = vm.showTitle(vmSelectTypeGet);
                    }
                    if (vm != null) {
                        // read vm.showSmallWidget(vm.selectType.get())
                        vmShowSmallWidgetVmSelectTypeGet = vm.showSmallWidget(vmSelectTypeGet);
                    }


                    // read vm.showSmallWidget(vm.selectType.get()) ? View.VISIBLE : View.GONE
                    vmShowSmallWidgetVmSelectTypeGetViewVISIBLEViewGONE = ((vmShowSmallWidgetVmSelectTypeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.selectType.get() == HR04WatchfaceType.battery ? View.VISIBLE : View.GONE
                    vmSelectTypeGetHR04WatchfaceTypeBatteryViewVISIBLEViewGONE = ((vmSelectTypeGet == com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.battery) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.selectType.get() == HR04WatchfaceType.calories ? View.VISIBLE : View.GONE
                    vmSelectTypeGetHR04WatchfaceTypeCaloriesViewVISIBLEViewGONE = ((vmSelectTypeGet == com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.calories) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.selectType.get() == HR04WatchfaceType.hearRate ? View.VISIBLE : View.GONE
                    vmSelectTypeGetHR04WatchfaceTypeHearRateViewVISIBLEViewGONE = ((vmSelectTypeGet == com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.hearRate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.selectType.get() == HR04WatchfaceType.steps ? View.VISIBLE : View.GONE
                    vmSelectTypeGetHR04WatchfaceTypeStepsViewVISIBLEViewGONE = ((vmSelectTypeGet == com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.steps) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.selectType.get() == HR04WatchfaceType.weather ? View.VISIBLE : View.GONE
                    vmSelectTypeGetHR04WatchfaceTypeWeatherViewVISIBLEViewGONE = ((vmSelectTypeGet == com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.weather) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.selectType.get() == HR04WatchfaceType.activeTime ? View.VISIBLE : View.GONE
                    vmSelectTypeGetHR04WatchfaceTypeActiveTimeViewVISIBLEViewGONE = ((vmSelectTypeGet == com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.activeTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.selectType.get() == HR04WatchfaceType.distance ? View.VISIBLE : View.GONE
                    vmSelectTypeGetHR04WatchfaceTypeDistanceViewVISIBLEViewGONE = ((vmSelectTypeGet == com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.distance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.selectType.get() == HR04WatchfaceType.date ? View.VISIBLE : View.GONE
                    vmSelectTypeGetHR04WatchfaceTypeDateViewVISIBLEViewGONE = ((vmSelectTypeGet == com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.date) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.selectType.get() == HR04WatchfaceType.clockHour ? View.VISIBLE : View.GONE
                    vmSelectTypeGetHR04WatchfaceTypeClockHourViewVISIBLEViewGONE = ((vmSelectTypeGet == com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.clockHour) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.selectType.get() == HR04WatchfaceType.clockMinute ? View.VISIBLE : View.GONE
                    vmSelectTypeGetHR04WatchfaceTypeClockMinuteViewVISIBLEViewGONE = ((vmSelectTypeGet == com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.clockMinute) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.selectType.get() == HR04WatchfaceType.clockSecond ? View.VISIBLE : View.GONE
                    vmSelectTypeGetHR04WatchfaceTypeClockSecondViewVISIBLEViewGONE = ((vmSelectTypeGet == com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.clockSecond) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.selectType.get() == HR04WatchfaceType.clockHour || vm.selectType.get() == HR04WatchfaceType.clockMinute || vm.selectType.get() == HR04WatchfaceType.clockSecond ? View.VISIBLE : View.GONE
                    vmSelectTypeGetHR04WatchfaceTypeClockHourVmSelectTypeGetHR04WatchfaceTypeClockMinuteVmSelectTypeGetHR04WatchfaceTypeClockSecondViewVISIBLEViewGONE = ((vmSelectTypeGet == com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.clockHour || vmSelectTypeGet == com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.clockMinute || vmSelectTypeGet == com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.clockSecond) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x64 covers showColorPicker, vm or full. A null vm or observable reads as false,
            // which hides both pickers.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.showColorPicker
                        vmShowColorPicker = vm.showColorPicker;
                    }
                    // A later set() on this observable raises bit 0x4.
                    updateRegistration(2, vmShowColorPicker);


                    if (vmShowColorPicker != null) {
                        // read vm.showColorPicker.get()
                        vmShowColorPickerGet = vmShowColorPicker.get();
                    }


                    // read vm.showColorPicker.get() ? View.VISIBLE : View.GONE
                    vmShowColorPickerViewVISIBLEViewGONE = ((vmShowColorPickerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x68 covers showColorSwitch, vm or full, with the same rule: null means hidden.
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
            // 0x70 covers pickerColor, vm or full. Trace: pickerColor.set(c) gives bit 0x10. 0x10
            // & 0x7e and 0x10 & 0x70 are non-zero, while 0x62, 0x64, 0x68 and 0x60 give zero, so
            // only the colours are read and applied.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.pickerColor
                        vmPickerColor = vm.pickerColor;
                    }
                    // A later set() on this observable raises bit 0x10.
                    updateRegistration(4, vmPickerColor);


                    if (vmPickerColor != null) {
                        // read vm.pickerColor.get()
                        vmPickerColorGet = vmPickerColor.get();
                    }
            }
            // Read only on vm or full, so every listener below is detached from the old vm as soon
            // as a new one is set.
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

            // The title and all type-driven visibilities are applied together in one pass, so the
            // shown row always matches the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, vmShowTitleVmSelectTypeGet);
            // Whether the type row shows is up to vm.showSmallWidget, not a fixed list of types.
            this.horizontalScrollview.setVisibility(vmShowSmallWidgetVmSelectTypeGetViewVISIBLEViewGONE);
            // Example: for selectType clockMinute, this row and mboundView78 become VISIBLE.
            // mboundView75, mboundView81 and every per-widget scroll view become GONE.
            this.mboundView71.setVisibility(vmSelectTypeGetHR04WatchfaceTypeClockHourVmSelectTypeGetHR04WatchfaceTypeClockMinuteVmSelectTypeGetHR04WatchfaceTypeClockSecondViewVISIBLEViewGONE);
            // Each per-widget row is VISIBLE only when the selected type equals its own type, so
            // at most one of them shows at a time.
            this.scrollviewBattery.setVisibility(vmSelectTypeGetHR04WatchfaceTypeBatteryViewVISIBLEViewGONE);
            this.scrollviewCalories.setVisibility(vmSelectTypeGetHR04WatchfaceTypeCaloriesViewVISIBLEViewGONE);
            this.scrollviewHeartRate.setVisibility(vmSelectTypeGetHR04WatchfaceTypeHearRateViewVISIBLEViewGONE);
            this.scrollviewSteps.setVisibility(vmSelectTypeGetHR04WatchfaceTypeStepsViewVISIBLEViewGONE);
            this.scrollviewWeather.setVisibility(vmSelectTypeGetHR04WatchfaceTypeWeatherViewVISIBLEViewGONE);
            this.mboundView56.setVisibility(vmSelectTypeGetHR04WatchfaceTypeActiveTimeViewVISIBLEViewGONE);
            this.mboundView62.setVisibility(vmSelectTypeGetHR04WatchfaceTypeDistanceViewVISIBLEViewGONE);
            this.mboundView68.setVisibility(vmSelectTypeGetHR04WatchfaceTypeDateViewVISIBLEViewGONE);
            // Each hand has its own row. At most one shows, together with mboundView71.
            this.mboundView75.setVisibility(vmSelectTypeGetHR04WatchfaceTypeClockHourViewVISIBLEViewGONE);
            this.mboundView78.setVisibility(vmSelectTypeGetHR04WatchfaceTypeClockMinuteViewVISIBLEViewGONE);
            this.mboundView81.setVisibility(vmSelectTypeGetHR04WatchfaceTypeClockSecondViewVISIBLEViewGONE);
        }
        // A single vm-or-full block sets every listener below. Each lambda captures this pass's vm
        // and passes one fixed enum constant at click time.
        if ((dirtyFlags & 0x60L) != 0) {

            // A null vm passes null here, detaching both pickers and the colour switch from the
            // old vm.
            this.mboundView21.setOnColorPickerChangeListener(vmColorPickerViewListener);
            this.mboundView22.setOnColorPickerChangeListener(vmColorPickerView2Listener);
            this.mboundView23.setOnClickListener(vmColorSwitch);
            // Type buttons call switchWatchfaceType. If that updates selectType, bit 0x2 reruns
            // the title and visibility block.
            this.mboundView24.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceType(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.battery) : null);
            this.mboundView25.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceType(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.steps) : null);
            this.mboundView26.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceType(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.calories) : null);
            this.mboundView27.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceType(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.hearRate) : null);
            this.mboundView28.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceType(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.activeTime) : null);
            this.mboundView29.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceType(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.distance) : null);
            this.mboundView30.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceType(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.date) : null);
            // For battery (mboundView31 to 35), and likewise calories, heart rate, steps, weather,
            // active time and distance: one Default entry, then Top, Bottom, Left and Right, all
            // through switchWatchfaceItem.
            this.mboundView31.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.batteryDefault) : null);
            this.mboundView32.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.batteryTop) : null);
            this.mboundView33.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.batteryBottom) : null);
            this.mboundView34.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.batteryLeft) : null);
            this.mboundView35.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.batteryRight) : null);
            this.mboundView36.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.caloriesDefault) : null);
            this.mboundView37.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.caloriesTop) : null);
            this.mboundView38.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.caloriesBottom) : null);
            this.mboundView39.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.caloriesLeft) : null);
            this.mboundView40.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.caloriesRight) : null);
            this.mboundView41.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.hearRateDefault) : null);
            this.mboundView42.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.hearRateTop) : null);
            this.mboundView43.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.hearRateBottom) : null);
            this.mboundView44.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.hearRateLeft) : null);
            this.mboundView45.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.hearRateRight) : null);
            this.mboundView46.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.stepsDefault) : null);
            this.mboundView47.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.stepsTop) : null);
            this.mboundView48.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.stepsBottom) : null);
            this.mboundView49.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.stepsLeft) : null);
            this.mboundView50.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.stepsRight) : null);
            this.mboundView51.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.weatherDefault) : null);
            this.mboundView52.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.weatherTop) : null);
            this.mboundView53.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.weatherBottom) : null);
            this.mboundView54.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.weatherLeft) : null);
            this.mboundView55.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.weatherRight) : null);
            this.mboundView57.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.activeTimeDefault) : null);
            this.mboundView58.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.activeTimeTop) : null);
            this.mboundView59.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.activeTimeBottom) : null);
            this.mboundView60.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.activeTimeLeft) : null);
            this.mboundView61.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.activeTimeRight) : null);
            this.mboundView63.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.distanceDefault) : null);
            this.mboundView64.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.distanceTop) : null);
            this.mboundView65.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.distanceBottom) : null);
            this.mboundView66.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.distanceLeft) : null);
            this.mboundView67.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.distanceRight) : null);
            // Date offers only two items: dateDefault and date1.
            this.mboundView69.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.dateDefault) : null);
            this.mboundView70.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.date1) : null);
            // These three buttons choose among the hand types. Each hand then has a Default item
            // and one other item below.
            this.mboundView72.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceType(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.clockHour) : null);
            this.mboundView73.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceType(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.clockMinute) : null);
            this.mboundView74.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceType(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType.clockSecond) : null);
            this.mboundView76.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.clockHourDefault) : null);
            this.mboundView77.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.clockHour) : null);
            this.mboundView79.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.clockMinuteDefault) : null);
            this.mboundView80.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.clockMinute) : null);
            this.mboundView82.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.clockSecondDefault) : null);
            this.mboundView83.setOnClickListener(vm != null ? callbackArg_0 -> vm.switchWatchfaceItem(com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem.clockSecond) : null);
            // Calls vm.refreshLayout() with no argument.
            this.mboundView84.setOnClickListener(vm != null ? callbackArg_0 -> vm.refreshLayout() : null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Both pickers share the one visibility value computed under 0x64.
            this.mboundView21.setVisibility(vmShowColorPickerViewVISIBLEViewGONE);
            this.mboundView22.setVisibility(vmShowColorPickerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Uses the value computed under the same 0x68 mask.
            this.mboundView23.setVisibility(vmShowColorSwitchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Only the second picker takes pickerColor (black, the first picker's colour, white).
            if (vmPickerColorGet != null) {
                // A null array skips setColors, so the picker keeps its previous colours rather
                // than being reset.
                this.mboundView22.setColors(vmPickerColorGet);
            }
        }
    }

    /**
     * Guarded by this, since every access is inside synchronized(this). It is all ones until the
     * constructor's invalidateAll sets it to 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
