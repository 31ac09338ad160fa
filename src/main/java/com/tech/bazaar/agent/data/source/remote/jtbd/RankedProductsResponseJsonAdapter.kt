/*
 * Reads and writes a RankedProductsResponse as a JSON object of seven keys. Three delegate
 * adapters cover every field: one String adapter is shared by id, title, imageUrl and categoryId,
 * one primitive double adapter serves both prices, and one adapter handles DiscountType. fromJson
 * collects values into nullable locals as keys arrive in any order, then requires all seven.
 * toJson writes them back in the fixed options order.
 */
package com.tech.bazaar.agent.data.source.remote.jtbd

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import pricing.DiscountType

class RankedProductsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RankedProductsResponse>() {
    /**
     * Indices 0 to 6 follow this order and are matched by the branches in fromJson, so the list
     * and the branches must change together.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "actualPrice",
            "discountedPrice",
            "imageUrl",
            "categoryId",
            "discountType"
        )
    /**
     * Shared by the four String fields; the lookup is named after the first of them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * javaPrimitiveType gives double rather than java.lang.Double, and the !! cannot fail because
     * Double always has a primitive counterpart.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "actualPrice")
    /**
     * How DiscountType values are spelled in JSON depends on whichever adapter this Moshi instance
     * supplies for that type.
     */
    private val discountTypeAdapter: JsonAdapter<DiscountType> =
        moshi.adapter(DiscountType::class.java, emptySet(), "discountType")

    /**
     * An explicit null for any key fails at once through unexpectedNull, and a key absent from the
     * object fails after the loop through missingProperty. Both raise a JsonDataException carrying
     * the field name and the reader's path, so a partial product is never returned.
     */
    override fun fromJson(reader: JsonReader): RankedProductsResponse {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var actualPrice: Double? = null
        var discountedPrice: Double? = null
        var imageUrl: String? = null
        var categoryId: String? = null
        var discountType: DiscountType? = null
        while (reader.hasNext()) {
            // For {"id":"a","rank":3,...}, "id" gives 0 and fills id, while "rank" is not in
            // options, gives -1 and is dropped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unmatched name is still pending after selectName, so it must be consumed
                    // before skipValue discards the value, whether it is a scalar, an array or an
                    // object.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key simply replaces the earlier value, so the last occurrence wins.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                // actualPrice and discountedPrice are read by the same double adapter; nothing
                // here compares them or checks their range.
                2 -> actualPrice = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "actualPrice",
                        "actualPrice",
                        reader
                    )
                3 -> discountedPrice = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "discountedPrice",
                        "discountedPrice",
                        reader
                    )
                4 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "imageUrl",
                        "imageUrl",
                        reader
                    )
                5 -> categoryId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "categoryId",
                        "categoryId",
                        reader
                    )
                6 -> discountType = discountTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "discountType",
                        "discountType",
                        reader
                    )
            }
        }
        // Only after the closing brace is it known that a field never appeared, so the
        // missing-property checks must follow this call.
        reader.endObject()
        return RankedProductsResponse(
            id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ), title
                ?: throw Util.missingProperty(
                    "title",
                    "title",
                    reader
                ), actualPrice
                ?: throw Util.missingProperty(
                    "actualPrice",
                    "actualPrice",
                    reader
                ), discountedPrice
                ?: throw Util.missingProperty(
                    "discountedPrice",
                    "discountedPrice",
                    reader
                ), imageUrl
                ?: throw Util.missingProperty(
                    "imageUrl",
                    "imageUrl",
                    reader
                ), categoryId
                ?: throw Util.missingProperty(
                    "categoryId",
                    "categoryId",
                    reader
                ), discountType
                ?: throw Util.missingProperty(
                    "discountType",
                    "discountType",
                    reader
                )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RankedProductsResponse?
    ) {
        // Writing null directly is refused; wrap the adapter with nullSafe() to emit JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are always written, in options order, although the reader accepts them in
        // any order.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("actualPrice")
        doubleAdapter.toJson(writer, value_.actualPrice)
        writer.name("discountedPrice")
        doubleAdapter.toJson(writer, value_.discountedPrice)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("categoryId")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("discountType")
        discountTypeAdapter.toJson(writer, value_.discountType)
        writer.endObject()
    }

    /**
     * 44 is the label's exact length: 21 characters of prefix, 22 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(RankedProductsResponse)") }

}
