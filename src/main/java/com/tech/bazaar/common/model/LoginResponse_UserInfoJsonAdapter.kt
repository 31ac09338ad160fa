/*
 * Reads and writes LoginResponse.UserInfo as a JSON object whose phoneNumber key feeds the phone
 * property. id and phoneNumber must be present and non-null. fullName may be absent and then takes
 * its default. nationalId may be absent or null and stays null in either case. A bitmask records
 * whether fullName was read and selects either the plain constructor or a reflectively found,
 * cached defaults constructor. toJson writes all four keys, including nationalId when it is null.
 */
package com.tech.bazaar.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LoginResponse_UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse.UserInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "fullName", "phoneNumber", "nationalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This adapter is nullable, so a JSON null for nationalId is stored rather than rejected.
   */
  private val nationalIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "nationalId")

  @Volatile
  private var constructorRef: Constructor<LoginResponse.UserInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LoginResponse.UserInfo)"

  override fun fromJson(reader: JsonReader): LoginResponse.UserInfo {
    var id: String? = null
    var fullName: String? = null
    var phone: String? = null
    var nationalId: String? = null

    reader.beginObject()
    // Bit 1 stands for fullName, the only parameter with a default, and is cleared once a non-null
    // fullName is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        1 -> {
          fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName", "fullName", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        // The error names both the property, phone, and the JSON key, phoneNumber, since they
        // differ.
        2 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phoneNumber", reader)

        3 -> nationalId = nationalIdAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"7","phoneNumber":"5"} leaves the mask at -1, so the reflective path runs:
    // fullName becomes "" and nationalId stays null.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LoginResponse.UserInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        fullName = fullName ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
        phone = phone ?: throw Util.missingProperty("phone", "phoneNumber", reader),
        nationalId = nationalId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<LoginResponse.UserInfo> = this.constructorRef ?:
          LoginResponse.UserInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // fullName may be null here, because its set mask bit tells the defaults constructor to
      // ignore the argument and apply the default.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          fullName,
          phone ?: throw Util.missingProperty("phone", "phoneNumber", reader),
          nationalId,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: LoginResponse.UserInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("fullName")
    stringAdapter.toJson(writer, value.fullName)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phone)
    writer.name("nationalId")
    nationalIdAdapter.toJson(writer, value.nationalId)
    writer.endObject()
  }
}
