/* Stand-in for the AMap 3D map SDK Marker (not served). */
package com.amap.api.maps.model;

/**
 * Position and angle start from the options and notify the map when set; other getters read the
 * options.
 */
public class Marker extends Overlay {
    private final MarkerOptions options;
    private LatLng position;
    private float rotateAngle;

    public Marker(MarkerOptions options) {
        this.options = options;
        this.position = options.position;
        this.rotateAngle = options.rotateAngle;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; changed(); }
    public float getRotateAngle() { return rotateAngle; }
    public void setRotateAngle(float angle) { rotateAngle = angle; changed(); }
    public String getTitle() { return options.title; }
    public String getSnippet() { return options.snippet; }
    public BitmapDescriptor getIcon() { return options.icon; }
    public float getAnchorU() { return options.anchorU; }
    public float getAnchorV() { return options.anchorV; }
    public float getZIndex() { return options.zIndex; }
}
