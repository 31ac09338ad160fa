/*
 * Converts OrderRequestModel.Customer.PartnerRequestDto to and from JSON, with all three String
 * properties required. fromJson rejects a JSON null at once with unexpectedNull and reports an
 * absent name with missingProperty once the object ends. It then calls the constructor directly,
 * with no bitmask or reflection. toJson writes partnerId, customerChannel and zoneId in that
 * order.
 */
package com.tech.bazaar.agent.data.source.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderRequestModel_Customer_PartnerRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderRequestModel.Customer.PartnerRequestDto>() {

    /**
     * selectName returns the index in this list, and that index is the branch number in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "partnerId", "customerChannel", "zoneId"
    )
    /**
     * This single String adapter reads and writes all three properties.
     */
    private val partnerIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "partnerId"
    )

    override fun fromJson(reader: JsonReader): OrderRequestModel.Customer.PartnerRequestDto {

        var partnerId: String? = null
        var customerChannel: String? = null
        var zoneId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {

            // Unknown names are skipped together with their values, and a repeated name overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    partnerId = partnerIdAdapter.fromJson(reader)
                    if (partnerId == null) throw Util.unexpectedNull(
                        "partnerId",
                        "partnerId",
                        reader,
                    )
                }

                1 -> {
                    customerChannel = partnerIdAdapter.fromJson(reader)
                    if (customerChannel == null) throw Util.unexpectedNull(
                        "customerChannel",
                        "customerChannel",
                        reader,
                    )
                }

                2 -> {
                    zoneId = partnerIdAdapter.fromJson(reader)
                    if (zoneId == null) throw Util.unexpectedNull(
                        "zoneId",
                        "zoneId",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // Named arguments bind each value to its parameter by name, so the order of these lines
        // cannot swap values.
        return OrderRequestModel.Customer.PartnerRequestDto(
            partnerId = partnerId ?: throw Util.missingProperty(
                "partnerId", "partnerId", reader,
            ),
            customerChannel = customerChannel ?: throw Util.missingProperty(
                "customerChannel", "customerChannel", reader,
            ),
            zoneId = zoneId ?: throw Util.missingProperty(
                "zoneId", "zoneId", reader,
            )
        )
    }

    /**
     * A null value is rejected, so nullable output needs the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: OrderRequestModel.Customer.PartnerRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("partnerId")
        partnerIdAdapter.toJson(writer, value_.partnerId)
        writer.name("customerChannel")
        partnerIdAdapter.toJson(writer, value_.customerChannel)
        writer.name("zoneId")
        partnerIdAdapter.toJson(writer, value_.zoneId)
        writer.endObject()
    }

    /**
     * Capacity 66 is exactly the length of
     * GeneratedJsonAdapter(OrderRequestModel.Customer.PartnerRequestDto).
     */
    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("OrderRequestModel.Customer.PartnerRequestDto").append(')')
    }
}
