/*
 * Converts between the JSON form of a user profile and UserResponseModel, reading all six fields
 * by name and writing them back in a fixed order. fromJson collects each field into a local
 * nullable and builds the model only after the object closes, so fields may arrive in any order. A
 * JSON null and an absent key both fail, but they raise different errors.
 */
package com.tech.bazaar.agent.data.source.remote.signup

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserResponseModel>() {
  /**
   * Positions in this list are the indexes selectName returns, so they must line up with the
   * branches in fromJson: index 5 is accountStatus.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fullName", "phoneNumber",
      "nationalId", "countryCode", "accountStatus")

  /**
   * One adapter serves all five string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val accountStatusAdapter: JsonAdapter<CreateUserRequestModel.AccountStatus> =
      moshi.adapter(CreateUserRequestModel.AccountStatus::class.java, emptySet(), "accountStatus")

  override fun fromJson(reader: JsonReader): UserResponseModel {
    var id: String? = null
    var fullName: String? = null
    var phoneNumber: String? = null
    var nationalId: String? = null
    var countryCode: String? = null
    var accountStatus: CreateUserRequestModel.AccountStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key simply overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, before the object is finished.
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> fullName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fullName", "fullName", reader)
        2 -> phoneNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
        3 -> nationalId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("nationalId", "nationalId", reader)
        4 -> countryCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("countryCode", "countryCode", reader)
        5 -> accountStatus = accountStatusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accountStatus", "accountStatus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the reader would be left partway
          // through the entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen is still null here and throws missingProperty.
    return UserResponseModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        fullName = fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader),
        nationalId = nationalId ?: throw Util.missingProperty("nationalId", "nationalId", reader),
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
            reader),
        accountStatus = accountStatus ?: throw Util.missingProperty("accountStatus",
            "accountStatus", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserResponseModel?) {
    if (value_ == null) {
      // The null check comes first, so nothing is written for a null value.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("fullName")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("nationalId")
    stringAdapter.toJson(writer, value_.nationalId)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("accountStatus")
    accountStatusAdapter.toJson(writer, value_.accountStatus)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length: 21 characters of prefix, 17 of the class name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserResponseModel").append(')') }
}
