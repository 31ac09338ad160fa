/*
 * Converts the agent part of an order request between JSON and OrderRequestModel.Agent, with none
 * of its seven properties null-checked. fromJson records in a bitmask which properties appeared.
 * It uses the primary constructor only when all seven were present, and otherwise calls a cached
 * reflected defaults constructor so the model's defaults apply to the missing ones. toJson writes
 * the seven properties in a fixed order through the same nested adapters.
 */
package com.tech.bazaar.agent.data.source.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderRequestModel_AgentJsonAdapter(
    moshi: Moshi,
) :JsonAdapter<OrderRequestModel.Agent>() {

    /**
     * The index of a name here sets its branch number in fromJson and the mask bit it owns: index
     * n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "agentName",
        "locationCoordinates",
        "agentLocation",
        "logType",
        "mainReason",
        "subReason",
        "attributes",
    )

    private val agentNameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "agentName",
    )

    private val locationCoordinatesAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "locationCoordinates",
    )

    private val agentLocationAdapter: JsonAdapter<OrderRequestModel.LocationDto> =
        moshi.adapter(
            OrderRequestModel.LocationDto::class.java,
            emptySet(),
            "agentLocation",
        )

    private val logTypeAdapter: JsonAdapter<OrderRequestModel.LogType> = moshi.adapter(
        OrderRequestModel.LogType::class.java,
        emptySet(),
        "logType",
    )

    /**
     * Serves both mainReason and subReason, which share the ReasonDetails type.
     */
    private val mainReasonAdapter: JsonAdapter<OrderRequestModel.ReasonDetails> =
        moshi.adapter(
            OrderRequestModel.ReasonDetails::class.java,
            emptySet(),
            "mainReason",
        )

    private val attributesAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java,
        ),
        emptySet(),
        "attributes",
    )

    /**
     * Looked up on the first call that needs defaults and reused after that. It is volatile so
     * other threads see it, and concurrent first calls just repeat the same lookup.
     */
    @Volatile private var constructorRef: Constructor<OrderRequestModel.Agent>? = null

    /**
     * A JSON null is stored as it is and still counts as present, because it clears the property's
     * bit like any other value.
     */
    override fun fromJson(reader: JsonReader): OrderRequestModel.Agent {

        var agentName: String? = null
        var locationCoordinates: List<String>? = null
        var agentLocation: OrderRequestModel.LocationDto? = null
        var logType: OrderRequestModel.LogType? = null
        var mainReason: OrderRequestModel.ReasonDetails? = null
        var subReason: OrderRequestModel.ReasonDetails? = null
        var attributes: Map<String, String>? = null
        // Starting at -1 marks every parameter as defaulted. For example, with only agentName and
        // logType present, -1 and 0xFFFFFFFE and 0xFFFFFFF7 = 0xFFFFFFF6, so bits 1, 2, 4, 5 and 6
        // stay set and those five parameters take defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    agentName = agentNameAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    locationCoordinates = locationCoordinatesAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    agentLocation = agentLocationAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    logType = logTypeAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    mainReason = mainReasonAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    // Uses mainReasonAdapter because the type is the same; it clears bit 5 to
                    // match index 5 in options.
                    subReason = mainReasonAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    attributes = attributesAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
            }
        }
        reader.endObject()
        // Every property was present, so the primary constructor can be used directly
        if (mask == 0xFFFFFF80.toInt()) {
            // 0xFFFFFF80 has bits 0 to 6 clear, one bit per property, so every value came from the
            // JSON and the plain constructor is enough.
            return OrderRequestModel.Agent(
                agentName,
                locationCoordinates,
                agentLocation,
                logType,
                mainReason,
                subReason,
                attributes,
            )
        }
        val localConstructor: Constructor<OrderRequestModel.Agent>? = constructorRef
        return if (localConstructor == null) {
            // Defaults constructor signature: the seven property types, the int mask, then a
            // DefaultConstructorMarker slot that is passed as null.
            val constructor = OrderRequestModel.Agent::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                OrderRequestModel.LocationDto::class.java,
                OrderRequestModel.LogType::class.java,
                OrderRequestModel.ReasonDetails::class.java,
                OrderRequestModel.ReasonDetails::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                constructorRef = it
            }
            // For each set bit, the still-null local passed here is ignored and the constructor
            // uses that parameter's default instead.
            constructor.newInstance(
                agentName,
                locationCoordinates,
                agentLocation,
                logType,
                mainReason,
                subReason,
                attributes,
                mask,
                null,
            )
        } else {
            localConstructor.newInstance(
                agentName,
                locationCoordinates,
                agentLocation,
                logType,
                mainReason,
                subReason,
                attributes,
                mask,
                null,
            )
        }
    }

    /**
     * A null Agent is rejected. Its properties are handed to their adapters as they are,
     * mainReason and subReason both through mainReasonAdapter.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: OrderRequestModel.Agent?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agentName")
        agentNameAdapter.toJson(writer, value_.agentName)
        writer.name("locationCoordinates")
        locationCoordinatesAdapter.toJson(writer, value_.locationCoordinates)
        writer.name("agentLocation")
        agentLocationAdapter.toJson(writer, value_.agentLocation)
        writer.name("logType")
        logTypeAdapter.toJson(writer, value_.logType)
        writer.name("mainReason")
        mainReasonAdapter.toJson(writer, value_.mainReason)
        writer.name("subReason")
        mainReasonAdapter.toJson(writer, value_.subReason)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }

    /**
     * Capacity 45 is exactly the length of GeneratedJsonAdapter(OrderRequestModel.Agent).
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("OrderRequestModel.Agent").append(')')
    }
}
