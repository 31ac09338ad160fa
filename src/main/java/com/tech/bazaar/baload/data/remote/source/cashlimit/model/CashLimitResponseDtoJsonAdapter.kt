/*
 * Converts CashLimitResponseDto to and from JSON with Moshi's streaming reader and writer.
 * fromJson stores each field in a nullable local as its name appears and skips unknown names.
 * After the object closes, it builds the DTO and throws if any field was never seen. toJson writes
 * the four fields in a fixed order. The Double and status adapters are fetched from Moshi once, at
 * construction, and reused.
 */
package com.tech.bazaar.baload.data.remote.source.cashlimit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CashLimitResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CashLimitResponseDto>() {
    /**
     * The order of these names sets the indexes that selectName returns, from 0 for
     * collectedAmount to 3 for status, which the when branches in fromJson match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("collectedAmount", "depositedAmount", "cashInHand", "status")

    /**
     * One Double adapter serves all three amounts; a JSON null yields null, which fromJson turns
     * into an unexpectedNull error.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "collectedAmount")

    private val statusAdapter: JsonAdapter<CashLimitResponseDto.CashLimitStatus> =
        moshi.adapter(CashLimitResponseDto.CashLimitStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): CashLimitResponseDto {
        var collectedAmount: Double? = null
        var depositedAmount: Double? = null
        var cashInHand: Double? = null
        var status: CashLimitResponseDto.CashLimitStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known name, or -1 for any other; a repeated name
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> collectedAmount = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("collectedAmount", "collectedAmount", reader)
                1 -> depositedAmount = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("depositedAmount", "depositedAmount", reader)
                2 -> cashInHand = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cashInHand", "cashInHand", reader)
                3 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Both the unknown name and its value are skipped, so extra fields sent by the
                    // server leave the result unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so an object with no status key fails here
        // with missingProperty.
        return CashLimitResponseDto(
            collectedAmount = collectedAmount
                ?: throw Util.missingProperty("collectedAmount", "collectedAmount", reader),
            depositedAmount = depositedAmount
                ?: throw Util.missingProperty("depositedAmount", "depositedAmount", reader),
            cashInHand = cashInHand
                ?: throw Util.missingProperty("cashInHand", "cashInHand", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    /**
     * A null value is rejected; the adapter must be wrapped with nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CashLimitResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collectedAmount")
        doubleAdapter.toJson(writer, value.collectedAmount)
        writer.name("depositedAmount")
        doubleAdapter.toJson(writer, value.depositedAmount)
        writer.name("cashInHand")
        doubleAdapter.toJson(writer, value.cashInHand)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CashLimitResponseDto").append(')')
    }
}
