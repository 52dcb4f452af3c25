/*
 * Network helpers: a scan of all networks for a VPN transport, an asynchronous reachability probe
 * that opens and closes an HTTP connection, and a check that the active network reports itself
 * available.
 */
package com.prisavan.module_service.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public class ConnectionTestUtils {

    /**
     * Returns true on the first network whose capabilities include VPN transport and skips
     * networks without capabilities; any exception is logged and yields false.
     */
    public static boolean hasVpnTransport() {
        try {
            ConnectivityManager connectivityManager = ContextCompat.getSystemService(Scaffold.getContext(), ConnectivityManager.class);
            if (connectivityManager != null) {
                Network[] networks = connectivityManager.getAllNetworks();
                for (Network network : networks) {
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                    if (capabilities != null) {
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
        return false;
    }

    /**
     * Completes once connect succeeds; the response status is never read, so any server answer
     * counts as reachable. A malformed URL or a failed connection goes to onError.
     */
    public static Completable testConnection(String url) {
        // Work not finished within 3000 ms is replaced by a SocketTimeoutException, and
        // subscribeOn(io) keeps the blocking connect off the subscriber's thread.
        return Completable.create(emitter -> {
            try {
                URL httpUrl = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) httpUrl.openConnection();
                try {
                    connection.connect();
                } finally {
                    // Disconnecting in finally releases the connection whether connect succeeds or
                    // throws.
                    connection.disconnect();
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).timeout(3000L, TimeUnit.MILLISECONDS, Completable.error(new SocketTimeoutException())).subscribeOn(Schedulers.io());
    }

    /**
     * Returns false when the connectivity service or an active network is missing, otherwise
     * whether that network is available.
     */
    public static boolean isNetworkAvailable(Context context){
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable();
    }

}
