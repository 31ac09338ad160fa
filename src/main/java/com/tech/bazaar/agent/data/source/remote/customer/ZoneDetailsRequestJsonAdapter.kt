/*
 * Reads and writes ZoneDetailsRequest as a JSON object with one required "ids" string array. A
 * list adapter built once handles the array, unknown keys are skipped, an explicit null is
 * rejected at once, and a missing key is rejected after endObject.
 */
package com.tech.bazaar.agent.data.source.remote.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.util.ArrayList

class ZoneDetailsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ZoneDetailsRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ids")

    /**
     * Does the element-level work; this class only frames the surrounding object.
     */
    private val listAdapter: JsonAdapter<ArrayList<String>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, String::class.java),
            emptySet(), "ids")

    override fun fromJson(reader: JsonReader): ZoneDetailsRequest {
        var ids: ArrayList<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ids = listAdapter.fromJson(reader)
                    // Catches "ids": null; an empty array [] is accepted and produces an empty
                    // list.
                    if (ids == null) {
                        throw Util.unexpectedNull("ids", "ids", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ZoneDetailsRequest(
            ids = ids ?: throw Util.missingProperty("ids", "ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ZoneDetailsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ids")
        // For ids holding "a" and "b" this writes {"ids":["a","b"]}.
        listAdapter.toJson(writer, value.ids)
        writer.endObject()
    }

    /**
     * 40 = 21 for the prefix, 18 for "ZoneDetailsRequest" and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ZoneDetailsRequest").append(')') }
}
