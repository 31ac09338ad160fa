/*
 * Converts an order request between JSON and OrderRequestModel, and hands each nested value to an
 * adapter taken from the Moshi instance passed in. fromJson reads the object once and keeps each
 * recognised value in a local. It rejects explicit nulls for the five required properties. It then
 * builds the model either with the primary constructor or with a reflected defaults constructor,
 * which is looked up once and cached. toJson writes all six properties in a fixed order through
 * the same nested adapters.
 */
package com.tech.bazaar.agent.data.source.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.tech.bazaar.agent.data.source.remote.product.ItemModel
import java.lang.reflect.Constructor

class OrderRequestModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderRequestModel>() {
    /**
     * selectName returns a name's index in this list, and the branches in fromJson switch on that
     * index, so the order here must stay in step with those branch numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "customerDetails",
        "items",
        "deviceId",
        "distanceFromCustomer",
        "applyServiceCharges",
        "agentDetails",
    )

    /**
     * Each nested adapter is resolved once, when this adapter is built, and reused on every call.
     * The last argument only labels the property in Moshi's error messages.
     */
    private val customerDetailsAdapter: JsonAdapter<OrderRequestModel.Customer> =
        moshi.adapter(
            OrderRequestModel.Customer::class.java,
            emptySet(),
            "customerDetails",
        )

    private val itemsAdapter: JsonAdapter<List<ItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ItemModel::class.java,
            ),
            emptySet(),
            "items",
        )

    private val deviceIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "deviceId",
        )

    private val distanceFromCustomerAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType,
            emptySet(),
            "distanceFromCustomer",
        )

    private val applyServiceChargesAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "applyServiceCharges",
        )

    private val agentDetailsAdapter: JsonAdapter<OrderRequestModel.Agent?> =
        moshi.adapter(
            OrderRequestModel.Agent::class.java,
            emptySet(),
            "agentDetails",
        )

    @Volatile
    private var constructorRef: Constructor<OrderRequestModel>? = null

    /**
     * Unknown names are skipped, and a repeated name overwrites the earlier value. A required
     * property that never appears is reported as missingProperty only after the whole object has
     * been read.
     */
    override fun fromJson(reader: JsonReader): OrderRequestModel {
        var customerDetails: OrderRequestModel.Customer? = null
        var items: List<ItemModel>? = null
        var deviceId: String? = null
        var distanceFromCustomer: Double? = null
        var applyServiceCharges: Boolean? = null
        var agentDetails: OrderRequestModel.Agent? = null
        // Bit 5 stands for agentDetails, the only parameter with a bit here, and a set bit tells
        // the defaults constructor to use that parameter's default. -1 sets every bit; reading
        // agentDetails gives -1 and 0xFFFFFFDF = 0xFFFFFFDF.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options give -1. Both the name and its whole value, nested
                    // content included, are consumed so the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    customerDetails = customerDetailsAdapter.fromJson(reader)
                    // A JSON null for a required property fails here at once with unexpectedNull,
                    // while an absent one is reported later as missingProperty.
                    if (customerDetails == null) {
                        throw Util.unexpectedNull(
                            "customerDetails",
                            "customerDetails",
                            reader,
                        )
                    }
                }

                1 -> {
                    items = itemsAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }

                2 -> {
                    deviceId = deviceIdAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("deviceId", "deviceId", reader)
                    }
                }

                3 -> {
                    distanceFromCustomer = distanceFromCustomerAdapter.fromJson(reader)
                    if (distanceFromCustomer == null) {
                        throw Util.unexpectedNull(
                            "distanceFromCustomer", "distanceFromCustomer", reader,
                        )
                    }
                }

                4 -> {
                    applyServiceCharges = applyServiceChargesAdapter.fromJson(reader)
                    if (applyServiceCharges == null) {
                        throw Util.unexpectedNull(
                            "applyServiceCharges", "applyServiceCharges", reader,
                        )
                    }
                }

                5 -> {
                    agentDetails = agentDetailsAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // reaches the constructor as null and is not replaced by the default.
                    mask = mask and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // Only agentDetails was present, so the primary constructor can be used directly
        if (mask == 0xFFFFFFDF.toInt()) {
            // Every argument comes from the JSON here, so no reflection is needed; each elvis
            // throws for a required property that never appeared.
            return OrderRequestModel(
                customerDetails ?: throw Util.missingProperty(
                    "customerDetails", "customerDetails", reader,
                ),
                items ?: throw Util.missingProperty("items", "items", reader),
                deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                distanceFromCustomer ?: throw Util.missingProperty(
                    "distanceFromCustomer", "distanceFromCustomer", reader,
                ),
                applyServiceCharges ?: throw Util.missingProperty(
                    "applyServiceCharges", "applyServiceCharges", reader,
                ),
                agentDetails,
            )
        }
        // Reaching this point means agentDetails was absent and mask is still -1. The volatile
        // field is read once into a local, so the null check and the call see the same value.
        val localConstructor: Constructor<OrderRequestModel>? = constructorRef
        return if (localConstructor == null) {
            // Signature of the Kotlin defaults constructor: the six property types, then the int
            // mask, then a DefaultConstructorMarker slot that is passed as null.
            val constructor =
                OrderRequestModel::class.java.getDeclaredConstructor(
                    OrderRequestModel.Customer::class.java,
                    List::class.java,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    OrderRequestModel.Agent::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            constructor.newInstance(
                customerDetails ?: throw Util.missingProperty(
                    "customerDetails", "customerDetails", reader,
                ),
                items ?: throw Util.missingProperty("items", "items", reader),
                deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                distanceFromCustomer ?: throw Util.missingProperty(
                    "distanceFromCustomer", "distanceFromCustomer", reader,
                ),
                applyServiceCharges ?: throw Util.missingProperty(
                    "applyServiceCharges", "applyServiceCharges", reader,
                ),
                agentDetails,
                mask,
                null,
            )
        } else {
            localConstructor.newInstance(
                customerDetails ?: throw Util.missingProperty(
                    "customerDetails", "customerDetails", reader,
                ),
                items ?: throw Util.missingProperty("items", "items", reader),
                deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                distanceFromCustomer ?: throw Util.missingProperty(
                    "distanceFromCustomer", "distanceFromCustomer", reader,
                ),
                applyServiceCharges ?: throw Util.missingProperty(
                    "applyServiceCharges", "applyServiceCharges", reader,
                ),
                agentDetails,
                mask,
                null,
            )
        }
    }

    /**
     * Writes the properties in the same order as options, using the same nested adapters as
     * fromJson. A null model is rejected, so nullable output needs the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: OrderRequestModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerDetails")
        customerDetailsAdapter.toJson(writer, value_.customerDetails)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("deviceId")
        deviceIdAdapter.toJson(writer, value_.deviceId)
        writer.name("distanceFromCustomer")
        distanceFromCustomerAdapter.toJson(writer, value_.distanceFromCustomer)
        writer.name("applyServiceCharges")
        applyServiceChargesAdapter.toJson(writer, value_.applyServiceCharges)
        writer.name("agentDetails")
        agentDetailsAdapter.toJson(writer, value_.agentDetails)
        writer.endObject()
    }

    /**
     * Capacity 39 is exactly the length of GeneratedJsonAdapter(OrderRequestModel).
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OrderRequestModel").append(')')
    }
}
