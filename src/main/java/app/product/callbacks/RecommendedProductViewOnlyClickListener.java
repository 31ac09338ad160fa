/*
 * Click handler for RecommendedProductViewOnlyFragment whose action is chosen by actionType. A
 * value of 0 navigates up. Any other value logs an on_order_book_clicked analytics event carrying
 * the current customer's attributes and then opens the order tracker. Because it reads the
 * fragment's appEvents and orderViewModel fields at click time, both must be available when a
 * click arrives.
 */
package app.product.callbacks;

import android.view.View;

import androidx.navigation.NavDestination;

import app.agent.analytics.AgentEventTracker;
import com.tech.bazaar.agent.R;
import com.tech.bazaar.agent.data.source.remote.customer.CustomerModel;
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel;
import com.tech.bazaar.agent.ui.product.view.RecommendedProductViewOnlyFragment;
import analytics.AnalyticsEvent;

import java.util.HashMap;

public final class RecommendedProductViewOnlyClickListener implements View.OnClickListener {
    public final RecommendedProductViewOnlyFragment fragment;
    /**
     * 0 selects navigate-up; every other value selects the logging-and-order-tracker path.
     */
    public final int actionType;

    public RecommendedProductViewOnlyClickListener(RecommendedProductViewOnlyFragment fragment,
                                                   int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;

    }

    @Override
    public final void onClick(View view) {

        switch (actionType) {
            case 0:
                int defaultInt = RecommendedProductViewOnlyFragment.DEFAULT_INT;
                // Go back

                fragment.getNavController().navigateUp();
                break;
            default:
                defaultInt = RecommendedProductViewOnlyFragment.DEFAULT_INT;
                // Log the order-book click, then open the order tracker

                AgentEventTracker appEvents = fragment.appEvents;
                // Reads the customer from the order view model's session; a missing one adds no
                // customer properties.
                CustomerModel customer = ((OrderViewModel) fragment.orderViewModel.getValue()).userRepository.getCustomer();
                // A fresh map on each click, filled with the customer's attributes and passed to
                // the event as its properties.
                HashMap<String, Object> map = new HashMap<>();
                AgentEventTracker.putCustomerAttributes(customer, map);
                AnalyticsEvent analyticsEvent = new AnalyticsEvent("on_order_book_clicked", map);
                // The event is sent before the destination check, so it is logged even when
                // navigation is then skipped.
                appEvents.getEventSender().send(analyticsEvent);

                NavDestination destination = fragment.getNavController().getCurrentDestination();
                Integer currentId;
                if (destination != null) {
                    currentId = destination.getId();
                } else {
                    currentId = null;
                }
                // Only navigate while this fragment is the current destination
                if (currentId != null && currentId.intValue() == R.id.recommendedProductViewOnlyFragment) {
                    fragment.getNavController().navigate(
                            R.id.action_recommendedProductViewOnlyFragment_to_orderTrackerFragment, null, null);
                }
                break;
        }
    }

}
