/*
 * Converts Promo to and from a JSON object. The volumetric list is handed to a Moshi adapter for
 * ArrayList<VolumetricDiscount>, which in turn resolves the VolumetricDiscount adapter. While
 * reading, a bitmask records whether the defaulted volumetric parameter was actually seen. If it
 * was, the Promo constructor is called directly. Otherwise Promo's defaults-aware constructor is
 * found by reflection and cached for later calls.
 */
package com.tech.bazaar.agent.domain.usecase.promo.output

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscount
import java.lang.reflect.Constructor
import java.util.ArrayList

class PromoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Promo>() {
  private val options: Options = Options.of("volumetric")

  private val nullableArrayListOfVolumetricDiscountAdapter:
      JsonAdapter<ArrayList<VolumetricDiscount>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, VolumetricDiscount::class.java),
      emptySet(), "volumetric")

  @Volatile
  private var constructorRef: Constructor<Promo>? = null

  override fun fromJson(reader: JsonReader): Promo {
    // Every bit starts set, meaning "use the default"; a bit is cleared only when its key is read.
    var mask0 = -1
    var volumetric: ArrayList<VolumetricDiscount>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          volumetric = nullableArrayListOfVolumetricDiscountAdapter.fromJson(reader)
          // Clears bit 0 even for an explicit null. So {"volumetric":null} takes the direct path,
          // while {} leaves mask0 at -1 and takes the reflective path; both end with volumetric
          // null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return Promo(
          volumetric = volumetric
      )
    } else {
      // Concurrent first calls may each look the constructor up; the @Volatile field publishes
      // whichever one is stored last.
      val localConstructor = constructorRef ?:
          Promo::class.java.getDeclaredConstructor(ArrayList::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      return localConstructor.newInstance(
          volumetric,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: Promo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("volumetric")
    nullableArrayListOfVolumetricDiscountAdapter.toJson(writer, value.volumetric)
    writer.endObject()
  }

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Promo").append(')')
    }
}
