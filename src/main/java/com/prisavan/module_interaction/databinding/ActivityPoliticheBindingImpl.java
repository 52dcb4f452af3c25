/*
 * Shows five ObservableField<String> values of PoliticheViewModel in five views, each field
 * refreshed on its own. Field slot n (0 to 4: title, content, yesButton, noText, noButton) owns
 * dirty bit 1 << n, while 0x20 marks a new model and 0x40 a full rebind. onFieldChange sets a
 * field's bit and setVm and invalidateAll set the shared bits. executeBindings then re-reads and
 * rewrites only the fields whose mask, made of the field's own bit plus both shared bits, matches.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds activity_politiche to the five texts of PoliticheViewModel.
 */
public class ActivityPoliticheBindingImpl extends ActivityPoliticheBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id table, every view, the root included, is found by its tag in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPoliticheBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots for indices 0 to 6; the array follows layout order, not parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPoliticheBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable slots, one per text field; the ids match the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that marked each bound view for mapBindings, leaving them free.
        this.btnYes.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvNo.setTag(null);
        this.tvNoText.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces a first full bind so all five texts show before any field changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in all five masks, so this bit alone makes every field be read and
                // written.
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
        // Any id other than vm returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.politiche.PoliticheViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.politiche.PoliticheViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is in every mask, so a new model refreshes all five texts and moves all five
            // registrations.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; a slot not listed returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmYesButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmNoText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmNoButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // Only a whole-value notice (BR._all), as sent by ObservableField.set, marks the title
        // dirty; any other id returns false with no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 reaches only the content mask 0x62.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmYesButton(androidx.databinding.ObservableField<java.lang.String> VmYesButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 reaches only the yesButton mask 0x64.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNoText(androidx.databinding.ObservableField<java.lang.String> VmNoText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 reaches only the noText mask 0x68.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNoButton(androidx.databinding.ObservableField<java.lang.String> VmNoButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 reaches only the noButton mask 0x70.
                    mDirtyFlags |= 0x10L;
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
            // Copying and zeroing under the lock lets a change that arrives mid-pass leave fresh
            // bits for another pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        java.lang.String vmContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmYesButton = null;
        java.lang.String vmYesButtonGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmNoText = null;
        java.lang.String vmNoTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmNoButton = null;
        java.lang.String vmNoButtonGet = null;
        com.prisavan.module_interaction.ui.page.politiche.PoliticheViewModel vm = mVm;

        // 0x61 is 0x40 | 0x20 | 0x1; if only content changed, dirtyFlags is 0x2, 0x2 & 0x61 is 0,
        // so the title is neither re-read nor rewritten.
        if ((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                // Runs even when vmTitle is null, so the old model's title field stops being
                // watched after the model is cleared.
                updateRegistration(0, vmTitle);
                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
        }

        if ((dirtyFlags & 0x62L) != 0) {
                if (vm != null) {
                    // read vm.content
                    vmContent = vm.content;
                }
                // Slot 1 works the same way for content, dropping the old field when the new one
                // is null.
                updateRegistration(1, vmContent);
                if (vmContent != null) {
                    // read vm.content.get()
                    vmContentGet = vmContent.get();
                }
        }

        if ((dirtyFlags & 0x64L) != 0) {
                if (vm != null) {
                    // read vm.yesButton
                    vmYesButton = vm.yesButton;
                }
                updateRegistration(2, vmYesButton);
                if (vmYesButton != null) {
                    // read vm.yesButton.get()
                    vmYesButtonGet = vmYesButton.get();
                }
        }

        if ((dirtyFlags & 0x68L) != 0) {
                if (vm != null) {
                    // read vm.noText
                    vmNoText = vm.noText;
                }
                updateRegistration(3, vmNoText);
                if (vmNoText != null) {
                    // read vm.noText.get()
                    vmNoTextGet = vmNoText.get();
                }
        }

        if ((dirtyFlags & 0x70L) != 0) {
                if (vm != null) {
                    // read vm.noButton
                    vmNoButton = vm.noButton;
                }
                updateRegistration(4, vmNoButton);
                if (vmNoButton != null) {
                    // read vm.noButton.get()
                    vmNoButtonGet = vmNoButton.get();
                }
        }
        // Writes follow all reads and use the same masks, so a view whose field was skipped is not
        // overwritten with the null default; with no model, each matched view gets null text.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, vmContentGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnYes, vmYesButtonGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // noText feeds tvNoText here, while noButton below feeds tvNo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoText, vmNoTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNo, vmNoButtonGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.content
        flag 2 (0x4L): vm.yesButton
        flag 3 (0x8L): vm.noText
        flag 4 (0x10L): vm.noButton
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
