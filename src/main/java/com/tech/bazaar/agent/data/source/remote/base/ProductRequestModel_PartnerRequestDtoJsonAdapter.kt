/*
 * Converts PartnerRequestDto to and from a JSON object with three required string properties. One
 * String adapter is shared by all three. fromJson gathers values into locals and constructs the
 * DTO only after the object ends, while toJson writes the three keys in a fixed order.
 */
package com.tech.bazaar.agent.data.source.remote.base

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProductRequestModel_PartnerRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductRequestModel.PartnerRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("partnerId", "customerChannel",
      "zoneId")

  /**
   * A single lookup serves all three fields, since each one is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "partnerId")

  override fun fromJson(reader: JsonReader): ProductRequestModel.PartnerRequestDto {
    var partnerId: String? = null
    var customerChannel: String? = null
    var zoneId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the three keys is rejected at once, with that key's name in the
        // error. A key seen twice keeps its last value.
        0 -> partnerId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("partnerId", "partnerId", reader)
        1 -> customerChannel = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerChannel", "customerChannel", reader)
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
    // This is reached only after the whole object has been read. The first absent key, in
    // declaration order, triggers the missing-property error.
    return ProductRequestModel.PartnerRequestDto(
        partnerId = partnerId ?: throw Util.missingProperty("partnerId", "partnerId", reader),
        customerChannel = customerChannel ?: throw
            Util.missingProperty("customerChannel", "customerChannel", reader),
        zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductRequestModel.PartnerRequestDto?) {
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
   * The capacity of 59 equals the length of the label: 21 characters of prefix, 37 for the nested
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("ProductRequestModel.PartnerRequestDto")
      append(')') } }
