/*
 * Moshi uses this adapter to read and write the CNIC request body as a JSON object with
 * nationalId, frontUrl and backUrl. fromJson collects each known key into a nullable local in one
 * pass and builds the model only once the object is closed, so key order in the input does not
 * matter; toJson always emits the three keys in that same order, for example
 * {"nationalId":"…","frontUrl":"…","backUrl":"…"}.
 */
package com.tech.bazaar.agent.data.source.remote.usercnic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CnicDetailModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CnicDetailModel>() {
  /**
   * The position of each name here is the index the when branches in fromJson test, so reordering
   * this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nationalId", "frontUrl",
      "backUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nationalId")

  /**
   * All three fields are required: a missing key or an explicit null throws. Unknown keys are
   * skipped.
   */
  override fun fromJson(reader: JsonReader): CnicDetailModel {
    var nationalId: String? = null
    var frontUrl: String? = null
    var backUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nationalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationalId",
            "nationalId", reader)
        1 -> frontUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frontUrl",
            "frontUrl", reader)
        2 -> backUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backUrl",
            "backUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The reader is still on the unmatched name, so the name is skipped first and then its
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CnicDetailModel(
        nationalId = nationalId ?: throw Util.missingProperty("nationalId", "nationalId", reader),
        frontUrl = frontUrl ?: throw Util.missingProperty("frontUrl", "frontUrl", reader),
        backUrl = backUrl ?: throw Util.missingProperty("backUrl", "backUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CnicDetailModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nationalId")
    stringAdapter.toJson(writer, value_.nationalId)
    writer.name("frontUrl")
    stringAdapter.toJson(writer, value_.frontUrl)
    writer.name("backUrl")
    stringAdapter.toJson(writer, value_.backUrl)
    writer.endObject()
  }

  /**
   * 37 is the label's exact length, 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CnicDetailModel").append(')') }
}
