/*
 * Reads and writes ZoneDetailsModel.Zone, whose three string properties have constructor defaults.
 * fromJson records in a bit mask which keys were seen. If all three appear, it calls the
 * constructor directly. Otherwise it calls the Kotlin synthetic defaults constructor through
 * reflection and passes the mask, so that absent properties take their defaults.
 */
package com.tech.bazaar.agent.data.source.remote.base

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ZoneDetailsModel_ZoneJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ZoneDetailsModel.Zone>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Caches the defaults constructor once it has been found by reflection, so later partial objects
   * skip the lookup. Volatile makes a value set by one thread visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<ZoneDetailsModel.Zone>? = null

  override fun fromJson(reader: JsonReader): ZoneDetailsModel.Zone {
    var id: String? = null
    var name: String? = null
    var status: String? = null
    // The mask starts with every bit set. Bits 0, 1 and 2 are cleared when id, name and status are
    // read. A bit that is still set tells the defaults constructor to use that parameter's
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked case: if only id and status are present, mask0 is -1 and 0xfffffffe and 0xfffffffb,
    // which is 0xfffffffa. Bit 1 stays set, so name takes its default through reflection. If all
    // three are present, the mask is 0xfffffff8.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ZoneDetailsModel.Zone(
          id = id!!,
          name = name!!,
          status = status!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ZoneDetailsModel.Zone> = this.constructorRef ?:
        (ZoneDetailsModel.Zone::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        id,
        name,
        status,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ZoneDetailsModel.Zone?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ZoneDetailsModel.Zone").append(')') } }
