/*
 * Converts LoginResponse.UserInfo to and from JSON, treating all four string properties as
 * required. fromJson fills locals from the object's names, skipping unknown ones, and builds the
 * value only after endObject. An explicit JSON null for any property throws unexpectedNull, and an
 * absent property throws missingProperty. The Kotlin property phone travels under the JSON name
 * phoneNumber in both directions.
 */
package com.tech.bazaar.agent.data.source.remote.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponse_UserInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginResponse.UserInfo>() {

    private val options = JsonReader.Options.of("id", "fullName", "phoneNumber", "nationalId")
    /**
     * One String adapter serves all four properties because they share type and annotations.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): LoginResponse.UserInfo {
        reader.beginObject()
        var id: String? = null
        var fullName: String? = null
        var phone: String? = null
        var nationalId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName", "fullName", reader)
                // The error names both the property, phone, and the JSON key, phoneNumber, so a
                // failure can be traced from either side.
                2 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phoneNumber", reader)
                3 -> nationalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationalId", "nationalId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are passed positionally, so their order must follow the UserInfo constructor's
        // parameter order.
        return LoginResponse.UserInfo(
            id ?: throw Util.missingProperty("id", "id", reader),
            fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
            phone ?: throw Util.missingProperty("phone", "phoneNumber", reader),
            nationalId ?: throw Util.missingProperty("nationalId", "nationalId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginResponse.UserInfo?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("fullName"); stringAdapter.toJson(writer, value_.fullName)
        writer.name("phoneNumber"); stringAdapter.toJson(writer, value_.phone)
        writer.name("nationalId"); stringAdapter.toJson(writer, value_.nationalId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoginResponse.UserInfo)"
}
