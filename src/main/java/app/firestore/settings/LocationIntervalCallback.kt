package app.firestore.settings

import com.google.firebase.firestore.f_2

class LocationIntervalCallback(private val onResult: (String?) -> Unit) :
    (f_2?) -> Unit {
    override fun invoke(p1: f_2?) {
        p1?.apply {
            // Reported as text; a null value becomes the text "null".
            val interval = "${b("location_tracking_interval_seconds")}"
            onResult(interval)
        } ?: onResult(null)
    }
}
