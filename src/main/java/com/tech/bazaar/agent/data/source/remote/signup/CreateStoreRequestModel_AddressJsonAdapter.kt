/*
 * Reads and writes CreateStoreRequestModel.Address as a five-key JSON object. fromJson walks the
 * object once, storing each recognised key in a nullable local and skipping the others. It then
 * builds the Address only if all five keys were present and non-null. toJson writes the same five
 * keys in the same order.
 */
package com.tech.bazaar.agent.data.source.remote.signup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateStoreRequestModel_AddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateStoreRequestModel.Address>() {
  /**
   * Indexes 0..4 here must line up with the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "address", "latitude",
      "longitude", "zoneId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * javaPrimitiveType asks for the double adapter, but results are held as Double? locals so that
   * an absent coordinate can be detected.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  public override fun fromJson(reader: JsonReader): CreateStoreRequestModel.Address {
    var id: String? = null
    var address: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var zoneId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        // Coordinates go through the double adapter, so a non-numeric value fails while reading
        // rather than at construction.
        2 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        3 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        4 -> zoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneId", "zoneId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped together with their values and do not appear when the object
          // is written back.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Coordinates are passed on exactly as read, with no range check.
    return CreateStoreRequestModel.Address(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader)
    )
  }

  /**
   * A null Address is refused; an Address object is always written with all five keys.
   */
  public override fun toJson(writer: JsonWriter, value_: CreateStoreRequestModel.Address?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("zoneId")
    stringAdapter.toJson(writer, value_.zoneId)
    writer.endObject()
  }

  /**
   * 53 is only an initial capacity hint for the builder.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CreateStoreRequestModel.Address").append(')') }
}
