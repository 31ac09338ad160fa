package com.tech.bazaar.agent.data.source.remote.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.tech.bazaar.agent.data.source.remote.customer.CustomerModel

/**
 * [JsonAdapter] for serializing and deserializing [UserLevelPromosRequest] instances.
 *
 * This adapter handles the serialization of user-level promotion requests, including nested objects
 * like [PaginationDetails], [ZoneInfo], and a list of [CustomerModel.PartnerDto].
 *
 * Expected JSON structure:
 * - `paginationDetails` (PaginationDetails): Required.
 * - `zoneInfo` (ZoneInfo): Required.
 * - `customerChannel` (String): Required.
 * - `partnerChannels` (List<PartnerDto>): Required.
 *
 * @constructor Initializes nested [JsonAdapter]s using the given [Moshi] instance.
 */
class UserLevelPromosRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserLevelPromosRequest>() {

    /**
     * selectName maps these names to 0..3 in this order, and any other key to -1. The when
     * branches depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paginationDetails",
        "zoneInfo",
        "customerChannel",
        "partnerChannels"
    )
    /**
     * Nested adapters are looked up once, when this adapter is built, and reused on every call.
     */
    private val paginationDetailsAdapter: JsonAdapter<PaginationDetails> = moshi.adapter(
        PaginationDetails::class.java,
        emptySet(),
        "paginationDetails"
    )
    private val zoneInfoAdapter: JsonAdapter<ZoneInfo> =
        moshi.adapter(ZoneInfo::class.java, emptySet(), "zoneInfo")
    /**
     * Only customerChannel uses this String adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "customerChannel")
    /**
     * The parameterized List type keeps PartnerDto as the element type, so each element is handled
     * by that type's adapter.
     */
    private val partnerChannelsAdapter: JsonAdapter<List<CustomerModel.PartnerDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CustomerModel.PartnerDto::class.java
        ),
        emptySet(),
        "partnerChannels"
    )

    /**
     * Deserializes a [UserLevelPromosRequest] from the JSON stream.
     *
     * @param reader The [JsonReader] to read JSON data from.
     * @return A [UserLevelPromosRequest] object.
     * @throws Exception If required fields are missing or `null` during parsing.
     */
    override fun fromJson(reader: JsonReader): UserLevelPromosRequest {
        // Each local stays null until its key is read. Null after the loop therefore means the key
        // never appeared.
        var _paginationDetails: PaginationDetails? = null
        var _zoneInfo: ZoneInfo? = null
        var _customerChannel: String? = null
        var _partnerChannels: List<CustomerModel.PartnerDto>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null value fails here. An absent key is reported later by
                // missingProperty.
                0 -> _paginationDetails =
                    paginationDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paginationDetails",
                        "paginationDetails",
                        reader
                    )

                1 -> _zoneInfo = zoneInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "zoneInfo",
                    "zoneInfo",
                    reader
                )

                2 -> _customerChannel =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "customerChannel",
                        "customerChannel",
                        reader
                    )

                3 -> _partnerChannels =
                    partnerChannelsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "partnerChannels",
                        "partnerChannels",
                        reader
                    )

                -1 -> {
                    // Unrecognised keys are consumed whole, including nested objects or arrays, so
                    // parsing continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing fields are checked in argument order, so an empty object reports
        // paginationDetails first.
        return UserLevelPromosRequest(
            paginationDetails = _paginationDetails ?: throw Util.missingProperty(
                "paginationDetails",
                "paginationDetails",
                reader
            ),
            zoneInfo = _zoneInfo ?: throw Util.missingProperty(
                "zoneInfo",
                "zoneInfo",
                reader
            ),
            customerChannel = _customerChannel ?: throw Util.missingProperty(
                "customerChannel",
                "customerChannel",
                reader
            ),
            partnerChannels = _partnerChannels ?: throw Util.missingProperty(
                "partnerChannels",
                "partnerChannels",
                reader
            )
        )
    }

    /**
     * Serializes a [UserLevelPromosRequest] object into JSON.
     *
     * @param writer The [JsonWriter] to write JSON output.
     * @param value The [UserLevelPromosRequest] instance to serialize.
     * @throws NullPointerException If [value] is null.
     */
    override fun toJson(writer: JsonWriter, value: UserLevelPromosRequest?) {
        // Serialising a null request throws. Callers holding a nullable value must use nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // paginationDetails is a var, so the offset written is whatever the request holds at the
        // moment of this call.
        writer.beginObject().also {
            writer.name("paginationDetails")
            paginationDetailsAdapter.toJson(writer, value.paginationDetails)
            writer.name("zoneInfo")
            zoneInfoAdapter.toJson(writer, value.zoneInfo)
            writer.name("customerChannel")
            stringAdapter.toJson(writer, value.customerChannel)
            writer.name("partnerChannels")
            partnerChannelsAdapter.toJson(writer, value.partnerChannels)
        }.also { writer.endObject() }
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserLevelPromosRequest)"
}
