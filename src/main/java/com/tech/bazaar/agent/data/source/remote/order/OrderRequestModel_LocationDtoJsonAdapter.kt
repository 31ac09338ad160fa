/*
 * Converts OrderRequestModel.LocationDto to and from a JSON object with the keys latitude and
 * longitude, both nullable numbers handled by one shared Double adapter. fromJson records in a
 * bitmask which keys appeared. When both did, it builds the object through the plain constructor.
 * Otherwise it uses Kotlin's default-argument constructor, found by reflection and cached, so
 * absent keys take the class's defaults. toJson writes both keys in a fixed order.
 */
package com.tech.bazaar.agent.data.source.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OrderRequestModel_LocationDtoJsonAdapter(moshi: Moshi): JsonAdapter<OrderRequestModel.LocationDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  private val nullableDoubleAdapter: JsonAdapter<Double?>

  init {
    val setOfNullableDouble_Options = emptySet<Annotation>()
    nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType,
        setOfNullableDouble_Options, "latitude")
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"OrderRequestModel.LocationDto"})"

  @Volatile
  private var constructorRef: Constructor<OrderRequestModel.LocationDto>? = null

  override fun fromJson(reader: JsonReader): OrderRequestModel.LocationDto {
    reader.beginObject()
    var lat: Double? = null
    var long: Double? = null
    // Every bit starts set, meaning use the default; reading latitude clears bit 0 (and -2) and
    // longitude bit 1 (and -3), even when the JSON value is null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lat = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and -2
        }
        1 -> {
          long = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means both bits were cleared, so with both keys present, e.g.
    // {"latitude":1.5,"longitude":2.0}, no default is needed.
    if (mask0 == -4) {
      return OrderRequestModel.LocationDto(
        latitude = lat,
        longitude = long,
      )
    } else {
      // Only the bits still set select defaults, so an explicit JSON null is kept as null.
      val localConstructor: Constructor<OrderRequestModel.LocationDto> = this.constructorRef ?: OrderRequestModel.LocationDto::class.java.getDeclaredConstructor(Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        lat,
        long,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderRequestModel.LocationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
