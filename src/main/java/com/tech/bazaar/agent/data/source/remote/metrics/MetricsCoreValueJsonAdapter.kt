/*
 * Converts MetricsCoreValue to and from a two-key JSON object. It uses a boxed double adapter for
 * the optional target and a primitive one for the required achieved. Unknown keys are skipped, and
 * the model is built once the object ends.
 */
package com.tech.bazaar.agent.data.source.remote.metrics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MetricsCoreValueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetricsCoreValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("target", "achieved")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      kotlin.collections.emptySet(), "target")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      kotlin.collections.emptySet(), "achieved")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MetricsCoreValue").append(')') }

  override fun fromJson(reader: JsonReader): MetricsCoreValue {
    var target: Double? = null
    var achieved: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A missing target and an explicit JSON null both leave target null, so the two cases
        // cannot be told apart afterwards.
        0 -> target = this.nullableDoubleAdapter.fromJson(reader)
        1 -> achieved = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("achieved",
            "achieved", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only achieved is enforced: {"target":5} fails with a missing-property error, while
    // {"achieved":3} yields a null target.
    return MetricsCoreValue(
      target = target,
      achieved = achieved ?: throw Util.missingProperty("achieved", "achieved", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MetricsCoreValue?) {
    // A null model is rejected, but a null target is still written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target")
    this.nullableDoubleAdapter.toJson(writer, value.target)
    writer.name("achieved")
    this.doubleAdapter.toJson(writer, value.achieved)
    writer.endObject()
  }
}
