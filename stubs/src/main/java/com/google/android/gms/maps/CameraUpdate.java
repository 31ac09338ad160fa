// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps), whose client library hands on to the Google
// Play services host program that a Robolectric device doesn't have.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move, made by {@link CameraUpdateFactory}: the new position from the current one and the map's size. */
public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition current, int widthPx, int heightPx);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
