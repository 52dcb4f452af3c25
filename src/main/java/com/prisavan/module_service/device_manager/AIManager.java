/*
 * Three process-wide LiveData holders, two booleans starting false and an integer starting 0,
 * shared through static fields.
 */
package com.prisavan.module_service.device_manager;

import androidx.lifecycle.MutableLiveData;

public class AIManager {
    public static final MutableLiveData<Boolean> appIsForeground  = new MutableLiveData<>(false);
    public final static MutableLiveData<Integer> aiRequestType = new MutableLiveData<>(0);

    public static final MutableLiveData<Boolean> requestAppForeground  = new MutableLiveData<>(false);
}
