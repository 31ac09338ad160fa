/*
 * Converts CategoryAmount to and from a JSON object holding one categoryAmount number, using
 * Moshi's double adapter for the value. fromJson walks the object's names, skips unknown ones and
 * builds the model only after the object closes. toJson writes the same single key.
 */
package com.tech.bazaar.agent.data.source.remote.metrics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CategoryAmountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryAmount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categoryAmount")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      kotlin.collections.emptySet(), "categoryAmount")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CategoryAmount").append(')') }

  override fun fromJson(reader: JsonReader): CategoryAmount {
    var categoryAmount: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null here fails at once. If the key repeats, the last value read wins.
        0 -> categoryAmount = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryAmount",
            "categoryAmount", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key raises a missing-property error rather than defaulting to 0.0.
    return CategoryAmount(
      categoryAmount = categoryAmount ?: throw Util.missingProperty("categoryAmount", "categoryAmount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CategoryAmount?) {
    // Writing a null model is rejected here rather than emitting JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryAmount")
    this.doubleAdapter.toJson(writer, value.categoryAmount)
    writer.endObject()
  }
}
