/*
 * Provides LiveData operators built on MediatorLiveData: map converts each value, switchMap
 * follows whichever inner LiveData the latest source value selects, and distinctUntilChanged drops
 * repeats. Each operator only forwards values while its result is observed, because a
 * MediatorLiveData only listens to its sources while it is active itself.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public class Transformations {

    private Transformations() {

    }

    public static <X, Y> LiveData<Y> map(LiveData<X> source, Function<X, Y> mapFunction) {
        MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.addSource(source, new Observer<X>() {
            @Override
            public void onChanged(X x) {
                // The mapping function runs on every source emission, including a null one.
                result.setValue(mapFunction.apply(x));
            }
        });
        return result;
    }

    public static <X, Y> LiveData<Y> switchMap(LiveData<X> source, Function<X, LiveData<Y>> switchMapFunction) {
        MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.addSource(source, new Observer<X>() {
            LiveData<Y> mSource;
            @Override
            public void onChanged(X x) {
                LiveData<Y> newLiveData = switchMapFunction.apply(x);
                // An inner LiveData is re-subscribed only when the function returns a different
                // instance, so returning the same object again keeps the current subscription.
                if (mSource != newLiveData) {
                    if (mSource != null) {
                        // The old inner source is removed first, so its later values can no longer
                        // reach the result.
                        result.removeSource(mSource);
                    }
                    this.mSource = newLiveData;
                    if (this.mSource != null) {
                        result.addSource(mSource, new Observer<Y>() {
                            @Override
                            public void onChanged(Y y) {
                                result.setValue(y);
                            }
                        });
                    }
                }
            }
        });
        return result;
    }

    public static <X> LiveData<X> distinctUntilChanged(LiveData<X> source) {
        MediatorLiveData<X> outputLiveData = new MediatorLiveData<>();
        outputLiveData.addSource(source, new Observer<X>() {
            boolean mFirstTime = true;
            @Override
            public void onChanged(X x) {
                X previousValue = outputLiveData.getValue();
                // The first value is always passed through. After that, null then "a" is emitted,
                // "a" then "a" is dropped, and null then null is dropped, because both the
                // null-to-null case and equal values fail every branch of this test.
                if (mFirstTime || (previousValue == null && x != null) || (previousValue != null && !previousValue.equals(x))) {
                    mFirstTime = false;
                    outputLiveData.setValue(x);
                }
            }
        });
        return outputLiveData;
    }
}
