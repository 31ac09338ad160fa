package com.tech.bazaar.agent.data.source.remote.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for serializing and deserializing [UserLevelPromoResponse] instances.
 *
 * This adapter is responsible for converting between JSON and Kotlin objects for
 * user-level promotional data. It uses Moshi's [JsonReader] and [JsonWriter]
 * to handle field parsing.
 *
 * Expected JSON structure:
 * - `productsDetails` (List<ProductDetails>): Required.
 * - `offset` (Int): Required.
 *
 * @constructor Creates a new adapter instance with the provided [Moshi] instance.
 */
class UserLevelPromoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserLevelPromoResponse>() {

    /**
     * Index 0 is productsDetails and 1 is offset. These must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("productsDetails", "offset")
    /**
     * newParameterizedType keeps the element type, so every array element goes through the
     * ProductDetails adapter. One invalid product fails the whole response.
     */
    private val listAdapter: JsonAdapter<List<ProductDetails>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProductDetails::class.java), emptySet(),
        "productsDetails"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "offset"
    )

    /**
     * Deserializes a JSON object into a [UserLevelPromoResponse] instance.
     *
     * @param reader The [JsonReader] to read JSON from.
     * @return A new [UserLevelPromoResponse] instance.
     * @throws Exception If required properties `productsDetails` or `offset` are missing.
     */
    override fun fromJson(reader: JsonReader): UserLevelPromoResponse {
        var _productsDetails: List<ProductDetails>? = null
        var _offset: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array is accepted and yields an empty list. Only null or an absent
                    // key fails.
                    _productsDetails =
                        listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "productsDetails",
                            "productsDetails",
                            reader
                        )
                }

                1 -> {
                    // Read through nextInt, so 2.5 or a value beyond Int range is rejected rather
                    // than rounded.
                    _offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "offset",
                        "offset",
                        reader
                    )
                }

                -1 -> {
                    // Extra response fields are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checked in argument order, so "{}" reports productsDetails as missing before offset.
        return UserLevelPromoResponse(
            productsDetails = _productsDetails
                ?: throw Util.missingProperty(
                    "productsDetails",
                    "productsDetails",
                    reader
                ),
            offset = _offset ?: throw Util.missingProperty("offset", "offset", reader)
        )
    }

    /**
     * Serializes a [UserLevelPromoResponse] object into a JSON object.
     *
     * @param writer The [JsonWriter] to write JSON to.
     * @param value The [UserLevelPromoResponse] instance to serialize.
     * @throws NullPointerException If [value] is null.
     */
    override fun toJson(writer: JsonWriter, value: UserLevelPromoResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // The second also closes the object only after both pairs are written.
        writer.beginObject().also {
            writer.name("productsDetails")
            listAdapter.toJson(writer, value.productsDetails)

            writer.name("offset")
            intAdapter.toJson(writer, value.offset)
        }.also {
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserLevelPromoResponse)"
}
