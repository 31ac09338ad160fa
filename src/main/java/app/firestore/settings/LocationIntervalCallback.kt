/*
 * Reports location_tracking_interval_seconds as text. The template turns a missing field into the
 * string "null", so only a null snapshot reports a real null.
 */
package app.firestore.settings

import com.google.firebase.firestore.DocumentSnapshot

class LocationIntervalCallback(private val onResult: (String?) -> Unit) :
    (DocumentSnapshot?) -> Unit {
    override fun invoke(p1: DocumentSnapshot?) {
        p1?.apply {
            val interval = "${get("location_tracking_interval_seconds")}"
            onResult(interval)
        } ?: onResult(null)
    }
}
