/*
 * Parses and writes CustomerResponseModel with Moshi, mapping the JSON keys "name" and
 * "phoneNumber" onto storeName and phone. fromJson walks the object once, stores each recognized
 * key in a nullable local, skips unknown keys and builds the model after the closing brace.
 * Writing emits the same keys in the same order. No property has a default, so no mask or
 * reflective constructor is involved.
 */
package com.tech.bazaar.agent.data.source.remote.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION")
public class CustomerResponseModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerResponseModel>() {
  /**
   * Indexes 0 to 7 drive the when branches in fromJson, so reordering this list requires
   * renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "ownerName",
      "phoneNumber", "address", "status", "customerChannel", "partnerChannels")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Reads the same String type as stringAdapter, but its nullable Kotlin type lets results be
   * stored without a null check.
   */
  private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "storeName")

  private val addressAdapter: JsonAdapter<CustomerResponseModel.Address> =
      moshi.adapter(CustomerResponseModel.Address::class.java, emptySet(), "address")

  private val partnerResponseDtoListAdapter:
      JsonAdapter<List<CustomerResponseModel.PartnerResponseDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CustomerResponseModel.PartnerResponseDto::class.java),
      emptySet(), "partnerChannels")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CustomerResponseModel").append(')') }

  public override fun fromJson(reader: JsonReader): CustomerResponseModel {
    // A key repeated in the input overwrites the earlier value; an absent optional key leaves its
    // local null.
    var id: String? = null
    var storeName: String? = null
    var ownerName: String? = null
    var phone: String? = null
    var address: CustomerResponseModel.Address? = null
    var status: String? = null
    var customerChannel: String? = null
    var partnerChannels: List<CustomerResponseModel.PartnerResponseDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        // storeName and ownerName treat JSON null and an absent key alike.
        1 -> storeName = optionalStringAdapter.fromJson(reader)
        2 -> ownerName = optionalStringAdapter.fromJson(reader)
        // Errors carry both the Kotlin name "phone" and the JSON name "phoneNumber".
        3 -> phone = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("phone", "phoneNumber", reader)
        // address may be null; a non-null object is parsed by the Address adapter.
        4 -> address = addressAdapter.fromJson(reader)
        5 -> status = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)
        6 -> customerChannel = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerChannel", "customerChannel", reader)
        // An empty array is accepted; only null or an absent key is rejected.
        7 -> partnerChannels = partnerResponseDtoListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("partnerChannels", "partnerChannels", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only after the whole object is read, in this order. If both id and
    // status are missing, the error names id.
    return CustomerResponseModel(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      storeName = storeName,
      ownerName = ownerName,
      phone = phone ?: throw Util.missingProperty("phone", "phoneNumber", reader),
      address = address,
      status = status ?: throw Util.missingProperty("status", "status", reader),
      customerChannel = customerChannel ?: throw Util.missingProperty("customerChannel",
          "customerChannel", reader),
      partnerChannels = partnerChannels ?: throw Util.missingProperty("partnerChannels",
          "partnerChannels", reader),
    )
  }

  /**
   * A null model throws; to write JSON null, wrap the adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, `value`: CustomerResponseModel?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether a null storeName, ownerName or address appears in the output depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, `value`.id)
    writer.name("name")
    optionalStringAdapter.toJson(writer, `value`.storeName)
    writer.name("ownerName")
    optionalStringAdapter.toJson(writer, `value`.ownerName)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, `value`.phone)
    writer.name("address")
    addressAdapter.toJson(writer, `value`.address)
    writer.name("status")
    stringAdapter.toJson(writer, `value`.status)
    writer.name("customerChannel")
    stringAdapter.toJson(writer, `value`.customerChannel)
    writer.name("partnerChannels")
    partnerResponseDtoListAdapter.toJson(writer, `value`.partnerChannels)
    writer.endObject()
  }
}
