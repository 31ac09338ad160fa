/*
 * Wraps a single shop count, used as the map value type in Performance.productivityPush, and makes
 * it readable from JSON and from a Parcel.
 */
package com.tech.bazaar.agent.data.source.remote.metrics

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopCount(
    @Json(name = "shopCount")
    val shopCount: Int
) : Parcelable {
    /**
     * The Parcel form is just this one int, so this constructor and writeToParcel must stay in
     * step.
     */
    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(shopCount)
    }

    companion object CREATOR : Parcelable.Creator<ShopCount> {
        override fun createFromParcel(parcel: Parcel): ShopCount {
            return ShopCount(parcel)
        }

        override fun newArray(size: Int): Array<ShopCount?> {
            return arrayOfNulls(size)
        }
    }

}
