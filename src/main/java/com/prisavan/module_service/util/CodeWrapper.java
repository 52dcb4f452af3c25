/*
 * Pads work out to a minimum duration of 500 ms. Each speedLimit overload times the wrapped work
 * with SystemClock.elapsedRealtime and sleeps for whatever remains, or passes the work through
 * untouched when ignored is true. The Supplier form blocks its caller, and the Single and
 * Completable forms block the thread that subscribes inside create. The Observable form forwards
 * items at once and holds back only completion.
 */
package com.prisavan.module_service.util;

import android.os.SystemClock;
import android.util.Log;

import androidx.core.util.Supplier;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public class CodeWrapper {

    /**
     * Minimum total duration in milliseconds; work that already took this long or longer gets no
     * added sleep.
     */
    private static final long SPEED_LIMIT_VALUE = 500;

    /**
     * Runs the supplier on the calling thread; an exception from the supplier propagates at once
     * with no padding.
     */
    public static <T> T speedLimit(boolean ignored, Supplier<T> runnable) {
        if (ignored) {
            return runnable.get();
        }
        long startTime = SystemClock.elapsedRealtime();
        T ret = runnable.get();
        long diffTime = SystemClock.elapsedRealtime() - startTime;
        // Example: a supplier finishing in 120 ms leads to a 380 ms sleep, while one taking 700 ms
        // returns immediately.
        if (diffTime < SPEED_LIMIT_VALUE) {
            try {
                Thread.sleep(SPEED_LIMIT_VALUE - diffTime);  // may throw InterruptedException
            } catch (Exception e) {
                // An interrupted sleep is only logged, so the value is still returned, just before
                // the limit is reached.
                Log.w("CodeWrapper", "speedLimit - Supplier: sleep", e);
            }
        }
        return ret;
    }

    public static <T> Single<T> speedLimit(boolean ignored, Single<T> single) {
        if (ignored) {
            return single;
        }
        return Single.create((emitter) -> {
            try {
                long startTime = SystemClock.elapsedRealtime();
                // Blocks the subscribing thread until the source emits; a source error is rethrown
                // here and reaches onError below without any delay.
                T ret = single.blockingGet();
                long diffTime = SystemClock.elapsedRealtime() - startTime;
                if (diffTime < SPEED_LIMIT_VALUE) {
                    try {
                        Thread.sleep(SPEED_LIMIT_VALUE - diffTime);  // may throw InterruptedException
                    } catch (Exception e) {
                        Log.w("CodeWrapper", "speedLimit - Single: sleep", e);
                    }
                }
                emitter.onSuccess(ret);
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    public static <T> Observable<T> speedLimit(boolean ignored, Observable<T> observable) {
        if (ignored) {
            return observable;
        }
        return Observable.create((emitter) -> {
            try {
                long startTime = SystemClock.elapsedRealtime();
                // Only completion is delayed, measured from subscription, and errors pass through
                // immediately. Setting the inner subscription as the emitter's disposable lets
                // disposing the outer Observable cancel the source.
                emitter.setDisposable(observable.subscribe(
                        emitter::onNext,
                        emitter::onError,
                        () -> {
                            long diffTime = SystemClock.elapsedRealtime() - startTime;
                            if (diffTime < SPEED_LIMIT_VALUE) {
                                try {
                                    Thread.sleep(SPEED_LIMIT_VALUE - diffTime);  // may throw InterruptedException
                                } catch (Exception e) {
                                    Log.w("CodeWrapper", "speedLimit - Single: sleep", e);
                                }
                            }
                            emitter.onComplete();
                        }
                ));
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    public static Completable speedLimit(boolean ignored, Completable completable) {
        if (ignored) {
            return completable;
        }
        return Completable.create((emitter) -> {
            try {
                long startTime = SystemClock.elapsedRealtime();
                // Waits on the subscribing thread; if the source fails, the padding is skipped and
                // the error goes to onError.
                completable.blockingAwait();
                long diffTime = SystemClock.elapsedRealtime() - startTime;
                if (diffTime < SPEED_LIMIT_VALUE) {
                    try {
                        Thread.sleep(SPEED_LIMIT_VALUE - diffTime);  // may throw InterruptedException
                    } catch (Exception e) {
                        Log.w("CodeWrapper", "speedLimit - Completable: sleep", e);
                    }
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

}
