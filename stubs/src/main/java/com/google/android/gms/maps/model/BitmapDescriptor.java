// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps), whose client library hands on to
// the Google Play services host program that a Robolectric device doesn't have.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** A marker image: either a bitmap the app drew or the default pin in a hue (degrees). */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }

    /** The bitmap the descriptor was made from, or null for the default pin. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The default pin's hue; meaningless when {@link #getBitmap()} is not null. */
    public float getHue() {
        return hue;
    }
}
