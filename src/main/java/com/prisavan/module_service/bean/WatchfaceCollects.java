/*
 * Holds one store watch face recorded for a user on a device type, mapped to the WatchfaceCollects
 * table. id, userId and deviceType together form the row's key, and all three must be non-null or
 * the insert fails.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;

/**
 * Room entity: an online watch face the user installed or liked, per user and device type.
 * The primary key is (id, userId, deviceType).
 */
public class WatchfaceCollects implements Serializable {
    private String id;
    private String userId;
    private String deviceType;
    private String name;
    private String thumbnail;
    private String aodThumbnail;
    private String bin;
    /**
     * Kept as a String, matching the TEXT column, so any numeric size must be parsed by the
     * reader.
     */
    private String byteSize;
    /**
     * Defaults to false, but the column and the setter both allow null.
     */
    private Boolean like = false;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getDeviceType() { return deviceType; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getThumbnail() { return thumbnail; }
    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
    public String getAodThumbnail() { return aodThumbnail; }
    public void setAodThumbnail(String aodThumbnail) { this.aodThumbnail = aodThumbnail; }
    public String getBin() { return bin; }
    public void setBin(String bin) { this.bin = bin; }
    public String getByteSize() { return byteSize; }
    public void setByteSize(String byteSize) { this.byteSize = byteSize; }
    public Boolean getLike() { return like; }
    public void setLike(Boolean like) { this.like = like; }

    @Override
    public String toString() {
        // Prints the key fields and like; the image paths and byteSize are left out.
        return "WatchfaceCollects{id='" + id + "', userId='" + userId + "', deviceType='" + deviceType + "', name='" + name + "', like=" + like + '}';
    }
}
