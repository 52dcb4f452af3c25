package com.prisavan.module_service.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.concurrent.Callable;

public class ExceptionUtils {

    /**
     * Safely execute a task without throwing exceptions (all will be caught and logged)
     *
     * @param runnable executable tasks
     */
    public static void safeRun(@NonNull Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable e) {
            Logger.Companion.error(null, e);
        }
    }

    @Nullable
    public static <T> T safeRun(@NonNull Callable<T> callable) {
        try {
            return callable.call();
        } catch (Throwable e) {
            Logger.Companion.error(null, e);
            // Null is returned both on failure and when the callable itself returns null, so
            // callers cannot tell the two apart.
            return null;
        }
    }
}
