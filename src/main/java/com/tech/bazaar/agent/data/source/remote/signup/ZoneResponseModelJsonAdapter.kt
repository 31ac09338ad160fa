/*
 * Converts a zone response between JSON and ZoneResponseModel, where zone may be null but
 * partnerChannels must be present. Parsing of the nested values goes to the adapters Moshi
 * supplies for Zone and for a list of PartnerChannel. This adapter only routes names to them and
 * enforces which fields are required.
 */
package com.tech.bazaar.agent.data.source.remote.signup

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ZoneResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<ZoneResponseModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("zone", "partnerChannels")

  private val zoneAdapter: JsonAdapter<ZoneResponseModel.Zone?> = moshi.adapter(ZoneResponseModel.Zone::class.java,
      emptySet(), "zone")

  /**
   * Types.newParameterizedType builds the List<PartnerChannel> type, so Moshi can return an
   * adapter for the whole list, elements included.
   */
  private val partnerChannelsAdapter: JsonAdapter<List<ZoneResponseModel.PartnerChannel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ZoneResponseModel.PartnerChannel::class.java),
      emptySet(), "partnerChannels")

  override fun fromJson(reader: JsonReader): ZoneResponseModel {
    var zone: ZoneResponseModel.Zone? = null
    var partnerChannels: List<ZoneResponseModel.PartnerChannel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here: an explicit JSON null and a missing zone key both leave
        // zone as null.
        0 -> zone = zoneAdapter.fromJson(reader)
        // partnerChannels may be an empty list but not null, and a JSON null throws
        // unexpectedNull.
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
    return ZoneResponseModel(
        zone = zone,
        partnerChannels = partnerChannels ?: throw Util.missingProperty("partnerChannels",
            "partnerChannels", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ZoneResponseModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zone")
    // A null zone is passed to zoneAdapter as it is.
    zoneAdapter.toJson(writer, value_.zone)
    writer.name("partnerChannels")
    partnerChannelsAdapter.toJson(writer, value_.partnerChannels)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ZoneResponseModel").append(')') }
}
