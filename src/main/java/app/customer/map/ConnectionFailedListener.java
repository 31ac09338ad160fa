/*
 * Connection-failure callback: both switch branches read a static value from a fragment class and
 * check that the ConnectionResult is non-null, and nothing else happens.
 */
package app.customer.map;

import com.google.android.gms.common.ConnectionResult;
import com.tech.bazaar.agent.ui.evrilin.view.EvriLinFragment;

import com.google.android.gms.common.api.GoogleApiClient;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    public final int a;

    public ConnectionFailedListener(int id) {

        a = id;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {

        // Only 0 is tested, so any other id takes the second branch, which reads EvriLinFragment's
        // value in place of BaseMapFragment's.
        switch(a) {

            case 0:

                int initialState = BaseMapFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(connectionResult, "it");
                break;
            default:
                int initialValue = EvriLinFragment.initialValue;
                Intrinsics.checkNotNullParameter(connectionResult, "it");
                break;
        }
    }
}
