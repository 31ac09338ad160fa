/*
 * Reads and writes EvriLinRequestModel.LocationDto as a JSON object with two optional coordinates,
 * using one shared Double adapter for both latitude and longitude.
 */
package com.tech.bazaar.agent.data.source.remote.evrilin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EvriLinRequestModel_LocationDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<EvriLinRequestModel.LocationDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    /**
     * javaObjectType requests the boxed Double rather than the primitive double, matching the
     * nullable declaration.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    /**
     * Neither coordinate is required: a missing key leaves it null, and unknown keys are skipped.
     * Both values are passed by position, so any defaults declared on LocationDto never apply.
     */
    override fun fromJson(reader: JsonReader): EvriLinRequestModel.LocationDto {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> latitude = doubleAdapter.fromJson(reader)
                1 -> longitude = doubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return EvriLinRequestModel.LocationDto(latitude, longitude)
    }

    /**
     * A null value throws; otherwise latitude is written before longitude.
     */
    override fun toJson(writer: JsonWriter,
        value_: EvriLinRequestModel.LocationDto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    /**
     * 56 is a starting capacity for the 53-character name text.
     */
    override fun toString(): String = StringBuilder(56)
        .append("GeneratedJsonAdapter(").append("EvriLinRequestModel.LocationDto")
        .append(')').toString()
}
