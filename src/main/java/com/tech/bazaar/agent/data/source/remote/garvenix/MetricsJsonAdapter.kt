/*
 * Converts a single Metrics entry to and from a JSON object. fromJson reads the six keys in any
 * order into nullable locals and skips unknown keys. It rejects an explicit null at once and a
 * missing key after the object closes. toJson writes all six keys in declaration order, reusing
 * one String adapter for the four text fields and the Moshi-supplied adapters for the ReportType
 * and TrendDirection values.
 */
package com.tech.bazaar.agent.data.source.remote.garvenix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.model2.ReportType
import app.model2.TrendDirection

class MetricsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Metrics>() {

    /**
     * Positions 0 to 5 here must match the branch numbers in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "primaryTitle",
            "primaryValue",
            "secondaryTitle",
            "secondaryValue",
            "additionalInfo"
        )

    /**
     * Whatever adapter the Moshi instance resolves for ReportType; how values map is decided
     * there.
     */
    private val typeAdapter: JsonAdapter<ReportType> =
        moshi.adapter(ReportType::class.java, emptySet(), "type")

    /**
     * Shared by primaryTitle, primaryValue, secondaryTitle and secondaryValue; the "primaryTitle"
     * argument only labels it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "primaryTitle")

    private val additionalInfoAdapter: JsonAdapter<TrendDirection> =
        moshi.adapter(TrendDirection::class.java, emptySet(), "additionalInfo")

    override fun fromJson(reader: JsonReader): Metrics {

        var type: ReportType? = null
        var primaryTitle: String? = null
        var primaryValue: String? = null
        var secondaryTitle: String? = null
        var secondaryValue: String? = null
        var additionalInfo: TrendDirection? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so when "type" appears twice the last
            // one is kept.
            when (reader.selectName(options)) {

                // A JSON null for any of these keys fails at once with the key's name instead of
                // surfacing later as a missing property.
                0 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> primaryTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("primaryTitle", "primaryTitle", reader)
                2 -> primaryValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("primaryValue", "primaryValue", reader)
                3 -> secondaryTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("secondaryTitle", "secondaryTitle", reader)
                4 -> secondaryValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("secondaryValue", "secondaryValue", reader)
                5 -> additionalInfo = additionalInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("additionalInfo", "additionalInfo", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Missing keys are checked in declaration order, so an object lacking both primaryValue
        // and additionalInfo reports primaryValue.
        return Metrics(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            primaryTitle = primaryTitle ?: throw Util.missingProperty("primaryTitle", "primaryTitle", reader),
            primaryValue = primaryValue ?: throw Util.missingProperty("primaryValue", "primaryValue", reader),
            secondaryTitle = secondaryTitle ?: throw Util.missingProperty("secondaryTitle", "secondaryTitle", reader),
            secondaryValue = secondaryValue ?: throw Util.missingProperty("secondaryValue", "secondaryValue", reader),
            additionalInfo = additionalInfo ?: throw Util.missingProperty("additionalInfo", "additionalInfo", reader)
        )
    }

    /**
     * A null Metrics is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Metrics?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written because no property is nullable.
        writer.beginObject()

        writer.name("type")
        typeAdapter.toJson(writer, value.type)

        writer.name("primaryTitle")
        stringAdapter.toJson(writer, value.primaryTitle)

        writer.name("primaryValue")
        stringAdapter.toJson(writer, value.primaryValue)

        writer.name("secondaryTitle")
        stringAdapter.toJson(writer, value.secondaryTitle)

        writer.name("secondaryValue")
        stringAdapter.toJson(writer, value.secondaryValue)

        writer.name("additionalInfo")
        additionalInfoAdapter.toJson(writer, value.additionalInfo)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Metrics)"
}
