// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps), whose client library hands on to
// the Google Play services host program that a Robolectric device doesn't have.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** A marker image: a bitmap the app drew, or none for the default pin. */
public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The stand-in's own: the bitmap the descriptor was made from, or null for the default pin. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
