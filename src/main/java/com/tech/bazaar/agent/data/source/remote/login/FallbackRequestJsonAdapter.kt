/*
 * Reads and writes FallbackRequest JSON while honouring the class's default values. fromJson
 * records in a bitmask which keys arrived. When both arrived it calls the normal constructor;
 * otherwise it reflectively calls Kotlin's default-arguments constructor, cached in
 * constructorRef, so absent fields take their defaults.
 */
package com.tech.bazaar.agent.data.source.remote.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "RedundantVisibilityModifier")
public class FallbackRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FallbackRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "fallbackFactor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Written on first use from any thread; concurrent first calls may each look the constructor up,
   * and whichever one is stored is equivalent.
   */
  @Volatile
  private var constructorRef: Constructor<FallbackRequest>? = null

  public override fun fromJson(reader: JsonReader): FallbackRequest {
    var token: String? = null
    var fallbackFactorType: String? = null
    // Starts with every bit set; bit 0 stands for token and bit 1 for fallbackFactor, and a set
    // bit means that parameter should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          fallbackFactorType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fallbackFactorType",
              "fallbackFactor", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        else -> {
          // Unknown name, skip it.
        }
      }
    }
    reader.endObject()
    // Reading both keys gives 0xfffffffc; with only token read the mask is 0xfffffffe, so bit 1
    // tells the constructor to default fallbackFactorType to an empty string.
    return if (mask0 == 0xfffffffc.toInt()) {
      FallbackRequest(
          token = token as String,
          fallbackFactorType = fallbackFactorType as String
      )
    } else {
      @Suppress("DEPRECATION", "UNCHECKED_CAST")
      val localConstructor: Constructor<FallbackRequest> = this.constructorRef ?:
          FallbackRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The trailing null fills the marker parameter that sets this constructor apart from the
      // plain one.
      localConstructor.newInstance(
          token,
          fallbackFactorType,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: FallbackRequest?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("fallbackFactor")
    stringAdapter.toJson(writer, value.fallbackFactorType)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FallbackRequest").append(')') }
}
