/*
 * Finds a device position through a chain of fallback sources and exposes it as an RxJava Single
 * of GeoPoint. requestCurrentLocation checks permissions and then runs the chain in order: the HMS
 * fused client's last location, then the best last-known fix from the system LocationManager, then
 * a network lookup, then a stored or in-memory fix or the country's capital read from an asset
 * file. The network lookup is AMap when the country code is CN, and otherwise an HTTP POST of
 * Wi-Fi and cell data. Each stage has its own 15-second timeout, and the chain moves to the next
 * stage when one errors. Successful stages store their result in mCacheLocation, which the last
 * stage reads, and the AMap client is released once the chain settles.
 */
package com.prisavan.module_service.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.prisavan.background.location.LocationService;
import com.prisavan.module_service.map.GeoPoint;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class FallbackLocatorTool {

    /**
     * Double-checked locking singleton. Because the field is volatile, a thread that sees a
     * non-null value outside the lock also sees a fully built instance, so the lock is only taken
     * before first creation.
     */
    private volatile static FallbackLocatorTool instance = null;

    public static FallbackLocatorTool getInstance() {
        if (instance == null) {
            synchronized (FallbackLocatorTool.class) {
                if (instance == null) {
                    instance = new FallbackLocatorTool();
                }
            }
        }
        return instance;
    }

    private FallbackLocatorTool() {
    }

    // Set timeout time
    private final static int TIMEOUT_MS = 15000;

    /**
     * Endpoint that sendPostRequestGeoLocation posts the Wi-Fi, cell and considerIp JSON to.
     */
    private final static String GEO_API_URL = "https://www.googleapis.com/geolocation/v1/geolocate?key=YOUR_API_KEY";

    /**
     * Last fix produced by any successful source stage. requestCacheAndCapitalLocation reads it as
     * a fallback, and because this object is a singleton it carries over between calls.
     */
    @Nullable
    private Location mCacheLocation;

    /**
     * Holds the client created by requestLocationFromGaoDe so that releaseAMapClient can stop and
     * destroy it after the chain finishes. Each AMap attempt replaces it.
     */
    private AMapLocationClient mLocationClient;

    /**
     * Errors at once when permissions are missing. Otherwise it waits for the chain's callback,
     * which gets null when every stage failed; isValidLocation rejects null, so that case surfaces
     * as "Invalid location". Only the coordinates are checked here, so a capital fallback without
     * a fix time still succeeds.
     */
    public Single<GeoPoint> requestCurrentLocation() {
        if (loseLocationPermissions()) {
            return Single.error(new Exception("No location permissions"));
        }
        return Single.create(subscriber -> {
            requestLastLocation(location -> {
                if (isValidLocation(location)) {
                    subscriber.onSuccess(new GeoPoint(location.getLatitude(), location.getLongitude()));
                } else {
                    subscriber.onError(new Exception("Invalid location"));
                }
            });
        });
    }

    /**
     * Returns true when either the fine or the coarse location permission is missing, so both must
     * be granted for the chain to run.
     */
    private boolean loseLocationPermissions() {
        Context context = Scaffold.getContext();
        boolean fineLocationPermissionGranted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarseLocationPermissionGranted = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return !fineLocationPermissionGranted || !coarseLocationPermissionGranted;
    }

    /**
     * Stages are joined with onErrorResumeNext, so a later stage is subscribed only after the
     * earlier one errors or passes its own 15 s timeout. With four stages, the worst case is about
     * 60 s. The chain is subscribed on the io scheduler and the callback runs on the main thread.
     * Both outcomes release the AMap client, because that stage may still be running when its
     * timeout moves the chain on.
     */
    private Disposable requestLastLocation(LastLocationCallback callback) {
        return requestLocationFromFusedClient()
                .timeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .onErrorResumeNext(requestLocationFromLocationManager()
                        .timeout(TIMEOUT_MS, TimeUnit.MILLISECONDS))
                .onErrorResumeNext(requestLocationFromThirdClient()
                        .timeout(TIMEOUT_MS, TimeUnit.MILLISECONDS))
                .onErrorResumeNext(requestCacheAndCapitalLocation()
                        .timeout(TIMEOUT_MS, TimeUnit.MILLISECONDS))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(location -> {
                            callback.onResult(location);
                            releaseAMapClient();
                        },
                        e -> {
                            callback.onResult(null);
                            releaseAMapClient();
                        });
    }

    /**
     * Reads the fused client's cached last location and does not request a new fix. The stage
     * errors, and the chain moves on, when the client is missing, the task fails or the fix fails
     * isCompleteLocation.
     */
    @NonNull
    public Single<Location> requestLocationFromFusedClient() {
        return Single.create(subscriber -> {
            FusedLocationProviderClient fusedLocationProviderClient = LocationService.getInstance().getFusedClient();
            if (fusedLocationProviderClient != null) {
                fusedLocationProviderClient
                        .getLastLocation()
                        .addOnSuccessListener(location -> {
                            if (isCompleteLocation(location)) {
                                this.mCacheLocation = location;
                                subscriber.onSuccess(location);
                            } else {
                                subscriber.onError(new Exception("Unable to obtain valid location"));
                            }
                        }).addOnFailureListener(subscriber::onError);

            } else {
                subscriber.onError(new Exception("Unable to obtain valid location"));
            }
        });
    }

    /**
     * Asks every enabled provider for its last known fix and keeps the best one by
     * getBetterLocation. With no manager, no providers or no enabled provider, bestLocation stays
     * null, fails isCompleteLocation and errors.
     */
    @NonNull
    private Single<Location> requestLocationFromLocationManager() {
        return Single.create(subscriber -> {
            Location bestLocation = null;
            LocationManager locationManager = LocationService.getInstance().getLocationManager();
            if (locationManager != null) {
                final List<String> providers = locationManager.getAllProviders();
                if (!providers.isEmpty()) {
                    for (final String provider : providers) {
                        if (locationManager.isProviderEnabled(provider)) {
                            Location location = locationManager.getLastKnownLocation(provider);
                            bestLocation = getBetterLocation(bestLocation, location);
                        }
                    }
                }
            }
            if (isCompleteLocation(bestLocation)) {
                this.mCacheLocation = bestLocation;
                subscriber.onSuccess(bestLocation);
            } else {
                subscriber.onError(new Exception("Unable to obtain valid location"));
            }
        });
    }

    /**
     * Picks the network source by the code from getCountryISOCode: AMap for CN, and the HTTP
     * Geolocation request for any other code.
     */
    @NonNull
    private Single<Location> requestLocationFromThirdClient() {
        return isChina() ? requestLocationFromGaoDe() : requestLocationFromGeolocation();
    }

    /**
     * Chooses between two fixes. A non-null fix beats null, a fix with accuracy beats one without,
     * two fixes with accuracy keep the smaller radius, and two without keep the newer time. Ties
     * return location: accuracies of 20 m and 50 m keep the 20 m fix, while two 30 m fixes return
     * the second argument.
     */
    private Location getBetterLocation(@Nullable Location bestLocation, @Nullable Location location) {
        if (bestLocation == null) {
            return location;
        }
        if (location == null) {
            return bestLocation;
        }
        if (!bestLocation.hasAccuracy() && location.hasAccuracy()) {
            return location;
        }
        if (bestLocation.hasAccuracy() && !location.hasAccuracy()) {
            return bestLocation;
        }
        var better = false;
        if (!bestLocation.hasAccuracy() && !location.hasAccuracy()) {
            if (bestLocation.getTime() > location.getTime()) {
                better = true;
            }
        } else {
            if (bestLocation.getAccuracy() < location.getAccuracy()) {
                better = true;
            }
        }
        return better ? bestLocation : location;
    }

    /**
     * Looks up the current country in the asset map from ISO code to a [latitude, longitude] pair.
     * A parse exception, empty text, an empty map, an empty code or a missing entry yields null.
     * The result has provider "capital" and no fix time.
     */
    private Location getCapitalLocation() {
        try {
            String json = readCapitalJsonFromAssets(Scaffold.getContext());
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                Type type = new TypeToken<Map<String, double[]>>() {
                }.getType();
                Map<String, double[]> capitalLocationMap = gson.fromJson(json, type);
                if (capitalLocationMap != null && !capitalLocationMap.isEmpty()) {
                    String isoCountryCode = getCountryISOCode();
                    if (!TextUtils.isEmpty(isoCountryCode)) {
                        double[] latLngArray = capitalLocationMap.get(isoCountryCode);
                        if (latLngArray != null) {
                            Location location = new Location("capital");
                            location.setLatitude(latLngArray[0]);
                            location.setLongitude(latLngArray[1]);
                            return location;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            ignored.fillInStackTrace();
        }
        return null;
    }

    /**
     * Compares the upper-cased code from getCountryISOCode with "CN".
     */
    private boolean isChina() {
        if ("CN".equals(getCountryISOCode())) {
            return true;
        }
        return false;
    }

    /**
     * Uses the SIM country first, then the network country, and reads both only when phone-state
     * permission is granted. Without the permission, on an exception or when both are empty, it
     * falls back to the default locale's country. Every result is upper-cased so it compares with
     * codes such as "CN".
     */
    private String getCountryISOCode() {
        try {
            Context context = Scaffold.getContext();
            boolean phoneStatePermissionGranted = context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            if (phoneStatePermissionGranted) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    String countryCode = telephonyManager.getSimCountryIso();
                    if (TextUtils.isEmpty(countryCode)) {
                        countryCode = telephonyManager.getNetworkCountryIso();
                    }
                    if (!TextUtils.isEmpty(countryCode)) {
                        return countryCode.toUpperCase();
                    }
                }
            }
        } catch (Exception ignored) {
            ignored.fillInStackTrace();
        }
        return Locale.getDefault().getCountry().toUpperCase();
    }

    /**
     * Joins the asset's lines without separators, which keeps JSON parseable. An IOException
     * returns null, and getCapitalLocation treats that like empty text.
     */
    private static String readCapitalJsonFromAssets(@NonNull Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            InputStream is = context.getAssets().open("countries_capital.json");
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
            is.close();
        } catch (IOException ignored) {
            ignored.fillInStackTrace();
            return null;
        }
        return sb.toString();
    }

    /**
     * Starts a one-shot AMap fix. On error code 0 the listener copies coordinates and time into an
     * Android Location, caches it and emits it; any other code errors. The client stays in
     * mLocationClient until releaseAMapClient runs.
     */
    @NonNull
    private Single<Location> requestLocationFromGaoDe() {
        return Single.create(subscriber -> {
            mLocationClient = new AMapLocationClient(Scaffold.getContext().getApplicationContext());
            mLocationClient.setLocationOption(getaMapLocationClientOption());
            mLocationClient.setLocationListener(location -> {
                if (location != null && location.getErrorCode() == 0) {
                    Location androidLocation = new Location("aMap");
                    androidLocation.setLatitude(location.getLatitude());
                    androidLocation.setLongitude(location.getLongitude());
                    androidLocation.setTime(location.getTime());
                    this.mCacheLocation = androidLocation;
                    subscriber.onSuccess(androidLocation);
                } else {
                    subscriber.onError(new Exception("Unable to obtain valid location"));
                }
            });
            mLocationClient.startLocation();
        });
    }

    /**
     * Stops and destroys the most recent AMap client and swallows any exception, so cleanup cannot
     * break the subscriber callbacks. It does nothing if AMap was never used.
     */
    private void releaseAMapClient() {
        try {
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
        } catch (Exception ignored) {
            ignored.fillInStackTrace();
        }
    }

    /**
     * Builds one-shot, high-accuracy options. TIMEOUT_MS is reused for the GPS first-fix wait and
     * the HTTP timeout so both match the stage timeout.
     */
    @NonNull
    private static AMapLocationClientOption getaMapLocationClientOption() {
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //Set positioning mode to high accuracy mode
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //Set whether only positioning is required once, default is false
        mLocationOption.setOnceLocation(true);
        // Set whether to report the nearest result when requesting positioning
        mLocationOption.setOnceLocationLatest(true);
        //Set whether to return address information (default returns address information)
        mLocationOption.setNeedAddress(false);
        //Set the waiting time when using GPS for the first positioning, and use the low power positioning result if this time is exceeded: only valid in device sensors.
        mLocationOption.setGpsFirstTimeout(TIMEOUT_MS);
        mLocationOption.setSensorEnable(true);
        //Set the high-precision positioning mode to allow system network positioning, in order to improve the success rate of network positioning, it is strongly recommended to open this switch.
        mLocationOption.setSysNetworkLocEnable(true);
        //Set whether to enable wifi scanning. If you turn off wiFi scanning, the location accuracy may be affected, but the power consumption may be reduced. By default, the wifi scan is turned on.
        //If set to false, the wifi gateway location switch must be turned off at the same time.
        mLocationOption.setWifiScan(true);
        mLocationOption.setLBSLocationEnable(true);
        mLocationOption.setNoLocReqCgiEnable(true);
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(TIMEOUT_MS);
        //Set whether to use the location cache
        mLocationOption.setLocationCacheEnable(true);
        return mLocationOption;
    }

    /**
     * Builds the request from up to two Wi-Fi access points, the registered cell towers and
     * considerIp, then blocks on the HTTP call, which is why it subscribes on the io scheduler. An
     * exception thrown inside the lambda reaches the subscriber as an error. A successful result
     * is also stored in mCacheLocation.
     */
    public Single<Location> requestLocationFromGeolocation() {
        return Single.<Location>create(subscriber -> {
            JSONObject requestJson = new JSONObject();
            addWifiAccessPoints(requestJson);
            addCellTowers(requestJson);
            requestJson.put("considerIp", true);
            this.mCacheLocation = sendPostRequestGeoLocation(requestJson.toString());
            subscriber.onSuccess(this.mCacheLocation);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Last resort. The persisted fix from LocationUtils is kept only if it passes
     * isCompleteLocation, and is then weighed against the in-memory mCacheLocation with
     * getBetterLocation. If neither exists, the capital of the current country is used. This stage
     * errors only when all three are missing, and mCacheLocation itself is not rechecked here.
     */
    private Single<Location> requestCacheAndCapitalLocation() {
        return Single.create(subscriber -> {
            Location cacheLocation = LocationUtils.getLastCacheLocation();
            if (cacheLocation != null && !isCompleteLocation(cacheLocation)) {
                cacheLocation = null;
            }
            Location cachedLocation = getBetterLocation(cacheLocation, mCacheLocation);
            if (cachedLocation == null) {
                cachedLocation = getCapitalLocation();
            }
            if (cachedLocation != null) {
                subscriber.onSuccess(cachedLocation);
            } else {
                subscriber.onError(new Exception("Unable to obtain valid location"));
            }
        });
    }

    /**
     * Receives the chosen fix, or null when every stage failed.
     */
    public interface LastLocationCallback {

        void onResult(Location location);
    }

    /**
     * Stricter than isValidLocation: it also needs a nonzero fix time and a non-empty provider
     * name. A capital fix, which has no time, therefore fails it.
     */
    private boolean isCompleteLocation(@Nullable Location location) {
        if (!isValidLocation(location)) {
            return false;
        }
        if (location.getTime() == 0) {
            return false;
        }
        return !TextUtils.isEmpty(location.getProvider());
    }

    /**
     * Treats any value within 1e-10 of zero as zero. For example, 0.00000000005 counts as zero,
     * while 0.0001 does not.
     */
    public static boolean isNotZero(double point) {
        return !(Math.abs(point - 0.0) < 0.0000000001);
    }

    /**
     * Needs both coordinates to be non-zero and inside the latitude and longitude ranges. A fix
     * exactly on latitude 0 or longitude 0 is rejected, as is the default (0, 0) of a new
     * Location.
     */
    public static boolean isValidLocation(@Nullable Location location) {
        if (location == null) {
            return false;
        }
        double latitude = location.getLatitude(), longitude = location.getLongitude();
        return isNotZero(latitude)
                && isNotZero(longitude)
                && latitude >= -90 && latitude <= 90
                && longitude >= -180 && longitude <= 180;
    }

    /**
     * Sorts scan results by signal level, strongest first, and sends at most two. For example,
     * levels -70, -40 and -55 send -40 then -55. The channel is added only when frequencyToChannel
     * recognizes the frequency. With no manager or no scans an empty array is written, so the key
     * is always present.
     */
    private static void addWifiAccessPoints(@NonNull JSONObject requestJson) throws Exception {
        WifiManager wifiManager = (WifiManager) Scaffold.getContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            requestJson.put("wifiAccessPoints", new JSONArray());
            return;
        }
        List<ScanResult> scanResults = wifiManager.getScanResults();
        if (scanResults != null && !scanResults.isEmpty()) {
            scanResults.sort(((result1, result2) -> Integer.compare(result2.level, result1.level)));

            JSONArray array = new JSONArray();
            for (int i = 0; i < Math.min(scanResults.size(), 2); i++) {
                ScanResult result = scanResults.get(i);
                JSONObject obj = new JSONObject();
                obj.put("macAddress", result.BSSID);
                obj.put("signalStrength", result.level);
                int channel = frequencyToChannel(result.frequency);
                if (channel > 0) {
                    obj.put("channel", channel);
                }
                array.put(obj);
            }
            requestJson.put("wifiAccessPoints", array);
        } else {
            requestJson.put("wifiAccessPoints", new JSONArray());
        }
    }

    /**
     * Maps a Wi-Fi centre frequency in MHz to its channel number. 2.4 GHz uses (f - 2407) / 5, so
     * 2437 gives 6, and 2484 is special-cased to 14. 5 GHz uses (f - 5000) / 5, so 5180 gives 36,
     * and 6 GHz uses (f - 5950) / 5, so 5955 gives 1. Any other frequency returns 0, meaning
     * unknown.
     */
    private static int frequencyToChannel(int frequency) {
        if (frequency == 2484) {
            return 14;
        }
        if (frequency >= 2412 && frequency < 2484) {
            return (frequency - 2407) / 5;
        }
        if (frequency >= 5955 && frequency <= 7115) {
            return (frequency - 5950) / 5;
        }
        if (frequency >= 5160 && frequency <= 5885) {
            return (frequency - 5000) / 5;
        }
        return 0;
    }

    /**
     * Adds only cells the device is registered on, and only LTE, GSM and WCDMA; other cell types
     * are skipped. LTE puts its cell identity and tracking area code into the same keys that GSM
     * and WCDMA fill with cell ID and location area code. An empty array is written when no cell
     * info is available.
     */
    private static void addCellTowers(@NonNull JSONObject requestJson) throws Exception {
        TelephonyManager telephonyManager = (TelephonyManager) Scaffold.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            requestJson.put("cellTowers", new JSONArray());
            return;
        }
        List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
        if (cellInfos == null || cellInfos.isEmpty()) {
            requestJson.put("cellTowers", new JSONArray());
        } else {
            JSONArray cellTowers = new JSONArray();
            for (CellInfo cellInfo : cellInfos) {
                if (cellInfo.isRegistered()) {
                    JSONObject cellJson = null;
                    if (cellInfo instanceof CellInfoLte) {
                        var lteInfo = (CellInfoLte) cellInfo;
                        cellJson = new JSONObject();
                        cellJson.put("cellId", lteInfo.getCellIdentity().getCi());
                        cellJson.put("locationAreaCode", lteInfo.getCellIdentity().getTac());
                        cellJson.put("mobileCountryCode", lteInfo.getCellIdentity().getMcc());
                        cellJson.put("mobileNetworkCode", lteInfo.getCellIdentity().getMnc());
                        cellJson.put("signalStrength", lteInfo.getCellSignalStrength().getDbm());
                    } else if (cellInfo instanceof CellInfoGsm) {
                        var gsmInfo = (CellInfoGsm) cellInfo;
                        cellJson = new JSONObject();
                        cellJson.put("cellId", gsmInfo.getCellIdentity().getCid());
                        cellJson.put("locationAreaCode", gsmInfo.getCellIdentity().getLac());
                        cellJson.put("mobileCountryCode", gsmInfo.getCellIdentity().getMcc());
                        cellJson.put("mobileNetworkCode", gsmInfo.getCellIdentity().getMnc());
                        cellJson.put("signalStrength", gsmInfo.getCellSignalStrength().getDbm());
                    } else if (cellInfo instanceof CellInfoWcdma) {
                        var wcdmaInfo = (CellInfoWcdma) cellInfo;
                        cellJson = new JSONObject();
                        cellJson.put("cellId", wcdmaInfo.getCellIdentity().getCid());
                        cellJson.put("locationAreaCode", wcdmaInfo.getCellIdentity().getLac());
                        cellJson.put("mobileCountryCode", wcdmaInfo.getCellIdentity().getMcc());
                        cellJson.put("mobileNetworkCode", wcdmaInfo.getCellIdentity().getMnc());
                        cellJson.put("signalStrength", wcdmaInfo.getCellSignalStrength().getDbm());
                    }
                    if (cellJson != null) {
                        cellTowers.put(cellJson);
                    }
                }
            }
            requestJson.put("cellTowers", cellTowers);
        }
    }

    /**
     * Builds a new OkHttp client on each call, with 15 s connect, read and write timeouts. A
     * non-success status, a body without "location" or a parse failure all throw. The catch wraps
     * every exception, including the ones thrown inside the try, in one exception with the cause
     * attached.
     */
    @NonNull
    private static Location sendPostRequestGeoLocation(@NonNull final String jsonInputString) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(
                jsonInputString,
                MediaType.get("application/json; charset=utf-8")
        );
        var request = new Request.Builder()
                .url(GEO_API_URL)
                .post(body)
                .build();

        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new Exception(
                        "Request failed with code: " +
                                response.code() + ", message: "
                                + response.body().string()
                );
            }
            String responseBody = response.body().string();
            JSONObject jsonResponse = new JSONObject(responseBody);
            if (jsonResponse.has("location")) {
                JSONObject locationJson = jsonResponse.getJSONObject("location");
                Location location = new Location("Geolocation");
                double latitude = locationJson.getDouble("lat");
                double longitude = locationJson.getDouble("lng");
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                // Stamps the current time. The Location was built with provider "Geolocation", so
                // the fix passes isCompleteLocation when it later comes back as the cache.
                location.setTime(System.currentTimeMillis());
                return location;
            } else {
                throw new Exception("Missing location in response: " + responseBody);
            }
        } catch (Exception e) {
            throw new Exception("An error occurred while processing the response: " + e.getMessage(), e);
        }
    }
}
