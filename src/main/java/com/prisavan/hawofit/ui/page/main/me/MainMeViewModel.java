/*
 * Exposes state for the "me" screen as LiveData mapped from global sources: two upgrade flags and
 * the current user's picture path, name and email. A static helper fetches Strava client
 * credentials from the server and registers them with StravaSDK. Because Transformations.map is
 * used, each mapping runs only while its result has an active observer.
 */
package com.prisavan.hawofit.ui.page.main.me;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.prisavan.module_interaction.core.AppUpgradeManager;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.OthersRemote;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.module_service.util.UploadFileUtils;
import com.prisavan.strava.StravaSDK;
import com.prisavan.strava.client.Client;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MainMeViewModel extends MyBaseViewModel {

    /**
     * Each flag is true exactly when its manager currently holds upgrade info, and false when that
     * info is null.
     */
    public final LiveData<Boolean> firmwareUpgradeable = Transformations.map(DeviceUpgradeManager.getDeviceUpgradeInfoLiveData(), data -> (data != null));
    public final LiveData<Boolean> appUpgradeable = Transformations.map(AppUpgradeManager.getAppUpgradeInfoLiveData(), data -> (data != null));
    /**
     * The user's stored profile URL is passed through UploadFileUtils.parsePath. With no user, the
     * picture, nickname and email all map to null.
     */
    public final LiveData<String> headPicture = Transformations.map(SecurityContextHolder.getUserLiveData(), data -> {
        if (data == null) {
            return null;
        }
        return UploadFileUtils.parsePath(data.info_profileUrl);
    });
    public final LiveData<String> nickname = Transformations.map(SecurityContextHolder.getUserLiveData(), data -> {
        if (data == null) {
            return null;
        }
        return data.info_name;
    });
    public final LiveData<String> email = Transformations.map(SecurityContextHolder.getUserLiveData(), data -> {
        if (data == null) {
            return null;
        }
        return data.email;
    });

    public MainMeViewModel(Application application) {
        super(application);
    }



    /**
     * Nothing runs until the Completable is subscribed; the work then runs on the io scheduler,
     * which is why the blocking network call is acceptable. The request times out after 10
     * seconds, and any exception, including the timeout or a non-ok response, reaches subscribers
     * through onError.
     */
    public static Completable checkStravaClient(Application application) {
        return Completable.create(emitter -> {
            try {
                RemoteResponse remoteResponse = RetrofitClient.retrofit()
                        .create(OthersRemote.class).getStravaClient(Environment.server().customer_code, Environment.server().name_for_upgrade, Scaffold.getContext().getPackageName())
                        .timeout(10, TimeUnit.SECONDS)
                        .blockingGet();
                if (!remoteResponse.isOk()) {
                    throw new IllegalStateException("app.upgrades() error [code = " + remoteResponse.getCode() + "]");
                }

                // The response data is read as a map. "id" must be a string and is parsed to a
                // long, so "12345" becomes 12345L. "clientId" must be an Integer, and the secret
                // and redirect URL must be strings. A missing id or any other type causes an
                // exception that the catch turns into onError.
                Client client = new Client();
                client.setId(Long.parseLong((String) ((Map) remoteResponse.getData()).get("id")));
                client.setClientId((Integer) ((Map) remoteResponse.getData()).get("clientId"));
                client.setClientSecret((String) ((Map) remoteResponse.getData()).get("clientSecret"));
                client.setRedirectURL((String) ((Map) remoteResponse.getData()).get("redirectURL"));

                // The client is registered before completion is signalled, so subscribers run only
                // after addClient returns.
                StravaSDK.addClient(client, application);
                emitter.onComplete();
            } catch (Exception ex) {
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }
}
