/*
 * Serializable holder for a device's identity, type, firmware version, feature bytes, binding
 * state, MAC, languages, battery, watch-face, protocol version and map-authorisation state. It
 * keeps plain state behind getters and setters. Only setMac and setDisplayingWatchfaceId change
 * their input, and both ignore null.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class DeviceInfo implements Serializable {


    private String id;
    private String type;
    private String firmwareVersion;
    /**
     * The array is stored and returned as the same reference with no copy, so a caller's changes
     * to it show through this object.
     */
    private byte[] features;
    private int bindState;
    private String mac;
    /**
     * Serialising an instance also writes language and supportedLanguages. Their runtime types
     * must therefore be Serializable at that point, or writeObject throws
     * NotSerializableException.
     */
    private Language language;
    private List<Language> supportedLanguages;
    private int battery;
    private String displayingWatchfaceId;
    private int watchfaceVersion;
    private int protocolVersion;
    private String mapUUID;
    /**
     * Stays false until setMapAuthorized(true) is called.
     */
    private boolean mapAuthorized = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public byte[] getFeatures() {
        return features;
    }

    public void setFeatures(byte[] features) {
        this.features = features;
    }

    public int getBindState() {
        return bindState;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    public String getMac() {
        return mac;
    }

    /**
     * Stored upper-case, so "aa:bb" becomes "AA:BB". A null argument is ignored and leaves any
     * earlier value in place rather than clearing it.
     */
    public void setMac(String mac) {
        if (mac != null) {
            this.mac = mac.toUpperCase();
        }
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public List<Language> getSupportedLanguages() {
        return supportedLanguages;
    }

    public void setSupportedLanguages(List<Language> supportedLanguages) {
        this.supportedLanguages = supportedLanguages;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public String getDisplayingWatchfaceId() {
        return displayingWatchfaceId;
    }

    /**
     * Surrounding whitespace is trimmed, so " 12 " becomes "12". A null argument is ignored and
     * keeps the earlier id.
     */
    public void setDisplayingWatchfaceId(String displayingWatchfaceId) {
        if (displayingWatchfaceId != null){
            this.displayingWatchfaceId = displayingWatchfaceId.trim();
        }
    }

    public int getWatchfaceVersion() {
        return watchfaceVersion;
    }

    public void setWatchfaceVersion(int watchfaceVersion) {
        this.watchfaceVersion = watchfaceVersion;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public String getMapUUID() {
        return mapUUID;
    }

    public void setMapUUID(String mapUUID) {
        this.mapUUID = mapUUID;
    }

    public boolean isMapAuthorized() {
        return mapAuthorized;
    }

    public void setMapAuthorized(boolean mapAuthorized) {
        this.mapAuthorized = mapAuthorized;
    }

    @Override
    public String toString() {
        // Uses Arrays.toString so the feature bytes print as values instead of an array identity.
        return "DeviceInfo{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", features=" + Arrays.toString(features) +
                ", bindState=" + bindState +
                ", mac='" + mac + '\'' +
                ", language=" + language +
                ", supportedLanguages=" + supportedLanguages +
                ", battery=" + battery +
                ", displayingWatchfaceId='" + displayingWatchfaceId + '\'' +
                ", watchfaceVersion=" + watchfaceVersion +
                ", protocolVersion=" + protocolVersion +
                ", mapUUID='" + mapUUID + '\'' +
                ", mapAuthorized=" + mapAuthorized +
                '}';
    }
}
