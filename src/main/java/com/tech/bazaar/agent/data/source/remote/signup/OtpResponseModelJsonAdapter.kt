/*
 * Moshi adapter for OtpResponseModel that requires a non-null hashKey string and ignores every
 * other key in the object, while toJson writes hashKey alone.
 */
package com.tech.bazaar.agent.data.source.remote.signup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OtpResponseModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OtpResponseModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hashKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hashKey")

  override fun fromJson(reader: JsonReader): OtpResponseModel {
    var hashKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate hashKey keys leave the last value; a JSON null throws through unexpectedNull,
      // which differs from the missingProperty error raised after the loop when the key never
      // appears.
      when (reader.selectName(options)) {
        0 -> hashKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hashKey",
            "hashKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OtpResponseModel(
        hashKey = hashKey ?: throw Util.missingProperty("hashKey", "hashKey", reader)
    )
  }

  /**
   * Writing a null model throws NullPointerException, and nullSafe() is the way to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: OtpResponseModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hashKey")
    stringAdapter.toJson(writer, value_.hashKey)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OtpResponseModel").append(')') }
}
