/*
 * Reads and writes PagingModel JSON, using a bitmask so that searchKey can fall back to its Kotlin
 * default when it is absent. Only bit 2, for searchKey, is ever cleared; page and size are
 * required and throw missingProperty in either branch. When searchKey was read the constructor is
 * called directly. Otherwise the synthetic defaults constructor is found by reflection once and
 * cached.
 */
package com.tech.bazaar.agent.data.source.remote.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PagingModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PagingModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("page", "size", "searchKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "searchKey")

  override fun fromJson(reader: JsonReader): PagingModel {
    reader.beginObject()
    // Bit 2 is searchKey's place as the third parameter; the bits for page and size stay set, but
    // the defaults constructor ignores them because those parameters have no default.
    var `mask0`: Int = -1
    var page: Int? = null
    var size: Int? = null
    var searchKey: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
        1 -> size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
        2 -> {
          // Present in the JSON: clear this parameter's default bit.
          `mask0` = `mask0` and 0xfffffffb.toInt()
          searchKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchKey",
              "searchKey", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: page 1, size 20 and searchKey a leave the mask at 0xfffffffb and take this branch;
    // dropping searchKey leaves it at -1 and takes the reflective branch. searchKey!! cannot fail
    // here, since this branch means searchKey was read, and a null read has already thrown.
    if (`mask0` == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PagingModel(
          page = page ?: throw Util.missingProperty("page", "page", reader),
          size = size ?: throw Util.missingProperty("size", "size", reader),
          searchKey = searchKey!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PagingModel> = this.constructorRef ?:
          PagingModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // When searchKey is absent it is passed as null, and the set bit 2 makes the constructor use
      // its default instead.
      return localConstructor.newInstance(
          page ?: throw Util.missingProperty("page", "page", reader),
          size ?: throw Util.missingProperty("size", "size", reader),
          searchKey,
          `mask0`,
          null
      )
    }
  }

  @Volatile
  private var constructorRef: Constructor<PagingModel>? = null

  override fun toJson(writer: JsonWriter, value_: PagingModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.name("size")
    intAdapter.toJson(writer, value_.size)
    writer.name("searchKey")
    stringAdapter.toJson(writer, value_.searchKey)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PagingModel").append(')') }
}
