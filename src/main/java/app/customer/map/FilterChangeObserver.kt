/*
 * Reacts to a map filter choice. It logs an analytics event with the filter name, stores the
 * filter in the view model, hides the customer detail card and shows the bottom sheet. It then
 * redraws markers for that type, skipping the redraw when no visits are loaded.
 */
package app.customer.map

import android.view.View
import androidx.lifecycle.Observer
import analytics.AnalyticsEvent
import app.model.FilterType
import com.google.android.gms.maps.GoogleMap
import com.tech.bazaar.agent.ui.customer.view.CustomerFragment

class FilterChangeObserver(
    private val fragment: CustomerFragment,
    private val mapWrapper: GoogleMap
) : Observer<FilterType> {

    override fun onChanged(value: FilterType) {

        fragment.analyticsLogger.eventSender.track(
                AnalyticsEvent(
                    "on_map_filter_select",
                    hashMapOf<String, Any>(
                        "filter_type" to value.name
                    )
                )
            )

        fragment.viewModel.visitFilter.set(value)

        fragment.binding.cvCustomerDetails.visibility = View.GONE

        fragment.setupBottomSheet(hidden = false)

        val visits = fragment.customerGsonAdapter.value?.visits ?: return
        fragment.showFilteredMarkers(
            googleMap = mapWrapper,
            visits = visits,
            type = value
        )
    }
}
