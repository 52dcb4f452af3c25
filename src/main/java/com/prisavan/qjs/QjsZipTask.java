/*
 * Runs a watch-face build off the caller's thread: execute hands this task to its own
 * single-thread executor, and run calls make and then posts the completion listener to the handler
 * 2.5 seconds later. The executor is shut down in finally, so each instance runs once.
 */
package com.prisavan.qjs;

import android.os.Handler;

import com.prisavan.qjs.callback.QjsZipCompletedListener;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QjsZipTask implements Runnable {
    private QjsWatchface watchface;
    private Executor executor;
    private QjsZipCompletedListener completedListener;
    private Handler handler;

    public QjsZipTask(QjsWatchface watchface, Handler handler, QjsZipCompletedListener qjsZipCompletedListener) {
        this.watchface = watchface;
        this.handler = handler;
        this.executor = Executors.newSingleThreadExecutor();
        this.completedListener = qjsZipCompletedListener;
    }

    public void execute() {
        // A second execute after run has finished is rejected, because the executor has already
        // been shut down.
        executor.execute(this);
    }

    @Override
    public void run() {
        try {
            watchface.make();//生成文件
            // If make throws, the listener is never posted; the exception still passes through
            // finally.
            handler.postDelayed(()->{ completedListener.onCompleted(); }, 2500);
        } finally {
            ((ExecutorService) executor).shutdown();
        }
    }
}
