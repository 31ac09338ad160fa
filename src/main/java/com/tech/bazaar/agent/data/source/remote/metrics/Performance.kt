/*
 * Holds one period's order, sales and visit totals plus two optional keyed breakdowns, and lets
 * the value travel as JSON through its Moshi adapter, as a Parcel, or by Java serialization. A
 * Parcel carries no field names, so the Parcel constructor and writeToParcel must agree field by
 * field. The layout is the six scalars in declared order, then each map as a presence flag, an
 * entry count and key-value pairs.
 */
package com.tech.bazaar.agent.data.source.remote.metrics

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.parcelableCreator
import java.util.LinkedHashMap

@JsonClass(generateAdapter = true)
data class Performance(
    @Json(name = "totalAssistedOrders")
    val totalAssistedOrders: Int,
    @Json(name = "totalMarkedVisits")
    val totalMarkedVisits: Int,
    @Json(name = "totalAgentOrders")
    val totalAgentOrders: Int,
    @Json(name = "totalGMV")
    val totalGMV: Double,
    @Json(name = "agentSales")
    val agentSales: Double,
    @Json(name = "totalFulfilledVisits")
    val totalFulfilledVisits: Int,
    @Json(name = "ucCategoryPush")
    val ucCategoryPush: Map<String, CategoryAmount>? = null,
    @Json(name = "productivityPush")
    val productivityPush: Map<String, ShopCount>? = null
) : Serializable, Parcelable {
    /**
     * Reads values in exactly the order writeToParcel wrote them, so adding, removing or
     * reordering a field on only one side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        if(parcel.readInt() != 0) {
            val size = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were written; readString()!! throws if
            // a key reads back as null.
            val map = LinkedHashMap<String, CategoryAmount>(size)
            for (i in 0..<size) {
                map[parcel.readString()!!] = parcelableCreator<CategoryAmount>().createFromParcel(parcel)
            }
            map
        } else null,
        if(parcel.readInt() != 0) {
            val size = parcel.readInt()
            val map = LinkedHashMap<String, ShopCount>(size)
            for (i in 0..<size) {
                // ShopCount's Parcel constructor reads exactly the single int that
                // ShopCount.writeToParcel writes.
                map[parcel.readString()!!] = ShopCount(parcel)
            }
            map
        } else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(totalAssistedOrders)
        dest.writeInt(totalMarkedVisits)
        dest.writeInt(totalAgentOrders)
        dest.writeDouble(totalGMV)
        dest.writeDouble(agentSales)
        dest.writeInt(totalFulfilledVisits)
        if (ucCategoryPush == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size = ucCategoryPush.size
            dest.writeInt(size)
            for(item in ucCategoryPush.entries) {
                dest.writeString(item.key)
                item.value.writeToParcel(dest, flags)
            }
        }
        if (productivityPush == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size = productivityPush.size
            dest.writeInt(size)
            for(item in productivityPush.entries) {
                dest.writeString(item.key)
                item.value.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Performance> {
        override fun createFromParcel(parcel: Parcel): Performance {
            return Performance(parcel)
        }

        override fun newArray(size: Int): Array<Performance?> {
            return arrayOfNulls(size)
        }
    }

}
