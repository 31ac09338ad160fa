/*
 * Reads and writes CreateStoreRequestModel.PartnerChannel, an object of three string keys. Each
 * value in the partners array is parsed by fromJson: keys are gathered into nullable locals,
 * unknown keys are skipped, and the channel is built only once all three keys are present. toJson
 * writes partnerId, customerChannel and zoneId in that order.
 */
package com.tech.bazaar.agent.data.source.remote.signup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateStoreRequestModel_PartnerChannelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateStoreRequestModel.PartnerChannel>() {
  /**
   * Index 0 is partnerId, 1 is customerChannel and 2 is zoneId, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("partnerId", "customerChannel",
      "zoneId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "partnerId")

  /**
   * The value is called once per array element, so one bad element makes the whole list, and so
   * the whole request, fail to parse.
   */
  public override fun fromJson(reader: JsonReader):
      CreateStoreRequestModel.PartnerChannel {
    var partnerId: String? = null
    var customerChannel: String? = null
    var zoneId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> partnerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerId",
            "partnerId", reader)
        // Any string is accepted for customerChannel, including an empty one; only null is
        // rejected.
        1 -> customerChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerChannel",
            "customerChannel", reader)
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
    // If a key is missing, the error names that property, for example "zoneId" when only partnerId
    // and customerChannel were sent.
    return CreateStoreRequestModel.PartnerChannel(
        partnerId = partnerId ?: throw Util.missingProperty("partnerId", "partnerId", reader),
        customerChannel = customerChannel ?: throw Util.missingProperty("customerChannel",
            "customerChannel", reader),
        zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader)
    )
  }

  /**
   * A null element is refused here rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter,
      value_: CreateStoreRequestModel.PartnerChannel?): Unit {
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
   * 60 is only an initial capacity hint for the builder.
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("CreateStoreRequestModel.PartnerChannel").append(')')
      }
}
