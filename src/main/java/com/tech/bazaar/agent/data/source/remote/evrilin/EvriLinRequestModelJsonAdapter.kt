/*
 * Converts between JSON objects and EvriLinRequestModel with Moshi, passing each property's value
 * to a child adapter that the constructor gets once from the Moshi instance. fromJson walks the
 * object key by key and matches each name to an index in options. It stores each value in a local
 * and uses a bit mask to record which of the two defaulted properties, subReason and attributes,
 * appeared. When both appeared it calls the primary constructor directly; otherwise it calls,
 * through reflection, a constructor that takes the mask and fills in defaults, and caches that
 * constructor in constructorRef. toJson writes all sixteen properties in a fixed order.
 */
package com.tech.bazaar.agent.data.source.remote.evrilin

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes EvriLinRequestModel. Every field except subReason and attributes must appear
 * with a non-null value, or reading throws.
 */
class EvriLinRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<EvriLinRequestModel>() {
    /**
     * The position of each name in this list is the index selectName returns in fromJson, so the
     * order must stay in step with the when branches 0 to 15 and with the mask bits (subReason is
     * index 13 and bit 13, attributes is index 14 and bit 14).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("visitId",
        "customerId", "customerChannel", "customerPhoneNumber", "customerStoreName",
        "agentName", "locationCoordinates", "agentLocation", "customerLocation", "orderId",
        "orderNumber", "logType", "mainReason", "subReason", "attributes", "distance")

    /**
     * One String adapter is shared by every string property, so the name argument here is just the
     * first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "visitId")

    /**
     * The List<String> type is built with Types so Moshi looks up an adapter for a list of strings
     * rather than a raw list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "locationCoordinates")

    /**
     * Shared by both agentLocation and customerLocation.
     */
    private val locationDtoAdapter: JsonAdapter<EvriLinRequestModel.LocationDto> =
        moshi.adapter(EvriLinRequestModel.LocationDto::class.java, emptySet(), "agentLocation")

    private val logTypeAdapter: JsonAdapter<EvriLinRequestModel.LogType> =
        moshi.adapter(EvriLinRequestModel.LogType::class.java, emptySet(), "logType")

    private val reasonDetailsAdapter: JsonAdapter<EvriLinRequestModel.ReasonDetails> =
        moshi.adapter(EvriLinRequestModel.ReasonDetails::class.java, emptySet(), "mainReason")

    /**
     * Same model type as reasonDetailsAdapter but declared nullable, because subReason may be
     * absent or null while mainReason may not.
     */
    private val nullableReasonDetailsAdapter: JsonAdapter<EvriLinRequestModel.ReasonDetails?> =
        moshi.adapter(EvriLinRequestModel.ReasonDetails::class.java, emptySet(), "subReason")

