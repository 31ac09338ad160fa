/*
 * Reads and writes ErrorResponse JSON while keeping the Kotlin default values for absent keys.
 * fromJson tracks which keys were present in a bitmask, with one bit per constructor parameter,
 * and clears a bit when its key is read. If all four keys were present it calls the constructor
 * directly. Otherwise it looks up the synthetic defaults constructor by reflection once, caches it
 * in constructorRef, and passes the mask, so that constructor substitutes the default for every
 * bit still set.
 */
package com.tech.bazaar.agent.data.source.remote.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ErrorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "errors", "code",
      "values")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "errors")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val mapAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), emptySet(),
      "values")

  override fun fromJson(reader: JsonReader): ErrorResponse {
    reader.beginObject()
    var message: String? = null
    var errors: List<String>? = null
    // code starts as 0 rather than null, but when the key is absent the defaults constructor
    // ignores this value anyway, because bit 2 stays set.
    var code: Int? = 0
    var values: Map<String, String>? = null
    // -1 sets every bit; bits 0 to 3 stand for message, errors, code and values.
    var `mask0`: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Present in the JSON: clear this parameter's default bit.
          `mask0` = `mask0` and 0xfffffffe.toInt()
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
        }
        1 -> {
          // Present in the JSON: clear this parameter's default bit.
          `mask0` = `mask0` and 0xfffffffd.toInt()
          errors = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors",
              "errors", reader)
        }
        2 -> {
          // Present in the JSON: clear this parameter's default bit.
          `mask0` = `mask0` and 0xfffffffb.toInt()
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        3 -> {
          // values may be null in the JSON, so a null is kept rather than rejected.
          values = mapAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with all four keys read, the mask is -1 with its low four bits cleared, which is
    // 0xfffffff0. With only message read it is 0xfffffffe, and the set bits 1 to 3 make the
    // defaults constructor use emptyList(), 0 and null.
    if (`mask0` == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ErrorResponse(
          message = message!!,
          errors = errors!!,
          code = code!!,
          values = values
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ErrorResponse> = this.constructorRef ?:
          ErrorResponse::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot, and the mask argument tells the
      // constructor which parameters take their defaults.
      return localConstructor.newInstance(
          message,
          errors,
          code,
          values,
          `mask0`,
          null
      )
    }
  }

  @Volatile
  private var constructorRef: Constructor<ErrorResponse>? = null

  override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("errors")
    listOfStringAdapter.toJson(writer, value_.errors)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("values")
    mapAdapter.toJson(writer, value_.values)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ErrorResponse").append(')') }
}
