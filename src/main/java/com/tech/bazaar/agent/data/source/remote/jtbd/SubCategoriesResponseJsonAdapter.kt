/*
 * Converts SubCategoriesResponse to and from a JSON object of eight keys through four delegate
 * adapters. One String adapter is shared by id, name, image and movTitle, a primitive double
 * adapter serves the two amounts, and there is one adapter each for MovProgress and the optional
 * promoDetail. Reading accepts keys in any order and skips unknown ones, and it fails on a missing
 * or null value for every key except promoDetail. Writing emits the eight keys in options order.
 */
package com.tech.bazaar.agent.data.source.remote.jtbd

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import pricing.MovProgress

class SubCategoriesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubCategoriesResponse>() {
    /**
     * Positions 0 to 7 are the branch numbers in fromJson; promoDetail at 7 is the one branch
     * without a null check.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "image",
            "currentMonthMov",
            "maxMov",
            "movTitle",
            "currentMonthMovProgress",
            "promoDetail"
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * currentMonthMov and maxMov share this adapter, and its lookup uses the primitive double
     * type.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "currentMonthMov")
    private val progressAdapter: JsonAdapter<MovProgress> =
        moshi.adapter(
            MovProgress::class.java,
            emptySet(),
            "currentMonthMovProgress"
        )
    /**
     * Unlike the other delegates, this one's result may be null and is kept as it is.
     */
    private val promoDetailAdapter: JsonAdapter<CategoryLevelPromoDetails> =
        moshi.adapter(
            CategoryLevelPromoDetails::class.java,
            emptySet(),
            "promoDetail"
        )

    /**
     * Unknown keys are skipped, a repeated key overwrites its earlier value, and a JSON null for a
     * required key throws at once. promoDetail starts as null and stays so when it is absent or
     * given as null, so {"id":"1",...,"promoDetail":null} and the same object without that key
     * decode to equal values.
     */
    override fun fromJson(reader: JsonReader): SubCategoriesResponse {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var image: String? = null
        var currentMonthMov: Double? = null
        var maxMov: Double? = null
        var movTitle: String? = null
        var currentMonthMovProgress: MovProgress? = null
        var promoDetail: CategoryLevelPromoDetails? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName consumes it and
                    // skipValue can then drop the whole value before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> image = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)
                // Both amounts are read as plain doubles; nothing here checks that currentMonthMov
                // stays within maxMov.
                3 -> currentMonthMov = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "currentMonthMov",
                        "currentMonthMov",
                        reader
                    )
                4 -> maxMov = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maxMov", "maxMov", reader)
                5 -> movTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "movTitle",
                        "movTitle",
                        reader
                    )
                // A null progress object is rejected like any other required field.
                6 -> currentMonthMovProgress = progressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "currentMonthMovProgress",
                        "currentMonthMovProgress", reader
                    )
                // There is no elvis here: a null result is stored, which leaves the same state as
                // a missing key.
                7 -> promoDetail = promoDetailAdapter.fromJson(reader)
            }
        }
        // The closing brace must be read before the checks below, since only then is a missing key
        // certain.
        reader.endObject()
        // Each required local is checked here in constructor order, and promoDetail is passed
        // through unchecked.
        return SubCategoriesResponse(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty(
                "name",
                "name",
                reader
            ), image ?: throw Util.missingProperty("image", "image", reader),
            currentMonthMov ?: throw Util.missingProperty(
                "currentMonthMov",
                "currentMonthMov", reader
            ), maxMov ?: throw Util.missingProperty("maxMov", "maxMov", reader),
            movTitle ?: throw Util.missingProperty(
                "movTitle",
                "movTitle",
                reader
            ),
            currentMonthMovProgress ?: throw Util.missingProperty(
                "currentMonthMovProgress",
                "currentMonthMovProgress", reader
            ), promoDetail
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SubCategoriesResponse?
    ) {
        // Null can't be written as the whole value; use nullSafe() for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("currentMonthMov")
        doubleAdapter.toJson(writer, value_.currentMonthMov)
        writer.name("maxMov")
        doubleAdapter.toJson(writer, value_.maxMov)
        writer.name("movTitle")
        stringAdapter.toJson(writer, value_.movTitle)
        writer.name("currentMonthMovProgress")
        progressAdapter.toJson(writer, value_.currentMonthMovProgress)
        // Whether a null promoDetail shows up in the output depends on promoDetailAdapter and on
        // the writer's serializeNulls setting.
        writer.name("promoDetail")
        promoDetailAdapter.toJson(writer, value_.promoDetail)
        writer.endObject()
    }

    /**
     * 43 characters: 21 for the prefix, 21 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(SubCategoriesResponse)") }

}
