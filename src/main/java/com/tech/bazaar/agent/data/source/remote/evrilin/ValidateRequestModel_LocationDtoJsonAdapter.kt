/*
 * Reads and writes a LocationDto as a JSON object with latitude and longitude keys, both optional
 * numbers, through one Double adapter taken from Moshi.
 */
package com.tech.bazaar.agent.data.source.remote.evrilin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ValidateRequestModel_LocationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateRequestModel.LocationDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    /**
     * The boxed Double type lets this one adapter return null for either coordinate when the JSON
     * value is null.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(), "latitude"
    )

    /**
     * The capacity 54 is the exact length of the text: 21 for the prefix, 32 for
     * "ValidateRequestModel.LocationDto" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ValidateRequestModel.LocationDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidateRequestModel.LocationDto {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 or 1 by position in options, and -1 for any other key. An empty
            // object therefore yields a LocationDto with both coordinates null.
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
        return ValidateRequestModel.LocationDto(latitude = latitude, longitude = longitude)
    }

    override fun toJson(writer: JsonWriter, value_: ValidateRequestModel.LocationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null coordinate is still passed to the adapter, so the writer's null handling decides
        // whether that name is kept.
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
