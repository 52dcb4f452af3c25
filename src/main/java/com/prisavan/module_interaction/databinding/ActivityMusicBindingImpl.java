/*
 * Binds a music screen's views to a MusicViewModel: a count label built from the view model's
 * contacts list, and two views whose visibility is switched by its showEdit flag. Setting the vm,
 * a change in showEdit, or invalidateAll set bits 0x2, 0x1 and 0x4 in mDirtyFlags and request a
 * rebind; executeBindings takes and clears them and re-applies only the matching bindings.
 * showEdit is the only observable watched, held in listener slot 0.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityMusicBindingImpl extends ActivityMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The app bar and the add-contacts view have ids but no expressions; mapping them to slots
        // 4 and 5 lets them be passed up as named view fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.add_contacts, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 5 become the parent's named view fields; the 1 reserves a single listener
        // slot for showEdit.
        super(bindingComponent, root, 1
            , (com.lihang.ShadowLayout) bindings[5]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvContacts.setTag(null);
        this.tvMusicNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and lies in both masks, 0x6 and 0x7, so one pass
                // re-applies everything.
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
            setVm((com.prisavan.module_interaction.ui.page.music.MusicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.music.MusicViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 marks a new view model; both masks include it, so the label and visibility are
            // recomputed from the new instance.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowEdit((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowEdit(androidx.databinding.ObservableBoolean VmShowEdit, int fieldId) {
        // Only a whole-object notification marks showEdit dirty; any other field id returns false
        // and asks for no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.prisavan.module_interaction.ui.page.music.MusciBean> vmContactsList = null;
        int vmShowEditViewGONEVISIBLE = 0;
        java.lang.String stringFormatR_stringDevice_ui_module_music_empty_ps2VmContactsListSize = null;
        com.prisavan.module_interaction.ui.page.music.MusicViewModel vm = mVm;
        int vmShowEditViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmShowEdit = null;
        int vmContactsListSize = 0;
        boolean vmShowEditBoolean = false;

        // The contacts list is a plain ArrayList, so the label is recomputed only on a new vm or
        // full refresh, not when the list contents change. A null vm or list counts as 0; a list
        // of 3 items passes 3 to the format string.
        if ((dirtyFlags & 0x6L) != 0) {

                if (vm != null) {
                    // read vm.contactsList
                    vmContactsList = vm.contactsList;
                }


                // read vm.contactsList.size()
                vmContactsListSize = ((vmContactsList) != null) ? vmContactsList.size() : 0;


                // read R.string.device_ui_module_music_empty_ps2
                stringFormatR_stringDevice_ui_module_music_empty_ps2VmContactsListSize = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_music_empty_ps2, vmContactsListSize);
        }
        // Mask 0x7 includes showEdit's own bit, so toggling it re-runs this block and the
        // visibility updates without touching the label.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.showEdit
                    vmShowEdit = vm.showEdit;
                }
                updateRegistration(0, vmShowEdit);


                // A null field or vm reads as false.
                if (vmShowEdit != null) {
                    // read vm.showEdit.get()
                    vmShowEditBoolean = vmShowEdit.get();
                }
            // 0x50 and 0x28 are set only on the local copy, recording which branch the flag took.
            if((dirtyFlags & 0x7L) != 0) {
                if(vmShowEditBoolean) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read vm.showEdit.get() ? View.VISIBLE : View.GONE
                vmShowEditViewVISIBLEViewGONE = ((vmShowEditBoolean ? android.view.View.VISIBLE : android.view.View.GONE));
                // read vm.showEdit.get() ? View.GONE : View.VISIBLE
                vmShowEditViewGONEVISIBLE = ((vmShowEditBoolean ? android.view.View.GONE : android.view.View.VISIBLE));
        }

        // The two views are exclusive: true shows the list and hides the other layout, false does
        // the reverse.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(vmShowEditViewGONEVISIBLE);
            this.rvContacts.setVisibility(vmShowEditViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMusicNum, stringFormatR_stringDevice_ui_module_music_empty_ps2VmContactsListSize);
        }
    }

}
