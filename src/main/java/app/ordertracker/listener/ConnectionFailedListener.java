/*
 * Receives failed Google API client connections; the handler only reads
 * OrderTrackerFragment.DEFAULT_VALUE into a local and does nothing with the ConnectionResult.
 */
package app.ordertracker.listener;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.ConnectionResult;
import com.tech.bazaar.agent.ui.ordertracker.view.OrderTrackerFragment;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        int defaultValue = OrderTrackerFragment.DEFAULT_VALUE;
    }
}