    private val attributesAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    String::class.java),
                emptySet(), "attributes")

    /**
     * distance has no default and no mask bit, so an explicit null or a missing key makes fromJson
     * throw.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "distance")

    @Volatile
    private var constructorRef: Constructor<EvriLinRequestModel>? = null

    /**
     * Reads one JSON object; a repeated key overwrites the earlier value. A required property
     * throws Util.unexpectedNull when it is present as null, and Util.missingProperty when it is
     * absent, which is checked only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): EvriLinRequestModel {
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
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are discarded together with their whole value, so extra fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    visitId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "visitId",
                            "visitId",
                        reader
                    )
                }
                1 -> {
                    customerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "customerId",
                            "customerId",
                        reader
                    )
                }
                2 -> {
                    customerChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "customerChannel",
                            "customerChannel",
                        reader
                    )
                }
                3 -> {
                    customerPhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "customerPhoneNumber",
                            "customerPhoneNumber",
                        reader
                    )
                }
                4 -> {
                    customerStoreName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "customerStoreName",
                            "customerStoreName",
                        reader
                    )
                }
                5 -> {
                    agentName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "agentName",
                            "agentName",
                        reader
                    )
                }
                6 -> {
                    locationCoordinates = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "locationCoordinates", "locationCoordinates", reader)
                }
                7 -> {
                    agentLocation = locationDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "agentLocation", "agentLocation", reader)
                }
                8 -> {
                    customerLocation = locationDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "customerLocation", "customerLocation", reader)
                }
                9 -> {
                    orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "orderId",
                            "orderId",
                        reader
                    )
                }
                10 -> {
                    orderNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "orderNumber",
                            "orderNumber",
                        reader
                    )
                }
                11 -> {
                    logType = logTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "logType",
                            "logType",
                        reader
                    )
                }
                12 -> {
                    mainReason = reasonDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "mainReason",
                            "mainReason",
                        reader
                    )
                }
                13 -> {
                    // An explicit null still clears the bit, so null reaches the constructor in
                    // place of the default.
                    subReason = nullableReasonDetailsAdapter.fromJson(reader)
                    // -8193 has every bit set except bit 13 (8192), which is subReason's parameter
                    // position.
                    mask = mask and -8193
                }
                14 -> {
                    attributes = attributesAdapter.fromJson(reader)
                    // -16385 clears bit 14 (16384) for attributes in the same way, including when
                    // the value is null.
                    mask = mask and -16385
                }
                // No mask change: distance is required, so it plays no part in choosing the
                // constructor.
                15 -> distance = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "distance", "distance", reader)
            }
        }
        reader.endObject()
        // -24577 is -1 with bits 13 and 14 cleared (-1 - 8192 - 16384), meaning both subReason and
        // attributes appeared. If only attributes was absent, mask ends as -8193 and the else
        // branch runs.
        return if (mask == -24577) {
            EvriLinRequestModel(
                visitId = visitId ?: throw Util.missingProperty("visitId", "visitId",
                    reader),
                customerId = customerId ?: throw Util.missingProperty("customerId",
                    "customerId", reader),
                customerChannel = customerChannel ?: throw Util.missingProperty(
                        "customerChannel", "customerChannel", reader),
                customerPhoneNumber = customerPhoneNumber ?: throw Util.missingProperty(
                        "customerPhoneNumber", "customerPhoneNumber",
                    reader),
                customerStoreName = customerStoreName ?: throw Util.missingProperty(
                        "customerStoreName", "customerStoreName",
                    reader), agentName = agentName ?: throw Util.missingProperty(
                        "agentName", "agentName", reader),
                locationCoordinates = locationCoordinates
                    ?: throw Util.missingProperty("locationCoordinates",
                        "locationCoordinates", reader),
                agentLocation = agentLocation ?: throw Util.missingProperty("agentLocation",
                    "agentLocation", reader),
                customerLocation = customerLocation ?: throw Util.missingProperty(
                        "customerLocation", "customerLocation", reader),
                orderId = orderId ?: throw Util.missingProperty("orderId", "orderId",
                    reader),
                orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber",
                    "orderNumber", reader),
                logType = logType ?: throw Util.missingProperty("logType", "logType",
                    reader),
                mainReason = mainReason ?: throw Util.missingProperty("mainReason",
                    "mainReason", reader),
                subReason = subReason,
                attributes = attributes,
                distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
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
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Sixteen property slots, then the mask at index 16 and a marker slot at index 17, in
            // the same order as the parameter types passed to getDeclaredConstructor.
            val args = arrayOfNulls<Any>(18)
            // Required properties are still checked on this path; only slots 13 and 14 may hold
            // null, and their set bits tell the constructor to replace them with defaults.
            args[0] = visitId ?: throw Util.missingProperty("visitId",
                "visitId", reader)
            args[1] = customerId ?: throw Util.missingProperty("customerId",
                "customerId", reader)
            args[2] = customerChannel ?: throw Util.missingProperty("customerChannel",
                "customerChannel", reader)
            args[3] = customerPhoneNumber ?: throw Util.missingProperty("customerPhoneNumber",
                    "customerPhoneNumber", reader)
            args[4] = customerStoreName ?: throw Util.missingProperty("customerStoreName",
                "customerStoreName", reader)
            args[5] = agentName ?: throw Util.missingProperty("agentName", "agentName", reader)
            args[6] = locationCoordinates ?: throw Util.missingProperty("locationCoordinates",
                    "locationCoordinates", reader)
            args[7] = agentLocation ?: throw Util.missingProperty("agentLocation",
                "agentLocation", reader)
            args[8] = customerLocation ?: throw Util.missingProperty("customerLocation",
                    "customerLocation", reader)
            args[9] = orderId ?: throw Util.missingProperty("orderId", "orderId",
                reader)
            args[10] = orderNumber ?: throw Util.missingProperty("orderNumber",
                "orderNumber", reader)
            args[11] = logType ?: throw Util.missingProperty("logType", "logType",
                reader)
            args[12] = mainReason ?: throw Util.missingProperty("mainReason", "mainReason",
                reader)
            args[13] = subReason
            args[14] = attributes
            args[15] = distance ?: throw Util.missingProperty("distance",
                "distance", reader)
            // Bit 13 and/or bit 14 are still set for whichever of subReason and attributes was not
            // in the JSON.
            args[16] = mask
            // The trailing marker parameter is always passed as null.
            args[17] = null
            // Constructor.newInstance wraps any exception thrown by the constructor in
            // InvocationTargetException.
            constructorRef.newInstance(*args)
        }
    }

    /**
     * Calls name for every property in the same order as options, including subReason and
     * attributes when they are null. A null model throws, so nullable values need the nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter,
        value_: EvriLinRequestModel?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visitId")
        stringAdapter.toJson(writer, value_.visitId)
        writer.name("customerId")
        stringAdapter.toJson(writer, value_.customerId)
        writer.name("customerChannel")
        stringAdapter.toJson(writer, value_.customerChannel)
        writer.name("customerPhoneNumber")
        stringAdapter.toJson(writer, value_.customerPhoneNumber)
        writer.name("customerStoreName")
        stringAdapter.toJson(writer, value_.customerStoreName)
        writer.name("agentName")
        stringAdapter.toJson(writer, value_.agentName)
        writer.name("locationCoordinates")
        listOfStringAdapter.toJson(writer, value_.locationCoordinates)
        writer.name("agentLocation")
        locationDtoAdapter.toJson(writer, value_.agentLocation)
        writer.name("customerLocation")
        locationDtoAdapter.toJson(writer, value_.customerLocation)
        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("orderNumber")
        stringAdapter.toJson(writer, value_.orderNumber)
        writer.name("logType")
        logTypeAdapter.toJson(writer, value_.logType)
        writer.name("mainReason")
        reasonDetailsAdapter.toJson(writer, value_.mainReason)
        writer.name("subReason")
        nullableReasonDetailsAdapter.toJson(writer, value_.subReason)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.name("distance")
        floatAdapter.toJson(writer, value_.distance)
        writer.endObject()
    }

    /**
     * 44 is only the builder's starting capacity; the resulting text,
     * GeneratedJsonAdapter(EvriLinRequestModel), is 41 characters.
     */
    override fun toString(): String = StringBuilder(44)
        .append("GeneratedJsonAdapter(").append("EvriLinRequestModel")
        .append(')').toString()
}
