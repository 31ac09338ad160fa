/*
 * Converts between a JSON object and an `OrderItemDetailsResponseModel`, and every field is
 * optional. `fromJson` maps each key to its index in `options` and reads the value with a string,
 * `Int` or `Double` adapter. Keys that never appear or hold null leave their field null, and
 * unknown keys are skipped. `toJson` writes all eight keys in a fixed order and hands each value,
 * null or not, to its field adapter.
 */
package com.tech.bazaar.agent.data.source.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderItemDetailsResponseModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderItemDetailsResponseModel>() {

    /**
     * The `when` branches in `fromJson` are keyed to these positions, from 0 for `id` through 7
     * for `statusDescription`.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl", "name",
        "orderedQuantity", "deliveredQuantity", "returnedQuantity", "subTotal",
        "statusDescription")

    /**
     * This adapter is shared by `id`, `imageUrl`, `name` and `statusDescription`, and it is typed
     * nullable to match the model.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * `javaObjectType` gives the boxed Integer, so a null quantity can be carried. The long
     * adapter in the history adapter uses the primitive type instead.
     */
    val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "orderedQuantity")

    val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "subTotal")

    /**
     * The capacity of 51 is the result's length: 21 characters of prefix, 29 of type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("OrderItemDetailsResponseModel")
                .append(')') }

    override fun fromJson(reader: JsonReader): OrderItemDetailsResponseModel {
        var id: String? = null
        var imageUrl: String? = null
        var name: String? = null
        var orderedQuantity: Int? = null
        var deliveredQuantity: Int? = null
        var returnedQuantity: Int? = null
        var subTotal: Double? = null
        var statusDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys, where the index is -1, are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null is stored as-is with no error. A duplicate key overwrites the
                // earlier value.
                0 -> id = stringAdapter.fromJson(reader)
                1 -> imageUrl = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> orderedQuantity = integerAdapter.fromJson(reader)
                4 -> deliveredQuantity = integerAdapter.fromJson(reader)
                5 -> returnedQuantity = integerAdapter.fromJson(reader)
                6 -> subTotal = doubleAdapter.fromJson(reader)
                7 -> statusDescription = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No presence checks are made, so an empty object `{}` yields a model with all eight
        // fields null.
        return OrderItemDetailsResponseModel(
            id = id,
            imageUrl = imageUrl,
            name = name,
            orderedQuantity = orderedQuantity,
            deliveredQuantity = deliveredQuantity,
            returnedQuantity = returnedQuantity,
            subTotal = subTotal,
            statusDescription = statusDescription
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderItemDetailsResponseModel?) {
        // A null model is rejected outright, and only a `nullSafe()` wrapper can write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("orderedQuantity")
        integerAdapter.toJson(writer, value.orderedQuantity)
        writer.name("deliveredQuantity")
        integerAdapter.toJson(writer, value.deliveredQuantity)
        writer.name("returnedQuantity")
        integerAdapter.toJson(writer, value.returnedQuantity)
        writer.name("subTotal")
        doubleAdapter.toJson(writer, value.subTotal)
        writer.name("statusDescription")
        stringAdapter.toJson(writer, value.statusDescription)
        writer.endObject()
    }
}
