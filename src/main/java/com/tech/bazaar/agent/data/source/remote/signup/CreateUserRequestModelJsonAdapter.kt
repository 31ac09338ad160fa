/*
 * Converts CreateUserRequestModel to and from JSON with Moshi. fromJson reads keys in any order
 * into nullable locals and tracks in a bitmask which defaulted fields were seen. It then builds
 * the object through the plain constructor, or through Kotlin's default-arguments constructor,
 * found by reflection and cached, when any default is needed. toJson always writes all six keys in
 * a fixed order. The string and enum adapters are looked up once from Moshi when the adapter is
 * constructed and reused on every call.
 */
package com.tech.bazaar.agent.data.source.remote.signup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateUserRequestModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateUserRequestModel>() {
  /**
   * The index order here fixes the numbers matched in fromJson's when, from 0 for fullName up to 5
   * for accountStatus, so reordering one without the other mixes up fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fullName",
      "phoneNumber", "nationalId", "password", "countryCode", "accountStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fullName")

  private val accountStatusAdapter: JsonAdapter<CreateUserRequestModel.AccountStatus> =
      moshi.adapter(CreateUserRequestModel.AccountStatus::class.java, emptySet(), "accountStatus")

  /**
   * Caches the default-arguments constructor and is volatile so a stored value is seen by other
   * threads; two threads racing on the first lookup both store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CreateUserRequestModel>? = null

  override fun fromJson(reader: JsonReader): CreateUserRequestModel {
    var fullName: String? = null
    var phoneNumber: String? = null
    var nationalId: String? = null
    var password: String? = null
    var countryCode: String? = null
    var accountStatus: CreateUserRequestModel.AccountStatus? = null
    // Starts with every bit set: bit i stands for constructor parameter i, and a set bit means
    // "use the default"; reading password, countryCode or accountStatus clears bit 3, 4 or 5.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins, and an explicit JSON
      // null for any known key throws instead of falling back to a default.
      when (reader.selectName(options)) {
        0 -> fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName",
            "fullName", reader)
        1 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phoneNumber", reader)
        2 -> nationalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationalId",
            "nationalId", reader)
        3 -> {
          password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
          mask0 = mask0 and (0x00000008).inv()
        }
        4 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "countryCode", reader)
          mask0 = mask0 and (0x00000010).inv()
        }
        5 -> {
          accountStatus = accountStatusAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("accountStatus", "accountStatus", reader)
          mask0 = mask0 and (0x00000020).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc7 is -1 with bits 3, 4 and 5 cleared, so this branch runs only when all three
    // defaulted fields were read; each bit is cleared only after a non-null assignment, which is
    // why the !! below cannot fail.
    if (mask0 == 0xffffffc7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CreateUserRequestModel(
          fullName = fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
          phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
              reader),
          nationalId = nationalId ?: throw Util.missingProperty("nationalId", "nationalId", reader),
          password = password!!,
          countryCode = countryCode!!,
          accountStatus = accountStatus!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          CreateUserRequestModel::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              CreateUserRequestModel.AccountStatus::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Example: JSON with only the three required keys leaves mask0 at -1, so all three defaults
      // apply; adding password alone gives 0xfffffff7, and only bits 4 and 5 take defaults. The
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
          phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
          nationalId ?: throw Util.missingProperty("nationalId", "nationalId", reader),
          password,
          countryCode,
          accountStatus,
          mask0,
          null
      )
    }
  }

  /**
   * A null model throws, so callers that need to write null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CreateUserRequestModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fullName")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("nationalId")
    stringAdapter.toJson(writer, value_.nationalId)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("accountStatus")
    accountStatusAdapter.toJson(writer, value_.accountStatus)
    writer.endObject()
  }

  /**
   * Capacity 44 is exactly the length of the resulting text.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CreateUserRequestModel").append(')') }
}
