// Stand-in for com.google.android.gms.maps.MapView (play-services-maps), whose client library hands on to the Google Play
// services host program that a Robolectric device doesn't have: on this host the real view's map never becomes ready.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A view holding a {@link GoogleMap}. The map exists once {@link #onCreate(Bundle)} has run, and
 * {@link #getMapAsync(OnMapReadyCallback)} callbacks run on the main thread from then on. Like the library's view it
 * holds a my-location button (tag "GoogleMapMyLocationButton") and zoom controls ("GoogleMapZoomInButton",
 * "GoogleMapZoomOutButton", hidden as by default) in a RelativeLayout, where apps move them by their layout params.
 * A tap on the view is a click on the map.
 */
public class MapView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    final ImageView myLocationButton;
    final LinearLayout zoomControls;
    GoogleMap map;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RelativeLayout controls = new RelativeLayout(context);
        addView(controls, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        myLocationButton = new ImageView(context);
        myLocationButton.setTag("GoogleMapMyLocationButton");
        myLocationButton.setContentDescription("My Location");
        RelativeLayout.LayoutParams locationParams = new RelativeLayout.LayoutParams(dp(48), dp(48));
        locationParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        locationParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        controls.addView(myLocationButton, locationParams);

        zoomControls = new LinearLayout(context);
        zoomControls.setId(View.generateViewId());
        zoomControls.setOrientation(LinearLayout.VERTICAL);
        zoomControls.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView zoomIn = new ImageView(context);
        zoomIn.setTag("GoogleMapZoomInButton");
        zoomIn.setContentDescription("Zoom in");
        ImageView zoomOut = new ImageView(context);
        zoomOut.setTag("GoogleMapZoomOutButton");
        zoomOut.setContentDescription("Zoom out");
        zoomControls.addView(zoomIn, new LinearLayout.LayoutParams(dp(40), dp(40)));
        zoomControls.addView(zoomOut, new LinearLayout.LayoutParams(dp(40), dp(40)));
        RelativeLayout.LayoutParams zoomParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        zoomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        zoomParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        controls.addView(zoomControls, zoomParams);

        myLocationButton.setVisibility(View.GONE);
        zoomControls.setVisibility(View.GONE);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Makes the map; callbacks asked for before this run now (posted to the main thread). */
    public void onCreate(Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap(this);
        }
        for (OnMapReadyCallback callback : pending) {
            post(callback);
        }
        pending.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        if (map != null) {
            post(callback);
        } else {
            pending.add(callback);
        }
    }

    private void post(OnMapReadyCallback callback) {
        mainHandler.post(() -> {
            if (map != null) {
                callback.onMapReady(map);
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    /** After this the map is gone: callbacks not yet run are dropped. */
    public void onDestroy() {
        pending.clear();
        map = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) < dp(8)) {
                    map.tap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }
}
