/*
 * Converts TaxModel to and from JSON with Moshi. fromJson reads the four optional keys in any
 * order into locals and records in a bit mask which keys were seen. When all four keys are present
 * it calls the primary constructor. Otherwise it calls Kotlin's defaults constructor through
 * reflection, so absent fields get their declared defaults. toJson writes all four keys in a fixed
 * order.
 */
package com.tech.bazaar.agent.data.source.remote.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TaxModelJsonAdapter(moshi: Moshi) : JsonAdapter<TaxModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "taxType", "amountType", "amount")

    /**
     * A nullable String adapter, so a null id, taxType or amountType reads as null; the three
     * string fields share it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    /**
     * Caches the reflected defaults constructor after its first lookup; threads that race may each
     * look it up before one result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<TaxModel>? = null

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("TaxModel").append(')')
        }

    override fun fromJson(reader: JsonReader): TaxModel {
        reader.beginObject()

        var id: String? = null
        var taxType: String? = null
        var amountType: String? = null
        var amount: Double? = null
        // Each property read clears its bit; the defaults constructor fills in the rest.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    taxType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    amountType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    amount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means bits 0 to 3 were all cleared, so every key appeared. Example: a body
        // with only id and amount leaves 0xFFFFFFF6, and bits 1 and 2 send taxType and amountType
        // to their defaults.
        if (mask0 == 0xFFFFFFF0.toInt()) {
            return TaxModel (
                id = id,
                taxType = taxType,
                amountType = amountType,
                amount = amount
            )
        } else {
            // The signature is the four property types, then the Int mask, then the marker
            // parameter that the defaults constructor takes.
            val localConstructor: Constructor<TaxModel> = this.constructorRef ?:
                TaxModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask is passed on unchanged, and null fills the marker slot.
            return localConstructor.newInstance(
                id,
                taxType,
                amountType,
                amount,
                mask0,
                null
            )
        }

    }

    override fun toJson(writer: JsonWriter, value: TaxModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("taxType")
        stringAdapter.toJson(writer, value.taxType)
        writer.name("amountType")
        stringAdapter.toJson(writer, value.amountType)
        writer.name("amount")
        // Null fields are written as JSON null; whether the key then appears depends on the
        // writer's serializeNulls setting.
        nullableDoubleAdapter.toJson(writer, value.amount)
        writer.endObject()
    }
}
