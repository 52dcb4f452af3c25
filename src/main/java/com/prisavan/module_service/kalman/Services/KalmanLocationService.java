/*
 * Filters incoming Android location fixes and passes smoothed positions to subscribed location
 * listeners, while relaying GPS status to status listeners. The providers call back through
 * GPSCallback and LocationProviderCallback, and each fix goes through processLocation. There it
 * must pass accuracy, mock, first-fix and implied-speed checks before a GPSKalmanFilter handles
 * it. The filter is built from the first accepted fix and kept until reset is called. Satellite
 * count, signal, the enabled flag and the last accuracy are cached, so status listeners added
 * later get current values at once.
 */
package com.prisavan.module_service.kalman.Services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.HandlerThread;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.prisavan.module_service.kalman.Commons.MapUtils;
import com.prisavan.module_service.kalman.Filters.GPSKalmanFilter;
import com.prisavan.module_service.kalman.Interfaces.LocationServiceInterface;
import com.prisavan.module_service.kalman.Interfaces.LocationServiceStatusInterface;
import com.prisavan.module_service.kalman.locationProviders.FusedLocationProvider;
import com.prisavan.module_service.kalman.locationProviders.GPSCallback;
import com.prisavan.module_service.kalman.locationProviders.GPSLocationProvider;
import com.prisavan.module_service.kalman.locationProviders.LocationProviderCallback;
import com.prisavan.module_service.util.DeviceLogger;

import java.util.ArrayList;
import java.util.List;

public class KalmanLocationService implements  GPSCallback, LocationProviderCallback{

    public static final String TAG = "mlm:Service";

    /**
     * Listeners notified in onLocationChangedImp with every emitted location; an ArrayList, so
     * adding the same listener twice delivers each update twice.
     */
    protected List<LocationServiceInterface> m_locationServiceInterfaces;

    protected List<LocationServiceStatusInterface> m_locationServiceStatusInterfaces;

    private boolean isRunning = false;

    /**
     * Replaced only by reset; processLocation reads its mock-filter flag and log2File reads its
     * logger.
     */
    private Settings m_settings;

    /**
     * Null until the first fix that passes every check in processLocation; reset sets it back to
     * null so the next accepted fix starts a fresh filter.
     */
    private GPSKalmanFilter m_kalmanFilter;

    private boolean m_gpsEnabled = false;
    private int satteliteCount = 0;
    private int signal = 0;
    private float m_lastLocationAccuracy  = 0;
    /**
     * Applied by init through reset, so every new service uses these settings until reset is
     * called with others.
     */
    public static Settings defaultSettings = new Settings(MapUtils.ACCELEROMETER_DEFAULT_DEVIATION, 0, 2000, 500, 6, 2, 10.0, null, true, true, false, 1.0, 1.0);

    FusedLocationProvider fusedLocationProvider;
    GPSLocationProvider gpsLocationProvider;

    private final HandlerThread thread = new HandlerThread("kalmanThread");
    /**
     * 能够接受的最大误差，大于认为不可用！
     */
    private static final double kMacAccurary = 35.0;

    /**
     * Reference point for the speed check: either an unfiltered first fix or the last filtered
     * location emitted by onLocationChangedImp.
     */
    protected Location m_lastLocation;
    /**
     * Set to every non-null fix before any check, so it can hold a location that was later
     * rejected.
     */
    protected Location myLocation;
    private Context context;

    public boolean IsRunning()
    {
        return isRunning;
    }

    @Override
    public void locationAvailabilityChanged(boolean isLocationAvailable) {
        // Cached so that status listeners added later receive the current value in
        // addStatusInterface.
        m_gpsEnabled = isLocationAvailable;
        for (LocationServiceStatusInterface lssi : m_locationServiceStatusInterfaces)
            lssi.GPSEnabledChanged(m_gpsEnabled);
    }

    @Override
    public void onLocationAvailable(Location location) {
        processLocation(location);
    }


    public void addInterface(LocationServiceInterface locationServiceInterface)
    {
        m_locationServiceInterfaces.add(locationServiceInterface);
    }

