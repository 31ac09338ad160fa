/*
 * Converts AgentModelResponse to and from a JSON object with Moshi. fromJson accepts names in any
 * order and matches each against the options table by index. It hands values to one shared String
 * adapter or to one of the two enum adapters, and skips unknown keys. All seven fields are
 * required and non-null: a JSON null fails while the value is read, and a missing key fails after
 * the object is closed. toJson writes the fields in a fixed order and rejects a null value.
 */
package com.tech.bazaar.agent.data.source.remote.agents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AgentModelResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AgentModelResponse>() {
  /**
   * The indexes 0 to 6 here are the case labels in fromJson's when, so the order of these names
   * matters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agentId", "userId", "name",
      "phoneNumber", "status", "title", "teamId")

  /**
   * This one String adapter is shared by all five string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "agentId")

  private val statusAdapter: JsonAdapter<AgentModelResponse.AgentModelResponseStatus> =
      moshi.adapter(AgentModelResponse.AgentModelResponseStatus::class.java, emptySet(), "status")

  private val titleAdapter: JsonAdapter<AgentModelResponse.AgentModelResponseTitle> =
      moshi.adapter(AgentModelResponse.AgentModelResponseTitle::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): AgentModelResponse {
    reader.beginObject()
    var agentId: String? = null
    var userId: String? = null
    var name: String? = null
    var phoneNumber: String? = null
    var status: AgentModelResponse.AgentModelResponseStatus? = null
    var title: AgentModelResponse.AgentModelResponseTitle? = null
    var teamId: String? = null
    // Duplicate keys are accepted, and the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> agentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agentId",
            "agentId", reader)
        1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phoneNumber", reader)
        // The enum adapter decides how the status text maps to a constant, and text that matches
        // no constant fails inside that adapter.
        4 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        5 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        6 -> teamId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "teamId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with every key except teamId passes the loop, then throws missingProperty
    // for teamId here.
    return AgentModelResponse(
        agentId = agentId ?: throw Util.missingProperty("agentId", "agentId", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AgentModelResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agentId")
    stringAdapter.toJson(writer, value_.agentId)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("teamId")
    stringAdapter.toJson(writer, value_.teamId)
    writer.endObject()
  }

  /**
   * The 40 only presizes the builder.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AgentModelResponse").append(')') }
}
