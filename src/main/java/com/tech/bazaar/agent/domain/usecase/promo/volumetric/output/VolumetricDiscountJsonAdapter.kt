/*
 * Reads and writes VolumetricDiscount JSON objects. The strings share one String adapter, and
 * payload and slabs go to nested Moshi adapters. Reading collects each field into a local variable
 * and tracks the two defaulted strings in a bitmask. When both strings were present, the
 * constructor is called directly. Otherwise a reflective defaults-aware constructor receives the
 * mask so the missing ones become "". Writing always emits all four names in a fixed order.
 */
package com.tech.bazaar.agent.domain.usecase.promo.volumetric.output

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.ArrayList

class VolumetricDiscountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VolumetricDiscount>() {
  /**
   * Option indexes 0 to 3 follow this argument order and are what the when branches below match
   * on.
   */
  private val options: Options = Options.of("promoId", "promoCode", "payload", "discountSlab")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "promoId")

  private val nullableVolumetricDiscountPayloadAdapter:
      JsonAdapter<VolumetricDiscountPayload?> =
      moshi.adapter(VolumetricDiscountPayload::class.java, emptySet(), "payload")

  private val nullableArrayListOfVolumetricDiscountSlabAdapter:
      JsonAdapter<ArrayList<VolumetricDiscountSlab>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, VolumetricDiscountSlab::class.java),
      emptySet(), "discountSlab")

  @Volatile
  private var constructorRef: Constructor<VolumetricDiscount>? = null

  override fun fromJson(reader: JsonReader): VolumetricDiscount {
    // Bit 0 stands for promoId and bit 1 for promoCode; a set bit tells the reflective constructor
    // to use that parameter's default.
    var mask0 = -1
    var promoId: String? = null
    var promoCode: String? = null
    var payload: VolumetricDiscountPayload? = null
    var discountSlab: ArrayList<VolumetricDiscountSlab>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present key with a JSON null fails here with unexpectedNull instead of falling back
          // to the "" default. A repeated key simply overwrites the earlier value.
          promoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoId", "promoId",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          promoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoCode",
              "promoCode", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // payload and discountSlab have no defaults and no mask bit; if they are absent they stay
        // null and are passed as null.
        2 -> {
          payload = nullableVolumetricDiscountPayloadAdapter.fromJson(reader)
        }
        3 -> {
          discountSlab =
              nullableArrayListOfVolumetricDiscountSlabAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits 0 and 1 were cleared. With only promoId present, mask0 is
    // 0xfffffffd, so the reflective constructor path is taken and promoCode defaults to "".
    if (mask0 == 0xfffffffc.toInt()) {
      // The casts hold because reaching this branch means both strings were read, and each read
      // rejects null.
      @Suppress("UNCHECKED_CAST")
      return VolumetricDiscount(
          promoId = promoId as String,
          promoCode = promoCode as String,
          payload = payload,
          discountSlab = discountSlab
      )
    } else {
      // The parameter list must match the data class's constructor order with the mask and marker
      // appended, or getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor = constructorRef ?:
          VolumetricDiscount::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, VolumetricDiscountPayload::class.java, ArrayList::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          promoId,
          promoCode,
          payload,
          discountSlab,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: VolumetricDiscount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promoId")
    stringAdapter.toJson(writer, value.promoId)
    writer.name("promoCode")
    stringAdapter.toJson(writer, value.promoCode)
    writer.name("payload")
    nullableVolumetricDiscountPayloadAdapter.toJson(writer, value.payload)
    writer.name("discountSlab")
    nullableArrayListOfVolumetricDiscountSlabAdapter.toJson(writer, value.discountSlab)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VolumetricDiscount").append(')')
    }
}
