/*
 * Reads and writes one polygon vertex as a JSON object with lat and lng numbers, used for each
 * element of the polygonLatLong list. Both coordinates are required: fromJson collects them in any
 * order, ignores other keys, and builds the point only after the object closes.
 */
package com.tech.bazaar.agent.data.source.remote.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ZoneDetailsResponse_PolygonCoordinatesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ZoneDetailsResponse.PolygonCoordinates>() {

    private val options = JsonReader.Options.of("lat", "lng")
    /**
     * A single Double adapter reads both lat and lng.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lat")

    override fun fromJson(reader: JsonReader): ZoneDetailsResponse.PolygonCoordinates {
        var lat: Double? = null
        var lng: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch 0 is lat and branch 1 is lng, matching the order in options; for {"lng": 2.5,
            // "lat": 1.0, "alt": 3} the alt pair is skipped and the point is (1.0, 2.5).
            when (reader.selectName(options)) {
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                1 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ZoneDetailsResponse.PolygonCoordinates(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ZoneDetailsResponse.PolygonCoordinates?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat"); doubleAdapter.toJson(writer, value_.lat)
        writer.name("lng"); doubleAdapter.toJson(writer, value_.lng)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ZoneDetailsResponse.PolygonCoordinates)"
}
