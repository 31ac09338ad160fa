/*
 * Moshi adapter for RefreshCartModel.Customer.PartnerDto, whose three string properties are all
 * required. One String adapter serves every field. fromJson checks each value twice: once when
 * read, for an explicit null, and once at construction, for a missing key.
 */
package com.tech.bazaar.agent.data.source.remote.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshCartModel_Customer_PartnerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshCartModel.Customer.PartnerDto>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("partnerId", "customerChannel", "zoneId")

  /**
   * Reused for partnerId, customerChannel and zoneId; the "partnerId" argument is only passed to
   * Moshi's adapter lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "partnerId")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("RefreshCartModel.Customer.PartnerDto").append(')') }

  override fun fromJson(reader: JsonReader): RefreshCartModel.Customer.PartnerDto {
    var partnerId: String? = null
    var customerChannel: String? = null
    var zoneId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"partnerId":null} stops here with unexpectedNull, while {} gets through the
        // loop and fails at construction with missingProperty for partnerId.
        0 -> partnerId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("partnerId", "partnerId", reader)
        1 -> customerChannel = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("customerChannel", "customerChannel", reader)
        2 -> zoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneId", "zoneId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefreshCartModel.Customer.PartnerDto(
        partnerId = partnerId ?: throw Util.missingProperty("partnerId", "partnerId", reader),
        customerChannel = customerChannel ?: throw Util.missingProperty("customerChannel",
            "customerChannel", reader),
        zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RefreshCartModel.Customer.PartnerDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("partnerId")
    // All three values are non-null by type, so toJson emits every key.
    stringAdapter.toJson(writer, value_.partnerId)
    writer.name("customerChannel")
    stringAdapter.toJson(writer, value_.customerChannel)
    writer.name("zoneId")
    stringAdapter.toJson(writer, value_.zoneId)
    writer.endObject()
  }
}
