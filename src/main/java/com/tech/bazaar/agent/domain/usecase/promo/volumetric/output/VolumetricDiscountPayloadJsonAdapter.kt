/*
 * Reads and writes VolumetricDiscountPayload, whose three string fields are all required and
 * non-null. One String adapter serves sku, type and variantId. Reading fills nullable locals while
 * scanning keys and skipping unknown ones, then checks each local when building the object. No
 * defaults exist, so no bitmask or reflective constructor is needed.
 */
package com.tech.bazaar.agent.domain.usecase.promo.volumetric.output

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VolumetricDiscountPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VolumetricDiscountPayload>() {
  private val options: Options = Options.of("sku", "type", "variantId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sku")

  override fun fromJson(reader: JsonReader): VolumetricDiscountPayload {
    var sku: String? = null
    var type: String? = null
    var variantId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails at once with unexpectedNull, naming the property and the
        // reader's path.
        0 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku",
            reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> variantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantId",
            "variantId", reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and fails with missingProperty. The checks
    // run in argument order, so with both sku and type missing the error names sku.
    return VolumetricDiscountPayload(
        sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        variantId = variantId ?: throw Util.missingProperty("variantId", "variantId", reader)
    )
  }

  /**
   * Writing names all three fields in a fixed order and throws for a null Promo payload only when
   * the payload object itself is null.
   */
  override fun toJson(writer: JsonWriter, `value`: VolumetricDiscountPayload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sku")
    stringAdapter.toJson(writer, value.sku)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("variantId")
    stringAdapter.toJson(writer, value.variantId)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("VolumetricDiscountPayload").append(')')
    }
}
