/*
 * Immutable record of eleven fields (a type code, optional resource ids, strings and four flags)
 * that converts to JSON and back. A Builder collects values, either through chained setters or by
 * reading a JSONObject, and build() copies them into a new instance. toJSONObject writes the same
 * keys the JSON constructor reads, so an instance survives a round trip. equals and hashCode cover
 * every field, so two apps match only when all eleven values match.
 */
package com.prisavan.module_service.device_bean;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationApp {
    /**
     * Only these two keys are public constants; the other nine keys are literals repeated in
     * toJSONObject and the JSON Builder constructor, so renaming one means editing both places.
     */
    public static final String JSON_KEY_TYPE = "type";
    public static final String JSON_KEY_ENABLED = "enabled";

    public final int type;
    /**
     * Boxed so that "absent" can be null; a null here is left out of the JSON and comes back as
     * null.
     */
    public final Integer iconResId;
    public final Integer nameResId;
    public final String iconUrl;
    public final String nameStr;
    public final String bundleId;
    public final String binUrl;
    public final boolean installed;
    public final boolean enabled;
    public final boolean systemic;
    public final boolean inbuilt;

    /**
     * Private, so build() is the only way to create an instance.
     */
    private NotificationApp(
            int type,
            Integer iconResId,
            Integer nameResId,
            String iconUrl,
            String nameStr,
            String bundleId,
            String binUrl,
            boolean installed,
            boolean enabled,
            boolean systemic,
            boolean inbuilt
    ) {
        this.type = type;
        this.iconResId = iconResId;
        this.nameResId = nameResId;
        this.iconUrl = iconUrl;
        this.nameStr = nameStr;
        this.bundleId = bundleId;
        this.binUrl = binUrl;
        this.installed = installed;
        this.enabled = enabled;
        this.systemic = systemic;
        this.inbuilt = inbuilt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NotificationApp that = (NotificationApp) o;
        // Objects.equals treats two nulls as equal, so entries with no resource id or url can
        // still match.
        return type == that.type && installed == that.installed && enabled == that.enabled && systemic == that.systemic && inbuilt == that.inbuilt && Objects.equals(iconResId, that.iconResId) && Objects.equals(nameResId, that.nameResId) && Objects.equals(iconUrl, that.iconUrl) && Objects.equals(nameStr, that.nameStr) && Objects.equals(bundleId, that.bundleId) && Objects.equals(binUrl, that.binUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, which keeps equal apps in the same hash
        // bucket.
        return Objects.hash(type, iconResId, nameResId, iconUrl, nameStr, bundleId, binUrl, installed, enabled, systemic, inbuilt);
    }

    @Override
    public String toString() {
        return "NotificationApp{" +
                "type=" + type +
                ", iconResId=" + iconResId +
                ", nameResId=" + nameResId +
                ", iconUrl='" + iconUrl + '\'' +
                ", nameStr='" + nameStr + '\'' +
                ", bundleId='" + bundleId + '\'' +
                ", binUrl='" + binUrl + '\'' +
                ", installed=" + installed +
                ", enabled=" + enabled +
                ", systemic=" + systemic +
                ", inbuilt=" + inbuilt +
                '}';
    }

    /**
     * A null app throws NullPointerException at the first read. org.json's put removes the key
     * when the value is null, so null ids and strings are omitted, while type and the four flags
     * are always written.
     */
    public static JSONObject toJSONObject(NotificationApp app) throws JSONException {
        JSONObject json = new JSONObject();

        json.put(JSON_KEY_TYPE, app.type);
        json.put("iconResId", app.iconResId);
        json.put("nameResId", app.nameResId);
        json.put("iconUrl", app.iconUrl);
        json.put("nameStr", app.nameStr);
        json.put("bundleId", app.bundleId);
        json.put("binUrl", app.binUrl);
        json.put("installed", app.installed);
        json.put(JSON_KEY_ENABLED, app.enabled);
        json.put("systemic", app.systemic);
        json.put("inbuilt", app.inbuilt);

        return json;
    }

    // Builder
    public static class Builder {
        /**
         * Unset fields keep Java defaults: type 0, null references, false flags.
         */
        private int type;
        private Integer iconResId;
        private Integer nameResId;
        private String iconUrl;
        private String nameStr;
        private String bundleId;
        private String binUrl;
        private boolean installed;
        private boolean enabled;
        private boolean systemic;
        private boolean inbuilt;

        public Builder() {
        }

        /**
         * isNull is true for a missing key as well as a JSON null, so either case keeps the
         * default. For example, {"type":3,"enabled":true} yields type 3, enabled true, null ids
         * and strings, and the other flags false. A value that cannot be converted, such as "abc"
         * for type, throws JSONException.
         */
        public Builder(JSONObject json) throws JSONException {
            if (!json.isNull(JSON_KEY_TYPE)) {
                this.type = json.getInt(JSON_KEY_TYPE);
            }
            if (!json.isNull("iconResId")) {
                this.iconResId = json.getInt("iconResId");
            }
            if (!json.isNull("nameResId")) {
                this.nameResId = json.getInt("nameResId");
            }
            if (!json.isNull("iconUrl")) {
                this.iconUrl = json.getString("iconUrl");
            }
            if (!json.isNull("nameStr")) {
                this.nameStr = json.getString("nameStr");
            }
            if (!json.isNull("bundleId")) {
                this.bundleId = json.getString("bundleId");
            }
            if (!json.isNull("binUrl")) {
                this.binUrl = json.getString("binUrl");
            }
            if (!json.isNull("installed")) {
                this.installed = json.getBoolean("installed");
            }
            if (!json.isNull(JSON_KEY_ENABLED)) {
                this.enabled = json.getBoolean(JSON_KEY_ENABLED);
            }
            if (!json.isNull("systemic")) {
                this.systemic = json.getBoolean("systemic");
            }
            if (!json.isNull("inbuilt")) {
                this.inbuilt = json.getBoolean("inbuilt");
            }
        }

        public int getType() {
            return this.type;
        }

        /**
         * Each setter returns this so calls can be chained before build().
         */
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Integer getIconResId() {
            return this.iconResId;
        }

        public Builder setIconResId(Integer iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public Integer getNameResId() {
            return this.nameResId;
        }

        public Builder setNameResId(Integer nameResId) {
            this.nameResId = nameResId;
            return this;
        }

        public String getIconUrl() {
            return this.iconUrl;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public String getNameStr() {
            return this.nameStr;
        }

        public Builder setNameStr(String nameStr) {
            this.nameStr = nameStr;
            return this;
        }

        public String getBundleId() {
            return this.bundleId;
        }

        public Builder setBundleId(String bundleId) {
            this.bundleId = bundleId;
            return this;
        }

        public String getBinUrl() {
            return this.binUrl;
        }

        public Builder setBinUrl(String binUrl) {
            this.binUrl = binUrl;
            return this;
        }

        public boolean isInstalled() {
            return this.installed;
        }

        public Builder setInstalled(boolean installed) {
            this.installed = installed;
            return this;
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public boolean isSystemic() {
            return this.systemic;
        }

        public Builder setSystemic(boolean systemic) {
            this.systemic = systemic;
            return this;
        }

        public boolean isInbuilt() {
            return this.inbuilt;
        }

        public Builder setInbuilt(boolean inbuilt) {
            this.inbuilt = inbuilt;
            return this;
        }

        /**
         * Reads the current builder state into a new object each time, so the builder stays
         * reusable and later setter calls do not affect apps already built.
         */
        public NotificationApp build() {
            return new NotificationApp(
                    this.type,
                    this.iconResId,
                    this.nameResId,
                    this.iconUrl,
                    this.nameStr,
                    this.bundleId,
                    this.binUrl,
                    this.installed,
                    this.enabled,
                    this.systemic,
                    this.inbuilt
            );
        }
    }
}
