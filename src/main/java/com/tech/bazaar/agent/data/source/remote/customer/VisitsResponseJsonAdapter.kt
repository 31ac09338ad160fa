/*
 * Converts VisitsResponse to and from a JSON object holding one required "visits" array. The array
 * is handed to a list adapter built once at construction, and this class only handles the
 * surrounding object, skipping unknown keys. A JSON null under "visits" fails immediately, and an
 * absent key fails after endObject.
 */
package com.tech.bazaar.agent.data.source.remote.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.util.ArrayList

class VisitsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VisitsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("visits")

    /**
     * Parameterized as ArrayList of VisitsResponse.VisitsDataResponse and reused for both reading
     * and writing.
     */
    private val listAdapter: JsonAdapter<ArrayList<VisitsResponse.VisitsDataResponse>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, VisitsResponse.VisitsDataResponse::class.java),
            emptySet(), "visits")

    override fun fromJson(reader: JsonReader): VisitsResponse {
        var visits: ArrayList<VisitsResponse.VisitsDataResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    visits = listAdapter.fromJson(reader)
                    if (visits == null) {
                        throw Util.unexpectedNull("visits", "visits", reader)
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
        // The elvis throw fires only when "visits" never appeared; an empty array passes and gives
        // an empty list.
        return VisitsResponse(
            visits = visits ?: throw Util.missingProperty("visits", "visits", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VisitsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visits")
        listAdapter.toJson(writer, value.visits)
        writer.endObject()
    }

    /**
     * 36 = 21 for the prefix, 14 for "VisitsResponse" and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("VisitsResponse").append(')') }
}
