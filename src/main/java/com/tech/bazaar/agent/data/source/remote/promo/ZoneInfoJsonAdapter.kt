/*
 * Converts ZoneInfo to and from a JSON object by streaming with Moshi's JsonReader and JsonWriter.
 * fromJson matches each key against a fixed options list and reads every value through one shared
 * String adapter. It skips unknown keys and builds ZoneInfo only after the object closes, failing
 * when any of the four fields is null or absent. toJson writes the four keys in a fixed order and
 * rejects a null value.
 */
package com.tech.bazaar.agent.data.source.remote.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ZoneInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ZoneInfo>() {
    /**
     * selectName returns an index into this list, so the order here must match the 0 to 3 branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ucId", "townId", "zoneId", "cityId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ucId")

    public override fun fromJson(reader: JsonReader): ZoneInfo {
        var ucId: String? = null
        var townId: String? = null
        var zoneId: String? = null
        var cityId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit JSON null throws
            // unexpectedNull at once, whereas a key that never appears is caught only after
            // endObject, by missingProperty.
            when (reader.selectName(options)) {
                0 -> ucId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ucId",
                    "ucId", reader)
                1 -> townId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("townId",
                    "townId", reader)
                2 -> zoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneId",
                    "zoneId", reader)
                3 -> cityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId",
                    "cityId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value discards the unknown key together with
                    // its whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ZoneInfo(
            ucId = ucId ?: throw Util.missingProperty("ucId", "ucId", reader),
            townId = townId ?: throw Util.missingProperty("townId", "townId", reader),
            zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
            cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ZoneInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ucId")
        stringAdapter.toJson(writer, value_.ucId)
        writer.name("townId")
        stringAdapter.toJson(writer, value_.townId)
        writer.name("zoneId")
        stringAdapter.toJson(writer, value_.zoneId)
        writer.name("cityId")
        stringAdapter.toJson(writer, value_.cityId)
        writer.endObject()
    }

    /**
     * The 30 is only the starting capacity of the builder; the result is fixed text naming
     * ZoneInfo.
     */
    public override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("ZoneInfo").append(')') }
}
