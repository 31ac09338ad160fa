/*
 * Moshi adapter for RefreshCartModel.Customer: id may be null or absent, while partnerChannels
 * must be present and non-null. fromJson gathers both values before constructing, and toJson
 * writes both keys in order.
 */
package com.tech.bazaar.agent.data.source.remote.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RefreshCartModel_CustomerJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshCartModel.Customer>()
    {
  /**
   * selectName positions 0 and 1 map to "id" and "partnerChannels" in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "partnerChannels")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "id")

  private val partnerChannelsAdapter: JsonAdapter<List<RefreshCartModel.Customer.PartnerDto>> =
      moshi.adapter<List<RefreshCartModel.Customer.PartnerDto>>(Types.newParameterizedType(MutableList::class.java, RefreshCartModel.Customer.PartnerDto::class.java), emptySet(), "partnerChannels")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RefreshCartModel.Customer").append(')') }

  override fun fromJson(reader: JsonReader): RefreshCartModel.Customer {
    var id: String? = null
    var partnerChannels: List<RefreshCartModel.Customer.PartnerDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The idAdapter result is stored as is, so a JSON null and a missing key both leave id
        // null.
        0 -> id = idAdapter.fromJson(reader)
        1 -> partnerChannels = partnerChannelsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("partnerChannels", "partnerChannels", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing partnerChannels throws after endObject. An empty array is accepted and gives an
    // empty list.
    return RefreshCartModel.Customer(
        id = id,
        partnerChannels = partnerChannels ?: throw Util.missingProperty("partnerChannels",
            "partnerChannels", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RefreshCartModel.Customer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // A null id goes through idAdapter, and whether the "id" pair then appears depends on the
    // writer's serializeNulls setting.
    idAdapter.toJson(writer, value_.id)
    writer.name("partnerChannels")
    partnerChannelsAdapter.toJson(writer, value_.partnerChannels)
    writer.endObject()
  }
}
