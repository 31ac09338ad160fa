/*
 * Reads and writes CategoryProductivityModel as JSON, covering its six constructor fields plus
 * type, success and message, which live on the BaseModel side. fromJson gathers every known key
 * into locals and records in a bit mask which defaulted parameters appeared. It then calls either
 * the plain constructor or the cached synthetic defaults constructor, and finally sets type,
 * success and message on the built object. toJson writes all nine keys in a fixed order.
 */
package com.tech.bazaar.agent.data.source.remote.metrics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.tech.bazaar.agent.ui.common.BaseModel
import java.lang.reflect.Constructor

internal class CategoryProductivityModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryProductivityModel>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must keep this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "imageUrl",
      "value", "achieved", "target", "type", "success", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      kotlin.collections.emptySet(), "achieved")

  /**
   * This boxed Int adapter lets target be JSON null, unlike achieved, which uses the primitive
   * adapter.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      kotlin.collections.emptySet(), "target")

  private val typeAdapter: JsonAdapter<BaseModel.Type> = moshi.adapter(BaseModel.Type::class.java,
      kotlin.collections.emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      kotlin.collections.emptySet(), "success")

  @Volatile
  private var constructorRef: Constructor<CategoryProductivityModel>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CategoryProductivityModel").append(')') }

  override fun fromJson(reader: JsonReader): CategoryProductivityModel {
    var id: String? = null
    var name: String? = null
    var imageUrl: String? = null
    var value: String? = null
    var achieved: Int = 0
    var target: Int? = null
    var type: BaseModel.Type? = null
    var success: Boolean? = null
    var message: String? = null
    // Each cleared bit marks a parameter with a default value that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> imageUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        3 -> {
          value = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
              "value", reader)
          // Bit 3 matches value, the fourth constructor parameter. achieved and target below clear
          // bits 4 and 5 in the same way.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          achieved = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("achieved",
              "achieved", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // An explicit null is kept as null and still counts as present, so the default 0 is not
          // applied.
          target = this.integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> type = this.typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        7 -> success = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        8 -> message = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: CategoryProductivityModel
    // 0xffffffc7 is -1 with bits 3, 4 and 5 cleared, meaning value, achieved and target all came
    // from JSON. The cast value as String cannot fail then, because branch 3 only assigns non-null
    // values.
    if (mask0 == 0xffffffc7.toInt()) {
      // All parameters with default values are set, so the constructor is called directly
      result = CategoryProductivityModel(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
          value = value as String,
          achieved = achieved,
          target = target
      )
    } else {
      // Otherwise the synthetic defaults constructor is invoked reflectively
      val localConstructor: Constructor<CategoryProductivityModel> = this.constructorRef
          ?: CategoryProductivityModel::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which defaults to use. For example, JSON with
      // only id, name, imageUrl and achieved leaves bits 3 and 5 set, which gives value "" and
      // target 0.
      result = localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
          value,
          achieved,
          target,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }

    // type, success and message are not constructor parameters, so they are set afterwards. Each
    // keeps the value the new object already holds when its key was absent.
    return result.apply {
      this.type = type ?: this.type
      this.success = success ?: this.success
      this.message = message ?: this.message
    }
  }

  /**
   * Writes every key, including target as JSON null when it is null.
   */
  override fun toJson(writer: JsonWriter, value: CategoryProductivityModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("name")
    this.stringAdapter.toJson(writer, value.name)
    writer.name("imageUrl")
    this.stringAdapter.toJson(writer, value.imageUrl)
    writer.name("value")
    this.stringAdapter.toJson(writer, value.value)
    writer.name("achieved")
    this.intAdapter.toJson(writer, value.achieved)
    writer.name("target")
    this.integerAdapter.toJson(writer, value.target)
    writer.name("type")
    this.typeAdapter.toJson(writer, value.type)
    writer.name("success")
    this.booleanAdapter.toJson(writer, value.success)
    writer.name("message")
    this.stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
