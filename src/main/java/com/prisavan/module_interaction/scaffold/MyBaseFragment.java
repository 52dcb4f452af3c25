/*
 * Gives fragments a permission requester and a wait dialog and tip dialog bound to their host
 * activity, built in onCreate and dismissed in onDestroy.
 */
package com.prisavan.module_interaction.scaffold;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cydetro.android.scaffold.framework.BaseFragment;
import com.cydetro.android.scaffold.framework.IFragmentComponent;
import com.cydetro.android.scaffold.support.permission.PermissionRequester;
import com.cydetro.android.scaffold.support.permission.PermissionSupport;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

/**
 * BaseFragment加强
 */
public abstract class MyBaseFragment<T extends IFragmentComponent> extends BaseFragment<T> {

    // 权限申请请求器
    protected final PermissionRequester<?> permissionRequester = PermissionSupport.INSTANCE.registerForRequestPermission(this);
    protected LoadingDialogX defaultWaitDialog;
    protected TipDialog defaultTipDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The wait dialog is built only once. The tip dialog uses requireActivity, which throws
        // IllegalStateException if the fragment is not attached.
        if (defaultWaitDialog == null)
            defaultWaitDialog = DialogSupport.waitDialogNew(getActivity());
        defaultTipDialog = DialogSupport.tipDialog(requireActivity());
    }


    @Override
    public void onDestroy() {
        if (defaultWaitDialog != null) {
            defaultWaitDialog.dismiss();
        }
        if (defaultTipDialog != null) {
            defaultTipDialog.dismiss();
        }
        // Dialogs are dismissed before the base class finishes tearing the fragment down.
        super.onDestroy();
    }
}
