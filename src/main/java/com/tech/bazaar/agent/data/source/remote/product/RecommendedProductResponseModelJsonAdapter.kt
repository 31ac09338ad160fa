/*
 * Converts between JSON and RecommendedProductResponseModel with Moshi. The JSON holds one
 * "recommendations" object whose values are lists of ProductSearchModel. fromJson scans the keys
 * and records in a bit mask whether that field was seen. It then picks either the primary
 * constructor or a reflective one that fills in defaults. toJson writes the same key back through
 * recommendationsAdapter.
 */
package com.tech.bazaar.agent.data.source.remote.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendedProductResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendedProductResponseModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recommendations")

  private val recommendationsAdapter: JsonAdapter<Map<String, List<ProductSearchModel>>> =
      moshi.adapter<Map<String, List<ProductSearchModel>>>(Types.newParameterizedType(MutableMap::class.java, String::class.java, Types.newParameterizedType(MutableList::class.java, ProductSearchModel::class.java)), emptySet(), "recommendations")

  // Cached synthetic constructor used when default values have to be applied
  @Volatile
  private var constructorRef: Constructor<RecommendedProductResponseModel>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("RecommendedProductResponseModel").append(')')
  }

  override fun fromJson(reader: JsonReader): RecommendedProductResponseModel {
    var recommendations: Map<String, List<ProductSearchModel>>? = null
    // Every bit starts set, and reading "recommendations" clears bit 0, so a bit that is still set
    // marks a value that was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          recommendations = recommendationsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Names outside the options list come back as -1 and are skipped together with their
          // values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared, meaning the key was present, so the primary constructor
    // is used. Otherwise the mask stays -1 and tells the synthetic constructor to apply the
    // parameter's default.
    if (mask0 == 0xfffffffe.toInt()) {
      return RecommendedProductResponseModel(
        recommendations = recommendations
      )
    } else {
      // The reflective lookup is cached in the volatile field. Concurrent first calls may each
      // look it up, which only repeats the same work.
      val localConstructor: Constructor<RecommendedProductResponseModel> = this.constructorRef ?:
          RecommendedProductResponseModel::class.java.getDeclaredConstructor(Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
        recommendations,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecommendedProductResponseModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recommendations")
    recommendationsAdapter.toJson(writer, value_.recommendations)
    writer.endObject()
  }
}
