/*
 * Converts a collection record to and from JSON with Moshi. The constructor asks the Moshi
 * instance once for the sub-adapters that both directions share. fromJson fills one nullable slot
 * per field in whatever order the keys arrive, matched by position in options, and then builds the
 * record. toJson writes all ten keys in a fixed order. Every field except fulfilledAt is required:
 * a JSON null for one of them fails while it is read (unexpectedNull), and a key that never
 * appears fails at the end (missingProperty).
 */
package com.tech.bazaar.baload.data.remote.source.storecollections.model

import app.transaction.TransactionStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreTaskResponseDto_StoreDto_CollectionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StoreTaskResponseDto.StoreDto.CollectionDto>() {
  /**
   * The position of each name here is the case number in fromJson's when, so reordering or
   * inserting a name means renumbering those cases; for example, "status" is 8 and "userChannel"
   * is 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "topupNumber", "type",
      "requestedAmount", "fulfilledAmount", "pinCode", "createdAt", "fulfilledAt", "status",
      "userChannel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * One adapter serves both requestedAmount and fulfilledAmount, as a JSON number read into a
   * Kotlin Double.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "requestedAmount")

  /**
   * fulfilledAt is the only field allowed to be null, both when read and when written.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fulfilledAt")

  /**
   * The JSON form of status is whatever the adapter Moshi resolves for TransactionStatus accepts
   * and writes.
   */
  private val statusAdapter: JsonAdapter<TransactionStatus> = moshi.adapter(TransactionStatus::class.java,
      emptySet(), "status")

  /**
   * Null in these locals means the key has not been seen yet, not that the JSON held null; an
   * explicit null for a required key is rejected as soon as it is read.
   */
  override fun fromJson(reader: JsonReader): StoreTaskResponseDto.StoreDto.CollectionDto {
    var userId: String? = null
    var topupNumber: String? = null
    var type: String? = null
    var requestedAmount: Double? = null
    var fulfilledAmount: Double? = null
    var pinCode: String? = null
    var createdAt: String? = null
    var fulfilledAt: String? = null
    var status: TransactionStatus? = null
    var userChannel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userId", "userId", reader)
        1 -> topupNumber = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("topupNumber", "topupNumber", reader)
        2 -> type = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
        3 -> requestedAmount = doubleAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("requestedAmount", "requestedAmount", reader)
        4 -> fulfilledAmount = doubleAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("fulfilledAmount", "fulfilledAmount", reader)
        5 -> pinCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinCode",
            "pinCode", reader)
        6 -> createdAt = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
        // A JSON null and a missing key both leave fulfilledAt null, so the two cases cannot be
        // told apart afterwards.
        7 -> fulfilledAt = nullableStringAdapter.fromJson(reader)
        8 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        9 -> userChannel = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userChannel", "userChannel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumed only the key, so the value must also be consumed before the next
          // hasNext/selectName; an extra key such as "note" is dropped without error.
          reader.skipValue()
        }
      }
    }
    // The required checks run only after the whole object is consumed, so an absent key is
    // reported at the end of the object, not where it would have been.
    reader.endObject()
    // Each required slot still null here throws missingProperty; for example, an object lacking
    // "pinCode" fails even if every other key is valid.
    return StoreTaskResponseDto.StoreDto.CollectionDto(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        topupNumber = topupNumber ?: throw Util.missingProperty("topupNumber", "topupNumber",
            reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        requestedAmount = requestedAmount ?: throw Util.missingProperty("requestedAmount",
            "requestedAmount", reader),
        fulfilledAmount = fulfilledAmount ?: throw Util.missingProperty("fulfilledAmount",
            "fulfilledAmount", reader),
        pinCode = pinCode ?: throw Util.missingProperty("pinCode", "pinCode", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        fulfilledAt = fulfilledAt,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        userChannel = userChannel ?: throw Util.missingProperty("userChannel", "userChannel",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: StoreTaskResponseDto.StoreDto.CollectionDto?) {
    // Only non-null records can be written; a nullable value needs the nullSafe wrapper, as the
    // message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("topupNumber")
    stringAdapter.toJson(writer, value.topupNumber)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("requestedAmount")
    doubleAdapter.toJson(writer, value.requestedAmount)
    writer.name("fulfilledAmount")
    doubleAdapter.toJson(writer, value.fulfilledAmount)
    writer.name("pinCode")
    stringAdapter.toJson(writer, value.pinCode)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("fulfilledAt")
    nullableStringAdapter.toJson(writer, value.fulfilledAt)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("userChannel")
    stringAdapter.toJson(writer, value.userChannel)
    writer.endObject()
  }

  /**
   * The buffer of 65 characters is presized for the fixed label built below.
   */
  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("StoreTaskResponseDto.StoreDto.CollectionDto")
        .append(')') }
}
