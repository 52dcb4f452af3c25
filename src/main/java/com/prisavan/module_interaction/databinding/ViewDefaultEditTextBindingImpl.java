/*
 * Binds a text-field layout with two-way text. An ObservableField<String> is shown in both an
 * EditText and a TextView, and edits in the EditText flow back into that field through an inverse
 * listener. A click listener is attached to the clear button. Setters OR bits into mDirtyFlags
 * (0x1 text, 0x2 listener, 0x4 full refresh), and executeBindings applies only the parts whose
 * bits are set.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ViewDefaultEditTextBindingImpl extends ViewDefaultEditTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // readLayer and writeLayer have ids but no bound expressions, so they are mapped into
        // slots 4 and 5 by id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.readLayer, 4);
        sViewsWithIds.put(R.id.writeLayer, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every edit of the EditText and copies its content into mTextValue; with no field
        // set, the edit is dropped. The set then triggers a rebind, but setText skips unchanged
        // text, so the write-back does not echo into the EditText.
        @Override
        public void onChange() {
            // Inverse of textValue.get()
            //         is -> textValue.set(value)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // textValue != null
            boolean textValueJavaLangObjectNull = false;
            // textValue.set(value)
            androidx.databinding.ObservableField<java.lang.String> textValue = mTextValue;



            textValueJavaLangObjectNull = (textValue) != (null);
            if (textValueJavaLangObjectNull) {




                textValue.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    private long mDirtyFlags = -1L;

    public ViewDefaultEditTextBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots: 0 is the root, 1 to 3 are the tagged views, and 4 and 5 are the id-only
        // layers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewDefaultEditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only textValue is observed, hence a local field count of 1.
        super(bindingComponent, root, 1
                , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
        );
        this.cleanButton.setTag(null);
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is part of both masks 0x5 and 0x6, and it alone opens the block that installs
            // the text watcher.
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
        // Two ids are accepted; any other returns false.
        if (BR.textValue == variableId) {
            setTextValue((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.cleanButtonClickListener == variableId) {
            setCleanButtonClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTextValue(@Nullable androidx.databinding.ObservableField<java.lang.String> TextValue) {
        // Moves the observation from the previous field to the new one (or drops it for null)
        // before storing it, so only the current field's changes mark bit 0x1.
        updateRegistration(0, TextValue);
        this.mTextValue = TextValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textValue);
        super.requestRebind();
    }
    @Override
    public void setCleanButtonClickListener(@Nullable android.view.View.OnClickListener CleanButtonClickListener) {
        this.mCleanButtonClickListener = CleanButtonClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cleanButtonClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextValue(androidx.databinding.ObservableField<java.lang.String> TextValue, int fieldId) {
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
        androidx.databinding.ObservableField<java.lang.String> textValue = mTextValue;
        android.view.View.OnClickListener cleanButtonClickListener = mCleanButtonClickListener;
        java.lang.String textValueGet = null;

        // Bit 0x1 covers both a new field and a set on the current one. With a null field, both
        // views receive null text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (textValue != null) {
                    // read textValue.get()
                    textValueGet = textValue.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.cleanButton.setOnClickListener(cleanButtonClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, textValueGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textValueGet);
        }
        // Installed only on a full refresh, normally once from the constructor; the watcher
        // forwards each text change to editTextandroidTextAttrChanged.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextandroidTextAttrChanged);
        }
    }
}
