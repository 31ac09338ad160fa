/*
 * Converts the customer part of an order request between JSON and OrderRequestModel.Customer. One
 * String adapter serves id, phone, storeName, shippingAddress and visitId, with no null checks.
 * zoneInfo, customerChannel and partnerChannels must be present and non-null. customerLocation and
 * visitId are tracked in a bitmask, and when either is missing a cached reflected defaults
 * constructor supplies its default. toJson writes all nine properties in a fixed order with the
 * same adapters.
 */
package com.tech.bazaar.agent.data.source.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.tech.bazaar.agent.data.source.remote.base.ZoneInfoModel
import java.lang.reflect.Constructor

class OrderRequestModel_CustomerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderRequestModel.Customer>() {

    /**
     * The order here sets the branch numbers in fromJson; customerLocation at index 7 and visitId
     * at index 8 also give the mask bits those two clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "phone",
        "storeName",
        "shippingAddress",
        "zoneInfo",
        "customerChannel",
        "partnerChannels",
        "customerLocation",
        "visitId",
    )

    /**
     * Covers every plain String property except customerChannel. Since no null check follows its
     * use, a JSON null simply leaves that value null.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val zoneInfoAdapter: JsonAdapter<ZoneInfoModel> = moshi.adapter(
        ZoneInfoModel::class.java,
        emptySet(),
        "zoneInfo",
    )

    private val customerChannelAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "customerChannel",
    )

    private val partnerChannelsAdapter: JsonAdapter<List<OrderRequestModel.Customer.PartnerRequestDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OrderRequestModel.Customer.PartnerRequestDto::class.java,
            ),
            emptySet(),
            "partnerChannels",
        )

    private val customerLocationAdapter: JsonAdapter<OrderRequestModel.LocationDto> =
        moshi.adapter(
            OrderRequestModel.LocationDto::class.java,
            emptySet(),
            "customerLocation",
        )

    /**
     * The defaults constructor is looked up on first need and cached. It is volatile so the handle
     * is visible across threads, and a race only repeats the same lookup.
     */
    @Volatile private var constructorRef: Constructor<OrderRequestModel.Customer>? = null

