package app.ui

import androidx.compose.ui.graphics.Color

/**
 * Colors of a collection's fulfillment status: a pale row or chip tint per state and a darker text
 * color of the same hue, dark enough to read on that tint. The lower-case names repeat the literals
 * of their capitalised twins for the callers that spell them so.
 */
object StatusColors {

    // Cancelled: red
    val CancelledBackground=Color(0xFFFDECEC)
    val CancelledChipBackground=Color(0xFFFBD9DB)
    val CancelledText=Color(0xFFC62828)

    // Completed: green
    val CompletedBackground=Color(0xFFEAF6EE)
    val CompletedText=Color(0xFF2E7D46)

    // Any other status: a pale blue chip behind the primary text color
    val ChipBackground=Color(0xFFE5EEFC)

    // The time a request was made, muted grey
    val Timestamp=Color(0xFF69767B)

    @get:JvmName("getCancelledBackgroundLower")
    val cancelledBackground=Color(0xFFFDECEC)
    @get:JvmName("getCancelledTextLower")
    val cancelledText=Color(0xFFC62828)
    @get:JvmName("getCompletedBackgroundLower")
    val completedBackground=Color(0xFFEAF6EE)
    @get:JvmName("getCompletedTextLower")
    val completedText=Color(0xFF2E7D46)
}
