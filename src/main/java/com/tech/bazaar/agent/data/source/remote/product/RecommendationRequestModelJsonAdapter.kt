/*
 * Converts RecommendationRequestModel to and from a two-key JSON object with Moshi. The channel
 * goes to a String adapter and the zone to whatever adapter Moshi supplies for ZoneInfoModel.
 * fromJson accepts the keys in any order and skips unknown ones. It builds the model only after
 * both values were seen. toJson writes customerChannel and then zoneInfo.
 */
package com.tech.bazaar.agent.data.source.remote.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.tech.bazaar.agent.data.source.remote.base.ZoneInfoModel

@Suppress("DEPRECATION")
class RecommendationRequestModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendationRequestModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "customerChannel",
        "zoneInfo"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "customerChannel")
    private val zoneInfoModelAdapter: JsonAdapter<ZoneInfoModel> = moshi.adapter(ZoneInfoModel::class.java, emptySet(), "zoneInfo")

    override fun fromJson(reader: JsonReader): RecommendationRequestModel {
        var customerChannel: String? = null
        var zoneInfo: ZoneInfoModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws immediately through unexpectedNull, before the
                // later missing-property check.
                0 -> customerChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerChannel", "customerChannel", reader)
                1 -> zoneInfo = zoneInfoModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneInfo", "zoneInfo", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With no defaulted parameters there is no mask or reflection, so the primary constructor
        // is always used. A key absent from the JSON throws missingProperty here.
        return RecommendationRequestModel(
            customerChannel = customerChannel ?: throw Util.missingProperty("customerChannel", "customerChannel", reader),
            zoneInfo = zoneInfo ?: throw Util.missingProperty("zoneInfo", "zoneInfo", reader)
        )
    }

    /**
     * A null model is rejected outright; a caller that needs null support must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RecommendationRequestModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerChannel")
        stringAdapter.toJson(writer, value.customerChannel)
        writer.name("zoneInfo")
        zoneInfoModelAdapter.toJson(writer, value.zoneInfo)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RecommendationRequestModel").append(')')
    }
}
