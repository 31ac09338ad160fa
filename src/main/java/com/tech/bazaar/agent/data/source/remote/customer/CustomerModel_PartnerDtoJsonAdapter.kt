/*
 * Reads and writes CustomerModel.PartnerDto with Moshi. The three required String keys are
 * collected in one pass over the object, unknown keys are skipped, and the DTO is built only after
 * the closing brace. A key present with JSON null fails with unexpectedNull; an absent key fails
 * with missingProperty.
 */
package com.tech.bazaar.agent.data.source.remote.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION")
public class CustomerModel_PartnerDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerModel.PartnerDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("partnerId", "customerChannel",
      "zoneId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "partnerId")

  /**
   * Capacity 46 is the length of "GeneratedJsonAdapter(CustomerModel.PartnerDto)": 21 + 24 + 1.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CustomerModel.PartnerDto").append(')') }

  public override fun fromJson(reader: JsonReader): CustomerModel.PartnerDto {
    var partnerId: String? = null
    var customerChannel: String? = null
    var zoneId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0 to 2 follow the options order; -1 means the key is not in the table.
      when (reader.selectName(options)) {
        0 -> partnerId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("partnerId", "partnerId", reader)
        1 -> customerChannel = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerChannel", "customerChannel", reader)
        2 -> zoneId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("zoneId", "zoneId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property has a default, so the constructor is called directly with no mask.
    return CustomerModel.PartnerDto(
      partnerId = partnerId ?: throw Util.missingProperty("partnerId", "partnerId", reader),
      customerChannel = customerChannel ?: throw Util.missingProperty("customerChannel",
          "customerChannel", reader),
      zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: CustomerModel.PartnerDto?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are written in the options order.
    writer.beginObject()
    writer.name("partnerId")
    stringAdapter.toJson(writer, `value`.partnerId)
    writer.name("customerChannel")
    stringAdapter.toJson(writer, `value`.customerChannel)
    writer.name("zoneId")
    stringAdapter.toJson(writer, `value`.zoneId)
    writer.endObject()
  }
}
