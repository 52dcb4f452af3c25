/*
 * Connects an activity layout's views to a detail view model that exposes ten pairs of string and
 * boolean observable fields plus one time string. The model arrives through setVm or setVariable.
 * Either path sets the model bit in the shared dirty-flag word and requests a rebind. Each
 * observable field read during the last bind stays watched, and when it changes, onFieldChange
 * sets that field's own bit. executeBindings takes and clears those bits under the object lock,
 * re-reads only the fields whose own bit, the model bit or the invalidate-all bit is set, and then
 * writes the strings into TextViews and the booleans into VISIBLE or GONE. The constructor locates
 * every view first and ends with invalidateAll, so the first pass covers the whole layout.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Holds the concrete view references and the dirty-flag word. The base binding it extends keeps
 * mVm, plus the app bar, image, three LinearLayout and two TextView references it receives in the
 * constructor.
 */
public class ActivityAiAnalysisDetailBindingImpl extends ActivityAiAnalysisDetailBinding {

    /**
     * No included sub-layouts exist, so mapBindings has nothing to resolve through this argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots after the tagged views 0 to
     * 21. These views are found by id, which is why mapBindings is sized for 25 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 22 is later cast to AppBarView and handed to the base constructor.
        sViewsWithIds.put(R.id.app_bar, 22);
        // Slot 23 goes to the base constructor as a TextView.
        sViewsWithIds.put(R.id.tv_analysis, 23);
        // Slot 24 goes to the base constructor as an ImageView. executeBindings never touches any
        // of the three id-only slots.
        sViewsWithIds.put(R.id.iv_summary, 24);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * From here on, each mboundViewN field holds the view found in slot N of the bindings array.
     * Slot 10's visibility follows vm.stressShow, and the TextView in slot 11 shows
     * vm.stressContent.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Slot 12's visibility follows vm.menstrualShow, and the TextView in slot 13 shows
     * vm.menstrualContent.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * The TextViews in slots 15, 17 and 19 show vm.paiContent, vm.weightContent and vm.bpContent.
     * The LinearLayouts in slots 14, 16 and 18 between them are the ones passed to the base
     * constructor.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Slot 2's visibility follows vm.stepsShow, and the TextView in slot 3 shows vm.stepsContent.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * The ConstraintLayout in slot 20 is shown or hidden by vm.summaryShow, and the TextView in
     * slot 21 receives vm.summaryContent.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Slot 4's visibility follows vm.heartRateShow, and the TextView in slot 5 shows
     * vm.heartRateContent.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Slot 6's visibility follows vm.sleepShow, and the TextView in slot 7 shows vm.sleepContent.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Slot 8's visibility follows vm.spo2Show, and the TextView in slot 9 shows vm.spo2Content.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // binding flags
    private long mDirtyFlags = -1;

    /**
     * Public entry point. It locates all view slots under root once and passes them on, so later
     * passes work from stored fields instead of searching the view tree.
     */
    public ActivityAiAnalysisDetailBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        // 25 is the slot count: tagged views 0 to 21 plus the three id-only views 22 to 24 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the view type this layout is expected to have. A layout whose view at
     * some slot has another type fails here with a ClassCastException.
     */
    private ActivityAiAnalysisDetailBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings
    ) {
        // 21 tells the base how many observable registrations to reserve: slots 0 to 20. These
        // match the cases in onFieldChange and the first argument of every updateRegistration call
        // in executeBindings.
        super(bindingComponent, root, 21
                , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[22]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[1]
        );
        // Tags are cleared on every view that carries a binding expression, including the ones
        // held by the base class. The id-only views at slots 22 to 24 keep theirs.
        this.llSpo.setTag(null);
        this.llSleep.setTag(null);
        this.llStress.setTag(null);
        // Slot 0 is the root ConstraintLayout. executeBindings never writes to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvTime.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Must come after every view field is assigned. It sets the invalidate-all bit, so the
        // first pass writes every bound view even before a model is set. In that case every text
        // becomes null and every visibility resolves to GONE.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of OR-ing into them. Bit 22 (0x400000) is part of every read and
     * write mask in executeBindings, so it alone forces a full rebind, and any other pending bits
     * would add nothing.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setVm and field-change callbacks that may run on
        // other threads while a pass is being prepared.
        synchronized (this) {
            mDirtyFlags = 0x400000L;
        }
        // Schedules executeBindings instead of running it inline, so several invalidations made
        // before the next pass collapse into one.
        requestRebind();
    }

    /**
     * Returns true while any change is still waiting for executeBindings, which zeroes the flags
     * as its first step.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.vm is accepted. Any other id returns false and leaves the binding untouched, so a
     * caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under
            // BR.vm.
            setVm((com.prisavan.module_interaction.ui.page.ai.AIAnalysisDetailModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swaps the whole model. Bit 21 (0x200000) is included in every read mask, so the next pass
     * re-reads all 21 fields from the new model and moves each registration onto the new model's
     * fields.
     */
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.ai.AIAnalysisDetailModel Vm) {
        // Assigned outside the lock. executeBindings copies mVm into a local once, so a single
        // pass never mixes two models.
        this.mVm = Vm;
        synchronized (this) {
            // Setting the model bit leaves any field bits already pending in place.
            mDirtyFlags |= 0x200000L;
        }
        // Lets observers of this binding's own vm property learn of the swap.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Called by the base when a watched field reports a change. localFieldId is the slot given to
     * updateRegistration, so case N must handle the same field executeBindings registers under N.
     * A true result means a bit was set and a rebind is wanted.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Each cast depends on that slot pairing. Registering a field of another type
                // under a slot would fail at this cast.
                return onChangeVmBpShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeVmPaiContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmSummaryShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeVmStepsShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeVmWeightContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeVmSleepContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeVmHeartRateShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeVmHeartRateContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeVmSpo2Show((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9:
                return onChangeVmStepsContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10:
                return onChangeVmSummaryContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11:
                return onChangeVmTimeValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12:
                return onChangeVmBpContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13:
                return onChangeVmWeightShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14:
                return onChangeVmSleepShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15:
                return onChangeVmMenstrualShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16:
                return onChangeVmPaiShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17:
                return onChangeVmSpo2Content((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18:
                return onChangeVmMenstrualContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19:
                return onChangeVmStressContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20:
                return onChangeVmStressShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot sets no bit and asks for no rebind.
        return false;
    }

    /**
     * Slot 0 handler. Only a whole-object notification (BR._all), the kind ObservableField.set
     * sends, sets the bit. Any other fieldId returns false, so no rebind happens.
     */
    private boolean onChangeVmBpShow(androidx.databinding.ObservableField<java.lang.Boolean> VmBpShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0 (0x1) is tested by the bpShow read block and by its matching write.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, bit 0x2: a change here re-reads and rewrites only the pai text, leaving every other
     * view alone.
     */
    private boolean onChangeVmPaiContent(androidx.databinding.ObservableField<java.lang.String> VmPaiContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSummaryShow(androidx.databinding.ObservableField<java.lang.Boolean> VmSummaryShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x4 is 1 << 2, the same shift as the slot number. Every handler follows this
                // rule, so bit N belongs to slot N for N from 0 to 20.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmStepsShow(androidx.databinding.ObservableField<java.lang.Boolean> VmStepsShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmWeightContent(androidx.databinding.ObservableField<java.lang.String> VmWeightContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSleepContent(androidx.databinding.ObservableField<java.lang.String> VmSleepContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHeartRateShow(androidx.databinding.ObservableField<java.lang.Boolean> VmHeartRateShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHeartRateContent(androidx.databinding.ObservableField<java.lang.String> VmHeartRateContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSpo2Show(androidx.databinding.ObservableField<java.lang.Boolean> VmSpo2Show, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmStepsContent(androidx.databinding.ObservableField<java.lang.String> VmStepsContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 9 (0x200) belongs to stepsContent. A steps text change leaves the steps
                // row's visibility untouched, because the stepsShow block tests 0x8 instead.
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSummaryContent(androidx.databinding.ObservableField<java.lang.String> VmSummaryContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmTimeValue(androidx.databinding.ObservableField<java.lang.String> VmTimeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 11 (0x800) is, apart from the model and invalidate-all bits, the only bit
                // that rewrites tvTime.
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmBpContent(androidx.databinding.ObservableField<java.lang.String> VmBpContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x1000 is 1 << 12, the bit for slot 12, which executeBindings registers for
                // vm.bpContent.
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmWeightShow(androidx.databinding.ObservableField<java.lang.Boolean> VmWeightShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSleepShow(androidx.databinding.ObservableField<java.lang.Boolean> VmSleepShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmMenstrualShow(androidx.databinding.ObservableField<java.lang.Boolean> VmMenstrualShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPaiShow(androidx.databinding.ObservableField<java.lang.Boolean> VmPaiShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSpo2Content(androidx.databinding.ObservableField<java.lang.String> VmSpo2Content, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmMenstrualContent(androidx.databinding.ObservableField<java.lang.String> VmMenstrualContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmStressContent(androidx.databinding.ObservableField<java.lang.String> VmStressContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmStressShow(androidx.databinding.ObservableField<java.lang.Boolean> VmStressShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 20 (0x100000) is the highest per-field bit. Bit 21 belongs to setVm and bit
                // 22 to invalidateAll, so field changes, model swaps and full refreshes never
                // share a bit.
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads each dirty field into a local and re-points that field's
     * registration. Then it writes each view whose mask matches. Every write uses exactly the mask
     * of its read block, so a view is written only with a value computed in the same pass.
     */
    @Override
    protected void executeBindings() {
        // Starts from zero and is overwritten inside the lock below.
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the flags and zeroing them in one locked step means a field that changes
            // while this pass runs sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at 0, which equals View.VISIBLE, and the text locals start at null. A
        // local keeps its default only when its read block is skipped, and then its write is
        // skipped too.
        int vmBpShowViewVISIBLEViewGONE = 0;
        java.lang.String vmPaiContentGet = null;
        int vmSummaryShowViewVISIBLEViewGONE = 0;
        int vmStepsShowViewVISIBLEViewGONE = 0;
        java.lang.String vmWeightContentGet = null;
        java.lang.String vmSleepContentGet = null;
        int vmHeartRateShowViewVISIBLEViewGONE = 0;
        java.lang.String vmHeartRateContentGet = null;
        int vmSpo2ShowViewVISIBLEViewGONE = 0;
        java.lang.String vmStepsContentGet = null;
        java.lang.String vmSummaryContentGet = null;
        java.lang.String vmTimeValueGet = null;
        java.lang.String vmBpContentGet = null;
        int vmWeightShowViewGONEViewVISIBLE = 0;
        int vmSleepShowViewGONEViewVISIBLE = 0;
        int vmMenstrualShowViewGONEViewVISIBLE = 0;
        int vmPaiShowViewGONEViewVISIBLE = 0;
        java.lang.String vmSpo2ContentGet = null;
        java.lang.String vmMenstrualContentGet = null;
        java.lang.String vmStressContentGet = null;
        int vmStressShowViewGONEViewVISIBLE = 0;
        // Read once, so every block in this pass uses the same model even if setVm runs meanwhile.
        com.prisavan.module_interaction.ui.page.ai.AIAnalysisDetailModel Vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> VmPaiContent = null;
        androidx.databinding.ObservableField<java.lang.String> VmWeightContent = null;
        androidx.databinding.ObservableField<java.lang.String> VmSleepContent = null;
        androidx.databinding.ObservableField<java.lang.String> VmHeartRateContent = null;
        androidx.databinding.ObservableField<java.lang.String> VmStepsContent = null;
        androidx.databinding.ObservableField<java.lang.String> VmSummaryContent = null;
        androidx.databinding.ObservableField<java.lang.String> VmTimeValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> VmBpShow = null;
        androidx.databinding.ObservableField<java.lang.Boolean> VmStepsShow = null;
        androidx.databinding.ObservableField<java.lang.Boolean> VmMenstrualShow = null;
        androidx.databinding.ObservableField<java.lang.String> VmSpo2Content = null;
        androidx.databinding.ObservableField<java.lang.Boolean> VmPaiShow = null;
        androidx.databinding.ObservableField<java.lang.Boolean> VmSummaryShow = null;
        androidx.databinding.ObservableField<java.lang.Boolean> VmSpo2Show = null;
        androidx.databinding.ObservableField<java.lang.String> VmBpContent = null;
        androidx.databinding.ObservableField<java.lang.Boolean> VmHeartRateShow = null;
        androidx.databinding.ObservableField<java.lang.String> VmMenstrualContent = null;
        androidx.databinding.ObservableField<java.lang.String> VmStressContent = null;
        androidx.databinding.ObservableField<java.lang.Boolean> VmSleepShow = null;
        androidx.databinding.ObservableField<java.lang.Boolean> VmWeightShow = null;
        androidx.databinding.ObservableField<java.lang.Boolean> VmStressShow = null;

        // 0x7fffff covers bits 0 to 22. If none of them is set, no field is read and every write
        // below is skipped too, since each write mask lies inside this range.
        if ((dirtyFlags & 0x7fffffL) != 0) {


            // Example: setVm leaves 0x200000, and 0x200000 & 0x600001 is non-zero, so this block
            // runs. A later bpShow change leaves 0x1 and also runs it, while a paiContent change
            // alone leaves 0x2 and skips it.
            if ((dirtyFlags & 0x600001L) != 0) {
                // read vm.bpShow
                VmBpShow = (Vm != null) ? Vm.bpShow : null;
                // Points slot 0 at the current field. After a model swap this moves the listener
                // from the old field to the new one, and a null field clears the slot.
                updateRegistration(0, VmBpShow);
                boolean VmBpShowGet = false;
                boolean androidxDatabindingViewDataBindingSafeUnboxVmBpShowGet = false;


                // safeUnbox turns a null Boolean into false. A missing model, a missing field or
                // an unset value all give false, and so GONE below.
                VmBpShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmBpShow != null ? VmBpShow.get() : null);
                androidxDatabindingViewDataBindingSafeUnboxVmBpShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmBpShowGet);
                if ((dirtyFlags & 0x600001L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxVmBpShowGet) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.bpShow.get())
                androidxDatabindingViewDataBindingSafeUnboxVmBpShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmBpShowGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.bpShow.get()) ? View.VISIBLE : View.GONE
                vmBpShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmBpShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Text blocks need no unboxing. A null model, field or value simply leaves the text
            // null.
            if ((dirtyFlags & 0x600002L) != 0) {


                // read vm.paiContent
                VmPaiContent = (Vm != null) ? Vm.paiContent : null;
                // Slot 1 must match case 1 in onFieldChange, which expects a String field.
                updateRegistration(1, VmPaiContent);


                // read vm.paiContent.get()
                vmPaiContentGet = (VmPaiContent != null) ? VmPaiContent.get() : null;
            }
            if ((dirtyFlags & 0x600004L) != 0) {


                // read vm.summaryShow
                VmSummaryShow = (Vm != null) ? Vm.summaryShow : null;
                // Slot 2 watches summaryShow, so a later change sets bit 0x4 and re-runs only this
                // block and the summary container's visibility write.
                updateRegistration(2, VmSummaryShow);
                boolean VmSummaryShowGet = false;
                boolean androidxDatabindingViewDataBindingSafeUnboxVmSummaryShowGet = false;


                VmSummaryShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmSummaryShow != null ? VmSummaryShow.get() : null);
                androidxDatabindingViewDataBindingSafeUnboxVmSummaryShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmSummaryShowGet);
                if ((dirtyFlags & 0x600004L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxVmSummaryShowGet) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.summaryShow.get())
                androidxDatabindingViewDataBindingSafeUnboxVmSummaryShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmSummaryShowGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.summaryShow.get()) ? View.VISIBLE : View.GONE
                vmSummaryShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmSummaryShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x600008L) != 0) {


                // read vm.stepsShow
                VmStepsShow = (Vm != null) ? Vm.stepsShow : null;
                // Slot 3 watches stepsShow. Its value drives the visibility of the LinearLayout in
                // slot 2.
                updateRegistration(3, VmStepsShow);
                boolean VmStepsShowGet = false;
                boolean androidxDatabindingViewDataBindingSafeUnboxVmStepsShowGet = false;


                VmStepsShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmStepsShow != null ? VmStepsShow.get() : null);
                androidxDatabindingViewDataBindingSafeUnboxVmStepsShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmStepsShowGet);
                if ((dirtyFlags & 0x600008L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxVmStepsShowGet) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.stepsShow.get())
                androidxDatabindingViewDataBindingSafeUnboxVmStepsShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmStepsShowGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.stepsShow.get()) ? View.VISIBLE : View.GONE
                vmStepsShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmStepsShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x600010L) != 0) {


                // read vm.weightContent
                VmWeightContent = (Vm != null) ? Vm.weightContent : null;
                // Slot 4 watches weightContent, whose text goes to the TextView in slot 17.
                updateRegistration(4, VmWeightContent);


                // read vm.weightContent.get()
                vmWeightContentGet = (VmWeightContent != null) ? VmWeightContent.get() : null;
            }
            if ((dirtyFlags & 0x600020L) != 0) {


                // read vm.sleepContent
                VmSleepContent = (Vm != null) ? Vm.sleepContent : null;
                // Slot 5 watches sleepContent, whose text goes to the TextView in slot 7.
                updateRegistration(5, VmSleepContent);


                // read vm.sleepContent.get()
                vmSleepContentGet = (VmSleepContent != null) ? VmSleepContent.get() : null;
            }
            if ((dirtyFlags & 0x600040L) != 0) {


                // read vm.heartRateShow
                VmHeartRateShow = (Vm != null) ? Vm.heartRateShow : null;
                // Slot 6 watches heartRateShow. Its value drives the LinearLayout in slot 4.
                updateRegistration(6, VmHeartRateShow);
                boolean VmHeartRateShowGet = false;
                boolean androidxDatabindingViewDataBindingSafeUnboxVmHeartRateShowGet = false;


                VmHeartRateShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmHeartRateShow != null ? VmHeartRateShow.get() : null);
                androidxDatabindingViewDataBindingSafeUnboxVmHeartRateShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmHeartRateShowGet);
                if ((dirtyFlags & 0x600040L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxVmHeartRateShowGet) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.heartRateShow.get())
                androidxDatabindingViewDataBindingSafeUnboxVmHeartRateShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmHeartRateShowGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.heartRateShow.get()) ? View.VISIBLE : View.GONE
                vmHeartRateShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmHeartRateShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x600080L) != 0) {


                // read vm.heartRateContent
                VmHeartRateContent = (Vm != null) ? Vm.heartRateContent : null;
                // Slot 7 watches heartRateContent, written to the TextView in slot 5.
                updateRegistration(7, VmHeartRateContent);


                // read vm.heartRateContent.get()
                vmHeartRateContentGet = (VmHeartRateContent != null) ? VmHeartRateContent.get() : null;
            }
            if ((dirtyFlags & 0x600100L) != 0) {


                // read vm.spo2Show
                VmSpo2Show = (Vm != null) ? Vm.spo2Show : null;
                // Slot 8 watches spo2Show. Its value drives the LinearLayout in slot 8.
                updateRegistration(8, VmSpo2Show);
                boolean VmSpo2ShowGet = false;
                boolean androidxDatabindingViewDataBindingSafeUnboxVmSpo2ShowGet = false;


                VmSpo2ShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmSpo2Show != null ? VmSpo2Show.get() : null);
                androidxDatabindingViewDataBindingSafeUnboxVmSpo2ShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmSpo2ShowGet);
                if ((dirtyFlags & 0x600100L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxVmSpo2ShowGet) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.spo2Show.get())
                androidxDatabindingViewDataBindingSafeUnboxVmSpo2ShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmSpo2ShowGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.spo2Show.get()) ? View.VISIBLE : View.GONE
                vmSpo2ShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmSpo2ShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x600200L) != 0) {


                // read vm.stepsContent
                VmStepsContent = (Vm != null) ? Vm.stepsContent : null;
                // Slot 9 watches stepsContent, written to the TextView in slot 3.
                updateRegistration(9, VmStepsContent);


                // read vm.stepsContent.get()
                vmStepsContentGet = (VmStepsContent != null) ? VmStepsContent.get() : null;
            }
            if ((dirtyFlags & 0x600400L) != 0) {


                // read vm.summaryContent
                VmSummaryContent = (Vm != null) ? Vm.summaryContent : null;
                // Slot 10 watches summaryContent, written to the TextView in slot 21.
                updateRegistration(10, VmSummaryContent);


                // read vm.summaryContent.get()
                vmSummaryContentGet = (VmSummaryContent != null) ? VmSummaryContent.get() : null;
            }
            // 0x600800 combines bit 11 with the model and invalidate-all bits. This block alone
            // feeds tvTime.
            if ((dirtyFlags & 0x600800L) != 0) {


                // read vm.timeValue
                VmTimeValue = (Vm != null) ? Vm.timeValue : null;
                updateRegistration(11, VmTimeValue);


                // read vm.timeValue.get()
                vmTimeValueGet = (VmTimeValue != null) ? VmTimeValue.get() : null;
            }
            if ((dirtyFlags & 0x601000L) != 0) {


                // read vm.bpContent
                VmBpContent = (Vm != null) ? Vm.bpContent : null;
                // Slot 12 watches bpContent, written to the TextView in slot 19.
                updateRegistration(12, VmBpContent);


                // read vm.bpContent.get()
                vmBpContentGet = (VmBpContent != null) ? VmBpContent.get() : null;
            }
            if ((dirtyFlags & 0x602000L) != 0) {


                // read vm.weightShow
                VmWeightShow = (Vm != null) ? Vm.weightShow : null;
                updateRegistration(13, VmWeightShow);
                boolean VmWeightShowGet = false;
                boolean androidxDatabindingViewDataBindingSafeUnboxVmWeightShowGet = false;


                VmWeightShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmWeightShow != null ? VmWeightShow.get() : null);
                androidxDatabindingViewDataBindingSafeUnboxVmWeightShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmWeightShowGet);
                if ((dirtyFlags & 0x602000L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxVmWeightShowGet) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.weightShow.get())
                androidxDatabindingViewDataBindingSafeUnboxVmWeightShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmWeightShowGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.weightShow.get()) ? View.VISIBLE : View.GONE
                vmWeightShowViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmWeightShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x604000L) != 0) {


                // read vm.sleepShow
                VmSleepShow = (Vm != null) ? Vm.sleepShow : null;
                // Slot 14 watches sleepShow. Its value drives the LinearLayout in slot 6.
                updateRegistration(14, VmSleepShow);
                boolean VmSleepShowGet = false;
                boolean androidxDatabindingViewDataBindingSafeUnboxVmSleepShowGet = false;


                VmSleepShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmSleepShow != null ? VmSleepShow.get() : null);
                androidxDatabindingViewDataBindingSafeUnboxVmSleepShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmSleepShowGet);
                if ((dirtyFlags & 0x604000L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxVmSleepShowGet) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.sleepShow.get())
                androidxDatabindingViewDataBindingSafeUnboxVmSleepShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmSleepShowGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.sleepShow.get()) ? View.VISIBLE : View.GONE
                vmSleepShowViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmSleepShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x608000L) != 0) {


                // read vm.menstrualShow
                VmMenstrualShow = (Vm != null) ? Vm.menstrualShow : null;
                // Slot 15 watches menstrualShow. Its value drives the LinearLayout in slot 12.
                updateRegistration(15, VmMenstrualShow);
                boolean VmMenstrualShowGet = false;
                boolean androidxDatabindingViewDataBindingSafeUnboxVmMenstrualShowGet = false;


                VmMenstrualShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmMenstrualShow != null ? VmMenstrualShow.get() : null);
                androidxDatabindingViewDataBindingSafeUnboxVmMenstrualShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmMenstrualShowGet);
                if ((dirtyFlags & 0x608000L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxVmMenstrualShowGet) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.menstrualShow.get())
                androidxDatabindingViewDataBindingSafeUnboxVmMenstrualShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmMenstrualShowGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.menstrualShow.get()) ? View.VISIBLE : View.GONE
                vmMenstrualShowViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmMenstrualShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x610000L) != 0) {


                // read vm.paiShow
                VmPaiShow = (Vm != null) ? Vm.paiShow : null;
                updateRegistration(16, VmPaiShow);
                boolean VmPaiShowGet = false;
                boolean androidxDatabindingViewDataBindingSafeUnboxVmPaiShowGet = false;


                VmPaiShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmPaiShow != null ? VmPaiShow.get() : null);
                androidxDatabindingViewDataBindingSafeUnboxVmPaiShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmPaiShowGet);
                if ((dirtyFlags & 0x610000L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxVmPaiShowGet) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.paiShow.get())
                androidxDatabindingViewDataBindingSafeUnboxVmPaiShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmPaiShowGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.paiShow.get()) ? View.VISIBLE : View.GONE
                vmPaiShowViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmPaiShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x620000L) != 0) {


                // read vm.spo2Content
                VmSpo2Content = (Vm != null) ? Vm.spo2Content : null;
                // Slot 17 watches spo2Content, written to the TextView in slot 9.
                updateRegistration(17, VmSpo2Content);


                // read vm.spo2Content.get()
                vmSpo2ContentGet = (VmSpo2Content != null) ? VmSpo2Content.get() : null;
            }
            if ((dirtyFlags & 0x640000L) != 0) {


                // read vm.menstrualContent
                VmMenstrualContent = (Vm != null) ? Vm.menstrualContent : null;
                // Slot 18 watches menstrualContent, written to the TextView in slot 13.
                updateRegistration(18, VmMenstrualContent);


                // read vm.menstrualContent.get()
                vmMenstrualContentGet = (VmMenstrualContent != null) ? VmMenstrualContent.get() : null;
            }
            if ((dirtyFlags & 0x680000L) != 0) {


                // read vm.stressContent
                VmStressContent = (Vm != null) ? Vm.stressContent : null;
                // Slot 19 watches stressContent, written to the TextView in slot 11.
                updateRegistration(19, VmStressContent);


                // read vm.stressContent.get()
                vmStressContentGet = (VmStressContent != null) ? VmStressContent.get() : null;
            }
            // Last read block: 0x700000 combines bit 20 with bits 21 and 22.
            if ((dirtyFlags & 0x700000L) != 0) {


                // read vm.stressShow
                VmStressShow = (Vm != null) ? Vm.stressShow : null;
                // Slot 20 watches stressShow. Its value drives the LinearLayout in slot 10.
                updateRegistration(20, VmStressShow);
                boolean VmStressShowGet = false;
                boolean androidxDatabindingViewDataBindingSafeUnboxVmStressShowGet = false;


                VmStressShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmStressShow != null ? VmStressShow.get() : null);
                androidxDatabindingViewDataBindingSafeUnboxVmStressShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmStressShowGet);
                if ((dirtyFlags & 0x700000L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxVmStressShowGet) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.stressShow.get())
                androidxDatabindingViewDataBindingSafeUnboxVmStressShowGet = androidx.databinding.ViewDataBinding.safeUnbox(VmStressShowGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.stressShow.get()) ? View.VISIBLE : View.GONE
                vmStressShowViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmStressShowGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Write phase. Each test repeats its read block's mask exactly, so the value written was
        // computed above in this pass rather than left at its default.
        if ((dirtyFlags & 0x600001L) != 0) {
            // api target 1

            this.llStress.setVisibility(vmBpShowViewVISIBLEViewGONE);
        }
        // TextViewBindingAdapter.setText skips the write when the new text equals the current one,
        // so re-running for an unchanged string does not reset the view.
        if ((dirtyFlags & 0x600020L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmSleepContentGet);
        }
        if ((dirtyFlags & 0x602000L) != 0) {
            // api target 1

            this.llSpo.setVisibility(vmWeightShowViewGONEViewVISIBLE);
        }
        // GONE removes the steps row from layout, not just from sight, so the views around it
        // reflow.
        if ((dirtyFlags & 0x600008L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(vmStepsShowViewVISIBLEViewGONE);
        }
        // Runs only when bit 18, the model bit or the invalidate-all bit is set. A stress or
        // summary text change does not touch this view.
        if ((dirtyFlags & 0x640000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmMenstrualContentGet);
        }
        // With a null model, the heart-rate row resolves to GONE here.
        if ((dirtyFlags & 0x600040L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(vmHeartRateShowViewVISIBLEViewGONE);
        }
        // A null steps string from a missing model shows as empty text.
        if ((dirtyFlags & 0x600200L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmStepsContentGet);
        }
        // Bit 0x2 alone reaches this write. That is the pai text change traced in the read phase.
        if ((dirtyFlags & 0x600002L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmPaiContentGet);
        }
        // With a null model, the SpO2 row resolves to GONE here.
        if ((dirtyFlags & 0x600100L) != 0) {
            // api target 1

            this.mboundView8.setVisibility(vmSpo2ShowViewVISIBLEViewGONE);
        }
        // The whole summary container in slot 20 is shown or removed here, independently of the
        // summary text written further down.
        if ((dirtyFlags & 0x600004L) != 0) {
            // api target 1

            this.mboundView20.setVisibility(vmSummaryShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610000L) != 0) {
            // api target 1

            this.llSleep.setVisibility(vmPaiShowViewGONEViewVISIBLE);
        }
        // Blood-pressure text goes to slot 19 whenever bit 12 or a full or model rebind is set.
        if ((dirtyFlags & 0x601000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, vmBpContentGet);
        }
        // With a null model, the menstrual row in slot 12 resolves to GONE here.
        if ((dirtyFlags & 0x608000L) != 0) {
            // api target 1

            this.mboundView12.setVisibility(vmMenstrualShowViewGONEViewVISIBLE);
        }
        // Weight text goes to slot 17 on bit 4 or a full or model rebind.
        if ((dirtyFlags & 0x600010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, vmWeightContentGet);
        }
        // With a null model, the sleep row in slot 6 resolves to GONE here.
        if ((dirtyFlags & 0x604000L) != 0) {
            // api target 1

            this.mboundView6.setVisibility(vmSleepShowViewGONEViewVISIBLE);
        }
        // Summary text goes to slot 21. It is written even while the container above is GONE, so
        // the text is already current when the container is shown again.
        if ((dirtyFlags & 0x600400L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, vmSummaryContentGet);
        }
        // Heart-rate text goes to slot 5 on bit 7 or a full or model rebind.
        if ((dirtyFlags & 0x600080L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmHeartRateContentGet);
        }
        // SpO2 text goes to slot 9 on bit 17 or a full or model rebind.
        if ((dirtyFlags & 0x620000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmSpo2ContentGet);
        }
        // Stress text goes to slot 11 on bit 19 or a full or model rebind.
        if ((dirtyFlags & 0x680000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmStressContentGet);
        }
        // With a null model, the stress row in slot 10 resolves to GONE here.
        if ((dirtyFlags & 0x700000L) != 0) {
            // api target 1

            this.mboundView10.setVisibility(vmStressShowViewGONEViewVISIBLE);
        }
        // A null timeValue, whether from a missing model or an unset field, leaves tvTime showing
        // empty text.
        if ((dirtyFlags & 0x600800L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, vmTimeValueGet);
        }
    }

    /* flag mapping
        flag 0 (0x1L): vm.bpShow
        flag 1 (0x2L): vm.paiContent
        flag 2 (0x4L): vm.summaryShow
        flag 3 (0x8L): vm.stepsShow
        flag 4 (0x10L): vm.weightContent
        flag 5 (0x20L): vm.sleepContent
        flag 6 (0x40L): vm.heartRateShow
        flag 7 (0x80L): vm.heartRateContent
        flag 8 (0x100L): vm.spo2Show
        flag 9 (0x200L): vm.stepsContent
        flag 10 (0x400L): vm.summaryContent
        flag 11 (0x800L): vm.timeValue
        flag 12 (0x1000L): vm.bpContent
        flag 13 (0x2000L): vm.weightShow
        flag 14 (0x4000L): vm.sleepShow
        flag 15 (0x8000L): vm.menstrualShow
        flag 16 (0x10000L): vm.paiShow
        flag 17 (0x20000L): vm.spo2Content
        flag 18 (0x40000L): vm.menstrualContent
        flag 19 (0x80000L): vm.stressContent
        flag 20 (0x100000L): vm.stressShow
        flag 21 (0x200000L): vm
        flag 22 (0x400000L): null
    flag mapping end*/
}
