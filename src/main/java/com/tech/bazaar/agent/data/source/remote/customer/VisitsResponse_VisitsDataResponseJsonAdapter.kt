/*
 * Maps one visit entry between JSON and VisitsResponse.VisitsDataResponse. Four required keys are
 * read by index: "customerId", "notes" and "id" through a shared String adapter, and
 * "visitPriority" through an Int adapter. The JSON key "id" fills visitId and "visitPriority"
 * fills priority. Explicit nulls throw unexpectedNull inside the loop, and absent keys throw
 * missingProperty while the constructor arguments are evaluated.
 */
package com.tech.bazaar.agent.data.source.remote.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VisitsResponse_VisitsDataResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<VisitsResponse.VisitsDataResponse>() {
  /**
   * The order here fixes the indices in the when branches below; reordering these strings without
   * the branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerId", "notes", "id",
      "visitPriority")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerId")

  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "priority")

  public override fun fromJson(reader: JsonReader): VisitsResponse.VisitsDataResponse {
    var customerId: String? = null
    var notes: String? = null
    var visitId: String? = null
    var priority: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          customerId = stringAdapter.fromJson(reader)
          if (customerId == null) {
            throw Util.unexpectedNull("customerId", "customerId", reader)
          }
        }
        1 -> {
          notes = stringAdapter.fromJson(reader)
          if (notes == null) {
            throw Util.unexpectedNull("notes", "notes", reader)
          }
        }
        2 -> {
          visitId = stringAdapter.fromJson(reader)
          if (visitId == null) {
            // The first name is the Kotlin property and the second is the JSON key, so the message
            // shows visitId alongside id.
            throw Util.unexpectedNull("visitId", "id", reader)
          }
        }
        3 -> {
          priority = integerAdapter.fromJson(reader)
          if (priority == null) {
            throw Util.unexpectedNull("priority", "visitPriority", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated top to bottom, so if both notes and visitPriority are absent the
    // error reports notes.
    return VisitsResponse.VisitsDataResponse(
        customerId = customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
        notes = notes ?: throw Util.missingProperty("notes", "notes", reader),
        visitId = visitId ?: throw Util.missingProperty("visitId", "id", reader),
        priority = priority ?: throw Util.missingProperty("priority", "visitPriority", reader),
    )
  }

  public override
      fun toJson(writer: JsonWriter, value: VisitsResponse.VisitsDataResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerId")
    stringAdapter.toJson(writer, value.customerId)
    writer.name("notes")
    stringAdapter.toJson(writer, value.notes)
    // Writes under "id", the same key fromJson reads, so visitId survives a round trip.
    writer.name("id")
    stringAdapter.toJson(writer, value.visitId)
    writer.name("visitPriority")
    integerAdapter.toJson(writer, value.priority)
    writer.endObject()
  }

  /**
   * 55 = 21 for the prefix, 33 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("VisitsResponse.VisitsDataResponse").append(')')
    }
}
