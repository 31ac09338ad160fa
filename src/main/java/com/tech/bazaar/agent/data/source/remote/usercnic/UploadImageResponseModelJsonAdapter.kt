/*
 * Moshi uses this adapter to read the image-upload answer, an object whose only known key is id,
 * and to write it back in the same shape. fromJson keeps the id seen while scanning and builds the
 * model only after endObject, so the whole object is consumed first.
 */
package com.tech.bazaar.agent.data.source.remote.usercnic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadImageResponseModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UploadImageResponseModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * id is required: a missing key or an explicit null throws. Unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): UploadImageResponseModel {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // With one known name, selectName gives only 0 or -1; an empty object {} ends the loop at
        // once and then fails as a missing id.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UploadImageResponseModel(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UploadImageResponseModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * 46 matches the label length, 21 + 24 + 1.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UploadImageResponseModel").append(')') }
}
