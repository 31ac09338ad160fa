/*
 * Defines a request payload that Moshi turns into JSON through generated adapters and that also
 * passes between Android components as a Parcelable with hand-written parceling. The outer model
 * writes its fields in a fixed order and writes the nested LocationDto and ReasonDetails values
 * inline through their own writeToParcel, and its CREATOR reads them back through their CREATORs,
 * so every read must mirror its write step for step. Nullable values are framed by an int flag, 1
 * for present and 0 for null, before the value, and maps also carry their entry count.
 */
package com.tech.bazaar.agent.data.source.remote.evrilin

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each JSON key is given explicitly and matches its property name, so renaming a property does not
 * change the JSON.
 */
@JsonClass(generateAdapter = true)
data class EvriLinRequestModel(
    @Json(name = "visitId")
    val visitId: String,

    @Json(name = "customerId")
    val customerId: String,

    @Json(name = "customerChannel")
    val customerChannel: String,

    @Json(name = "customerPhoneNumber")
    val customerPhoneNumber: String,

    @Json(name = "customerStoreName")
    val customerStoreName: String,

    @Json(name = "agentName")
    val agentName: String,

    @Json(name = "locationCoordinates")
    val locationCoordinates: List<String>,

    @Json(name = "agentLocation")
    val agentLocation: LocationDto,

    @Json(name = "customerLocation")
    val customerLocation: LocationDto,

    @Json(name = "orderId")
    val orderId: String,

    @Json(name = "orderNumber")
    val orderNumber: String,

    @Json(name = "logType")
    val logType: LogType, // ORDER, VISIT_ONLY, ASSISTED_ORDER

    @Json(name = "mainReason")
    val mainReason: ReasonDetails,

    @Json(name = "subReason")
    val subReason: ReasonDetails? = null,

    @Json(name = "attributes")
    val attributes: Map<String, String>? = null,

    @Json(name = "distance")
    val distance: Float
) : Parcelable {

    /**
     * Without a generated adapter, Moshi uses its built-in enum handling, which writes the
     * constant's name; the parcel also stores the name, so renaming a constant changes both
     * encodings.
     */
    @JsonClass(generateAdapter = false)
    enum class LogType {
        VISIT_ONLY, ASSISTED_ORDER, ORDER
    }

    /**
     * When the JSON has no type key, or the caller omits it, the default value is used.
     */
    @JsonClass(generateAdapter = true)
    data class ReasonDetails(
        @Json(name = "type")
        val type: String = "REASON_TYPE",

        @Json(name = "text")
        val text: String,

        @Json(name = "attributes")
        val attributes: Map<String, String>? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(text)
            // For a map {"a":"b"} this writes 1, 1, "a", "b", and for a null map it writes only 0,
            // which is the framing the CREATOR expects.
            attributes?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { (key, value) ->
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ReasonDetails> {
            override fun createFromParcel(parcel: Parcel): ReasonDetails = ReasonDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                // A leading 0 marks a null map, otherwise the entry count follows
                parcel.readInt().let { if (it == 0) null else {
                    // The count written by writeToParcel tells how many key/value string pairs to
                    // read.
                    val size = parcel.readInt()
                    // A LinkedHashMap keeps the entries in the order they were written.
                    val map = LinkedHashMap<String?, String?>(size)
                    repeat(size) { map[parcel.readString()] = parcel.readString() }
                    @Suppress("UNCHECKED_CAST")
                    map as Map<String, String>
                }}
            )

            override fun newArray(size: Int): Array<ReasonDetails?> = arrayOfNulls(size)
        }
    }

    @JsonClass(generateAdapter = true)
    data class LocationDto(
        @Json(name = "latitude")
        val latitude: Double?,

        @Json(name = "longitude")
        val longitude: Double?
    ) : Parcelable {

        /**
         * Each coordinate gets its own flag, so a null latitude with longitude 2.5 writes 0, 1,
         * 2.5 and no double for the missing value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(latitude?.let { 1 } ?: 0)
            latitude?.let { parcel.writeDouble(it) }
            parcel.writeInt(longitude?.let { 1 } ?: 0)
            longitude?.let { parcel.writeDouble(it) }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<LocationDto> {
            /**
             * The two flag/value pairs are read in the same order they were written, latitude
             * first.
             */
            override fun createFromParcel(parcel: Parcel): LocationDto = LocationDto(
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
            )

            override fun newArray(size: Int): Array<LocationDto?> = arrayOfNulls(size)
        }
    }

    /**
     * The write order here must match the argument order in createFromParcel exactly, because the
     * parcel holds no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(visitId)
        parcel.writeString(customerId)
        parcel.writeString(customerChannel)
        parcel.writeString(customerPhoneNumber)
        parcel.writeString(customerStoreName)
        parcel.writeString(agentName)
        parcel.writeStringList(locationCoordinates)
        // Nested values are written inline rather than with writeParcelable, so no class name is
        // stored and the reader calls each nested CREATOR directly.
        agentLocation.writeToParcel(parcel, flags)
        customerLocation.writeToParcel(parcel, flags)
        parcel.writeString(orderId)
        parcel.writeString(orderNumber)
        // The reader restores this with LogType.valueOf, which throws if the name is not a current
        // constant.
        parcel.writeString(logType.name)
        mainReason.writeToParcel(parcel, flags)
        // The presence flag is needed because a ReasonDetails has no marker of its own for null.
        subReason?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        attributes?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } ?: parcel.writeInt(0)
        // Distance comes last, so the reader takes it only after the attributes map has been fully
        // consumed.
        parcel.writeFloat(distance)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EvriLinRequestModel> {
        /**
         * Arguments are positional and are read in the order writeToParcel wrote them, and the !!
         * operators rely on those non-null fields having been written as non-null.
         */
        override fun createFromParcel(parcel: Parcel): EvriLinRequestModel = EvriLinRequestModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            LocationDto.CREATOR.createFromParcel(parcel),
            LocationDto.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            LogType.valueOf(parcel.readString()!!),
            ReasonDetails.CREATOR.createFromParcel(parcel),
            parcel.readInt().let { if (it == 0) null else ReasonDetails.CREATOR.createFromParcel(parcel) },
            // A leading 0 marks a null map, otherwise the entry count follows
            parcel.readInt().let { if (it == 0) null else {
                val size = parcel.readInt()
                val map = LinkedHashMap<String?, String?>(size)
                repeat(size) { map[parcel.readString()] = parcel.readString() }
                @Suppress("UNCHECKED_CAST")
                map as Map<String, String>
            }},
            parcel.readFloat()
        )

        /**
         * Android calls this to allocate typed arrays when it unparcels arrays of this model.
         */
        override fun newArray(size: Int): Array<EvriLinRequestModel?> = arrayOfNulls(size)
    }
}
