/*
 * Converts MfaSteps to and from JSON, where name and fallbacks may both be absent and then take
 * their constructor defaults. Each property that is present clears its bit in mask0: bit 0 for
 * name, bit 1 for fallbacks. When both appeared the primary constructor is called. Otherwise the
 * synthetic defaults constructor is looked up by reflection once and cached in constructorRef. An
 * explicit JSON null for either property throws instead of falling back to a default.
 */
package com.tech.bazaar.agent.data.source.remote.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MfaStepsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MfaSteps>() {

    @Volatile
    private var constructorRef: Constructor<MfaSteps>? = null

    private val options = JsonReader.Options.of("name", "fallbacks")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    /**
     * Reads fallbacks as a List of Fallbacks, using whatever adapter the Moshi instance supplies
     * for that element type.
     */
    private val fallbackListAdapter = moshi.adapter<List<Fallbacks>>(
        Types.newParameterizedType(List::class.java, Fallbacks::class.java),
        emptySet(), "fallbackList"
    )

    override fun fromJson(reader: JsonReader): MfaSteps {
        reader.beginObject()
        var name: String? = null
        var fallbackList: List<Fallbacks>? = null
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    fallbackList = fallbackListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fallbackList", "fallbacks", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were present. A body with only
        // name leaves 0xfffffffe and goes to the reflective path.
        if (mask0 == 0xfffffffc.toInt()) {
            // The parsed List is cast to the MutableList type the constructor declares.
            return MfaSteps(name as String, fallbackList as MutableList<Fallbacks>)
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor.
            val localConstructor = this.constructorRef ?: MfaSteps::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Set bits in mask0 make the synthetic constructor substitute the default for that
            // argument, and the null fills the marker parameter.
            return localConstructor.newInstance(name, fallbackList, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MfaSteps?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("fallbacks"); fallbackListAdapter.toJson(writer, value_.fallbackList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MfaSteps)"
}
