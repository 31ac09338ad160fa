/*
 * Serialises OrderDetailsRequestModel as a flat JSON object with the keys "orderNumber", "orderId"
 * and "status", and one string adapter serves both text fields. fromJson reads the keys in any
 * order into nullable locals, skips unknown names together with their values, and constructs the
 * model once the object closes. Every field is mandatory: a JSON null raises an error at its key,
 * and an absent key raises one at construction.
 */
package com.tech.bazaar.agent.data.source.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderDetailsRequestModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDetailsRequestModel>() {
    /**
     * The position of each name is the index selectName returns, matching branches 0, 1 and 2
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderNumber", "orderId", "status")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "orderNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderId")

    override fun fromJson(reader: JsonReader): OrderDetailsRequestModel {
        var orderNumber: Long? = null
        var orderId: String? = null
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderNumber = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNumber",
                            "orderNumber", reader)
                }

                1 -> {
                    orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
                            "orderId", reader)
                }
                2 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                }
                -1 -> {
                    // Skipping both the name and its value keeps the reader on the next key; for
                    // {"orderNumber":7,"extra":{"a":1},...} the whole nested object is passed
                    // over.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Duplicate keys resolve to their last occurrence, since each branch overwrites its local.
        return OrderDetailsRequestModel(
            orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber",
                    "orderNumber", reader),
            orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderDetailsRequestModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("orderNumber")
        longAdapter.toJson(writer, value.orderNumber)

        writer.name("orderId")
        stringAdapter.toJson(writer, value.orderId)

        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderDetailsRequestModel)"
}
