/*
 * Converts a RefreshTokenResponse to and from a JSON object with the keys token, refreshToken and
 * expiresAt, using one shared String adapter. fromJson reads names in any order, keeps the last
 * value seen for each key and skips unknown keys. It then builds the response, where token and
 * refreshToken are required and expiresAt is optional. toJson always writes all three keys and
 * throws on a null value.
 */
package com.dorbelia.core_network.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RefreshTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefreshTokenResponse>() {
  /**
   * The index order here drives the when branches below: 0 is token, 1 is refreshToken, 2 is
   * expiresAt.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "refreshToken",
      "expiresAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("RefreshTokenResponse").append(')')
  }

  @Suppress("NullableProblems")
  override fun fromJson(reader: JsonReader): RefreshTokenResponse {
    var token: String? = null
    var refreshToken: String? = null
    var expiresAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
            "refreshToken", reader)
        // An expiresAt key that is present but null still throws, even though leaving the key out
        // is allowed.
        2 -> expiresAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt",
            "expiresAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing expiresAt becomes "", matching the constructor default; the two tokens have no
    // fallback and throw when absent.
    return RefreshTokenResponse(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
            reader),
        expiresAt = expiresAt ?: ""
    )
  }

  @Suppress("NullableProblems")
  override fun toJson(writer: JsonWriter, value: RefreshTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.name("expiresAt")
    // expiresAt is written even when empty, so a round trip of a parsed response yields the key
    // with value "".
    stringAdapter.toJson(writer, value.expiresAt)
    writer.endObject()
  }
}
