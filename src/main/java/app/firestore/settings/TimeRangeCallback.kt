package app.firestore.settings

import com.google.firebase.firestore.f_2

class TimeRangeCallback(private val onResult: (Pair<String, String>?) -> Unit) :
    (f_2?) -> Unit {
    override fun invoke(p1: f_2?) {
        p1?.apply {
            // Values are stringified, so a null value becomes the text "null".
            val start = "${b("starting_time_in_hours")}"
            val end = "${b("ending_time_in_hours")}"
            onResult(Pair(start, end))
        } ?: onResult(null)
    }
}
