/* Stand-in for the AMap 3D map SDK UiSettings (not served): which controls and gestures the map allows. */
package com.amap.api.maps;

/**
 * Holds control and gesture flags, all true by default with the logo bottom-left;
 * setAllGesturesEnabled sets only the four gesture flags, leaving the buttons unchanged.
 */
public final class UiSettings {
    private boolean myLocationButton = true, zoomControls = true, compass = true;
    private int logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT;
    private boolean rotate = true, scroll = true, zoom = true, tilt = true;

    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public boolean isCompassEnabled() { return compass; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public boolean isRotateGesturesEnabled() { return rotate; }
    public void setRotateGesturesEnabled(boolean enabled) { rotate = enabled; }
    public boolean isScrollGesturesEnabled() { return scroll; }
    public void setScrollGesturesEnabled(boolean enabled) { scroll = enabled; }
    public boolean isZoomGesturesEnabled() { return zoom; }
    public void setZoomGesturesEnabled(boolean enabled) { zoom = enabled; }
    public boolean isTiltGesturesEnabled() { return tilt; }
    public void setTiltGesturesEnabled(boolean enabled) { tilt = enabled; }

    public int getLogoPosition() { return logoPosition; }
    public void setLogoPosition(int position) { logoPosition = position; }

    public void setAllGesturesEnabled(boolean enabled) {
        rotate = scroll = zoom = tilt = enabled;
    }
}
