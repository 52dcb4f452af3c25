/* Stand-in for HMS Map Kit Marker (not served). */
package com.huawei.hms.maps.model;

public class Marker extends Overlay {
    private final MarkerOptions options;
    private LatLng position;
    private float rotation;

    public Marker(MarkerOptions options) {
        this.options = options;
        this.position = options.position;
        this.rotation = options.rotation;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; changed(); }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; changed(); }
    /**
     * Unlike Map Kit markers, these values stay as the options set them, since this stub has no
     * setters for them.
     */
    public String getTitle() { return options.title; }
    public String getSnippet() { return options.snippet; }
    public BitmapDescriptor getIcon() { return options.icon; }
    public float getAnchorU() { return options.anchorU; }
    public float getAnchorV() { return options.anchorV; }
    public float getZIndex() { return options.zIndex; }
}
