/*
 * Parses the metrics response and writes it back out, handing each list element to the Metrics
 * adapter. Because metrics has a constructor default, fromJson tracks whether the key appeared. It
 * then calls either the plain constructor or Kotlin's default-argument constructor, which it finds
 * once by reflection and caches.
 */
package com.tech.bazaar.agent.data.source.remote.garvenix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GarveNixResponseModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GarveNixResponseModel>() {

    @Volatile
    private var constructorRef: Constructor<GarveNixResponseModel>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("metrics")

    private val metricsListAdapter: JsonAdapter<List<Metrics>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Metrics::class.java),
            emptySet(),
            "metrics"
        )

    override fun fromJson(reader: JsonReader): GarveNixResponseModel {
        var metrics: List<Metrics>? = null
        // Bit 0 is cleared once "metrics" has been read; otherwise the constructor default applies.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    metrics = metricsListAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -2 means metrics was read, even as JSON null, so the plain constructor is used and a
        // null stays null rather than becoming the default.
        if (mask == -2) {
            return GarveNixResponseModel(metrics = metrics)
        }
        val localConstructor: Constructor<GarveNixResponseModel> = constructorRef
            ?: GarveNixResponseModel::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Passing mask -1 marks metrics as not supplied, so the constructor ignores the null
        // argument and uses emptyList() instead; e.g. {} yields an empty metrics list.
        return localConstructor.newInstance(metrics, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: GarveNixResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metrics")
        metricsListAdapter.toJson(writer, value.metrics)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GarveNixResponseModel)"
}
