/*
 * Base for tasks that do their work on a dedicated background thread and post results through a
 * handler on the main looper. The constructor starts that thread at once, so each Task holds its
 * own thread until destroy is called.
 */
package com.prisavan.strava.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.prisavan.strava.client.Client;

public class Task {

    protected static final String TAG="StravaTask";

    protected  Client client;

    protected HandlerThread mBackgroundThread;
    protected Handler mBackgroundHandler;
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    public Task(Client client) {
        this.client = client;
        mBackgroundThread = new HandlerThread("StravaTaskBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    public //释放
    void destroy() {
        try {
            if (mBackgroundThread != null) {

                // quitSafely lets messages that are already due finish, and the next block drops
                // any that are still pending. After that both handler fields are null, so nothing
                // more can be posted.
                mBackgroundThread.quitSafely();
                mBackgroundThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mBackgroundHandler != null) {

                mBackgroundHandler.removeCallbacksAndMessages(null);
                mBackgroundHandler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