    public void addInterfaces(List<LocationServiceInterface> locationServiceInterfaces)
    {
        if(m_locationServiceInterfaces.addAll(locationServiceInterfaces))
        {
            if (m_lastLocation != null)
                for (LocationServiceInterface lsi : locationServiceInterfaces)
                {
                }
        }
    }

    public void removeInterface(LocationServiceInterface locationServiceInterface)
    {
        m_locationServiceInterfaces.remove(locationServiceInterface);
    }

    public void removeAllInterfaces()
    {
        m_locationServiceInterfaces.clear();
    }

    public void removeStatusInterface(LocationServiceStatusInterface locationServiceStatusInterface)
    {
        m_locationServiceStatusInterfaces.remove(locationServiceStatusInterface);
    }

    // Adding an interface to the location service
    // should trigger an update event to that interface.
    public void addStatusInterface(LocationServiceStatusInterface locationServiceStatusInterface)
    {
        // ArrayList.add returns true, so a newly added listener is always sent the cached
        // satellite, enabled and accuracy values right away.
        if(m_locationServiceStatusInterfaces.add(locationServiceStatusInterface))
        {
            locationServiceStatusInterface.GPSStatusChanged(satteliteCount, signal);
            locationServiceStatusInterface.GPSEnabledChanged(m_gpsEnabled);
            locationServiceStatusInterface.lastLocationAccuracyChanged( m_lastLocationAccuracy);
        }
    }

    public void addStatusInterfaces(List<LocationServiceStatusInterface> locationServiceStatusInterfaces)
    {
        if(m_locationServiceStatusInterfaces.addAll(locationServiceStatusInterfaces))
        {
            // Adding and interface to the location service
            // should trigger an update event to that interface.
            for (LocationServiceStatusInterface lssi : locationServiceStatusInterfaces)
            {
                lssi.GPSStatusChanged(satteliteCount, signal);
                lssi.GPSEnabledChanged(m_gpsEnabled);
                lssi.lastLocationAccuracyChanged(m_lastLocationAccuracy);
            }
        }
    }

    public void removeAllStatusInterfaces()
    {
        m_locationServiceStatusInterfaces.clear();
    }

    @Override
    public void gpsStatusChanged(int satteliteCount, int signal) {
        // Cached for status listeners that subscribe later.
        this.satteliteCount = satteliteCount;
        this.signal = signal;

        for (LocationServiceStatusInterface lssi : m_locationServiceStatusInterfaces)
            lssi.GPSStatusChanged(satteliteCount, signal);
    }

    public Location getLastLocation() { return m_lastLocation; }

