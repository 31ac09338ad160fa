/*
 * Reads and writes Fallbacks JSON objects that have one key, name. fromJson marks in a bitmask
 * whether name arrived. If it did, the plain constructor is used; otherwise a cached reflective
 * call to the default-arguments constructor leaves name empty.
 */
package com.tech.bazaar.agent.data.source.remote.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "RedundantVisibilityModifier")
public class FallbacksJsonAdapter(moshi: Moshi) : JsonAdapter<Fallbacks>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Filled lazily on the first object that lacks name and reused afterwards; volatile makes the
   * stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<Fallbacks>? = null

  public override fun fromJson(reader: JsonReader): Fallbacks {
    var name: String? = null
    // Bit 0 still set at the end means name was absent and should take its default.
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
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        else -> {
          // Unknown name, skip it.
        }
      }
    }
    reader.endObject()
    // {"name":"x"} clears bit 0, giving 0xfffffffe and the direct path; {} leaves -1 and takes the
    // reflective path, yielding Fallbacks(name = "").
    return if (mask0 == 0xfffffffe.toInt()) {
      Fallbacks(
          name = name as String
      )
    } else {
      @Suppress("DEPRECATION", "UNCHECKED_CAST")
      val localConstructor: Constructor<Fallbacks> = this.constructorRef ?:
          Fallbacks::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          name,
          mask0,
          null
      )
    }
  }

  /**
   * Null input throws instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, `value`: Fallbacks?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Fallbacks").append(')') }
}
