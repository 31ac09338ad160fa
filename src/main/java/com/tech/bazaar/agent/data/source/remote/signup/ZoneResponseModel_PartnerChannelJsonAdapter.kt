/*
 * Maps one partner-channel entry between JSON and ZoneResponseModel.PartnerChannel, requiring
 * partnerId, customerChannel and zoneId as non-null strings. fromJson gathers matched values,
 * skips any other key along with its value, and builds the entry after endObject. toJson writes
 * the three fields back in option order.
 */
package com.tech.bazaar.agent.data.source.remote.signup

import com.squareup.moshi.internal.Util
import com.tech.bazaar.agent.data.source.remote.signup.ZoneResponseModel.PartnerChannel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ZoneResponseModel_PartnerChannelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PartnerChannel>() {
  /**
   * The order here fixes the indexes 0 to 2 handled in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("partnerId", "customerChannel",
      "zoneId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "partnerId")

  override fun fromJson(reader: JsonReader): PartnerChannel {
    var partnerId: String? = null
    var customerChannel: String? = null
    var zoneId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For a key listed twice, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> partnerId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("partnerId", "partnerId", reader)
        1 -> customerChannel = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("customerChannel", "customerChannel", reader)
        2 -> zoneId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("zoneId", "zoneId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps nested objects or arrays under unknown keys from
          // being read as fields.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object holding only partnerId and zoneId reaches here with customerChannel
    // null and throws missingProperty for it.
    return PartnerChannel(
        partnerId = partnerId ?: throw Util.missingProperty("partnerId", "partnerId", reader),
        customerChannel = customerChannel ?: throw Util.missingProperty("customerChannel",
            "customerChannel", reader),
        zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PartnerChannel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("partnerId")
    stringAdapter.toJson(writer, value_.partnerId)
    writer.name("customerChannel")
    stringAdapter.toJson(writer, value_.customerChannel)
    writer.name("zoneId")
    stringAdapter.toJson(writer, value_.zoneId)
    writer.endObject()
  }

  /**
   * 54 is the exact length: 21 prefix characters, 32 for the nested class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ZoneResponseModel.PartnerChannel").append(')') }
}
