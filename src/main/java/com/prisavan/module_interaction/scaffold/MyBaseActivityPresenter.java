/*
 * Gives presenters a wait dialog and a tip dialog bound to the host activity's lifecycle: onCreate
 * builds them and onDestroy dismisses them.
 */
package com.prisavan.module_interaction.scaffold;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.cydetro.android.scaffold.framework.BaseActivityPresenter;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

public class MyBaseActivityPresenter<T extends AppCompatActivity> extends BaseActivityPresenter<T> {

    protected LoadingDialogX defaultWaitDialog;
    protected TipDialog defaultTipDialog;

    public MyBaseActivityPresenter(@NonNull T activity) {
        super(activity);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // The wait dialog is built only if missing, while the tip dialog is replaced on every
        // onCreate.
        if (defaultWaitDialog == null)
            defaultWaitDialog = DialogSupport.waitDialogNew(getActivity());
        defaultTipDialog = DialogSupport.tipDialog(getActivity());

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Dismisses both dialogs so none stays attached to a destroyed activity.
        if (defaultWaitDialog != null) {
            defaultWaitDialog.dismiss();
        }
        if (defaultTipDialog != null) {
            defaultTipDialog.dismiss();
        }
    }
}
