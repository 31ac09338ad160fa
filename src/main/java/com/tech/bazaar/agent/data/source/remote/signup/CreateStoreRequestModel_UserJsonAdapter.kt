/*
 * Reads and writes CreateStoreRequestModel.User, a two-key object holding id and userId. fromJson
 * collects both keys, skips any others and throws if either is missing or null. toJson writes id
 * and then userId.
 */
package com.tech.bazaar.agent.data.source.remote.signup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateStoreRequestModel_UserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateStoreRequestModel.User>() {
  /**
   * selectName returns 0 for "id" and 1 for "userId", and the branches below rely on that.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): CreateStoreRequestModel.User {
    var id: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id and userId are read separately, and no check ties one to the other.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"a"} fails here with a missing "userId" error.
    return CreateStoreRequestModel.User(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  /**
   * A null User is refused; any other User is always written with both keys.
   */
  public override fun toJson(writer: JsonWriter, value_: CreateStoreRequestModel.User?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CreateStoreRequestModel.User").append(')') }
}
