/*
 * Stand-in for the fused location client (com.google.android.gms.location.FusedLocationProviderClient;
 * play-services-location needs Google Play services on a device): answers the position set on this machine, the
 * system property "squire.location" as "latitude,longitude" (e.g. -Dsquire.location=40.7359,-73.9911); without it
 * there is no known position (last location null, no updates). Updates come as a fused client's do: at once, then at
 * the request's interval.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FusedLocationProviderClient {
    public static final String LOCATION_SETTING = "squire.location";

    private final Set<LocationCallback> callbacks = ConcurrentHashMap.newKeySet();

    FusedLocationProviderClient(Context context) {
    }

    /** The position of the "squire.location" setting, or null when it is unset or unreadable. */
    static Location settingLocation() {
        String value = System.getProperty(LOCATION_SETTING);
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            Location location = new Location("fused");
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setAccuracy(10f);
            location.setTime(System.currentTimeMillis());
            return location;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(settingLocation());
    }

    public Task<Location> getLastLocation(LastLocationRequest request) {
        return getLastLocation();
    }

    /** Delivers the set position on the looper, at once and then at the request's interval, while the callback is registered. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        callbacks.add(callback);
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!callbacks.contains(callback)) {
                    return;
                }
                Location location = settingLocation();
                if (location != null) {
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                }
                handler.postDelayed(this, request.getIntervalMillis());
            }
        });
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        callbacks.remove(callback);
        return Tasks.forResult(null);
    }
}
