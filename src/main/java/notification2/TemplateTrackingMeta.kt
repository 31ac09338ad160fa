package notification2

import java.io.Serializable

internal class TemplateTrackingMeta {
    // Only kind 0 describes a template tracking entry; other kinds fall back to the default representation.
    val kind: Int = 1
    var templateName: Serializable = arrayOfNulls<Any>(16)
    var cardId: Int = 0
    var widgetId: Int = 0

    /**
     * kind is always 1 here, so this falls through to the default identity string.
     */
    override fun toString() = when (kind) {
        0 -> "TemplateTrackingMeta(templateName='${templateName as String}', cardId=$cardId, widgetId=$widgetId)"
        else -> super.toString()
    }
}
