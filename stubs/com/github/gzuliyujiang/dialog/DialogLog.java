/* Stand-in for AndroidPicker Common's DialogLog (not served): debug log of the dialogs. */
package com.github.gzuliyujiang.dialog;

import android.util.Log;

public final class DialogLog {
    public static void print(Object log) {
        Log.d("AndroidPicker", String.valueOf(log));
    }
}
