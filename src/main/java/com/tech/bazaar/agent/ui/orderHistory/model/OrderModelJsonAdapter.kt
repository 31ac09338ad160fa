package com.tech.bazaar.agent.ui.orderHistory.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.tech.bazaar.agent.data.source.remote.order.OrderStatus
import java.lang.reflect.Constructor

//
// THIS IS A GENERATED CODE BY MOSHI-CODEGEN - DO NOT EDIT
//
class OrderModelJsonAdapter(moshi: Moshi) : JsonAdapter<OrderModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "orderNumber",
      "status",
      "date",
      "amount",
      "noOfItems",
      "showDivider",
      )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val statusAdapter: JsonAdapter<OrderStatus> = moshi.adapter(OrderStatus::class.java,
      emptySet(), "status")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amount")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "noOfItems")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "showDivider")

  @Volatile
  private var constructorRef: Constructor<OrderModel>? = null

  override fun fromJson(reader: JsonReader): OrderModel {
    var id: String? = null
    var orderNumber: String? = null
    var status: OrderStatus? = null
    var date: String? = null
    var amount: Double? = null
    var noOfItems: Long? = null
    var showDivider: Boolean = false
    // Bit 6 is cleared once "showDivider" has been read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        1 -> orderNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNumber",
            "orderNumber", reader)

        2 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)

        3 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)

        4 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)

        5 -> noOfItems = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noOfItems",
            "noOfItems", reader)

        6 -> {
          showDivider = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("showDivider", "showDivider", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -65) {
      // Every defaulted property was present, so the primary constructor can be used
      return OrderModel(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "orderNumber",
              reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          date = date ?: throw Util.missingProperty("date", "date", reader),
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          noOfItems = noOfItems ?: throw Util.missingProperty("noOfItems", "noOfItems", reader),
          showDivider = showDivider
      )
    } else {
      // Let the synthetic defaults constructor fill in the missing values
      val localConstructor: Constructor<OrderModel> = this.constructorRef
          ?: OrderModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              OrderStatus::class.java, String::class.java, Double::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          orderNumber ?: throw Util.missingProperty("orderNumber", "orderNumber", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          date ?: throw Util.missingProperty("date", "date", reader),
          amount ?: throw Util.missingProperty("amount", "amount", reader),
          noOfItems ?: throw Util.missingProperty("noOfItems", "noOfItems", reader),
          showDivider,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OrderModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)

    writer.name("orderNumber")
    stringAdapter.toJson(writer, value.orderNumber)

    writer.name("status")
    statusAdapter.toJson(writer, value.status)

    writer.name("date")
    stringAdapter.toJson(writer, value.date)

    writer.name("amount")
    doubleAdapter.toJson(writer, value.amount)

    writer.name("noOfItems")
    longAdapter.toJson(writer, value.noOfItems)

    writer.name("showDivider")
    booleanAdapter.toJson(writer, value.showDivider)

    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("OrderModel").append(')')
    }
}
