/*
 * Moshi adapter for OtpRequestModel: fromJson takes the phoneNumber key, skips any other key, and
 * fails if that key is absent or null, while toJson writes it back as a one-key object.
 */
package com.tech.bazaar.agent.data.source.remote.signup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OtpRequestModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OtpRequestModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  override fun fromJson(reader: JsonReader): OtpRequestModel {
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated phoneNumber key overwrites the earlier one, and an explicit null throws at once
      // rather than after the loop.
      when (reader.selectName(options)) {
        0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phoneNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is detected only here, after endObject, so the whole object has already been
    // consumed.
    return OtpRequestModel(
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader)
    )
  }

  /**
   * A null model throws, and wrapping with nullSafe() is the way to write a JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: OtpRequestModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OtpRequestModel").append(')') }
}
