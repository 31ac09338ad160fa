/*
 * Draws one polygon on the map for each list of coordinates received, with a 3-pixel stroke and
 * colours from resources. The observer adds polygons and removes none, so each emission draws over
 * earlier ones.
 */
package app.customer.map

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.customer.view.CustomerFragment

class PolygonDrawObserver(
    private val fragment: CustomerFragment,
    private val mapWrapper: GoogleMap
) : Observer<List<List<LatLng>>> {

    override fun onChanged(value: List<List<LatLng>>) {
        // Each inner list is one polygon outline; an empty outer list draws nothing.
        value.forEach { location ->
            mapWrapper.addPolygon(
                PolygonOptions()
                    .addAll(location)
                    .strokeWidth(3f)
                    .strokeColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.polygon_stroke_color)
                    )
                    .fillColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.polygon_fill_color)
                    )
            )
        }
    }
}
