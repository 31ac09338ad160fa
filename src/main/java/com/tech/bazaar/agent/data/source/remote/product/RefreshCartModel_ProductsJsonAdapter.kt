/*
 * Moshi adapter for RefreshCartModel.Products, where all six properties are optional. fromJson
 * assigns whatever each key holds, including JSON null, and never throws for missing keys. toJson
 * writes all six keys in declaration order.
 */
package com.tech.bazaar.agent.data.source.remote.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefreshCartModel_ProductsJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshCartModel.Products>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "discountedPrice", "actualPrice", "retailPrice",
      "quantity", "bookedAt")

  /**
   * Shared by id and bookedAt, which are both nullable strings.
   */
  private val idAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "id")

  /**
   * javaObjectType requests the boxed Double adapter, which accepts JSON null; this one instance
   * reads all three prices.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "discountedPrice")

  /**
   * Boxed Int adapter for quantity, so a JSON null leaves quantity null instead of failing.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "quantity")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RefreshCartModel.Products").append(')') }

  override fun fromJson(reader: JsonReader): RefreshCartModel.Products {
    var id: String? = null
    var discountedPrice: Double? = null
    var actualPrice: Double? = null
    var retailPrice: Double? = null
    var quantity: Int? = null
    var bookedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> discountedPrice = doubleAdapter.fromJson(reader)
        2 -> actualPrice = doubleAdapter.fromJson(reader)
        3 -> retailPrice = doubleAdapter.fromJson(reader)
        4 -> quantity = integerAdapter.fromJson(reader)
        5 -> bookedAt = idAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"p1","quantity":2,"note":"x"} gives Products with id "p1" and quantity 2 and
    // the other four fields null, and the -1 branch skips "note".
    return RefreshCartModel.Products(
        id = id,
        discountedPrice = discountedPrice,
        actualPrice = actualPrice,
        retailPrice = retailPrice,
        quantity = quantity,
        bookedAt = bookedAt
    )
  }

  override fun toJson(writer: JsonWriter, value_: RefreshCartModel.Products?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("discountedPrice")
    doubleAdapter.toJson(writer, value_.discountedPrice)
    writer.name("actualPrice")
    doubleAdapter.toJson(writer, value_.actualPrice)
    writer.name("retailPrice")
    doubleAdapter.toJson(writer, value_.retailPrice)
    writer.name("quantity")
    // Null properties go through null-accepting adapters, so whether their keys appear depends on
    // the writer's serializeNulls setting.
    integerAdapter.toJson(writer, value_.quantity)
    writer.name("bookedAt")
    idAdapter.toJson(writer, value_.bookedAt)
    writer.endObject()
  }
}
