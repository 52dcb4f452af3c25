package com.prisavan.module_service.bean;

import java.io.Serializable;

/**
 * AGPS (assisted GPS ephemeris) file the server offers for a number of days.
 */
public class DeviceUpgradeAGpsInfo implements Serializable {
    public String url;
    public String md5;
    public Long byteSize;
    public Long updateTime;

    @Override
    public String toString() {
        return "DeviceUpgradeAGpsInfo{url='" + url + "', md5='" + md5 + "', byteSize=" + byteSize + ", updateTime=" + updateTime + '}';
    }
}