    public void setLastLocation(Location lastLocation) {
        m_lastLocation = lastLocation;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setMyLocation(Location myLocation) {
        this.myLocation = myLocation;
    }

    private void log2File(String format, Object... args) {
        if (m_settings.logger != null)
            m_settings.logger.log2file(format, args);
    }

    public KalmanLocationService(Context context) {
        super();
        this.context = context;
        init();
    }

    @SuppressLint("MissingPermission")
    private void init() {
        m_locationServiceInterfaces = new ArrayList<LocationServiceInterface>();
        m_locationServiceStatusInterfaces = new ArrayList<LocationServiceStatusInterface>();
        reset(defaultSettings);

        fusedLocationProvider = new FusedLocationProvider(context, this);

        gpsLocationProvider = new GPSLocationProvider(context, this, this);
    }

    public void destroy()
    {
        // The listener lists are cleared only after stop, so current subscribers still receive the
        // final GPSEnabledChanged(false).
        thread.quitSafely();

        stop();
        DeviceLogger.info(TAG  + "destroy");
        m_locationServiceInterfaces.clear();
        m_locationServiceStatusInterfaces.clear();
    }

    /**
     * 检查设备是否安装了谷歌服务。
     */
    public boolean isGoogleMapsAvailable() {
        // Only SUCCESS counts; other results, such as services that need an update, return false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    @SuppressLint("MissingPermission")
    public void start()
    {
        // Without fine location permission it returns silently, and isRunning stays false.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        isRunning = true;
        // Clearing the reference point makes the next fix go through the 28 m first-fix check
        // again; the Kalman filter itself is kept unless reset is called.
        m_lastLocation = null;

        gpsLocationProvider.startLocationUpdates(m_settings,thread);

        // The current GPS provider state is read once here and broadcast by startEventLoop; later
        // changes arrive through locationAvailabilityChanged.
        m_gpsEnabled = gpsLocationProvider.isProviderEnabled(LocationManager.GPS_PROVIDER);

        startEventLoop(m_gpsEnabled);
    }

    private void startEventLoop(boolean m_gpsEnabled){
        for (LocationServiceStatusInterface lssi : m_locationServiceStatusInterfaces)
            lssi.GPSEnabledChanged(m_gpsEnabled);
    }

    public void stop()
    {
        isRunning = false;

        // Providers are stopped only when permission is granted, but listeners are told that GPS
        // is disabled in either case.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            gpsLocationProvider.stop();

            fusedLocationProvider.stop();
        }
        m_gpsEnabled = false;
        for (LocationServiceStatusInterface lssi : m_locationServiceStatusInterfaces)
            lssi.GPSEnabledChanged(m_gpsEnabled);
    }

    public void reset(Settings settings)
    {
        m_settings = settings;
        // Dropping the filter makes processLocation build a new one from the next accepted fix,
        // which is emitted unfiltered.
        m_kalmanFilter = null;
    }

    private void processLocation(Location loc)
    {
        if (loc == null) {
            return;
        }
        myLocation = loc;
        if (loc.getAccuracy() > kMacAccurary) {
            DeviceLogger.info("处理定位点，精度不够："+loc);
            return;
        }

        // Ignore the location updates if it's a mock gps coordinate.
        if (m_settings.filterMockGpsCoordinates && loc.isFromMockProvider())
            return;

        // Initialise the last location to current location.
        if (m_lastLocation == null) {
            // A first fix must be stricter than the usual 35 m limit: a fix reporting 30 m is
            // dropped here and the next fix is tried as the starting point.
            if(loc.getAccuracy()> 28){
                return;
            }
            m_lastLocation = loc;
        }

        // Compute the distance to the last location.
        double speed = m_lastLocation.distanceTo(loc);

        // Compute the running interval - Tin
        double deltaTime = Math.abs(m_lastLocation.getTime() - loc.getTime()) / 1000.0;
        // On the first fix, the reference point is the fix itself, so the distance and time
        // difference are both 0 and this branch runs. The fix is then passed to the filter setup
        // below instead of being dropped.
        if (deltaTime == 0) {
            DeviceLogger.info("FusedLocationProvider error, duration seconds  == 0");
            /**
             * 上一个位置
             */

            m_lastLocation = loc;
        }else if (speed/ deltaTime > 50) {
            DeviceLogger.info("速度大于 50m/s 了，不合理，丢弃掉，前面一个点："+m_lastLocation+"， 后面一个点："+loc);
            return;
        }

            if (m_kalmanFilter == null) {
                DeviceLogger.info("初始化KalmanFilter:" + loc);
                //当KalmanFilter进行第一次处理的时候需要坐标参数，因为要用手机中的第一个坐标来为KalmanFilter的变量进行初始化
                m_kalmanFilter = new GPSKalmanFilter(loc);
                // The first accepted fix is emitted unchanged, because the filter has only just
                // been seeded with it.
                onLocationChangedImp(loc);
            } else {
                DeviceLogger.info("KalmanFilter处理前：" + loc);
                // From now on the filtered output, not the raw fix, becomes the next reference
                // point and the value listeners receive.
                onLocationChangedImp(m_kalmanFilter.processState(loc));
            }

    }

    private void onLocationChangedImp(Location location) {
        m_lastLocation = location;
        // Cached for addStatusInterface; status listeners are not notified of this change here.
        m_lastLocationAccuracy = location.getAccuracy();

        // Update any subscribing interfaces.
        for (LocationServiceInterface lsi : m_locationServiceInterfaces) {
            lsi.locationChanged(location);
        }
    }
}
