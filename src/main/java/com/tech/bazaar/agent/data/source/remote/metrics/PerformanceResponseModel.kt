/*
 * Pairs the DAILY Performance with the MONTHLY Monthly from one response and makes the pair both
 * Parcelable and Serializable.
 */
package com.tech.bazaar.agent.data.source.remote.metrics

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
class PerformanceResponseModel(
    @Json(name = "DAILY")
    val daily: Performance,
    @Json(name = "MONTHLY")
    val monthly: Monthly
) : Serializable, Parcelable {
    /**
     * The Parcel holds daily's fields followed by monthly's, with no separator, so each part must
     * read back exactly what its own writeToParcel wrote, in this order. Monthly is rebuilt
     * through its parcelize CREATOR.
     */
    constructor(parcel: Parcel) : this(
        Performance(parcel),
        parcelableCreator<Monthly>().createFromParcel(parcel)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        daily.writeToParcel(dest, flags)
        monthly.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<PerformanceResponseModel> {
        override fun createFromParcel(parcel: Parcel): PerformanceResponseModel {
            return PerformanceResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<PerformanceResponseModel?> {
            return arrayOfNulls(size)
        }
    }


}
