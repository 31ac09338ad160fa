package com.tech.bazaar.agent.data.source.remote.evrilin

import ak.b_2

import java.lang.reflect.Constructor

import rs.a0_2

import zj.b0_2
import zj.o_2
import zj.r_2
import zj.v_2
import zj.y_2

/**
 * Reads and writes EvriLinRequestModel. Every field except subReason and attributes must appear
 * with a non-null value, or reading throws.
 */
class EvriLinRequestModelJsonAdapter(moshi: y_2) : o_2<EvriLinRequestModel>() {
    /**
     * Each name's position here is its branch number in the read loop and its mask bit, so
     * reordering or inserting a name means renumbering both.
     */
    private val options: r_2.a_2 = r_2.a_2.a("visitId",
        "customerId", "customerChannel", "customerPhoneNumber", "customerStoreName",
        "agentName", "locationCoordinates", "agentLocation", "customerLocation", "orderId",
        "orderNumber", "logType", "mainReason", "subReason", "attributes", "distance")

    private val stringAdapter: o_2<String> =
        moshi.b(String::class.java, a0_2.a, "visitId")

    private val listOfStringAdapter: o_2<List<String>> =
        moshi.b(b0_2.d(List::class.java, String::class.java),
            a0_2.a, "locationCoordinates")

    private val locationDtoAdapter: o_2<EvriLinRequestModel.LocationDto> =
        moshi.b(EvriLinRequestModel.LocationDto::class.java, a0_2.a, "agentLocation")

    private val logTypeAdapter: o_2<EvriLinRequestModel.LogType> =
        moshi.b(EvriLinRequestModel.LogType::class.java, a0_2.a, "logType")

    private val reasonDetailsAdapter: o_2<EvriLinRequestModel.ReasonDetails> =
        moshi.b(EvriLinRequestModel.ReasonDetails::class.java, a0_2.a, "mainReason")

    private val nullableReasonDetailsAdapter: o_2<EvriLinRequestModel.ReasonDetails?> =
        moshi.b(EvriLinRequestModel.ReasonDetails::class.java, a0_2.a, "subReason")

    private val attributesAdapter: o_2<Map<String, String>> =
        moshi.b(b0_2.d(Map::class.java, String::class.java,
                    String::class.java),
                a0_2.a, "attributes")

    private val floatAdapter: o_2<Float> =
        moshi.b(Float::class.java, a0_2.a, "distance")

