/*
 * Converts between a JSON object and an `OrderHistoryResponse`, and all six of its fields must be
 * present and non-null. `fromJson` matches each key against `options` by index and reads the value
 * with a string, long or double adapter. It collects the values in locals and builds the response
 * only after the object is closed. `toJson` writes the same six keys in a fixed order. All three
 * value adapters are taken from the `Moshi` instance once, at construction.
 */
package com.tech.bazaar.agent.data.source.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderHistoryResponse>() {

    /**
     * The position of each name here is the index `selectName` returns, and the `when` branches in
     * `fromJson` depend on it, so reordering this list means renumbering those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "orderNumber", "date",
        "amountTotal", "status", "itemCount")

    /**
     * This single adapter reads and writes `id`, `date` and `status`.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * This uses the primitive long type and is shared by `orderNumber` and `itemCount`.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "orderNumber")

    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
        emptySet(), "amountTotal")

    /**
     * The capacity of 42 equals the result's length: 21 characters of prefix, 20 of type name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("OrderHistoryResponse")
                .append(')') }

    override fun fromJson(reader: JsonReader): OrderHistoryResponse {
        // Each local starts as null so that, after the loop, null means the key never appeared.
        var id: String? = null
        var orderNumber: Long? = null
        var date: String? = null
        var amountTotal: Double? = null
        var status: String? = null
        var itemCount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key that is not in `options` gives -1, and its name and value are both
                    // skipped, so unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a known key fails right away with `unexpectedNull`. If
                // a key appears twice, the later value overwrites the earlier one.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> orderNumber = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNumber",
                    "orderNumber", reader)
                2 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
                    "date", reader)
                3 -> amountTotal = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountTotal",
                    "amountTotal", reader)
                4 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                5 -> itemCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemCount",
                    "itemCount", reader)
            }
        }
        // The object must be fully consumed before the reader moves on to whatever follows it.
        reader.endObject()
        // Any field still null here was never seen, and the checks run in argument order. For
        // example, `{"id":"a"}` fails with `missingProperty` for `orderNumber`.
        return OrderHistoryResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "orderNumber",
                reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            amountTotal = amountTotal ?: throw Util.missingProperty("amountTotal", "amountTotal",
                reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            itemCount = itemCount ?: throw Util.missingProperty("itemCount", "itemCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderHistoryResponse?) {
        // A null value is rejected, and only a `nullSafe()` wrapper lets null through.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("orderNumber")
        longAdapter.toJson(writer, value.orderNumber)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("amountTotal")
        doubleAdapter.toJson(writer, value.amountTotal)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("itemCount")
        longAdapter.toJson(writer, value.itemCount)
        writer.endObject()
    }
}
