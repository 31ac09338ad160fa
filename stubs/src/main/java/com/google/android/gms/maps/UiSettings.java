// Stand-in for com.google.android.gms.maps.UiSettings (play-services-maps), whose client library hands on to the Google
// Play services host program that a Robolectric device doesn't have.
package com.google.android.gms.maps;

import android.view.View;

/** The map's controls: the {@link MapView}'s my-location button shows when enabled and the my-location layer is on. */
public final class UiSettings {
    private final MapView view;
    private boolean myLocationButtonEnabled = true;

    UiSettings(MapView view) {
        this.view = view;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        apply();
    }

    void apply() {
        view.myLocationButton.setVisibility(
                myLocationButtonEnabled && view.map != null && view.map.isMyLocationEnabled() ? View.VISIBLE : View.GONE);
    }
}
