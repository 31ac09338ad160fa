/*
 * Converts SessionModel to and from a JSON object that holds one "username" string. fromJson scans
 * every key, keeps the last username seen, skips any other key and builds the model only after the
 * object closes. toJson always writes the single key.
 */
package com.tech.bazaar.agent.data.source.remote.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("username")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "username")

    override fun fromJson(reader: JsonReader): SessionModel {
        var username: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    username = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at this point, but an absent key is caught only
                    // after the whole object has been read.
                    if(username == null) {throw Util.unexpectedNull("username","username",reader)}
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // For example, {"id":1} skips id, leaves username null and throws missingProperty.
        return SessionModel(
            username =
                username 
                    ?: throw Util.missingProperty("username","username",reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(SessionModel)")}
}
