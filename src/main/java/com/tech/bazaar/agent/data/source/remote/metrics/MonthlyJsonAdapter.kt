/*
 * Converts the monthly metrics JSON object to and from Monthly, reading both of its
 * MetricsCoreValue maps through one shared map adapter. fromJson walks the object's keys in any
 * order, keeps the last value seen for a repeated key and skips unknown keys. toJson always writes
 * both keys, in a fixed order.
 */
package com.tech.bazaar.agent.data.source.remote.metrics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MonthlyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Monthly>() {
    /**
     * Positions here are the indices matched in fromJson: 0 is coreMetrics, and 1 is the JSON key
     * categoryPushMetrics, which fills the agentCategoryTargets property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coreMetrics",
        "categoryPushMetrics")

    /**
     * Both keys reuse this one adapter because their map types are identical.
     */
    private val mapAdapter: JsonAdapter<Map<String, MetricsCoreValue>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, MetricsCoreValue::class.java), emptySet(), "coreMetrics")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Monthly").append(')')
    }

    override fun fromJson(reader: JsonReader): Monthly {
        var _reader = reader
        _reader.beginObject()
        var coreMetrics: Map<String, MetricsCoreValue>? = null
        // Each local stays null when its key is absent and no key is required, so an empty JSON
        // object yields Monthly(null, null).
        var agentCategoryTargets: Map<String, MetricsCoreValue>? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> coreMetrics = mapAdapter.fromJson(_reader)
                1 -> agentCategoryTargets = mapAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return Monthly(
            coreMetrics,
            agentCategoryTargets
        )
    }

    override fun toJson(writer: JsonWriter, value: Monthly?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coreMetrics")
        mapAdapter.toJson(writer, value.coreMetrics)
        writer.name("categoryPushMetrics")
        mapAdapter.toJson(writer, value.agentCategoryTargets)
        writer.endObject()
    }
}
