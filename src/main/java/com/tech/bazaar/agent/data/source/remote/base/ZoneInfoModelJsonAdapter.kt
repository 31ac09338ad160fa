/*
 * Converts a ZoneInfoModel to and from a JSON object with four keys. Each key is a required
 * non-null string, and all four use one shared String adapter. fromJson collects values into local
 * slots as keys arrive in any order. It builds the model only after endObject, once every slot is
 * checked as filled. toJson writes the keys back in a fixed order.
 */
package com.tech.bazaar.agent.data.source.remote.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ZoneInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ZoneInfoModel>() {

    /**
     * selectName returns a name's position in this list, from 0 for ucId to 3 for cityId, and the
     * when branches in fromJson depend on these positions.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ucId", "townId", "zoneId", "cityId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "ucId"
    )


    override fun fromJson(reader: JsonReader): ZoneInfoModel {
        reader.beginObject()
        var ucId: String? = null
        var townId: String? = null
        var zoneId: String? = null
        var cityId: String? = null
        while (reader.hasNext()) {
            val id = reader.selectName(options)
            when (id) {
                -1 -> {
                    // Unknown keys give -1, and both the name and its value are skipped so the
                    // reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, while an absent key is
                    // only caught after the loop; a repeated key overwrites the earlier value.
                    ucId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "ucId",
                            "ucId", reader
                        )
                }
                1 -> {
                    townId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("townId", "townId", reader)
                }
                2 -> zoneId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "zoneId", "zoneId",
                        reader
                    )
                3 -> cityId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "cityId", "cityId",
                        reader
                    )
            }
        }
        reader.endObject()
        // A slot still null here means its key never appeared, so missingProperty is thrown for
        // the first such field in parameter order.
        return ZoneInfoModel(
            ucId = ucId ?: throw Util.missingProperty("ucId", "ucId", reader),
            townId = townId ?: throw Util.missingProperty("townId", "townId", reader),
            zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
            cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ZoneInfoModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write " +
                        "nullable values."
            )
        }
        writer.beginObject()
        writer.name("ucId")
        stringAdapter.toJson(writer, value.ucId)
        writer.name("townId")
        stringAdapter.toJson(writer, value.townId)
        writer.name("zoneId")
        stringAdapter.toJson(writer, value.zoneId)
        writer.name("cityId")
        stringAdapter.toJson(writer, value.cityId)
        writer.endObject()
    }

    /**
     * 35 is the exact output length: 21 characters of prefix, 13 for the model name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(")
            append("ZoneInfoModel")
            append(')')
        }

}
