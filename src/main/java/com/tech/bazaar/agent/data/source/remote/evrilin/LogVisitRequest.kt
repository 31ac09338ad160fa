/*
 * Carries one agent visit log as a request body that Moshi reads and writes through the @Json
 * names, and that Android can also pass through a Parcel using explicit Parcelable code. The
 * top-level writeToParcel writes its own fields in declaration order and hands the location and
 * reasons to the nested types' writeToParcel. CREATOR.createFromParcel then reads the same
 * sequence back through the nested creators. Nullable parts are written as an int presence flag, 0
 * for absent and 1 for present, followed by the value. Writer and reader must therefore keep
 * exactly the same order of reads and writes.
 */
package com.tech.bazaar.agent.data.source.remote.evrilin

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogVisitRequest(
    @Json(name = "visitId") val visitId: String,
    @Json(name = "customerId") val customerId: String,
    @Json(name = "customerChannel") val customerChannel: String,
    @Json(name = "customerPhoneNumber") val customerPhoneNumber: String,
    @Json(name = "customerStoreName") val customerStoreName: String,
    @Json(name = "agentName") val agentName: String,
    @Json(name = "agentLocation") val agentLocation: LocationDto,
    @Json(name = "orderId") val orderId: String,
    @Json(name = "orderNumber") val orderNumber: String,
    @Json(name = "logType") val logType: LogType,
    @Json(name = "mainReason") val mainReason: ReasonDetails,
    @Json(name = "subReason") val subReason: ReasonDetails? = null,
    @Json(name = "attributes") val attributes: Map<String, String>? = null,
    @Json(name = "distance") val distance: Float,
    @Json(name = "startTime") val startTime: Long,
    @Json(name = "endTime") val endTime: Long,
    @Json(name = "duration") val duration: Long
) : Parcelable {

    /**
     * Nested DTO: Location
     */
    @JsonClass(generateAdapter = true)
    data class LocationDto(
        @Json(name = "latitude") val latitude: Double?,
        @Json(name = "longitude") val longitude: Double?
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * For example, latitude null and longitude 3.5 writes 0, then 1 and 3.5; createFromParcel
         * reads the 0 as null and then reads the next flag.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Each nullable value is preceded by a presence flag
            if (latitude == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(latitude)
            }
            if (longitude == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(longitude)
            }
        }

        companion object CREATOR : Parcelable.Creator<LocationDto> {
            /**
             * The two arguments are evaluated left to right, so latitude's flag and value are
             * consumed before longitude's, matching writeToParcel.
             */
            override fun createFromParcel(p: Parcel): LocationDto = LocationDto(
                if (p.readInt() == 0) null else p.readDouble(),
                if (p.readInt() == 0) null else p.readDouble()
            )

            override fun newArray(size: Int): Array<LocationDto?> = arrayOfNulls(size)
        }
    }

    /**
     * Nested DTO: ReasonDetails
     */
    @JsonClass(generateAdapter = true)
    data class ReasonDetails(
        @Json(name = "type") val type: String = "REASON_TYPE",
        @Json(name = "text") val text: String,
        @Json(name = "attributes") val attributes: Map<String, String>? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * The layout is type, text, a presence flag and, when present, the entry count followed by
         * key/value string pairs; for example attributes of {"a" to "b"} adds 1, 1, "a", "b".
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type)
            out.writeString(text)
            if (attributes == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(attributes.size)
                for ((key, value) in attributes) {
                    out.writeString(key)
                    out.writeString(value)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<ReasonDetails> {
            override fun createFromParcel(p: Parcel): ReasonDetails {
                // The !! turns a null string into a NullPointerException; type and text are
                // non-null and always written, so a null here means the reads are out of step with
                // writeToParcel.
                val t = p.readString()!!
                val txt = p.readString()!!
                val m: LinkedHashMap<String, String>?
                if (p.readInt() == 0) {
                    m = null
                } else {
                    val size = p.readInt()
                    // LinkedHashMap keeps the entries in the order they were written, which is the
                    // iteration order of the source map.
                    m = LinkedHashMap(size)
                    for (i in 0 until size) {
                        m[p.readString()!!] = p.readString()!!
                    }
                }
                return ReasonDetails(t, txt, m)
            }

            override fun newArray(size: Int): Array<ReasonDetails?> = arrayOfNulls(size)
        }
    }

    @JsonClass(generateAdapter = false)
    enum class LogType { VISIT_ONLY, ASSISTED_ORDER, ORDER, VERIFICATION }

    // ---- Parcelable ----
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(visitId)
        dest.writeString(customerId)
        dest.writeString(customerChannel)
        dest.writeString(customerPhoneNumber)
        dest.writeString(customerStoreName)
        dest.writeString(agentName)
        // agentLocation is non-null, so its fields are written inline with no flag of their own.
        agentLocation.writeToParcel(dest, flags)
        dest.writeString(orderId)
        dest.writeString(orderNumber)
        // The enum crosses the parcel by constant name, so renaming a constant stops parcels
        // written with the old name from being read back.
        dest.writeString(logType.name)
        mainReason.writeToParcel(dest, flags)
        // subReason gets its own flag ahead of the nested ReasonDetails layout, which carries its
        // own attributes flag inside.
        if (subReason == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            subReason.writeToParcel(dest, flags)
        }
        if (attributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(attributes.size)
            for ((key, value) in attributes) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
        // The primitives go last, so the reader must also consume them after the attributes map.
        dest.writeFloat(distance)
        dest.writeLong(startTime)
        dest.writeLong(endTime)
        dest.writeLong(duration)
    }

    companion object CREATOR : Parcelable.Creator<LogVisitRequest> {
        override fun createFromParcel(p: Parcel): LogVisitRequest {
            // Each call advances the parcel's read position, so the order of the calls below
            // decides which field receives which string.
            fun str() = p.readString()!!
            val visitId = str()
            val customerId = str()
            val customerChannel = str()
            val customerPhoneNumber = str()
            val customerStoreName = str()
            val agentName = str()
            val agentLocation = LocationDto.CREATOR.createFromParcel(p)
            val orderId = str()
            val orderNumber = str()
            // valueOf throws IllegalArgumentException if the stored name matches no constant.
            val logType = LogType.valueOf(str())
            val mainReason = ReasonDetails.CREATOR.createFromParcel(p)
            val subReason =
                if (p.readInt() == 0) null else ReasonDetails.CREATOR.createFromParcel(p)
            var att: LinkedHashMap<String, String>? = null
            // Any non-zero flag counts as present, which matches the 1 written by writeToParcel;
            // the count that follows sizes the LinkedHashMap.
            if (p.readInt() != 0) {
                val size = p.readInt()
                att = LinkedHashMap(size)
                for (i in 0 until size) {
                    att[p.readString()!!] = p.readString()!!
                }
            }
            val distance = p.readFloat()
            val startTime = p.readLong()
            val endTime = p.readLong()
            val duration = p.readLong()

            // The arguments are positional, so reordering the constructor parameters would
            // silently swap same-typed values such as the String ids or the Long times.
            return LogVisitRequest(
                visitId,
                customerId,
                customerChannel,
                customerPhoneNumber,
                customerStoreName,
                agentName,
                agentLocation,
                orderId,
                orderNumber,
                logType,
                mainReason,
                subReason,
                att,
                distance,
                startTime,
                endTime,
                duration,
            )
        }

        override fun newArray(size: Int): Array<LogVisitRequest?> = arrayOfNulls(size)
    }
}
