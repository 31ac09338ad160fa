/*
 * Holds an inbox campaign record with value equality and hashing over all its fields, plus a
 * readable text form.
 */
package inbox

internal class InboxEntity(
    val campaignId: String,
    val tag: String,
    val receivedTime: Long,
    val expiry: Long,
    val payload: String
) {
    /**
     * Both fixed fields hold constants in every instance, so equality and hashing in practice
     * differ only by the constructor values.
     */
    val isClicked: Int = 0
    val id: Long = -1L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InboxEntity) return false

        if (id != other.id) return false
        if (campaignId != other.campaignId) return false
        if (isClicked != other.isClicked) return false
        if (tag != other.tag) return false
        if (receivedTime != other.receivedTime) return false
        if (expiry != other.expiry) return false
        if (payload != other.payload) return false
        return true
    }

    override fun hashCode(): Int {
        // Mixes the same set of fields as equals with multiplier 31, so equal entities always
        // share a hash code.
        var result: Int = id.hashCode()
        result = 31 * result + campaignId.hashCode()
        result = 31 * result + isClicked
        result = 31 * result + tag.hashCode()
        result = 31 * result + receivedTime.hashCode()
        result = 31 * result + expiry.hashCode()
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString() =
        "InboxEntity(id=$id, campaignId=$campaignId, isClicked=$isClicked, tag=$tag, " +
            "receivedTime=$receivedTime, expiry=$expiry, payload=$payload)"
}
