/*
 * Models an OTA upgrade answer: build, version, force flag, release notes, a list of Firmware
 * entries, an optional Resource, and an int code that error(...) sets. toJsonObject and
 * fromJsonObject convert to and from org.json objects, passing each Firmware and the Resource to
 * their own converters. Only build, version, forceUpdate, updateContent, firmwares and resource
 * pass through JSON; code and updateContentKey are never written or read there.
 */
package com.prisavan.module_service.bean;

import com.prisavan.module_service.util.JsonArrayIterable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceUpgradeInfo {

    /**
     * 0 is the value for every instance not made through error(...); within this class, only
     * toString reads it.
     */
    public int code = 0;

    // ota 升级
    public Long build;
    public String version;
    public Boolean forceUpdate;
    public String updateContent;
    public List<Firmware> firmwares;
    public Resource resource;
    public String updateContentKey;



    /**
     * Returns an instance whose only set field is code; build, version and the rest stay null.
     */
    public static DeviceUpgradeInfo error(int code) {
        DeviceUpgradeInfo deviceUpgradeInfo = new DeviceUpgradeInfo();
        deviceUpgradeInfo.code = code;
        return deviceUpgradeInfo;
    }



    /**
     * A null argument yields an empty JSONObject rather than null. Values are gathered into a
     * HashMap first, so key order in the output is not fixed.
     */
    public static JSONObject toJsonObject(DeviceUpgradeInfo deviceUpgradeInfo) {
        Map<String, Object> data = new HashMap<>();
        if (deviceUpgradeInfo != null) {
            data.put("build", deviceUpgradeInfo.build);
            data.put("version", deviceUpgradeInfo.version);
            data.put("forceUpdate", deviceUpgradeInfo.forceUpdate);
            data.put("updateContent", deviceUpgradeInfo.updateContent);
            // firmwares is written only when the list exists, as a list of per-entry JSONObjects;
            // each element must be non-null because its instance toJsonObject is called directly.
            if (deviceUpgradeInfo.firmwares != null) {
                List<JSONObject> firmwareList = new ArrayList<>();
                for (Firmware firmware : deviceUpgradeInfo.firmwares) {
                    firmwareList.add(firmware.toJsonObject());
                }
                data.put("firmwares", firmwareList);
            }
            if (deviceUpgradeInfo.resource != null) {
                data.put("resource", deviceUpgradeInfo.resource.toJsonObject());
            }
        }
        return new JSONObject(data);
    }

    /**
     * The opt readers fill defaults for absent keys: build 0, version and updateContent the empty
     * string, forceUpdate false. For example, {"version":"1.2"} gives build 0, version "1.2",
     * forceUpdate false and updateContent "", with firmwares and resource left null. A null
     * argument returns an instance with every field null and code 0.
     */
    public static DeviceUpgradeInfo fromJsonObject(JSONObject data) {
        DeviceUpgradeInfo deviceUpgradeInfo = new DeviceUpgradeInfo();
        if (data != null) {
            deviceUpgradeInfo.build = data.optLong("build");
            deviceUpgradeInfo.version = data.optString("version");
            deviceUpgradeInfo.forceUpdate = data.optBoolean("forceUpdate");
            deviceUpgradeInfo.updateContent = data.optString("updateContent");

            // The has check plus optJSONArray mean that a firmwares key whose value is not an
            // array is skipped, leaving the list null rather than empty.
            if (data.has("firmwares")) {
                JSONArray firmwareArray = data.optJSONArray("firmwares");
                if (firmwareArray != null) {
                    List<Firmware> firmwares = new ArrayList<>();
                    // Each array element goes through Firmware.fromJsonObject, so the list keeps
                    // the array's order.
                    for (JSONObject firmJson : new JsonArrayIterable(firmwareArray)) {
                        firmwares.add(Firmware.fromJsonObject(firmJson));
                    }
                    deviceUpgradeInfo.firmwares = firmwares;
                }
            }

            // optJSONObject returns null when the key is missing or holds a non-object, so
            // resource stays null in both cases.
            JSONObject resourceJson = data.optJSONObject("resource");
            if (resourceJson != null) {
                deviceUpgradeInfo.resource = Resource.fromJsonObject(resourceJson);
            }
        }
        return deviceUpgradeInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceUpgradeInfo that = (DeviceUpgradeInfo) o;
        // Only build, version, forceUpdate, updateContent and firmwares count, so two answers that
        // differ only in resource, updateContentKey or code compare equal; firmwares match only
        // with the same entries in the same order, via Firmware.equals.
        return Objects.equals(build, that.build)
                && Objects.equals(version, that.version)
                && Objects.equals(forceUpdate, that.forceUpdate)
                && Objects.equals(updateContent, that.updateContent)
                && Objects.equals(firmwares, that.firmwares);
    }


    @Override
    public int hashCode() {
        return Objects.hash(build, version, forceUpdate, updateContent, firmwares);
    }

    @Override
    public String toString() {
        return "DeviceUpgradeInfo{" +
                "build=" + build +
                ", version='" + version + '\'' +
                ", forceUpdate=" + forceUpdate +
                ", updateContent='" + updateContent + '\'' +
                ", firmwares=" + firmwares +
                ", resource=" + resource +
                ", updateContentKey='" + updateContentKey + '\'' +
                ", code=" + code +
                '}';
    }

    /**
     * One firmware file entry, converted to and from JSON with the keys id, name, type, url and
     * md5.
     */
    public static class Firmware {
        public String id;
        public String name;
        public Integer type;
        public String url;
        public String md5;

        public JSONObject toJsonObject() {
            Map<String, Object> data = new HashMap<>();
            data.put("id", id);
            data.put("name", name);
            data.put("type", type);
            data.put("url", url);
            data.put("md5", md5);
            return new JSONObject(data);
        }

        /**
         * Null-tolerant wrapper: returns null for a null firmware instead of throwing.
         */
        public static JSONObject toJsonObject(Firmware firmware) {
            if (firmware == null) return null;
            return firmware.toJsonObject();
        }

        /**
         * A null argument still yields a Firmware, with all fields null; when data is present, a
         * missing type becomes 0 and missing strings become empty.
         */
        public static Firmware fromJsonObject(JSONObject data) {
            Firmware firmware = new Firmware();
            if (data != null) {
                firmware.id = data.optString("id");
                firmware.name = data.optString("name");
                firmware.type = data.optInt("type");
                firmware.url = data.optString("url");
                firmware.md5 = data.optString("md5");
            }
            return firmware;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Firmware firmware = (Firmware) o;
            return Objects.equals(id, firmware.id)
                    && Objects.equals(name, firmware.name)
                    && Objects.equals(type, firmware.type)
                    && Objects.equals(url, firmware.url)
                    && Objects.equals(md5, firmware.md5);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, name, type, url, md5);
        }

        @Override
        public String toString() {
            return "Firmware{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    ", url='" + url + '\'' +
                    ", md5='" + md5 + '\'' +
                    '}';
        }
    }

    /**
     * Has no equals or hashCode of its own, so two Resource objects are equal only when they are
     * the same instance.
     */
    public static class Resource {
        public String id;
        public String companyId;
        public String createTime;
        public String updateTime;
        public String name;
        public String fromVersion;
        public String toVersion;
        public String url;
        public String md5;

        /**
         * companyId is not written, so it is lost in a JSON round trip even though toString prints
         * it.
         */
        public JSONObject toJsonObject() {
            Map<String, Object> data = new HashMap<>();
            data.put("id", id);
            data.put("name", name);
            data.put("fromVersion", fromVersion);
            data.put("toVersion", toVersion);
            data.put("url", url);
            data.put("md5", md5);
            data.put("createTime", createTime);
            data.put("updateTime", updateTime);
            return new JSONObject(data);
        }

        public static JSONObject toJsonObject(Resource resource) {
            if (resource == null) return null;
            return resource.toJsonObject();
        }

        /**
         * Unlike Firmware.fromJsonObject, this returns null for null input. Otherwise every key,
         * createTime and updateTime included, is read as a string, with the empty string for a
         * missing key.
         */
        public static Resource fromJsonObject(JSONObject data) {
            if (data == null) return null;
            Resource resource = new Resource();
            resource.id = data.optString("id");
            resource.name = data.optString("name");
            resource.fromVersion = data.optString("fromVersion");
            resource.toVersion = data.optString("toVersion");
            resource.url = data.optString("url");
            resource.md5 = data.optString("md5");
            resource.createTime = data.optString("createTime");
            resource.updateTime = data.optString("updateTime");
            return resource;
        }

        @Override
        public String toString() {
            return "Resource{" +
                    "id='" + id + '\'' +
                    ", companyId='" + companyId + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", name='" + name + '\'' +
                    ", fromVersion='" + fromVersion + '\'' +
                    ", toVersion='" + toVersion + '\'' +
                    ", url='" + url + '\'' +
                    ", md5='" + md5 + '\'' +
                    '}';
        }
    }
}
