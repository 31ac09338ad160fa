/*
 * Moshi uses this class to turn PartnerResponseDto into JSON and back, and it insists that all
 * three string fields are present and non-null. A single String adapter handles every field.
 * fromJson checks each field in two ways. First, it throws as soon as a listed key holds null.
 * Second, once the object has closed, it throws if a key never appeared. Unknown keys are skipped,
 * and toJson writes the three keys in a fixed order.
 */
package com.tech.bazaar.agent.data.source.remote.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnerResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PartnerResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("partnerId", "customerChannel",
            "zoneId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "partnerId")

    /**
     * The capacity of 40 is the length of "GeneratedJsonAdapter(PartnerResponseDto)": 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("PartnerResponseDto").append(')') }

    override fun fromJson(reader: JsonReader): PartnerResponseDto {
        // These locals are nullable so that "not seen yet" can be told apart until the checks
        // after endObject.
        var partnerId: String? = null
        var customerChannel: String? = null
        var zoneId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order in options, so "zoneId" maps to 2 and an unlisted key
            // maps to -1.
            when (reader.selectName(options)) {
                0 -> {
                    partnerId = stringAdapter.fromJson(reader)
                    // For example, {"partnerId": null} fails at this point, naming partnerId,
                    // before the rest of the object is read.
                    if (partnerId == null) {
                        throw Util.unexpectedNull("partnerId", "partnerId", reader)
                    }
                }
                1 -> {
                    customerChannel = stringAdapter.fromJson(reader)
                    if (customerChannel == null) {
                        throw Util.unexpectedNull("customerChannel", "customerChannel",
                                reader)
                    }
                }
                2 -> {
                    zoneId = stringAdapter.fromJson(reader)
                    if (zoneId == null) {
                        throw Util.unexpectedNull("zoneId", "zoneId", reader)
                    }
                }
                -1 -> {
                    // The unknown name and its value are both discarded, so extra server fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"customerChannel":"c","zoneId":"z"} gets through the loop but fails here
        // because partnerId is missing.
        if (partnerId == null) {
            throw Util.missingProperty("partnerId", "partnerId", reader)
        }
        if (customerChannel == null) {
            throw Util.missingProperty("customerChannel", "customerChannel", reader)
        }
        if (zoneId == null) {
            throw Util.missingProperty("zoneId", "zoneId", reader)
        }
        return PartnerResponseDto(
            partnerId = partnerId,
            customerChannel = customerChannel,
            zoneId = zoneId
        )
    }

    override fun toJson(writer: JsonWriter, value: PartnerResponseDto?) {
        // A null DTO cannot be written directly; the adapter has to be wrapped with nullSafe
        // first.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("partnerId")
        stringAdapter.toJson(writer, value.partnerId)
        writer.name("customerChannel")
        stringAdapter.toJson(writer, value.customerChannel)
        writer.name("zoneId")
        stringAdapter.toJson(writer, value.zoneId)
        writer.endObject()
    }
}
