/*
 * Converts a customer address JSON object to and from CustomerResponseModel.Address with Moshi.
 * Reading walks the object's keys, matches each against the options table, keeps each value in a
 * local and builds the Address only after the object closes. Writing emits the five keys in a
 * fixed order. Every field is nullable, so a missing key and an explicit JSON null both end up as
 * null.
 */
package com.tech.bazaar.agent.data.source.remote.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerResponseModel_AddressJsonAdapter(moshi: Moshi) :
  JsonAdapter<CustomerResponseModel.Address>() {
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "id")

  /**
   * Boxed Double type, so a JSON null reads back as null instead of failing as a primitive would.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "latitude")

  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "address", "latitude", "longitude", "zoneId")

  public override fun fromJson(reader: JsonReader): CustomerResponseModel.Address {
    var id: String? = null
    var address: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var zoneId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so 0 is "id" and 4 is "zoneId"; a repeated
      // key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> address = nullableStringAdapter.fromJson(reader)
        2 -> latitude = nullableDoubleAdapter.fromJson(reader)
        3 -> longitude = nullableDoubleAdapter.fromJson(reader)
        4 -> zoneId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomerResponseModel.Address(
        id = id,
        address = address,
        latitude = latitude,
        longitude = longitude,
        zoneId = zoneId,
    )
  }

  public override fun toJson(writer: JsonWriter, value: CustomerResponseModel.Address?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields still go through the value adapters; the writer's serializeNulls setting decides
    // whether such a pair appears in the output.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value.longitude)
    writer.name("zoneId")
    nullableStringAdapter.toJson(writer, value.zoneId)
    writer.endObject()
  }

  /**
   * 51 is the exact length: 21 for the prefix, 29 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CustomerResponseModel.Address").append(')')
    }
}
