// Stand-in for com.google.android.gms.maps.UiSettings (play-services-maps), whose client library hands on to the Google
// Play services host program that a Robolectric device doesn't have.
package com.google.android.gms.maps;

import android.view.View;

/** The map's controls; the my-location and zoom buttons of the {@link MapView} show or hide with these settings. */
public final class UiSettings {
    private final MapView view;
    private boolean myLocationButtonEnabled = true;
    private boolean zoomControlsEnabled = false;

    UiSettings(MapView view) {
        this.view = view;
        apply();
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        apply();
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        apply();
    }

    void apply() {
        if (view == null) return;
        view.myLocationButton.setVisibility(
                myLocationButtonEnabled && view.map != null && view.map.isMyLocationEnabled() ? View.VISIBLE : View.GONE);
        view.zoomControls.setVisibility(zoomControlsEnabled ? View.VISIBLE : View.GONE);
    }
}
