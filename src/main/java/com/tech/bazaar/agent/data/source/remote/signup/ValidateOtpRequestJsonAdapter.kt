/*
 * Reads and writes the OTP validation body, which has three required string fields, as
 * ValidateOtpRequest. fromJson gathers phoneNumber, hashToken and otp in any order and skips
 * unknown keys. It builds the request only once all three have been seen with non-null values.
 */
package com.tech.bazaar.agent.data.source.remote.signup

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ValidateOtpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateOtpRequest>() {
  /**
   * Indexes 0, 1 and 2 in this list map to the three when-branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "hashToken", "otp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  override fun fromJson(reader: JsonReader): ValidateOtpRequest {
    var phoneNumber: String? = null
    var hashToken: String? = null
    var otp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names give -1, and a duplicate key overwrites, so the last value wins.
      when (reader.selectName(options)) {
        0 -> phoneNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
        1 -> hashToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hashToken", "hashToken", reader)
        // A JSON null for otp fails here, while an absent otp fails only after endObject.
        2 -> otp = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("otp", "otp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ValidateOtpRequest(
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader),
        hashToken = hashToken ?: throw Util.missingProperty("hashToken", "hashToken", reader),
        otp = otp ?: throw Util.missingProperty("otp", "otp", reader)
    )
  }

  /**
   * A null value throws rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ValidateOtpRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("hashToken")
    stringAdapter.toJson(writer, value_.hashToken)
    writer.name("otp")
    stringAdapter.toJson(writer, value_.otp)
    writer.endObject()
  }

  /**
   * 40 is the exact string length: 21 characters of prefix, 18 of the class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ValidateOtpRequest").append(')') }
}
