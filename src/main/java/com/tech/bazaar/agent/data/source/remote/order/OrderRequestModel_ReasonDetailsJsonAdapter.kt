/*
 * Converts OrderRequestModel.ReasonDetails to and from a JSON object with a required string type,
 * a nullable string text and a nullable string-to-string map attributes. Each key has its own
 * Moshi adapter, built once in init. fromJson reads keys in any order and clears one mask bit per
 * key seen. It then picks between the direct constructor and a cached reflective default-argument
 * constructor. toJson writes the three keys in declaration order.
 */
package com.tech.bazaar.agent.data.source.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OrderRequestModel_ReasonDetailsJsonAdapter(moshi: Moshi):
    JsonAdapter<OrderRequestModel.ReasonDetails>() {
  /**
   * selectName returns a key's position in this list, 0 to 2, or -1 for any other key, which is
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "text", "attributes")

  private val stringAdapter: JsonAdapter<String>

  private val nullableStringAdapter: JsonAdapter<String?>

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?>

  init {
    val emptySet = emptySet<Annotation>()
    stringAdapter = moshi.adapter<String>(String::class.java, emptySet, "type")

    val setOfString: Set<Annotation> = emptySet
    nullableStringAdapter = moshi.adapter<String?>(String::class.java, setOfString, "text")

    val setOfString_Map: Set<Annotation> = emptySet
    // Types.newParameterizedType keeps the String key and value types, so the map adapter converts
    // each entry as a string.
    nullableMapOfStringStringAdapter = moshi.adapter<Map<String, String>?>(Types.newParameterizedType(
        Map::class.java, String::class.java, String::class.java), setOfString_Map, "attributes")
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"OrderRequestModel.ReasonDetails"})"

  @Volatile
  private var constructorRef: Constructor<OrderRequestModel.ReasonDetails>? = null

  override fun fromJson(reader: JsonReader): OrderRequestModel.ReasonDetails {
    reader.beginObject()
    var type: String? = null
    var text: String? = null
    var attributes: Map<String, String>? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present type key holding null fails here; a missing type key is allowed and falls to
          // the default-constructor path.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and -2
        }
        1 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        2 -> {
          attributes = nullableMapOfStringStringAdapter.fromJson(reader)
          // -5 clears bit 2, the bit of the third parameter.
          mask0 = mask0 and -5
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0, 1 and 2 cleared, meaning all three keys were seen; the cast on type
    // cannot fail because a null type already threw.
    if (mask0 == -8) {
      return OrderRequestModel.ReasonDetails(
        type = type as String,
        text = text,
        attributes = attributes,
      )
    } else {
      // For instance, {"type":"x"} leaves mask0 at -2 with bits 1 and 2 still set, so the
      // reflective constructor applies the defaults for text and attributes.
      val localConstructor: Constructor<OrderRequestModel.ReasonDetails> =
          this.constructorRef ?:
          OrderRequestModel.ReasonDetails::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        type,
        text,
        attributes,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderRequestModel.ReasonDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("attributes")
    nullableMapOfStringStringAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
