/*
 * Converts LogVisitRequest to and from a JSON object with seventeen named properties through
 * Moshi. fromJson reads the keys in any order into nullable locals, hands each value to a per-type
 * adapter taken from the Moshi instance, and records in mask0 whether the two tracked properties,
 * subReason and attributes, appeared. Required properties are checked only after the object
 * closes. The request is then built through the primary constructor, or, when a tracked key was
 * absent, through the Kotlin default-arguments constructor found by reflection and cached. toJson
 * writes every property back in a fixed order.
 */
package com.tech.bazaar.agent.data.source.remote.evrilin

import java.lang.reflect.Constructor

internal class LogVisitRequestJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest>() {
    /**
     * Key names in the order that selectName reports as indexes 0 to 16, which the when branches
     * in fromJson rely on; adding or moving a name means renumbering those branches, and checking
     * that mask bits 11 and 12 still match the constructor positions of subReason and attributes.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "visitId", "customerId", "customerChannel", "customerPhoneNumber", "customerStoreName",
            "agentName", "agentLocation", "orderId", "orderNumber", "logType",
            "mainReason", "subReason", "attributes", "distance",
            "startTime", "endTime", "duration",
        )

    /**
     * One String adapter is shared by all eight String properties, for both reading and writing.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "visitId")
    private val dtoAdapter = moshi.adapter<LogVisitRequest.LocationDto>(
        com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest.LocationDto::class.java,
        kotlin.collections.emptySet(),
        "agentLocation",
    )
    private val enumAdapter = moshi.adapter<LogVisitRequest.LogType>(
        com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest.LogType::class.java,
        kotlin.collections.emptySet(),
        "logType",
    )
    private val reasonAdapter = moshi.adapter<LogVisitRequest.ReasonDetails>(
        com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest.ReasonDetails::class.java,
        kotlin.collections.emptySet(),
        "mainReason",
    )
    /**
     * Same ReasonDetails class as reasonAdapter but typed nullable, so a JSON null for subReason
     * is stored as null instead of raising unexpectedNull.
     */
    private val nullableReasonAdapter = moshi.adapter<LogVisitRequest.ReasonDetails?>(
        com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest.ReasonDetails::class.java,
        kotlin.collections.emptySet(),
        "subReason",
    )
    /**
     * Map<String, String> needs a parameterized type built through Types, since a plain class
     * literal would drop the key and value types; a null result is accepted for attributes.
     */
    private val mapAdapter = moshi.adapter<kotlin.collections.Map<String, String>?>(
        com.squareup.moshi.Types.newParameterizedType(
            kotlin.collections.Map::class.java,
            String::class.java,
            String::class.java,
        ),
        kotlin.collections.emptySet(),
        "attributes",
    )
    /**
     * Primitive float and long types are requested (javaPrimitiveType is non-null for Float and
     * Long), matching the primitive parameters in the reflective constructor lookup in fromJson.
     */
    private val floatAdapter = moshi.adapter<Float>(Float::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "distance")
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "startTime")

    /**
     * Default-arguments constructor, looked up on first need and reused; Volatile makes a stored
     * value visible to other threads, and if two threads race, each stores the same constructor.
     */
    @Volatile private var constructorRef: Constructor<com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest>? = null

    /**
     * Capacity 37 is the exact result length: 21 characters of prefix, 15 of class name, one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LogVisitRequest").append(')') }

    /**
     * A required property present as JSON null fails at once with unexpectedNull, while one that
     * is absent fails only after endObject with missingProperty; unknown keys are skipped and a
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest {
        var visitId: String? = null
        var customerId: String? = null
        var customerChannel: String? = null
        var customerPhoneNumber: String? = null
        var customerStoreName: String? = null
        var agentName: String? = null
        var agentLocation: com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest.LocationDto? = null
        var orderId: String? = null
        var orderNumber: String? = null
        var logType: com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest.LogType? = null
        var mainReason: com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest.ReasonDetails? = null
        var subReason: com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest.ReasonDetails? = null
        var attributes: kotlin.collections.Map<String, String>? = null
        var distance: kotlin.Float? = null
        var startTime: kotlin.Long? = null
        var endTime: kotlin.Long? = null
        var duration: kotlin.Long? = null
        // Bit i set means constructor parameter i takes its default; only bits 11 and 12 are ever
        // cleared, because only subReason and attributes are tracked here.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required property rejects an explicit JSON null right away, with the
                // property name in the error.
                0 -> visitId = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("visitId", "visitId", reader)
                1 -> customerId = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("customerId", "customerId", reader)
                2 -> customerChannel = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("customerChannel", "customerChannel", reader)
                3 -> customerPhoneNumber = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("customerPhoneNumber", "customerPhoneNumber", reader)
                4 -> customerStoreName = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("customerStoreName", "customerStoreName", reader)
                5 -> agentName = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("agentName", "agentName", reader)
                6 -> agentLocation = dtoAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("agentLocation", "agentLocation", reader)
                7 -> orderId = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("orderId", "orderId", reader)
                8 -> orderNumber = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("orderNumber", "orderNumber", reader)
                9 -> logType = enumAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("logType", "logType", reader)
                10 -> mainReason = reasonAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("mainReason", "mainReason", reader)
                // An explicit null still counts as present: the bit is cleared, so a null
                // subReason is passed through rather than replaced by the default; from -1,
                // clearing 2048 gives -2049.
                11 -> { subReason = nullableReasonAdapter.fromJson(reader); mask0 = mask0 and (0b1 shl 11).inv() }
                // Same for attributes at bit 12; once both keys are read, mask0 is -1 - 2048 -
                // 4096 = -6145.
                12 -> { attributes = mapAdapter.fromJson(reader); mask0 = mask0 and (0b1 shl 12).inv() }
                // distance and the three Long values land in boxed locals so that null can mean
                // absent until construction.
                13 -> distance = floatAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("distance", "distance", reader)
                14 -> startTime = longAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("startTime", "startTime", reader)
                15 -> endTime = longAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("endTime", "endTime", reader)
                16 -> duration = longAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("duration", "duration", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Required checks wait until after the closing brace so the keys can arrive in any order.
        reader.endObject()

        // Both defaulted params (subReason, attributes) were read — invoke primary ctor directly.
        if (mask0 == -6145) {
            // Required properties are checked in parameter order, so when several are missing the
            // error names the first, visitId before customerId.
            return com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest(
                visitId = visitId ?: throw com.squareup.moshi.internal.Util.missingProperty("visitId", "visitId", reader),
                customerId = customerId ?: throw com.squareup.moshi.internal.Util.missingProperty("customerId", "customerId", reader),
                customerChannel = customerChannel ?: throw com.squareup.moshi.internal.Util.missingProperty("customerChannel", "customerChannel", reader),
                customerPhoneNumber = customerPhoneNumber ?: throw com.squareup.moshi.internal.Util.missingProperty("customerPhoneNumber", "customerPhoneNumber", reader),
                customerStoreName = customerStoreName ?: throw com.squareup.moshi.internal.Util.missingProperty("customerStoreName", "customerStoreName", reader),
                agentName = agentName ?: throw com.squareup.moshi.internal.Util.missingProperty("agentName", "agentName", reader),
                agentLocation = agentLocation ?: throw com.squareup.moshi.internal.Util.missingProperty("agentLocation", "agentLocation", reader),
                orderId = orderId ?: throw com.squareup.moshi.internal.Util.missingProperty("orderId", "orderId", reader),
                orderNumber = orderNumber ?: throw com.squareup.moshi.internal.Util.missingProperty("orderNumber", "orderNumber", reader),
                logType = logType ?: throw com.squareup.moshi.internal.Util.missingProperty("logType", "logType", reader),
                mainReason = mainReason ?: throw com.squareup.moshi.internal.Util.missingProperty("mainReason", "mainReason", reader),
                subReason = subReason,
                attributes = attributes,
                distance = distance ?: throw com.squareup.moshi.internal.Util.missingProperty("distance", "distance", reader),
                startTime = startTime ?: throw com.squareup.moshi.internal.Util.missingProperty("startTime", "startTime", reader),
                endTime = endTime ?: throw com.squareup.moshi.internal.Util.missingProperty("endTime", "endTime", reader),
                duration = duration ?: throw com.squareup.moshi.internal.Util.missingProperty("duration", "duration", reader),
            )
        }

        // Reached when a tracked key was absent; the synthetic constructor takes the 17 declared
        // parameter types, then an Int mask and the marker type. Example: subReason absent and
        // attributes present gives mask0 = -1 with 4096 cleared = -4097; bit 11 is still set, so
        // the class default is used for subReason and the null passed for it is ignored.
        val ctor = constructorRef
            ?: com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest.LocationDto::class.java,
                String::class.java,
                String::class.java,
                com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest.LogType::class.java,
                com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest.ReasonDetails::class.java,
                com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest.ReasonDetails::class.java,
                kotlin.collections.Map::class.java,
                Float::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Integer.TYPE,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // Required checks are repeated because this path skips the direct call; mask0 tells the
        // constructor which defaults to apply, and the trailing null fills the marker parameter.
        return ctor.newInstance(
            visitId ?: throw com.squareup.moshi.internal.Util.missingProperty("visitId", "visitId", reader),
            customerId ?: throw com.squareup.moshi.internal.Util.missingProperty("customerId", "customerId", reader),
            customerChannel ?: throw com.squareup.moshi.internal.Util.missingProperty("customerChannel", "customerChannel", reader),
            customerPhoneNumber ?: throw com.squareup.moshi.internal.Util.missingProperty("customerPhoneNumber", "customerPhoneNumber", reader),
            customerStoreName ?: throw com.squareup.moshi.internal.Util.missingProperty("customerStoreName", "customerStoreName", reader),
            agentName ?: throw com.squareup.moshi.internal.Util.missingProperty("agentName", "agentName", reader),
            agentLocation ?: throw com.squareup.moshi.internal.Util.missingProperty("agentLocation", "agentLocation", reader),
            orderId ?: throw com.squareup.moshi.internal.Util.missingProperty("orderId", "orderId", reader),
            orderNumber ?: throw com.squareup.moshi.internal.Util.missingProperty("orderNumber", "orderNumber", reader),
            logType ?: throw com.squareup.moshi.internal.Util.missingProperty("logType", "logType", reader),
            mainReason ?: throw com.squareup.moshi.internal.Util.missingProperty("mainReason", "mainReason", reader),
            subReason,
            attributes,
            distance ?: throw com.squareup.moshi.internal.Util.missingProperty("distance", "distance", reader),
            startTime ?: throw com.squareup.moshi.internal.Util.missingProperty("startTime", "startTime", reader),
            endTime ?: throw com.squareup.moshi.internal.Util.missingProperty("endTime", "endTime", reader),
            duration ?: throw com.squareup.moshi.internal.Util.missingProperty("duration", "duration", reader),
            mask0,
            null,
        )
    }

    /**
     * Writes all 17 properties in the same order as options, subReason and attributes included
     * whatever their value, each through the adapter that reads it.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.tech.bazaar.agent.data.source.remote.evrilin.LogVisitRequest?) {
        // A null request is refused rather than written as JSON null; callers needing that wrap
        // the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visitId"); stringAdapter.toJson(writer, value_.visitId)
        writer.name("customerId"); stringAdapter.toJson(writer, value_.customerId)
        writer.name("customerChannel"); stringAdapter.toJson(writer, value_.customerChannel)
        writer.name("customerPhoneNumber"); stringAdapter.toJson(writer, value_.customerPhoneNumber)
        writer.name("customerStoreName"); stringAdapter.toJson(writer, value_.customerStoreName)
        writer.name("agentName"); stringAdapter.toJson(writer, value_.agentName)
        writer.name("agentLocation"); dtoAdapter.toJson(writer, value_.agentLocation)
        writer.name("orderId"); stringAdapter.toJson(writer, value_.orderId)
        writer.name("orderNumber"); stringAdapter.toJson(writer, value_.orderNumber)
        writer.name("logType"); enumAdapter.toJson(writer, value_.logType)
        writer.name("mainReason"); reasonAdapter.toJson(writer, value_.mainReason)
        writer.name("subReason"); nullableReasonAdapter.toJson(writer, value_.subReason)
        writer.name("attributes"); mapAdapter.toJson(writer, value_.attributes)
        writer.name("distance"); floatAdapter.toJson(writer, value_.distance)
        writer.name("startTime"); longAdapter.toJson(writer, value_.startTime)
        writer.name("endTime"); longAdapter.toJson(writer, value_.endTime)
        writer.name("duration"); longAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }
}
