/*
 * Converts LocationRequestModel to and from a JSON object with six keys. fromJson collects each
 * known key into a nullable local and skips unknown keys. It builds the model only after the
 * object closes, so missing keys are caught at the end. toJson writes all six keys in a fixed
 * order, and both value adapters are fetched from Moshi once at construction and reused.
 */
package com.tech.bazaar.agent.data.source.remote.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "RedundantVisibilityModifier")
public class LocationRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<LocationRequestModel>() {
  /**
   * Key order here fixes the indexes selectName returns, so the when branches 0 to 5 must follow
   * this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "agentId", "latitude",
      "longitude", "createdAt", "updatedAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  public override fun fromJson(reader: JsonReader): LocationRequestModel {
    var userId: String? = null
    var agentId: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unlisted keys return -1 and are skipped together with their values, so extra fields in the
      // payload are ignored; a repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for any field throws, since none of the model's properties are
        // nullable.
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> agentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agentId",
            "agentId", reader)
        2 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        3 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        4 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        5 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updatedAt", reader)
        else -> {
          // Unknown name, skip it.
        }
      }
    }
    reader.endObject()
    // Keys never seen leave their local null and throw in parameter order; for {"userId":"u"} the
    // error names agentId.
    return LocationRequestModel(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        agentId = agentId ?: throw Util.missingProperty("agentId", "agentId", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader)
    )
  }

  /**
   * Null input throws rather than writing JSON null; callers who want that must wrap the adapter
   * with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: LocationRequestModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("agentId")
    stringAdapter.toJson(writer, value.agentId)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("updatedAt")
    stringAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }

  /**
   * Capacity 42 matches the finished string: 21 characters of prefix, 20 of the type name and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LocationRequestModel").append(')') }
}
