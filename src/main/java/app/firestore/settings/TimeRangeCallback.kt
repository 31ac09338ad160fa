/*
 * Reports the starting and ending hours as a pair of strings, for example ("8", "18"). A missing
 * field becomes the string "null" through the template, such as ("8", "null"), while a null
 * snapshot reports null instead of a pair.
 */
package app.firestore.settings

import com.google.firebase.firestore.DocumentSnapshot

class TimeRangeCallback(private val onResult: (Pair<String, String>?) -> Unit) :
    (DocumentSnapshot?) -> Unit {
    override fun invoke(p1: DocumentSnapshot?) {
        p1?.apply {
            val start = "${get("starting_time_in_hours")}"
            val end = "${get("ending_time_in_hours")}"
            onResult(Pair(start, end))
        } ?: onResult(null)
    }
}
