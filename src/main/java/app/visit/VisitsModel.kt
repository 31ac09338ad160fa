package app.visit

import java.io.Serializable

class VisitsModel(
    var visits: List<VisitDetailsModel>  = arrayListOf()
) : Serializable {
    /**
     * Equality and hash depend only on visits. visits is mutable, so reassigning it changes
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisitsModel) return false
        if (visits != other.visits) return false
        return true
    }

    override fun hashCode(): Int {
        return visits.hashCode()
    }

    override fun toString(): String {
        return "VisitsModel(visits=${visits})"
    }
}
