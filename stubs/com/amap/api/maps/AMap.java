/*
 * Plain stand-in for HMS Map Kit AMap (not served, no map tiles). It keeps the camera
 * (target, zoom clamped to the zoom levels), the overlays and the map type, and draws them on
 * a plain background: polygons, lines (dotted when asked) and marker icons.
 */
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Overlay;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    LatLng target = new LatLng(39.9, 116.4);
    float zoom = 10f;
    private float minZoom = 3f, maxZoom = 20f;
    private int padLeft, padTop, padRight, padBottom;
    private int mapType = MAP_TYPE_NORMAL;
    private OnCameraChangeListener cameraChangeListener;
    private boolean showMapText = true;

    public AMap(View view) {
        this.view = view;
    }

    int width() { return view != null && view.getWidth() > 0 ? view.getWidth() : 1080; }
    int height() { return view != null && view.getHeight() > 0 ? view.getHeight() : 1920; }
    float centerX() { return padLeft + (width() - padLeft - padRight) / 2f; }
    float centerY() { return padTop + (height() - padTop - padBottom) / 2f; }

    public UiSettings getUiSettings() { return uiSettings; }
    public Projection getProjection() { return new Projection(this); }
    public CameraPosition getCameraPosition() { return new CameraPosition(target, zoom, 0f, 0f); }
    public float getMaxZoomLevel() { return maxZoom; }
    public float getMinZoomLevel() { return minZoom; }
    public void setMaxZoomLevel(float zoom) { maxZoom = zoom; setCamera(target, this.zoom); }
    public void setMinZoomLevel(float zoom) { minZoom = zoom; setCamera(target, this.zoom); }
    /**
     * The flag is stored and triggers a redraw, but draw never reads it, unlike the SDK, where
     * false hides the map labels.
     */
    public void showMapText(boolean show) { showMapText = show; redraw(); }
    public int getMapType() { return mapType; }
    public void setMapType(int type) { mapType = type; redraw(); }
    public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraChangeListener = listener; }

    public void setPadding(int left, int top, int right, int bottom) {
        padLeft = left;
        padTop = top;
        padRight = right;
        padBottom = bottom;
    }

    public void moveCamera(CameraUpdate update) {
        update.apply(this);
    }

    /**
     * Unlike the SDK, which moves the camera over time, this applies the update at once, so the
     * listener gets one change and its finish straight after.
     */
    public void animateCamera(CameraUpdate update) {
        update.apply(this);
    }

    void setCamera(LatLng target, float zoom) {
        this.target = target;
        this.zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(getCameraPosition());
            cameraChangeListener.onCameraChangeFinish(getCameraPosition());
        }
        redraw();
    }

    void fitBounds(LatLngBounds bounds, int left, int right, int top, int bottom) {
        double dx = Projection.worldX(bounds.northeast.longitude, 0) - Projection.worldX(bounds.southwest.longitude, 0);
        double dy = Projection.worldY(bounds.southwest.latitude, 0) - Projection.worldY(bounds.northeast.latitude, 0);
        double w = Math.max(1, width() - left - right), h = Math.max(1, height() - top - bottom);
        float z = zoom;
        if (dx > 0 || dy > 0) z = (float) Math.min(dx > 0 ? log2(w / dx) : maxZoom, dy > 0 ? log2(h / dy) : maxZoom);
        double cy = (Projection.worldY(bounds.southwest.latitude, 0) + Projection.worldY(bounds.northeast.latitude, 0)) / 2;
        LatLng center = Projection.fromWorld((Projection.worldX(bounds.southwest.longitude, 0) + Projection.worldX(bounds.northeast.longitude, 0)) / 2, cy, 0);
        setCamera(center, z);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    public Marker addMarker(MarkerOptions options) { return add(new Marker(options)); }
    public Polyline addPolyline(PolylineOptions options) { return add(new Polyline(options)); }
    public Polygon addPolygon(PolygonOptions options) { return add(new Polygon(options)); }

    private <T extends Overlay> T add(T overlay) {
        overlay.attach(this::redraw);
        overlays.add(overlay);
        redraw();
        return overlay;
    }

    public void clear() {
        for (Overlay overlay : new ArrayList<>(overlays)) overlay.remove();
        overlays.clear();
        redraw();
    }

    /** The overlays on the map now. */
    public List<Overlay> getOverlays() {
        overlays.removeIf(Overlay::isRemoved);
        return new ArrayList<>(overlays);
    }

    public void getMapScreenShot(OnMapScreenShotListener listener) {
        Bitmap bitmap = Bitmap.createBitmap(width(), height(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        listener.onMapScreenShot(bitmap);
        listener.onMapScreenShot(bitmap, 1);
    }

    private void redraw() {
        if (view != null) view.postInvalidate();
    }

    /** Draws the map: background, areas, lines, then markers. */
    public void draw(Canvas canvas) {
        canvas.drawColor(mapType == MAP_TYPE_SATELLITE ? 0xFF3B4A3A : mapType == MAP_TYPE_NIGHT ? 0xFF1E2230 : 0xFFEEEAE2);
        Projection projection = getProjection();
        for (Overlay overlay : getOverlays()) {
            if (overlay instanceof Polygon) {
                Polygon polygon = (Polygon) overlay;
                Path path = path(projection, polygon.getPoints(), true);
                paint.setPathEffect(null);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(polygon.getFillColor());
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(polygon.getStrokeColor());
                paint.setStrokeWidth(polygon.getStrokeWidth());
                canvas.drawPath(path, paint);
            }
        }
        for (Overlay overlay : getOverlays()) {
            if (overlay instanceof Polyline) {
                Polyline line = (Polyline) overlay;
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(line.getColor());
                paint.setStrokeWidth(line.getWidth());
                paint.setPathEffect(line.isDottedLine() ? new DashPathEffect(new float[]{line.getWidth(), line.getWidth()}, 0) : null);
                canvas.drawPath(path(projection, line.getPoints(), false), paint);
            }
        }
        paint.setPathEffect(null);
        for (Overlay overlay : getOverlays()) {
            if (overlay instanceof Marker) drawMarker(canvas, projection, (Marker) overlay);
        }
    }

    private static Path path(Projection projection, List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point p = projection.toScreenLocation(points.get(i));
            if (i == 0) path.moveTo(p.x, p.y);
            else path.lineTo(p.x, p.y);
        }
        if (close) path.close();
        return path;
    }

    private void drawMarker(Canvas canvas, Projection projection, Marker marker) {
        if (marker.getPosition() == null) return;
        Point p = projection.toScreenLocation(marker.getPosition());
        Bitmap icon = null;
        if (marker.getIcon() != null) {
            icon = marker.getIcon().bitmap;
            if (icon == null && view != null && marker.getIcon().resourceId != 0) {
                icon = BitmapFactory.decodeResource(view.getResources(), marker.getIcon().resourceId);
                if (icon == null) {
                    Drawable d = view.getContext().getDrawable(marker.getIcon().resourceId);
                    if (d != null) {
                        int w = Math.max(1, d.getIntrinsicWidth()), h = Math.max(1, d.getIntrinsicHeight());
                        icon = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                        d.setBounds(0, 0, w, h);
                        d.draw(new Canvas(icon));
                    }
                }
            }
        }
        int save = canvas.save();
        canvas.rotate(-marker.getRotateAngle(), p.x, p.y);
        if (icon != null) {
            canvas.drawBitmap(icon, p.x - icon.getWidth() * marker.getAnchorU(), p.y - icon.getHeight() * marker.getAnchorV(), null);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFE53935);
            canvas.drawCircle(p.x, p.y, 12, paint);
        }
        canvas.restoreToCount(save);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }
}
