/*
 * Extends the library's ModalDialog: it stores a window width, height and gravity and applies them
 * to the dialog's window each time onStart runs, after super.onStart. The defaults are full width,
 * content height and the bottom of the screen.
 */
package com.prisavan.module_interaction.ui.widget.android_picker.rebuild;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.github.gzuliyujiang.dialog.ModalDialog;

/**
 * Bottom dialog of the pickers (see ModalDialog), with a window width, height and gravity the
 * caller can set before show().
 */
public abstract class ModalDialogNew extends ModalDialog {
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.BOTTOM;

    public ModalDialogNew(Activity activity) {
        super(activity);
    }

    public ModalDialogNew(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        // getWindow can return null, and then the stored values are not applied.
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(width, height);
        }
    }

    /**
     * Takes pixels or a LayoutParams constant; a change after show() takes effect at the next
     * onStart.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
