/*
 * Converts ErrorResponse to and from a JSON object with the keys code, errors and message, using
 * Moshi sub-adapters looked up once in the constructor. Reading collects values into local
 * nullables, then copies onto a fresh ErrorResponse only the keys that appeared. Absent keys
 * therefore keep the class defaults, while an explicit JSON null for any key throws. Writing
 * always emits all three keys in a fixed order.
 */
package com.tech.bazaar.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
  /**
   * selectName returns the index of the matched name in this list, or -1 for an unknown name. The
   * when branches below therefore follow this order, not the declaration order of ErrorResponse.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "errors", "message")

  private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "code")

  private val errorsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "errors")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toString(): String = "GeneratedJsonAdapter(ErrorResponse)"

  override fun fromJson(reader: JsonReader): ErrorResponse {
    var code: Int? = null
    var errors: List<String>? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
          "code", reader)

        1 -> errors = errorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors",
          "errors", reader)

        2 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
          "message", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"code":404} yields code 404, message "" and an empty errors list, because the
    // unset locals fall back to the new object's own values.
    return ErrorResponse().apply {
      this.code = code ?: this.code
      this.errors = errors ?: this.errors
      this.message = message ?: this.message
    }
  }

  override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value.code)
    writer.name("errors")
    errorsAdapter.toJson(writer, value.errors)
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
