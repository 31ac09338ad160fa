/*
 * Converts StoreTaskResponseDto to and from JSON with Moshi's streaming reader and writer. The
 * constructor resolves a list adapter once, and that adapter hands each element to the StoreDto
 * adapter. fromJson scans the object's keys, keeps only "stores", and builds the DTO after the
 * object is closed. toJson writes that single key back.
 */
package com.tech.bazaar.baload.data.remote.source.storecollections.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoreTaskResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StoreTaskResponseDto>() {
  /**
   * selectName matches against this precomputed table and returns 0 for "stores" and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stores")

  /**
   * The trailing "stores" only labels the field in Moshi's error messages if no adapter can be
   * found.
   */
  private val listAdapter: JsonAdapter<List<StoreTaskResponseDto.StoreDto>> =
      moshi.adapter<List<StoreTaskResponseDto.StoreDto>>(Types.newParameterizedType(List::class.java,
      StoreTaskResponseDto.StoreDto::class.java), emptySet(), "stores")

  override fun fromJson(reader: JsonReader): StoreTaskResponseDto {
    // A null local means the key has not been seen yet, so a present key can be told apart from an
    // absent one.
    var stores: List<StoreTaskResponseDto.StoreDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "stores": null fails here with unexpectedNull. If the key appears twice, the
        // later value wins.
        0 -> stores = listAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("stores", "stores", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their whole values are skipped, so extra fields sent by the server do
          // not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Traces: {"stores":[]} gives an empty list, while {} reaches this point with stores still
    // null and throws missingProperty.
    return StoreTaskResponseDto(
        stores = stores ?: throw Util.missingProperty("stores", "stores", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StoreTaskResponseDto?) {
    // Only a non-null value can be written; callers wanting null output must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stores")
    listAdapter.toJson(writer, value_.stores)
    writer.endObject()
  }

  /**
   * Fixed label that names the target type, used when the adapter is printed or logged.
   */
  override fun toString(): String = "GeneratedJsonAdapter(StoreTaskResponseDto)"
}
