/*
 * Reads and writes VolumetricDiscountSlab, using Moshi's Int adapter for quantity and its String
 * adapter for discount. Both fields are required. A JSON null for either fails with unexpectedNull
 * while the object is read, and a key that never appears fails with missingProperty once the
 * object is closed. Unknown keys are skipped. Output always writes quantity before discount.
 */
package com.tech.bazaar.agent.domain.usecase.promo.volumetric.output

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VolumetricDiscountSlabJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VolumetricDiscountSlab>() {
  private val options: Options = Options.of("quantity", "discount")

  /**
   * Moshi's Int adapter rejects a non-integer number or a number beyond Int range instead of
   * truncating it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "quantity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "discount")

  override fun fromJson(reader: JsonReader): VolumetricDiscountSlab {
    var quantity: Int? = null
    var discount: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // quantity is boxed as Int? so that "never seen" can be told apart from a real 0.
        0 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)
        1 -> discount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount",
            "discount", reader)
      }
    }
    reader.endObject()
    // With {"quantity":3} alone, the reader reaches the second check and throws missingProperty
    // for discount.
    return VolumetricDiscountSlab(
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        discount = discount ?: throw Util.missingProperty("discount", "discount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: VolumetricDiscountSlab?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quantity")
    intAdapter.toJson(writer, value.quantity)
    writer.name("discount")
    stringAdapter.toJson(writer, value.discount)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("VolumetricDiscountSlab").append(')')
    }
}
