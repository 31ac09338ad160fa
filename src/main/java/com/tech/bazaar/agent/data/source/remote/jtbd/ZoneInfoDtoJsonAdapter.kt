package com.tech.bazaar.agent.data.source.remote.jtbd

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [ZoneInfoDto].
 */
class ZoneInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ZoneInfoDto>() {

    /**
     * selectName returns the index of a name in this list, so 0 is cityId through 3 is ucId, and
     * every other key gives -1. Reordering this list breaks the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cityId", "zoneId", "townId", "ucId")
    /**
     * One String adapter is shared by all four fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cityId")

    /**
     * Reads a [ZoneInfoDto] from the provided JSON input.
     *
     * Iterates over the JSON fields defined in [options] and assigns values
     * to corresponding nullable variables. After reading, checks for any missing
     * required properties and throws an appropriate exception.
     *
     * @param reader The [JsonReader] used to parse the JSON input.
     * @return A [ZoneInfoDto] instance populated with the parsed values.
     * @throws Exception If any required fields are missing or if a null value is encountered for a non-nullable property.
     */
    override fun fromJson(reader: JsonReader): ZoneInfoDto {
        var cityId: String? = null
        var zoneId: String? = null
        var townId: String? = null
        var ucId: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once. A repeated key overwrites the earlier
                // value, so the last occurrence wins.
                0 -> cityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cityId",
                    "cityId",
                    reader
                )

                1 -> zoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "zoneId",
                    "zoneId",
                    reader
                )

                2 -> townId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "townId",
                    "townId",
                    reader
                )

                3 -> ucId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ucId",
                    "ucId",
                    reader
                )

                -1 -> {
                    // Both the name and the value must be consumed, or the next selectName would
                    // land on the unread value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace so the caller's reader is left just past this object.
        reader.endObject()
        // Checks run in argument order, so an empty object "{}" reports cityId as the missing
        // property.
        return ZoneInfoDto(
            cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
            zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
            townId = townId ?: throw Util.missingProperty("townId", "townId", reader),
            ucId = ucId ?: throw Util.missingProperty("ucId", "ucId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ZoneInfoDto?) {
        // This adapter never writes a JSON null for the whole object. Nullable values need
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cityId")
        stringAdapter.toJson(writer, value.cityId)
        writer.name("zoneId")
        stringAdapter.toJson(writer, value.zoneId)
        writer.name("townId")
        stringAdapter.toJson(writer, value.townId)
        writer.name("ucId")
        stringAdapter.toJson(writer, value.ucId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ZoneInfoDto)"
}
