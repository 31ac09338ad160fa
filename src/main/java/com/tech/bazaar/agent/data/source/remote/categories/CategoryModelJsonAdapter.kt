/*
 * Converts CategoryModel to and from JSON. Besides the eight constructor fields, fromJson reads
 * type, success and message, which are assigned to the built object afterwards. A bit mask records
 * which of the defaulted keys isEnabled, categoryType and children were present. With all three
 * present, the plain constructor is used. Otherwise a reflectively found constructor applies the
 * Kotlin defaults to the missing ones, and that constructor is cached after its first lookup.
 */
package com.tech.bazaar.agent.data.source.remote.categories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.tech.bazaar.agent.ui.common.BaseModel
import java.lang.reflect.Constructor

class CategoryModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CategoryModel>() {

    /**
     * Positions 0 to 10 here are the branch numbers in fromJson, so reordering names means
     * renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "description",
        "imageUrl",
        "handle",
        "isEnabled",
        "categoryType",
        "children",
        "type",
        "success",
        "message"
    )
    /**
     * Shared by id, categoryType and message, none of which accepts JSON null when read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * Used for the four optional text fields, which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "title"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(), "isEnabled"
    )

    private val childrenAdapter: JsonAdapter<ArrayList<CategoryModel>?> = moshi.adapter(
        Types.newParameterizedType(
            ArrayList::class.java, CategoryModel::class.java
        ),
        emptySet(), "children"
    )

    /**
     * Decodes the type key into a BaseModel.Type value.
     */
    private val typeAdapter: JsonAdapter<BaseModel.Type> = moshi.adapter<BaseModel.Type>(
        BaseModel.Type::class.java,
        emptySet(), "type"
    )


    /**
     * Filled by the first decode that needs defaults; volatile so other threads see the cached
     * constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryModel>? = null

    override fun fromJson(reader: JsonReader): CategoryModel {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var handle: String? = null
        // This starting value is passed only while bit 0x20 stays set, and in that case the
        // defaults constructor ignores it.
        var isEnabled: Boolean? = false
        var categoryType: String? = null
        var children: ArrayList<CategoryModel>? = null
        var type: BaseModel.Type? = null
        var success: Boolean? = null
        var message: String? = null
        // Cleared bits mark defaulted parameters that were present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null id throws here, while an absent id is reported after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> imageUrl = nullableStringAdapter.fromJson(reader)
                4 -> handle = nullableStringAdapter.fromJson(reader)
                5 -> {
                    isEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isEnabled", "isEnabled",
                            reader
                        )
                    // Bit 0x20 is parameter position 5, isEnabled; 0x40 and 0x80 below match
                    // categoryType and children at positions 6 and 7.
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    categoryType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categoryType", "categoryType", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    // Children may be null in JSON, and the bit is still cleared, so an explicit
                    // null is passed instead of the default, with the same result.
                    children = childrenAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    // type, success and message have no mask bits because they are not constructor
                    // parameters.
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type",
                        reader
                    )
                }
                9 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "success",
                    "success", reader
                )
                10 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                }
            }
        }
        reader.endObject()
        // 0xffffff1f is -1 with bits 0x20, 0x40 and 0x80 cleared, meaning all three defaulted keys
        // were read, so isEnabled and categoryType both hold decoded values.
        val result = if (mask == 0xffffff1f.toInt()) {
            CategoryModel(
                id = id ?: throw Util.missingProperty(
                    "id", "id", reader
                ),
                title = title,
                description = description,
                imageUrl = imageUrl,
                handle = handle,
                isEnabled = isEnabled!!,
                categoryType = categoryType as String,
                children = children
            )
        } else {
            // Some defaults are needed, so go through the synthetic defaults constructor
            val localConstructor: Constructor<CategoryModel> =
                constructorRef ?: CategoryModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    ArrayList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // With isEnabled and children present but no categoryType, the mask is 0xffffff5f; bit
            // 0x40 is still set, so categoryType becomes "parent". The trailing null fills the
            // marker parameter.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty(
                    "id", "id", reader
                ),
                title,
                description,
                imageUrl,
                handle,
                isEnabled,
                categoryType,
                children,
                mask,
                null
            )
        }

        // Each property keeps the value the new object already has unless the JSON supplied one.
        result.type = type ?: result.type
        result.success = success ?: result.success
        result.message = message ?: result.message
        return result
    }

    override fun toJson(writer: JsonWriter, value: CategoryModel?) {
        // This adapter cannot encode null itself; callers must wrap it with nullSafe to emit JSON
        // null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write " +
                        "nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("handle")
        nullableStringAdapter.toJson(writer, value.handle)
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("categoryType")
        stringAdapter.toJson(writer, value.categoryType)
        writer.name("children")
        childrenAdapter.toJson(writer, value.children)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * 35 is the exact output length: 21 for the prefix, 13 for the name and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(")
            append("CategoryModel")
            append(')')
        }

}
