/*
 * Bundles a device's GPS status with two optional server entries and converts the bundle to and
 * from org.json objects. One entry describes a package with version and build; the other has a
 * validity window and a day count. toJsonObject writes the status fields at the top level and
 * nests each entry under its own key through that entry's toJsonObject. fromJson reads the same
 * keys back, using 0 or an empty string for anything missing. Each nested class decides on its own
 * whether it is complete enough to be written, and returns null otherwise.
 */
package com.prisavan.module_service.bean;

import com.prisavan.module_service.util.StringUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GpsStatus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>Title: 设备Gps数据结构 </p>
 * <p>Description: DeviceGpsInfo </p>
 *
 */
public class DeviceGpsInfo {

    private GpsStatus gpsStatus;
    private ServerGpsInfo gpsInfo;
    private ServerAGpsInfo aGpsInfo;

    public GpsStatus getGpsStatus() {
        return gpsStatus;
    }

    public void setGpsStatus(GpsStatus gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    public ServerGpsInfo getGpsInfo() {
        return gpsInfo;
    }

    public void setGpsInfo(ServerGpsInfo gpsInfo) {
        this.gpsInfo = gpsInfo;
    }

    public ServerAGpsInfo getaGpsInfo() {
        return aGpsInfo;
    }

    public void setaGpsInfo(ServerAGpsInfo aGpsInfo) {
        this.aGpsInfo = aGpsInfo;
    }

    /**
     * Returns null when no status is set, so callers must check the result. Times and firmware
     * build are always written; clip type and firmware version are left out when null.
     */
    public JSONObject toJsonObject() {
        if (gpsStatus == null)
            return null;
        Map<String, Object> map = new HashMap<>();
        map.put("agpsValidStartTime", gpsStatus.getAgpsValidStartTime());
        map.put("agpsValidEndTime", gpsStatus.getAgpsValidEndTime());
        if (gpsStatus.getGpsClipType() != null) {
            map.put("gpsClipType", gpsStatus.getGpsClipType());
        }
        if (gpsStatus.getGpsFirmwareVersion() != null) {
            map.put("gpsFirmwareVersion", gpsStatus.getGpsFirmwareVersion());
        }
        map.put("gpsFirmwareBuild", gpsStatus.getGpsFirmwareBuild());
        // A nested toJsonObject may itself return null, and that null is what goes into the map
        // under the key.
        if (gpsInfo != null)
            map.put("gpsInfo", gpsInfo.toJsonObject());
        if (aGpsInfo != null)
            map.put("aGpsInfo", aGpsInfo.toJsonObject());
        return new JSONObject(map);
    }

    /**
     * Every key is optional. A missing time or build reads as 0, and a missing clip type or
     * firmware version as an empty string, so a status written with a null clip type comes back
     * with "" instead. Each nested entry is null when its key is absent or not an object.
     */
    public static DeviceGpsInfo fromJson(JSONObject json) {
        if (json == null)
            return null;
        DeviceGpsInfo deviceGpsInfo = new DeviceGpsInfo();
        GpsStatus gpsStatus = new GpsStatus();
        gpsStatus.setAgpsValidStartTime(json.optLong("agpsValidStartTime", 0L));
        gpsStatus.setAgpsValidEndTime(json.optLong("agpsValidEndTime", 0L));
        gpsStatus.setGpsClipType(json.optString("gpsClipType", ""));
        gpsStatus.setGpsFirmwareVersion(json.optString("gpsFirmwareVersion", ""));
        gpsStatus.setGpsFirmwareBuild(json.optInt("gpsFirmwareBuild", 0));

        deviceGpsInfo.setGpsStatus(gpsStatus);
        ServerGpsInfo serverGpsInfo = ServerGpsInfo.fromJson(json.optJSONObject("gpsInfo"));
        ServerAGpsInfo serverAGpsInfo = ServerAGpsInfo.fromJson(json.optJSONObject("aGpsInfo"));
        deviceGpsInfo.setGpsInfo(serverGpsInfo);
        deviceGpsInfo.setaGpsInfo(serverAGpsInfo);
        return deviceGpsInfo;
    }

    @Override
    public String toString() {
        return "DeviceGpsInfo{" +
                "gpsStatus=" + gpsStatus +
                ", gpsInfo=" + gpsInfo +
                ", aGpsInfo=" + aGpsInfo +
                '}';
    }

    public static class ServerAGpsInfo {
        public String name, gpsClipType, md5, url;
        public long validStartTime, validEndTime;
        public int days;

        public JSONObject toJsonObject() {
            // An entry lacking start time, end time or day count is treated as unset and not
            // written. For example, validStartTime 100, validEndTime 200 and days 0 give null, so
            // the parent map receives null under aGpsInfo.
            if (validStartTime == 0 || validEndTime == 0 || days == 0)
                return null;
            Map<String, Object> map = new HashMap<>();
            if (name != null)
                map.put("name", name);
            if (gpsClipType != null)
                map.put("gpsClipType", gpsClipType);
            if (md5 != null)
                map.put("md5", md5);
            if (url != null)
                map.put("url", url);
            map.put("validStartTime", validStartTime);
            map.put("validEndTime", validEndTime);
            map.put("days", days);

            return new JSONObject(map);
        }

        /**
         * Fills each field with a default when its key is missing, so the string fields are never
         * null afterwards. A partial JSON object still yields an entry, even one whose
         * toJsonObject would then return null.
         */
        public static ServerAGpsInfo fromJson(JSONObject json) {
            if (json == null)
                return null;
            ServerAGpsInfo agpsInfo = new ServerAGpsInfo();
            agpsInfo.name = json.optString("name", "");
            agpsInfo.gpsClipType = json.optString("gpsClipType", "");
            agpsInfo.md5 = json.optString("md5", "");
            agpsInfo.url = json.optString("url", "");
            agpsInfo.validStartTime = json.optLong("validStartTime", 0);
            agpsInfo.validEndTime = json.optLong("validEndTime", 0);
            agpsInfo.days = json.optInt("days", 0);
            return agpsInfo;
        }

        @Override
        public String toString() {
            return "ServerAGpsInfo{" +
                    "name='" + name + '\'' +
                    ", gpsClipType='" + gpsClipType + '\'' +
                    ", md5='" + md5 + '\'' +
                    ", url='" + url + '\'' +
                    ", validStartTime=" + validStartTime +
                    ", validEndTime=" + validEndTime +
                    ", days=" + days +
                    '}';
        }
    }

    public static class ServerGpsInfo {
        public String name, version, url, gpsClipType, md5;
        public int build, byteSize, status;
        public boolean isForceUpdate;
        /**
         * Typed as Object, yet fromJson always stores a String here; toJsonObject puts whatever
         * object it holds into the map unchanged.
         */
        public Object fullVersionString;

        public JSONObject toJsonObject() {
            // Output requires both version and url to pass StringUtils.isNullOrBank; otherwise
            // null is returned at once, so an entry with only a name and md5 is dropped.
            if (StringUtils.isNullOrBank(version) || StringUtils.isNullOrBank(url))
                return null;
            Map<String, Object> map = new HashMap<>();
            if (name != null)
                map.put("name", name);
            if (gpsClipType != null)
                map.put("gpsClipType", gpsClipType);
            if (md5 != null)
                map.put("md5", md5);
            if (url != null)
                map.put("url", url);
            map.put("byteSize", byteSize);
            if (version != null)
                map.put("version", version);
            map.put("build", build);
            map.put("isForceUpdate", isForceUpdate);
            if (fullVersionString != null)
                map.put("fullVersionString", fullVersionString);
            map.put("status", status);
            return new JSONObject(map);
        }

        /**
         * Missing keys become empty strings, 0 or false, so JSON lacking version or url gives an
         * entry holding empty strings there, which toJsonObject may then refuse to write.
         */
        public static ServerGpsInfo fromJson(JSONObject json) {
            if (json == null)
                return null;
            ServerGpsInfo gpsInfo = new ServerGpsInfo();
            gpsInfo.name = json.optString("name", "");
            gpsInfo.gpsClipType = json.optString("gpsClipType", "");
            gpsInfo.md5 = json.optString("md5", "");
            gpsInfo.url = json.optString("url", "");
            gpsInfo.byteSize = json.optInt("byteSize", 0);
            gpsInfo.version = json.optString("version", "");
            gpsInfo.build = json.optInt("build", 0);
            gpsInfo.isForceUpdate = json.optBoolean("isForceUpdate", false);
            gpsInfo.fullVersionString = json.optString("fullVersionString", "");
            gpsInfo.status = json.optInt("status", 0);

            return gpsInfo;
        }
    }
}
