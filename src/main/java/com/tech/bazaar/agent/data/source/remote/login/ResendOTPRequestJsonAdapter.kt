/*
 * Converts ResendOTPRequest to and from a JSON object with the string keys "token" and
 * "resendFactorType", where the second key maps to the factorType property. fromJson reads the
 * keys in any order, rejects JSON null for either key and skips unknown keys. A bit mask records
 * which keys were seen and decides between the plain constructor and a cached reflective one.
 * toJson always writes both keys.
 */
package com.tech.bazaar.agent.data.source.remote.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResendOTPRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResendOTPRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "resendFactorType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "token")

    /**
     * Holds the defaults constructor once it has been looked up, so reflection runs only until the
     * first store. It is volatile so that a store made on one thread is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ResendOTPRequest>? = null

    override fun fromJson(reader: JsonReader): ResendOTPRequest {
        var token: String? = null
        var factorType: String? = null
        // All bits start set. Reading token clears bit 0 and reading factorType clears bit 1, so
        // with both present the mask is -1 & ~1 & ~2 = -4.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    token = stringAdapter.fromJson(reader)
                    if(token == null) {throw Util.unexpectedNull("token","token",reader)}; mask = mask and 1.inv()
                }
                1 -> {
                    factorType = stringAdapter.fromJson(reader)
                    if(factorType == null) {throw Util.unexpectedNull("factorType","resendFactorType",reader)}; mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> Unit
            }
        }
        reader.endObject()
        return if (mask == -4) {
            ResendOTPRequest(token=token!!, factorType = factorType!!)
        } else {
            // At least one key was absent; for example, only token gives mask -2 with bit 1 still
            // set. Kotlin's defaults constructor takes the mask and uses the declared default for
            // each parameter whose bit is set.
            val localConstructor = this.constructorRef?: ResendOTPRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            localConstructor.newInstance(token, factorType, mask,  /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResendOTPRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("resendFactorType")
        stringAdapter.toJson(writer, value_.factorType)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(ResendOTPRequest)")}
}
