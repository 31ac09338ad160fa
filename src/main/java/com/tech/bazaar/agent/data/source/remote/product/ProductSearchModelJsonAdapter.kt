/*
 * Converts ProductSearchModel to and from JSON with Moshi, handing each value to a String,
 * nullable String or long adapter that is fetched once from the Moshi instance. fromJson streams
 * the object's keys into local variables and records in a bitmask which defaulted keys appeared.
 * It then builds the model through the primary constructor when all defaulted keys were present.
 * Otherwise it uses Kotlin's synthetic default-arguments constructor, which it finds by reflection
 * and caches. toJson writes all seventeen keys back in constructor order.
 */
package com.tech.bazaar.agent.data.source.remote.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductSearchModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductSearchModel>() {

    /**
     * The position of each key here is the index selectName returns. It also matches the
     * constructor's parameter order, so index 11 for "salesTaxId" is the same bit the mask uses
     * for that parameter. Note the key "category" rather than the property name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "imageUrl", "description", "discountedPrice",
        "actualPrice", "retailPrice", "variantId", "vendor",
        "availableStock", "uomSale", "salesTaxId", "purchaseTaxId",
        "category", "categoryId", "brandId", "recommendationType"
    )

    /**
     * The last argument is only the property name Moshi reports in errors; this one String adapter
     * serves every non-null string field.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * A JSON null read here is kept as null. By contrast, the stringAdapter call sites turn a null
     * result into an unexpectedNull error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "retailPrice")

    /**
     * Looked up for the primitive long type; the null check at its call site rejects a null
     * result.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "availableStock")

    /**
     * Every local starts as null so that, after the loop, null means the key never appeared.
     * Required fields then throw missingProperty, and defaulted ones are settled by the mask. A
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ProductSearchModel {
        var id: String? = null
        var title: String? = null
        var imageUrl: String? = null
        var description: String? = null
        var discountedPrice: String? = null
        var actualPrice: String? = null
        var retailPrice: String? = null
        var variantId: String? = null
        var vendor: String? = null
        var availableStock: Long? = null
        var uomSale: String? = null
        var salesTaxId: String? = null
        var purchaseTaxId: String? = null
        var categoryName: String? = null
        var categoryId: String? = null
        var brandId: String? = null
        var recommendationType: String? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask = 0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 without consuming the name
            // when the key is unknown.
            when (reader.selectName(options)) {
                // An explicit JSON null for a non-null property fails here through unexpectedNull,
                // which is separate from the key being absent.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                4 -> discountedPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountedPrice", "discountedPrice", reader)
                5 -> actualPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actualPrice", "actualPrice", reader)
                6 -> retailPrice = nullableStringAdapter.fromJson(reader)
                7 -> variantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantId", "variantId", reader)
                8 -> vendor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendor", "vendor", reader)
                9 -> availableStock = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableStock", "availableStock", reader)
                10 -> uomSale = nullableStringAdapter.fromJson(reader)
                11 -> {
                    salesTaxId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salesTaxId", "salesTaxId", reader)
                    // Clears bit 11 (0x800), the index of salesTaxId in the constructor. For
                    // example, JSON holding only salesTaxId and brandId among the defaulted keys
                    // ends with mask 0xFFFF77FF, with bits 12 to 14 still set.
                    mask = mask and (1 shl 11).inv()
                }

                12 -> {
                    purchaseTaxId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseTaxId", "purchaseTaxId", reader)
                    mask = mask and (1 shl 12).inv()
                }

                13 -> {
                    categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName", "category", reader)
                    mask = mask and (1 shl 13).inv()
                }

                14 -> {
                    categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "categoryId", reader)
                    mask = mask and (1 shl 14).inv()
                }

                15 -> {
                    brandId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandId", "brandId", reader)
                    mask = mask and (1 shl 15).inv()
                }

                16 -> recommendationType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The name and the value are skipped together so extra fields in the payload
                    // do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted parameters present: call the primary constructor directly
        return if (mask == 0xFFFF07FF.toInt()) {
            // 0xFFFF07FF is all ones with bits 11 through 15 cleared. It is reached only when all
            // five defaulted keys were read, so each of those locals is non-null here and the !!
            // cannot fail.
            ProductSearchModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                discountedPrice = discountedPrice ?: throw Util.missingProperty("discountedPrice", "discountedPrice", reader),
                actualPrice = actualPrice ?: throw Util.missingProperty("actualPrice", "actualPrice", reader),
                retailPrice = retailPrice,
                variantId = variantId ?: throw Util.missingProperty("variantId", "variantId", reader),
                vendor = vendor ?: throw Util.missingProperty("vendor", "vendor", reader),
                availableStock = availableStock ?: throw Util.missingProperty("availableStock", "availableStock", reader),
                uomSale = uomSale,
                salesTaxId = salesTaxId!!,
                purchaseTaxId = purchaseTaxId!!,
                categoryName = categoryName!!,
                categoryId = categoryId!!,
                brandId = brandId!!,
                recommendationType = recommendationType
            )
        } else {
            // When any defaulted key was absent, this reflection call finds the synthetic
            // constructor. It takes the seventeen parameters plus the int mask and a marker, is
            // looked up once and is kept in constructorRef.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: ProductSearchModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Absent defaulted fields are passed as null. The synthetic constructor substitutes
            // the declared default for each parameter whose mask bit is still set, and the
            // trailing null fills the marker slot.
            constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                discountedPrice ?: throw Util.missingProperty("discountedPrice", "discountedPrice", reader),
                actualPrice ?: throw Util.missingProperty("actualPrice", "actualPrice", reader),
                retailPrice,
                variantId ?: throw Util.missingProperty("variantId", "variantId", reader),
                vendor ?: throw Util.missingProperty("vendor", "vendor", reader),
                availableStock ?: throw Util.missingProperty("availableStock", "availableStock", reader),
                uomSale,
                salesTaxId, purchaseTaxId, categoryName, categoryId, brandId, recommendationType, mask,
                null
            )
        }
    }

    /**
     * Volatile so that a constructor cached by one thread is seen by others; two threads racing
     * may both do the lookup, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<ProductSearchModel>? = null

    /**
     * Writes the keys in the same order as options. Nullable values go through
     * nullableStringAdapter, and whether a null is actually emitted depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ProductSearchModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("discountedPrice")
        stringAdapter.toJson(writer, value.discountedPrice)

        writer.name("actualPrice")
        stringAdapter.toJson(writer, value.actualPrice)

        writer.name("retailPrice")
        nullableStringAdapter.toJson(writer, value.retailPrice)

        writer.name("variantId")
        stringAdapter.toJson(writer, value.variantId)

        writer.name("vendor")
        stringAdapter.toJson(writer, value.vendor)

        writer.name("availableStock")
        longAdapter.toJson(writer, value.availableStock)

        writer.name("uomSale")
        nullableStringAdapter.toJson(writer, value.uomSale)

        writer.name("salesTaxId")
        stringAdapter.toJson(writer, value.salesTaxId)

        writer.name("purchaseTaxId")
        stringAdapter.toJson(writer, value.purchaseTaxId)

        // categoryName is written under "category", mirroring the read side.
        writer.name("category")
        stringAdapter.toJson(writer, value.categoryName)

        writer.name("categoryId")
        stringAdapter.toJson(writer, value.categoryId)

        writer.name("brandId")
        stringAdapter.toJson(writer, value.brandId)

        writer.name("recommendationType")
        nullableStringAdapter.toJson(writer, value.recommendationType)
        writer.endObject()
    }

    /**
     * The 40 is only an initial capacity hint for the builder.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ProductSearchModel").append(')')
    }
}
