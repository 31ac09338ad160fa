/*
 * Converts TopUpConfigResponseDto to and from JSON with Moshi, handing each field to a per-type
 * adapter taken from the supplied Moshi instance. While reading, it records in a bit mask which of
 * the two names appeared. If both appeared, it calls the primary constructor; otherwise it calls
 * the Kotlin defaults constructor reflectively, so absent fields take their declared defaults.
 */
package com.tech.bazaar.agent.domain.usecase.topup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.topup2.AvailabilityStatus

class TopUpConfigResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TopUpConfigResponseDto>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is status, 1 is availableLimit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "availableLimit")

    private val statusAdapter: JsonAdapter<AvailabilityStatus> =
        moshi.adapter(AvailabilityStatus::class.java, emptySet(), "status")

    private val availableLimitAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "availableLimit")

    /**
     * Concurrent first reads may each look up the constructor, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<TopUpConfigResponseDto>? = null

    override fun fromJson(reader: JsonReader): TopUpConfigResponseDto {
        var status: AvailabilityStatus? = null
        var availableLimit: Double = 0.0

        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected rather than falling back to the default.
                    status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    availableLimit = availableLimitAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "availableLimit",
                            "availableLimit",
                            reader
                        )
                    mask = mask and 2.inv()
                }
            }
        }

        reader.endObject()

        // Both low bits cleared means both fields were read, so no defaults are needed.
        if (mask == 0xfffffffc.toInt()) {
            return TopUpConfigResponseDto(
                status as AvailabilityStatus, availableLimit
            )
        } else {
            // Example: only availableLimit present gives mask -1 and not 2, with bit 0 still set,
            // so the defaults constructor ignores the null status and uses DISABLED.
            val constructor = constructorRef
            ?: TopUpConfigResponseDto::class.java.getDeclaredConstructor(
                AvailabilityStatus::class.java,
                Double::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return constructor.newInstance(
                status, availableLimit, mask, null
            ) as TopUpConfigResponseDto
        }
    }

    override fun toJson(writer: JsonWriter, value: TopUpConfigResponseDto?) {
        // Writing always emits both fields and rejects a null value.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("availableLimit")
        availableLimitAdapter.toJson(writer, value.availableLimit)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(" + "TopUpConfigResponseDto" + ")")
}
