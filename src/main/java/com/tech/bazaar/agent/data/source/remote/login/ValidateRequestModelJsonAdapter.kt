/*
 * Converts ValidateRequestModel to and from a JSON object with the keys "token", "factorData" and
 * "clientInfo". fromJson reads the keys in any order and skips unknown ones. Because the model
 * declares no defaults, fromJson calls its constructor directly with no mask. toJson writes all
 * three keys and passes clientInfo to its own adapter even when it is null.
 */
package com.tech.bazaar.agent.data.source.remote.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.tech.bazaar.agent.common.helper.ClientInfo

class ValidateRequestModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateRequestModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "factorData", "clientInfo")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "token")
    private val clientInfoAdapter: JsonAdapter<ClientInfo?> =
            moshi.adapter(ClientInfo::class.java, emptySet(), "clientInfo")

    override fun fromJson(reader: JsonReader): ValidateRequestModel {
        var token: String? = null
        var factorData: String? = null
        var clientInfo: ClientInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = stringAdapter.fromJson(reader)
                    // token and factorData reject an explicit JSON null at once; a missing key
                    // only surfaces when the model is built below.
                    if(token == null) {throw Util.unexpectedNull("token","token",reader)}
                }
                1 -> {
                    factorData = stringAdapter.fromJson(reader)
                    if(factorData == null) {throw Util.unexpectedNull("factorData","factorData",reader)}
                }
                2 -> {
                    // clientInfo is optional: a JSON null and an absent key both leave it null
                    // without error.
                    clientInfo = clientInfoAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // For example, {"token":"t"} reads token and then throws missingProperty for factorData
        // here, after the object has been fully consumed.
        return ValidateRequestModel(
            token = token ?: throw Util.missingProperty("token","token",reader),
            factorData = factorData ?: throw Util.missingProperty("factorData","factorData",reader),
            clientInfo = clientInfo)
    }

    override fun toJson(writer: JsonWriter, value_: ValidateRequestModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("factorData")
        stringAdapter.toJson(writer, value_.factorData)
        writer.name("clientInfo")
        clientInfoAdapter.toJson(writer, value_.clientInfo)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(42) { append("GeneratedJsonAdapter(ValidateRequestModel)")}
}
