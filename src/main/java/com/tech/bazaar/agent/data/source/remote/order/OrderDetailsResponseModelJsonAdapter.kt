/*
 * Converts OrderDetailsResponseModel to and from a JSON object of seven optional keys. One
 * nullable string adapter serves orderDate, statusTitle and statusDescription, and separate
 * adapters handle the status, number, total and item list. fromJson raises no error of its own for
 * a missing key or a JSON null: each local stays or becomes null and passes straight into the
 * constructor. toJson writes all seven names in declaration order.
 */
package com.tech.bazaar.agent.data.source.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrderDetailsResponseModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDetailsResponseModel>() {
    /**
     * This order fixes the when indices in fromJson: "orderDate" is 0 and "orderItems" is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderDate", "status", "statusTitle",
        "statusDescription", "orderNumber", "amountTotal", "orderItems")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orderDate")

    private val modelAdapter: JsonAdapter<OrderStatus?> = moshi.adapter(
            OrderStatus::class.java, emptySet(), "status")

    /**
     * javaObjectType requests the boxed Long and Double types, so these adapters can yield null
     * for a null number.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "orderNumber")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "amountTotal")

    private val listAdapter: JsonAdapter<List<OrderItemDetailsResponseModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                OrderItemDetailsResponseModel::class.java), emptySet(), "orderItems")

    override fun fromJson(reader: JsonReader): OrderDetailsResponseModel {
        var orderDate: String? = null
        var status: OrderStatus? = null
        var statusTitle: String? = null
        var statusDescription: String? = null
        var orderNumber: Long? = null
        var amountTotal: Double? = null
        // Each local starts null, so a key missing from the input, such as "amountTotal" absent
        // from {"orderNumber": 42}, leaves that field null in the result.
        var orderItems: List<OrderItemDetailsResponseModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderDate = stringAdapter.fromJson(reader)
                1 -> status = modelAdapter.fromJson(reader)
                2 -> statusTitle = stringAdapter.fromJson(reader)
                3 -> statusDescription = stringAdapter.fromJson(reader)
                4 -> orderNumber = longAdapter.fromJson(reader)
                5 -> amountTotal = doubleAdapter.fromJson(reader)
                6 -> orderItems = listAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are consumed whole, nested values included, which keeps
                    // the reader on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderDetailsResponseModel(
            orderDate = orderDate,
            status = status,
            statusTitle = statusTitle,
            statusDescription = statusDescription,
            orderNumber = orderNumber,
            amountTotal = amountTotal,
            orderItems = orderItems
        )
    }

    /**
     * A null model is rejected outright rather than written as JSON null, while the nullable
     * fields inside a model are still passed to their adapters.
     */
    override fun toJson(writer: JsonWriter, value: OrderDetailsResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("orderDate")
        stringAdapter.toJson(writer, value.orderDate)

        writer.name("status")
        modelAdapter.toJson(writer, value.status)

        writer.name("statusTitle")
        stringAdapter.toJson(writer, value.statusTitle)

        writer.name("statusDescription")
        stringAdapter.toJson(writer, value.statusDescription)

        writer.name("orderNumber")
        longAdapter.toJson(writer, value.orderNumber)

        writer.name("amountTotal")
        doubleAdapter.toJson(writer, value.amountTotal)

        writer.name("orderItems")
        listAdapter.toJson(writer, value.orderItems)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderDetailsResponseModel)"
}
