package app.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Place search through the Places autocomplete screen: the click on the search bar starts it for a result with
 * request code 6666 from fragment (or from activity when fragment is null), and the result handler reports the
 * picked place, or the failure, to callback.
 */
public final class GooglePlaceRequest {

    /** Receives the picked place's coordinates and name, or why no place came back. */
    public interface GooglePlaceDataCallback {
        void onPlaceSelected(double longitude, double latitude, String name);

        void onPlaceError(String error);
    }

    public final Activity activity;
    public final Fragment fragment;
    public final GooglePlaceDataCallback callback;
    /** The search opens full screen while this is true, and as an overlay otherwise. */
    public boolean active = true;

    public GooglePlaceRequest(Activity activity, Fragment fragment, GooglePlaceDataCallback callback) {
        this.activity = activity;
        this.fragment = fragment;
        this.callback = callback;
    }
}
