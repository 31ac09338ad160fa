/*
 * Reads and writes CustomerResponseModel.PartnerResponseDto, whose three fields partnerId,
 * customerChannel and zoneId are all required strings. Keys are matched by index in the options
 * table, unknown keys are skipped, and the object is built only after endObject. A key present
 * with a JSON null fails at once with unexpectedNull. A key that never appeared fails after the
 * object closes with missingProperty.
 */
package com.tech.bazaar.agent.data.source.remote.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerResponseModel_PartnerResponseDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<CustomerResponseModel.PartnerResponseDto>() {
  /**
   * This single non-null String adapter is shared by all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "partnerId")

  private val options: JsonReader.Options = JsonReader.Options.of("partnerId", "customerChannel",
      "zoneId")

  public override fun fromJson(reader: JsonReader): CustomerResponseModel.PartnerResponseDto {
    var partnerId: String? = null
    var customerChannel: String? = null
    var zoneId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          partnerId = stringAdapter.fromJson(reader)
          // Checked right after the read, so the error carries the reader position where the null
          // sat.
          if (partnerId == null) {
            throw Util.unexpectedNull("partnerId", "partnerId", reader)
          }
        }
        1 -> {
          customerChannel = stringAdapter.fromJson(reader)
          if (customerChannel == null) {
            throw Util.unexpectedNull("customerChannel", "customerChannel", reader)
          }
        }
        2 -> {
          zoneId = stringAdapter.fromJson(reader)
          if (zoneId == null) {
            throw Util.unexpectedNull("zoneId", "zoneId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in field order, so an object lacking both customerChannel and zoneId reports
    // customerChannel.
    if (partnerId == null) {
      throw Util.missingProperty("partnerId", "partnerId", reader)
    }
    if (customerChannel == null) {
      throw Util.missingProperty("customerChannel", "customerChannel", reader)
    }
    if (zoneId == null) {
      throw Util.missingProperty("zoneId", "zoneId", reader)
    }
    return CustomerResponseModel.PartnerResponseDto(
        partnerId = partnerId,
        customerChannel = customerChannel,
        zoneId = zoneId,
    )
  }

  public override fun toJson(writer: JsonWriter, value: CustomerResponseModel.PartnerResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("partnerId")
    stringAdapter.toJson(writer, value.partnerId)
    writer.name("customerChannel")
    stringAdapter.toJson(writer, value.customerChannel)
    writer.name("zoneId")
    stringAdapter.toJson(writer, value.zoneId)
    writer.endObject()
  }

  /**
   * 62 is the exact length: 21 for the prefix, 40 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("CustomerResponseModel.PartnerResponseDto")
          .append(')')
    }
}