    /**
     * An absent id, phone, storeName or shippingAddress is passed as null to either constructor;
     * they have no mask bit, so no default replaces them.
     */
    override fun fromJson(reader: JsonReader): OrderRequestModel.Customer {

        var id: String? = null
        var phone: String? = null
        var storeName: String? = null
        var shippingAddress: String? = null
        var zoneInfo: ZoneInfoModel? = null
        var customerChannel: String? = null
        var partnerChannel: List<OrderRequestModel.Customer.PartnerRequestDto>? = null
        var customerLocation: OrderRequestModel.LocationDto? = null
        var visitId: String? = null
        // Starts with all bits set, and only bits 7 and 8 are ever cleared. For example,
        // customerLocation alone gives 0xFFFFFFFF and 0xFFFFFF7F = 0xFFFFFF7F, which is not
        // 0xFFFFFE7F, so the defaults constructor fills in visitId.
        var mask = 0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader)
                }

                1 -> {
                    phone = idAdapter.fromJson(reader)
                }

                2 -> {
                    storeName = idAdapter.fromJson(reader)
                }

                3 -> {
                    shippingAddress = idAdapter.fromJson(reader)
                }

                4 -> {
                    zoneInfo = zoneInfoAdapter.fromJson(reader)
                    // An explicit null fails here at once; an absent zoneInfo is caught only after
                    // the object ends.
                    if (zoneInfo == null) {
                        throw Util.unexpectedNull("zoneInfo", "zoneInfo", reader)
                    }
                }

                5 -> {
                    customerChannel = customerChannelAdapter.fromJson(reader)
                    if (customerChannel == null) {
                        throw Util.unexpectedNull(
                            "customerChannel", "customerChannel",
                            reader,
                        )
                    }
                }

                6 -> {
                    partnerChannel = partnerChannelsAdapter.fromJson(reader)
                    if (partnerChannel == null) {
                        throw Util.unexpectedNull(
                            "partnerChannels", "partnerChannels",
                            reader,
                        )
                    }
                }

                7 -> {
                    customerLocation = customerLocationAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so that null is passed through and
                    // not replaced by the default.
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    visitId = idAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFE7F has every bit set except 7 and 8, which means customerLocation and visitId
        // both appeared, so the primary constructor can take every value from the JSON.
        return if (mask == 0xFFFFFE7F.toInt()) {
            // These checks come before the call so the three locals are smart-cast to non-null
            // types for the constructor arguments.
            if(zoneInfo == null) throw Util.missingProperty("zoneInfo", "zoneInfo", reader)
            if(customerChannel == null)throw Util.missingProperty("customerChannel", "customerChannel", reader)
            if(partnerChannel == null)throw Util.missingProperty("partnerChannels", "partnerChannels", reader)
            OrderRequestModel.Customer(
                id, phone, storeName, shippingAddress, zoneInfo, customerChannel,
                partnerChannel, customerLocation, visitId
            )
        } else {
            // The volatile field is read once into a local, so the null check and the call see one
            // value.
            val localConstructor: Constructor<OrderRequestModel.Customer>? = constructorRef
            if (localConstructor == null) {
                // Defaults constructor signature: the nine property types, the int mask, then a
                // DefaultConstructorMarker slot that is passed as null.
                val constructor = OrderRequestModel.Customer::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ZoneInfoModel::class.java,
                    String::class.java,
                    List::class.java,
                    OrderRequestModel.LocationDto::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                }
                // Required properties still throw missingProperty here. A set bit 7 or 8 makes the
                // constructor ignore the customerLocation or visitId passed and use its default.
                constructor.newInstance(
                    id,
                    phone,
                    storeName,
                    shippingAddress,
                    zoneInfo ?: throw Util.missingProperty(
                        "zoneInfo",
                        "zoneInfo", reader
                    ),
                    customerChannel ?: throw Util.missingProperty(
                        "customerChannel", "customerChannel",
                        reader,
                    ),
                    partnerChannel ?: throw Util.missingProperty(
                        "partnerChannels", "partnerChannels",
                        reader,
                    ),
                    customerLocation,
                    visitId,
                    mask,
                    null
                )
            } else {
                localConstructor.newInstance(
                    id,
                    phone,
                    storeName,
                    shippingAddress,
                    zoneInfo ?: throw Util.missingProperty(
                        "zoneInfo",
                        "zoneInfo", reader
                    ),
                    customerChannel ?: throw Util.missingProperty(
                        "customerChannel", "customerChannel",
                        reader,
                    ),
                    partnerChannel ?: throw Util.missingProperty(
                        "partnerChannels", "partnerChannels",
                        reader,
                    ),
                    customerLocation,
                    visitId,
                    mask,
                    null,
                )
            }
        }
    }

    /**
     * A null Customer is rejected, and phone, storeName, shippingAddress and visitId are written
     * through idAdapter, the same adapter fromJson reads them with.
     */
    override fun toJson(writer: JsonWriter, value_: OrderRequestModel.Customer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("phone")
        idAdapter.toJson(writer, value_.phone)
        writer.name("storeName")
        idAdapter.toJson(writer, value_.storeName)
        writer.name("shippingAddress")
        idAdapter.toJson(writer, value_.shippingAddress)
        writer.name("zoneInfo")
        zoneInfoAdapter.toJson(writer, value_.zoneInfo)
        writer.name("customerChannel")
        customerChannelAdapter.toJson(writer, value_.customerChannel)
        writer.name("partnerChannels")
        partnerChannelsAdapter.toJson(writer, value_.partnerChannels)
        writer.name("customerLocation")
        customerLocationAdapter.toJson(writer, value_.customerLocation)
        writer.name("visitId")
        idAdapter.toJson(writer, value_.visitId)
        writer.endObject()
    }

    /**
     * Capacity 48 is exactly the length of GeneratedJsonAdapter(OrderRequestModel.Customer).
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("OrderRequestModel.Customer").append(')')
    }
}
