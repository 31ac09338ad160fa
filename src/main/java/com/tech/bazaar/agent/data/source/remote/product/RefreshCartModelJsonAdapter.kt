/*
 * Decodes and encodes RefreshCartModel with Moshi, handing each of the four properties to an
 * adapter taken from the Moshi instance. fromJson collects values into local nullables while
 * reading keys in any order, and builds the model only after the object is closed. toJson always
 * writes the four keys in a fixed order.
 */
package com.tech.bazaar.agent.data.source.remote.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.tech.bazaar.agent.data.source.remote.base.ZoneInfoModel

class RefreshCartModelJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshCartModel>() {
  /**
   * selectName returns the index in this list, so the when branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customer", "products", "zoneInfo", "customerChannel")

  private val customerAdapter: JsonAdapter<RefreshCartModel.Customer> =
      moshi.adapter<RefreshCartModel.Customer>(RefreshCartModel.Customer::class.java, emptySet(),
      "customer")

  private val productsAdapter: JsonAdapter<ArrayList<RefreshCartModel.Products>> =
      moshi.adapter<ArrayList<RefreshCartModel.Products>>(Types.newParameterizedType(ArrayList::class.java, RefreshCartModel.Products::class.java), emptySet(), "products")

  private val zoneInfoAdapter: JsonAdapter<ZoneInfoModel> = moshi.adapter<ZoneInfoModel>(ZoneInfoModel::class.java, emptySet(), "zoneInfo")

  private val customerChannelAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "customerChannel")

  /**
   * Duplicate keys are not rejected; a later value overwrites an earlier one.
   */
  public override fun fromJson(reader: JsonReader): RefreshCartModel {
    var customer: RefreshCartModel.Customer? = null
    var products: ArrayList<RefreshCartModel.Products>? = null
    var zoneInfo: ZoneInfoModel? = null
    var customerChannel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails at once with unexpectedNull, which
        // reports the JSON path, instead of waiting for construction.
        0 -> customer = customerAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("customer", "customer", reader)
        1 -> products = productsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("products", "products", reader)
        2 -> zoneInfo = zoneInfoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("zoneInfo", "zoneInfo", reader)
        3 -> customerChannel = customerChannelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("customerChannel", "customerChannel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared are still null here, and missingProperty turns each into an
    // exception. Arguments are checked in order, so an object with only "customer" and "products"
    // fails on zoneInfo before customerChannel is checked.
    return RefreshCartModel(
        customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
        products = products ?: throw Util.missingProperty("products", "products", reader),
        zoneInfo = zoneInfo ?: throw Util.missingProperty("zoneInfo", "zoneInfo", reader),
        customerChannel = customerChannel ?: throw Util.missingProperty("customerChannel",
            "customerChannel", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RefreshCartModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customer")
    customerAdapter.toJson(writer, value_.customer)
    writer.name("products")
    productsAdapter.toJson(writer, value_.products)
    writer.name("zoneInfo")
    zoneInfoAdapter.toJson(writer, value_.zoneInfo)
    writer.name("customerChannel")
    customerChannelAdapter.toJson(writer, value_.customerChannel)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("RefreshCartModel").append(')') }
}
