/*
 * Reads and writes CategoryLevelPromoDetails as a JSON object with the keys promoId, promoType and
 * categoryLevelPromoSlab, passing each value to an adapter taken from the Moshi instance at
 * construction. fromJson collects values into nullable locals in any key order and builds the
 * object only after the closing brace, so a key that is missing or null fails the parse, while
 * toJson writes the three keys in a fixed order.
 */
package com.tech.bazaar.agent.data.source.remote.jtbd

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.tech.bazaar.agent.data.source.remote.jtbd.CategoryLevelPromoDetails.CategoryLevelPromoSlab
import promo.PromoType

internal class CategoryLevelPromoDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryLevelPromoDetails>() {
    /**
     * selectName returns the index of a name in this list, so this order must match the when
     * branches in fromJson: 0 promoId, 1 promoType, 2 categoryLevelPromoSlab.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "promoId",
            "promoType",
            "categoryLevelPromoSlab",
        )

    /**
     * The last argument only labels this lookup in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "promoId",
        )

    private val promoTypeAdapter: JsonAdapter<PromoType> =
        moshi.adapter(
            PromoType::class.java,
            emptySet(),
            "promoType",
        )

    /**
     * The nested slab goes through whatever adapter Moshi supplies for that type, so any defaults
     * that adapter fills in also apply here.
     */
    private val slabAdapter: JsonAdapter<CategoryLevelPromoSlab> =
        moshi.adapter(
            CategoryLevelPromoSlab::class.java,
            emptySet(),
            "categoryLevelPromoSlab",
        )

    override fun fromJson(reader: JsonReader): CategoryLevelPromoDetails {
        var promoId: String? = null
        var promoType: PromoType? = null
        var categoryLevelPromoSlab: CategoryLevelPromoSlab? = null

        reader.beginObject()
        // A repeated key overwrites the earlier value, because each branch simply reassigns its
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    promoId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "promoId",
                                "promoId",
                                reader,
                            )
                1 ->
                    promoType =
                        promoTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "promoType",
                                "promoType",
                                reader,
                            )
                2 ->
                    categoryLevelPromoSlab =
                        slabAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "categoryLevelPromoSlab",
                                "categoryLevelPromoSlab",
                                reader,
                            )
                -1 -> {
                    // Unknown keys yield -1. Skipping both the name and the value leaves the
                    // reader at the next key, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so the error names the first missing field in
        // parameter order, not JSON order.
        return CategoryLevelPromoDetails(
            promoId = promoId ?: throw Util.missingProperty("promoId", "promoId", reader),
            promoType = promoType ?: throw Util.missingProperty("promoType", "promoType", reader),
            categoryLevelPromoSlab =
                categoryLevelPromoSlab
                    ?: throw Util.missingProperty(
                        "categoryLevelPromoSlab",
                        "categoryLevelPromoSlab",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CategoryLevelPromoDetails?,
    ) {
        // A null instance is rejected, so writing JSON null needs nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("promoId")
        stringAdapter.toJson(
            writer,
            value.promoId,
        )
        writer.name("promoType")
        promoTypeAdapter.toJson(
            writer,
            value.promoType,
        )
        writer.name("categoryLevelPromoSlab")
        slabAdapter.toJson(
            writer,
            value.categoryLevelPromoSlab,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CategoryLevelPromoDetails)"
}
