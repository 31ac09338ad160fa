/*
 * Converts ItemModel to and from a JSON object with thirteen keys. fromJson reads keys in any
 * order into local nullable variables and rejects explicit nulls for non-null properties. It also
 * records in mask0 which of the five defaulted properties appeared. When the object ends, it
 * checks that the five required keys without defaults were present. It then calls the constructor
 * directly if every defaulted key appeared, or otherwise calls the cached reflective
 * default-argument constructor with the mask. toJson writes all thirteen keys in a fixed order.
 */
package com.tech.bazaar.agent.data.source.remote.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<ItemModel>() {
    /**
     * The position of each name here is the number selectName returns and, for properties with
     * defaults, also the mask bit used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "variantId",
        "name",
        "type",
        "unitPrice",
        "originalPrice",
        "quantity",
        "discount",
        "uomSale",
        "tax",
        "brandId",
        "categoryId",
        "promoId",
    )

    /**
     * One String adapter serves the five non-null string keys: id, variantId, name, type and
     * unitPrice.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Shared by originalPrice, uomSale, brandId, categoryId and promoId, passing JSON null through
     * as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "originalPrice",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "quantity",
    )

    private val nullableDiscountAdapter: JsonAdapter<ItemModel.Discount?> = moshi.adapter(
        ItemModel.Discount::class.java,
        emptySet(),
        "discount",
    )

    private val nullableTaxModelAdapter: JsonAdapter<TaxModel?> = moshi.adapter(
        TaxModel::class.java,
        emptySet(),
        "tax",
    )

    @Volatile
    private var constructorRef: Constructor<ItemModel>? = null

    override fun fromJson(reader: JsonReader): ItemModel {
        var id: String? = null
        var variantId: String? = null
        var name: String? = null
        var type: String? = null
        var unitPrice: String? = null
        var originalPrice: String? = null
        var quantity: Int? = null
        var discount: ItemModel.Discount? = null
        var uomSale: String? = null
        var tax: TaxModel? = null
        var brandId: String? = null
        var categoryId: String? = null
        var promoId: String? = null

        reader.beginObject()
        // Each bit starts set, meaning use the default; only the defaulted properties at positions
        // 3, 7, 8, 9 and 12 ever clear their bit.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key, which is
            // skipped unless the reader was set to fail on unknown names.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a required key throws unexpectedNull here, while an
                    // absent key is caught later by missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                }
                1 -> {
                    variantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "variantId",
                        "variantId",
                        reader,
                    )
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )
                }
                3 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                    // -9 is -1 with bit 3 cleared, matching the position of type in options.
                    mask0 = mask0 and -9 // 0xfffffff7
                }
                4 -> {
                    unitPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "unitPrice",
                        "unitPrice",
                        reader,
                    )
                }
                5 -> {
                    // originalPrice is nullable with no default, so a missing key and a JSON null
                    // both give null, and no bit is tracked.
                    originalPrice = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "quantity",
                        "quantity",
                        reader,
                    )
                }
                7 -> {
                    discount = nullableDiscountAdapter.fromJson(reader)
                    // Even when the JSON value is null, discount clears bit 7, so the value read
                    // replaces the default.
                    mask0 = mask0 and -129 // 0xffffff7f
                }
                8 -> {
                    uomSale = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -257 // 0xfffffeff
                }
                9 -> {
                    tax = nullableTaxModelAdapter.fromJson(reader)
                    mask0 = mask0 and -513 // 0xfffffdff
                }
                10 -> {
                    brandId = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    promoId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -4097 // 0xffffefff
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5001 equals -1 minus 8, 128, 256, 512 and 4096, the bits of type, discount, uomSale,
        // tax and promoId, so this path runs only when all five defaulted keys appeared.
        return if (mask0 == -5_001) {
            // Required keys are checked in argument order, so the first missing one, say id, is
            // the one reported; the cast on type holds because its bit is cleared only after a
            // non-null read.
            ItemModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                variantId = variantId ?: throw Util.missingProperty(
                    "variantId",
                    "variantId",
                    reader,
                ),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                type = type as String,
                unitPrice = unitPrice ?: throw Util.missingProperty(
                    "unitPrice",
                    "unitPrice",
                    reader,
                ),
                originalPrice = originalPrice,
                quantity = quantity ?: throw Util.missingProperty(
                    "quantity",
                    "quantity",
                    reader,
                ),
                discount = discount,
                uomSale = uomSale,
                tax = tax,
                brandId = brandId,
                categoryId = categoryId,
                promoId = promoId,
            )
        } else {
            // Kotlin's default-argument constructor takes the thirteen properties in order plus an
            // Int mask and a marker. Example: JSON with only id, variantId, name, unitPrice and
            // quantity leaves mask0 at -1, so the constructor supplies PRODUCT for type and null
            // for discount, uomSale, tax and promoId.
            val constructorRef =
                this.constructorRef
                    ?: ItemModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        ItemModel.Discount::class.java,
                        String::class.java,
                        TaxModel::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Required values are still checked before the call; arguments whose mask bit is set
            // are replaced by defaults, so passing null for an absent type has no effect.
            constructorRef.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                variantId ?: throw Util.missingProperty("variantId", "variantId", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                type,
                unitPrice ?: throw Util.missingProperty("unitPrice", "unitPrice", reader),
                originalPrice,
                quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                discount,
                uomSale,
                tax,
                brandId,
                categoryId,
                promoId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ItemModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even for defaulted properties; with Moshi's default writer
        // settings, a null nullable value drops its key.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("variantId")
        stringAdapter.toJson(writer, value_.variantId)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("unitPrice")
        stringAdapter.toJson(writer, value_.unitPrice)

        writer.name("originalPrice")
        nullableStringAdapter.toJson(writer, value_.originalPrice)

        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)

        writer.name("discount")
        nullableDiscountAdapter.toJson(writer, value_.discount)

        writer.name("uomSale")
        nullableStringAdapter.toJson(writer, value_.uomSale)

        writer.name("tax")
        nullableTaxModelAdapter.toJson(writer, value_.tax)

        writer.name("brandId")
        nullableStringAdapter.toJson(writer, value_.brandId)

        writer.name("categoryId")
        nullableStringAdapter.toJson(writer, value_.categoryId)

        writer.name("promoId")
        nullableStringAdapter.toJson(writer, value_.promoId)
        writer.endObject()
    }

    /**
     * Builds GeneratedJsonAdapter(ItemModel); the capacity is only an initial buffer size.
     */
    override fun toString(): String = buildString(capacity = 31) {
        append("GeneratedJsonAdapter(")
        append("ItemModel")
        append(')')
    }
}
