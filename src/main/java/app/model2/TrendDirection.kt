/*
 * Whether a value went down, went up or showed no change.
 */
package app.model2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TrendDirection {
    VALUE_DECREASED,
    VALUE_INCREASED,
    NONE
}
