// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps), whose client library hands on to the
// Google Play services host program that a Robolectric device doesn't have.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
