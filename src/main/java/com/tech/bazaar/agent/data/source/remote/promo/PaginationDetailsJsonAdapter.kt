package com.tech.bazaar.agent.data.source.remote.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for serializing and deserializing [PaginationDetails] instances.
 *
 * This adapter handles conversion between JSON and the [PaginationDetails] object,
 * using Moshi's parsing APIs. It expects the JSON field:
 * - `offset` (Int): Required; must be present and non-null.
 *
 * @constructor Creates an adapter for [PaginationDetails] using the given [Moshi] instance.
 */
class PaginationDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PaginationDetails>() {

    /**
     * Only "offset" is recognised. selectName gives 0 for it and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offset")
    /**
     * This adapter reads with nextInt, so a fractional value such as 1.5, or one outside Int
     * range, fails instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "offset"
    )

    /**
     * Deserializes JSON into a [PaginationDetails] instance.
     *
     * @param reader The [JsonReader] positioned at the start of the object.
     * @return A new [PaginationDetails] instance.
     * @throws Exception If required properties are missing or `null`.
     */
    override fun fromJson(reader: JsonReader): PaginationDetails {
        var _offset: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null offset fails here. An absent one passes the loop and fails in
                // missingProperty below.
                0 -> _offset =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "offset",
                        "offset",
                        reader
                    )

                -1 -> {
                    // Unknown keys are skipped by name and value so the reader stays aligned for
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PaginationDetails(
            offset = _offset ?: throw Util.missingProperty(
                "offset",
                "offset",
                reader
            )
        )
    }

    /**
     * Serializes a [PaginationDetails] instance into JSON.
     *
     * @param writer The [JsonWriter] to write the output.
     * @param value The [PaginationDetails] object to serialize; must not be null.
     * @throws NullPointerException If [value] is null.
     */
    override fun toJson(writer: JsonWriter, value: PaginationDetails?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // The first also writes the pair inside the open object. The second closes it only after
        // that block has run.
        writer.beginObject().also {
            writer.name("offset")
            intAdapter.toJson(writer, value.offset)
        }.also { writer.endObject() }
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaginationDetails)"
}
