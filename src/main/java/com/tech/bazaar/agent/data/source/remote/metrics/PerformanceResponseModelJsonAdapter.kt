/*
 * Converts the top-level metrics response to and from PerformanceResponseModel. It delegates the
 * DAILY object to a Performance adapter and the MONTHLY object to a Monthly adapter, both obtained
 * from the same Moshi instance. Both keys are required when reading and both are always written.
 */
package com.tech.bazaar.agent.data.source.remote.metrics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PerformanceResponseModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PerformanceResponseModel>() {
    /**
     * The index order matches the when in fromJson: 0 is DAILY and 1 is MONTHLY.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DAILY",
        "MONTHLY")

    private val performanceAdapter: JsonAdapter<Performance> = moshi.adapter(Performance::class.java, emptySet(), "daily")

    private val monthlyAdapter: JsonAdapter<Monthly> = moshi.adapter(Monthly::class.java, emptySet(), "monthly")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PerformanceResponseModel").append(')')
    }

    override fun fromJson(reader: JsonReader): PerformanceResponseModel {
        var _reader = reader
        _reader.beginObject()
        var daily: Performance? = null
        var monthly: Monthly? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A key present with a null value throws unexpectedNull at once; a repeated key
                // overwrites the earlier value.
                0 -> daily = performanceAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("daily", "DAILY", _reader)
                1 -> monthly = monthlyAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("monthly", "MONTHLY", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // A key never seen throws missingProperty, which reports both the Kotlin name and the JSON
        // name; daily is checked before monthly.
        return PerformanceResponseModel(
            daily = daily ?: throw Util.missingProperty("daily", "DAILY", _reader),
            monthly = monthly ?: throw Util.missingProperty("monthly", "MONTHLY", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PerformanceResponseModel?) {
        // Null input is rejected; callers that need to write nulls wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DAILY")
        performanceAdapter.toJson(writer, value.daily)
        writer.name("MONTHLY")
        monthlyAdapter.toJson(writer, value.monthly)
        writer.endObject()
    }
}
