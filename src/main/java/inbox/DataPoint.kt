/*
 * Holds an id, a timestamp and a details string, with readable text output.
 */
package inbox

internal class DataPoint(val id: Long, val time: Long, val details: String) {
    override fun toString() = "DataPoint(id=$id, time=$time, details='$details')"
}
