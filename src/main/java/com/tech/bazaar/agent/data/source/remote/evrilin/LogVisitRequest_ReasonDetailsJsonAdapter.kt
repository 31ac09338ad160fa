/*
 * Reads and writes LogVisitRequest.ReasonDetails as a JSON object with type, text and attributes.
 * fromJson records in mask0 whether type (bit 0) and attributes (bit 2) were read, while text is
 * required and checked after the object closes. When both tracked keys were read, the primary
 * constructor is called; otherwise a cached reflective default-arguments constructor receives the
 * mask, so the missing ones take their defaults.
 */
package com.tech.bazaar.agent.data.source.remote.evrilin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest.ReasonDetails
import java.lang.reflect.Constructor

internal class LogVisitRequest_ReasonDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReasonDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "text", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val attributesAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "attributes")

  @Volatile
  private var constructorRef: Constructor<ReasonDetails>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("LogVisitRequest.ReasonDetails").append(')') }

  override fun fromJson(reader: JsonReader): ReasonDetails {
    var type: String? = null
    var text: String? = null
    var attributes: Map<String, String>? = null
    // Starts with every bit set; -1 with bits 0 (value 1) and 2 (value 4) cleared is -6, the value
    // meaning both tracked keys were read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
            // The bit is cleared only after a non-null string has been stored, which is what lets
            // the direct path cast type to String.
            mask0 = mask0 and 0x1.inv()
        }
        1 -> {
            // text clears no bit; its presence is enforced by missingProperty when the object is
            // built.
            text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                reader)
        }
        2 -> {
            attributes = attributesAdapter.fromJson(reader)
            mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == -6) {
      ReasonDetails(
          type = type as String,
          text = text ?: throw Util.missingProperty("text", "text", reader),
          attributes = attributes
      )
    } else {
      // Example: only text and attributes present gives mask0 = -1 with 4 cleared = -5; bit 0 is
      // still set, so the null passed for type is replaced by its default.
      val localConstructor = this.constructorRef ?:
          ReasonDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Map::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          type,
          text ?: throw Util.missingProperty("text", "text", reader),
          attributes,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReasonDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
