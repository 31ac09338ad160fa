/*
 * Converts SessionResponseModel to and from JSON. It maps the three constructor properties, plus
 * three fields inherited from RequestOptions (enabled, label and headers) under the keys
 * "success", "message" and "values". fromJson first gathers every value and then builds the model,
 * using the direct constructor only when token, mfaSteps and state were all present. It then
 * assigns the inherited fields onto the built object, because they are not constructor parameters.
 * toJson writes all six keys in a fixed order.
 */
package com.tech.bazaar.agent.data.source.remote.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.agent2.LoadState

class SessionResponseModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionResponseModel>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("token", "mfaSteps", "state", "success", "message", "values")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "token")
    private val mfaStepsAdapter: JsonAdapter<MutableList<MfaSteps>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, MfaSteps::class.java,), emptySet(), "mfaStepsList")
    private val stateAdapter: JsonAdapter<LoadState?> =
            moshi.adapter(LoadState::class.java, emptySet(), "state")
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "success")
    private val valuesAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                String::class.java), emptySet(), "values")

    /**
     * Caches the defaults constructor after its first lookup; it is volatile so the stored
     * reference is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<SessionResponseModel>? = null

    override fun fromJson(reader: JsonReader): SessionResponseModel {
        var token: String? = null
        var mfaStepsList: MutableList<MfaSteps>? = null
        var state: LoadState? = null
        var enabled: Boolean? = null
        var label: String? = null
        var headers: Map<String, String>? = null
        // Tells an absent "values" key apart from an explicit JSON null: an absent key leaves
        // headers as RequestOptions set it, while an explicit null sets headers to null.
        var headersSet = false
        // Bits 0, 1 and 2 stand for token, mfaSteps and state. Each read clears its bit, so with
        // all three present the mask is -8.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    token = stringAdapter.fromJson(reader)
                    if(token == null) {throw Util.unexpectedNull("token","token",reader)}
                    mask = mask and 1.inv()
                }
                1 -> {
                    mfaStepsList = mfaStepsAdapter.fromJson(reader)
                    if(mfaStepsList == null) {throw Util.unexpectedNull("mfaStepsList","mfaSteps",reader)}
                    mask = mask and 2.inv()
                }
                2 -> {
                    // Unlike token and mfaSteps, state accepts a JSON null. A null still clears
                    // bit 2 and leaves state null, as its default would.
                    state = stateAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    // success and message reject JSON null but have no mask bit, because they are
                    // set after construction.
                    if(enabled == null) {throw Util.unexpectedNull("success","success",reader)}
                }
                4 -> {
                    label = stringAdapter.fromJson(reader)
                    if(label == null) { throw Util.unexpectedNull("message","message",
                            reader) }
                }
                5 -> {
                    headers = valuesAdapter.fromJson(reader)
                    headersSet = true
                }
            }
        }
        reader.endObject()
        val result = if (mask == -8) {
            SessionResponseModel(
                    token = token!!,
                    mfaStepsList = mfaStepsList!!,
                    state = state)
        } else {
            // A bit is still set here; for example, only token present gives mask -2. The defaults
            // constructor then fills mfaStepsList with an empty list and state with null.
            val localConstructor = this.constructorRef ?: SessionResponseModel::class.java.getDeclaredConstructor(String::class.java, MutableList::class.java, LoadState::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it            }
            localConstructor.newInstance(token, mfaStepsList, state, mask, null)
        }
        // When success or message is absent, the field keeps the value the new object already
        // holds instead of being overwritten.
        result.enabled = enabled ?: result.enabled
        result.label=label ?: result.label
        if (headersSet) {
            result.headers = headers
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: SessionResponseModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("mfaSteps")
        mfaStepsAdapter.toJson(writer, value_.mfaStepsList)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("message")
        stringAdapter.toJson(writer, value_.label)
        writer.name("values")
        valuesAdapter.toJson(writer, value_.headers)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(42) { append("GeneratedJsonAdapter(SessionResponseModel)")}
}
