/*
 * Moshi uses this adapter to turn one deposit point, an object with shopName, latitude and
 * longitude, into a ServiceProviderResponseModel and back. fromJson reads the text field through a
 * String adapter and both coordinates through one shared Double adapter, collecting them in a
 * single pass and building the model once the object closes; toJson writes them in the fixed order
 * shopName, latitude, longitude.
 */
package com.tech.bazaar.agent.domain.usecase.depositproviders.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceProviderResponseModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceProviderResponseModel>() {
  /**
   * Indexes 0, 1 and 2 here are the branches of fromJson's when; latitude and longitude are told
   * apart only by this index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shopName", "latitude",
      "longitude")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "shopName")

  /**
   * One Double adapter serves both coordinates; a JSON number with no fraction, such as 67, is
   * read as 67.0.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  /**
   * All three fields are required: a missing key or an explicit null throws. Unknown keys are
   * skipped.
   */
  override fun fromJson(reader: JsonReader): ServiceProviderResponseModel {
    var shopName: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shopName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopName",
            "shopName", reader)
        1 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        2 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServiceProviderResponseModel(
        shopName = shopName ?: throw Util.missingProperty("shopName", "shopName", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceProviderResponseModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shopName")
    stringAdapter.toJson(writer, value_.shopName)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }

  /**
   * 50 is the label length, 21 + 28 + 1.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ServiceProviderResponseModel").append(')') }
}
