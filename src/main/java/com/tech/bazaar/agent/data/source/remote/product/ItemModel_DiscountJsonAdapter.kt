/*
 * Converts ItemModel.Discount to and from a JSON object with a string type and a numeric value,
 * both of which have defaults in the class. fromJson clears a mask bit for each key seen and
 * rejects explicit nulls. It uses the direct constructor when both keys appeared, or the cached
 * reflective default-argument constructor otherwise. toJson always writes both keys.
 */
package com.tech.bazaar.agent.data.source.remote.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ItemModel_DiscountJsonAdapter(moshi: Moshi) : JsonAdapter<ItemModel.Discount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "type",
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(
        Float::class.java,
        emptySet(),
        "value",
    )

    override fun fromJson(reader: JsonReader): ItemModel.Discount {
        var type: String? = null
        // Starts at 0f rather than null; when value is absent its mask bit stays set, so the
        // constructor's default is used whatever this holds.
        var value_: Float? = 0f

        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                    mask0 = mask0 and -2
                }
                1 -> {
                    // A JSON null for value throws here rather than falling back to 0f.
                    value_ = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__",
                        "value",
                        reader,
                    )
                    mask0 = mask0 and -3
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 were cleared, so both keys appeared and the casts cannot fail.
        return if (mask0 == -4) {
            ItemModel.Discount(
                type = type as String,
                value = value_ as Float,
            )
        } else {
            // Example: {"value":5} leaves mask0 at -2 with bit 0 set, so the constructor ignores
            // the null type and uses VALUE.
            val constructorRef = this.constructorRef
                ?: ItemModel.Discount::class.java.getDeclaredConstructor(
                    String::class.java,
                    Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            constructorRef.newInstance(
                type,
                value_,
                mask0,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<ItemModel.Discount>? = null

    override fun toJson(writer: JsonWriter, value_: ItemModel.Discount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        floatAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("ItemModel.Discount")
        append(')')
    }
}
