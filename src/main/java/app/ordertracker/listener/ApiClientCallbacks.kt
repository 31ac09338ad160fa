/*
 * Connection callbacks for the order tracker's Google API client; nothing happens on connect.
 */
package app.ordertracker.listener

import android.os.Bundle
import com.google.android.gms.common.api.GoogleApiClient
import com.tech.bazaar.agent.ui.ordertracker.view.OrderTrackerFragment

class ApiClientCallbacks(private val fragment: OrderTrackerFragment) :
    GoogleApiClient.ConnectionCallbacks {

    override fun onConnected(bundle: Bundle?) {

    }

    override fun onConnectionSuspended(i: Int) {
        // Reconnects after a suspension; this is skipped when the fragment has no helper.
        fragment.helper?.connect()
    }
}
