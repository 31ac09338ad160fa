/*
 * Converts MfaTokenModel to and from JSON. fromJson uses bit 0 of mask0 to tell a present mfaToken
 * key from an absent one. When the key is present, the primary constructor receives the parsed
 * value, null included. When it is absent, the synthetic constructor found by reflection and
 * cached in constructorRef supplies the default.
 */
package com.tech.bazaar.agent.data.source.remote.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MfaTokenModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MfaTokenModel>() {

    @Volatile
    private var constructorRef: Constructor<MfaTokenModel>? = null

    private val options = JsonReader.Options.of("mfaToken")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "mfaToken")

    override fun fromJson(reader: JsonReader): MfaTokenModel {
        reader.beginObject()
        var mfaToken: String? = null
        // A cleared bit marks that the defaulted property was present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No null check here, because the property type is nullable and an explicit
                    // JSON null is a valid value.
                    mfaToken = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"mfaToken":null} still clears bit 0, giving 0xfffffffe, and yields a
        // model whose mfaToken is null rather than the default.
        if (mask0 == 0xfffffffe.toInt()) {
            return MfaTokenModel(mfaToken)
        } else {
            // A missing property falls back to its default through the synthetic constructor.
            val localConstructor = this.constructorRef ?: MfaTokenModel::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(mfaToken, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MfaTokenModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("mfaToken"); stringAdapter.toJson(writer, value_.mfaToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MfaTokenModel)"
}
