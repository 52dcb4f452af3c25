package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds R.layout.activity_watch_list_container. Dirty bits: 0x1L vm.title, 0x2L vm.isShowEdit, 0x4L vm.worldClockModel.worldClockItems, 0x8L vm.reminderModel.reminderItems, 0x10L vm.alarmModel.alarmItems, 0x20L vm, 0x40L full refresh.
 */
public class ActivityWatchListContainerBindingImpl extends ActivityWatchListContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.app_bar_edit, 2);
        sViewsWithIds.put(R.id.add_button, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityWatchListContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWatchListContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.prisavan.module_interaction.ui.widget.AppBarEditView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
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
            setVm((com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observable reports a whole-value change; its bit makes the next pass re-read it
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
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm = mVm;
        if (dirtyFlags == 0) {
            return;
        }
        // read vm.title, registered as local field 0
        var vm_title = (vm != null) ? vm.title : null;
        updateRegistration(0, vm_title);
        // read vm.isShowEdit, registered as local field 1
        var vm_isShowEdit = (vm != null) ? vm.isShowEdit : null;
        updateLiveDataRegistration(1, vm_isShowEdit);
        // read vm.worldClockModel.worldClockItems, registered as local field 2
        var vm_worldClockModel_worldClockItems = (vm != null && vm.worldClockModel != null) ? vm.worldClockModel.worldClockItems : null;
        updateRegistration(2, vm_worldClockModel_worldClockItems);
        // read vm.reminderModel.reminderItems, registered as local field 3
        var vm_reminderModel_reminderItems = (vm != null && vm.reminderModel != null) ? vm.reminderModel.reminderItems : null;
        updateRegistration(3, vm_reminderModel_reminderItems);
        // read vm.alarmModel.alarmItems, registered as local field 4
        var vm_alarmModel_alarmItems = (vm != null && vm.alarmModel != null) ? vm.alarmModel.alarmItems : null;
        updateRegistration(4, vm_alarmModel_alarmItems);
        if (vm == null) {
            // a view is set only while its variable is bound
            return;
        }
        this.appBar.setTitle(vm_title == null ? null : vm_title.get());
        this.appBarEdit.setVisibility(safeUnbox(vm_isShowEdit == null ? null : vm_isShowEdit.getValue()) ? View.VISIBLE : View.GONE);
        this.mboundView3.setVisibility(safeUnbox(vm.type==com.prisavan.module_interaction.ui.page.list_container.WatchListType.WORLD_CLOCK) ? View.VISIBLE : View.GONE);
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, vm.worldClockModel.worldClockItemItemBinding, vm_worldClockModel_worldClockItems, null, null, null, null);
        this.mboundView4.setVisibility(safeUnbox(vm.type==com.prisavan.module_interaction.ui.page.list_container.WatchListType.REMINDER) ? View.VISIBLE : View.GONE);
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, vm.reminderModel.reminderItemItemBinding, vm_reminderModel_reminderItems, null, null, null, null);
        this.mboundView5.setVisibility(safeUnbox(vm.type==com.prisavan.module_interaction.ui.page.list_container.WatchListType.ALARM) ? View.VISIBLE : View.GONE);
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, vm.alarmModel.alarmItemItemBinding, vm_alarmModel_alarmItems, null, null, null, null);
    }

}
