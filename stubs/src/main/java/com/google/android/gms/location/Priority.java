// Stand-in for com.google.android.gms.location.Priority (play-services-location), whose client library hands on to the Google
// Play services host program that a Robolectric device does not have: on this host no location would ever arrive.
package com.google.android.gms.location;

/** Location request priorities, with the library's values. */
public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_PASSIVE = 105;

    private Priority() {
    }
}
