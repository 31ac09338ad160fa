/*
 * Converts a store's AddressDto to and from JSON. One Double adapter handles both coordinates and
 * one String adapter handles the four text fields. fromJson records each recognised key in a
 * nullable local, skips any other key, and after endObject requires all six values to be present.
 * toJson writes the six keys back in declaration order.
 */
package com.tech.bazaar.baload.data.remote.source.storecollections.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreTaskResponseDto_StoreDto_AddressDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoreTaskResponseDto.StoreDto.AddressDto>() {
  /**
   * The index order here (latitude 0 through storeAddressType 5) must line up with the branches of
   * the when block in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude", "address",
      "zoneId", "cityName", "storeAddressType")

  /**
   * The adapter is resolved through Double::class.java; "latitude" only labels lookup errors, and
   * longitude shares the same adapter.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "latitude")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "address")

  /**
   * Works as a single pass over the object: values are collected in any key order, then the
   * required-field checks run.
   */
  override fun fromJson(reader: JsonReader): StoreTaskResponseDto.StoreDto.AddressDto {
    // Using nullable Double locals lets a real coordinate of 0.0 count as present, unlike a zero
    // default would.
    var latitude: Double? = null
    var longitude: Double? = null
    var address: String? = null
    var zoneId: String? = null
    var cityName: String? = null
    var storeAddressType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // From here to storeAddressType, a key whose value is JSON null fails immediately with
        // unexpectedNull.
        0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        2 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        3 -> zoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneId", "zoneId",
            reader)
        4 -> cityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityName",
            "cityName", reader)
        5 -> storeAddressType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("storeAddressType", "storeAddressType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys such as an extra "postcode" are consumed whole and ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Trace: {"latitude":1.5,"longitude":2.0,"extra":1} skips "extra", passes both coordinate
    // checks, then throws missingProperty for address, the first required field still null.
    return StoreTaskResponseDto.StoreDto.AddressDto(
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
        cityName = cityName ?: throw Util.missingProperty("cityName", "cityName", reader),
        storeAddressType = storeAddressType ?: throw Util.missingProperty("storeAddressType",
            "storeAddressType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StoreTaskResponseDto.StoreDto.AddressDto?) {
    // Writing requires a non-null value; a null address has to go through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are always written; nothing is left out or renamed on output.
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("zoneId")
    stringAdapter.toJson(writer, value_.zoneId)
    writer.name("cityName")
    stringAdapter.toJson(writer, value_.cityName)
    writer.name("storeAddressType")
    stringAdapter.toJson(writer, value_.storeAddressType)
    writer.endObject()
  }

  /**
   * Fixed label naming AddressDto.
   */
  override fun toString(): String = "GeneratedJsonAdapter(StoreTaskResponseDto.StoreDto.AddressDto)"
}
