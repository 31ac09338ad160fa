/*
 * Reads and writes AggregatedOrderHistoryResponseModel as a JSON object with the keys "title" and
 * "orders". Each value goes to an adapter taken from the supplied Moshi once, at construction.
 * fromJson collects both values into nullable locals while it walks the object and builds the
 * model only after the closing brace, so key order in the input does not matter. Both keys are
 * required: a JSON null or a missing key raises an error instead of producing a partial model.
 */
package com.tech.bazaar.agent.data.source.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AggregatedOrderHistoryResponseModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AggregatedOrderHistoryResponseModel>() {
    /**
     * selectName returns the index of the matched name in this list, so the when branches 0 and 1
     * must stay in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "orders")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val ordersAdapter: JsonAdapter<List<OrderHistoryResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OrderHistoryResponse::class.java),
            emptySet(), "orders")

    override fun fromJson(reader: JsonReader): AggregatedOrderHistoryResponseModel {
        var title: String? = null
        var orders: List<OrderHistoryResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }

                1 -> {
                    orders = ordersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orders", "orders", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "title" appears twice, the later value overwrites the earlier one in the loop. A key
        // that never appears leaves its local null and fails here.
        return AggregatedOrderHistoryResponseModel(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            orders = orders ?: throw Util.missingProperty("orders", "orders", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AggregatedOrderHistoryResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("orders")
        ordersAdapter.toJson(writer, value.orders)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AggregatedOrderHistoryResponseModel)"
}
