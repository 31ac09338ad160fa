package com.tech.bazaar.agent.data.source.remote.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for serializing and deserializing [ProductDetails] instances.
 *
 * This adapter handles conversion between JSON and the [ProductDetails] object,
 * supporting primitive and string types with strict null checking.
 *
 * Expected JSON structure:
 * - `id` (String): Required
 * - `title` (String): Required
 * - `actualPrice` (Double): Required
 * - `discountedPrice` (Double): Required
 * - `imageUrl` (String): Required
 * - `categoryId` (String): Required
 *
 * @constructor Creates a new adapter instance with the provided [Moshi] instance.
 */
class ProductDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetails>() {

    /**
     * Indices 0 to 5 follow this order and must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "actualPrice", "discountedPrice", "imageUrl", "categoryId"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Both prices share this adapter. A whole number in the JSON such as 120 still reads as 120.0.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "actualPrice")

    /**
     * Deserializes JSON input into a [ProductDetails] instance.
     *
     * @param reader The [JsonReader] to read JSON from.
     * @return A new [ProductDetails] instance.
     * @throws Exception If any required properties are missing or null during deserialization.
     */
    override fun fromJson(reader: JsonReader): ProductDetails {
        var _id: String? = null
        var _title: String? = null
        var _actualPrice: Double? = null
        var _discountedPrice: Double? = null
        var _imageUrl: String? = null
        var _categoryId: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Every field rejects an explicit null, because no property of ProductDetails is
                // nullable.
                0 -> _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> _title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )

                2 -> _actualPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "actualPrice",
                    "actualPrice",
                    reader
                )

                // A repeated key overwrites the earlier value, so the last occurrence of each
                // price is kept.
                3 -> _discountedPrice = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("discountedPrice", "discountedPrice", reader)

                4 -> _imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageUrl",
                    "imageUrl",
                    reader
                )

                5 -> _categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "categoryId",
                    "categoryId",
                    reader
                )

                -1 -> {
                    // Unknown keys are skipped so that extra fields added to the response do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace. Without it the list parser reading the next product would
        // start mid-object.
        reader.endObject()
        // Missing fields are checked in argument order, so "{}" reports id first even when several
        // are absent.
        return ProductDetails(
            id = _id ?: throw Util.missingProperty("id", "id", reader),
            title = _title ?: throw Util.missingProperty("title", "title", reader),
            actualPrice = _actualPrice ?: throw Util.missingProperty(
                "actualPrice",
                "actualPrice",
                reader
            ),
            discountedPrice = _discountedPrice ?: throw Util.missingProperty(
                "discountedPrice",
                "discountedPrice",
                reader
            ),
            imageUrl = _imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            categoryId = _categoryId ?: throw Util.missingProperty(
                "categoryId",
                "categoryId",
                reader
            )
        )
    }

    /**
     * Serializes a [ProductDetails] instance into JSON output.
     *
     * @param writer The [JsonWriter] to write JSON to.
     * @param value The [ProductDetails] object to serialize.
     * @throws NullPointerException If [value] is null.
     */
    override fun toJson(writer: JsonWriter, value: ProductDetails?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Output order is fixed as written here, whatever order the input used.
        writer.beginObject().also {
            writer.name("id")
            stringAdapter.toJson(writer, value.id)

            writer.name("title")
            stringAdapter.toJson(writer, value.title)

            writer.name("actualPrice")
            // JsonWriter rejects NaN and infinite values unless it is lenient, so such a price
            // fails at this point.
            doubleAdapter.toJson(writer, value.actualPrice)

            writer.name("discountedPrice")
            doubleAdapter.toJson(writer, value.discountedPrice)

            writer.name("imageUrl")
            stringAdapter.toJson(writer, value.imageUrl)

            writer.name("categoryId")
            stringAdapter.toJson(writer, value.categoryId)
        }.also {
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductDetails)"
}
