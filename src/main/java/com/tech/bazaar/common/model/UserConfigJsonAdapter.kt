/*
 * Maps UserConfig to and from a JSON object whose single key, enabled, feeds the isEnabled
 * property. Reading skips unknown keys and requires enabled to be present and non-null. Writing
 * emits only that key.
 */
package com.tech.bazaar.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserConfigJsonAdapter(moshi: Moshi) : JsonAdapter<UserConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isEnabled")

  override fun toString(): String = "GeneratedJsonAdapter(UserConfig)"

  override fun fromJson(reader: JsonReader): UserConfig {
    var isEnabled: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
          "enabled", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // isEnabled has no default, so the constructor is called directly. {} throws as a missing
    // property, and {"enabled":null} has already thrown as an unexpected null inside the loop.
    return UserConfig(
      isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "enabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.isEnabled)
    writer.endObject()
  }
}
