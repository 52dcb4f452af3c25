/*
 * Keeps the contacts screen in step with its ContactsViewModel by recording what changed in a bit
 * mask and applying only the affected view updates on the next rebind. setVm and changes to the
 * three ObservableBoolean fields showEdit, showDelete and showComplete each set a bit.
 * executeBindings then snapshots the mask, reads the view model, and writes view visibilities and
 * the app bar action icon. showDelete and showComplete are read and registered only while showEdit
 * is true, because their results are replaced by GONE or null in the other branch. Every read and
 * write of the mask happens under a lock on the binding.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.ResourceUtils;

public class ActivityContactsBindingImpl extends ActivityContactsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 6 is found by view id rather than by a binding tag, which is why rvContacts is the
        // only view not cleared with setTag(null) below.
        sViewsWithIds.put(R.id.rv_contacts, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, matching the highest index 6 used below; sIncludes is null because no
        // included binding layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can register, matching the
        // localFieldId cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Clears the tags the library used to locate these views, so the views carry no binding
        // tag after setup.
        this.addContacts.setTag(null);
        this.appBar.setTag(null);
        this.completeContacts.setTag(null);
        this.layoutSettingBind.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first full bind, which also applies the fixed card radius and shadow
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and every mask tested against view model inputs in
                // executeBindings includes it, so assigning it rather than or-ing still causes
                // every view update to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether it came from setVm, an observable change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable exists here; any other id leaves the binding untouched and returns
        // false so the caller knows the variable was not accepted.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.contacts.ContactsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.contacts.ContactsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in all three masks 0x19, 0x1b and 0x1d, so a new view model re-reads the
            // observables and refreshes every bound view except the fixed card styling.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls in executeBindings: 0 is showEdit, 1
        // is showDelete and 2 is showComplete; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowEdit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmShowDelete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmShowComplete((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowEdit(androidx.databinding.ObservableBoolean VmShowEdit, int fieldId) {
        // ObservableBoolean reports value changes with BR._all, so only that id marks the field
        // dirty; returning true makes the library request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDelete(androidx.databinding.ObservableBoolean VmShowDelete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 feeds only the app bar icon mask 0x1b, so a showDelete change leaves
                    // all visibilities alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowComplete(androidx.databinding.ObservableBoolean VmShowComplete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 feeds only mask 0x1d, so a showComplete change recomputes only the
                    // complete button's visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
            // bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.contacts.ContactsViewModel vm = mVm;
        boolean vmShowEdit = false;
        boolean vmShowDelete = false;
        androidx.databinding.ObservableBoolean vmShowEdit1 = null;
        androidx.databinding.ObservableBoolean vmShowDelete1 = null;
        android.graphics.drawable.Drawable vmActionIconDeleteEdit = null;
        int vmShowCompleteVmShowEditInt8Int0 = 0;
        androidx.databinding.ObservableBoolean vmShowComplete = null;
        boolean vmShowComplete1 = false;
        int vmShowEditViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable vmActionIconComplete = null;
        android.graphics.drawable.Drawable vmShowDeleteTrueVmActionIconDeleteCompleteExtAppBarAppBarJavaLangObjectNullExtVmActionIconDeleteEditVmActionIconCompleteEdit = null;
        int vmShowEditInt0Int01 = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


                if (vm != null) {
                    // read vm.showEdit
                    vmShowEdit1 = vm.showEdit;
                }
                // Registering on every pass moves the listener to the current view model's
                // showEdit, or drops it when the field is null.
                updateRegistration(0, vmShowEdit1);


                // A null view model or field leaves showEdit false, which takes the non-editing
                // branches below.
                if (vmShowEdit1 != null) {
                    // read vm.showEdit.get()
                    vmShowEdit = vmShowEdit1.get();
                }
            // 0x100/0x80 and 0x1000/0x800 record which branch the visibility expressions take; the
            // values themselves are computed directly at the end of this block.
            if((dirtyFlags & 0x19L) != 0) {
                if(vmShowEdit) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80L;
                }
            }
            // 0x400 marks that the complete button depends on showComplete; with showEdit false
            // the button is GONE and showComplete is never read.
            if((dirtyFlags & 0x1dL) != 0) {
                if(vmShowEdit) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // 0x10000 marks that the icon depends on showDelete; with showEdit false the icon is
            // null and showDelete is never read.
            if((dirtyFlags & 0x1bL) != 0) {
                if(vmShowEdit) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // Edit mode shows the settings card and hides the add button and the inner layout;
            // outside edit mode the reverse holds.
            if((dirtyFlags & 0x19L) != 0) {
                // read vm.showEdit ? View.VISIBLE : View.GONE
                vmShowEditInt0Int01 = ((vmShowEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.showEdit ? View.GONE : View.VISIBLE
                vmShowEditViewGONEViewVISIBLE = ((vmShowEdit) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Runs only when showEdit is true and one of the icon mask's inputs changed.
        if ((dirtyFlags & 0x10000L) != 0) {


                if (vm != null) {
                    // read vm.showDelete
                    vmShowDelete1 = vm.showDelete;
                }
                updateRegistration(1, vmShowDelete1);


                if (vmShowDelete1 != null) {
                    // read vm.showDelete.get()
                    vmShowDelete = vmShowDelete1.get();
                }
            // 0x40 selects the completed icon and 0x20 the plain edit icon, so only one drawable
            // is read below.
            if((dirtyFlags & 0x10000L) != 0) {
                if(vmShowDelete) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Reached only in edit mode, where the complete button's visibility follows showComplete.
        if ((dirtyFlags & 0x400L) != 0) {


                if (vm != null) {
                    // read vm.showComplete
                    vmShowComplete = vm.showComplete;
                }
                updateRegistration(2, vmShowComplete);


                if (vmShowComplete != null) {
                    // read vm.showComplete.get()
                    vmShowComplete1 = vmShowComplete.get();
                }
            if((dirtyFlags & 0x400L) != 0) {
                if(vmShowComplete1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read vm.showComplete ? View.VISIBLE : View.GONE
                vmShowCompleteVmShowEditInt8Int0 = ((vmShowComplete1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: showEdit true and showComplete true give VISIBLE; showEdit false gives GONE
        // even if showComplete is true, because the value computed above is used only in the true
        // branch.
        if ((dirtyFlags & 0x1dL) != 0) {

                // read vm.showEdit ? (vm.showComplete ? View.VISIBLE : View.GONE) : View.GONE
                vmShowCompleteVmShowEditInt8Int0 = ((vmShowEdit) ? (vmShowCompleteVmShowEditInt8Int0) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // read ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_edit_complete)
                vmActionIconComplete = ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_edit_complete);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_edit)
                vmActionIconDeleteEdit = ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_edit);
        }
        if ((dirtyFlags & 0x10000L) != 0) {

                // read (vm.showDelete) ? (ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_edit_complete)) : (ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_edit))
                vmShowDeleteTrueVmActionIconDeleteCompleteExtAppBarAppBarJavaLangObjectNullExtVmActionIconDeleteEditVmActionIconCompleteEdit = ((vmShowDelete) ? (vmActionIconComplete) : (vmActionIconDeleteEdit));
        }
        // Example: showEdit true and showDelete false give the plain edit drawable; showEdit false
        // passes null to setAction1Icon.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read vm.showEdit ? (vm.showDelete) ? (ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_edit_complete)) : (ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_edit)) : null
                vmShowDeleteTrueVmActionIconDeleteCompleteExtAppBarAppBarJavaLangObjectNullExtVmActionIconDeleteEditVmActionIconCompleteEdit = ((vmShowEdit) ? (vmShowDeleteTrueVmActionIconDeleteCompleteExtAppBarAppBarJavaLangObjectNullExtVmActionIconDeleteEditVmActionIconCompleteEdit) : (null));
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Each view is written only when a bit in its mask is set, so an unrelated change
            // touches nothing here.
            this.addContacts.setVisibility(vmShowEditViewGONEViewVISIBLE);
            this.layoutSettingBind.setVisibility(vmShowEditInt0Int01);
            this.mboundView2.setVisibility(vmShowEditViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.appBar.setAction1Icon(vmShowDeleteTrueVmActionIconDeleteCompleteExtAppBarAppBarJavaLangObjectNullExtVmActionIconDeleteEditVmActionIconCompleteEdit);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.completeContacts.setVisibility(vmShowCompleteVmShowEditInt8Int0);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Fixed card styling is applied only on a full refresh, since no view model value
            // feeds it.
            this.layoutSettingBind.setAutoCornerRadius(16);
            this.layoutSettingBind.setAutoShadowLimit(1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
