package com.tech.bazaar.agent.ui.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

//
// THIS IS A GENERATED CODE BY MOSHI-CODEGEN - DO NOT EDIT
//
class ProductVariantDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductVariantDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "unitPrice",
      "unitDiscountedPrice",
      "name",
      "quantity",
      )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "unitPrice")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "quantity")

  override fun fromJson(reader: JsonReader): ProductVariantDto {
    var id: String? = null
    var unitPrice: Double? = null
    var unitDiscountedPrice: Double? = null
    var name: String? = null
    var quantity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        1 -> unitPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitPrice",
            "unitPrice", reader)

        2 -> unitDiscountedPrice = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("unitDiscountedPrice", "unitDiscountedPrice", reader)

        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        4 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductVariantDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        unitPrice = unitPrice ?: throw Util.missingProperty("unitPrice", "unitPrice", reader),
        unitDiscountedPrice = unitDiscountedPrice ?: throw
            Util.missingProperty("unitDiscountedPrice", "unitDiscountedPrice", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductVariantDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)

    writer.name("unitPrice")
    doubleAdapter.toJson(writer, value.unitPrice)

    writer.name("unitDiscountedPrice")
    doubleAdapter.toJson(writer, value.unitDiscountedPrice)

    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("quantity")
    intAdapter.toJson(writer, value.quantity)

    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ProductVariantDto").append(')')
    }
}
