/*
 * Converts a RankedProductsRequest to and from a JSON object with five keys, each handled by a
 * delegate adapter that is looked up once from the Moshi instance at construction. Reading walks
 * the object key by key and matches each name against options. It keeps the last value seen for
 * each key and ignores unknown keys, then builds the request only if all five were present.
 * Writing emits all five keys in one fixed order.
 */
package com.tech.bazaar.agent.data.source.remote.jtbd

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import channel.CustomerChannel

internal class RankedProductsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RankedProductsRequest>() {
    /**
     * Names are matched by position, so indices 0 to 4 here must line up with the branches in
     * fromJson; reordering this list without the branches would route values into the wrong field.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "zoneInfo",
            "storeId",
            "categoryIds",
            "customerChannel",
            "partnerChannels"
        )
    private val zoneInfoAdapter: JsonAdapter<ZoneInfoDto> =
        moshi.adapter(ZoneInfoDto::class.java, emptySet(), "zoneInfo")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "storeId")
    /**
     * The List<String> type has to be built with Types.newParameterizedType because
     * List::class.java alone loses the element type at runtime.
     */
    private val categoryIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "categoryIds"
        )
    private val customerChannelAdapter: JsonAdapter<CustomerChannel> =
        moshi.adapter(CustomerChannel::class.java, emptySet(), "customerChannel")
    private val partnerChannelsAdapter: JsonAdapter<List<PartnerChannel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PartnerChannel::class.java
            ), emptySet(), "partnerChannels"
        )

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. An explicit
     * JSON null for any key throws at once through unexpectedNull. A key that never appears throws
     * through missingProperty after the object ends. Both raise a JsonDataException naming the
     * field.
     */
    override fun fromJson(reader: JsonReader): RankedProductsRequest {
        reader.beginObject()
        var zoneInfo: ZoneInfoDto? = null
        var storeId: String? = null
        var categoryIds: List<String>? = null
        var customerChannel: CustomerChannel? = null
        var partnerChannels: List<PartnerChannel>? = null

        // For {"storeId":"7","extra":1,...}, "storeId" selects 1 and fills storeId, while "extra"
        // selects -1 and is dropped with its value, so it never reaches an adapter.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> zoneInfo = zoneInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("zoneInfo", "zoneInfo", reader)
                1 -> storeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                2 -> categoryIds = categoryIdsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryIds", "categoryIds", reader)
                3 -> customerChannel = customerChannelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "customerChannel",
                        "customerChannel",
                        reader
                    )
                4 -> partnerChannels = partnerChannelsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "partnerChannels",
                        "partnerChannels",
                        reader
                    )
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName must consume it
                    // before skipValue discards the value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace must be read before the checks below, since only then is it certain
        // that a field never appeared.
        reader.endObject()
        return RankedProductsRequest(
            zoneInfo
                ?: throw Util.missingProperty("zoneInfo", "zoneInfo", reader),
            storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            categoryIds
                ?: throw Util.missingProperty("categoryIds", "categoryIds", reader),
            customerChannel
                ?: throw Util.missingProperty("customerChannel", "customerChannel", reader),
            partnerChannels
                ?: throw Util.missingProperty("partnerChannels", "partnerChannels", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RankedProductsRequest?
    ) {
        // A null request cannot be written as a bare value; callers that need JSON null must wrap
        // this adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, so the output always holds all five keys.
        writer.beginObject()
        writer.name("zoneInfo")
        zoneInfoAdapter.toJson(writer, value_.zoneInfo)
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("categoryIds")
        categoryIdsAdapter.toJson(writer, value_.categoryIds)
        writer.name("customerChannel")
        customerChannelAdapter.toJson(writer, value_.customerChannel)
        writer.name("partnerChannels")
        partnerChannelsAdapter.toJson(writer, value_.partnerChannels)
        writer.endObject()
    }

    /**
     * The capacity 43 is the label's exact length: 21 characters for "GeneratedJsonAdapter(", 21
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(RankedProductsRequest)") }

}
