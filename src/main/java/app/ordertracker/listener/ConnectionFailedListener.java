package app.ordertracker.listener;

import app.connection.ApiClient;

import com.google.android.gms.common.ConnectionResult;
import com.tech.bazaar.agent.ui.ordertracker.view.OrderTrackerFragment;

/**
 * Receives failed connection results from ApiClient. The result itself is never read.
 */
public final class ConnectionFailedListener implements ApiClient.FailureCallback {
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        int defaultValue = OrderTrackerFragment.DEFAULT_VALUE;
    }
}
