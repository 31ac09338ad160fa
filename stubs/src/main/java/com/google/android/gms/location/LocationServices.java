// Stand-in for com.google.android.gms.location.LocationServices (play-services-location), whose client library hands on to the Google
// Play services host program that a Robolectric device does not have.
package com.google.android.gms.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;

import java.util.concurrent.TimeUnit;

/** Entry points: the fused location client, the settings client, and the older GoogleApiClient API. */
public final class LocationServices {
    private static final Api.ClientKey<LocalApiClient> CLIENT_KEY = new Api.ClientKey<>();

    /** Added to a GoogleApiClient; its client connects at once, there being no host to bind to. */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<LocalApiClient, Api.ApiOptions.NoOptions>() {
                @Override
                public LocalApiClient buildClient(Context context, Looper looper,
                                                  com.google.android.gms.common.internal.ClientSettings settings,
                                                  Api.ApiOptions.NoOptions options,
                                                  GoogleApiClient.ConnectionCallbacks connected,
                                                  GoogleApiClient.OnConnectionFailedListener failed) {
                    return new LocalApiClient(looper);
                }
            }, CLIENT_KEY);

    /** Answers from the providers' state; the client passed in is not needed. */
    public static final SettingsApi SettingsApi = (client, request) -> {
        Context context = client != null ? client.getContext() : null;
        if (context == null) {
            throw new IllegalStateException("GoogleApiClient has no context");
        }
        return new ReadyResult(SettingsClient.check(context, request));
    };

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }

    /** A result that is ready at once; callbacks run on the main thread. */
    private static final class ReadyResult extends PendingResult<LocationSettingsResult> {
        private final LocationSettingsResult result;
        private boolean canceled;

        ReadyResult(LocationSettingsResult result) {
            this.result = result;
        }

        @Override
        public LocationSettingsResult await() {
            return result;
        }

        @Override
        public LocationSettingsResult await(long time, TimeUnit unit) {
            return result;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(ResultCallback<? super LocationSettingsResult> callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!canceled) callback.onResult(result);
            });
        }

        @Override
        public void setResultCallback(ResultCallback<? super LocationSettingsResult> callback, long time, TimeUnit unit) {
            setResultCallback(callback);
        }
    }
}
