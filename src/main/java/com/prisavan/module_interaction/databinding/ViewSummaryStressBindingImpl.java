/*
 * Binds a stress-summary view model to a vertical layout that holds two card views and four
 * progress-with-text widgets. Each of the view model's nine observable fields has its own bit in
 * mDirtyFlags, bit 0x200 stands for the view model itself and bit 0x400 for a full refresh. The
 * change callbacks and setVm set bits and ask for a rebind. executeBindings then takes a snapshot
 * of the bits, re-reads and re-registers only the fields whose bits are set, and pushes the
 * results into the views. While no view model is set, every progress value binds as 0 and every
 * text as null.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Relies on the superclass for mVm and for the view in slot 7, and adds only the views that carry
 * binding expressions.
 */
public class ViewSummaryStressBindingImpl extends ViewSummaryStressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves only views found by tag or by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The described-stress view has no binding expression, so it is found by id rather than by
        // tag and lands in slot 7 of the bindings array.
        sViewsWithIds.put(R.id.rl_stress_describe, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ProgressAndTextStress mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ProgressAndTextStress mboundView3;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ProgressAndTextStress mboundView4;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ProgressAndTextStress mboundView5;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AutoCardView mboundView6;

    public ViewSummaryStressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the seven tagged views (0–6) and the one view found by id (7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewSummaryStressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine is the count of observable fields this binding may listen to, and matches local
        // field ids 0–8 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 9
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the view is stored in a field, the binding tag that located it is cleared, so it no
        // longer lingers on the view; the same is done for each bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.ProgressAndTextStress) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.ProgressAndTextStress) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prisavan.module_interaction.ui.widget.ProgressAndTextStress) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.prisavan.module_interaction.ui.widget.ProgressAndTextStress) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[6];
        this.mboundView6.setTag(null);
        // The root is tagged with this binding first, and only then is the first full bind
        // scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: it replaces any pending bits with 0x400 alone.
                // Every field mask in executeBindings (0x601 up to 0x700) includes 0x400, so this
                // single bit still re-reads all fields and also applies the fixed card styling.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any change or setVm until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm belongs to this layout, and any other id returns false. A vm value of the
        // wrong type fails at the cast in the call below.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.StressSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.StressSummaryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x200 is part of every field mask, so a new view model re-reads all nine fields
            // and the click command. It leaves out 0x400, so the fixed card styling is not applied
            // again.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0 highProg, 1
        // relaxedProg, 2 mediumPercent, 3 relaxedPercent, 4 mediumProg, 5 maxProgress, 6
        // normalProg, 7 highPercent, 8 normalPercent. An unknown id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHighProg((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmRelaxedProg((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmMediumPercent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmRelaxedPercent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmMediumProg((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmMaxProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmNormalProg((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVmHighPercent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmNormalPercent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which ObservableField sends on set, marks the field
     * dirty. Returning true lets the base class request a rebind, while any other property id is
     * ignored; the eight handlers below follow the same pattern with their own bits.
     */
    private boolean onChangeVmHighProg(androidx.databinding.ObservableField<java.lang.Integer> VmHighProg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRelaxedProg(androidx.databinding.ObservableField<java.lang.Integer> VmRelaxedProg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMediumPercent(androidx.databinding.ObservableField<java.lang.String> VmMediumPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRelaxedPercent(androidx.databinding.ObservableField<java.lang.String> VmRelaxedPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMediumProg(androidx.databinding.ObservableField<java.lang.Integer> VmMediumProg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMaxProgress(androidx.databinding.ObservableField<java.lang.Integer> VmMaxProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNormalProg(androidx.databinding.ObservableField<java.lang.Integer> VmNormalProg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHighPercent(androidx.databinding.ObservableField<java.lang.String> VmHighPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNormalPercent(androidx.databinding.ObservableField<java.lang.String> VmNormalPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and resets them under the same lock, so a change that arrives while
        // binding is in progress sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.widget.main_activity.StressSummaryViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Integer> vmHighProg = null;
        java.lang.Integer vmHighProgGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmHighProg = 0;
        androidx.databinding.ObservableField<java.lang.Integer> vmRelaxedProg = null;
        java.lang.Integer vmRelaxedProgGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmRelaxedProg = 0;
        androidx.databinding.ObservableField<java.lang.String> vmMediumPercent = null;
        java.lang.String vmMediumPercentGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmRelaxedPercent = null;
        java.lang.String vmRelaxedPercentGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmMediumProg = null;
        java.lang.Integer vmMediumProgGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmMediumProg = 0;
        androidx.databinding.ObservableField<java.lang.Integer> vmMaxProgress = null;
        java.lang.Integer vmMaxProgressGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmMaxProgress = 0;
        androidx.databinding.ObservableField<java.lang.Integer> vmNormalProg = null;
        java.lang.Integer vmNormalProgGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmNormalProg = 0;
        androidx.databinding.ObservableField<java.lang.String> vmHighPercent = null;
        java.lang.String vmHighPercentGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmNormalPercent = null;
        java.lang.String vmNormalPercentGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand vmOnStressClickCommand = null;

        // 0x7ff covers bits 0–10; with none of them set, nothing is read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is one field bit plus 0x200 (vm) and 0x400 (full refresh). For example
            // 0x601 = 0x1 (highProg) + 0x200 + 0x400, so highProg is re-read when it changes, when
            // the view model is replaced or on the first bind.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (vm != null) {
                        // read vm.highProg
                        vmHighProg = vm.highProg;
                    }
                    // Called even when vmHighProg is null, so the listener on the field of a
                    // previous view model is dropped when that model is replaced or cleared.
                    updateRegistration(0, vmHighProg);


                    if (vmHighProg != null) {
                        // read vm.highProg.get()
                        vmHighProgGet = vmHighProg.get();
                    }
                    // safeUnbox maps a null Integer to 0, so a missing view model or an empty
                    // field gives progress 0 rather than an unboxing failure.
                    androidxDatabindingViewDataBindingSafeUnboxVmHighProg = androidx.databinding.ViewDataBinding.safeUnbox(vmHighProgGet);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (vm != null) {
                        // read vm.relaxedProg
                        vmRelaxedProg = vm.relaxedProg;
                    }
                    updateRegistration(1, vmRelaxedProg);


                    if (vmRelaxedProg != null) {
                        // read vm.relaxedProg.get()
                        vmRelaxedProgGet = vmRelaxedProg.get();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxVmRelaxedProg = androidx.databinding.ViewDataBinding.safeUnbox(vmRelaxedProgGet);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (vm != null) {
                        // read vm.mediumPercent
                        vmMediumPercent = vm.mediumPercent;
                    }
                    updateRegistration(2, vmMediumPercent);


                    if (vmMediumPercent != null) {
                        // read vm.mediumPercent.get()
                        vmMediumPercentGet = vmMediumPercent.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (vm != null) {
                        // read vm.relaxedPercent
                        vmRelaxedPercent = vm.relaxedPercent;
                    }
                    updateRegistration(3, vmRelaxedPercent);


                    if (vmRelaxedPercent != null) {
                        // read vm.relaxedPercent.get()
                        vmRelaxedPercentGet = vmRelaxedPercent.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (vm != null) {
                        // read vm.mediumProg
                        vmMediumProg = vm.mediumProg;
                    }
                    updateRegistration(4, vmMediumProg);


                    if (vmMediumProg != null) {
                        // read vm.mediumProg.get()
                        vmMediumProgGet = vmMediumProg.get();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxVmMediumProg = androidx.databinding.ViewDataBinding.safeUnbox(vmMediumProgGet);
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (vm != null) {
                        // read vm.maxProgress
                        vmMaxProgress = vm.maxProgress;
                    }
                    updateRegistration(5, vmMaxProgress);


                    if (vmMaxProgress != null) {
                        // read vm.maxProgress.get()
                        vmMaxProgressGet = vmMaxProgress.get();
                    }
                    // The max also becomes 0 when the view model or its value is missing.
                    androidxDatabindingViewDataBindingSafeUnboxVmMaxProgress = androidx.databinding.ViewDataBinding.safeUnbox(vmMaxProgressGet);
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (vm != null) {
                        // read vm.normalProg
                        vmNormalProg = vm.normalProg;
                    }
                    updateRegistration(6, vmNormalProg);


                    if (vmNormalProg != null) {
                        // read vm.normalProg.get()
                        vmNormalProgGet = vmNormalProg.get();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxVmNormalProg = androidx.databinding.ViewDataBinding.safeUnbox(vmNormalProgGet);
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (vm != null) {
                        // read vm.highPercent
                        vmHighPercent = vm.highPercent;
                    }
                    updateRegistration(7, vmHighPercent);


                    if (vmHighPercent != null) {
                        // read vm.highPercent.get()
                        vmHighPercentGet = vmHighPercent.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (vm != null) {
                        // read vm.normalPercent
                        vmNormalPercent = vm.normalPercent;
                    }
                    updateRegistration(8, vmNormalPercent);


                    if (vmNormalPercent != null) {
                        // read vm.normalPercent.get()
                        vmNormalPercentGet = vmNormalPercent.get();
                    }
            }
            // The click command is not observable, so it is re-read only when the view model
            // changes or on the full refresh.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (vm != null) {
                        // read vm.onStressClickCommand
                        vmOnStressClickCommand = vm.onStressClickCommand;
                    }
            }
        }
        // Card corner radius and shadow limit are constants, set only on a pass that carries
        // 0x400.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView1.setAutoCornerRadius(16);
            this.mboundView1.setAutoShadowLimit(0);
            this.mboundView6.setAutoCornerRadius(10);
            this.mboundView6.setAutoShadowLimit(0);
        }
        // The shared max goes to all four progress widgets before any progress value is set in
        // this pass.
        if ((dirtyFlags & 0x620L) != 0) {

            this.mboundView2.setMax(androidxDatabindingViewDataBindingSafeUnboxVmMaxProgress);
            this.mboundView3.setMax(androidxDatabindingViewDataBindingSafeUnboxVmMaxProgress);
            this.mboundView4.setMax(androidxDatabindingViewDataBindingSafeUnboxVmMaxProgress);
            this.mboundView5.setMax(androidxDatabindingViewDataBindingSafeUnboxVmMaxProgress);
        }
        // Widget mapping: mboundView2 shows relaxed, mboundView3 normal, mboundView4 medium and
        // mboundView5 high. Each one takes its progress from the matching Prog field and its
        // right-hand text from the matching Percent field.
        if ((dirtyFlags & 0x602L) != 0) {

            this.mboundView2.setProgress(androidxDatabindingViewDataBindingSafeUnboxVmRelaxedProg);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.mboundView2.setRightTitleText(vmRelaxedPercentGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.mboundView3.setProgress(androidxDatabindingViewDataBindingSafeUnboxVmNormalProg);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.mboundView3.setRightTitleText(vmNormalPercentGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.mboundView4.setProgress(androidxDatabindingViewDataBindingSafeUnboxVmMediumProg);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.mboundView4.setRightTitleText(vmMediumPercentGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.mboundView5.setProgress(androidxDatabindingViewDataBindingSafeUnboxVmHighProg);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.mboundView5.setRightTitleText(vmHighPercentGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Clicks on the second card are routed to the view model's stress click command. That
            // command is null while no view model is set.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, vmOnStressClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.highProg
        flag 1 (0x2L): vm.relaxedProg
        flag 2 (0x4L): vm.mediumPercent
        flag 3 (0x8L): vm.relaxedPercent
        flag 4 (0x10L): vm.mediumProg
        flag 5 (0x20L): vm.maxProgress
        flag 6 (0x40L): vm.normalProg
        flag 7 (0x80L): vm.highPercent
        flag 8 (0x100L): vm.normalPercent
        flag 9 (0x200L): vm
    flag mapping end*/
}
