/*
 * Reads and writes ZoneDetailsModel as a JSON object whose four properties are all optional Zone
 * objects. Every level goes through one shared Zone adapter. fromJson never fails on a missing or
 * null level, because that level simply stays null.
 */
package com.tech.bazaar.agent.data.source.remote.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ZoneDetailsModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ZoneDetailsModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("city", "zone", "town", "uc")

  /**
   * The adapter is typed as a nullable Zone, so one adapter covers all four levels. The name
   * "city" is only the field name passed with the lookup.
   */
  private val zoneAdapter: JsonAdapter<ZoneDetailsModel.Zone?> =
      moshi.adapter<ZoneDetailsModel.Zone?>(ZoneDetailsModel.Zone::class.java, emptySet(), "city")

  override fun fromJson(reader: JsonReader): ZoneDetailsModel {
    var city: ZoneDetailsModel.Zone? = null
    var zone: ZoneDetailsModel.Zone? = null
    var town: ZoneDetailsModel.Zone? = null
    var uc: ZoneDetailsModel.Zone? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate key overwrites the earlier value for that level.
        0 -> city = zoneAdapter.fromJson(reader)
        1 -> zone = zoneAdapter.fromJson(reader)
        2 -> town = zoneAdapter.fromJson(reader)
        3 -> uc = zoneAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ZoneDetailsModel(
        city = city,
        zone = zone,
        town = town,
        uc = uc
    )
  }

  override fun toJson(writer: JsonWriter, value_: ZoneDetailsModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are written every time, in a fixed order. A null level is handed to the Zone
    // adapter as it is.
    writer.beginObject()
    writer.name("city")
    zoneAdapter.toJson(writer, value_.city)
    writer.name("zone")
    zoneAdapter.toJson(writer, value_.zone)
    writer.name("town")
    zoneAdapter.toJson(writer, value_.town)
    writer.name("uc")
    zoneAdapter.toJson(writer, value_.uc)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ZoneDetailsModel").append(')') } }
