/*
 * Converts ServiceCharges to and from a JSON object with one nullable numeric key, platformFees.
 * The property has no default, so fromJson needs no bitmask or reflective constructor. A missing
 * or null key simply yields a null fee, and unknown keys are skipped.
 */
package com.tech.bazaar.agent.data.source.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ServiceChargesJsonAdapter(moshi: Moshi): JsonAdapter<ServiceCharges>() {
  private val options: JsonReader.Options = JsonReader.Options.of("platformFees")

  private val platformFeesAdapter: JsonAdapter<Double?>

  init {
    val setOfNullableDouble_Options = emptySet<Annotation>()
    platformFeesAdapter = moshi.adapter<Double?>(Double::class.javaObjectType,
        setOfNullableDouble_Options, "platformFees")
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"ServiceCharges"})"

  override fun fromJson(reader: JsonReader): ServiceCharges {
    reader.beginObject()
    var platformFees: Double? = null
    // If platformFees appears twice, the last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          platformFees = platformFeesAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServiceCharges(
      platformFees = platformFees
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceCharges?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("platformFees")
    // With Moshi's default writer settings, a null fee drops the platformFees key instead of
    // writing null.
    platformFeesAdapter.toJson(writer, value_.platformFees)
    writer.endObject()
  }
}
