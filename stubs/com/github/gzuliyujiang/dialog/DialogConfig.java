/* Stand-in for AndroidPicker Common's DialogConfig (not served): the global dialog style (0 default, 1-3 variants). */
package com.github.gzuliyujiang.dialog;

public final class DialogConfig {
    private static int dialogStyle = DialogStyle.Default;

    public static void setDialogStyle(int style) {
        dialogStyle = style;
    }

    public static int getDialogStyle() {
        return dialogStyle;
    }
}
