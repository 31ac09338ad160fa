/*
 * Converts PartnerChannel to and from a JSON object with the keys partnerId, zoneId and
 * customerChannel. fromJson accepts the keys in any order, ignores unknown ones and builds the
 * object after the closing brace, failing when any key is missing or null. toJson writes the three
 * keys in that fixed order.
 */
package com.tech.bazaar.agent.data.source.remote.jtbd

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import channel.CustomerChannel

internal class PartnerChannelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PartnerChannel>() {
    /**
     * selectName returns the index in this list, and the when branches in fromJson rely on that
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "partnerId",
            "zoneId",
            "customerChannel",
        )

    /**
     * Used for both partnerId and zoneId; the name argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "partnerId",
        )

    private val customerChannelAdapter: JsonAdapter<CustomerChannel> =
        moshi.adapter(
            CustomerChannel::class.java,
            emptySet(),
            "customerChannel",
        )

    override fun fromJson(reader: JsonReader): PartnerChannel {
        var partnerId: String? = null
        var zoneId: String? = null
        var customerChannel: CustomerChannel? = null

        reader.beginObject()
        // A repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    partnerId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("partnerId", "partnerId", reader)
                1 ->
                    zoneId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("zoneId", "zoneId", reader)
                2 ->
                    customerChannel =
                        customerChannelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("customerChannel", "customerChannel", reader)
                -1 -> {
                    // Unmatched keys give -1 and are dropped together with their values, so the
                    // loop continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in constructor order: partnerId first, then zoneId, then
        // customerChannel.
        return PartnerChannel(
            partnerId = partnerId ?: throw Util.missingProperty("partnerId", "partnerId", reader),
            zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
            customerChannel = customerChannel ?: throw Util.missingProperty("customerChannel", "customerChannel", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PartnerChannel?,
    ) {
        // A null PartnerChannel cannot be written directly; writing one needs nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("partnerId")
        stringAdapter.toJson(writer, value.partnerId)
        writer.name("zoneId")
        stringAdapter.toJson(writer, value.zoneId)
        writer.name("customerChannel")
        customerChannelAdapter.toJson(writer, value.customerChannel)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PartnerChannel)"
}
