/*
 * Reads and writes EvriLinRequestModel.ReasonDetails as a JSON object with type, text and
 * attributes. text is required, while type and attributes have constructor defaults. fromJson
 * records in a bit mask which of those two it saw. If either is missing, it calls the
 * default-applying constructor, found by reflection and cached in constructorRef. toJson writes
 * all three keys in order.
 */
package com.tech.bazaar.agent.data.source.remote.evrilin

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EvriLinRequestModel_ReasonDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<EvriLinRequestModel.ReasonDetails>() {
    /**
     * Indices 0, 1 and 2 match bits 0, 1 and 2 of the mask; only bits 0 and 2 are ever cleared,
     * because text has no default.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "text", "attributes")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val attributesAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    String::class.java),
                emptySet(), "attributes")

    @Volatile
    private var constructorRef: Constructor<EvriLinRequestModel.ReasonDetails>? =
        null

    override fun fromJson(reader: JsonReader): EvriLinRequestModel.ReasonDetails {
        var type: String? = null
        var text: String? = null
        var attributes: Map<String, String>? = null
        // Bits are cleared for parameters with defaults that were present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null type throws rather than falling back to the default; only
                    // an absent key gets the default.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "type", "type", reader)
                    // -2 is every bit except bit 0, recording that type was present.
                    mask = mask and -2
                }
                1 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "text", "text", reader)
                }
                2 -> {
                    attributes = attributesAdapter.fromJson(reader)
                    // -5 clears bit 2 for attributes; an explicit null still clears it, so null is
                    // passed in place of the default.
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // -6 is -1 with bits 0 and 2 cleared (-1 - 1 - 4). Input with only a text key leaves mask
        // at -1, so the else branch applies both defaults. In this branch the cast of type holds
        // because bit 0 is cleared only after a non-null read.
        return if (mask == -6) {
            EvriLinRequestModel.ReasonDetails(
                type = type as String,
                text = text ?: throw Util.missingProperty("text", "text", reader),
                attributes = attributes
                )
        } else {
            // Some values with defaults are missing: use the synthetic constructor that applies them
            val constructorRef = this.constructorRef ?:
            EvriLinRequestModel.ReasonDetails::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Map::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Three property slots, then the mask at index 3 and a marker slot at index 4, in the
            // order given to getDeclaredConstructor. type may be null here, because its set bit
            // makes the constructor use the default.
            val args = arrayOfNulls<Any>(5)
            args[0] = type
            args[1] = text ?: throw Util.missingProperty("text", "text", reader)
            args[2] = attributes
            args[3] = mask
            args[4] = null
            constructorRef.newInstance(*args)
        }
    }

    /**
     * Writes type, text and attributes in that order; a null value throws.
     */
    override fun toJson(writer: JsonWriter,
        value_: EvriLinRequestModel.ReasonDetails?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }

    /**
     * 58 is a starting capacity for the 55-character text produced.
     */
    override fun toString(): String = StringBuilder(58)
        .append("GeneratedJsonAdapter(").append("EvriLinRequestModel.ReasonDetails")
        .append(')').toString()
}
