/*
 * A Moshi adapter that reads and writes BaseModel as a JSON object with the keys type, success and
 * message. Reading matches each key against a prebuilt options table and hands its value to that
 * field's adapter, then builds the model after the object ends. Writing always emits all three
 * keys in the same fixed order.
 */
package com.tech.bazaar.agent.ui.common

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

class BaseModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BaseModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "success", "message")

  private val typeAdapter: JsonAdapter<BaseModel.Type> =
      moshi.adapter(BaseModel.Type::class.javaObjectType, emptySet(), "type")

  private val successAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "success")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

  override fun fromJson(reader: JsonReader): BaseModel {
    var type: BaseModel.Type? = null
    var success: Boolean? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key; such keys are
      // skipped along with their values, so unknown fields are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = typeAdapter.fromJson(reader)
          // An explicit JSON null for any of the three keys fails at once instead of leaving the
          // default.
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          success = successAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
        }
        2 -> {
          message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        }
      }
    }
    reader.endObject()
    // type is the only required key; for example, {"success":true} throws a missing-property error
    // here.
    if (type == null) {
      throw Util.missingProperty("type", "type", reader)
    }
    // Absent success or message keys keep the defaults false and "". If a key appears twice, the
    // last value read wins.
    return BaseModel(type).apply {
      this.success = success ?: this.success
      this.message = message ?: this.message
    }
  }

  override fun toJson(writer: JsonWriter, value: BaseModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("success")
    successAdapter.toJson(writer, value.success)
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(31) {
        append("GeneratedJsonAdapter(").append("BaseModel").append(')')
      }
}
