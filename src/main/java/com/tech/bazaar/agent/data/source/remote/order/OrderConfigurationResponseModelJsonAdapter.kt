/*
 * Converts OrderConfigurationResponseModel to and from JSON. It covers the model's two constructor
 * fields and three inherited properties, enabled, label and headers, which travel under the JSON
 * keys "success", "message" and "values". fromJson gathers all five values into locals, constructs
 * the model from the first two, then copies the rest onto it in an apply block. An inherited
 * property is overwritten only when its key was present, so an absent key keeps whatever value the
 * instance already holds. toJson writes all five keys back in a fixed order.
 */
package com.tech.bazaar.agent.data.source.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderConfigurationResponseModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderConfigurationResponseModel>() {
    /**
     * Indices 0 to 4 of these names drive the when branches in fromJson, so the two lists must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minOrderValue", 
            "serviceCharges", "success", "message", "values")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "minOrderValue")

    private val serviceChargesAdapter: JsonAdapter<ServiceCharges?> = moshi.adapter(ServiceCharges::class.java,
            emptySet(), "serviceCharges")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "success")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val mapAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "values")

    override fun fromJson(reader: JsonReader): OrderConfigurationResponseModel {
        var minOrderValue: Double? = null
        var serviceCharges: ServiceCharges? = null
        var success: Boolean? = null
        var message: String? = null
        var headers: Map<String, String>? = null
        // Presence is tracked separately because the map adapter may return null: "values": null
        // sets headers to null, while a missing "values" leaves them untouched.
        var headersIsSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> minOrderValue = doubleAdapter.fromJson(reader)
                1 -> serviceCharges = serviceChargesAdapter.fromJson(reader)
                2 -> {
                    // A JSON null for "success" is an error here; it does not keep the instance's
                    // current value.
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                            "success", reader)
                }
                3 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                }
                4 -> {
                    headers = mapAdapter.fromJson(reader)
                    headersIsSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = OrderConfigurationResponseModel(minOrderValue, serviceCharges).apply {
            // For input {"minOrderValue": 50.0}, success and message stay null, so enabled and
            // label keep the instance's own values.
            enabled = success ?: this.enabled
            label = message ?: this.label
            if (headersIsSet) { this.headers = headers }
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: OrderConfigurationResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("minOrderValue")
        doubleAdapter.toJson(writer, value.minOrderValue)
        writer.name("serviceCharges")
        serviceChargesAdapter.toJson(writer, value.serviceCharges)
        writer.name("success")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("message")
        stringAdapter.toJson(writer, value.label)
        writer.name("values")
        mapAdapter.toJson(writer, value.headers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderConfigurationResponseModel)"
}
