/*
 * Converts LocationDto to and from a JSON object with latitude and longitude keys. Both are
 * optional, and both go through one nullable Double adapter. Reading accepts the keys in any order
 * and ignores others. Writing emits latitude before longitude.
 */
package com.tech.bazaar.agent.data.source.remote.evrilin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarkAssistedOrderRequestModel_LocationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MarkAssistedOrderRequestModel.LocationDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(),
        "latitude")

    override fun fromJson(reader: JsonReader): MarkAssistedOrderRequestModel.LocationDto {
        reader.beginObject()

        var latitude: Double? = null
        var longitude: Double? = null

        // A missing key leaves its value null, so {} becomes LocationDto(null, null). A repeated
        // key keeps its last value, and unknown keys are skipped name and value alike.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> latitude = doubleAdapter.fromJson(reader)
                1 -> longitude = doubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return MarkAssistedOrderRequestModel.LocationDto(latitude, longitude)
    }

    /**
     * A null LocationDto is refused here rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: MarkAssistedOrderRequestModel.LocationDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)

        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MarkAssistedOrderRequestModel.LocationDto)"
    }
}
