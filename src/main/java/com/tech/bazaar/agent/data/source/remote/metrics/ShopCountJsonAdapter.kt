/*
 * Converts a one-field JSON object such as {"shopCount": 3} to and from ShopCount, reading the
 * value with an Int adapter and skipping any other keys.
 */
package com.tech.bazaar.agent.data.source.remote.metrics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShopCountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShopCount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("shopCount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "shopCount")

    /**
     * The initial capacity equals the exact length of the resulting text.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ShopCount").append(')')
    }

    override fun fromJson(reader: JsonReader): ShopCount {
        var _reader = reader
        _reader.beginObject()
        var shopCount: Int? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A null shopCount value throws immediately; if the key repeats, the last value is
                // kept.
                0 -> shopCount = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("shopCount", "shopCount", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // An object without shopCount, such as {}, throws missingProperty rather than defaulting
        // to 0.
        return ShopCount(
            shopCount = shopCount ?: throw Util.missingProperty("shopCount", "shopCount", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShopCount?) {
        // Throws NullPointerException for a null ShopCount instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shopCount")
        intAdapter.toJson(writer, value.shopCount)
        writer.endObject()
    }
}
