/*
 * Converts CreateStoreRequestModel to and from JSON with Moshi's streaming reader and writer.
 * Nested values are handed to adapters taken from the Moshi instance at construction, so Address,
 * User and the partner list go through whatever adapter Moshi supplies for those types. Reading
 * stores each key in a nullable local and builds the model only after the whole object has been
 * consumed. Writing emits all nine keys in a fixed order.
 */
package com.tech.bazaar.agent.data.source.remote.signup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CreateStoreRequestModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateStoreRequestModel>() {
  /**
   * selectName returns a key's index in this list, so this order must match the 0..8 branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "storeType",
      "ownerName", "phoneNumber", "referralCode", "address", "user", "partners")

  /**
   * One String adapter serves all six string fields; the trailing name is only used by Moshi to
   * label lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val addressAdapter: JsonAdapter<CreateStoreRequestModel.Address> =
      moshi.adapter(CreateStoreRequestModel.Address::class.java, emptySet(), "address")

  private val userAdapter: JsonAdapter<CreateStoreRequestModel.User> =
      moshi.adapter(CreateStoreRequestModel.User::class.java, emptySet(), "user")

  /**
   * newParameterizedType builds the List<PartnerChannel> type, so Moshi returns a collection
   * adapter that applies the element adapter to each entry.
   */
  private val listOfPartnerChannelAdapter:
      JsonAdapter<List<CreateStoreRequestModel.PartnerChannel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CreateStoreRequestModel.PartnerChannel::class.java), emptySet(), "partners")

  /**
   * A duplicate key is accepted: each branch only reassigns its local, so the later value wins.
   */
  public override fun fromJson(reader: JsonReader): CreateStoreRequestModel {
    var id: String? = null
    var name: String? = null
    var storeType: String? = null
    var ownerName: String? = null
    var phoneNumber: String? = null
    var referralCode: String? = null
    var address: CreateStoreRequestModel.Address? = null
    var user: CreateStoreRequestModel.User? = null
    var partners: List<CreateStoreRequestModel.PartnerChannel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but set to JSON null fails here through unexpectedNull, before the
        // missing-key checks below run.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        2 -> storeType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("storeType", "storeType", reader)
        3 -> ownerName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ownerName", "ownerName", reader)
        4 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
        5 -> referralCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("referralCode", "referralCode", reader)
        6 -> address = addressAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("address", "address", reader)
        7 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        8 -> partners = listOfPartnerChannelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("partners", "partners", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already consumed the unknown key; skipValue discards its whole value,
          // including nested objects or arrays, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared leaves its local null, and missingProperty throws. For example,
    // a body with no "partners" fails even when the other eight keys parsed, while "partners": []
    // is accepted as an empty list.
    return CreateStoreRequestModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        storeType = storeType ?: throw Util.missingProperty("storeType", "storeType", reader),
        ownerName = ownerName ?: throw Util.missingProperty("ownerName", "ownerName", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader),
        referralCode = referralCode ?: throw Util.missingProperty("referralCode", "referralCode",
            reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        partners = partners ?: throw Util.missingProperty("partners", "partners", reader)
    )
  }

  /**
   * Because every property is non-null, each field is written without null checks; only a null
   * model is refused.
   */
  public override fun toJson(writer: JsonWriter, value_: CreateStoreRequestModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("storeType")
    stringAdapter.toJson(writer, value_.storeType)
    writer.name("ownerName")
    stringAdapter.toJson(writer, value_.ownerName)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("referralCode")
    stringAdapter.toJson(writer, value_.referralCode)
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.name("partners")
    listOfPartnerChannelAdapter.toJson(writer, value_.partners)
    writer.endObject()
  }

  /**
   * 45 is only an initial capacity hint for the builder, not a length limit.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CreateStoreRequestModel").append(')') }
}
