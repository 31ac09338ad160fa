/*
 * Converts between the JSON zone object and ZoneDetailsResponse for Moshi. fromJson walks the
 * object's keys once and matches each key against options by index. It holds the values in
 * nullable locals and builds the response only after endObject, so a missing required key is
 * caught at the end. toJson writes the same five keys in a fixed order and hands the polygon list
 * to a list adapter, which uses the per-point coordinate adapter.
 */
package com.tech.bazaar.agent.data.source.remote.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ZoneDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ZoneDetailsResponse>() {

    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * means renumbering those branches.
     */
    private val options = JsonReader.Options.of("zone", "town", "uc", "polygonText", "polygonLatLong")
    /**
     * One String adapter serves all four string keys; the "zone" argument only labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "zone")
    /**
     * Nullable List adapter, so polygonLatLong may be absent or JSON null without failing the
     * parse.
     */
    private val polygonListAdapter = moshi.adapter<List<ZoneDetailsResponse.PolygonCoordinates>?>(
        Types.newParameterizedType(List::class.java, ZoneDetailsResponse.PolygonCoordinates::class.java),
        emptySet(),
        "polygonLatLong",
    )

    override fun fromJson(reader: JsonReader): ZoneDetailsResponse {
        var zone: String? = null
        var town: String? = null
        var uc: String? = null
        var polygonText: String? = null
        var polygonLatLong: List<ZoneDetailsResponse.PolygonCoordinates>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their value; a key that appears
            // twice simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> zone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zone", "zone", reader)
                1 -> town = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("town", "town", reader)
                2 -> uc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uc", "uc", reader)
                3 -> polygonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("polygonText", "polygonText", reader)
                4 -> polygonLatLong = polygonListAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The JSON key "uc" fills the ucCode property; a required key that never appeared throws
        // here, e.g. an object with only zone and town fails on uc.
        return ZoneDetailsResponse(
            zone = zone ?: throw Util.missingProperty("zone", "zone", reader),
            town = town ?: throw Util.missingProperty("town", "town", reader),
            ucCode = uc ?: throw Util.missingProperty("uc", "uc", reader),
            polygonText = polygonText ?: throw Util.missingProperty("polygonText", "polygonText", reader),
            polygonLatLong = polygonLatLong,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ZoneDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zone"); stringAdapter.toJson(writer, value_.zone)
        writer.name("town"); stringAdapter.toJson(writer, value_.town)
        writer.name("uc"); stringAdapter.toJson(writer, value_.ucCode)
        writer.name("polygonText"); stringAdapter.toJson(writer, value_.polygonText)
        writer.name("polygonLatLong"); polygonListAdapter.toJson(writer, value_.polygonLatLong)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ZoneDetailsResponse)"
}
