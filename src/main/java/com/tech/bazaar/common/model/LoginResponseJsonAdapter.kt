/*
 * Reads and writes LoginResponse as a JSON object, sending every string field through one shared
 * String adapter and the nested userInfo object through its own adapter. token, userInfo and
 * refreshToken are required, and reading throws when any of them is absent or null. A missing
 * expiresAt falls back to the constructor default. fromJson records in a bitmask whether expiresAt
 * was read; when the default is needed, the Kotlin defaults constructor is found by reflection and
 * cached. toJson writes all four keys on every call.
 */
package com.tech.bazaar.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token",
      "userInfo", "refreshToken", "expiresAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val userInfoAdapter: JsonAdapter<LoginResponse.UserInfo> =
      moshi.adapter(LoginResponse.UserInfo::class.java, emptySet(),
      "userInfo")

  /**
   * Holds the cached reflective constructor and is volatile so that other threads see it once it
   * is set. Concurrent first calls may each perform the lookup, which only repeats an equivalent
   * result.
   */
  @Volatile
  private var constructorRef: Constructor<LoginResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LoginResponse)"

  override fun fromJson(reader: JsonReader): LoginResponse {
    var token: String? = null
    var userInfo: LoginResponse.UserInfo? = null
    var refreshToken: String? = null
    var expiresAt: String? = null

    reader.beginObject()
    // Each set bit marks a parameter that should take its default. Only bit 3, which stands for
    // expiresAt, is ever cleared, and only after a non-null value was read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
          "token", reader)

        1 -> userInfo = userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userInfo",
          "userInfo", reader)

        2 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
          "refreshToken", reader)

        3 -> {
          expiresAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt",
          "expiresAt", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with expiresAt present, the mask is -1 with bit 3 cleared, which equals 0xfffffff7,
    // so the plain constructor runs. Without expiresAt the mask stays -1, and the reflective path
    // below supplies the default "".
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LoginResponse(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        userInfo = userInfo ?: throw Util.missingProperty("userInfo", "userInfo", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
        expiresAt = expiresAt ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<LoginResponse> = this.constructorRef ?:
          LoginResponse::class.java.getDeclaredConstructor(String::class.java,
          LoginResponse.UserInfo::class.java, String::class.java, String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the four parameters, then the mask telling the defaults constructor
      // which ones to replace, then a null marker. expiresAt may be null here, because its set bit
      // makes the constructor use the default instead.
      return localConstructor.newInstance(
          token ?: throw Util.missingProperty("token", "token", reader),
          userInfo ?: throw Util.missingProperty("userInfo", "userInfo", reader),
          refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
          expiresAt,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: LoginResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("userInfo")
    userInfoAdapter.toJson(writer, value.userInfo)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.name("expiresAt")
    stringAdapter.toJson(writer, value.expiresAt)
    writer.endObject()
  }
}
