/*
 * Holds notification title, message and summary text with value equality over all three.
 */
package notification2

internal class TextContent(
    val title: CharSequence,
    val message: CharSequence,
    val summary: CharSequence
) {
    override fun equals(other: Any?) =
        when {
            this === other -> true
            other !is TextContent -> false
            title != other.title -> false
            message != other.message -> false
            summary != other.summary -> false
            else -> true
        }

    /**
     * Combines hashes as 31*(31*title + message) + summary, matching the three fields compared in
     * equals.
     */
    override fun hashCode() = 31 * (31 * title.hashCode() + message.hashCode()) + summary.hashCode()

    override fun toString() = "TextContent(title=$title, message=$message, summary=$summary)"
}
