/*
 * Converts a RefreshTokenRequest to and from a JSON object with the keys username and token, using
 * one String adapter for both fields. fromJson walks the object's names, stores each known value
 * in a local and skips unknown ones. It builds the request only after the object is closed, so a
 * null or missing field throws instead of producing a partial request. toJson writes both keys in
 * a fixed order and rejects a null value.
 */
package com.dorbelia.core_network.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RefreshTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefreshTokenRequest>() {
  /**
   * selectName returns an index in this order: 0 for username, 1 for token, and -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("RefreshTokenRequest").append(')')
  }

  @Suppress("NullableProblems")
  override fun fromJson(reader: JsonReader): RefreshTokenRequest {
    var userName: String? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
              "username", reader)
        }
        1 -> {
          refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
              "token", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key, so extra
          // fields never break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read is the one used.
    return RefreshTokenRequest(
        userName = userName ?: throw Util.missingProperty("userName", "username", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "token", reader)
    )
  }

  @Suppress("NullableProblems")
  override fun toJson(writer: JsonWriter, value: RefreshTokenRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value.userName)
    writer.name("token")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.endObject()
  }
}
