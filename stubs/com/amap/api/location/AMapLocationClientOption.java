/* Stand-in for the AMap location SDK AMapLocationClientOption (not served): how to locate. */
package com.amap.api.location;

/**
 * Stores location request settings fluently; each setter only records its value, and only the mode
 * and the once flag have getters.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation, onceLocationLatest, needAddress = true, sensorEnable, sysNetworkLocEnable, wifiScan = true;
    private boolean lbsLocationEnable = true, noLocReqCgiEnable, locationCacheEnable = true;
    private long gpsFirstTimeout = 30000, httpTimeOut = 30000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { locationMode = mode; return this; }
    public AMapLocationMode getLocationMode() { return locationMode; }
    public AMapLocationClientOption setOnceLocation(boolean once) { onceLocation = once; return this; }
    public boolean isOnceLocation() { return onceLocation; }
    public AMapLocationClientOption setOnceLocationLatest(boolean latest) { onceLocationLatest = latest; return this; }
    public AMapLocationClientOption setNeedAddress(boolean need) { needAddress = need; return this; }
    public AMapLocationClientOption setGpsFirstTimeout(long timeout) { gpsFirstTimeout = timeout; return this; }
    public AMapLocationClientOption setSensorEnable(boolean enable) { sensorEnable = enable; return this; }
    public void setSysNetworkLocEnable(boolean enable) { sysNetworkLocEnable = enable; }
    public AMapLocationClientOption setWifiScan(boolean scan) { wifiScan = scan; return this; }
    public void setLBSLocationEnable(boolean enable) { lbsLocationEnable = enable; }
    public void setNoLocReqCgiEnable(boolean enable) { noLocReqCgiEnable = enable; }
    public AMapLocationClientOption setHttpTimeOut(long timeout) { httpTimeOut = timeout; return this; }
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) { locationCacheEnable = enable; return this; }
}
