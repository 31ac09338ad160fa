// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location), whose client library hands on to the Google
// Play services host program that a Robolectric device does not have: on this host no location would ever arrive.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Locations from Android's own LocationManager (which a Robolectric run can set): the last location is the newest
 * last-known fix of any provider; updates come from the enabled providers that fit the request's priority (GPS and
 * network for high accuracy, network and passive otherwise). Task listeners run on the main thread, as in the library.
 */
public class FusedLocationProviderClient {
    /** Shared by every client of a process, as the one Play services host is. */
    private static final Map<LocationCallback, List<LocationListener>> LISTENERS =
            Collections.synchronizedMap(new WeakHashMap<>());

    private final Context context;
    private final LocationManager locationManager;

    public FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        checkPermission(context);
        return Tasks.forResult(newest(locationManager, locationManager.getAllProviders()));
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        checkPermission(context);
        removeListeners(callback);
        Looper target = looper != null ? looper : (Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        List<LocationListener> listeners = new ArrayList<>();
        for (String provider : providersFor(request.getPriority())) {
            if (!locationManager.getAllProviders().contains(provider)) continue;
            LocationListener listener = location -> callback.onLocationResult(
                    LocationResult.create(Collections.singletonList(location)));
            locationManager.requestLocationUpdates(provider, request.getInterval(), 0f,
                    listener, target);
            listeners.add(listener);
        }
        LISTENERS.put(callback, listeners);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        removeListeners(callback);
        return Tasks.forResult(null);
    }

    private void removeListeners(LocationCallback callback) {
        if (callback == null) return;
        List<LocationListener> old = LISTENERS.remove(callback);
        if (old != null) {
            for (LocationListener listener : old) {
                locationManager.removeUpdates(listener);
            }
        }
    }

    static List<String> providersFor(int priority) {
        List<String> providers = new ArrayList<>();
        if (priority == Priority.PRIORITY_HIGH_ACCURACY) {
            providers.add(LocationManager.GPS_PROVIDER);
            providers.add(LocationManager.NETWORK_PROVIDER);
        } else if (priority == Priority.PRIORITY_PASSIVE) {
            providers.add(LocationManager.PASSIVE_PROVIDER);
        } else {
            providers.add(LocationManager.NETWORK_PROVIDER);
            providers.add(LocationManager.PASSIVE_PROVIDER);
        }
        return providers;
    }

    private static Location newest(LocationManager manager, List<String> providers) {
        Location best = null;
        for (String provider : providers) {
            if (!manager.getAllProviders().contains(provider)) continue;
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getElapsedRealtimeNanos() > best.getElapsedRealtimeNanos()
                    || (location.getElapsedRealtimeNanos() == best.getElapsedRealtimeNanos() && location.getTime() > best.getTime()))) {
                best = location;
            }
        }
        return best;
    }

    static void checkPermission(Context context) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission to perform any location operations.");
        }
    }
}
