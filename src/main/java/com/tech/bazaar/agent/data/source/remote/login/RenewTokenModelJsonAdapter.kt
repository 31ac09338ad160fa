/*
 * Converts RenewTokenModel to and from JSON with both properties required and no defaults, so no
 * mask or reflective constructor is needed. The property refreshToken travels under the JSON key
 * token. fromJson skips unknown keys and throws unexpectedNull for an explicit null. It throws
 * missingProperty for an absent key once the object has been fully read.
 */
package com.tech.bazaar.agent.data.source.remote.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RenewTokenModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RenewTokenModel>() {

    private val options = JsonReader.Options.of("username", "token")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "username")

    override fun fromJson(reader: JsonReader): RenewTokenModel {
        reader.beginObject()
        var username: String? = null
        var refreshToken: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run after endObject, so a key may appear anywhere in the object, and a
        // repeated key keeps its last value.
        return RenewTokenModel(
            username ?: throw Util.missingProperty("username", "username", reader),
            refreshToken ?: throw Util.missingProperty("refreshToken", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RenewTokenModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("username"); stringAdapter.toJson(writer, value_.username)
        writer.name("token"); stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RenewTokenModel)"
}
