/*
 * Converts ValidateRequestModel to and from a JSON object with Moshi, using the five keys in
 * options. fromJson reads the keys in one pass and hands each matched value to a String,
 * LocationDto or Double adapter taken from Moshi at construction. The required ids are checked
 * only after endObject. toJson writes the same five names in a fixed order.
 */
package com.tech.bazaar.agent.data.source.remote.evrilin

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ValidateRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateRequestModel>() {
    /**
     * Each name's position in this list is the case number that selectName returns in fromJson(). Reordering these
     * names means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "customerId", "customerChannel", "customerLocationCoordinates",
        "agentLocationCoordinates", "distance"
    )

    /**
     * One String adapter serves both customerId and customerChannel, because both are non-null
     * strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "customerId"
    )

    private val locationDtoAdapter: JsonAdapter<ValidateRequestModel.LocationDto?> =
        moshi.adapter(
            ValidateRequestModel.LocationDto::class.java,
            emptySet(), "customerLocation"
        )

    /**
     * Double::class.javaObjectType requests the boxed Double type, so a JSON null distance reads
     * as null instead of failing as a primitive.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(), "distance"
    )

    /**
     * The capacity 42 is the exact length of the text: 21 characters for "GeneratedJsonAdapter(",
     * 20 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ValidateRequestModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidateRequestModel {
        // The locals start as null, so after the loop a null required id means its key never
        // appeared. If a key repeats, its later value overwrites the earlier one.
        var customerId: String? = null
        var customerChannel: String? = null
        var customerLocation: ValidateRequestModel.LocationDto? = null
        var agentLocation: ValidateRequestModel.LocationDto? = null
        var distance: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required id throws here at once. A key that is
                // absent is caught only when the model is built below.
                0 -> customerId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("customerId", "customerId", reader)
                1 -> customerChannel = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("customerChannel", "customerChannel", reader)
                2 -> customerLocation = locationDtoAdapter.fromJson(reader)
                3 -> agentLocation = locationDtoAdapter.fromJson(reader)
                4 -> distance = doubleAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key has its name and then its value skipped, so extra fields in
                    // the payload are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidateRequestModel(
            customerId = customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
            customerChannel = customerChannel ?: throw Util.missingProperty("customerChannel", "customerChannel", reader),
            customerLocation = customerLocation,
            agentLocation = agentLocation, distance = distance
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValidateRequestModel?) {
        // A null model is rejected, because the writer has no object to open for it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerId")
        stringAdapter.toJson(writer, value_.customerId)
        writer.name("customerChannel")
        stringAdapter.toJson(writer, value_.customerChannel)
        // All five names are written on every call. For a null field, the writer's serializeNulls
        // setting decides whether the name and its null appear in the output.
        writer.name("customerLocationCoordinates")
        locationDtoAdapter.toJson(writer, value_.customerLocation)
        writer.name("agentLocationCoordinates")
        locationDtoAdapter.toJson(writer, value_.agentLocation)
        writer.name("distance")
        doubleAdapter.toJson(writer, value_.distance)
        writer.endObject()
    }
}
