/* Stand-in for MVVMHabit ToastUtils (not served): short toasts on the main thread. */
package me.goldze.mvvmhabit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import me.goldze.mvvmhabit.base.BaseApplication;

public final class ToastUtils {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence text) {
        // Unlike the library, an earlier toast is not cancelled first.
        sHandler.post(() -> Toast.makeText(BaseApplication.getInstance(), text == null ? "null" : text, Toast.LENGTH_SHORT).show());
    }

    public static void showShort(int resId) {
        showShort(BaseApplication.getInstance().getText(resId));
    }
}
