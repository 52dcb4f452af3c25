/*
 * Binds a menstrual-state screen's views to a MenstrualStateViewModel: an app bar, seven
 * RecyclerViews fed from the view model's item lists, and a group of six views whose visibility
 * follows the current menstrual style. Setting the view model, a change in one of its eight
 * watched observables, or invalidateAll each sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and re-applies only the bindings whose masks
 * they touch. Each observable is registered under a fixed local slot, 0 to 7, whenever it is
 * re-read, so onFieldChange can map a slot back to its flag bit. The app bar's back button routes
 * through a click callback into _internalCallbackOnClick, which calls the view model's
 * finishActivity.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

/**
 * Also serves as the click-callback listener, so the back-button callback built in the constructor
 * reports its clicks back into this object.
 */
public class ActivityMenstrualStateBindingImpl extends ActivityMenstrualStateBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, every view mapped for this layout is one
        // bound by an expression and kept in a field below.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AppBarView mboundView1;
    /**
     * Field numbers match slots in the array filled by mapBindings. Views 4 and 7 to 12 are the
     * seven lists, and 4 and 7 also belong to the visibility group with 2, 3, 5 and 6.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView10;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView11;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView12;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView9;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and collects 13 views into an array indexed by binding slot, which
     * the private constructor then unpacks into the fields.
     */
    public ActivityMenstrualStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMenstrualStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 reserves one listener slot for each watched observable, matching the local field
        // ids 0 to 7 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag served only to locate the view during mapping; clearing it leaves the tag free
        // for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.recyclerview.widget.RecyclerView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        // Ties this binding to root so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Must run last, once every view field and the callback are set, so the first pass finds
        // them all; it also replaces the -1 the dirty field starts with by the single full-refresh
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit. Every mask tested in executeBindings includes it,
                // so one pass re-applies all bindings, including the layout managers and back
                // listener that are guarded by 0x200 alone.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings rather than running it at once, so several changes close
        // together can share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even one left by a single observable.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known here; any other id leaves state unchanged and returns
        // false, so the caller can tell it was not applied.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x100 marks a new view model. Every mask but 0x200 alone includes it (0x301, 0x320,
            // 0x310 and so on), so all vm-derived values are re-read and each observable is
            // re-registered from the new instance.
            mDirtyFlags |= 0x100L;
        }
        // Lets observers of this binding's own properties learn that vm changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case maps it to that
        // observable's bit: 0 sex 0x1, 1 flow 0x2, 2 symptoms 0x4, 3 secretion 0x8, 4 style 0x10,
        // 5 mood 0x20, 6 dysmenorrhea 0x40, 7 ovulation 0x80. Unknown slots return false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSexItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item>) object, fieldId);
            case 1 :
                return onChangeVmFlowItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item>) object, fieldId);
            case 2 :
                return onChangeVmSymptomsItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item>) object, fieldId);
            case 3 :
                return onChangeVmSecretionItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item>) object, fieldId);
            case 4 :
                return onChangeVmMenstrualStyle((androidx.databinding.ObservableField<com.prisavan.module_interaction.core.MenstrualStyle>) object, fieldId);
            case 5 :
                return onChangeVmMoodItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item>) object, fieldId);
            case 6 :
                return onChangeVmDysmenorrheaItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item>) object, fieldId);
            case 7 :
                return onChangeVmOvulationItemViewModels((androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSexItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> VmSexItemViewModels, int fieldId) {
        // Only a whole-object notification (BR._all) marks the list dirty and returns true to ask
        // for a rebind; any other field id returns false. The seven handlers below repeat this
        // pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFlowItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> VmFlowItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSymptomsItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> VmSymptomsItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSecretionItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> VmSecretionItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMenstrualStyle(androidx.databinding.ObservableField<com.prisavan.module_interaction.core.MenstrualStyle> VmMenstrualStyle, int fieldId) {
        // The style drives visibility rather than an adapter, so its bit 0x10 feeds the 0x310
        // branch in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMoodItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> VmMoodItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDysmenorrheaItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> VmDysmenorrheaItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOvulationItemViewModels(androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> VmOvulationItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while this
            // pass runs sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmSexItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmFlowViewModelItemBinding = null;
        boolean vmMenstrualStyleBoolean1 = false;
        boolean vmMenstrualStyleBoolean2 = false;
        boolean vmMenstrualStyleViewVISIBLEVmMenstrualStyleBoolean2 = false;
        int vmMenstrualStyleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmFlowItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmDysmenorrheaViewModelItemBinding = null;
        // Reading mVm once keeps the whole pass on one view model even if setVm replaces it
        // meanwhile.
        com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel vm = mVm;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmSexViewModelItemBinding = null;
        android.view.View.OnClickListener vmSaveClickCommand = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.core.MenstrualStyle> vmMenstrualStyleField = null;
        com.prisavan.module_interaction.core.MenstrualStyle vmMenstrualStyle = null;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmDysmenorrheaItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmOvulationViewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmOvulationItemViewModels = null;
        boolean vmMenstrualStyleBoolean2Int0 = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmSecretionViewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmSecretionItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmSymptomsViewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmSymptomsItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmMoodViewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item> vmMoodItemViewModels = null;

        // 0x3ff covers every bit this object stores: eight observables, vm and full refresh. Bits
        // 0x400 and above are set only on the local copy during this pass.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each block re-reads one list and its item binding when its own bit, the vm bit or
            // the full-refresh bit is set. With vm null the locals stay null, and
            // updateRegistration with null drops the earlier listener for that slot.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (vm != null) {
                        // read vm.sexItemViewModels
                        vmSexItemViewModels = vm.sexItemViewModels;
                        // read vm.sexViewModelItemBinding
                        vmSexViewModelItemBinding = vm.sexViewModelItemBinding;
                    }
                    // Slot 0 routes later changes of this list to onChangeVmSexItemViewModels;
                    // each block below uses the slot that matches its case in onFieldChange.
                    updateRegistration(0, vmSexItemViewModels);


            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (vm != null) {
                        // read vm.moodViewModelItemBinding
                        vmMoodViewModelItemBinding = vm.moodViewModelItemBinding;
                        // read vm.moodItemViewModels
                        vmMoodItemViewModels = vm.moodItemViewModels;
                    }
                    updateRegistration(5, vmMoodItemViewModels);


            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (vm != null) {
                        // read vm.flowItemViewModels
                        vmFlowItemViewModels = vm.flowItemViewModels;
                        // read vm.flowViewModelItemBinding
                        vmFlowViewModelItemBinding = vm.flowViewModelItemBinding;
                    }
                    updateRegistration(1, vmFlowItemViewModels);


            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (vm != null) {
                        // read vm.secretionViewModelItemBinding
                        vmSecretionViewModelItemBinding = vm.secretionViewModelItemBinding;
                        // read vm.secretionItemViewModels
                        vmSecretionItemViewModels = vm.secretionItemViewModels;
                    }
                    updateRegistration(3, vmSecretionItemViewModels);


            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (vm != null) {
                        // read vm.symptomsItemViewModels
                        vmSymptomsItemViewModels = vm.symptomsItemViewModels;
                        // read vm.symptomsViewModelItemBinding
                        vmSymptomsViewModelItemBinding = vm.symptomsViewModelItemBinding;
                    }
                    updateRegistration(2, vmSymptomsItemViewModels);


            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (vm != null) {
                        // read vm.dysmenorrheaViewModelItemBinding
                        vmDysmenorrheaViewModelItemBinding = vm.dysmenorrheaViewModelItemBinding;
                        // read vm.dysmenorrheaItemViewModels
                        vmDysmenorrheaItemViewModels = vm.dysmenorrheaItemViewModels;
                    }
                    updateRegistration(6, vmDysmenorrheaItemViewModels);


            }
            // For example, style MenstrualPeriod sets Boolean2 true and local bit 0x800, which
            // skips the MenstrualPeriodStart check; any other value sets 0x400 so that check runs
            // below.
            if ((dirtyFlags & 0x310L) != 0) {

                        if (vm != null) {
                            // read vm.menstrualStyle
                            vmMenstrualStyleField = vm.menstrualStyle;
                        }
                        // Slot 4 makes a later set() on the style field reach
                        // onChangeVmMenstrualStyle.
                        updateRegistration(4, vmMenstrualStyleField);


                        // With a null vm or field the style stays null, which matches none of the
                        // compared constants and so ends up as GONE.
                        if (vmMenstrualStyleField != null) {
                            // read vm.menstrualStyle.get()
                            vmMenstrualStyle = vmMenstrualStyleField.get();
                        }


                        // read vm.menstrualStyle == com.prisavan.module_interaction.core.MenstrualStyle.MenstrualPeriod
                        vmMenstrualStyleBoolean2 = (vmMenstrualStyle) == (com.prisavan.module_interaction.core.MenstrualStyle.MenstrualPeriod);
                    if((dirtyFlags & 0x310L) != 0) {
                        if(vmMenstrualStyleBoolean2) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
            }
            // The save command is a plain field, not an observable, so it is re-read only on a new
            // vm or a full refresh (0x300).
            if ((dirtyFlags & 0x300L) != 0) {

                    if (vm != null) {
                        // read vm.saveClickCommand
                        vmSaveClickCommand = vm.saveClickCommand;
                    }


            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (vm != null) {
                        // read vm.ovulationViewModelItemBinding
                        vmOvulationViewModelItemBinding = vm.ovulationViewModelItemBinding;
                        // read vm.ovulationItemViewModels
                        vmOvulationItemViewModels = vm.ovulationItemViewModels;
                    }
                    updateRegistration(7, vmOvulationItemViewModels);


            }

            // Reached only when the style is not MenstrualPeriod, as marked by 0x400.
            if((dirtyFlags & 0x400L) != 0) {

                    // read vm.menstrualStyle == com.prisavan.module_interaction.core.MenstrualStyle.MenstrualPeriodStart
                    vmMenstrualStyleBoolean1 = (vmMenstrualStyle) == (com.prisavan.module_interaction.core.MenstrualStyle.MenstrualPeriodStart);
            }
            // Joins the two checks; true sets local bit 0x8000, false sets 0x4000, and only 0x4000
            // leads to the MenstrualPeriodEnd comparison.
            if((dirtyFlags & 0x310L) != 0) {



                    // read (vm.menstrualStyle == com.prisavan.module_interaction.core.MenstrualStyle.MenstrualPeriodStart) || (vm.menstrualStyle == com.prisavan.module_interaction.core.MenstrualStyle.MenstrualPeriod)
                    vmMenstrualStyleBoolean2Int0 = (vmMenstrualStyleBoolean1) || (vmMenstrualStyleBoolean2);
                if((dirtyFlags & 0x310L) != 0) {
                    if(vmMenstrualStyleBoolean2Int0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // Reached only when the style is neither MenstrualPeriodStart nor MenstrualPeriod.
            if((dirtyFlags & 0x4000L) != 0) {

                    // read vm.menstrualStyle == com.prisavan.module_interaction.core.MenstrualStyle.MenstrualPeriodEnd
                    vmMenstrualStyleViewVISIBLEVmMenstrualStyleBoolean2 = (vmMenstrualStyle) == (com.prisavan.module_interaction.core.MenstrualStyle.MenstrualPeriodEnd);
            }
            // Worked cases: MenstrualPeriodStart, MenstrualPeriod or MenstrualPeriodEnd give
            // VISIBLE; any other value, or null, gives GONE. Bits 0x2000 and 0x1000 record which
            // side was taken.
            if((dirtyFlags & 0x310L) != 0) {



                    // read ((vm.menstrualStyle == com.prisavan.module_interaction.core.MenstrualStyle.MenstrualPeriodStart) || (vm.menstrualStyle == com.prisavan.module_interaction.core.MenstrualStyle.MenstrualPeriod)) ? View.VISIBLE : ((vm.menstrualStyle == com.prisavan.module_interaction.core.MenstrualStyle.MenstrualPeriodEnd) ? View.VISIBLE : View.GONE)
                    vmMenstrualStyleViewVISIBLEViewGONE = ((vmMenstrualStyleBoolean2Int0 ? android.view.View.VISIBLE : ((vmMenstrualStyleViewVISIBLEVmMenstrualStyleBoolean2) ? android.view.View.VISIBLE : android.view.View.GONE)));
                if((dirtyFlags & 0x310L) != 0) {
                    if(vmMenstrualStyleBoolean2Int0 || vmMenstrualStyleViewVISIBLEVmMenstrualStyleBoolean2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x300L) != 0) {

            // The app bar's action button gets the save command; with no vm it is given null.
            this.mboundView1.setOnAction1ClickListener(vmSaveClickCommand);
        }
        // The layout managers and back listener depend on no view model value, so they are set
        // only on a full refresh; each list gets a grid of 5 columns.
        if ((dirtyFlags & 0x200L) != 0) {

            // mCallback4 reads mVm at click time, so this listener does not need to be replaced
            // when the view model changes.
            this.mboundView1.setOnBackClickListener(mCallback4);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView10, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(5));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView11, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(5));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView12, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(5));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView4, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(5));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView7, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(5));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView8, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(5));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView9, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(5));
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Each setAdapter pairs one list view with its item binding and list, passing null for
            // the four remaining parameters. Mapping: 10 secretion, 11 sex, 12 ovulation, 4 flow,
            // 7 dysmenorrhea, 8 symptoms, 9 mood.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView10, vmSecretionViewModelItemBinding, vmSecretionItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView11, vmSexViewModelItemBinding, vmSexItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView12, vmOvulationViewModelItemBinding, vmOvulationItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The six views share one computed value, so they show or hide together as a group.
            this.mboundView2.setVisibility(vmMenstrualStyleViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(vmMenstrualStyleViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(vmMenstrualStyleViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(vmMenstrualStyleViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(vmMenstrualStyleViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(vmMenstrualStyleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, vmFlowViewModelItemBinding, vmFlowItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView7, vmDysmenorrheaViewModelItemBinding, vmDysmenorrheaItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView8, vmSymptomsViewModelItemBinding, vmSymptomsItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView9, vmMoodViewModelItemBinding, vmMoodItemViewModels, null, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel vm = mVm;



        // sourceId is not checked because this binding builds only one click callback, with id 1.
        // Reading mVm at click time uses the current view model, and while none is set the click
        // does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.finishActivity();
        }
    }

}
