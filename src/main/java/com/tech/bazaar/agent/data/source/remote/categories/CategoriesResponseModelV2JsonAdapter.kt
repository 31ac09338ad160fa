/*
 * Converts CategoriesResponseModelV2 to and from JSON. The single required categories array is
 * delegated to a Moshi adapter for ArrayList of CategoryModel, which decodes each element. Unknown
 * keys are skipped, and the response is built only after the whole object is read.
 */
package com.tech.bazaar.agent.data.source.remote.categories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.ArrayList

class CategoriesResponseModelV2JsonAdapter(moshi: Moshi) :
    JsonAdapter<CategoriesResponseModelV2>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("categories")
    /**
     * The parameterized type carries the element class, so Moshi resolves a list adapter that
     * decodes each element as a CategoryModel.
     */
    private val categoriesAdapter: JsonAdapter<ArrayList<CategoryModel>> = moshi.adapter(
        Types.newParameterizedType(
            ArrayList::class.java, CategoryModel::class.java
        ),
        emptySet(), "categories"
    )


    override fun fromJson(reader: JsonReader): CategoriesResponseModelV2 {
        reader.beginObject()
        var categories: ArrayList<CategoryModel>? = null
        while (reader.hasNext()) {
            val id = reader.selectName(options)
            when (id) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for categories throws unexpectedNull, while an empty array is
                    // accepted and yields an empty list.
                    categories = categoriesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "categories",
                            "categories", reader
                        )
                }
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty is thrown rather than building a response
        // without a list.
        return CategoriesResponseModelV2(
            categories = categories ?: throw Util.missingProperty(
                "categories",
                "categories", reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoriesResponseModelV2?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write " +
                        "nullable values."
            )
        }
        writer.beginObject()
        writer.name("categories")
        categoriesAdapter.toJson(writer, value.categories)
        writer.endObject()
    }

    /**
     * 47 is the exact output length: 21 for the prefix, 25 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(")
            append("CategoriesResponseModelV2")
            append(')')
        }

}
