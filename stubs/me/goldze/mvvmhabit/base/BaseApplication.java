/* Stand-in for MVVMHabit BaseApplication (not served): an Application that keeps itself as the process-wide instance. */
package me.goldze.mvvmhabit.base;

import android.app.Application;

public class BaseApplication extends Application {
    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        setApplication(this);
    }

    public static synchronized void setApplication(Application application) {
        sInstance = application;
    }

    public static Application getInstance() {
        if (sInstance == null) throw new NullPointerException("please inherit BaseApplication or call setApplication.");
        return sInstance;
    }
}
