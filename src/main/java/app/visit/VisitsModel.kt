package app.visit

import java.io.Serializable

class VisitsModel(
    var visitList: List<VisitDetailsModel>  = arrayListOf()
) : Serializable {
    /**
     * Equality and hash depend only on visitList. visitList is mutable, so reassigning it changes
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisitsModel) return false
        if (visitList != other.visitList) return false
        return true
    }

    override fun hashCode(): Int {
        return visitList.hashCode()
    }

    override fun toString(): String {
        return "VisitsModel(visitList=${visitList})"
    }
}
