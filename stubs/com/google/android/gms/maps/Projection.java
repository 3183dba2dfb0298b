/*
 * Stand-in for Google Maps' screen projection (com.google.android.gms.maps.Projection; see GoogleMap): Web Mercator
 * around the camera target, which sits at the centre of the map view.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Ignores the camera's tilt and bearing, so screen points and the visible region are those of a
 * flat, north-up view, unlike Google Maps, whose projection follows both.
 */
public final class Projection {
    /**
     * Fixed zoom limits, whereas Google Maps reports a maximum that varies with map type and
     * place.
     */
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    private static final double TILE = 256.0;

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double worldSize(float zoom, float density) {
        return TILE * density * Math.pow(2, zoom);
    }

    /** Mercator x in [0, 1). */
    private static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Mercator y in [0, 1], 0 at the north. */
    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static float zoomToFit(LatLngBounds bounds, int width, int height, float density) {
        double dx = x(bounds.northeast.longitude) - x(bounds.southwest.longitude);
        if (dx < 0) dx += 1;
        double dy = y(bounds.southwest.latitude) - y(bounds.northeast.latitude);
        double zoomX = dx <= 0 ? MAX_ZOOM : Math.log(Math.max(width, 1) / (TILE * density * dx)) / Math.log(2);
        double zoomY = dy <= 0 ? MAX_ZOOM : Math.log(Math.max(height, 1) / (TILE * density * dy)) / Math.log(2);
        return clampZoom((float) Math.min(zoomX, zoomY));
    }

    public Point toScreenLocation(LatLng location) {
        double world = worldSize(camera.zoom, density);
        double px = (x(location.longitude) - x(camera.target.longitude)) * world + width / 2.0;
        double py = (y(location.latitude) - y(camera.target.latitude)) * world + height / 2.0;
        return new Point((int) Math.round(px), (int) Math.round(py));
    }

    public LatLng fromScreenLocation(Point point) {
        double world = worldSize(camera.zoom, density);
        double mx = x(camera.target.longitude) + (point.x - width / 2.0) / world;
        double my = y(camera.target.latitude) + (point.y - height / 2.0) / world;
        double longitude = mx * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(latitude, longitude);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
