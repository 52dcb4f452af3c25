/*
 * Holds one watch face the user built on the phone, ready to be stored as a row of the Watchface
 * table or passed whole between components through Java serialization. The outer fields describe
 * the face and its image files, and weight carries the placed widgets as a list of the nested
 * ImageGroup objects. Plain getters and setters expose each field without checks or copies, so a
 * caller that mutates the returned list or float array changes this object.
 */
package com.prisavan.module_service.bean;

import android.util.Size;

import java.io.Serializable;
import java.util.List;

/**
 * Room entity: a custom (photo) watch face made on the phone. weight holds the placed widgets and
 * is stored as JSON.
 */
public class Watchface implements Serializable {
    /**
     * The Watchface table declares this column INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite
     * assigns it on insert rather than the caller.
     */
    private int id;
    private String userId;
    private String deviceType;
    private String name;
    private String thumbnail;
    private String bg;
    private String decal;
    /**
     * Starts as an empty string rather than null, so a face without animation still has a non-null
     * value.
     */
    private String gif = "";
    private String bin;
    /**
     * Boxed and defaults to false, but setLike accepts null and the table column is nullable, so
     * readers must allow null.
     */
    private Boolean like = false;
    /**
     * Stored in the Watchface table's TEXT column weight, so the list must be turned into text and
     * back when the row is written and read.
     */
    private List<ImageGroup> weight;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getDeviceType() { return deviceType; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getThumbnail() { return thumbnail; }
    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
    public String getBg() { return bg; }
    public void setBg(String bg) { this.bg = bg; }
    public String getDecal() { return decal; }
    public void setDecal(String decal) { this.decal = decal; }
    public String getGif() { return gif; }
    public void setGif(String gif) { this.gif = gif; }
    public String getBin() { return bin; }
    public void setBin(String bin) { this.bin = bin; }
    public Boolean getLike() { return like; }
    public void setLike(Boolean like) { this.like = like; }
    public List<ImageGroup> getWeight() { return weight; }
    public void setWeight(List<ImageGroup> weight) { this.weight = weight; }

    /** One placed widget: its slot (x), layout (y), colour and transform matrix values. */
    public static class ImageGroup implements Serializable {
        private int id;
        private String name;
        private int color;
        private int x;
        private int y;
        /**
         * Nine zeros until setFloats replaces the array; the getter returns this same array, not a
         * copy.
         */
        private float[] floats = new float[9];
        /**
         * transient, so Java serialization leaves it out and a deserialized ImageGroup has a null
         * size until setSize is called again.
         */
        private transient Size size;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getColor() { return color; }
        public void setColor(int color) { this.color = color; }
        public int getX() { return x; }
        public void setX(int x) { this.x = x; }
        public int getY() { return y; }
        public void setY(int y) { this.y = y; }
        public float[] getFloats() { return floats; }
        public void setFloats(float[] floats) { this.floats = floats; }
        public Size getSize() { return size; }
        public void setSize(Size size) { this.size = size; }
    }

    @Override
    public String toString() {
        // Only id, userId, deviceType, name and bg appear; the image paths, like and the widget
        // list are left out of the text.
        return "Watchface{id=" + id + ", userId='" + userId + "', deviceType='" + deviceType + "', name='" + name + "', bg='" + bg + "'}";
    }
}
