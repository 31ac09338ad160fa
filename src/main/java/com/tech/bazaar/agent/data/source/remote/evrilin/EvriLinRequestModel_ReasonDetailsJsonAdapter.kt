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
 * Reads and writes ReasonDetails. text is required, while type and attributes are tracked by mask
 * bits 0 and 2.
 */
class EvriLinRequestModel_ReasonDetailsJsonAdapter(moshi: y_2) :
    o_2<EvriLinRequestModel.ReasonDetails>() {
    private val options: r_2.a_2 = r_2.a_2.a("type", "text", "attributes")

    private val stringAdapter: o_2<String> =
        moshi.b(String::class.java, a0_2.a, "type")

    private val attributesAdapter: o_2<Map<String, String>> =
        moshi.b(b0_2.d(Map::class.java, String::class.java,
                    String::class.java),
                a0_2.a, "attributes")

    @Volatile
    private var constructorRef: Constructor<EvriLinRequestModel.ReasonDetails>? =
        null

    override fun a(reader: r_2): EvriLinRequestModel.ReasonDetails {
        var type: String? = null
        var text: String? = null
        var attributes: Map<String, String>? = null
        // Bits are cleared for parameters with defaults that were present in the JSON
        var mask = -1
        reader.d()
        while (reader.m()) {
            when (reader.R(options)) {
                -1 -> {
                    reader.Y()
                    reader.Z()
                }
                0 -> {
                    type = stringAdapter.a(reader) ?: throw b_2.l(
                            "type", "type", reader)
                    // Bit 0 is cleared only after a non-null type is stored, so a cleared bit 0
                    // guarantees type is set.
                    mask = mask and -2
                }
                // text has no mask bit. If it is absent, reading throws after the loop.
                1 -> {
                    text = stringAdapter.a(reader) ?: throw b_2.l(
                            "text", "text", reader)
                }
                2 -> {
                    attributes = attributesAdapter.a(reader)
                    // -5 clears bit 2 for attributes, even when its value is an explicit null.
                    mask = mask and -5
                }
            }
        }
        reader.f()
        // -6 is -1 with bits 0 and 2 cleared. Only then are both type and attributes known to be
        // present, which is why type is cast without a null check.
        return if (mask == -6) {
            EvriLinRequestModel.ReasonDetails(
                type = type as String,
                text = text ?: throw b_2.g("text", "text", reader),
                attributes = attributes
                )
        } else {
            // Some values with defaults are missing: use the synthetic constructor that applies them
            val constructorRef = this.constructorRef ?:
            EvriLinRequestModel.ReasonDetails::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Map::class.java, Int::class.javaPrimitiveType,
                    b_2.c
                ).also { this.constructorRef = it }
            // There are five slots: three values, the mask, and a final parameter left null. For
            // example, JSON holding only text gives mask -1, so neither bit is cleared.
            val args = arrayOfNulls<Any>(5)
            args[0] = type
            args[1] = text ?: throw b_2.g("text", "text", reader)
            args[2] = attributes
            args[3] = mask
            args[4] = null
            constructorRef.newInstance(*args)
        }
    }

    override fun c(writer: v_2,
        value_: EvriLinRequestModel.ReasonDetails?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.o("type")
        stringAdapter.c(writer, value_.type)
        writer.o("text")
        stringAdapter.c(writer, value_.text)
        writer.o("attributes")
        attributesAdapter.c(writer, value_.attributes)
        writer.m()
    }

    override fun toString(): String = StringBuilder(58)
        .append("GeneratedJsonAdapter(").append("EvriLinRequestModel.ReasonDetails")
        .append(')').toString()
}