    /**
     * This caches the constructor that takes a mask. Two threads may both look it up, and the
     * later write just replaces the earlier one with an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<EvriLinRequestModel>? = null

    override fun a(reader: r_2): EvriLinRequestModel {
        var visitId: String? = null
        var customerId: String? = null
        var customerChannel: String? = null
        var customerPhoneNumber: String? = null
        var customerStoreName: String? = null
        var agentName: String? = null
        var locationCoordinates: List<String>? = null
        var agentLocation: EvriLinRequestModel.LocationDto? = null
        var customerLocation: EvriLinRequestModel.LocationDto? = null
        var orderId: String? = null
        var orderNumber: String? = null
        var logType: EvriLinRequestModel.LogType? = null
        var mainReason: EvriLinRequestModel.ReasonDetails? = null
        var subReason: EvriLinRequestModel.ReasonDetails? = null
        var attributes: Map<String, String>? = null
        var distance: Float? = null
        // Bits are cleared for optional parameters that were present in the JSON
        var mask = -1
        reader.d()
        while (reader.m()) {
            // Names outside options take the -1 branch, and their values are not kept.
            when (reader.R(options)) {
                -1 -> {
                    reader.Y()
                    reader.Z()
                }

                0 -> {
                    // A required field read as null throws here, naming the field. A field that
                    // never appears throws after the loop instead.
                    visitId = stringAdapter.a(reader) ?: throw b_2.l(
                            "visitId",
                            "visitId",
                        reader
                    )
                }
                1 -> {
                    customerId = stringAdapter.a(reader) ?: throw b_2.l(
                            "customerId",
                            "customerId",
                        reader
                    )
                }
                2 -> {
                    customerChannel = stringAdapter.a(reader) ?: throw b_2.l(
                            "customerChannel",
                            "customerChannel",
                        reader
                    )
                }
                3 -> {
                    customerPhoneNumber = stringAdapter.a(reader) ?: throw b_2.l(
                            "customerPhoneNumber",
                            "customerPhoneNumber",
                        reader
                    )
                }
                4 -> {
                    customerStoreName = stringAdapter.a(reader) ?: throw b_2.l(
                            "customerStoreName",
                            "customerStoreName",
                        reader
                    )
                }
                5 -> {
                    agentName = stringAdapter.a(reader) ?: throw b_2.l(
                            "agentName",
                            "agentName",
                        reader
                    )
                }
                6 -> {
                    locationCoordinates = listOfStringAdapter.a(reader) ?: throw b_2.l(
                            "locationCoordinates", "locationCoordinates", reader)
                }
                7 -> {
                    agentLocation = locationDtoAdapter.a(reader) ?: throw b_2.l(
                            "agentLocation", "agentLocation", reader)
                }
                8 -> {
                    customerLocation = locationDtoAdapter.a(reader) ?: throw b_2.l(
                            "customerLocation", "customerLocation", reader)
                }
                9 -> {
                    orderId = stringAdapter.a(reader) ?: throw b_2.l(
                            "orderId",
                            "orderId",
                        reader
                    )
                }
                10 -> {
                    orderNumber = stringAdapter.a(reader) ?: throw b_2.l(
                            "orderNumber",
                            "orderNumber",
                        reader
                    )
                }
                11 -> {
                    logType = logTypeAdapter.a(reader) ?: throw b_2.l(
                            "logType",
                            "logType",
                        reader
                    )
                }
                12 -> {
                    mainReason = reasonDetailsAdapter.a(reader) ?: throw b_2.l(
                            "mainReason",
                            "mainReason",
                        reader
                    )
                }
                13 -> {
                    // subReason and attributes may be null. Their bit is cleared whenever the key
                    // appears, even with an explicit null, so a present null is passed through as
                    // is.
                    subReason = nullableReasonDetailsAdapter.a(reader)
                    // -8193 is every bit except bit 13, which is the index of subReason in
                    // options.
                    mask = mask and -8193
                }
                14 -> {
                    attributes = attributesAdapter.a(reader)
                    // -16385 is every bit except bit 14, which belongs to attributes.
                    mask = mask and -16385
                }
                // distance has no mask bit, so a missing or null distance always throws.
                15 -> distance = floatAdapter.a(reader) ?: throw b_2.l(
                    "distance", "distance", reader)
            }
        }
        reader.f()
        // -24577 is -1 with bits 13 and 14 cleared (8192 + 16384 = 24576). This path runs only
        // when both optional keys appeared, so every value can go to the plain constructor.
        return if (mask == -24577) {
            EvriLinRequestModel(
                visitId = visitId ?: throw b_2.g("visitId", "visitId",
                    reader),
                customerId = customerId ?: throw b_2.g("customerId",
                    "customerId", reader),
                customerChannel = customerChannel ?: throw b_2.g(
                        "customerChannel", "customerChannel", reader),
                customerPhoneNumber = customerPhoneNumber ?: throw b_2.g(
                        "customerPhoneNumber", "customerPhoneNumber",
                    reader),
                customerStoreName = customerStoreName ?: throw b_2.g(
                        "customerStoreName", "customerStoreName",
                    reader), agentName = agentName ?: throw b_2.g(
                        "agentName", "agentName", reader),
                locationCoordinates = locationCoordinates
                    ?: throw b_2.g("locationCoordinates",
                        "locationCoordinates", reader),
                agentLocation = agentLocation ?: throw b_2.g("agentLocation",
                    "agentLocation", reader),
                customerLocation = customerLocation ?: throw b_2.g(
                        "customerLocation", "customerLocation", reader),
                orderId = orderId ?: throw b_2.g("orderId", "orderId",
                    reader),
                orderNumber = orderNumber ?: throw b_2.g("orderNumber",
                    "orderNumber", reader),
                logType = logType ?: throw b_2.g("logType", "logType",
                    reader),
                mainReason = mainReason ?: throw b_2.g("mainReason",
                    "mainReason", reader),
                subReason = subReason,
                attributes = attributes,
                distance = distance ?: throw b_2.g("distance", "distance", reader),
            )
        } else {
            // Some optional values are missing: use the synthetic constructor that applies defaults
            val constructorRef = this.constructorRef ?:
            EvriLinRequestModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, List::class.java, EvriLinRequestModel.LocationDto::class.java,
                    EvriLinRequestModel.LocationDto::class.java, String::class.java, String::class.java,
                    EvriLinRequestModel.LogType::class.java, EvriLinRequestModel.ReasonDetails::class.java,
                    EvriLinRequestModel.ReasonDetails::class.java, Map::class.java, Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, b_2.c
                ).also { this.constructorRef = it }
            // There are eighteen slots: the sixteen field values, then the mask, then a final
            // parameter left null.
            val args = arrayOfNulls<Any>(18)
            args[0] = visitId ?: throw b_2.g("visitId",
                "visitId", reader)
            args[1] = customerId ?: throw b_2.g("customerId",
                "customerId", reader)
            args[2] = customerChannel ?: throw b_2.g("customerChannel",
                "customerChannel", reader)
            args[3] = customerPhoneNumber ?: throw b_2.g("customerPhoneNumber",
                    "customerPhoneNumber", reader)
            args[4] = customerStoreName ?: throw b_2.g("customerStoreName",
                "customerStoreName", reader)
            args[5] = agentName ?: throw b_2.g("agentName", "agentName", reader)
            args[6] = locationCoordinates ?: throw b_2.g("locationCoordinates",
                    "locationCoordinates", reader)
            args[7] = agentLocation ?: throw b_2.g("agentLocation",
                "agentLocation", reader)
            args[8] = customerLocation ?: throw b_2.g("customerLocation",
                    "customerLocation", reader)
            args[9] = orderId ?: throw b_2.g("orderId", "orderId",
                reader)
            args[10] = orderNumber ?: throw b_2.g("orderNumber",
                "orderNumber", reader)
            args[11] = logType ?: throw b_2.g("logType", "logType",
                reader)
            args[12] = mainReason ?: throw b_2.g("mainReason", "mainReason",
                reader)
            args[13] = subReason
            args[14] = attributes
            args[15] = distance ?: throw b_2.g("distance",
                "distance", reader)
            // Bits 13 and 14 are the only ones this reader clears. For example, if only subReason
            // is absent, mask is -16385 and bit 13 stays set.
            args[16] = mask
            args[17] = null
            constructorRef.newInstance(*args)
        }
    }

    override fun c(writer: v_2,
        value_: EvriLinRequestModel?
    ) {
        // Writing a null model directly throws. Nullable values need the wrapper named in the
        // message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        // Keys are emitted unconditionally in the same order as options, including subReason and
        // attributes when their values are null.
        writer.o("visitId")
        stringAdapter.c(writer, value_.visitId)
        writer.o("customerId")
        stringAdapter.c(writer, value_.customerId)
        writer.o("customerChannel")
        stringAdapter.c(writer, value_.customerChannel)
        writer.o("customerPhoneNumber")
        stringAdapter.c(writer, value_.customerPhoneNumber)
        writer.o("customerStoreName")
        stringAdapter.c(writer, value_.customerStoreName)
        writer.o("agentName")
        stringAdapter.c(writer, value_.agentName)
        writer.o("locationCoordinates")
        listOfStringAdapter.c(writer, value_.locationCoordinates)
        writer.o("agentLocation")
        locationDtoAdapter.c(writer, value_.agentLocation)
        writer.o("customerLocation")
        locationDtoAdapter.c(writer, value_.customerLocation)
        writer.o("orderId")
        stringAdapter.c(writer, value_.orderId)
        writer.o("orderNumber")
        stringAdapter.c(writer, value_.orderNumber)
        writer.o("logType")
        logTypeAdapter.c(writer, value_.logType)
        writer.o("mainReason")
        reasonDetailsAdapter.c(writer, value_.mainReason)
        writer.o("subReason")
        nullableReasonDetailsAdapter.c(writer, value_.subReason)
        writer.o("attributes")
        attributesAdapter.c(writer, value_.attributes)
        writer.o("distance")
        floatAdapter.c(writer, value_.distance)
        writer.m()
    }

    override fun toString(): String = StringBuilder(44)
        .append("GeneratedJsonAdapter(").append("EvriLinRequestModel")
        .append(')').toString()
}
