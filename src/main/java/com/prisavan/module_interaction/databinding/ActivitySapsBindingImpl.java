/*
 * Binds a dialog-style layout whose only dynamic part is one text view showing a string resource
 * parsed as HTML. No variables or observables are involved: invalidateAll sets the single dirty
 * bit, and the next executeBindings loads the string through ResourceUtils, turns it into a
 * Spanned with Html.fromHtml and sets it on that view. The two buttons and the other text view are
 * handed to the superclass from slots 2 to 4 and are not changed in this class.
 */
package com.prisavan.module_interaction.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.ResourceUtils;

public class ActivitySapsBindingImpl extends ActivitySapsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.context12TV, 2);
        sViewsWithIds.put(R.id.auth_cancel_button, 3);
        sViewsWithIds.put(R.id.auth_yes_button, 4);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, the only bit
     * this binding uses.
     */
    private long mDirtyFlags = -1L;

    public ActivitySapsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the HTML text view at 1 and the id-mapped views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                5,
                sIncludes,
                sViewsWithIds));
    }

    private ActivitySapsBindingImpl(DataBindingComponent bindingComponent, View root,
                                    @NonNull Object[] bindings)
    {
        // Zero local fields, since nothing observable is registered; onFieldChange accordingly
        // returns false.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[3],
                (MaterialButton) bindings[4],
                (TextView) bindings[2]);
        mboundView0 =  (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 =  (TextView) bindings[1];
        mboundView1.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void  invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0 ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int   variableId,  Object variable)  {
        // No variable is declared for this layout, so nothing is stored, and true is returned for
        // every id.
        boolean  variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a later invalidateAll sets the bit again
            // and the text is reloaded on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned androidTextSting_scaffoldSapsAuthContent2MboundView1AndroidStringScaffoldSapsAuthTitleJavaLangObjectNullAndroidStringScaffoldSapsAuthTitle1AndroidIdScaffoldSapsAuthTitleStringAndroidStringScaffoldSapsAuthContent2AndroidStringScaffoldSapsAuthContent21JavaLangObjectNullAndroidStringScaffoldSapsAuthContent11AndroidIdDialogAuthContent3StringDialogAuthContent20 = null;
        // The text is recomputed only when bit 0x1 is set, which in this class happens only
        // through invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            String string = ResourceUtils.getString(R.string.scaffold_saps_auth_content2);
            androidTextSting_scaffoldSapsAuthContent2MboundView1AndroidStringScaffoldSapsAuthTitleJavaLangObjectNullAndroidStringScaffoldSapsAuthTitle1AndroidIdScaffoldSapsAuthTitleStringAndroidStringScaffoldSapsAuthContent2AndroidStringScaffoldSapsAuthContent21JavaLangObjectNullAndroidStringScaffoldSapsAuthContent11AndroidIdDialogAuthContent3StringDialogAuthContent20 = Html.fromHtml(string);
        }
        // Uses the same condition as the read, so the view is left untouched on a pass with no
        // dirty bit.
        if ((dirtyFlags & 0x1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, androidTextSting_scaffoldSapsAuthContent2MboundView1AndroidStringScaffoldSapsAuthTitleJavaLangObjectNullAndroidStringScaffoldSapsAuthTitle1AndroidIdScaffoldSapsAuthTitleStringAndroidStringScaffoldSapsAuthContent2AndroidStringScaffoldSapsAuthContent21JavaLangObjectNullAndroidStringScaffoldSapsAuthContent11AndroidIdDialogAuthContent3StringDialogAuthContent20);
        }
    }
}
