// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Google Places SDK, not served here).
package com.google.android.libraries.places.api.net;

/** The client {@code Places.createClient} returns; the app makes its searches through the autocomplete screen. */
public interface PlacesClient {
}
