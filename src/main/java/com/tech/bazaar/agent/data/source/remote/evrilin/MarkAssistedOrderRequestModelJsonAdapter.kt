/*
 * Reads and writes MarkAssistedOrderRequestModel as a JSON object, mapping the two locations to
 * the wire names customerLocationCoordinates and agentLocationCoordinates. fromJson collects
 * fields into locals in whatever order they arrive and builds the model only after the object
 * closes. Strings, locations and the distance go through adapters fetched from the Moshi instance
 * at construction. toJson writes all five names in a fixed order.
 */
package com.tech.bazaar.agent.data.source.remote.evrilin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarkAssistedOrderRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<MarkAssistedOrderRequestModel>() {

    /**
     * The position of each name here is the branch number used in fromJson, so reordering this
     * list means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerId", "customerChannel",
        "customerLocationCoordinates", "agentLocationCoordinates", "distance")

    /**
     * The last argument is a field name that Moshi uses only in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "customerId")

    private val locationDtoAdapter: JsonAdapter<MarkAssistedOrderRequestModel.LocationDto?> = moshi.adapter<MarkAssistedOrderRequestModel.LocationDto?>(
        MarkAssistedOrderRequestModel.LocationDto::class.java, emptySet(), "customerLocation")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(),
        "distance")

    override fun fromJson(reader: JsonReader): MarkAssistedOrderRequestModel {
        reader.beginObject()

        var customerId: String? = null
        var customerChannel: String? = null
        var customerLocation: MarkAssistedOrderRequestModel.LocationDto? = null
        var agentLocation: MarkAssistedOrderRequestModel.LocationDto? = null
        var distance: Double? = null

        // Each key is matched against options. A repeated key overwrites the earlier value, so
        // {"customerId":"a","customerId":"b"} yields "b".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required string fails right away. A key that is
                // missing altogether is caught only after the loop.
                0 -> customerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId",
                    "customerId", reader)
                1 -> customerChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerChannel",
                    "customerChannel", reader)
                2 -> customerLocation = locationDtoAdapter.fromJson(reader)
                3 -> agentLocation = locationDtoAdapter.fromJson(reader)
                4 -> distance = doubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Both strings are required, and an object without customerId throws here. Absent
        // locations or distance simply stay null.
        return MarkAssistedOrderRequestModel(
            customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
            customerChannel ?: throw Util.missingProperty("customerChannel", "customerChannel", reader),
            customerLocation,
            agentLocation,
            distance
        )
    }

    /**
     * Refuses a null model instead of writing JSON null. Null locations or distance are handed to
     * their adapters, and whether their names stay in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: MarkAssistedOrderRequestModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("customerId")
        stringAdapter.toJson(writer, value.customerId)

        writer.name("customerChannel")
        stringAdapter.toJson(writer, value.customerChannel)

        writer.name("customerLocationCoordinates")
        locationDtoAdapter.toJson(writer, value.customerLocation)

        writer.name("agentLocationCoordinates")
        locationDtoAdapter.toJson(writer, value.agentLocation)

        writer.name("distance")
        doubleAdapter.toJson(writer, value.distance)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MarkAssistedOrderRequestModel)"
    }

}
