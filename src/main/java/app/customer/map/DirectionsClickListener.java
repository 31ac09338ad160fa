/*
 * Click handler that opens a route from the fragment's current coordinates to the visit's
 * coordinates with an ACTION_VIEW intent. With no visit attached the click does nothing.
 */
package app.customer.map;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tech.bazaar.agent.ui.customer.view.CustomerFragment;

import kotlin.jvm.internal.Intrinsics;
import app.visit.VisitDetailsModel;

public final class DirectionsClickListener implements View.OnClickListener {

    public final VisitDetailsModel visit;
    public final CustomerFragment fragment;

    public DirectionsClickListener(VisitDetailsModel visitDetailsModel, CustomerFragment customerFragment) {

        visit = visitDetailsModel;
        fragment = customerFragment;
    }

    @Override
    public final void onClick(View view) {

        int defaultValue = CustomerFragment.DEFAULT_VALUE;
        CustomerFragment customerFragment = fragment;

        Intrinsics.checkNotNullParameter(customerFragment, "this$0");
        VisitDetailsModel visitDetailsModel = visit;

        if(visitDetailsModel != null) {

            // saddr carries the start and daddr the destination, each as latitude,longitude; e.g.
            // a current position of 12.5,77.6 and a visit at 12.9,77.5 give
            // saddr=12.5,77.6&daddr=12.9,77.5.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?saddr=" + customerFragment.currentLatitude + "," + customerFragment.currentLongitude + "&daddr=" + visitDetailsModel.getLatitude() + "," + visitDetailsModel.getLongitude()));

            customerFragment.startActivity(intent);
        }
    }
}
