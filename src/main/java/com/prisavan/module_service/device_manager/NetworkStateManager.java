/*
 * A process-wide singleton that listens for networks offering internet capability and exposes, as
 * LiveData, whether at least one of them is up. The constructor registers a single callback that
 * lives as long as the instance. The callback adds and removes networks in a synchronized set and
 * posts whether the set is non-empty, so observers see one boolean while several networks come and
 * go.
 */
package com.prisavan.module_service.device_manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class NetworkStateManager {
    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile NetworkStateManager instance;
    private ConnectivityManager connectivityManager;
    private final MutableLiveData<Boolean> isNetworkAvailable = new MutableLiveData<>();
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Tracks every network reported available, so losing one of several does not report the device
     * offline.
     */
    private final Set<Network> availableNetworks = Collections.synchronizedSet(new HashSet<>());

    // 私有构造函数
    private NetworkStateManager(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        initNetworkCallback();
        registerNetworkCallback();
    }

    // 获取单例实例的公共方法
    public static NetworkStateManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkStateManager.class) {
                if (instance == null) {
                    // The application context is stored rather than the caller's, so the singleton
                    // does not keep an activity alive.
                    instance = new NetworkStateManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private void initNetworkCallback() {
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                availableNetworks.add(network);
                // postValue, unlike setValue, may be called off the main thread, and observers
                // receive the value on the main thread.
                isNetworkAvailable.postValue(true);
            }

            @Override
            public void onLost(Network network) {
                availableNetworks.remove(network);
                // Example: with Wi-Fi and mobile data both up, losing Wi-Fi leaves one network and
                // posts true; losing both posts false.
                isNetworkAvailable.postValue(!availableNetworks.isEmpty());
            }
        };
    }

    private void registerNetworkCallback() {
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
    }

    // 获取网络状态的LiveData
    public LiveData<Boolean> getNetworkState() {
        // Until the first callback fires this LiveData holds no value, so getValue returns null
        // rather than false.
        return isNetworkAvailable;
    }
}
