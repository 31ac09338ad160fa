/*
 * Holds a customer id and channel, optional customer and agent coordinates and an optional
 * distance, and can be turned into JSON through Moshi or passed between Android components as a
 * Parcelable. The parcel constructor must read fields in the same order, with the same presence
 * flags, that writeToParcel writes them. The nested LocationDto uses the same flag scheme for its
 * two values.
 */
package com.tech.bazaar.agent.data.source.remote.evrilin

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkAssistedOrderRequestModel(

    @Json(name = "customerId")
    val customerId: String,

    @Json(name = "customerChannel")
    val customerChannel: String,

    @Json(name = "customerLocationCoordinates")
    val customerLocation: LocationDto?,

    @Json(name = "agentLocationCoordinates")
    val agentLocation: LocationDto?,

    @Json(name = "distance")
    val distance: Double?

) : Parcelable {

    // Each nullable value is preceded by an int flag: 0 = null, 1 = present
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else LocationDto.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else LocationDto.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    /**
     * Writes customerId, customerChannel, then a flag and payload for each nullable field. With no
     * customer location, an agent location of (1.0, 2.0) and distance 2.5, the parcel holds: two
     * strings, 0, 1, 1, 1.0, 1, 2.0, 1, 2.5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeString(customerChannel)
        if (customerLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The location's own flags and doubles are written inline here. The constructor must
            // therefore call LocationDto.CREATOR on the same parcel at exactly this point.
            customerLocation.writeToParcel(parcel, flags)
        }
        if (agentLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            agentLocation.writeToParcel(parcel, flags)
        }
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery finds it. createFromParcel defers to
     * the parcel constructor, and newArray returns slots filled with null.
     */
    companion object CREATOR : Parcelable.Creator<MarkAssistedOrderRequestModel> {
        override fun createFromParcel(parcel: Parcel): MarkAssistedOrderRequestModel {
            return MarkAssistedOrderRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<MarkAssistedOrderRequestModel?> {
            return arrayOfNulls(size)
        }
    }

    @JsonClass(generateAdapter = true)
    data class LocationDto(
        @Json(name = "latitude")
        val latitude: Double?,
        @Json(name = "longitude")
        val longitude: Double?
    ) : Parcelable {
        // Each value is preceded by an int flag: 0 = null, 1 = present
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() != 0) parcel.readDouble() else null
        ) {
        }

        /**
         * Must match the LocationDto constructor. A null latitude writes only its 0 flag, so the
         * reader skips readDouble for it and moves on to the longitude flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (latitude == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(latitude)
            }
            if (longitude == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(longitude)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LocationDto> {
            override fun createFromParcel(parcel: Parcel): LocationDto {
                return LocationDto(parcel)
            }

            override fun newArray(size: Int): Array<LocationDto?> {
                return arrayOfNulls(size)
            }
        }

    }
}
