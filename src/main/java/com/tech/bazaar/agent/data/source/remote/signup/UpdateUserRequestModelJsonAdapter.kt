/*
 * Moshi adapter for UpdateUserRequestModel. fromJson requires only id, while the six optional keys
 * accept a missing value or an explicit JSON null alike, and unknown keys are skipped. toJson
 * emits every key in a fixed order, null ones included, and leaves it to the writer whether nulls
 * appear in the output.
 */
package com.tech.bazaar.agent.data.source.remote.signup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUserRequestModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateUserRequestModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fullName",
      "password", "phoneNumber", "nationalId", "countryCode", "accountStatus")

  /**
   * idAdapter and stringAdapter come from the same Moshi String lookup but are typed non-null and
   * nullable, which decides whether a JSON null is rejected (id) or kept (the other strings).
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "fullName")

  private val accountStatusAdapter: JsonAdapter<CreateUserRequestModel.AccountStatus?> =
      moshi.adapter(CreateUserRequestModel.AccountStatus::class.java, emptySet(), "accountStatus")

  override fun fromJson(reader: JsonReader): UpdateUserRequestModel {
    var id: String? = null
    var fullName: String? = null
    var password: String? = null
    var phoneNumber: String? = null
    var nationalId: String? = null
    var countryCode: String? = null
    var accountStatus: CreateUserRequestModel.AccountStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only id turns an explicit null into an error; for keys 1 to 6 a null simply stays null,
        // and a later duplicate key overwrites an earlier one.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> fullName = stringAdapter.fromJson(reader)
        2 -> password = stringAdapter.fromJson(reader)
        3 -> phoneNumber = stringAdapter.fromJson(reader)
        4 -> nationalId = stringAdapter.fromJson(reader)
        5 -> countryCode = stringAdapter.fromJson(reader)
        6 -> accountStatus = accountStatusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent optional key and an explicit null both end up as null here, so the model cannot
    // tell the two apart.
    return UpdateUserRequestModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        fullName = fullName,
        password = password,
        phoneNumber = phoneNumber,
        nationalId = nationalId,
        countryCode = countryCode,
        accountStatus = accountStatus
    )
  }

  /**
   * A null model throws, while null fields inside it go to the writer, which by Moshi's default
   * drops a null name/value pair unless serializeNulls is enabled.
   */
  override fun toJson(writer: JsonWriter, value_: UpdateUserRequestModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("fullName")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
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
   * Capacity 44 is exactly the length of the resulting text.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UpdateUserRequestModel").append(')') }
}
