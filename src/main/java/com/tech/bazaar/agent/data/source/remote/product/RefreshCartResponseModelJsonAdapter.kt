/*
 * Converts RefreshCartResponseModel to and from JSON with Moshi. A child adapter for each field
 * type is fetched from the Moshi instance once, when the adapter is built. fromJson reads the keys
 * in any order into local nullable variables, then checks the required ones and builds the model.
 * toJson writes all six keys in a fixed order. The keys in options and the branch numbers in
 * fromJson must stay in the same order.
 */
package com.tech.bazaar.agent.data.source.remote.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshCartResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshCartResponseModel>() {
    /**
     * selectName returns a key's index in this list, or -1 for any other key, which is then
     * skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "newActualPrice", "newDiscountedPrice",
        "newRetailPrice", "inventoryStatus", "availableStock")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The boxed Double type lets a JSON null read as null, and this one adapter serves all three
     * price fields.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "newActualPrice")

    private val inventoryStatusAdapter: JsonAdapter<RefreshCartResponseModel.InventoryStatus> =
        moshi.adapter(RefreshCartResponseModel.InventoryStatus::class.java, emptySet(), "inventoryStatus")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "availableStock")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RefreshCartResponseModel").append(')')
    }

    override fun fromJson(reader: JsonReader): RefreshCartResponseModel {
        reader.beginObject()

        var id: String? = null
        var newActualPrice: Double? = null
        var newDiscountedPrice: Double? = null
        var newRetailPrice: Double? = null
        var inventoryStatus: RefreshCartResponseModel.InventoryStatus? = null
        var availableStock: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for id, inventoryStatus or availableStock fails at once. An
                // absent key fails only after the object ends. If a key repeats, its last value
                // wins.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                // Prices accept null and also stay null when their key is absent.
                1 -> newActualPrice = nullableDoubleAdapter.fromJson(reader)
                2 -> newDiscountedPrice = nullableDoubleAdapter.fromJson(reader)
                3 -> newRetailPrice = nullableDoubleAdapter.fromJson(reader)
                4 -> inventoryStatus = inventoryStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inventoryStatus", "inventoryStatus", reader)
                5 -> availableStock = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableStock", "availableStock", reader)
            }
        }
        reader.endObject()

        // Example: {"id":"a","inventoryStatus":"IN_STOCK"} reaches this point with availableStock
        // still null, so missingProperty is thrown for it.
        return RefreshCartResponseModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            newActualPrice = newActualPrice,
            newDiscountedPrice = newDiscountedPrice,
            newRetailPrice = newRetailPrice,
            inventoryStatus = inventoryStatus ?: throw Util.missingProperty("inventoryStatus", "inventoryStatus", reader),
            availableStock = availableStock ?: throw Util.missingProperty("availableStock", "availableStock", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RefreshCartResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        // Null prices are passed on as null; whether the key then appears depends on the writer's
        // serializeNulls setting.
        writer.name("newActualPrice")
        nullableDoubleAdapter.toJson(writer, value.newActualPrice)
        writer.name("newDiscountedPrice")
        nullableDoubleAdapter.toJson(writer, value.newDiscountedPrice)
        writer.name("newRetailPrice")
        nullableDoubleAdapter.toJson(writer, value.newRetailPrice)
        writer.name("inventoryStatus")
        inventoryStatusAdapter.toJson(writer, value.inventoryStatus)
        writer.name("availableStock")
        longAdapter.toJson(writer, value.availableStock)
        writer.endObject()
    }
}
