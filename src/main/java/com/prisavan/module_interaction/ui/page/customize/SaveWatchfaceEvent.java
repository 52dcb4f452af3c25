/*
 * Groups the HR04 editor activity, its tip and wait dialogs, a pager index, a save id and a GIF
 * string into one object with public mutable fields. The constructor only copies its six arguments
 * into those fields.
 */
package com.prisavan.module_interaction.ui.page.customize;

import com.prisavan.module_interaction.scaffold.LoadingDialogX;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

public class SaveWatchfaceEvent {


    public WatchfaceEditHR04Activity activity;
    public TipDialog defaultTipDialog;
    public LoadingDialogX defaultWaitDialog;
    public int vpIndex;
    public int saveId;
    public String gifString;

    public SaveWatchfaceEvent(WatchfaceEditHR04Activity activity, TipDialog defaultTipDialog, LoadingDialogX defaultWaitDialog, int vpIndex, int saveId, String gifString) {
        this.activity = activity;
        this.defaultTipDialog = defaultTipDialog;
        this.defaultWaitDialog = defaultWaitDialog;
        this.vpIndex = vpIndex;
        this.saveId = saveId;
        this.gifString = gifString;
    }
}
