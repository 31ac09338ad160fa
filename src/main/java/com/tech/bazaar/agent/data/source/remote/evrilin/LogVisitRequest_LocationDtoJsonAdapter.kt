/*
 * Reads and writes LogVisitRequest.LocationDto as a JSON object with latitude and longitude, both
 * through one boxed Double adapter. Neither key is required: an absent key leaves its local null,
 * unknown keys are skipped, and the DTO is built directly from whatever was found.
 */
package com.tech.bazaar.agent.data.source.remote.evrilin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest.LocationDto

internal class LogVisitRequest_LocationDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocationDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude",
      "longitude")

  /**
   * javaObjectType requests java.lang.Double rather than primitive double, matching the nullable
   * locals and properties.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "latitude")

  /**
   * 49 is the exact result length: 21 prefix characters, 27 for the name, one parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("LogVisitRequest.LocationDto").append(')') }

  override fun fromJson(reader: JsonReader): LocationDto {
    var latitude: Double? = null
    var longitude: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            latitude = doubleAdapter.fromJson(reader)
        }
        1 -> {
            longitude = doubleAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LocationDto(
        latitude = latitude,
        longitude = longitude
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written on every call, latitude first, even when a coordinate is null.
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
