/*
 * Reads and writes the slab object, in which discountUnit and discountCap may be absent from the
 * JSON. fromJson scans the keys into locals and records in mask0 which of those two fields
 * appeared. When both appeared it calls the primary constructor; otherwise it calls the Kotlin
 * defaults constructor, found by reflection, which substitutes the declared defaults wherever a
 * bit is still set. toJson always writes all four keys, so a slab read with defaults is written
 * back with explicit values.
 */
package com.tech.bazaar.agent.data.source.remote.jtbd

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import promo.PromoDiscountUnit

internal class CategoryLevelPromoDetails_CategoryLevelPromoSlabJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryLevelPromoDetails.CategoryLevelPromoSlab>() {
    @Volatile
    private var constructorRef: Constructor<CategoryLevelPromoDetails.CategoryLevelPromoSlab>? = null

    /**
     * The index order (0 amount, 1 discount, 2 discountUnit, 3 discountCap) must match the when
     * branches, and indices 2 and 3 also select mask bits 4 and 8.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "amount",
            "discount",
            "discountUnit",
            "discountCap",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "amount",
        )

    /**
     * This adapter is shared by discount and discountCap, and a JSON null for either throws
     * instead of becoming 0.0.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java,
            emptySet(),
            "discount",
        )

    private val discountUnitAdapter: JsonAdapter<PromoDiscountUnit> =
        moshi.adapter(
            PromoDiscountUnit::class.java,
            emptySet(),
            "discountUnit",
        )

    override fun fromJson(
        reader: JsonReader,
    ): CategoryLevelPromoDetails.CategoryLevelPromoSlab {
        var amount: String? = null
        var discount: Double? = null
        var discountUnit: PromoDiscountUnit? = null
        // Starts at 0.0 because it is always passed to a constructor. When its mask bit stays set,
        // the defaults constructor uses the declared default instead.
        var discountCap: Double = 0.0
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    amount =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 ->
                    discount =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("discount", "discount", reader)
                2 -> {
                    discountUnit =
                        discountUnitAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("discountUnit", "discountUnit", reader)
                    // Bit value 4 is bit 2, which matches discountUnit's position as the third
                    // constructor parameter, counting from zero.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    discountCap =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("discountCap", "discountCap", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 4 and 8 cleared, meaning both were read. For example, JSON with only
        // discountCap leaves mask0 at -9, so the else branch runs and discountUnit gets ABSOLUTE.
        if (mask0 == -13) {
            // Every defaulted parameter was present, so the primary constructor is enough.
            return CategoryLevelPromoDetails.CategoryLevelPromoSlab(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
                discountUnit = discountUnit as PromoDiscountUnit,
                discountCap = discountCap,
            )
        } else {
            // Let the synthetic defaults constructor fill in the missing parameters.
            val localConstructor: Constructor<CategoryLevelPromoDetails.CategoryLevelPromoSlab> =
                this.constructorRef
                    ?: CategoryLevelPromoDetails.CategoryLevelPromoSlab::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            Double::class.javaPrimitiveType,
                            PromoDiscountUnit::class.java,
                            Double::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // The arguments follow the looked-up signature: the four fields, the mask, then null
            // for the marker. discountUnit may still be null here and is replaced by its default.
            // amount and discount have no defaults and still throw when missing.
            return localConstructor.newInstance(
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                discount ?: throw Util.missingProperty("discount", "discount", reader),
                discountUnit,
                discountCap,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CategoryLevelPromoDetails.CategoryLevelPromoSlab?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amount")
        stringAdapter.toJson(
            writer,
            value.amount,
        )
        writer.name("discount")
        doubleAdapter.toJson(
            writer,
            value.discount,
        )
        writer.name("discountUnit")
        discountUnitAdapter.toJson(
            writer,
            value.discountUnit,
        )
        writer.name("discountCap")
        doubleAdapter.toJson(
            writer,
            value.discountCap,
        )
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CategoryLevelPromoDetails.CategoryLevelPromoSlab)"
}
